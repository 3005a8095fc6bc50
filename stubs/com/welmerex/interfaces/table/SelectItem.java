// Stand-in for the client's select-list item, which no registry serves.
package com.welmerex.interfaces.table;

public class SelectItem implements java.io.Serializable {
    private final String name;
    private final Object value;

    public SelectItem(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
