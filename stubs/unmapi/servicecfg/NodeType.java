// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum NodeType {
    ATTR, LOOP
}
