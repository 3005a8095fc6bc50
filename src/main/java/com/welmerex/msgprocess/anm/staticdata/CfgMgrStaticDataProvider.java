/*
 * Holds configuration command metadata for network elements, boards and ONTs, and answers lookups
 * against it. loadData reads two data sets from the IStaticDataModel service: the config info set
 * fills a map keyed by NE type then object type, and the command page set fills a map keyed by NE
 * type alone. It then reads a properties resource that lists the supported type codes for each
 * CfgResourceType and a sync flag for each supported NE type. The query methods only read these
 * maps, so before loadData they return null or false.
 */
package com.welmerex.msgprocess.anm.staticdata;

import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.IStaticDataModel;
import com.welmerex.interfaces.anm.configmanager.CfgDetailBean;
import com.welmerex.interfaces.anm.configmanager.CfgResourceType;
import com.welmerex.interfaces.anm.configmanager.ICfgMgrStaticDataProvider;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.data.StaticDataSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

public class CfgMgrStaticDataProvider implements ICfgMgrStaticDataProvider {

    /**
     * Data set names passed to getDataSet by loadCfgInfo and loadCmdPage.
     */
    private String cfgIndoFileName = "ObjectConfigInfo";
    private String cmdPageFileName = "ObjectCommandPage";
    private final String supportedResourceFilePath = "CfgSupportedResource.properties"; // 支持配置文件的资源描述文件

    /**
     * NE type to command list, filled by loadCmdPage and searched by getNeConfigData and, last, by
     * getCmdByCode.
     */
    private final Map<Integer, List<CfgDetailBean>> cfgMapOther = new HashMap<Integer, List<CfgDetailBean>>();
    /**
     * NE type to object type to command list, filled by loadCfgInfo; getBoardConfigData and
     * getOntConfigData both read it, and getCmdByCode searches it first.
     */
    private final Map<Integer, Map<Integer, List<CfgDetailBean>>> cfgMap5116 = new HashMap<Integer, Map<Integer, List<CfgDetailBean>>>();
    private final IStaticDataModel staticDataModel;
    private final Map<CfgResourceType, List<Integer>> supportedResourceMap = new EnumMap<CfgResourceType, List<Integer>>(CfgResourceType.class); // 支持配置功能的资源
    /**
     * NE type to its sync flag string, taken from the "cfgResourceSynCap_" keys.
     */
    private final Map<Integer, String> supportedResourceSynCapValueMap = new HashMap<Integer, String>();// 网元是否开启同步开关的标记。

    public CfgMgrStaticDataProvider() {
        // Resolved once here; both loaders depend on it.
        staticDataModel = Lookup.getDefault().lookup(IStaticDataModel.class);
    }

