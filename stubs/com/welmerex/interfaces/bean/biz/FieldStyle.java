// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public enum FieldStyle {
    STRING, HEX, SELECT, BOOLEAN, INTGER, LONG, SHORT, BYTE, POSITIVEINTGER, FLOAT, DOUBLE, TIME,
    TIMESTEP, IPV4, MAC, GENERALIP, FIXEDLENGTHIP, VARIABLELENGTHSTRING, SWITCH_INDEX, DIALOG
}
