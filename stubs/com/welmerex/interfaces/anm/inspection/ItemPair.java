// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class ItemPair implements java.io.Serializable {
    private String cDisplay;
    private String value;

    public ItemPair() {
    }

    public ItemPair(String cDisplay, String value) {
        this.cDisplay = cDisplay;
        this.value = value;
    }

    public String getcDisplay() {
        return cDisplay;
    }

    public void setcDisplay(String cDisplay) {
        this.cDisplay = cDisplay;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
