// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.biz;

public class BizConfigBean implements java.io.Serializable {
    private int bizId;
    private String cnName;
    private String enName;
    private java.util.List<Integer> pageIndex;

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public java.util.List<Integer> getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(java.util.List<Integer> pageIndex) {
        this.pageIndex = pageIndex;
    }
}
