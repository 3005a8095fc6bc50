// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;

public interface ICfgMgrStaticDataProvider {
    ErrorCode loadData();

    boolean isAvailableNe(int neType);

    boolean isAvailableCfgResource(CfgResourceType cfgResourceType, int resourceType);

    String getNeTypeResourceSynCapValue(int neType);

    boolean canLoadConfig(int neType);

    CfgDetailBean getNeConfigData(int neId, int cmdId);

    List<CfgDetailBean> getBoardConfigData(int neId, int boardType);

    List<CfgDetailBean> getOntConfigData(int neId, int ontType);

    CfgDetailBean getCmdByCode(int cmdCode);
}
