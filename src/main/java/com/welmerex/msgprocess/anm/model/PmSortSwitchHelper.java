/*
 * Runs two pull-call RPCs against "unmglobalservice" for PM switch configuration: one queries the
 * current switches and the other applies new ones. Each method builds an anonymous
 * PullCallProcessorBase, hands it to the caller's IPmSwitchPullCallBack, issues the request
 * through the shared RpcTransHelper and then calls startRecvResult. The processor decodes each
 * batch or baseline item into switch configuration results and forwards them to the callback,
 * along with remove-key, end-of-call and topic-removed events. The returned ErrorCode reflects
 * only the initial pullCall; decoded results reach the caller through the callback handlers.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.IPmSwitchPullCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.pm.PmSwitchObjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.pm.IPmSwitchHelper;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.PmSwitchEntityAdapter;
import com.welmerex.msgprocess.model.AmCustomHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalservice.MapNeToAllPmSwitchCfgIceHolder;
import unmapi.globalservice.ObjectVectorIceHolder;
import unmapi.globalservice.RpcPmSwitchConfigResultIce;
import unmapi.globalservice.RpcPmSwitchConfigResultVectorIceHolder;

public class PmSortSwitchHelper implements IPmSwitchHelper {

	/**
	 * One transport helper per PmSortSwitchHelper, shared by both pull-call methods.
	 */
	private RpcTransHelper helper = new RpcTransHelper(true);

	/**
	 * Sends pmObjects through "QueryPmSwitchPullCall"; decoded configurations go to
	 * callBack.onReceiveGetMsgs, paired with the same pmObjects map that was passed in.
	 */
	public ErrorCode getPmSwitchConfigPullCall(ClientInfoBean infoBean,
			Map<Integer, List<PmSwitchObjectBean>> pmObjects,
			Map<Integer, List<PmSwitchObjectBean>> result,
			final IPmSwitchPullCallBack callBack) {
		UnmBusClientInfo busClientInfo = UserEntityAdapter
				.getBusClientInfo(infoBean);
		// The anonymous processor captures pmObjects and callBack, so every decoded item is
		// reported against this request's map.
		PullCallProcessorBase processor = new PullCallProcessorBase(
				busClientInfo) {

			@Override
			protected void onMapSubProcessor() {
			}

			// Baseline data takes exactly the same path as a batch.
			@Override
			public void onBaselineRecv(RPC_REPORT_MSG_DATA stData)
					throws Exception {
				this.onBatchRecv(stData);

			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
				// A single serializer is reused for every item of this batch.
				RawSerializeTool tool = new RawSerializeTool();
				for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
					// Items whose raw data is empty are skipped entirely and produce no callback.
					if (0 != stMsg.m_arMsgRawData.length) {

						// 子类型-2和-3交给基类处理，其余按开关配置结果解析
						if (stMsg.m_iSubType == -2
								|| stMsg.m_iSubType == -3) {
							// The inherited field is set first, so it holds the subtype of the
							// item being passed to onRecv.
							m_iThisSubType = stMsg.m_iSubType;
							onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
						} else {

							// A fresh holder is created for each item, so a result never carries
							// over from an earlier item.
							RpcPmSwitchConfigResultVectorIceHolder resultHolder = new RpcPmSwitchConfigResultVectorIceHolder();

							try {
								// If unmarshalling throws, the error is logged and the item is
								// skipped, so the adapter and callback never see an unset
								// array.
								tool.load(stMsg.m_arMsgRawData, resultHolder,
										IIntPaddingHolder.VALUE,
										IIntPaddingHolder.VALUE,
										IIntPaddingHolder.VALUE,
										IIntPaddingHolder.VALUE);
							} catch (Exception ex) {
								Logger.getLogger(AmCustomHelper.class)
										.error("unmarshall  log statistics failed");
								// Only the failing item is dropped; the remaining items of the
								// batch are still processed.
								continue;
							}
							
							RpcPmSwitchConfigResultIce[] values = resultHolder.value;

							// Converts the decoded array into the Integer-keyed map that the
							// callback receives.
							HashMap<Integer, PmSwitchObjectBean> pmSwitchConfigs = PmSwitchEntityAdapter
									.getPmSwitchConfig(values);

							// strPullCallTopic is inherited from the processor base; each decoded
							// item makes its own call, so one batch can trigger several
							// onReceiveGetMsgs calls.
							callBack.onReceiveGetMsgs(pmObjects,
									pmSwitchConfigs, strPullCallTopic);
						}
					}
				}
			}

			@Override
			public void onRemoveKeyMsg(long i64Key) {
				callBack.onRemoveKeyMsg(i64Key);
			}

			@Override
			public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
				// The Ice error code is converted to the bean ErrorCode before it is forwarded
				// with the extra info.
				callBack.onPullCallEnd(UserEntityAdapter
						.getErrorCodeFromIce(stRetCode), strExtInfo);

			}

			@Override
			public void onTopicRemoved() {
				callBack.onTopicRemoved();
			}
		};
		OperationInfoIce stOperation = UserEntityAdapter
				.getIceOperationInfo(infoBean);
		// The callback receives the converted processor before the request is issued and before
		// reception starts.
		callBack.setPullCallable(CommonEntityAdapter
				.convertPullCallProcessor(processor));
		ObjectVectorIceHolder objectVectorIceHolder = PmSwitchEntityAdapter
				.getObjectVectorIce(pmObjects);
		// Issues "QueryPmSwitchPullCall" on "unmglobalservice" with the RPC context, the processor
		// as receiver, the operation info and the object list holder.
		ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "",
				"QueryPmSwitchPullCall", UserEntityAdapter
						.getRpcContextMap(infoBean), processor, stOperation,
				objectVectorIceHolder, 0, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		// Reception starts only after pullCall returns, whatever error code it returned.
		processor.startRecvResult();

		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Follows the same flow as the query, but sends pmObjectConfigs through
	 * "ConfigPmSwithPullCall" and reports decoded results through onReceiveConfigMsgs.
	 */
	public ErrorCode modifyPmSwitchConfigPullCall(ClientInfoBean infoBean,
			Map<Integer, List<PmSwitchObjectBean>> pmObjectConfigs,
			Map<Integer, List<PmSwitchObjectBean>> result,
			final IPmSwitchPullCallBack callBack) {
		UnmBusClientInfo busClientInfo = UserEntityAdapter
				.getBusClientInfo(infoBean);
		PullCallProcessorBase processor = new PullCallProcessorBase(
				busClientInfo) {

			@Override
			protected void onMapSubProcessor() {
			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
				RawSerializeTool tool = new RawSerializeTool();
				for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
					if (0 != stMsg.m_arMsgRawData.length) {

						// 子类型-2和-3交给基类处理，其余按开关配置结果解析
						if (stMsg.m_iSubType == -2
								|| stMsg.m_iSubType == -3) {
							m_iThisSubType = stMsg.m_iSubType;
							onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
						} else {

							RpcPmSwitchConfigResultVectorIceHolder resultHolder = new RpcPmSwitchConfigResultVectorIceHolder();

							try {
								tool.load(stMsg.m_arMsgRawData, resultHolder,
										IIntPaddingHolder.VALUE,
										IIntPaddingHolder.VALUE,
										IIntPaddingHolder.VALUE,
										IIntPaddingHolder.VALUE);
							} catch (Exception ex) {
								Logger.getLogger(AmCustomHelper.class)
										.error("unmarshall  log statistics failed");
								continue;
							}

							RpcPmSwitchConfigResultIce[] values = resultHolder.value;

							HashMap<Integer, PmSwitchObjectBean> pmSwitchConfigs = PmSwitchEntityAdapter
									.getPmSwitchConfig(values);

							// Results are paired with the configuration map that was sent, not
							// with a query map.
							callBack.onReceiveConfigMsgs(pmObjectConfigs,
									pmSwitchConfigs, strPullCallTopic);
						}
					}
				}
			}

			@Override
			public void onBaselineRecv(RPC_REPORT_MSG_DATA stData)
					throws Exception {
				this.onBatchRecv(stData);

			}

			@Override
			public void onRemoveKeyMsg(long i64Key) {
				callBack.onRemoveKeyMsg(i64Key);
			}

			@Override
			public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
				callBack.onPullCallEnd(UserEntityAdapter
						.getErrorCodeFromIce(stRetCode), strExtInfo);

			}

			@Override
			public void onTopicRemoved() {
				callBack.onTopicRemoved();
			}
		};
		OperationInfoIce stOperation = UserEntityAdapter
				.getIceOperationInfo(infoBean);
		callBack.setPullCallable(CommonEntityAdapter
				.convertPullCallProcessor(processor));
		// Converts the configurations to apply into the map holder that the RPC expects.
		MapNeToAllPmSwitchCfgIceHolder mapNeToAllPmSwitchCfgIceHolder = PmSwitchEntityAdapter
				.getPmSwitchConfigIce(pmObjectConfigs);
		ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "",
				"ConfigPmSwithPullCall", UserEntityAdapter
						.getRpcContextMap(infoBean), processor, stOperation,
				mapNeToAllPmSwitchCfgIceHolder, 0, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		// As with the query, reception starts after the request call, regardless of its error
		// code.
		processor.startRecvResult();

		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

}
