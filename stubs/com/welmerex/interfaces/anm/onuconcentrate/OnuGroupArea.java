// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

import java.util.List;

public class OnuGroupArea implements java.io.Serializable {
    private int areaId;
    private String strAreaName;
    private List<OnuGroupInfo> listOnuGroup;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getStrAreaName() {
        return strAreaName;
    }

    public void setStrAreaName(String strAreaName) {
        this.strAreaName = strAreaName;
    }

    public List<OnuGroupInfo> getListOnuGroup() {
        return listOnuGroup;
    }

    public void setListOnuGroup(List<OnuGroupInfo> listOnuGroup) {
        this.listOnuGroup = listOnuGroup;
    }
}
