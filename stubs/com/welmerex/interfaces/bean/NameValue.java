// Stand-in for the client's name and value pair, which no registry serves.
package com.welmerex.interfaces.bean;

public class NameValue implements java.io.Serializable {
    public String name;
    public String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
