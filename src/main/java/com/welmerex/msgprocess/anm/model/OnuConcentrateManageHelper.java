/*
 * Sends ONU business-area and ONU-group management requests to the "unmglobalservice" proxy, all
 * through one RpcTransHelper held by the instance. Each synchronous method converts the operator
 * and the caller's bean into Ice structures through the adapters and wraps them in holders. It
 * then calls helper.call by method name and converts the returned ErrorCodeIce to an ErrorCode;
 * only on success does it read the output holder back into the caller's bean or list. The two
 * ONU-listing methods use a pull call instead. Each builds an OnuStateInfoQueryProcesser around
 * the caller's callback, links the callback to it, starts the call and then starts receiving, so
 * ONU data reaches the callback after the method has returned.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.onuconcentrate.IOnuConcentrateHelper;
import com.welmerex.interfaces.anm.onuconcentrate.IOnuStateInfoQueryCallBack;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupArea;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupInfo;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.model.expansiontool.OnuConcentrateAdapter;
import com.welmerex.msgprocess.anm.subscriber.OnuStateInfoQueryProcesser;

import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.onugroup.OnuGroupAreaIce;
import unmapi.onugroup.OnuGroupAreaIceHolder;
import unmapi.onugroup.OnuGroupInfoIce;
import unmapi.onugroup.OnuGroupInfoIceHolder;
import unmapi.onugroup.VecGroupAreaIceHolder;

/**
 * ONU集中管理接口
 */
