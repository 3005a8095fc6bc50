// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class HandInHandTopoBean implements java.io.Serializable {
    private int topoId;
    private String topoName;
    private String strSrcPon;
    private String strDstPon;
    private String remark;
    private java.util.Vector<OnuRelationBean> vecOnuRelationBeans;

    public int getTopoId() {
        return topoId;
    }

    public void setTopoId(int topoId) {
        this.topoId = topoId;
    }

    public String getTopoName() {
        return topoName;
    }

    public void setTopoName(String topoName) {
        this.topoName = topoName;
    }

    public String getStrSrcPon() {
        return strSrcPon;
    }

    public void setStrSrcPon(String strSrcPon) {
        this.strSrcPon = strSrcPon;
    }

    public String getStrDstPon() {
        return strDstPon;
    }

    public void setStrDstPon(String strDstPon) {
        this.strDstPon = strDstPon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public java.util.Vector<OnuRelationBean> getVecOnuRelationBeans() {
        return vecOnuRelationBeans;
    }

    public void setVecOnuRelationBeans(java.util.Vector<OnuRelationBean> vecOnuRelationBeans) {
        this.vecOnuRelationBeans = vecOnuRelationBeans;
    }
}
