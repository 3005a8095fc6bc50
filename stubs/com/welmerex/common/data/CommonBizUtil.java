/*
 * Stand-in for the client's business utilities, which no registry serves. sendCommand sends a
 * hard-coded command to the server as the client does: one ServiceCfgMsg call under the
 * hard-coding message ID, whose reply gives the error code, each object's device result and the
 * reply data.
 */
package com.welmerex.common.data;

import Ice.ByteSeqHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.HashMap;
import java.util.Map;

import unmapi.ErrorCodeIce;
import unmapi.PCapHeaderIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.SerializeType;

public final class CommonBizUtil {

    private CommonBizUtil() {
    }

    /** A command header from the client's user interface. */
    public static PCapHeaderIce createPCapHeader() {
        return new PCapHeaderIce("ui");
    }

    /** Who sends a message: the login of the client, under its access id as operator. */
    public static MsgInforIce createMsgInforIce(ClientInfoBean clientInfo) {
        MsgInforIce msgInfor = new MsgInforIce();
        msgInfor.iLoginIndex = clientInfo.getLoginIndex();
        msgInfor.iUserIndex = (int) clientInfo.getUserId();
        msgInfor.strClientIp = clientInfo.getClientIP();
        msgInfor.strUserName = clientInfo.getUserName();
        msgInfor.strUsertType = clientInfo.getUserType();
        msgInfor.iOperatorId = clientInfo.getAccessId();
        return msgInfor;
    }

    /**
     * Sends one hard-coded command for the business's object. A database command (isDB) goes with
     * the pre-config flag set. The reply data of the objects go to outputData, when given.
     */
    public static void sendCommand(ClientInfoBean clientInfo, BusinessBean business, int cmdCode,
            int cmdType, int functionId, int hardCodingMsgId, String strProtocolHead,
            byte[] inputData, ByteSeqHolder outputData, ErrorCode errorCode,
            ConfigErrorMessage errorMessage, SerializeType serializeType, boolean isDB,
            int timeOut) {
        int objectId = business.getObjectID() == 0 ? business.getNeID() : business.getObjectID();
        HardCodingCmdIce cmd = new HardCodingCmdIce(createPCapHeader(), functionId, cmdCode,
                business.getNeID(), objectId, cmdType, hardCodingMsgId, serializeType, 0,
                inputData, isDB ? 1 : 0, -1);
        MsgInforIce msgInfor = createMsgInforIce(clientInfo);
        msgInfor.strProtocolHead = strProtocolHead;
        msgInfor.iTimeOut = timeOut;
        Map<String, String> context = new HashMap<String, String>();
        context.put("MsgID", String.valueOf(CommandMsgID.ANM_HARD_CODING_CMD.ordinal()));
        ClientMsgRspDataIceHolder reply = new ClientMsgRspDataIceHolder();
        ErrorCodeIce code = new RpcTransHelper(true, timeOut).callWithContext("unmservicecfg",
                String.valueOf(business.getNeID()), "ServiceCfgMsg", context, msgInfor, cmd, 0,
                reply, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        errorCode.setType(code.iType);
        errorCode.setCode(code.lCode);
        errorCode.setMsg(code.strErrorMsg);
        if (code.iType != 0 || code.lCode != 0 || reply.value.mapObjIDToMsgResult == null) {
            return;
        }
        for (MsgResultIce result : reply.value.mapObjIDToMsgResult.values()) {
            ErrorCodeAdapter.parseErrorMessage(errorMessage, result.stError, result.iErrCode,
                    business);
            if (outputData != null && result.stMsgData != null) {
                outputData.value = result.stMsgData.strBinary;
            }
        }
    }
}