public class OnuConcentrateManageHelper implements IOnuConcentrateHelper {
	/**
	 * Every method of this instance, synchronous or pull, sends through this one helper; the
	 * boolean passed to its constructor is fixed for the instance's lifetime.
	 */
	private RpcTransHelper helper = new RpcTransHelper(true);
	/**
	 *  创建ONU业务分区
	 * @param clientInfo 用户信息 
	 * @param groupArea ONU业务分区信息
	 * @return 错误信息
	 */
	public ErrorCode createOnuGroupArea(ClientInfoBean clientInfo,OnuGroupArea groupArea){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
		//操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		//输入参数
		OnuGroupAreaIceHolder inHolder = new OnuGroupAreaIceHolder();
		// helper.call takes in-parameters as holders, so the converted area is wrapped before the
		// call; the output holder below receives the server's version of the area.
		OnuGroupAreaIce ice = OnuConcentrateAdapter.convertAreaBeanToIce(groupArea);
		inHolder.value = ice;
		//输出参数
		OnuGroupAreaIceHolder outHolder = new OnuGroupAreaIceHolder();
        //3. ----------------------------------调用公共部分-------------------------
		ErrorCodeIce errorCodeIce =helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"RpcAddOnuGroupArea", //方法名
				operatorInforIce,
				inHolder, //入参
				0,
				outHolder,//出参
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		// The error code decides whether outHolder is read at all; on failure the caller's bean is
		// left exactly as it was passed in.
		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(code)){
			OnuGroupArea newGroupArea = OnuConcentrateAdapter.converAreaIceToBean(outHolder.value);
			// Only the area id is taken from the reply and written into the caller's own bean; the
			// reply's other fields are discarded. For example, a new area sent without an id and
			// answered with id 7 leaves groupArea.getAreaId() returning 7.
			groupArea.setAreaId(newGroupArea.getAreaId());
		}
		return code;
	}
	/**
	 *  修改ONU业务分区
	 * @param clientInfo 用户信息 
	 * @param groupArea ONU业务分区信息
	 * @return 错误信息
	 */
	public ErrorCode modifyOnuGroupArea(ClientInfoBean clientInfo,OnuGroupArea groupArea){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
		//操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		//输入参数
		OnuGroupAreaIceHolder inHolder = new OnuGroupAreaIceHolder();
		// Same holder setup as createOnuGroupArea, but the bean is expected to identify an
		// existing area because it is sent to RpcModifyOnuGroupArea.
		OnuGroupAreaIce ice = OnuConcentrateAdapter.convertAreaBeanToIce(groupArea);
		inHolder.value = ice;
		//输出参数
		OnuGroupAreaIceHolder outHolder = new OnuGroupAreaIceHolder();
        //3. ----------------------------------调用公共部分-------------------------
		ErrorCodeIce errorCodeIce =helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"RpcModifyOnuGroupArea", //方法名
				operatorInforIce,
				inHolder, //入参
				0,
				outHolder,//出参
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		// The reply is converted only when this code reports success.
		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(code)){
			OnuGroupArea newGroupArea = OnuConcentrateAdapter.converAreaIceToBean(outHolder.value);
			groupArea = newGroupArea;
		}
		return code;
	}
	/**
	 *  获取所有ONU业务分区信息
	 * @param clientInfo 用户信息 
	 * @param onuGroupAreaList ONU业务分区信息
	 * @return 错误信息
	 */
	public ErrorCode getAllOnuGroupArea(ClientInfoBean clientInfo,List<OnuGroupArea> onuGroupAreaList){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
		//操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		//输出参数
        VecGroupAreaIceHolder outHolder = new VecGroupAreaIceHolder();
        // The output holder starts as a zero-length array, not null; the null check after the call
        // still guards the case where the call leaves no array.
        OnuGroupAreaIce[] onuGroupAreaIces = new OnuGroupAreaIce[0];
        // No input holder is built for this call; the literal 0 passed in the input slot below is
        // all that is sent besides the operator.
        outHolder.value =  onuGroupAreaIces;
        //3. ----------------------------------调用公共部分-------------------------
		ErrorCodeIce errorCodeIce =helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"RpcGetAllOnuGroupArea", //方法名
				operatorInforIce,
				0, //入参
				0,
				outHolder,//出参
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		// The caller's list is only appended to and never cleared, so existing entries stay; on
		// failure nothing is added.
		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(code)){
			if(outHolder.value != null){
				for(OnuGroupAreaIce onuGroupAreaIce:outHolder.value){
					// Areas are appended in the order of the server's array, one bean per Ice
					// entry.
					onuGroupAreaList.add(OnuConcentrateAdapter.converAreaIceToBean(onuGroupAreaIce));
				}
			}
		}
		return code;
	}
	/**
	 *  删除ONU业务分区
	 * @param clientInfo 用户信息 
	 * @param groupArea ONU业务分区信息
	 * @return 错误信息
	 */
	public ErrorCode deleteOnuGroupArea(ClientInfoBean clientInfo,OnuGroupArea groupArea){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
		//操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		//输入参数
		OnuGroupAreaIceHolder inHolder = new OnuGroupAreaIceHolder();
		// Delete sends the whole converted area bean and has no output holder, so padding values
		// fill the remaining slots of the call.
		OnuGroupAreaIce ice = OnuConcentrateAdapter.convertAreaBeanToIce(groupArea);
		inHolder.value = ice;
        //3. ----------------------------------调用公共部分-------------------------
		ErrorCodeIce errorCodeIce =helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"RpcDelOnuGroupArea", //方法名
				operatorInforIce,
				inHolder, //入参
				0,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		// Only the error code comes back; groupArea is not updated, even on success.
		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		return code;
	}
	/**
	 *  创建ONU分组
	 * @param clientInfo 用户信息 
	 * @param onuGroup ONU分组信息
	 * @return 错误信息
	 */
	public ErrorCode createOnuGroup(ClientInfoBean clientInfo,OnuGroupInfo onuGroup){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
		//操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		//输入参数
		OnuGroupInfoIceHolder inHolder = new OnuGroupInfoIceHolder();
		// Group counterpart of the area calls: the caller's group bean is converted and wrapped as
		// the in-parameter of RpcAddOnuGroup.
		OnuGroupInfoIce groupIce = OnuConcentrateAdapter.convertGroupBeanToIce(onuGroup);
		inHolder.value = groupIce;
		//输出参数
		OnuGroupInfoIceHolder outHolder = new OnuGroupInfoIceHolder();
        //3. ----------------------------------调用公共部分-------------------------
		ErrorCodeIce errorCodeIce =helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"RpcAddOnuGroup", //方法名
				operatorInforIce,
				inHolder, //入参
				0,
				outHolder,//出参
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(code)){
			// Only the new group id is copied from the reply into the caller's bean. For example,
			// a group added without an id and answered with iGroupId 12 leaves onuGroup holding
			// group id 12.
			onuGroup.setGroupId(outHolder.value.iGroupId);
		}
		return code;
	}
	/**
	 *  修改ONU分组
	 * @param clientInfo 用户信息 
	 * @param onuGroup ONU分组信息
	 * @return 错误信息
	 */
	public ErrorCode modifyOnuGroup(ClientInfoBean clientInfo,OnuGroupInfo onuGroup){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
		//操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		//输入参数
		OnuGroupInfoIceHolder inHolder = new OnuGroupInfoIceHolder();
		// Same setup as createOnuGroup, sent to RpcModifyOnuGroup, with an output holder for the
		// server's version of the group.
		OnuGroupInfoIce groupIce = OnuConcentrateAdapter.convertGroupBeanToIce(onuGroup);
		inHolder.value = groupIce;
		//输出参数
		OnuGroupInfoIceHolder outHolder = new OnuGroupInfoIceHolder();
        //3. ----------------------------------调用公共部分-------------------------
		ErrorCodeIce errorCodeIce =helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"RpcModifyOnuGroup", //方法名
				operatorInforIce,
				inHolder, //入参
				0,
				outHolder,//出参
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		// The output holder is converted only when this code reports success.
		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(code)){
			onuGroup = OnuConcentrateAdapter.converGroupIceToBean(outHolder.value);
		}
		return code;
	}
	/**
	 *  删除Onu分组
	 * @param clientInfo 用户信息 
	 * @param onuGroup Onu分组信息
	 * @return 错误信息
	 */
	public ErrorCode deleteOnuGroup(ClientInfoBean clientInfo,OnuGroupInfo onuGroup){
		//1. ----------------------------------初始化调用Bean---------------------------------------------------------------
		//操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		//输入参数
		OnuGroupInfoIceHolder inHolder = new OnuGroupInfoIceHolder();
		// Like deleteOnuGroupArea: the full group bean goes as input, padding fills the output
		// slots and only an error code is returned.
		OnuGroupInfoIce groupIce = OnuConcentrateAdapter.convertGroupBeanToIce(onuGroup);
		inHolder.value = groupIce;
        //3. ----------------------------------调用公共部分-------------------------
		ErrorCodeIce errorCodeIce =helper.call(
				"unmglobalservice", //Proxy名称
				"",
				"RpcDelOnuGroup", //方法名
				operatorInforIce,
				inHolder, //入参
				0,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		// onuGroup is not modified by a delete.
		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		return code;
	}
	/**
	 *  获取分组下所有的ONU
	 * @param clientInfo 用户信息 
	 * @param onuGroup ONU分组信息
	 * @return 错误信息
	 */
	public ErrorCode getAllOnuInGroup(ClientInfoBean clientInfo,OnuGroupInfo onuGroup, IOnuStateInfoQueryCallBack callBack){
		// The processor has to exist before the pull call because it is passed into it; it is
		// bound to both the client and the callback that will receive the ONU state data.
		PullCallProcessorBase processor = new OnuStateInfoQueryProcesser(clientInfo, callBack);
        // The callback is linked to a converted form of this same processor before the call is
        // issued and before receiving starts.
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
      //1. ----------------------------------初始化调用Bean---------------------------------------------------------------
        //操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
        // The group bean is converted and wrapped just as for the synchronous calls, but pullCall
        // also takes the client's RPC context map and the processor.
        OnuGroupInfoIce onuGroupInfoIce = OnuConcentrateAdapter.convertGroupBeanToIce(onuGroup);
        OnuGroupInfoIceHolder onuGroupInfoIceHolder = new OnuGroupInfoIceHolder();
        onuGroupInfoIceHolder.value = onuGroupInfoIce;
        //3. ----------------------------------推送调用-------------------------
        ErrorCodeIce errorCodeIce = helper.pullCall(
                "unmglobalservice", //Proxy名称
                "",
                "RpcGetOnuByGroup", //方法名
                UserEntityAdapter.getRpcContextMap(clientInfo),
                processor, //回调处理
                operatorInforIce,
                onuGroupInfoIceHolder,
                false,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        // The returned code reports only how the pull call started; ONU data arrives later through
        // callBack, once the processor starts receiving.
        processor.startRecvResult();
        // No ONU data is returned here; the ONUs reach callBack after this method returns.
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	/**
	 *  获取业务分区下所有的ONU
	 * @param clientInfo 用户信息 
	 * @param onuGroupArea ONU业务分区信息
	 * @return 错误信息
	 */
	public ErrorCode getAllOnuInArea(ClientInfoBean clientInfo, OnuGroupArea onuGroupArea,IOnuStateInfoQueryCallBack callBack){
		// Same pull sequence as getAllOnuInGroup, with an area as the filter: processor first,
		// then linking the callback, then the call, then receiving.
		PullCallProcessorBase processor = new OnuStateInfoQueryProcesser(clientInfo, callBack);
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
      //1. ----------------------------------初始化调用Bean---------------------------------------------------------------
        //操作者信息
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
        // The area bean is converted and wrapped as the pull call's input, in the same way as in
        // the synchronous area methods.
        OnuGroupAreaIce onuGroupAreaIce = OnuConcentrateAdapter.convertAreaBeanToIce(onuGroupArea);
        OnuGroupAreaIceHolder onuGroupAreaIceHolder = new OnuGroupAreaIceHolder();
        onuGroupAreaIceHolder.value = onuGroupAreaIce;
        //3. ----------------------------------推送调用-------------------------
        ErrorCodeIce errorCodeIce = helper.pullCall(
                "unmglobalservice", //Proxy名称
                "",
                "RpcGetOnuByGroupArea", //方法名
                UserEntityAdapter.getRpcContextMap(clientInfo),
                processor, //回调处理
                operatorInforIce,
                onuGroupAreaIceHolder,
                false,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        // The result reports only how the pull call started; the data itself is delivered through
        // the processor, once it starts receiving.
        processor.startRecvResult();
        // As with the group query, only the error code from starting the pull call is returned.
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	
	
}
