// Stand-in for the client's enum of a field's data type, which no registry serves: the ordinal is
// the data type of the protocol format.
package com.welmerex.interfaces.bean.biz;

public enum DataStyle {
    NONE,
    UNSIGNED,
    INTEGER,
    FLOAT,
    STRING,
    LOOP
}