    @Override
    public ErrorCode loadData() {
        // Clearing first keeps a repeated loadData from appending duplicate beans to the command
        // lists.
        cfgMap5116.clear();
        cfgMapOther.clear();
        ErrorCode errCode = loadCfgInfo();
        // The command page set is read only if the config info set succeeded, and the returned
        // code is from the last loader that ran; the properties below are read either way.
        if (errCode.getType() == 0 && errCode.getCode() == 0) // success
        {
            errCode = loadCmdPage();
        }

        //加载支持配置的资源类型
        Properties supportedResource = new Properties();
        try {
            // The resource path is relative to this class's package; on IOException the error is
            // logged and parsing continues with empty properties, giving every resource type an
            // empty list.
            InputStream in = this.getClass().getResourceAsStream(supportedResourceFilePath);
            supportedResource.load(in);
        } catch (IOException ex) {
            Logger.getLogger(this.getClass()).error(
                    "Initial supported resources fail, file path : "
                            + supportedResourceFilePath, ex);
        }

        String resourcePrefix = "cfgResourceType_";
        CfgResourceType[] resourceType = CfgResourceType.values();
        for (CfgResourceType cfgResourceType : resourceType) {
            int typeKey = cfgResourceType.ordinal(); //资源类型是枚举值
            // Keys use the enum ordinal, e.g. the constant with ordinal 2 reads
            // "cfgResourceType_2".
            String key = resourcePrefix + (typeKey); //文件中的格式是“前缀+枚举值”
            String value = supportedResource.getProperty(key, "");
            List<Integer> supportedTypes = new ArrayList<Integer>(); //将资源的枚举值拆分并分别记录。
            // A value such as "3,7" yields 3 and 7; an absent key gives "" whose single empty
            // piece is skipped, and a non-numeric piece throws NumberFormatException.
            String[] objectTypes = value.split(",");
            for (String objectType : objectTypes) {
                if (null == objectType || objectType.isEmpty()) {
                    continue;
                }
                supportedTypes.add(Integer.parseInt(objectType));
            }
            // Every enum constant receives a list, possibly empty, once this loop finishes.
            supportedResourceMap.put(cfgResourceType, supportedTypes);
        }

        //加载支持配置的NE型号的同步开关标记
        List<Integer> supportedNeTypeList = supportedResourceMap.get(CfgResourceType.NE);
        if (!MiscUtils.isNullOrEmpty(supportedNeTypeList)) {
            String resourceSynCapPrefix = "cfgResourceSynCap_";
            for (Integer neType : supportedNeTypeList) {
                String synCapKey = resourceSynCapPrefix + neType;
                // NE types listed as supported but without their own key get "0".
                String synCapValue = supportedResource.getProperty(synCapKey, "0");
                supportedResourceSynCapValueMap.put(neType, synCapValue);
            }
        }

        return errCode;
    }

    private ErrorCode loadCmdPage() {
        StaticDataSet dataSet = new StaticDataSet();
        ErrorCode errCode = staticDataModel.getDataSet(cmdPageFileName, dataSet);
        if (!ErrorCodeUtil.isSuccess(errCode)) {
            return errCode;
        }

        String[] values = dataSet.getData();
        for (int i = 0; i < dataSet.getRowCount(); i++) {
            CfgDetailBean cfgBean = new CfgDetailBean();
            // Cells are stored row-major, so column c of row i sits at i * colCount + c; with 4
            // columns, row 2 starts at index 8.
            int neType = Integer.valueOf(values[i * dataSet.getColCount() + 0]);
            int commandId = Integer.valueOf(values[i * dataSet.getColCount() + 1]);
            int pageIndex = Integer.valueOf(values[i * dataSet.getColCount() + 2]);
            String commandName = values[i * dataSet.getColCount() + 3];
            cfgBean.setNeType(neType);
            cfgBean.setCommandId(commandId);
            cfgBean.setPageIndex(pageIndex);
            cfgBean.setCnName(commandName);
            // This set has one name column, so the English name repeats it.
            cfgBean.setEnName(commandName); // 英文名不存在

            List<CfgDetailBean> cfgList = cfgMapOther.get(neType);
            if (cfgList == null) {
                cfgList = new ArrayList<CfgDetailBean>();
                cfgMapOther.put(neType, cfgList);
            }
            cfgList.add(cfgBean);
        }

        return errCode;
    }

