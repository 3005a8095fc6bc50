// Stand-in for the client's kind of north-interface IP table, which no registry serves.
package com.welmerex.interfaces.bean.biz.northrule;

public enum IpTableType {
    WHITE_LIST(0), BLACK_LIST(1);

    private final int value;

    IpTableType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
