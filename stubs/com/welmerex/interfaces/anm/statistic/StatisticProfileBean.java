// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

import com.welmerex.cm.tree.SelectObjNodeType;

public class StatisticProfileBean implements java.io.Serializable {
    private int no;
    private String name;
    private ProfileType type;
    private SelectObjNodeType nodeType;
    private String createTime;
    private java.util.List<PropertyBean> propertyBeans;
    private boolean defaultProfile;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProfileType getType() {
        return type;
    }

    public void setType(ProfileType type) {
        this.type = type;
    }

    public SelectObjNodeType getNodeType() {
        return nodeType;
    }

    public void setNodeType(SelectObjNodeType nodeType) {
        this.nodeType = nodeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public java.util.List<PropertyBean> getPropertyBeans() {
        return propertyBeans;
    }

    public void setPropertyBeans(java.util.List<PropertyBean> propertyBeans) {
        this.propertyBeans = propertyBeans;
    }

    public boolean isDefaultProfile() {
        return defaultProfile;
    }

    public void setDefaultProfile(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
    }
}
