// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public enum GroupChangeType {
    OPER_ADD,
    OPER_DEL,
    OPER_MODIFY
}
