// Stand-in for the client's enum, which no registry serves: the command kinds of a protocol, in
// the order of the server's command types.
package com.welmerex.interfaces.bean.biz;

public enum PBProtocolType {
    READ, READ_RETURN, WRITE, CREATE, DELETE;

    /** The kind of a server command type, or null. */
    public static PBProtocolType getType(int cmdType) {
        return cmdType >= 0 && cmdType < values().length ? values()[cmdType] : null;
    }
}
