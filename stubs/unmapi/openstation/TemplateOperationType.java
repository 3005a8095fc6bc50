// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public enum TemplateOperationType {
    Upload_Template_Operation,
    Open_Station_Operation
}
