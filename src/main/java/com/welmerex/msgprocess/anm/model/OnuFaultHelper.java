/*
 * Queries and deletes ONU protection log records held by the "unmglobalservice" proxy. One query
 * streams its results: it builds an OnuFaultPullCallProcessor around the caller's callback, links
 * the callback to it, starts a pull call and then starts receiving. The other query and the delete
 * are synchronous helper.call requests that fill a caller-supplied vector or send a list of record
 * ids. These two build their operator holder with the private getOperatorInfo using operation id
 * -1, whereas the streaming query sends the operation info from UserEntityAdapter. All three share
 * the one RpcTransHelper of the instance.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.interfaces.anm.IOnuFaultQueryCallBack;
import com.welmerex.interfaces.anm.cm.IOnuFaultHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultConditionBean;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultProjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.OnuFaultEntityAdapter;

import java.util.Vector;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_INFO;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_INFO_VECHolder;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_QUERY;
import unmapi.servicecfg.IntVectorIceHolder;

/**
 * ONU故障接口
 */
public class OnuFaultHelper implements IOnuFaultHelper {
	/**
	 * Shared by all three RPC methods of this instance.
	 */
	private RpcTransHelper helper = new RpcTransHelper(true);
	/**
     * ONU保护查询接口：ONU保护信息查询
     * @param info 客户端信息
     * @param searchCondition 查询条件
     * @param callBack 回调
     */
	public ErrorCode queryOnuInterceptInfo(ClientInfoBean info, OnuFaultConditionBean searchCondition,IOnuFaultQueryCallBack callBack){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
        //操作者信息
    	OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(info);
    	// The processor decodes each received batch and passes the resulting fault beans to
    	// callBack together with its own id.
    	PullCallProcessorBase processor = createProcessor(info,callBack);
        // The callback is linked to the processor before the pull call is issued, so the link
        // exists when results start to arrive.
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        // The search condition goes through the same adapter conversion as in queryOnuFaultInfo,
        // so both queries send the same query structure for the same condition.
        ONU_PROTECT_LOG_QUERY queryIce = OnuFaultEntityAdapter.getIceOnuProjectSearchCondition(searchCondition);
        //3. ----------------------------------推送调用-------------------------
        ErrorCodeIce errorCodeIce = helper.pullCall(
                "unmglobalservice", //Proxy名称
                "",
                "queryOnuLogInfo", //方法名
                UserEntityAdapter.getRpcContextMap(info),
                processor, //回调处理
                stOperation,
                queryIce,
                0,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        // Receiving starts only after pullCall has returned its error code.
        processor.startRecvResult();
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	/**
     * ONU故障相关信息列表查询
     * @param info 客户端信息
     * @param searchCondition 查询条件
     * @param onuFaultProjectBeans ONU故障信息
     */
	public ErrorCode queryOnuFaultInfo(ClientInfoBean info, OnuFaultConditionBean searchCondition,Vector<OnuFaultProjectBean> onuFaultProjectBeans){
		// Operation id -1 is sent as the operator id here and in deleteOnuFaultInfo.
		OperatorInforIceHolder operatorInfo = getOperatorInfo(info,-1);
		ONU_PROTECT_LOG_QUERY queryIce = OnuFaultEntityAdapter.getIceOnuProjectSearchCondition(searchCondition);
		// Output holder that the call fills with the matching protection log entries.
		ONU_PROTECT_LOG_INFO_VECHolder onuprotectloginfovech = new ONU_PROTECT_LOG_INFO_VECHolder();
		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"queryOnuProtectInfo", //方法名
				operatorInfo, //入参
				queryIce,
				0,
				onuprotectloginfovech,//出参
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		// Entries are appended in server order to whatever the caller's vector already holds; the
		// vector is not cleared first.
		for (ONU_PROTECT_LOG_INFO iceInfo : onuprotectloginfovech.value){
			onuFaultProjectBeans.add(OnuFaultEntityAdapter.getOnuFaultFromIce(iceInfo));
		}
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	/**
     * 删除ONU保护存储信息
     * @param info 客户端信息
     * @param ids 待删除的记录编号
     * @return 错误代码
     */
	public ErrorCode deleteOnuFaultInfo(ClientInfoBean info, Vector<Integer> ids){
		OperatorInforIceHolder operatorInfo = getOperatorInfo(info,-1);
		IntVectorIceHolder intVectorIceHolder = new IntVectorIceHolder();
		// The ids go from Vector<Integer> to an Integer[] of the same size and then to a primitive
		// int[]. For example, ids [3, 8] are sent as {3, 8}.
		Integer[] arrayInt = new Integer[ids.size()];
		ids.toArray(arrayInt);
		intVectorIceHolder.value = ArrayUtils.toPrimitive(arrayInt);
		return UserEntityAdapter.getErrorCodeFromIce(
				helper.call("unmglobalservice", //Proxy名称
						"",
						"deleteOnuProtectInfo", //方法名
						operatorInfo, //入参
						intVectorIceHolder,
						0,
						IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE));
	}
	
	/**
	 * Static and public, so a fault pull-call processor can be built without an OnuFaultHelper
	 * instance.
	 */
	public static PullCallProcessorBase createProcessor(ClientInfoBean infoBean, IOnuFaultQueryCallBack callBack) {
        PullCallProcessorBase processor = new OnuFaultPullCallProcessor(infoBean, callBack);
        return processor;
	}
	/**
	 * Builds the operator info field by field from the client bean rather than through
	 * UserEntityAdapter. The user type is turned into text with String.valueOf, so user type 2 is
	 * sent as "2".
	 */
	private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean, int operationId){
		OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
		OperatorInforIce ice = new OperatorInforIce();
		ice.stClientInfor = new ClientInforIce();
		ice.stClientInfor.iUserIndex = (int)clientInfoBean.getUserId();
		ice.stClientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
		ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
		ice.stClientInfor.strUserName = clientInfoBean.getUserName();
		ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
		// Both callers in this class pass -1.
		ice.iOperatorId = operationId;

		iceHolder.value = ice;

		return iceHolder;
	}
}
