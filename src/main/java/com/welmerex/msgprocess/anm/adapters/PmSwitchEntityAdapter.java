/*
 * Converts switch performance-monitoring data between bean types and ICE types: monitored objects
 * at NE, board or ONU level, their switch configuration settings, and per-object command error
 * results. Object beans arrive in maps keyed either by level constants or by NE. They are then
 * flattened into ICE arrays, regrouped per NE, or collected into plain lists. In the ICE-to-bean
 * direction, getPmSwitchConfig turns each result into an object bean that carries its
 * configuration, which in turn carries its decoded error info. Object types cross between the two
 * enum types by constant name.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;
import com.welmerex.interfaces.bean.pm.PmSwitchConfigInfoBean;
import com.welmerex.interfaces.bean.pm.PmSwitchObjectBean;
import com.welmerex.interfaces.bean.pm.PmSwitchObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unmapi.globalservice.CfgCmdErrorInfoIce;
import unmapi.globalservice.MapNeToAllPmSwitchCfgIceHolder;
import unmapi.globalservice.OBJECT_TYPE;
import unmapi.globalservice.ObjectIce;
import unmapi.globalservice.ObjectVectorIceHolder;
import unmapi.globalservice.PmSwitchConfigInfoIce;
import unmapi.globalservice.RpcPmSwitchConfigResultIce;

/**
 * @Description 交换机对象改变相互转换适配器类
 */
public class PmSwitchEntityAdapter {

    /**
     * Level keys into the object maps read by getObjectVectorIce; e.g. map key 1000 holds the
     * ONU-level objects.
     */
    public static final int NE_NODE = 10;

    public static final int BOARD_NODE = 100;

    public static final int ONU_NODE = 1000;

    /**
     * 将对象转换成ice对象
     */
    public static ObjectVectorIceHolder getObjectVectorIce(Map<Integer, List<PmSwitchObjectBean>> pmObjects) {
        ObjectVectorIceHolder objectVectorIceHolder = new ObjectVectorIceHolder();
        List<PmSwitchObjectBean> neList = pmObjects.get(NE_NODE);
        List<PmSwitchObjectBean> boardList = pmObjects.get(BOARD_NODE);
        List<PmSwitchObjectBean> onuList = pmObjects.get(ONU_NODE);

        int num = 0;

        // Only one level is sent, the most detailed non-empty one: ONU first, then board, then NE.
        // E.g. 2 ONU and 3 board beans give a 2-element array and the boards are ignored. If all
        // three lists are missing or empty, value is not assigned here.
        if (onuList != null && onuList.size() > 0) {
            // onu
            num = onuList.size();
            objectVectorIceHolder.value = new ObjectIce[num];
            int i = 0;
            for (PmSwitchObjectBean onuObjectBean : onuList) {
                objectVectorIceHolder.value[i] = changePmSwitchObjectToIce(onuObjectBean);
                i++;
            }
        } else if (null != boardList && boardList.size() > 0) {
            // board
            num = boardList.size();
            objectVectorIceHolder.value = new ObjectIce[num];
            int i = 0;
            for (PmSwitchObjectBean boardObjectBean : boardList) {
                objectVectorIceHolder.value[i] = changePmSwitchObjectToIce(boardObjectBean);
                i++;
            }
        } else if (null != neList && neList.size() > 0) {
            // ne
            num = neList.size();
            objectVectorIceHolder.value = new ObjectIce[num];
            int i = 0;
            for (PmSwitchObjectBean neObjectBean : neList) {
                objectVectorIceHolder.value[i] = changePmSwitchObjectToIce(neObjectBean);
                i++;
            }
        }

        return objectVectorIceHolder;
    }

