// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum SerializeType {
    SERIALIZE_TYPE_ICE, SERIALIZE_TYPE_DEV_PROTOCOL
}
