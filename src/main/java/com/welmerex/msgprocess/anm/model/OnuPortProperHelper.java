/*
 * Exchanges per-port user properties of one network element with the "unmglobalservice" service
 * through one shared RpcTransHelper, supporting save, bulk query, single-port query and delete.
 * Each public method builds an OperationInfoIce from a ClientInfoFactory code and converts its
 * input with a private converter. It then calls the named remote method with an input holder and,
 * for queries, an output holder, and maps the returned ErrorCodeIce to an ErrorCode. Query results
 * are converted back to UserPropertyBean objects only after a successful error code, and are
 * appended to a caller-supplied list.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.Logger;
import com.welmerex.interfaces.anm.onu.IOnuPortProperHelper;
import com.welmerex.interfaces.anm.onu.UserPropertyBean;
import com.welmerex.interfaces.anm.onu.UserPropertyPortBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.ObjectPortQueryParamIce;
import unmapi.globalservice.ObjectPortQueryParamSeqIceHolder;
import unmapi.globalservice.UserPortPropertyIce;
import unmapi.globalservice.UserPortPropertySeqIceHolder;

public class OnuPortProperHelper implements IOnuPortProperHelper{
    private Logger logger = Logger.getLogger(OnuPortProperHelper.class);
    /**
     * One instance serves every remote call made by this object, so all four public methods share
     * it.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);

    /**
     * Sends every bean as a port property stamped with neId. No output holder is passed, unlike
     * the query calls, so the reply is only the error code.
     */
    public ErrorCode savePortData(int neId, List<UserPropertyBean> beans) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(820106));
        UserPortPropertySeqIceHolder inHolder = changeBeanToIce(neId, beans);
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
            "SaveUserPortPropertySeqIce", operationInfoIce, inHolder,
            0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // Only the save path copies the service's message text onto the returned ErrorCode; the
        // other methods return whatever getErrorCodeFromIce produced.
        errorCode.setMsg(errorCodeIce.strErrorMsg);
        return errorCode;
    }

    /**
     * selectedObjects is turned into query parameters by changeBeanToQueryIce and must hold both
     * keys 0 and 1. Results are appended to resultList without clearing it, and on failure the
     * list is left untouched.
     */
    public ErrorCode queryPortData(NEBean neBean,
                                            Map<Integer, Map<Integer, Map<Integer, UserPropertyBean>>> selectedObjects,
                                            List<UserPropertyBean> resultList) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(820105));
        ObjectPortQueryParamSeqIceHolder inHolder = changeBeanToQueryIce(neBean, selectedObjects);
        UserPortPropertySeqIceHolder outHolder = new UserPortPropertySeqIceHolder();
        // outHolder sits in the slot after the 0, where savePortData and deleteData pass padding
        // instead.
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
            "GetUserPortPropertySeqIce", operationInfoIce, inHolder, 0,
            outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if(ErrorCodeUtil.isSuccess(errorCode)) {
            resultList.addAll(changeIceToBeans(outHolder));
        }
        return errorCode;
    }

    /**
     * Builds a single query parameter directly instead of going through changeBeanToQueryIce, so
     * portNo is sent exactly as given, including -1.
     */
    public ErrorCode querySinglePortData(int neId, int objID, int portNo, boolean isOnt,List<UserPropertyBean> beans) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(820105));
        ObjectPortQueryParamSeqIceHolder inHolder = new ObjectPortQueryParamSeqIceHolder();
        ObjectPortQueryParamIce param = new ObjectPortQueryParamIce();
        param.iNeId = neId;
        param.iObjectId = objID;
        param.iPortNo = portNo;
        param.m_bIsOnu = isOnt;
        inHolder.value = new ObjectPortQueryParamIce[]{param};
        UserPortPropertySeqIceHolder outHolder = new UserPortPropertySeqIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
            "GetUserPortPropertySeqIce", operationInfoIce, inHolder, 0,
            outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // Only the first returned entry is added to beans; an empty reply or a failed call leaves
        // beans unchanged while the error code is still returned.
        if(ErrorCodeUtil.isSuccess(errorCode) && changeIceToBeans(outHolder).size()>0) {
            beans.add(changeIceToBeans(outHolder).get(0));
        }
        return errorCode;
    }

    /**
     * Uses the same conversion as savePortData, so each bean must carry a port bean with its
     * object ID and port number. The service's message is not copied onto the result here.
     */
    public ErrorCode deleteData(int neId, List<UserPropertyBean> beans) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(820107));
        UserPortPropertySeqIceHolder inHolder = changeBeanToIce(neId, beans);
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
            "DeleteUserPortPropertySeqIce", operationInfoIce, inHolder,
            0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    /**
     * Builds the port query parameters. Key 0 of selectedObjects holds the boards, key 1 the ONTs.
     * An object without selected ports is queried with port number -1.
     *
     * @param neBean the ne the queried objects belong to
     * @param selectedObjects [0|1, [objectId, [portNo, UserPropertyBean]]]
     */
    private ObjectPortQueryParamSeqIceHolder changeBeanToQueryIce(NEBean neBean, Map<Integer, Map<Integer, Map<Integer, UserPropertyBean>>> selectedObjects) {
        ObjectPortQueryParamSeqIceHolder inHolder = new ObjectPortQueryParamSeqIceHolder();
        // Both maps are read without a null check; if key 0 or key 1 is absent, the entrySet call
        // below throws a NullPointerException.
        Map<Integer, Map<Integer, UserPropertyBean>> boardMap = selectedObjects.get(0);
        Map<Integer, Map<Integer, UserPropertyBean>> ontMap = selectedObjects.get(1);
        List<ObjectPortQueryParamIce> objectPortQueryParamIces = new ArrayList<ObjectPortQueryParamIce>();
        int neId = neBean.getObjId();
        // Boards are added before ONTs, each in its map's iteration order. Example: board 5 with
        // ports {1, 2} and ONT 9 with no ports give (5, 1, false), (5, 2, false), (9, -1, true).
        for (Map.Entry<Integer, Map<Integer, UserPropertyBean>> entry : boardMap.entrySet()) {
            // An empty port map means the whole object is queried, marked by port number -1; the
            // beans stored in a non-empty port map are ignored, and only their keys are used.
            if(entry.getValue().isEmpty()) {
                ObjectPortQueryParamIce param = new ObjectPortQueryParamIce();
                param.iNeId = neId;
                param.iObjectId = entry.getKey();
                param.iPortNo = -1;
                param.m_bIsOnu = false;
                objectPortQueryParamIces.add(param);
            }else {
                Map<Integer, UserPropertyBean> portMap = entry.getValue();
                for (Map.Entry<Integer, UserPropertyBean> portEntry : portMap.entrySet()) {
                    ObjectPortQueryParamIce param = new ObjectPortQueryParamIce();
                    param.iNeId = neId;
                    param.iObjectId = entry.getKey();
                    param.iPortNo = portEntry.getKey();
                    param.m_bIsOnu = false;
                    objectPortQueryParamIces.add(param);
                }
            }
        }
        // Same expansion as the board loop, except that m_bIsOnu is true so the service treats
        // these object IDs as ONTs.
        for(Map.Entry<Integer, Map<Integer, UserPropertyBean>> entry : ontMap.entrySet()) {
            if(entry.getValue().isEmpty()) {
                ObjectPortQueryParamIce param = new ObjectPortQueryParamIce();
                param.iNeId = neId;
                param.iObjectId = entry.getKey();
                param.iPortNo = -1;
                param.m_bIsOnu = true;
                objectPortQueryParamIces.add(param);
            }else {
                Map<Integer, UserPropertyBean> portMap = entry.getValue();
                for (Map.Entry<Integer, UserPropertyBean> portEntry : portMap.entrySet()) {
                    ObjectPortQueryParamIce param = new ObjectPortQueryParamIce();
                    param.iNeId = neId;
                    param.iObjectId = entry.getKey();
                    param.iPortNo = portEntry.getKey();
                    param.m_bIsOnu = true;
                    objectPortQueryParamIces.add(param);
                }
            }
        }
        // With no selected objects, the holder gets an empty array rather than null.
        inHolder.value = objectPortQueryParamIces.toArray(new ObjectPortQueryParamIce[objectPortQueryParamIces.size()]);
        return inHolder;
    }

    /**
     * neId overrides any element the beans might otherwise describe, so every entry in one call
     * belongs to the same element. An empty list yields an empty array, which is still sent to the
     * service.
     */
    private UserPortPropertySeqIceHolder changeBeanToIce(int neId, List<UserPropertyBean> beans) {
        UserPortPropertySeqIceHolder inHolder = new UserPortPropertySeqIceHolder();
        List<UserPortPropertyIce> userPortPropertyIces = new ArrayList<UserPortPropertyIce>();
        for (UserPropertyBean bean : beans) {
            UserPortPropertyIce ice = new UserPortPropertyIce();
            ice.iNeId = neId;
            // The object ID is narrowed with an int cast to fit the Ice field.
            ice.iObjectId = (int) bean.getPortBean().getObjID();
            ice.iPortNo = bean.getPortBean().getPortNo();
            ice.m_strUniqueId = bean.getUniqueId();
            ice.m_strIdentifier = bean.getPortIdentifier();
            // The bean's transaction ID travels in the BusinessCommentaires field;
            // changeIceToBeans reads it back from the same field.
            ice.BusinessCommentaires = bean.getTransactionID();
            ice.UpdateTime = bean.getUpdateTime();
            ice.m_bIsOnu = bean.isIsOnt();
            userPortPropertyIces.add(ice);
        }
        inHolder.value = userPortPropertyIces.toArray(new UserPortPropertyIce[userPortPropertyIces.size()]);
        return inHolder;
    }

    /**
     * Builds one UserPropertyBean with a nested UserPropertyPortBean for each returned entry,
     * keeping the service's order.
     */
    private List<UserPropertyBean> changeIceToBeans(UserPortPropertySeqIceHolder outHolder) {
        List<UserPropertyBean> beans = Lists.newArrayList();
        UserPortPropertyIce[] ports = outHolder.value;
        // This throws a NullPointerException if the call left outHolder.value unset. queryPortData
        // and querySinglePortData only convert the result after a successful error code.
        for(UserPortPropertyIce port : ports) {
            UserPropertyBean propertyBean = new UserPropertyBean();
            UserPropertyPortBean portBean = new UserPropertyPortBean();
            portBean.setObjID(port.iObjectId);
            // The slot number is copied unconditionally, while the PON and ONU numbers below use
            // -1 to mean absent.
            portBean.setSlotNO(port.m_iSoltNo);
            // When the service sends -1, the setter is skipped and the port bean keeps its own
            // default. Example: m_iPonNo -1 and m_iOnuNO 3 set only the ONU number.
            if(port.m_iPonNo!=-1) {
                portBean.setPonNO(port.m_iPonNo);
            }
            if(port.m_iOnuNO!=-1) {
                portBean.setOnuNo(port.m_iOnuNO);
            }
            portBean.setPortNo(port.iPortNo);
            portBean.setPortType(port.m_strType);
            // The business port number goes into the type port number, separate from the plain
            // port number set just above.
            portBean.setTypePortNO(port.m_iBusinessPort);
            portBean.setObjInfo(port.m_strObjectInfo);
            propertyBean.setPortBean(portBean);
            propertyBean.setUniqueId(port.m_strUniqueId);
            propertyBean.setPortIdentifier(port.m_strIdentifier);
            propertyBean.setTransactionID(port.BusinessCommentaires);
            propertyBean.setUpdateTime(port.UpdateTime);
            // The ONT flag comes from each returned entry, not from the request, so mixed board
            // and ONT results keep their own flags.
            propertyBean.setIsOnt(port.m_bIsOnu);
            beans.add(propertyBean);
        }
        return beans;
    }
}