    /**
     * 将对象集合转换成ice对象
     */
    public static ObjectVectorIceHolder getIceObjectVec(List pmObjects) {
        ObjectVectorIceHolder objectVectorIceHolder = new ObjectVectorIceHolder();
        // The raw list's elements are cast to PmSwitchObjectBean, so any other element type throws
        // ClassCastException; the index advances in the loop header to stay in step with the array
        // sized to the list.
        objectVectorIceHolder.value = new ObjectIce[pmObjects.size()];

        int i = 0;
        for (Iterator it = pmObjects.iterator(); it.hasNext(); i++) {
            PmSwitchObjectBean bean = ((PmSwitchObjectBean) it.next());
            objectVectorIceHolder.value[i] = changePmSwitchObjectToIce(bean);
        }
        return objectVectorIceHolder;
    }

    public static ObjectIce changePmSwitchObjectToIce(PmSwitchObjectBean pmSwitchObjectBean) {
        ObjectIce objectIce = new ObjectIce();
        // The enum crosses by name, so OBJECT_TYPE must have a constant with the same name or
        // valueOf throws IllegalArgumentException; the object name is not carried to the ICE side.
        objectIce.eObjectType = OBJECT_TYPE.valueOf(pmSwitchObjectBean.geteObjectType().name());
        objectIce.iNeID = pmSwitchObjectBean.getiNeID();
        objectIce.iObjectId = pmSwitchObjectBean.getiObjectId();
        objectIce.iOnuNo = pmSwitchObjectBean.getiOnuNo();
        objectIce.iPonNo = pmSwitchObjectBean.getiPonNo();
        objectIce.iShelfID = pmSwitchObjectBean.getiShelfID();
        objectIce.iSlotNo = pmSwitchObjectBean.getiSlotNo();
        return objectIce;
    }

    public static PmSwitchObjectBean changeIceToPmSwitchObject(ObjectIce objectIce) {
        PmSwitchObjectBean pmSwitchObjectBean = new PmSwitchObjectBean();

        // The same name-based enum mapping runs in reverse here, so PmSwitchObjectType must have a
        // constant with the same name.
        pmSwitchObjectBean.seteObjectType(PmSwitchObjectType.valueOf(objectIce.eObjectType.name()));
        pmSwitchObjectBean.setiNeID(objectIce.iNeID);
        pmSwitchObjectBean.setiObjectId(objectIce.iObjectId);
        pmSwitchObjectBean.setiOnuNo(objectIce.iOnuNo);
        pmSwitchObjectBean.setiPonNo(objectIce.iPonNo);
        pmSwitchObjectBean.setiShelfID(objectIce.iShelfID);
        pmSwitchObjectBean.setiSlotNo(objectIce.iSlotNo);

        return pmSwitchObjectBean;
    }

    public static List<PmSwitchObjectBean> changeObjectVectorIceHolderToPmSwitchObjects(ObjectVectorIceHolder objectVectorIceHolder) {
        List<PmSwitchObjectBean> pmSwitchObjectBeanList = new ArrayList<>();
        // Output order follows the ICE array.
        for (ObjectIce objectIce : objectVectorIceHolder.value) {
            pmSwitchObjectBeanList.add(changeIceToPmSwitchObject(objectIce));
        }
        return pmSwitchObjectBeanList;
    }

    public static PmSwitchObjectBean changeIceToPmSwitch(RpcPmSwitchConfigResultIce rpcPmSwitchConfigResultIce) {
        PmSwitchObjectBean pmSwitchObjectBean = new PmSwitchObjectBean();

        // Works like changeIceToPmSwitchObject but also copies the object name, which the plain
        // ObjectIce lacks.
        pmSwitchObjectBean.seteObjectType(PmSwitchObjectType.valueOf(rpcPmSwitchConfigResultIce.eObjectType.name()));
        pmSwitchObjectBean.setiNeID(rpcPmSwitchConfigResultIce.iNeID);
        pmSwitchObjectBean.setiObjectId(rpcPmSwitchConfigResultIce.iObjectId);
        pmSwitchObjectBean.setiObjectName(rpcPmSwitchConfigResultIce.strObjectName);
        pmSwitchObjectBean.setiOnuNo(rpcPmSwitchConfigResultIce.iOnuNo);
        pmSwitchObjectBean.setiPonNo(rpcPmSwitchConfigResultIce.iPonNo);
        pmSwitchObjectBean.setiShelfID(rpcPmSwitchConfigResultIce.iShelfID);
        pmSwitchObjectBean.setiSlotNo(rpcPmSwitchConfigResultIce.iSlotNo);

        return pmSwitchObjectBean;
    }

