/*
 * Moves RMS enable and registration enable settings between caller-side beans (OltRmsBean,
 * OltRegBean) and remote services through one shared RpcTransHelper. Each public method first
 * builds an operator record tagged with its own operation ID, then fills input holders, makes one
 * helper.call, and copies the returned lCode and iType into a fresh ErrorCode. Read paths append
 * beans to caller-supplied lists, and write paths build command arrays from them. Both look up
 * each NE through the ICmModel found by Lookup and branch on its type, with type 115 and the types
 * in arrayCID laid out differently. When getMyErrorCode reports failure codes 1 to 4, per-NE
 * failures in the returned map are handed to ErrorCodeAdapter with the failing NE ID set on the
 * shared BusinessBean.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.ICmModel;
import com.welmerex.interfaces.anm.bizextra.OltRegBean;
import com.welmerex.interfaces.anm.bizextra.OltRmsBean;
import com.welmerex.interfaces.anm.cm.IOltRegManageHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.BeanAdaptException;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.oltonutonet.RPC_NE_RMS_STATE_CMD;
import unmapi.oltonutonet.RPC_NE_RMS_STATE_CMD_VECTORHolder;
import unmapi.oltonutonet.RPC_OLTONU_ERROR;
import unmapi.oltonutonet.RPC_OLT_STATE;
import unmapi.oltonutonet.RPC_READ_RMS_REG_STATE_VECTORHolder;
import unmapi.oltonutonet.RPC_REG_NE_OLT_ONU_CMD;
import unmapi.oltonutonet.RPC_REG_NE_OLT_ONU_CMD_VECTORHolder;
import unmapi.oltonutonet.RPC_REG_ONU_CMD;
import unmapi.oltonutonet.RPC_RMS_STATE_NODE;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.MsgResultIce;

/**
 * The only instance fields are the helper and the type list, so every call on one instance goes
 * through the same RpcTransHelper and no call leaves state behind for the next.
 */
public class OltRegManageHelper implements IOltRegManageHelper {

    /**
     * One transport reused by every remote call in this class; each method passes its own service
     * name and command name on each call.
     */
    private final RpcTransHelper helper = new RpcTransHelper(true, 300);
    /**
     * 查询rms使能状态配置id
     */
    private static final int QUERY_RMS_ENABLE_STATE = 65830;
    /**
     * 查询注册使能状态配置id
     */
    private static final int QUERY_REG_ENABLE_STATE = 65831;
    /**
     * Operation ID sent with the operator record by readDatabase.
     */
    private static final int READ_DATABASE = 65832;
    /**
     * Operation ID sent with the operator record by saveDatabase.
     */
    private static final int WRITE_DATABASE = 65833;
    /**
     * 发送rms使能状态配置id
     */
    private static final int SEND_RMS_ENABLE_STATE = 65834;
    /**
     * 发送注册使能状态配置id
     */
    private static final int SEND_REG_ENABLE_STATE = 65835;
    /**
     * rms配置中，若网元是这些类型，则需要下发每个槽位的rms status，否则不需要
     */
    private final List<Integer> arrayCID = Arrays.asList(
            113, 220, 119, 244, 253, 503, 504, 505, 500, 502, 501);