    private ErrorCode loadCfgInfo() {
        StaticDataSet dataSet = new StaticDataSet();
        ErrorCode errCode = staticDataModel.getDataSet(cfgIndoFileName, dataSet);
        if (!ErrorCodeUtil.isSuccess(errCode)) {
            return errCode;
        }

        String[] values = dataSet.getData();
        for (int i = 0; i < dataSet.getRowCount(); i++) {
            CfgDetailBean cfgBean = new CfgDetailBean();

            int objectclass = Integer.valueOf(values[i * dataSet.getColCount() + 0]);
            int objecttype = Integer.valueOf(values[i * dataSet.getColCount() + 1]);
            int configtype = Integer.valueOf(values[i * dataSet.getColCount() + 2]);
            int pageindex = Integer.valueOf(values[i * dataSet.getColCount() + 3]);
            int configno = Integer.valueOf(values[i * dataSet.getColCount() + 4]);
            String configcnname = values[i * dataSet.getColCount() + 5];
            String configenname = values[i * dataSet.getColCount() + 6];

            cfgBean.setDeviceType(objectclass);
            cfgBean.setObjectType(objecttype);

            // configtype packs the NE type into the high 16 bits and the command id into the low
            // 16; 0x00630005 gives NE type 99 and command 5. Both shifts are arithmetic, so a low
            // half of 0x8001 becomes -32767.
            int neType = configtype >> 16;
            cfgBean.setNeType(neType);
            cfgBean.setCommandId((configtype << 16) >> 16);

            cfgBean.setPageIndex(pageindex);
            cfgBean.setNo(configno);
            cfgBean.setCnName(configcnname);
            cfgBean.setEnName(configenname);

            // Creates the NE-level map and then the object-type list on first use, so later rows
            // with the same keys append to them.
            Map<Integer, List<CfgDetailBean>> itemMap = cfgMap5116.get(neType);
            if (itemMap == null) {
                itemMap = new HashMap<Integer, List<CfgDetailBean>>();
                cfgMap5116.put(neType, itemMap);
            }

            List<CfgDetailBean> cfgList = itemMap.get(objecttype);
            if (cfgList == null) {
                cfgList = new ArrayList<CfgDetailBean>();
                itemMap.put(objecttype, cfgList);
            }
            cfgList.add(cfgBean);
        }

        return errCode;
    }

    @Override
    public boolean isAvailableNe(int neType) {
        List<Integer> supportedNeTypeList = supportedResourceMap.get(CfgResourceType.NE);
        if (null != supportedNeTypeList) {
            return supportedNeTypeList.contains(neType);
        }
        return false;
    }

    @Override
    public boolean isAvailableCfgResource(CfgResourceType cfgResourceType, int resourceType) {
        List<Integer> incluesions = supportedResourceMap.get(cfgResourceType);
        if (null != incluesions) {
            return incluesions.contains(resourceType);
        }
        return false;
    }

    @Override
    public String getNeTypeResourceSynCapValue(int neType) {
        // Returns null for an NE type that is not listed as supported.
        String neTypeSynCap = supportedResourceSynCapValueMap.get(neType);
        return neTypeSynCap;
    }

    @Override
    public boolean canLoadConfig(int neType) {
        // True only for NE type 99, independent of any loaded data.
        return neType == 99;
    }

    @Override
    public CfgDetailBean getNeConfigData(int neType, int cmdId) {
        // Returns the first bean in load order with a matching command id, or null.
        List<CfgDetailBean> list = cfgMapOther.get(neType);
        if (list != null) {
            for (CfgDetailBean cfgBean : list) {
                if (cfgBean.getCommandId() == cmdId) {
                    return cfgBean;
                }
            }
        }

        return null;
    }

    @Override
    public List<CfgDetailBean> getBoardConfigData(int neType, int boardType) {
        Map<Integer, List<CfgDetailBean>> map = cfgMap5116.get(neType);
        if (map != null) {
            // Returns the stored list itself, or null when either key is absent.
            return map.get(boardType);
        }
        return null;
    }

    @Override
    public List<CfgDetailBean> getOntConfigData(int neType, int ontType) {
        Map<Integer, List<CfgDetailBean>> map = cfgMap5116.get(neType);
        if (map != null) {
            return map.get(ontType);
        }

        return null;
    }

    @Override
    public CfgDetailBean getCmdByCode(int cmdCode) {
        // 遍历board命令
        for (Entry<Integer, Map<Integer, List<CfgDetailBean>>> entry : cfgMap5116.entrySet()) {
            for (Entry<Integer, List<CfgDetailBean>> boardTypeEntry : entry.getValue().entrySet()) {
                for (CfgDetailBean cmdBean : boardTypeEntry.getValue()) {
                    if (cmdBean.getCommandId() == cmdCode) {
                        return cmdBean;
                    }
                }
            }
        }

        // 遍历网元命令
        for (Entry<Integer, List<CfgDetailBean>> entry : cfgMapOther.entrySet()) {
            for (CfgDetailBean cmdBean : entry.getValue()) {
                if (cmdBean.getCommandId() == cmdCode) {
                    return cmdBean;
                }
            }
        }

        return null;
    }
}