    public static CfgCmdErrorInfoBean changeIceToCfgCmdErrorInfo(int neId, CfgCmdErrorInfoIce cfgCmdErrorInfoIce) {
        CfgCmdErrorInfoBean cfgCmdErrorInfoBean = new CfgCmdErrorInfoBean();
        cfgCmdErrorInfoBean.setStrCmdName(cfgCmdErrorInfoIce.strCmdName);

        ConfigErrorMessage configErrorMessage = new ConfigErrorMessage();
        BusinessBean businessBean = new BusinessBean();
        businessBean.setNeID(neId);
        // Unlike PmProfileAdapter.cfgCmdErrInfoIceToBean, this attaches the value returned by
        // parseErrorMessage rather than the local message object passed in.
        cfgCmdErrorInfoBean.setConfigErrorMessage(
                ErrorCodeAdapter.parseErrorMessage(configErrorMessage, cfgCmdErrorInfoIce.stMsgErrorIce, businessBean));

        return cfgCmdErrorInfoBean;
    }

    public static PmSwitchConfigInfoBean changeIceToPmSwitchConfigInfo(PmSwitchConfigInfoIce pmSwitchConfigInfoIce) {
        PmSwitchConfigInfoBean pmSwitchConfigInfoBean = new PmSwitchConfigInfoBean();
        // The ICE optic-parameter field corresponds to the bean's light-parameter field; the other
        // four fields keep matching names, and changePmSwitchConfigInfoToIce maps them back the
        // same way.
        pmSwitchConfigInfoBean.setiSwitchCpuUse(pmSwitchConfigInfoIce.iSwitchCpuUse);
        pmSwitchConfigInfoBean.setiSwitchEnvironment(pmSwitchConfigInfoIce.iSwitchEnvironment);
        pmSwitchConfigInfoBean.setiSwitchLightParam(pmSwitchConfigInfoIce.iSwitchOpticParam);
        pmSwitchConfigInfoBean.setiSwitchPmResstat(pmSwitchConfigInfoIce.iSwitchPmResstat);
        pmSwitchConfigInfoBean.setiVoipStatistic(pmSwitchConfigInfoIce.iVoipStatistic);
        return pmSwitchConfigInfoBean;
    }

    public static PmSwitchConfigInfoIce changePmSwitchConfigInfoToIce(PmSwitchConfigInfoBean pmSwitchConfigInfoBean) {
        PmSwitchConfigInfoIce pmSwitchConfigInfoIce = new PmSwitchConfigInfoIce();
        pmSwitchConfigInfoIce.iSwitchCpuUse = pmSwitchConfigInfoBean.getiSwitchCpuUse();
        pmSwitchConfigInfoIce.iSwitchEnvironment = pmSwitchConfigInfoBean.getiSwitchEnvironment();
        pmSwitchConfigInfoIce.iSwitchOpticParam = pmSwitchConfigInfoBean.getiSwitchLightParam();
        pmSwitchConfigInfoIce.iSwitchPmResstat = pmSwitchConfigInfoBean.getiSwitchPmResstat();
        pmSwitchConfigInfoIce.iVoipStatistic = pmSwitchConfigInfoBean.getiVoipStatistic();
        return pmSwitchConfigInfoIce;
    }

