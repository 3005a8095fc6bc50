package com.welmerex.msgprocess.adapters;

import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.anm.adapters.CfgSyncEntityAdapter;

import java.util.HashMap;
import java.util.Map;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.OperatorInforIce;

/**
 * Turns the client's login information into what the server expects with each call, and the
 * server's error codes back into the client's.
 */
public class UserEntityAdapter {

    /**
     * A new struct on every call, so the operation and operator structs never share one client
     * struct.
     */
    private static ClientInforIce getIceClientInfo(ClientInfoBean clientInfoBean) {
        ClientInforIce clientInfor = new ClientInforIce();
        clientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
        // The user id is narrowed to int, so values beyond the int range wrap.
        clientInfor.iUserIndex = (int) clientInfoBean.getUserId();
        clientInfor.strClientIp = clientInfoBean.getClientIP();
        clientInfor.strUserName = clientInfoBean.getUserName();
        clientInfor.strUsertType = clientInfoBean.getUserType();
        return clientInfor;
    }

    /** The operation: who asks, under the access id of the operation. */
    public static OperationInfoIce getIceOperationInfo(ClientInfoBean clientInfoBean) {
        OperationInfoIce operationInfo = new OperationInfoIce();
        operationInfo.stClientInfor = getIceClientInfo(clientInfoBean);
        // The access id becomes the operation id; getIceOperatorInfo puts the same id in
        // iOperatorId.
        operationInfo.lOperationId = clientInfoBean.getAccessId();
        return operationInfo;
    }

    /** The operator: who asks, under the access id of the operation. */
    public static OperatorInforIce getIceOperatorInfo(ClientInfoBean clientInfoBean) {
        OperatorInforIce operInfo = new OperatorInforIce();
        operInfo.stClientInfor = getIceClientInfo(clientInfoBean);
        operInfo.iOperatorId = clientInfoBean.getAccessId();
        return operInfo;
    }

    /** The server's error code with its messages; null for null. */
    public static ErrorCode getErrorCodeFromIce(ErrorCodeIce errorCodeIce) {
        if (errorCodeIce == null) {
            return null;
        }
        // Type and code are carried over unchanged.
        ErrorCode errorCode = new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        errorCode.setMsg(errorCodeIce.strErrorMsg);
        errorCode.setDetailMsg(errorCodeIce.steDetailMsg);
        return errorCode;
    }

    /** The bus context of the login, to which a caller may add its own entries. */
    public static Map<String, String> getRpcContextMap(ClientInfoBean clientInfoBean) {
        // A new map on every call, so entries a caller adds stay in that caller's map only.
        Map<String, String> context = new HashMap<String, String>();
        context.put("LoginIndex", String.valueOf(clientInfoBean.getLoginIndex()));
        // The user id goes in at full width here, unlike iUserIndex in the client struct, which is
        // narrowed to int.
        context.put("UserIndex", String.valueOf(clientInfoBean.getUserId()));
        // Name, type and IP go in as they are; HashMap accepts a null value.
        context.put("UserName", clientInfoBean.getUserName());
        context.put("UserType", clientInfoBean.getUserType());
        context.put("ClientIp", clientInfoBean.getClientIP());
        context.put("OperationId", String.valueOf(clientInfoBean.getAccessId()));
        return context;
    }

    /** The login as the bus client knows it. */
    public static UnmBusClientInfo getBusClientInfo(ClientInfoBean clientInfoBean) {
        // Both adapters build the bus client info through one method, so they give the same login.
        return CfgSyncEntityAdapter.getBusClientInfo(clientInfoBean);
    }
}
