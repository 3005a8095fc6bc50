/*
 * Manages ONU capability sets (profiles) by converting beans to Ice structures, calling the global
 * service and converting the replies back into caller-supplied beans, lists and maps. Every RPC
 * method takes the same steps in the same order: build operation info from the client info, fill
 * input holders, call, convert the ErrorCodeIce, return at once on failure, then unpack the output
 * holders. queryOnuCapabilitySetList, syncOnuCapabilitys and getOnuCapabilitys use call without
 * the client's RPC context map; the other RPC methods pass it through callWithContext. The last
 * three methods make no RPC and answer from static data or fixed rules.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OnuBaseInfoBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapErrorMsgBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapSetRelateNeBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapabilityTemplateBean;
import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IOnuCapabilitySetHelper;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;
import com.welmerex.interfaces.staticdata.IOnuCapStaticDataProvider;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.OnuCapabilityAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.CfgCmdErrorInfoIceHolder;
import unmapi.globalservice.IntVectorIceHolder;
import unmapi.globalservice.ONUBaseInfoIce;
import unmapi.globalservice.OnuCapProResultVectorIceHolder;
import unmapi.manager.MapProfileToNeVecIceHolder;
import unmapi.manager.OnuCapProfToNeVectorIceHolder;
import unmapi.manager.OnuCapabilityProfileIce;
import unmapi.manager.OnuCapabilityProfileIceHolder;
import unmapi.manager.OnuCapabilityProfileVectorIceHolder;

/**
 * ONU能力集管理接口实现类
 */
public class OnuCapabilitySetHelper implements IOnuCapabilitySetHelper {

	/**
	 * Assigned in the constructor and shared by every RPC method of this instance.
	 */
	private RpcTransHelper helper;

	/**
	 * Resolved once through the default Lookup when the object is built, and used only by
	 * getOnuCapabilityTemplateBean.
	 */
	private IOnuCapStaticDataProvider onuCapStaticDataProvider = Lookup
			.getDefault().lookup(IOnuCapStaticDataProvider.class);

	public OnuCapabilitySetHelper() {
		helper = new RpcTransHelper(true);
	}

	/**
	 * 增加ONU能力集
	 */
	@Override
	public ErrorCode addOnuCapabilitySet(ClientInfoBean info,
			OnuCapabilityTemplateBean onuCapabilityBean,
			List<OnuCapErrorMsgBean> errorMsgBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		OnuCapabilityProfileIce onuCapIce = new OnuCapabilityProfileIce();
		// 转换bean到ice
		OnuCapabilityAdapter.changeBeanToIceForOnuCapability(onuCapabilityBean,
				onuCapIce);
		// The service fills this with one result per profile, and it is later converted into
		// errorMsgBeans.
		OnuCapProResultVectorIceHolder errResultVecIceHolder = new OnuCapProResultVectorIceHolder();

		OnuCapabilityProfileVectorIceHolder vectorIce = new OnuCapabilityProfileVectorIceHolder();
		// The single bean goes out as a one-element array through the same RPC the batch add uses.
		vectorIce.value = new OnuCapabilityProfileIce[] { onuCapIce };
		OnuCapabilityProfileVectorIceHolder onuCapIceHolder = new OnuCapabilityProfileVectorIceHolder();
		// The two output holders come after the input in this order: the created profiles, then
		// the per-profile results.
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmglobalservice", "", "RpcAddOnuCapabilityProfile",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				vectorIce, 0, onuCapIceHolder, errResultVecIceHolder,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter .getErrorCodeFromIce(errorCodeIce);
		// On an RPC-level failure both errorMsgBeans and onuCapabilityBean are left untouched.
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		// 转换ice到bean
		OnuCapabilityAdapter.changeBeanToIceForOnuCapErrorMsg(errorMsgBeans,
				errResultVecIceHolder);
		// Only the first result is checked, matching the one profile sent. When it reports
		// success, the id and MD5 from the first returned profile are written back into the
		// caller's bean.
		if (ErrorCodeUtil.isSuccess(new ErrorCode(errorMsgBeans.get(0).getErrorType(),
				errorMsgBeans.get(0).getErrorCode()))) {
			OnuCapabilityProfileIce[] onuCapIces = onuCapIceHolder.value;
			onuCapabilityBean.setTemplateId(onuCapIces[0].m_iProfileId);
			onuCapabilityBean.setStrMD5(onuCapIces[0].m_bySeqMD5);
		}
		// This is the RPC-level code, so a rejected profile shows up only in errorMsgBeans, not
		// here.
		return errorCode;
	}

