// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum CommandType {
    Command_Read, Command_ReadReturn, Command_Write, Command_Create, Command_Delete
}
