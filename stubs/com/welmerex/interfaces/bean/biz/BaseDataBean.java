/*
 * Stand-in for the client's base of the beans that travel as raw device data, which no registry
 * serves: a bean writes itself to the payload of a command and reads itself from the reply.
 */
package com.welmerex.interfaces.bean.biz;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class BaseDataBean implements java.io.Serializable {

    /** What the command is for: the business, the command code and whether it goes to the database. */
    public static class PayloadParm {
        public BusinessBean business;
        public int cmdCode;
        public boolean isForDB;
    }

    public abstract void write(PayloadParm parm, DataOutputStream out) throws IOException;

    public abstract void read(PayloadParm parm, DataInputStream in) throws IOException;

    /** The payload of a read: empty unless a bean needs keys. */
    public void writeForQuery(PayloadParm parm, DataOutputStream out) throws IOException {
    }

    /** The payload of a delete: empty unless a bean needs keys. */
    public void writeForDelete(PayloadParm parm, DataOutputStream out) throws IOException {
    }
}
