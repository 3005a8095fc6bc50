/*
 * Reads a device's status page through one RPC and copies the returned field values into a map the
 * caller supplies. getStatusPageResult builds the request identity from the client info via
 * createMsgInforIce and tags the call context with the status-page-read message ID. It then
 * converts the returned Ice error code into the application's ErrorCode, which it returns whether
 * or not the read succeeded.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IStatusPageHelper;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.HashMap;
import java.util.Map;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.StatusPageQueryResultHolder;

public class StatusPageHelper extends IStatusPageHelper{
    /**
     * One RPC helper per instance, reused by every call made through it.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);
    /**
	 * 获取设备状态分页数据
	 */
	@Override
	public ErrorCode getStatusPageResult(ClientInfoBean clientInfoBean, int neId,
            int boardId, Map<Integer, String> statusFieldValueMap) {
        Map<String, String> contextMap = new HashMap<String, String>();
        MsgInforIce userInfo = createMsgInforIce(clientInfoBean);
        // The command goes in the context's MsgID entry as the enum ordinal written as a decimal
        // string, so reordering the CommandMsgID constants changes the value sent.
        contextMap.put("MsgID", String
                .valueOf(CommandMsgID.ANM_STATUS_PAGE_READ_CMD.ordinal()));
        StatusPageQueryResultHolder statusPageQueryResultHolder = 
                new StatusPageQueryResultHolder();
        // The NE id, turned into a string, is the second routing argument, boardId goes as a call
        // argument, and the reply is written into statusPageQueryResultHolder.
        ErrorCodeIce errorCode = helper.callWithContext("unmservicecfg", "" + neId, "ServiceCfgMsg",
                 contextMap, userInfo, boardId, 0, statusPageQueryResultHolder, 
                 IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // Only an iType of zero counts as success here; on any other value the caller's map is
        // left as it was.
        if(errorCode.iType == 0){
            // putAll keeps entries the caller already had and overwrites any whose field id the
            // reply also holds.
            statusFieldValueMap.putAll(statusPageQueryResultHolder.value.mapStatusFieldValue);
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCode);

	}
    /**
     * 根据客户端信息创建查询时的请求信息。
     * 
     * @param clientInfoBean 客户端信息
     * @return 创建的请求信息。
     */
    private MsgInforIce createMsgInforIce(ClientInfoBean clientInfoBean) {
        MsgInforIce msgInforIce = new MsgInforIce();
        msgInforIce.iLoginIndex = clientInfoBean.getLoginIndex();
        msgInforIce.iUserIndex = (int) clientInfoBean.getUserId();
        msgInforIce.strUserName = clientInfoBean.getUserName();
        msgInforIce.strUsertType = clientInfoBean.getUserType();
        msgInforIce.strClientIp = clientInfoBean.getClientIP();
        // iFlag 0 and iTimeOut 60 are fixed values for every request built here; only the user
        // fields come from clientInfoBean.
        msgInforIce.iFlag = 0;
        msgInforIce.iTimeOut = 60;
        return msgInforIce;
    }
}