	/**
	 * 增加ONU能力集
	 */
	@Override
	public ErrorCode addOnuCapabilitySets(ClientInfoBean clientInfo,
			List<OnuCapabilityTemplateBean> onuCapabilityBeans,
			List<OnuCapErrorMsgBean> errorMsgBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfo);
		// One Ice profile per bean, at the same index, so reply results line up with the input
		// order.
		OnuCapabilityProfileIce[] ices = new OnuCapabilityProfileIce[onuCapabilityBeans
				.size()];
		for (int i = 0; i < ices.length; i++) {
			OnuCapabilityTemplateBean onuCapabilityBean = onuCapabilityBeans
					.get(i);
			OnuCapabilityProfileIce onuCapIce = new OnuCapabilityProfileIce();
			// 转换bean到ice
			OnuCapabilityAdapter.changeBeanToIceForOnuCapability(
					onuCapabilityBean, onuCapIce);
			ices[i] = onuCapIce;
		}
		OnuCapabilityProfileVectorIceHolder vectorIce = new OnuCapabilityProfileVectorIceHolder();
		vectorIce.value = ices;
		OnuCapabilityProfileVectorIceHolder onuCapIceHolder = new OnuCapabilityProfileVectorIceHolder();
		OnuCapProResultVectorIceHolder errResultVecIceHolder = new OnuCapProResultVectorIceHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmglobalservice", "", "RpcAddOnuCapabilityProfile",
				UserEntityAdapter.getRpcContextMap(clientInfo),
				operationInfoIce, vectorIce, 0, onuCapIceHolder,
				errResultVecIceHolder, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter .getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		// 转换ice到bean
		OnuCapabilityAdapter.changeBeanToIceForOnuCapErrorMsg(errorMsgBeans,
				errResultVecIceHolder);
		OnuCapabilityProfileIce[] onuCapIces = onuCapIceHolder.value;
		// On success the input list is cleared and refilled from the profiles the service
		// returned. On an RPC failure the method has already returned, so the caller's list stays
		// as given.
		onuCapabilityBeans.clear();
		for (int i = 0; i < onuCapIces.length; i++) {
			OnuCapabilityProfileIce ice = onuCapIces[i];
			OnuCapabilityTemplateBean bean = new OnuCapabilityTemplateBean();
			OnuCapabilityAdapter.changeIceToBeanForOnuCapability(ice, bean);
			onuCapabilityBeans.add(bean);
		}
		return errorCode;
	}

	/**
	 * 修改ONU能力集
	 */
	@Override
	public ErrorCode modifyOnuCapabilitySet(ClientInfoBean info,
			OnuCapabilityTemplateBean onuCapabilityBean,
			List<OnuCapErrorMsgBean> errorMsgBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		OnuCapabilityProfileIce onuCapIce = new OnuCapabilityProfileIce();
		// 转换bean到ice
		OnuCapabilityAdapter.changeBeanToIceForOnuCapability(onuCapabilityBean,
				onuCapIce);
		OnuCapabilityProfileVectorIceHolder vectorIce = new OnuCapabilityProfileVectorIceHolder();
		OnuCapProResultVectorIceHolder errResultVecIceHolder = new OnuCapProResultVectorIceHolder();
		// Sent as a one-element array as in add, but only per-profile results come back, so the
		// caller's bean is not updated.
		vectorIce.value = new OnuCapabilityProfileIce[] { onuCapIce };
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmglobalservice", "",
				"RpcModifyOnuCapabilityProfile",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				vectorIce, 0, errResultVecIceHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter .getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		// 转换ice到bean
		OnuCapabilityAdapter.changeBeanToIceForOnuCapErrorMsg(errorMsgBeans,
				errResultVecIceHolder);
		return errorCode;
	}

	/**
	 * 删除
	 */
	@Override
	public ErrorCode deleteOnuCapabilitySet(ClientInfoBean info, int[] ids,
			List<OnuCapErrorMsgBean> errorMsgBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		IntVectorIceHolder inHolder = new IntVectorIceHolder();
		inHolder.value = ids;
		OnuCapProResultVectorIceHolder errResultVecIceHolder = new OnuCapProResultVectorIceHolder();
		// The id array itself is passed rather than the holder, which here only carries the
		// reference.
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmglobalservice", "",
				"RpcDeleteOnuCapabilityProfile",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder.value, 0, errResultVecIceHolder,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		// 转换ice到bean
		OnuCapabilityAdapter.changeBeanToIceForOnuCapErrorMsg(errorMsgBeans,
				errResultVecIceHolder);
		return errorCode;
	}

	/**
	 * 查询
	 */
	@Override
	public ErrorCode queryOnuCapabilitySetList(ClientInfoBean info,
			List<OnuCapabilityTemplateBean> onuCapabilityBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		OnuCapabilityProfileVectorIceHolder onuCapIceHolder = new OnuCapabilityProfileVectorIceHolder();
		// Only operation info is sent, and every profile the service returns is requested.
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"RpcGetOnuCapabilityProfile", operationInfoIce, 0, 0,
				onuCapIceHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		OnuCapabilityProfileIce[] value = onuCapIceHolder.value;
		// Beans are appended in reply order without clearing the caller's list first.
		for (OnuCapabilityProfileIce onuCapIce : value) {
			OnuCapabilityTemplateBean bean = new OnuCapabilityTemplateBean();
			OnuCapabilityAdapter
					.changeIceToBeanForOnuCapability(onuCapIce, bean);
			onuCapabilityBeans.add(bean);
		}
		return errorCode;
	}

	/**
	 * 绑定网元到能力集
	 */
	@Override
	public ErrorCode onuCapSetBindingToNe(ClientInfoBean info,
			List<OnuCapSetRelateNeBean> onuCapSetRelateNeBean,
			List<OnuCapErrorMsgBean> errorMsgBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		OnuCapProfToNeVectorIceHolder inHolder = new OnuCapProfToNeVectorIceHolder();
		// The adapter fills the holder from the whole list of profile-to-NE relations, so all of
		// them go out in one RPC.
		OnuCapabilityAdapter.changeBeanToIceForOnuCapRelateNe(
				onuCapSetRelateNeBean, inHolder);
		OnuCapProResultVectorIceHolder errResultVecIceHolder = new OnuCapProResultVectorIceHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmglobalservice", "", "RpcAddOnuCapProfToNe",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder, 0, errResultVecIceHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter .getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		OnuCapabilityAdapter.changeBeanToIceForOnuCapErrorMsg(errorMsgBeans,
				errResultVecIceHolder);
		return errorCode;
	}

	/**
	 * 从能力集中移除网元
	 */
	@Override
	public ErrorCode delectBindingNeFromOnuCapSet(ClientInfoBean info,
			List<OnuCapSetRelateNeBean> onuCapSetRelateNeBean,
			List<OnuCapErrorMsgBean> errorMsgBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		OnuCapProfToNeVectorIceHolder inHolder = new OnuCapProfToNeVectorIceHolder();
		// The input is built exactly as for binding; only the RPC name differs.
		OnuCapabilityAdapter.changeBeanToIceForOnuCapRelateNe(
				onuCapSetRelateNeBean, inHolder);
		OnuCapProResultVectorIceHolder errResultVecIceHolder = new OnuCapProResultVectorIceHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmglobalservice", "", "RpcDeleteOnuCapProfToNe",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder, 0, errResultVecIceHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter .getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		OnuCapabilityAdapter.changeBeanToIceForOnuCapErrorMsg(errorMsgBeans,
				errResultVecIceHolder);
		return errorCode;
	}

	/**
	 * 根据onucapabilityids查询网元
	 */
	@Override
	public ErrorCode queryNeByOnuCapabilityIds(ClientInfoBean info,
			int[] onuCapabilityIds,
			Map<Integer, List<Integer>> onuCapabilityAndNeBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		IntVectorIceHolder inHolder = new IntVectorIceHolder();
		inHolder.value = onuCapabilityIds;
		MapProfileToNeVecIceHolder outIceHolder = new MapProfileToNeVecIceHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmglobalservice", "", "RpcGetOnuCapProfToNe",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder.value, 0, outIceHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter .getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		// Each profile id maps to an int array of NE ids, which is copied into a boxed list, e.g.
		// {3: [10, 11]} becomes 3 -> [10, 11]. Keys already in the caller's map are replaced by
		// put.
		Map<Integer, int[]> value = outIceHolder.value;
		for (Integer key : value.keySet()) {
			int[] neIds = value.get(key);
			List<Integer> neIdList = new ArrayList<Integer>();
			for (int i : neIds) {
				neIdList.add(i);
			}
			onuCapabilityAndNeBeans.put(key, neIdList);
		}
		return errorCode;
	}

	/**
	 * 手动同步ONU能力集
	 */
	@Override
	public ErrorCode syncOnuCapabilitys(ClientInfoBean clientInfo, int neId,
			CfgCmdErrorInfoBean errorMsg) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfo);
		IntVectorIceHolder intVectorIceHolder = new IntVectorIceHolder();
		// The single NE is sent as a one-element array.
		int[] neIds = { neId };
		intVectorIceHolder.value = neIds;
		CfgCmdErrorInfoIceHolder errInfoIce = new CfgCmdErrorInfoIceHolder();
		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice", "",
				"RpcSynOnuCapTemplate", operationInfoIce,
				intVectorIceHolder, 0, errInfoIce, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		// Only the command name and configuration error message are copied, because the caller
		// owns errorMsg and reads the results from it.
		CfgCmdErrorInfoBean bean = OnuCapabilityAdapter
				.changeIceToCfgCmdErrorInfo(neId, errInfoIce.value);
		errorMsg.setStrCmdName(bean.getStrCmdName());
		errorMsg.setConfigErrorMessage(bean.getConfigErrorMessage());
		return errorCode;
	}
	
	/**
	 * 从设备同步单个ONU的能力集
	 */
	@Override
	public OnuCapabilityTemplateBean getOnuCapabilitys(ClientInfoBean clientInfo, OnuBaseInfoBean baseInfo,
			CfgCmdErrorInfoBean errorMsg) throws QueryException {
		OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfo);
		ONUBaseInfoIce onuBaseInfoIce = OnuCapabilityAdapter.changeOnuBaseInfoBeanToIce(baseInfo);
		OnuCapabilityProfileIceHolder onuCapIce = new OnuCapabilityProfileIceHolder();
		CfgCmdErrorInfoIceHolder errInfoIce = new CfgCmdErrorInfoIceHolder();
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"RpcSynOnuCapabilityProfile", operationInfoIce,
				onuBaseInfoIce, 0, onuCapIce,
				errInfoIce, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		// Unlike the other RPC methods, a failure does not return here. An alert is shown and the
		// method goes on reading whatever the holders contain.
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			ErrorCodeUtil.showAlertMsg(errorCode);
		}
		// The error info is converted against the NE id taken from baseInfo, not from the reply.
		CfgCmdErrorInfoBean errorBean = OnuCapabilityAdapter
				.changeIceToCfgCmdErrorInfo(baseInfo.getNeId(), errInfoIce.value);
		errorMsg.setStrCmdName(errorBean.getStrCmdName());
		errorMsg.setConfigErrorMessage(errorBean.getConfigErrorMessage());
		OnuCapabilityTemplateBean bean = new OnuCapabilityTemplateBean();
		// The profile is converted only when the configuration error message counts as success;
		// otherwise an empty bean is returned, never null.
		if(ErrorCodeUtil.isSuccess(errorMsg.getConfigErrorMessage())){
			OnuCapabilityAdapter.changeIceToBeanForOnuCapability(onuCapIce.value, bean);
		}
		return bean;
	}

	/**
	 * 获取ONU支持能力集
	 */
	@Override
	public OnuCapabilityTemplateBean getOnuCapabilityTemplateBean(int onuType) {
		OnuCapabilityTemplateBean capaBean = onuCapStaticDataProvider
				.getOnuCapsMap().get(onuType);
		// On a miss the provider reloads its data once and the map is read again; a type still
		// absent after the reload yields null.
		if (capaBean == null) {
			onuCapStaticDataProvider.loadData();
		}
		return onuCapStaticDataProvider.getOnuCapsMap().get(onuType);
	}

	/**
	 * 判断是否是带能力集的ONU
	 */
	@Override
	public boolean isCapOnu(int onuType) {
		// Types of 50000 and above count as capability ONUs, e.g. 50000 gives true and 49999 gives
		// false.
		if (onuType >= 50000) {
			return true;
		}
		return false;
	}

	/**
	 * 判断当前版本是否支持ONU能力集
	 */
	@Override
	public boolean supportOnuCapSet(int neType, int lanPortServiceCfgVersion) {
		ICmStaticDataProvider cmStaticDataProvider = Lookup.getDefault()
				.lookup(ICmStaticDataProvider.class);
		// Both checks must pass: neType must belong to the series recognised by the CM static data
		// provider, and the version must be exactly 1. For example, version 2 on a matching type
		// returns false.
		if (!cmStaticDataProvider.isAN5516Series(neType)) {
			return false;
		}
		if (lanPortServiceCfgVersion != 1) {
			return false;
		}
		return true;
	}

}
