/*
 * Converts ONU grouping data between the Ice wire structures (OnuGroupAreaIce, OnuGroupInfoIce,
 * GroupRuleIce, OnuStateInfoIce, OnuUniteBaseInfoIce) and the client beans, in both directions.
 * Incoming conversions nest: an area converts its group array, each group converts its rule, and
 * each rule converts its id arrays and enums. Outgoing conversions mirror that chain but replace
 * null strings, lists and enums with empty values or UNKNOWN/NONE, so every Ice field is filled.
 * ONU detail rows are also turned into display text: the state, service level and PON type become
 * localized strings from the class bundle, timestamps are shifted according to the global time
 * mode, and type names come from the static data provider.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import com.welmerex.interfaces.anm.onuconcentrate.OnuAuthType;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupArea;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupInfo;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupRule;
import com.welmerex.interfaces.anm.onuconcentrate.OnuStateInfo;
import com.welmerex.interfaces.anm.onuconcentrate.OnuStateType;
import com.welmerex.interfaces.anm.onuconcentrate.OnuUnitBaseInfoBean;
import com.welmerex.interfaces.anm.onuconcentrate.OperationType;
import com.welmerex.interfaces.anm.onuconcentrate.ServiceLevel;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;
import com.welmerex.interfaces.localsetting.global.GlobalLocalSettingMgr;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import unmapi.onugroup.GroupChangeType;
import unmapi.onugroup.GroupRuleIce;
import unmapi.onugroup.OnuGroupAreaIce;
import unmapi.onugroup.OnuGroupInfoIce;
import unmapi.onugroup.OnuServiceLevel;
import unmapi.onugroup.OnuStateInfoIce;
import unmapi.onugroup.OnuUniteBaseInfoIce;

public class OnuConcentrateAdapter {

    /**
     * Resolved once, when the class loads, from the global Lookup; convertOnuInfoIceToBean uses it
     * to turn numeric ONU type ids into names.
     */
    protected static ICmStaticDataProvider cmProvider =
            Lookup.getDefault().lookup(ICmStaticDataProvider.class);
    /**
     * Localized texts for states, service levels and PON types, loaded once for the whole class.
     */
    private static ResourceBundle thisBundle = NbBundle.getBundle(OnuConcentrateAdapter.class);

    /**
     * areaIce must be non-null; its area name is handed down so that each group in the resulting
     * list also carries the name.
     */
    public static OnuGroupArea converAreaIceToBean(OnuGroupAreaIce areaIce) {
        OnuGroupArea onuGroupArea = new OnuGroupArea();

        onuGroupArea.setAreaId(areaIce.iAreaId);
        onuGroupArea.setStrAreaName(areaIce.strAreaName);
        // The Ice groups do not hold an area name, so the parent area's name is passed in and
        // stamped on each group.
        onuGroupArea.setListOnuGroup(covertGroupIceToList(areaIce.vecOnuGroup,areaIce.strAreaName));
        return onuGroupArea;
    }

    /**
     * A null array gives an empty list, not null, so callers can iterate the result without a
     * check.
     */
    public static List<OnuGroupInfo> covertGroupIceToList(OnuGroupInfoIce[] vecOnuGroup,String areaName){
    	List<OnuGroupInfo> groups=new ArrayList<OnuGroupInfo>();
    	if(vecOnuGroup==null){
    		return groups;
    	}
        for(OnuGroupInfoIce onuGroupInfoIce:vecOnuGroup){
            OnuGroupInfo group = new OnuGroupInfo();
            group.setGroupId(onuGroupInfoIce.iGroupId);
            group.setStrGroupName(onuGroupInfoIce.strGroupName);
            group.setStrGroupArea(areaName);
            group.setAreaId(onuGroupInfoIce.iAreaId);
            // A null rule in the Ice group stays null in the bean (see convertGroupRuleIceToBean).
            group.setGroupRule(convertGroupRuleIceToBean(onuGroupInfoIce.oGroupRule));
            groups.add(group);
        }
        return groups;
    }

    /**
     * Returns null for a null rule. oServiceLevel and oOnuAuthMode must be non-null, because
     * switching on a null enum throws NullPointerException.
     */
    public static OnuGroupRule convertGroupRuleIceToBean(GroupRuleIce oGroupRule) {
        if (oGroupRule == null) {
            return null;
        }
        OnuGroupRule onuGroupRule = new OnuGroupRule();
        onuGroupRule.setListOLTId(conertIntVecToList(oGroupRule.vecOLTId));
        onuGroupRule.setListOntType(conertIntVecToList(oGroupRule.vecOnuType));
        onuGroupRule.setOnuName(oGroupRule.strOnuName);
        onuGroupRule.setOnuAliasName(oGroupRule.strOnuAliasName);
        onuGroupRule.setServiceLevel(convertServiceLevel(oGroupRule.oServiceLevel));
        onuGroupRule.setAuthMode(convertAuthType(oGroupRule.oOnuAuthMode));
        onuGroupRule.setAuthInfo(oGroupRule.strOnuAuthInfo);
        onuGroupRule.setSoftVersion(oGroupRule.strOnuSoftVersion);
        onuGroupRule.setActiveTimeBegin(oGroupRule.strOnuActiveTimeBegin);
        onuGroupRule.setActiveTimeEnd(oGroupRule.strOnuActiveTimeEnd);
        return onuGroupRule;
    }

    /**
     * Boxes each int in order; a null array gives an empty list, so the rule's OLT and ONT type
     * lists are never null.
     */
    public static List<Integer> conertIntVecToList(int[] data) {
        List<Integer> listInt = new ArrayList<Integer>();
        if (data == null) {
            return listInt;
        }
        for (int integer : data) {
            listInt.add(integer);
        }
        return listInt;
    }

    /**
     * Any level other than COMMON or VIP, including the Ice unknown level, maps to
     * ServiceLevel.UNKNOWN, so this mapping does not return null.
     */
    public static ServiceLevel convertServiceLevel(OnuServiceLevel oNTLevel) {
        switch (oNTLevel) {
            case LEVEL_COMMON:
                return ServiceLevel.COMMON;
            case LEVEL_VIP:
                return ServiceLevel.VIP;
            default:
                return ServiceLevel.UNKNOWN;
        }
    }

    /**
     * Unlike convertServiceLevel, an unmatched mode (such as the Ice unknown value) maps to null.
     * A bean sent with a null mode therefore goes out as NONE, then ONU_AUTH_UNKNOWN, and comes
     * back as null.
     */
    public static OnuAuthType convertAuthType(unmapi.onugroup.OnuAuthType mode) {
        switch (mode) {
            case ONU_AUTH_PHYSIC_ADDR:
                return OnuAuthType.PHYSIC_ADDR;
            case ONU_AUTH_LOGIC_ADDR:
                return OnuAuthType.LOGIC_ADDR;
            case ONU_AUTH_PHYSIC_PWD:
                return OnuAuthType.PHYSIC_PWD;
            case ONU_AUTH_LOGIC_PWD:
                return OnuAuthType.LOGIC_PWD;
            default:
                return null;
        }
    }

    /**
     * Both null input and an unmatched change type fall through to the null return at the end, so
     * callers may receive a null OperationType.
     */
    public static OperationType convertOperationType(GroupChangeType value) {
        if (null != value) {
            switch (value) {
                case OPER_ADD:
                    return OperationType.ADD;
                case OPER_DEL:
                    return OperationType.DELETE;
                case OPER_MODIFY:
                    return OperationType.MODIFY;
            }
        }
        return null;
    }

    /**
     * The single-group form leaves the group's area name unset, because no area name is available
     * here, unlike covertGroupIceToList.
     */
    public static OnuGroupInfo converGroupIceToBean(OnuGroupInfoIce value) {
        if (value == null) {
            return null;
        }
        OnuGroupInfo groupInfo = new OnuGroupInfo();

        groupInfo.setAreaId(value.iAreaId);
        groupInfo.setStrGroupName(value.strGroupName);
        groupInfo.setGroupId(value.iGroupId);
        groupInfo.setGroupRule(convertGroupRuleIceToBean(value.oGroupRule));
        return groupInfo;
    }

    /**
     * value must be non-null, since the for-each loop throws NullPointerException on a null array;
     * entries keep their input order.
     */
    public static List<OnuStateInfo> converVecOnuStateIceToBean(OnuStateInfoIce[] value) {
        List<OnuStateInfo> onuStateInfos = new ArrayList<OnuStateInfo>();
        for (OnuStateInfoIce onuStateInfoIce : value) {
            onuStateInfos.add(new OnuStateInfo(onuStateInfoIce.iOnuId, convertStateIceToBean(onuStateInfoIce.oStateInfo)));
        }
        return onuStateInfos;
    }

    /**
     * States outside the five listed map to null.
     */
    private static OnuStateType convertStateIceToBean(unmapi.onugroup.OnuStateType oStateInfo) {
        switch (oStateInfo) {
            case STATE_ONLINE:
                return OnuStateType.ONLINE;
            case STATE_OFFLINE:
                return OnuStateType.OFFLINE;
            case STATE_FIBREBROKEN:
                return OnuStateType.FIBERBREOKEN;
            case STATE_POWEROFF:
                return OnuStateType.POWEROFF;
            case STATE_OWEMONEY:
                return OnuStateType.OWEMONEY;
            default:
                return null;
        }
    }

    /**
     * A null group list becomes a zero-length array, so vecOnuGroup is never null on the wire.
     * Each group is converted in list order, so index i in the array matches index i in the list.
     */
    public static OnuGroupAreaIce convertAreaBeanToIce(OnuGroupArea groupArea) {
        OnuGroupAreaIce onuGroupAreaIce = new OnuGroupAreaIce();
        onuGroupAreaIce.iAreaId = groupArea.getAreaId();
        onuGroupAreaIce.strAreaName = groupArea.getStrAreaName();
        OnuGroupInfoIce[] vecOnuGroup = null;
        if (null == groupArea.getListOnuGroup()) {
            vecOnuGroup = new OnuGroupInfoIce[0];
        } else {
            vecOnuGroup = new OnuGroupInfoIce[groupArea.getListOnuGroup().size()];
            for (int ii = 0; ii < groupArea.getListOnuGroup().size(); ii++) {
                vecOnuGroup[ii] = convertGroupBeanToIce(groupArea.getListOnuGroup().get(ii));
            }
        }
        onuGroupAreaIce.vecOnuGroup = vecOnuGroup;
        return onuGroupAreaIce;
    }

    /**
     * The bean's rule must be non-null, because convertGroupRuleToIce dereferences it without a
     * check.
     */
    public static OnuGroupInfoIce convertGroupBeanToIce(OnuGroupInfo onuGroup) {
        OnuGroupInfoIce groupInfoIce = new OnuGroupInfoIce();
        groupInfoIce.iAreaId = onuGroup.getAreaId();
        groupInfoIce.iGroupId = onuGroup.getGroupId();
        groupInfoIce.strGroupName = onuGroup.getStrGroupName();
        groupInfoIce.oGroupRule = convertGroupRuleToIce(onuGroup.getGroupRule());
        return groupInfoIce;
    }

    /**
     * Builds one display row per Ice record, in input order; value must be non-null. Enum and
     * numeric codes are turned into localized strings here, so the beans carry text that is ready
     * to show.
     */
    public static List<OnuUnitBaseInfoBean> convertOnuInfoIceToBean(OnuUniteBaseInfoIce[] value) {
        List<OnuUnitBaseInfoBean> onuUnitBaseInfoBeans = new ArrayList<OnuUnitBaseInfoBean>();
        for (OnuUniteBaseInfoIce onuUniteBaseInfoIce : value) {
            OnuUnitBaseInfoBean onuUnitBaseInfoBean = new OnuUnitBaseInfoBean();
            onuUnitBaseInfoBean.setObjectId(onuUniteBaseInfoIce.iOnuId);
            // A missing state is shown as offline rather than left blank.
            if (onuUniteBaseInfoIce.oOnuState != null) {
                onuUnitBaseInfoBean.setStrOnuStateTypeName(getOnuStateName(convertStateIceToBean(onuUniteBaseInfoIce.oOnuState)));
            } else {
                onuUnitBaseInfoBean.setStrOnuStateTypeName(getOnuStateName(OnuStateType.OFFLINE));
            }
            onuUnitBaseInfoBean.setStrOLTName(onuUniteBaseInfoIce.strOLTName);
            onuUnitBaseInfoBean.setStrOLTIp(onuUniteBaseInfoIce.strOLTIp);
            onuUnitBaseInfoBean.setSlotNo(onuUniteBaseInfoIce.iSlotNo);
            onuUnitBaseInfoBean.setPonNo(onuUniteBaseInfoIce.iPonNo);
            onuUnitBaseInfoBean.setOnuNo(onuUniteBaseInfoIce.iOnuNo);
            onuUnitBaseInfoBean.setStrOnuName(onuUniteBaseInfoIce.strOnuName);
            onuUnitBaseInfoBean.setStrOnuAlias(onuUniteBaseInfoIce.strOnuAlias);
            // An unknown type id yields an empty type name instead of a null.
            OntTypeBean ontType = cmProvider.getOntTypesById(onuUniteBaseInfoIce.iOnuType);
            onuUnitBaseInfoBean.setStrOnuTypeName(ontType == null ? "" : ontType.getName());
            onuUnitBaseInfoBean.setStrPhsicAddr(onuUniteBaseInfoIce.strPhysicAddr);
            onuUnitBaseInfoBean.setStrPhsicPWD(onuUniteBaseInfoIce.strPhysicPWD);
            onuUnitBaseInfoBean.setStrLogicAddr(onuUniteBaseInfoIce.strLogicAddr);
            onuUnitBaseInfoBean.setStrLogicPWD(onuUniteBaseInfoIce.strLogicPWD);
            onuUnitBaseInfoBean.setOpticNo(onuUniteBaseInfoIce.iOpticNo);
            onuUnitBaseInfoBean.setOpticPortNo(onuUniteBaseInfoIce.iOpticPortNo);
            String onuServiceLv = "";
            // Service level 0 uses the first bundle text and 1 uses the second; any other value
            // leaves the field as an empty string.
            if (0 == onuUniteBaseInfoIce.iServiceLevel) {
                onuServiceLv = thisBundle.getString("onuServiceType1");
            } else if (1 == onuUniteBaseInfoIce.iServiceLevel) {
                onuServiceLv = thisBundle.getString("onuServiceType2");
            }
            onuUnitBaseInfoBean.setStrServiceLevel(onuServiceLv);
            onuUnitBaseInfoBean.setStrOnuPonTypeName(OnuConcentrateAdapter.getOnuPonTypeName(onuUniteBaseInfoIce.iOnuPonType));
            onuUnitBaseInfoBean.setStrOnuSoftVersion(onuUniteBaseInfoIce.strOnuSoftVersion);
            onuUnitBaseInfoBean.setStrOnuHardVersion(onuUniteBaseInfoIce.strOnuHardVersion);
            onuUnitBaseInfoBean.setStrLastOnTime(changeUTCToLocalTime(onuUniteBaseInfoIce.strLastOnTime));
            onuUnitBaseInfoBean.setStrLastOffTime(changeUTCToLocalTime(onuUniteBaseInfoIce.strLastOffTime));
            onuUnitBaseInfoBean.setStrLastOffReason(onuUniteBaseInfoIce.strLastOffReason);
            onuUnitBaseInfoBean.setStrOnuActiveTime(onuUniteBaseInfoIce.strOnuActiveTime);
            onuUnitBaseInfoBeans.add(onuUnitBaseInfoBean);
        }
        return onuUnitBaseInfoBeans;
    }

    /**
     * Compares the numeric values, not the enum identity. Any state other than the first four,
     * POWEROFF included, falls to the power-off text. stateType must be non-null.
     */
    public static String getOnuStateName(OnuStateType stateType) {
        if (stateType.getValue() == OnuStateType.FIBERBREOKEN.getValue()) {//光纤断裂
            return thisBundle.getString("table.fiberBroken");
        } else if (stateType.getValue() == OnuStateType.OFFLINE.getValue()) {//离线
            return thisBundle.getString("table.offLine");
        } else if (stateType.getValue() == OnuStateType.ONLINE.getValue()) {//在线
            return thisBundle.getString("table.onLine");
        } else if (stateType.getValue() == OnuStateType.OWEMONEY.getValue()) {//欠费
            return thisBundle.getString("table.oweMoney");
        }else {//掉电
            return thisBundle.getString("table.powerOff");
        }
    }

    /**
     * Each known PON type code selects its own bundle key; an unknown code gives an empty string,
     * not an exception.
     */
    public static String getOnuPonTypeName(int onuPonType) {
        switch (onuPonType) {
            case 8706:
                return thisBundle.getString("650PonType");
            case 933:
                return thisBundle.getString("263PonType");
            case 1081:
                return thisBundle.getString("712PonType");
            case 1131:
                return thisBundle.getString("808PonType");
            case 1190:
                return thisBundle.getString("807PonType");
            case 2077:
                return thisBundle.getString("813PonType");
            case 9700:
                return thisBundle.getString("824PonType");
            default:
                return "";
        }
    }

    /**
     * 时间显示进行转换
     */
    private static String changeUTCToLocalTime(String utcDate) {
        // An empty timestamp is passed through unchanged and skips parsing.
        if ("".equals(utcDate)) {
            return "";
        }
        // The same pattern parses the input and formats the output, so the displayed text keeps
        // the layout that was received.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date utcTime = new Date();
        Date localTime = new Date();
        try {
            // If parsing fails, the stack trace is logged and utcTime keeps its initial value, the
            // current time, which is then shifted and formatted.
            utcTime = sdf.parse(utcDate);
        } catch (ParseException ex) {
            Exceptions.printStackTrace(ex);
        }
        int mode = GlobalLocalSettingMgr.getSetting().getTimeMode();
        // time mode 0: shift UTC by +8 hours
        if (0 == mode) {
            // For example, with mode 0 an input ending 20:30:00 is printed as 04:30:00 on the
            // following day; any other mode returns the parsed time unchanged. The long literal
            // keeps the millisecond arithmetic in long.
            localTime = new Date(utcTime.getTime() + 8 * 60 * 60 * 1000l);
        } else {
            localTime = utcTime;
        }
        return sdf.format(localTime);
    }


    /**
     * oGroupRule must be non-null. Each null string becomes "", a null auth mode becomes NONE and
     * a null service level becomes UNKNOWN, so no GroupRuleIce field is left null.
     */
    private static GroupRuleIce convertGroupRuleToIce(OnuGroupRule oGroupRule) {
        GroupRuleIce groupRuleIce = new GroupRuleIce();
        groupRuleIce.vecOLTId = convertList(oGroupRule.getListOLTId());
        groupRuleIce.vecOnuType = convertList(oGroupRule.getListOntType());
        groupRuleIce.strOnuActiveTimeBegin = (oGroupRule.getActiveTimeBegin() == null) ? "" : oGroupRule.getActiveTimeBegin();
        groupRuleIce.strOnuActiveTimeEnd = (oGroupRule.getActiveTimeEnd() == null) ? "" : oGroupRule.getActiveTimeEnd();
        groupRuleIce.strOnuAliasName = (oGroupRule.getOnuAliasName() == null) ? "" : oGroupRule.getOnuAliasName();
        groupRuleIce.strOnuAuthInfo = (oGroupRule.getAuthInfo() == null) ? "" : oGroupRule.getAuthInfo();
        groupRuleIce.strOnuName = (oGroupRule.getOnuName() == null) ? "" : oGroupRule.getOnuName();
        groupRuleIce.strOnuSoftVersion = (oGroupRule.getSoftVersion() == null) ? "" : oGroupRule.getSoftVersion();
        groupRuleIce.oOnuAuthMode = convertAuthTypeToIce((oGroupRule.getAuthMode() == null) ? OnuAuthType.NONE : oGroupRule.getAuthMode());
        groupRuleIce.oServiceLevel = convertServiceLevelToIce((oGroupRule.getServiceLevel() == null) ? ServiceLevel.UNKNOWN : oGroupRule.getServiceLevel());
        return groupRuleIce;
    }

    /**
     * NONE, and any value not listed, falls through to ONU_AUTH_UNKNOWN.
     */
    private static unmapi.onugroup.OnuAuthType convertAuthTypeToIce(OnuAuthType type) {
        switch (type) {
            case PHYSIC_ADDR:
                return unmapi.onugroup.OnuAuthType.ONU_AUTH_PHYSIC_ADDR;
            case LOGIC_ADDR:
                return unmapi.onugroup.OnuAuthType.ONU_AUTH_LOGIC_ADDR;
            case PHYSIC_PWD:
                return unmapi.onugroup.OnuAuthType.ONU_AUTH_PHYSIC_PWD;
            case LOGIC_PWD:
                return unmapi.onugroup.OnuAuthType.ONU_AUTH_LOGIC_PWD;
        }
        return unmapi.onugroup.OnuAuthType.ONU_AUTH_UNKNOWN;
    }

    /**
     * A null list gives a zero-length array. Each element is unboxed, so a null element throws
     * NullPointerException.
     */
    private static int[] convertList(List<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int size = list.size();
        int[] data = new int[size];
        for (int i = 0; i < size; i++) {
            data[i] = list.get(i);
        }
        return data;
    }

    /**
     * UNKNOWN, and any value other than COMMON and VIP, maps to LEVEL_UNKNOWN.
     */
    private static OnuServiceLevel convertServiceLevelToIce(ServiceLevel serviceLevel) {
        switch (serviceLevel) {
            case COMMON:
                return OnuServiceLevel.LEVEL_COMMON;
            case VIP:
                return OnuServiceLevel.LEVEL_VIP;
        }
        return OnuServiceLevel.LEVEL_UNKNOWN;
    }
}
