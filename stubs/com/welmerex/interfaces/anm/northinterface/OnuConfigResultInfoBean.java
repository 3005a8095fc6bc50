// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

public class OnuConfigResultInfoBean implements java.io.Serializable {
    private boolean isError;
    private String detail;
    private ObjectGoalBean srcObjectBean;
    private ObjectGoalBean dstObjectBean;

    public boolean getIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ObjectGoalBean getSrcObjectBean() {
        return srcObjectBean;
    }

    public void setSrcObjectBean(ObjectGoalBean srcObjectBean) {
        this.srcObjectBean = srcObjectBean;
    }

    public ObjectGoalBean getDstObjectBean() {
        return dstObjectBean;
    }

    public void setDstObjectBean(ObjectGoalBean dstObjectBean) {
        this.dstObjectBean = dstObjectBean;
    }
}
