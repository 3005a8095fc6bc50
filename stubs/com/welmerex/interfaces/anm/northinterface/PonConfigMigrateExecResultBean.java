// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

public class PonConfigMigrateExecResultBean implements java.io.Serializable {
}
