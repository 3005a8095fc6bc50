// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.relevance;

public class BusinessRelevanceBean implements java.io.Serializable {
    private int configID;
    private int neID;
    private boolean isFromDatabase;

    public int getConfigID() {
        return configID;
    }

    public void setConfigID(int configID) {
        this.configID = configID;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public boolean isIsFromDatabase() {
        return isFromDatabase;
    }

    public void setIsFromDatabase(boolean isFromDatabase) {
        this.isFromDatabase = isFromDatabase;
    }
}
