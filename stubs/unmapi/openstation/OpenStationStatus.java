// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public enum OpenStationStatus {
    OpenStation_Init,
    OpenStation_Not_Executed,
    OpenStation_Executing,
    OpenStation_Completed,
    OpenStation_Failed
}
