// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class AbnormalOnuQueryCondition implements java.io.Serializable {
    private Integer lastOfflineDuration;
    private Boolean listExtendOnu;
    private Boolean selectAll;
    private java.util.List<Integer> neIds;
    private java.util.Map<Integer, java.util.List<com.welmerex.cm.tree.ObjectToPort>> queryTargetMap;

    public Integer getLastOfflineDuration() {
        return lastOfflineDuration;
    }

    public void setLastOfflineDuration(Integer lastOfflineDuration) {
        this.lastOfflineDuration = lastOfflineDuration;
    }

    public Boolean getListExtendOnu() {
        return listExtendOnu;
    }

    public void setListExtendOnu(Boolean listExtendOnu) {
        this.listExtendOnu = listExtendOnu;
    }

    public Boolean getSelectAll() {
        return selectAll;
    }

    public void setSelectAll(Boolean selectAll) {
        this.selectAll = selectAll;
    }

    public java.util.List<Integer> getNeIds() {
        return neIds;
    }

    public void setNeIds(java.util.List<Integer> neIds) {
        this.neIds = neIds;
    }

    public java.util.Map<Integer, java.util.List<com.welmerex.cm.tree.ObjectToPort>> getQueryTargetMap() {
        return queryTargetMap;
    }

    public void setQueryTargetMap(java.util.Map<Integer, java.util.List<com.welmerex.cm.tree.ObjectToPort>> queryTargetMap) {
        this.queryTargetMap = queryTargetMap;
    }
}
