// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

import com.welmerex.cm.tree.SelectObjNodeType;
import com.welmerex.interfaces.bean.cm.FtpBean;

public class StstisticTaskBean implements java.io.Serializable {
    private java.util.List<Integer> neIds;
    private boolean export;
    private int maxRowCount;
    private boolean singleOnuResStat;
    private int neId;
    private int onuId;
    private boolean bLoadArObjectIds;
    private java.util.Map<Integer, int[]> neToObjectIdsMap;
    private java.util.List<Integer> propertyNos;
    private ProfileType statisticType;
    private SelectObjNodeType nodeType;
    private int profileId;
    private FtpBean ftpBean;

    public java.util.List<Integer> getNeIds() {
        return neIds;
    }

    public void setNeIds(java.util.List<Integer> neIds) {
        this.neIds = neIds;
    }

    public boolean isExport() {
        return export;
    }

    public void setExport(boolean export) {
        this.export = export;
    }

    public int getMaxRowCount() {
        return maxRowCount;
    }

    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    public boolean isSingleOnuResStat() {
        return singleOnuResStat;
    }

    public void setSingleOnuResStat(boolean singleOnuResStat) {
        this.singleOnuResStat = singleOnuResStat;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getOnuId() {
        return onuId;
    }

    public void setOnuId(int onuId) {
        this.onuId = onuId;
    }

    public boolean isbLoadArObjectIds() {
        return bLoadArObjectIds;
    }

    public void setbLoadArObjectIds(boolean bLoadArObjectIds) {
        this.bLoadArObjectIds = bLoadArObjectIds;
    }

    public java.util.Map<Integer, int[]> getNeToObjectIdsMap() {
        return neToObjectIdsMap;
    }

    public void setNeToObjectIdsMap(java.util.Map<Integer, int[]> neToObjectIdsMap) {
        this.neToObjectIdsMap = neToObjectIdsMap;
    }

    public java.util.List<Integer> getPropertyNos() {
        return propertyNos;
    }

    public void setPropertyNos(java.util.List<Integer> propertyNos) {
        this.propertyNos = propertyNos;
    }

    public ProfileType getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(ProfileType statisticType) {
        this.statisticType = statisticType;
    }

    public SelectObjNodeType getNodeType() {
        return nodeType;
    }

    public void setNodeType(SelectObjNodeType nodeType) {
        this.nodeType = nodeType;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public FtpBean getFtpBean() {
        return ftpBean;
    }

    public void setFtpBean(FtpBean ftpBean) {
        this.ftpBean = ftpBean;
    }
}
