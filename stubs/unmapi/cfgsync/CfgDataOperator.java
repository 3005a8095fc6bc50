// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public enum CfgDataOperator {
    BeginSync, CfgCompare, Upload, DownLoad, IncUpload, IncDownLoad, GetDevCmd, StopSync
}
