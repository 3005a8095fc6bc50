/*
 * Connects the client's statistics features to remote services over an RPC bus: statistic
 * templates are added, modified, deleted and loaded, statistic tasks run with streamed results,
 * result files are fetched, and export file-split settings are read and written. Each request
 * method builds an OperationInfoIce for the caller, converts beans to Ice structures through the
 * private change helpers, calls a named server through the single RpcTransHelper, and maps the
 * returned ErrorCodeIce back to an ErrorCode. Template change notifications arrive through the
 * subscription made in subscribeMessage, are decoded into profile beans and are passed to every
 * registered listener. Task execution instead reports to a per-call callback through a pull-call
 * processor.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;
import Ice.LongHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.cm.tree.SelectObjNodeType;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.CoreUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.statistic.IStatisticHelper;
import com.welmerex.interfaces.anm.statistic.IStatisticMsgListener;
import com.welmerex.interfaces.anm.statistic.IStatisticQueryCallBack;
import com.welmerex.interfaces.anm.statistic.IStatisticsDataProvider;
import com.welmerex.interfaces.anm.statistic.ProfileType;
import com.welmerex.interfaces.anm.statistic.PropertyBean;
import com.welmerex.interfaces.anm.statistic.StatisticProfileBean;
import com.welmerex.interfaces.anm.statistic.StatisticTaskOnuServiceOutBean;
import com.welmerex.interfaces.anm.statistic.StstisticResultBean;
import com.welmerex.interfaces.anm.statistic.StstisticTaskBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.FileExportSplitBySizeBean;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.StatisticEntityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.ErrorCodeIceHolder;
import unmapi.FtpInfoIce;
import unmapi.OperationInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalservice.FileExportSplitBySizeSettingsIce;
import unmapi.globalservice.FileExportSplitBySizeSettingsIceHolder;
import unmapi.inspection.ByteVectorIceHolder;
import unmapi.resstatistics.RPC_EXEC_STAT_BASE;
import unmapi.resstatistics.RPC_EXEC_STAT_TASK;
import unmapi.resstatistics.RPC_EXEC_STAT_TASKHolder;
import unmapi.resstatistics.RPC_NO_VECTORHolder;
import unmapi.resstatistics.RPC_STATSUBTYPE;
import unmapi.resstatistics.RPC_STATTYPE;
import unmapi.resstatistics.RPC_STAT_RESULT;
import unmapi.resstatistics.RPC_STAT_RESULT_VECTORHolder;
import unmapi.resstatistics.RPC_STAT_TEMPLATE;
import unmapi.resstatistics.RPC_STAT_TEMPLATE_VECTORHolder;

public class StatisticHelper implements IStatisticHelper {

	/** The logger. */
	private Logger logger = Logger.getLogger(StatisticHelper.class);

	/**
	 * Written into lOperationId of the operation info for every call to unmresstatserver; the two
	 * global-service calls do not set it.
	 */
	private final static int OPERATIONID = 67000;

	private RpcTransHelper helper;

	/** 模板订阅者 **/
	private RpcMsgSubSubscriber templMsgSubScriber;

	/**
	 * Newest listener first: addStatisticMsgListener inserts at the head, so notification runs
	 * from the most recently added listener to the oldest.
	 */
	private LinkedList<IStatisticMsgListener> listeners = new LinkedList<IStatisticMsgListener>();

	/**
	 * Passed wherever a call or load signature needs a holder whose result is ignored; its value
	 * is never read in this class, so one instance serves every such slot, including those in the
	 * subscription callback.
	 */
	private IntHolder padding = new IntHolder();

	/**
	 * Resolved once when the helper is constructed; changeIceToProfileBean relies on it to turn
	 * template item numbers back into PropertyBeans.
	 */
	private IStatisticsDataProvider provider = Lookup.getDefault().lookup(
			IStatisticsDataProvider.class);

	public StatisticHelper() {
		helper = new RpcTransHelper(true);
	}

	// ////////////////////////////////////订阅消息/////////////////////////////////////////////////////
	@Override
	public boolean subscribeMessage(ClientInfoBean infoBean, int iSingleMatchId) {
		// The message sub-type in m_iThisSubType picks the listener callback: 1002 goes to
		// onAddProfile, 1003 to onModifyProfile, 1004 to onDeleteProfile, and any other sub-type
		// is dropped without decoding.
		RpcMsgSubProcessorBase templSubProcessorBase = new RpcMsgSubProcessorBase() {

			@Override
			protected void onMapSubProcessor() {
				// nothing to do
			}

			@Override
			protected void onRecv(String strThisTopic, byte[] inStream)
					throws Exception {
				SerializeTool tool = new SerializeTool();
				IntHolder loginIndex = new IntHolder();
				LongHolder keyHolder = new LongHolder();

				RPC_STAT_TEMPLATE_VECTORHolder outHolder = new RPC_STAT_TEMPLATE_VECTORHolder();
				switch (m_iThisSubType) {
				case 1002:
					// The payload is read as a key, the template vector and the index of the login
					// that made the change; the key is not used afterwards and the two trailing
					// slots go into padding.
					tool.load(inStream, keyHolder, outHolder, loginIndex,
							padding, padding);
					List<StatisticProfileBean> profileBeans = new ArrayList<StatisticProfileBean>();
					RPC_STAT_TEMPLATE[] templates = outHolder.value;
					// Each template is converted with changeIceToProfileBean, so items the
					// provider cannot resolve are dropped before listeners see the list.
					for (RPC_STAT_TEMPLATE template : templates) {
						StatisticProfileBean profileBean = new StatisticProfileBean();
						changeIceToProfileBean(template, profileBean);
						profileBeans.add(profileBean);
					}

					onAddProfile(loginIndex, profileBeans);

					break;
				// Decoded exactly as the add case; only the listener callback differs.
				case 1003:
					tool.load(inStream, keyHolder, outHolder, loginIndex,
							padding, padding);
					profileBeans = new ArrayList<StatisticProfileBean>();
					templates = outHolder.value;
					for (RPC_STAT_TEMPLATE template : templates) {
						StatisticProfileBean profileBean = new StatisticProfileBean();
						changeIceToProfileBean(template, profileBean);
						profileBeans.add(profileBean);
					}

					onModifyProfile(loginIndex, profileBeans);

					break;
				// Deleted templates are still fully converted, so listeners get names and numbers
				// rather than bare ids.
				case 1004:
					tool.load(inStream, keyHolder, outHolder, loginIndex,
							padding, padding);
					profileBeans = new ArrayList<StatisticProfileBean>();
					templates = outHolder.value;
					for (RPC_STAT_TEMPLATE template : templates) {
						StatisticProfileBean profileBean = new StatisticProfileBean();
						changeIceToProfileBean(template, profileBean);
						profileBeans.add(profileBean);
					}

					onDeleteProfile(loginIndex, profileBeans);

					break;
				default:
					break;
				}
			}
		};

		// The subscriber stored here is the one unSubscribrMessage cancels; calling
		// subscribeMessage again overwrites the reference held for the earlier subscription.
		templMsgSubScriber = RpcMsgSubSubscriber.Get(
				UserEntityAdapter.getBusClientInfo(infoBean),
				templSubProcessorBase, "UnmStatTemplateChange", iSingleMatchId);
		boolean result = templMsgSubScriber.startRecv(0);

		return result;
	}

	@Override
	public boolean unSubscribrMessage() {
		// Needs a prior subscribeMessage; before that the field is null and this call throws
		// NullPointerException.
		return templMsgSubScriber.unsubscribe();
	}

	@Override
	public boolean addStatisticMsgListener(IStatisticMsgListener listener) {
		// contains compares with equals, so a listener equal to one already registered is refused
		// and false is returned.
		if (listeners.contains(listener)) {
			return false;
		}
		// Inserted at index 0, which fixes the notification order used by the on*Profile helpers.
		listeners.add(0, listener);
		return true;
	}

	@Override
	public boolean removeStatisticMsgListener(IStatisticMsgListener listener) {
		if (listeners.contains(listener) == false) {
			return false;
		}
		// Duplicates are kept out at insertion, so removing the first match removes the listener
		// entirely.
		listeners.remove(listener);
		return true;
	}

	// ///////////////////////////////////////////统计模板接口/////////////////////////////////////////////////////////
	@Override
	public ErrorCode addProfile(ClientInfoBean info,
			List<StatisticProfileBean> profileBeans) {

		// Each bean becomes one RPC_STAT_TEMPLATE in list order and the whole array goes in one
		// AddStatTemplate call; the returned template vector lands in outHolder but is not read,
		// so the caller gets only the error code.
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		operationInfoIce.lOperationId = OPERATIONID;
		// 设置ICE中的统计模板信息
		RPC_STAT_TEMPLATE[] templates = new RPC_STAT_TEMPLATE[profileBeans
				.size()];
		// The array is sized exactly to the list, so an empty list sends an empty vector rather
		// than no call.
		int i = 0;
		for (StatisticProfileBean bean : profileBeans) {
			RPC_STAT_TEMPLATE iceBean = new RPC_STAT_TEMPLATE();
			changeProfileBeanToIce(bean, iceBean);
			templates[i++] = iceBean;
		}

		RPC_STAT_TEMPLATE_VECTORHolder outHolder = new RPC_STAT_TEMPLATE_VECTORHolder();
		RPC_STAT_TEMPLATE_VECTORHolder inHolder = new RPC_STAT_TEMPLATE_VECTORHolder();
		inHolder.value = templates;
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmresstatserver", "", "AddStatTemplate",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder, 0, outHolder, padding, padding);

		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);

		return errorCode;
	}

	@Override
	public ErrorCode deleteProfile(ClientInfoBean info,
			List<StatisticProfileBean> profileBeans) {

		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		operationInfoIce.lOperationId = OPERATIONID;
		// 设置ICE中的统计模板信息
		RPC_STAT_TEMPLATE[] templates = new RPC_STAT_TEMPLATE[profileBeans
				.size()];
		int i = 0;
		for (StatisticProfileBean bean : profileBeans) {
			RPC_STAT_TEMPLATE iceBean = new RPC_STAT_TEMPLATE();
			changeProfileBeanToIce(bean, iceBean);
			templates[i++] = iceBean;
		}

		// DelStatTemplate takes full converted templates, not just template numbers, and has no
		// output vector, so padding fills every result slot.
		RPC_STAT_TEMPLATE_VECTORHolder inHolder = new RPC_STAT_TEMPLATE_VECTORHolder();
		inHolder.value = templates;
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmresstatserver", "", "DelStatTemplate",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder, 0, padding, padding, padding);

		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);

		return errorCode;
	}

	@Override
	public ErrorCode modifyProfile(ClientInfoBean info,
			List<StatisticProfileBean> profileBeans) {

		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		operationInfoIce.lOperationId = OPERATIONID;
		// 设置ICE中的统计模板信息
		RPC_STAT_TEMPLATE[] templates = new RPC_STAT_TEMPLATE[profileBeans
				.size()];
		int i = 0;
		for (StatisticProfileBean bean : profileBeans) {
			RPC_STAT_TEMPLATE iceBean = new RPC_STAT_TEMPLATE();
			changeProfileBeanToIce(bean, iceBean);
			templates[i++] = iceBean;
		}

		RPC_STAT_TEMPLATE_VECTORHolder inHolder = new RPC_STAT_TEMPLATE_VECTORHolder();
		inHolder.value = templates;

		RPC_STAT_TEMPLATE_VECTORHolder outHolder = new RPC_STAT_TEMPLATE_VECTORHolder();

		// Like AddStatTemplate, the modified templates returned in outHolder are not read here.
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmresstatserver", "", "ModifyStatTemplate",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder, 0, outHolder, padding, padding);

		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);

		return errorCode;
	}

	@Override
	public ErrorCode getProfileBean(ClientInfoBean info,
			SelectObjNodeType nodeType, List<StatisticProfileBean> profileBeans) {
		// Loads the templates of one node type and appends them to the caller's list without
		// clearing it first.
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		operationInfoIce.lOperationId = OPERATIONID;

		// 设置ICE中的统计模板信息
		RPC_STATTYPE type = StatisticEntityAdapter
				.chenageStatisticNodeTypeToIce(nodeType);
		RPC_NO_VECTORHolder inHolder = new RPC_NO_VECTORHolder();
		// The converted node type is sent as its enum ordinal in a one-element number vector, so
		// the order of constants in RPC_STATTYPE is part of the request.
		inHolder.value = new int[] { type.ordinal() };

		RPC_STAT_TEMPLATE_VECTORHolder outHolder = new RPC_STAT_TEMPLATE_VECTORHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext(
				"unmresstatserver", "", "LoadStatTemplate",
				UserEntityAdapter.getRpcContextMap(info), operationInfoIce,
				inHolder, 0, outHolder, padding, padding);
		RPC_STAT_TEMPLATE[] templates = outHolder.value;
		// A null vector leaves the caller's list untouched; a filled one is appended even when the
		// returned error code reports failure.
		if (templates != null) {
			for (RPC_STAT_TEMPLATE template : templates) {
				StatisticProfileBean profileBean = new StatisticProfileBean();
				changeIceToProfileBean(template, profileBean);
				profileBeans.add(profileBean);
			}
		}

		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);
		return errorCode;
	}

	@Override
	public ErrorCode execStatisticCall(ClientInfoBean info,
			StstisticTaskBean taskBean, final IStatisticQueryCallBack callBack) {

		UnmBusClientInfo busClientInfo = UserEntityAdapter
				.getBusClientInfo(info);
		// Forwards each pull-call event to the caller's callback; the processor lives only for
		// this one statistic run.
		PullCallProcessorBase processor = new PullCallProcessorBase(
				busClientInfo) {

			@Override
			protected void onMapSubProcessor() {

			}

			@Override
			protected void onRemoveKeyMsg(long i64Key) {

				callBack.onRemoveKeyMsg(i64Key);
			}

			@Override
			protected void onPullCallEnd(ErrorCodeIce stRetCode,
					String strExtInfo) {

				// The callback sees the end code and extra text before the processor is cancelled.
				callBack.onPullCallEnd(
						UserEntityAdapter.getErrorCodeFromIce(stRetCode),
						strExtInfo);
				cancel();
			}

			@Override
			protected void onTopicRemoved() {

				callBack.onTopicRemoved();
			}

			/**
			 * 对消息进行处理
			 * 
			 * @param stData
			 *            对于批量拉取，每次处理stData.m_arData中的一个元素。 对于基线拉取，整个stData都是基线消息。
			 * @throws Exception
			 */
			@Override
			public void onBaselineRecv(RPC_REPORT_MSG_DATA stData)
					throws Exception {
				// Baseline and batch deliveries are decoded by the same loop.
				this.onBatchRecv(stData);
			}

			/**
			 * 对消息进行处理
			 * 
			 * @param stData
			 */
			@Override
			public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {

				RawSerializeTool tool = new RawSerializeTool();
				// The try sits inside the loop, so an item that fails to decode is logged and the
				// remaining items are still processed.
				for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
					try {
						// Items with no raw data are skipped without any callback.
						if (0 == stMsg.m_arMsgRawData.length) {
							continue;
						}
						if (stMsg.m_iSubType == -2
								|| stMsg.m_iSubType == -3) {
							// 结束消息：手动上报100%的进度后再交给onRecv处理
							List<StstisticResultBean> resultBeans = new ArrayList<>();
							StstisticResultBean bean = new StstisticResultBean();
							bean.setProgress(100);
							resultBeans.add(bean);
							callBack.onReceiveDatas(resultBeans);

							// onRecv is not overridden in this processor, so the end message's raw
							// data goes to the base class handler with m_iThisSubType set to this
							// item's sub-type.
							m_iThisSubType = stMsg.m_iSubType;
							onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
						} else {
							LongHolder keyHolder = new LongHolder();

							RPC_STAT_RESULT_VECTORHolder holder = new RPC_STAT_RESULT_VECTORHolder();
							// Ordinary items decode into a key and a result vector; the key is not
							// used and the trailing slots take IIntPaddingHolder.VALUE.
							tool.load(stMsg.m_arMsgRawData, keyHolder, holder,
									IIntPaddingHolder.VALUE,
									IIntPaddingHolder.VALUE,
									IIntPaddingHolder.VALUE);
							// One callback call is made per decoded item, carrying every result in
							// that item; an item whose vector is null produces no call.
							if (holder.value != null) {
								List<StstisticResultBean> resultBeans = new ArrayList<StstisticResultBean>();
								RPC_STAT_RESULT[] results = holder.value;
								for (RPC_STAT_RESULT result : results) {
									StstisticResultBean bean = new StstisticResultBean();
									changeIceToResultBean(result,
											bean);
									resultBeans.add(bean);
								}

								callBack.onReceiveDatas(resultBeans);
							}
						}

					} catch (Exception ex) {
						logger.error(ex, ex);
					}
				}
			}
		};
		// The callback receives the converted processor before ExecStatPullCall is issued and
		// before receiving starts.
		callBack.setPullCallable(CommonEntityAdapter
				.convertPullCallProcessor(processor));

		OperationInfoIce stOperation = UserEntityAdapter
				.getIceOperationInfo(info);
		stOperation.lOperationId = OPERATIONID;

		RPC_EXEC_STAT_TASKHolder inHolder = new RPC_EXEC_STAT_TASKHolder();
		RPC_EXEC_STAT_TASK iceBean = new RPC_EXEC_STAT_TASK();
		chenageStstisticTaskBeanToIce(taskBean, iceBean);
		inHolder.value = iceBean;
		// Results come back through the processor rather than through output holders, so every
		// output slot is IIntPaddingHolder.VALUE.
		ErrorCodeIce errorCodeIce = helper.pullCall("unmresstatserver", "",
				"ExecStatPullCall", UserEntityAdapter.getRpcContextMap(info),
				processor, stOperation, inHolder, 0, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		// Receiving starts whatever the call returned; the call's error code is returned only
		// after that.
		processor.startRecvResult();

		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	@Override
	public ErrorCode openStatisticFile(ClientInfoBean clientInfoBean,
			String fileName, List<byte[]> bs) throws Exception {
		OperationInfoIce stOperation = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		stOperation.lOperationId = OPERATIONID;

		ByteVectorIceHolder fileHolder = new ByteVectorIceHolder();
		// OpenStatFile returns one serialized blob in fileHolder, which is then unpacked into an
		// inner error code and the file bytes.
		ErrorCodeIce errorCodeIce = helper
				.callWithContext("unmresstatserver", "", "OpenStatFile",
						UserEntityAdapter.getRpcContextMap(clientInfoBean),
						stOperation, fileName, 0, fileHolder, padding, padding);

		SerializeTool tool = new SerializeTool();
		ByteVectorIceHolder dataHolder = new ByteVectorIceHolder();
		ErrorCodeIceHolder errorCodeIceHolder = new ErrorCodeIceHolder();
		tool.load(fileHolder.value, errorCodeIceHolder, dataHolder, padding,
				padding);
		// Two codes are checked: an inner failure is returned at once and bs is left unchanged;
		// otherwise the outer call code decides. For example, inner success with outer failure
		// also leaves bs unchanged, and only success on both appends the file bytes as one new
		// element.
		if (errorCodeIceHolder != null) {
			ErrorCodeIce errCodeIce = errorCodeIceHolder.value;
			ErrorCode errCode = UserEntityAdapter
					.getErrorCodeFromIce(errCodeIce);
			if (!ErrorCodeUtil.isSuccess(errCode)) {
				return errCode;
			}
		}

		ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(code)) {
			bs.add(dataHolder.value);
		}
		return code;
	}

	private void onAddProfile(IntHolder loginIndex,
			List<StatisticProfileBean> profileBeans) {

		// Each listener gets the plain login index and the same list instance, so a listener that
		// modifies the list affects those notified after it.
		for (IStatisticMsgListener listener : listeners) {
			listener.onAddProfile(loginIndex.value, profileBeans);
		}
	}

	private void onDeleteProfile(IntHolder loginIndex,
			List<StatisticProfileBean> profileBeans) {
		for (IStatisticMsgListener listener : listeners) {
			listener.onDeleteProfile(loginIndex.value, profileBeans);
		}
	}

	private void onModifyProfile(IntHolder loginIndex,
			List<StatisticProfileBean> profileBeans) {
		for (IStatisticMsgListener listener : listeners) {
			listener.onModifyProfile(loginIndex.value, profileBeans);
		}
	}

	/**
	 * 统计模板和ICE模板的转换
	 * 
	 * @param bean
	 * @param iceBean
	 */
	private void changeProfileBeanToIce(StatisticProfileBean bean,
			RPC_STAT_TEMPLATE iceBean) {
		// Only the property numbers are sent, in list order; properties numbered 3 and 7 become
		// arStatItems {3, 7}.
		List<PropertyBean> properties = bean.getPropertyBeans();
		int[] arStatItems = new int[properties.size()];
		int index = 0;
		for (PropertyBean propertyBean : properties) {
			arStatItems[index++] = propertyBean.getNo();
		}
		iceBean.arStatItems = arStatItems;

		ProfileType profileType = bean.getType();
		// Sub-type goes through the ProfileType overload of getStatisticType, which maps any
		// unlisted type, null included, to DOMAIN_STAT.
		iceBean.eStatSubType = getStatisticType(profileType);
		iceBean.eStatType = StatisticEntityAdapter
				.chenageStatisticNodeTypeToIce(bean.getNodeType());
		iceBean.iTemplateId = bean.getNo();
		iceBean.strTemplateName = bean.getName();
		iceBean.strCreateTime = bean.getCreateTime();
		// The user id comes from the current login session, not from the bean, so every template
		// sent carries the logged-in user's id.
		iceBean.iUserId = CoreUtils.getICurrentUser().getCurrentUserInfo()
				.getUserInfo().getUserId(); // 获取useId;

	}

	/**
	 * 将ICE中的StatisticTemplate模板转换
	 * 
	 * @param template
	 * @param bean
	 */
	private void changeIceToProfileBean(RPC_STAT_TEMPLATE template,
			StatisticProfileBean bean) {

		// Each item number is resolved through the provider, and beans whose number is -1 are left
		// out; items {3, 99} where 99 resolves to a bean numbered -1 give a single property.
		int[] arStatItems = template.arStatItems;
		List<PropertyBean> propertyBeans = new ArrayList<PropertyBean>();
		for (Integer propertyNo : arStatItems) {
			PropertyBean propertyBean = provider.getPropertyBean(propertyNo);

			if (propertyBean.getNo() != -1) {
				propertyBeans.add(propertyBean);
			}

		}
		bean.setPropertyBeans(propertyBeans);
		bean.setType(getStatisticType(template.eStatSubType));
		bean.setName(template.strTemplateName);
		bean.setNo(template.iTemplateId);
		SelectObjNodeType nodeType = StatisticEntityAdapter
				.chenageIceToStatisticNodeType(template.eStatType);
		bean.setNodeType(nodeType);
		bean.setCreateTime(template.strCreateTime);
		bean.setDefaultProfile(template.bDefault);
	}

	/**
	 * 统计任务的转换
	 * 
	 * @param bean
	 * @param iceBean
	 */
	private void chenageStstisticTaskBeanToIce(StstisticTaskBean bean,
			RPC_EXEC_STAT_TASK iceBean) {
		// Copies the task's targets and flags, then builds the nested RPC_EXEC_STAT_BASE with the
		// statistic items, types and template id.
		iceBean.arNeIds = ArrayUtils.lstToArray(bean.getNeIds());
		iceBean.bExport = bean.isExport();
		// The bean's maximum row count is what the server receives as its return-count limit.
		iceBean.iMaxRetCount = bean.getMaxRowCount();
		iceBean.bSingleOnuResStat = bean.isSingleOnuResStat();
		iceBean.iNEID = bean.getNeId();
		iceBean.iONUID = bean.getOnuId();
		iceBean.bLoadArObjectIds = bean.isbLoadArObjectIds();
		iceBean.neToObjectIdsMap = bean.getNeToObjectIdsMap();

		RPC_EXEC_STAT_BASE base = new RPC_EXEC_STAT_BASE();
		List<Integer> properties = bean.getPropertyNos();
		int index = 0;
		int[] arStatItems = new int[properties.size()];
		// Each Integer is unboxed into the array, so a null element in the property list throws
		// NullPointerException.
		for (Integer propertyNo : properties) {
			arStatItems[index++] = propertyNo;
		}
		base.arStatItems = arStatItems;
		base.eStatSubType = getStatisticType(bean.getStatisticType());
		base.eStatType = StatisticEntityAdapter
				.chenageStatisticNodeTypeToIce(bean.getNodeType());
		base.iTemplateId = bean.getProfileId();
		iceBean.stExecStatBase = base;

		// Extension info is copied only for the ONU service-out subclass; other tasks leave the
		// field as the Ice structure's constructor set it.
		if (bean instanceof StatisticTaskOnuServiceOutBean) {
			iceBean.arStatTaskExtendInfo = ((StatisticTaskOnuServiceOutBean) bean)
					.getArStatTaskExtendInfo();
		}
		
		// FTP details are copied only for export tasks, which therefore need a non-null FtpBean;
		// other tasks get an empty FtpInfoIce so the field is never null.
		if(bean.isExport()){
			FtpBean ftpBean = bean.getFtpBean();
			FtpInfoIce ftpIce = new FtpInfoIce();
			ftpIce.strFtpName = ftpBean.getFtpName();
			ftpIce.strServer = ftpBean.getFtpIp();
			ftpIce.strUserName = ftpBean.getUserName();
			ftpIce.strPassword = ftpBean.getPassword();
			iceBean.stFtpInfo = ftpIce;
		}else{
			iceBean.stFtpInfo = new FtpInfoIce();
		}
	}

	/**
	 * 统计结果的转换
	 * 
	 * @param bean
	 * @param iceBean
	 */
	private void changeIceToResultBean(RPC_STAT_RESULT iceBean,
			StstisticResultBean bean) {
		// Each row of the result table becomes one Vector in the same order; {{"a","b"},{"c"}}
		// gives two rows of sizes 2 and 1.
		String[][] table = iceBean.arStatResultValues;
		List<Vector<String>> datas = new ArrayList<Vector<String>>();
		for (String[] row : table) {
			Vector<String> rowData = new Vector<String>();
			rowData.addAll(Arrays.asList(row));

			datas.add(rowData);
		}
		bean.setDatas(datas);
		bean.setProgress(iceBean.iProgress);
	}

	/**
	 * 根据统计的类型，获取ICE中的统计类型
	 * 
	 * @param profileType
	 * @return
	 */
	private RPC_STATSUBTYPE getStatisticType(ProfileType profileType) {
		// INFO_STATISTIC maps to INFORMATION_STAT and NUM_STATISTIC to QUANTITY_STAT; every other
		// value, null included, becomes DOMAIN_STAT.
		if (profileType == ProfileType.INFO_STATISTIC) {
			return RPC_STATSUBTYPE.INFORMATION_STAT;
		} else if (profileType == ProfileType.NUM_STATISTIC) {
			return RPC_STATSUBTYPE.QUANTITY_STAT;
		}

		return RPC_STATSUBTYPE.DOMAIN_STAT;
	}

	/**
	 * 根据统计的类型，获取Bean中的统计类型
	 * 
	 * @param profileType
	 * @return
	 */
	private ProfileType getStatisticType(RPC_STATSUBTYPE profileType) {
		// Inverse of the overload above for the information and quantity types; any other
		// sub-type, null included, comes back as LOGIC_STATISTIC.
		if (profileType == RPC_STATSUBTYPE.INFORMATION_STAT) {
			return ProfileType.INFO_STATISTIC;
		} else if (profileType == RPC_STATSUBTYPE.QUANTITY_STAT) {
			return ProfileType.NUM_STATISTIC;
		}

		return ProfileType.LOGIC_STATISTIC;
	}

	//// ****************************************文件分割设置接口******///////////////////////////////////////////
	@Override
	public ErrorCode getExportFileSplitSetting(ClientInfoBean info,
			FileExportSplitBySizeBean bean) {
		UserEntityAdapter.getIceOperationInfo(info);
		FileExportSplitBySizeSettingsIceHolder outHolder = new FileExportSplitBySizeSettingsIceHolder();
		// Uses the plain call without an RPC context; the operation and input slots are passed as
		// 0 and only the settings holder is read.
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice",
				"", "GetFileExportSplitSettings", 0,
				0, 0, outHolder, padding, padding);
		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);

		// The bean is filled only when settings came back, while the error code is returned either
		// way, so on failure the caller's bean keeps its earlier values.
		if (outHolder.value != null) {
			changeIceToBeanForFileExportSplit(outHolder, bean);
		}

		return errorCode;
	}

	private void changeIceToBeanForFileExportSplit(
			FileExportSplitBySizeSettingsIceHolder outHolder,
			FileExportSplitBySizeBean bean) {
		bean.setbEnable(outHolder.value.bEnable);
		bean.setiSizePerPart(outHolder.value.iSizePerPart);
	}

	private void changeFileExportSplitBeanToIce(FileExportSplitBySizeBean bean, FileExportSplitBySizeSettingsIce settingIce) {
		settingIce.bEnable = bean.isbEnable();
		// The size is narrowed to int, so it must fit in int range to reach the server unchanged.
		settingIce.iSizePerPart = (int) bean.getiSizePerPart();
	}

	@Override
	public ErrorCode setExportFileSplitSetting(ClientInfoBean info,
			FileExportSplitBySizeBean bean) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		FileExportSplitBySizeSettingsIce settingIce = new FileExportSplitBySizeSettingsIce();
		changeFileExportSplitBeanToIce(bean, settingIce);
		// Unlike the statistic-server calls, this operation info keeps the id produced by
		// getIceOperationInfo, and no result holder is read.
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice",
				"", "SetFileExportSplitSettings", operationInfoIce,
				settingIce, 0, padding, padding, padding);

		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);
		return errorCode;

	}
}
