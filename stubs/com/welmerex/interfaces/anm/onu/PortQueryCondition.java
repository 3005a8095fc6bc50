// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class PortQueryCondition implements java.io.Serializable {
    private int searchType;
    private String key;
    private boolean allWord;
    private int maxSize;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isAllWord() {
        return allWord;
    }

    public void setAllWord(boolean allWord) {
        this.allWord = allWord;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
