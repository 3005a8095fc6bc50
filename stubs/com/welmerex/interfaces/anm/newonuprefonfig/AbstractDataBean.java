// Stand-in for the client's base of the ONU pre-configuration table rows, which no registry serves.
package com.welmerex.interfaces.anm.newonuprefonfig;

public abstract class AbstractDataBean implements java.io.Serializable {
}