    /**
     * Asks ReadRmsStateCmd on "unmglobalservice" for the RMS state of the given NEs and appends
     * one OltRmsBean per returned record whose NE lookup succeeds; oltRmsBeans is not cleared
     * first. Type 115 NEs take their state from iRmsFlag, others from sOltState.iState, and
     * arrayCID types also get one CardRmsInfo per slot node. Example: three records returned with
     * one NE lookup failing yields two new beans.
     */
    @Override
    public ErrorCode queryRMSEnableState(List<Integer> listNeId, ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans,
            ConfigErrorMessage errorMessage, BusinessBean business) {
        ErrorCode errorCode = new ErrorCode();

        int[] sysIds = ArrayUtils.toPrimitive(listNeId);
        // 设置操作用户信息
        OperatorInforIceHolder operatorInfor = getOperatorInfo(clientInfoBean, QUERY_RMS_ENABLE_STATE);

        RPC_READ_RMS_REG_STATE_VECTORHolder inHolder = new RPC_READ_RMS_REG_STATE_VECTORHolder(sysIds);
        RPC_NE_RMS_STATE_CMD_VECTORHolder outHolder = new RPC_NE_RMS_STATE_CMD_VECTORHolder();
        ClientMsgRspDataIceHolder outHolderErr = new ClientMsgRspDataIceHolder();
        // The reply vector arrives in outHolder and the per-NE error map in outHolderErr; neither
        // is read until the code and type below are copied, because those decide which one is
        // parsed.
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice",
                "", "ReadRmsStateCmd", operatorInfor, inHolder.value, 0, outHolder, outHolderErr, IIntPaddingHolder.VALUE);
        // 重置错误码
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);
        // 得到查询的rms数据组织结构
        if (isSuccess(errorCode)) {
            RPC_NE_RMS_STATE_CMD[] rmsStates = outHolder.value;
            for (RPC_NE_RMS_STATE_CMD rmsState : rmsStates) {
                OltRmsBean oltRmsBean = new OltRmsBean();
                oltRmsBean.setiNeId(rmsState.sOltState.iNeId);

                // getNEBean returns null when the NE lookup throws, and such records are dropped
                // rather than added with default state.
                NEBean neBean = getNEBean(rmsState.sOltState.iNeId, clientInfoBean);

                if (neBean != null) {
                    // The NE type decides which reply field holds the state, so the same record is
                    // read differently for type 115 and for every other type.
                    if (115 == neBean.getNeType().intValue()) {    // 判断网元类型
                        oltRmsBean.setiState(rmsState.iRmsFlag);
                    }
                    else {
                        oltRmsBean.setiState(rmsState.sOltState.iState);

                        // arrayCID holds Integer values and contains compares with equals, so the
                        // boxed NE type matches by value.
                        if (arrayCID.contains(neBean.getNeType())) {
                            for (RPC_RMS_STATE_NODE rmsSlotState : rmsState.arRmsStateNodeVec) {
                                oltRmsBean.getListCardRms().add(new OltRmsBean.CardRmsInfo(rmsSlotState.iSlotNo, rmsSlotState.iLineCardRmsState));
                            }
                        }
                    }

                    oltRmsBeans.add(oltRmsBean);
                }
            }
        }

        // Per-NE details are read only for codes 1 to 4 from getMyErrorCode; on overall success or
        // any other failure the error map is not touched.
        if (isGetErrorInfo(errorCode)) {
            ClientMsgRspDataIce dataIce = outHolderErr.value;
            Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
            for (Map.Entry<Integer, MsgResultIce> entry : map.entrySet()) {
                // 获取map中value值
                MsgResultIce resultIce = entry.getValue();
                // Entries whose result is null or whose iErrCode equals the OLTONU_SUCCESS ordinal
                // are skipped, so only failed NEs produce messages.
                if (resultIce != null && resultIce.iErrCode != RPC_OLTONU_ERROR.OLTONU_SUCCESS.ordinal()) {
                    // The NE ID is set on the shared BusinessBean before parsing so the message is
                    // tied to this entry's NE; after the loop the bean keeps the last failing NE
                    // ID.
                    business.setNeID(entry.getKey());
                    ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError, resultIce.iErrCode, business);
                }
            }

        }
        return errorCode;
    }

    /**
     * Builds one RPC_NE_RMS_STATE_CMD per bean in list order and sends them all in a single
     * EnableRmsStateCmd call. Type 115 NEs carry the state in iRmsFlag; others carry it in
     * sOltState.iState, and arrayCID types add iMagic and one node per CardRmsInfo. A bean whose
     * NE lookup fails is still sent, with only its NE ID set. Apart from the error map, no reply
     * data is read.
     */
    @Override
    public ErrorCode sendRMSEnableState(ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans,
            ConfigErrorMessage errorMessage, BusinessBean business) {
        ErrorCode errorCode = new ErrorCode();
        // 设置操作用户信息
        OperatorInforIceHolder operatorInfor = getOperatorInfo(clientInfoBean, SEND_RMS_ENABLE_STATE);

        RPC_NE_RMS_STATE_CMD_VECTORHolder inHolder = new RPC_NE_RMS_STATE_CMD_VECTORHolder();
        ClientMsgRspDataIceHolder outHolderErr = new ClientMsgRspDataIceHolder();
        // The array is sized to the bean count and filled by index i, so each bean takes exactly
        // one slot, in list order.
        inHolder.value = new RPC_NE_RMS_STATE_CMD[oltRmsBeans.size()];

        int i = 0;
        for (OltRmsBean oltRmsBean : oltRmsBeans) {
            RPC_NE_RMS_STATE_CMD neRmsState = new RPC_NE_RMS_STATE_CMD();
            NEBean neBean = getNEBean(oltRmsBean.getiNeId(), clientInfoBean);
            // sOltState is created for every bean before the type check, so even an NE whose
            // lookup failed carries its ID.
            neRmsState.sOltState = new RPC_OLT_STATE();
            neRmsState.sOltState.iNeId = oltRmsBean.getiNeId();

            if (neBean != null) {
                if (neBean.getNeType().intValue() == 115) {
                    neRmsState.iRmsFlag = oltRmsBean.getiState();
                }
                else {
                    neRmsState.sOltState.iState = oltRmsBean.getiState();

                    if (arrayCID.contains(neBean.getNeType())) {
                        neRmsState.iMagic = oltRmsBean.getiMagic();
                        // Sized from the card list, and j walks the same list, so each slot node
                        // lines up with one CardRmsInfo in order.
                        neRmsState.arRmsStateNodeVec = new RPC_RMS_STATE_NODE[oltRmsBean.getListCardRms().size()];

                        int j = 0;
                        for (OltRmsBean.CardRmsInfo cardRmsInfo : oltRmsBean.getListCardRms()) {
                            RPC_RMS_STATE_NODE rmsCardState = new RPC_RMS_STATE_NODE();
                            rmsCardState.iSlotNo = cardRmsInfo.getiSlotNo();
                            rmsCardState.iLineCardRmsState = cardRmsInfo.getiSlotState();
                            neRmsState.arRmsStateNodeVec[j] = rmsCardState;
                            j++;
                        }
                    }
                }
            }
            // Stored whether or not the NE lookup succeeded, so the sent array always has as many
            // entries as oltRmsBeans.
            inHolder.value[i] = neRmsState;
            i++;
        }

        // Unlike the read call, only an error holder is passed out; this command returns no state
        // data.
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice",
                "", "EnableRmsStateCmd", operatorInfor, inHolder.value, 0, outHolderErr, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // 重置错误码
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);

        if (isGetErrorInfo(errorCode)) {
            ClientMsgRspDataIce dataIce = outHolderErr.value;
            Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
            for (Map.Entry<Integer, MsgResultIce> entry : map.entrySet()) {
                MsgResultIce resultIce = entry.getValue();
                if (resultIce != null && resultIce.iErrCode != RPC_OLTONU_ERROR.OLTONU_SUCCESS.ordinal()) {
                    business.setNeID(entry.getKey());
                    ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError, resultIce.iErrCode, business);
                }
            }
        }
        return errorCode;
    }

    /**
     * Reads registration enable state with ReadRegStateCmd and appends one OltRegBean per record
     * whose NE lookup succeeds. Type 115 NEs get one OnuRegInfo per ONU slot command and keep the
     * bean's default state; other types get their state from iAction and no slot list. On failure
     * codes 1 to 4 it also edits the caller's listNeId, which no other method here does.
     */
    @Override
    public ErrorCode queryRegEnableState(List<Integer> listNeId, ClientInfoBean clientInfoBean, List<OltRegBean> oltRegBeans,
            ConfigErrorMessage errorMessage, BusinessBean business) {
        ErrorCode errorCode = new ErrorCode();
        int[] sysIds = ArrayUtils.toPrimitive(listNeId);
        // 设置操作用户信息
        OperatorInforIceHolder operatorInfor = getOperatorInfo(clientInfoBean, QUERY_REG_ENABLE_STATE);

        RPC_READ_RMS_REG_STATE_VECTORHolder inHolder = new RPC_READ_RMS_REG_STATE_VECTORHolder(sysIds);
        RPC_REG_NE_OLT_ONU_CMD_VECTORHolder outHolder = new RPC_REG_NE_OLT_ONU_CMD_VECTORHolder();
        ClientMsgRspDataIceHolder outHolderErr = new ClientMsgRspDataIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice",
                "", "ReadRegStateCmd", operatorInfor, inHolder.value, 0, outHolder, outHolderErr, IIntPaddingHolder.VALUE);
        // 重置错误码
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);
        // 得到查询的注册数据组织结构
        if (isSuccess(errorCode)) {
            RPC_REG_NE_OLT_ONU_CMD[] regStates = outHolder.value;
            for (RPC_REG_NE_OLT_ONU_CMD regState : regStates) {
                OltRegBean oltRegBean = new OltRegBean();
                oltRegBean.setiNeId(regState.iNeId);

                NEBean neBean = getNEBean(regState.iNeId, clientInfoBean);

                if (neBean != null) {
                    if (115 == neBean.getNeType().intValue()) {    // 判断网元类型
                        // Each ONU slot command becomes one OnuRegInfo carrying slot number, slot
                        // type and status, in reply order.
                        for (RPC_REG_ONU_CMD regSlotState : regState.arRegOnuCmdVec) {
                            oltRegBean.getListOnuReg().add(new OltRegBean.OnuRegInfo(
                                    regSlotState.iOnuSlotNo, regSlotState.iOnuSlotType,
                                    regSlotState.iStatus));
                        }
                    }
                    else {
                        // For types other than 115 the whole NE has one action value and no
                        // per-slot entries.
                        oltRegBean.setiState(regState.iAction);
                    }

                    oltRegBeans.add(oltRegBean);
                }
            }
        }
        // 判断查询返回的结果
        if (isGetErrorInfo(errorCode)) {
            ClientMsgRspDataIce dataIce = outHolderErr.value;
            Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
            for (Map.Entry<Integer, MsgResultIce> entry : map.entrySet()) {
                // 获取map中value值
                MsgResultIce resultIce = entry.getValue();
                if (resultIce != null && resultIce.iErrCode != RPC_OLTONU_ERROR.OLTONU_SUCCESS.ordinal()) {
                    business.setNeID(entry.getKey()); // 存储出错的网元ID
                    ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError, resultIce.iErrCode, business);
                }
                else {
                    // Removes NEs that succeeded from the caller's listNeId, so afterwards it
                    // holds the failing NEs plus any NE with no map entry. Because entry.getKey()
                    // is an Integer, List.remove(Object) removes by value, not by index: key 7
                    // removes the element 7, not the eighth element. A fixed-size list such as one
                    // from Arrays.asList throws UnsupportedOperationException here.
                    listNeId.remove(entry.getKey()); // 删除正确网元号
                }
            }

        }
        return errorCode;
    }

    /**
     * Sends registration settings in one EnableRegStateCmd call, one command per bean in list
     * order. Every command carries the NE ID and iAction taken from the bean's state for every NE
     * type, and only type 115 NEs also carry the per-slot ONU list. Beans whose NE lookup fails
     * are sent with just those two fields.
     */
    @Override
    public ErrorCode sendRegEnableState(ClientInfoBean clientInfoBean, List<OltRegBean> oltRegBeans,
            ConfigErrorMessage errorMessage, BusinessBean business) {
        ErrorCode errorCode = new ErrorCode();

        // 设置操作用户信息
        OperatorInforIceHolder operatorInfor = getOperatorInfo(clientInfoBean, SEND_REG_ENABLE_STATE);
        RPC_REG_NE_OLT_ONU_CMD_VECTORHolder inHolder = new RPC_REG_NE_OLT_ONU_CMD_VECTORHolder();
        ClientMsgRspDataIceHolder outHolderErr = new ClientMsgRspDataIceHolder();
        inHolder.value = new RPC_REG_NE_OLT_ONU_CMD[oltRegBeans.size()];
        int i = 0;
        for (OltRegBean oltRegBean : oltRegBeans) {
            RPC_REG_NE_OLT_ONU_CMD neRegState = new RPC_REG_NE_OLT_ONU_CMD();
            NEBean neBean = getNEBean(oltRegBean.getiNeId(), clientInfoBean);
            neRegState.iNeId = oltRegBean.getiNeId();
            neRegState.iAction = oltRegBean.getiState();

            if (neBean != null) {
                if (neBean.getNeType().intValue() == 115) {
                    // Sized from the ONU list and filled by j in the same order, so each
                    // OnuRegInfo maps to one slot command.
                    neRegState.arRegOnuCmdVec = new RPC_REG_ONU_CMD[oltRegBean.getListOnuReg().size()];

                    int j = 0;
                    for (OltRegBean.OnuRegInfo onuRegInfo : oltRegBean.getListOnuReg()) {
                        RPC_REG_ONU_CMD regCardInfo = new RPC_REG_ONU_CMD();
                        regCardInfo.iOnuSlotNo = onuRegInfo.getiSlotNo();
                        regCardInfo.iOnuSlotType = onuRegInfo.getiSlotType();
                        regCardInfo.iStatus = onuRegInfo.getiSlotState();
                        neRegState.arRegOnuCmdVec[j] = regCardInfo;
                        j++;
                    }
                }
            }

            // Stored for every bean, so the array length always equals oltRegBeans.size().
            inHolder.value[i] = neRegState;
            i++;
        }

        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice",
                "", "EnableRegStateCmd", operatorInfor, inHolder.value, 0, outHolderErr, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // 重置错误码
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);

        // The same filter as the RMS send: only non-null results with a non-success iErrCode are
        // reported, each after its NE ID is set on business.
        if (isGetErrorInfo(errorCode)) {
            ClientMsgRspDataIce dataIce = outHolderErr.value;
            Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
            for (Map.Entry<Integer, MsgResultIce> entry : map.entrySet()) {
                MsgResultIce resultIce = entry.getValue();
                if (resultIce != null && resultIce.iErrCode != RPC_OLTONU_ERROR.OLTONU_SUCCESS.ordinal()) {
                    business.setNeID(entry.getKey());
                    ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError, resultIce.iErrCode, business);
                }
            }
        }

        return errorCode;
    }

    /**
     * Writes both lists in one SaveRmsRegStateCmd call, building the two arrays with the same
     * per-type rules as sendRMSEnableState and sendRegEnableState. Only the code and type come
     * back; no per-NE error map is requested, so a failure gives no per-NE detail.
     */
    @Override
    public ErrorCode saveDatabase(ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans, List<OltRegBean> oltRegBeans) {
        ErrorCode errorCode = new ErrorCode();
        // 设置操作用户信息
        OperatorInforIceHolder operatorInfor = getOperatorInfo(clientInfoBean, WRITE_DATABASE);

        RPC_NE_RMS_STATE_CMD_VECTORHolder inHolderRms = new RPC_NE_RMS_STATE_CMD_VECTORHolder();
        RPC_REG_NE_OLT_ONU_CMD_VECTORHolder inHolderReg = new RPC_REG_NE_OLT_ONU_CMD_VECTORHolder();

        inHolderRms.value = new RPC_NE_RMS_STATE_CMD[oltRmsBeans.size()];

        int i = 0;
        for (OltRmsBean oltRmsBean : oltRmsBeans) {
            RPC_NE_RMS_STATE_CMD neRmsState = new RPC_NE_RMS_STATE_CMD();
            NEBean neBean = getNEBean(oltRmsBean.getiNeId(), clientInfoBean);
            neRmsState.sOltState = new RPC_OLT_STATE();
            neRmsState.sOltState.iNeId = oltRmsBean.getiNeId();

            if (neBean != null) {
                if (neBean.getNeType().intValue() == 115) {
                    neRmsState.iRmsFlag = oltRmsBean.getiState();
                }
                else {
                    neRmsState.sOltState.iState = oltRmsBean.getiState();

                    if (arrayCID.contains(neBean.getNeType())) {
                        neRmsState.iMagic = oltRmsBean.getiMagic();
                        neRmsState.arRmsStateNodeVec = new RPC_RMS_STATE_NODE[oltRmsBean.getListCardRms().size()];

                        int j = 0;
                        for (OltRmsBean.CardRmsInfo cardRmsInfo : oltRmsBean.getListCardRms()) {
                            RPC_RMS_STATE_NODE rmsCardState = new RPC_RMS_STATE_NODE();
                            rmsCardState.iSlotNo = cardRmsInfo.getiSlotNo();
                            rmsCardState.iLineCardRmsState = cardRmsInfo.getiSlotState();
                            neRmsState.arRmsStateNodeVec[j] = rmsCardState;
                            j++;
                        }
                    }
                }
            }

            inHolderRms.value[i] = neRmsState;
            i++;
        }

        // i is reset so the registration array is filled from index 0.
        inHolderReg.value = new RPC_REG_NE_OLT_ONU_CMD[oltRegBeans.size()];
        i = 0;
        for (OltRegBean oltRegBean : oltRegBeans) {
            RPC_REG_NE_OLT_ONU_CMD neRegState = new RPC_REG_NE_OLT_ONU_CMD();
            NEBean neBean = getNEBean(oltRegBean.getiNeId(), clientInfoBean);
            neRegState.iNeId = oltRegBean.getiNeId();
            neRegState.iAction = oltRegBean.getiState();

            if (neBean != null) {
                if (neBean.getNeType().intValue() == 115) {
                    neRegState.arRegOnuCmdVec = new RPC_REG_ONU_CMD[oltRegBean.getListOnuReg().size()];

                    int j = 0;
                    for (OltRegBean.OnuRegInfo onuRegInfo : oltRegBean.getListOnuReg()) {
                        RPC_REG_ONU_CMD regCardInfo = new RPC_REG_ONU_CMD();
                        regCardInfo.iOnuSlotNo = onuRegInfo.getiSlotNo();
                        regCardInfo.iOnuSlotType = onuRegInfo.getiSlotType();
                        regCardInfo.iStatus = onuRegInfo.getiSlotState();
                        neRegState.arRegOnuCmdVec[j] = regCardInfo;
                        j++;
                    }
                }
            }

            inHolderReg.value[i] = neRegState;
            i++;
        }

        // The concatenation yields the service name "unmservicecfg-1"; readDatabase builds the
        // same name, so saves and reads go to the same service.
        String serviceName = "unmservicecfg" + new String("-1");
        ErrorCodeIce errorCodeIce = helper.call(serviceName,
                "", "SaveRmsRegStateCmd", operatorInfor, inHolderRms.value, inHolderReg.value, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        // 重置错误码
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);
        return errorCode;
    }

    /**
     * Reads stored RMS and registration settings for the given NEs in one ReadRmsRegStateCmd call
     * and rebuilds beans with the same type rules as queryRMSEnableState and queryRegEnableState,
     * appending to both caller lists. Neither list grows unless isSuccess passes, and no per-NE
     * error details are read.
     */
    @Override
    public ErrorCode readDatabase(List<Integer> listNeId, ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans, List<OltRegBean> oltRegBeans) {
        ErrorCode errorCode = new ErrorCode();
        int[] sysIds = ArrayUtils.toPrimitive(listNeId);
        // 设置操作用户信息
        OperatorInforIceHolder operatorInfor = getOperatorInfo(clientInfoBean, READ_DATABASE);

        RPC_READ_RMS_REG_STATE_VECTORHolder inHolder = new RPC_READ_RMS_REG_STATE_VECTORHolder(sysIds);
        RPC_NE_RMS_STATE_CMD_VECTORHolder outHolderRms = new RPC_NE_RMS_STATE_CMD_VECTORHolder();
        RPC_REG_NE_OLT_ONU_CMD_VECTORHolder outHolderReg = new RPC_REG_NE_OLT_ONU_CMD_VECTORHolder();
        String serviceName = "unmservicecfg" + new String("-1");
        // Two output holders receive the RMS and registration vectors from the one call.
        ErrorCodeIce errorCodeIce = helper.call(serviceName,
                "", "ReadRmsRegStateCmd", operatorInfor, inHolder.value, 0, outHolderRms, outHolderReg, IIntPaddingHolder.VALUE);
        // 重置错误码
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);
        // 得到查询的数据组织结构
        if (isSuccess(errorCode)) {
            RPC_NE_RMS_STATE_CMD[] rmsStates = outHolderRms.value;
            for (RPC_NE_RMS_STATE_CMD rmsState : rmsStates) {
                OltRmsBean oltRmsBean = new OltRmsBean();
                oltRmsBean.setiNeId(rmsState.sOltState.iNeId);

                NEBean neBean = getNEBean(rmsState.sOltState.iNeId, clientInfoBean);

                if (neBean != null) {
                    if (115 == neBean.getNeType().intValue()) {    // 判断网元类型
                        oltRmsBean.setiState(rmsState.iRmsFlag);
                    }
                    else {
                        oltRmsBean.setiState(rmsState.sOltState.iState);

                        if (arrayCID.contains(neBean.getNeType())) {
                            for (RPC_RMS_STATE_NODE rmsSlotState : rmsState.arRmsStateNodeVec) {
                                oltRmsBean.getListCardRms().add(new OltRmsBean.CardRmsInfo(rmsSlotState.iSlotNo, rmsSlotState.iLineCardRmsState));
                            }
                        }
                    }

                    oltRmsBeans.add(oltRmsBean);
                }
            }

            // Registration records are parsed in the same success branch, after the RMS records,
            // so both lists are filled on success and neither on failure.
            RPC_REG_NE_OLT_ONU_CMD[] regStates = outHolderReg.value;
            for (RPC_REG_NE_OLT_ONU_CMD regState : regStates) {
                OltRegBean oltRegBean = new OltRegBean();
                oltRegBean.setiNeId(regState.iNeId);

                NEBean neBean = getNEBean(regState.iNeId, clientInfoBean);

                if (neBean != null) {
                    if (115 == neBean.getNeType().intValue()) {    // 判断网元类型
                        for (RPC_REG_ONU_CMD regSlotState : regState.arRegOnuCmdVec) {
                            oltRegBean.getListOnuReg().add(new OltRegBean.OnuRegInfo(
                                    regSlotState.iOnuSlotNo, regSlotState.iOnuSlotType,
                                    regSlotState.iStatus));
                        }
                    }
                    else {
                        oltRegBean.setiState(regState.iAction);
                    }

                    oltRegBeans.add(oltRegBean);
                }
            }
        }
        return errorCode;
    }

    /**
     * Builds the operator record passed first to every call: user index, login index, client IP,
     * user name and user type are copied from the client bean, and the operation ID marks which
     * action this is.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean, int operationId) {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();
        // The cast keeps only the low 32 bits of the user ID, so an ID outside int range wraps.
        ice.stClientInfor.iUserIndex = (int) clientInfoBean.getUserId();
        ice.stClientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();
        // User type travels in its String.valueOf form.
        ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
        ice.iOperatorId = operationId;
        iceHolder.value = ice;
        return iceHolder;
    }

    /**
     * 错误码过滤
     *
     * @param errorCode 错误码
     * @return 成功错误码为0 rms使能状态下发错误码为1 读取rms使能状态错误码为2 注册使能下发错误码为3，读取注册使能错误码为4，其他为-1
     */
    public int getMyErrorCode(ErrorCode errorCode) {
        // Any type other than 133 returns -1 at once. Within type 133 the code is compared with
        // RPC_OLTONU_ERROR ordinals, so it must equal the constant's position in the enum.
        // Example: type 133 with the ordinal of READ_REG_STATE_CMD_FAIL gives 4, which makes
        // isGetErrorInfo true and isSuccess false unless ErrorCodeUtil also reports success.
        if (errorCode.getType() == 133) {
            if (errorCode.getCode() == RPC_OLTONU_ERROR.OLTONU_SUCCESS.ordinal()) {
                return 0;
            }
            else if (errorCode.getCode() == RPC_OLTONU_ERROR.ENABLE_RMS_STATE_CMD_FAIL.ordinal()) {
                return 1;
            }
            else if (errorCode.getCode() == RPC_OLTONU_ERROR.READ_RMS_STATE_CMD_FAIL.ordinal()) {
                return 2;
            }
            else if (errorCode.getCode() == RPC_OLTONU_ERROR.ENABLE_REG_STATE_CMD_FAIL.ordinal()) {
                return 3;
            }
            else if (errorCode.getCode() == RPC_OLTONU_ERROR.READ_REG_STATE_CMD_FAIL.ordinal()) {
                return 4;
            }
        }

        // A type 133 code that matches none of the listed constants also falls through to -1.
        return -1;
    }

    /**
     * 是否是成功状态
     *
     * @param errorCode 错误码
     * @return true,false
     */
    private boolean isSuccess(ErrorCode errorCode) {
        // Either test is enough; the second covers type 133 with the OLTONU_SUCCESS ordinal.
        return ErrorCodeUtil.isSuccess(errorCode)
                || 0 == getMyErrorCode(errorCode);
    }

    /**
     * 是否有需要获取错误信息
     *
     * @param errorCode 错误码
     * @return true,false
     */
    private boolean isGetErrorInfo(ErrorCode errorCode) {
        // The range check covers exactly the four failure results 1 to 4; success (0) and
        // unmatched (-1) both give false.
        return getMyErrorCode(errorCode) >= 1 && getMyErrorCode(errorCode) <= 4;
    }

    /**
     * 根据网元ID获取网元对象
     *
     * @param neId 输入网元ID
     * @param clientInfoBean 客户端用户信息
     * @return 网元对象
     */
    private NEBean getNEBean(int neId, ClientInfoBean clientInfoBean) {
        // Called once per bean or record, so each read or write does one NE lookup per entry.
        ICmModel cmModel = Lookup.getDefault().lookup(ICmModel.class);
        NEBean neBean = null;
        try {
            neBean = cmModel.getNE(clientInfoBean, neId);
        }
        catch (IceException ex) {
            // Each of the three checked exceptions is printed and swallowed, leaving neBean null.
            // Write paths then send only the NE ID, and read paths drop the record.
            Exceptions.printStackTrace(ex);
        }
        catch (BeanAdaptException ex) {
            Exceptions.printStackTrace(ex);
        }
        catch (QueryException ex) {
            Exceptions.printStackTrace(ex);
        }

        return neBean;
    }
}
