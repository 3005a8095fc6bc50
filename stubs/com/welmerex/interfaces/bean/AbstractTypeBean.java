// Stand-in for the client's base bean of the property manager, which no registry serves.
package com.welmerex.interfaces.bean;

public abstract class AbstractTypeBean implements java.io.Serializable {
}
