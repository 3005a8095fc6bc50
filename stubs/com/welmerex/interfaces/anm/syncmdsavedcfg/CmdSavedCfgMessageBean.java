// Stand-in for the client's bean, which no registry serves: the NE whose command-saved configuration was saved.
package com.welmerex.interfaces.anm.syncmdsavedcfg;

public class CmdSavedCfgMessageBean implements java.io.Serializable {
    private final int neId;

    public CmdSavedCfgMessageBean(int neId) {
        this.neId = neId;
    }

    public int getNeId() {
        return neId;
    }
}
