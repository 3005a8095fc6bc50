// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

import com.welmerex.component.util.MiscUtils;

public class CfgDetailBean implements java.io.Serializable {
    private int deviceType;
    private int objectType;
    private int neType;
    private int commandId;
    private int pageIndex;
    private int no;
    private String cnName;
    private String enName;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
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

    /** The command's name in the client's language. */
    @Override
    public String toString() {
        return MiscUtils.isLocalChina() ? cnName : enName;
    }
}