    public static HashMap<Integer, PmSwitchObjectBean> getPmSwitchConfig(RpcPmSwitchConfigResultIce[] rpcPmSwitchConfigResultIces) {
        HashMap<Integer, PmSwitchObjectBean> map = new HashMap<>();
        // Each result is decoded into an object bean that holds its config, and that config holds
        // the error info decoded against the result's NE id.
        for (RpcPmSwitchConfigResultIce rpcPmSwitchConfigResultIce : rpcPmSwitchConfigResultIces) {
            PmSwitchObjectBean pmSwitchObjectBean = changeIceToPmSwitch(rpcPmSwitchConfigResultIce);
            PmSwitchConfigInfoBean pmSwitchConfigInfoBean = changeIceToPmSwitchConfigInfo(rpcPmSwitchConfigResultIce.stPmSwitchConfigInfoIce);
            CfgCmdErrorInfoBean cfgCmdErrorInfoBean = changeIceToCfgCmdErrorInfo(rpcPmSwitchConfigResultIce.iNeID, rpcPmSwitchConfigResultIce.stCfgCmdErrorInfoIce);
            pmSwitchConfigInfoBean.setCfgCmdErrorInfoBean(cfgCmdErrorInfoBean);
            pmSwitchObjectBean.setPmSwitchConfigInfoBean(pmSwitchConfigInfoBean);
            // Results are keyed by object id alone, so two results with the same object id, even
            // on different NEs, leave only the later one in the map.
            map.put(pmSwitchObjectBean.getiObjectId(), pmSwitchObjectBean);
        }
        return map;
    }

    public static MapNeToAllPmSwitchCfgIceHolder getPmSwitchConfigIce(
        Map<Integer, List<PmSwitchObjectBean>> pmObjectConfigs) {
        MapNeToAllPmSwitchCfgIceHolder mapNeToAllPmSwitchCfgIceHolder = new MapNeToAllPmSwitchCfgIceHolder();
        mapNeToAllPmSwitchCfgIceHolder.value = new HashMap<>();
        // The outer map's keys are ignored and beans are regrouped by their own NE id. E.g. beans
        // on NE 5, 5 and 7 give {5: two entries, 7: one entry}, each entry mapping the ICE object
        // to its ICE config.
        for (Iterator iteratorNe = pmObjectConfigs.values().iterator(); iteratorNe.hasNext(); ) {
            List<PmSwitchObjectBean> objectList = (List<PmSwitchObjectBean>) iteratorNe.next();
            for (PmSwitchObjectBean bean : objectList) {
                ObjectIce objectIce = changePmSwitchObjectToIce(bean);
                // Each bean must carry a PmSwitchConfigInfoBean, since its fields are read without
                // a null check.
                PmSwitchConfigInfoIce pmSwitchConfigInfoIce = changePmSwitchConfigInfoToIce(
                    bean.getPmSwitchConfigInfoBean());
                // The inner map is created the first time an NE id appears and is then reused by
                // later beans of that NE.
                if (!mapNeToAllPmSwitchCfgIceHolder.value.containsKey(bean.getiNeID())) {
                    mapNeToAllPmSwitchCfgIceHolder.value.put(bean.getiNeID(), new HashMap());
                }
                Map<ObjectIce, PmSwitchConfigInfoIce> map = mapNeToAllPmSwitchCfgIceHolder.value.get(bean.getiNeID());
                map.put(objectIce, pmSwitchConfigInfoIce);
                mapNeToAllPmSwitchCfgIceHolder.value.put(bean.getiNeID(), map);
            }
        }
        return mapNeToAllPmSwitchCfgIceHolder;
    }

    public static List<PmSwitchObjectBean> getPmSwitchConfigObjects(
        Map<Integer, List<PmSwitchObjectBean>> pmObjectConfigs) {
        // Flattens every list into one list, following the map's value iteration order; the keys
        // are not used.
        List objects = new ArrayList();
        for (Iterator iteratorNe = pmObjectConfigs.values().iterator(); iteratorNe.hasNext(); ) {
            List<PmSwitchObjectBean> objectList = (List<PmSwitchObjectBean>) iteratorNe.next();
            for (PmSwitchObjectBean bean : objectList) {
                objects.add(bean);
            }
        }
        return objects;
    }
}
