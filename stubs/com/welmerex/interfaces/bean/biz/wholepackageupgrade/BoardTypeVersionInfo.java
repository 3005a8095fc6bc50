// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.wholepackageupgrade;

public class BoardTypeVersionInfo implements java.io.Serializable {
    private String boardType;
    private String matchedVersion;

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getMatchedVersion() {
        return matchedVersion;
    }

    public void setMatchedVersion(String matchedVersion) {
        this.matchedVersion = matchedVersion;
    }
}
