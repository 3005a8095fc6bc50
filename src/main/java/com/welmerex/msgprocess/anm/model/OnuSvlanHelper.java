/*
 * Sends ONU SVLAN query, sync and batch-modify requests to the remote "unmservicecfg" service and
 * turns its Ice replies into OnuSvlanInfo beans. The query is one blocking call whose rows are
 * appended to the caller's list. Sync and modify start a pull call, and its batches arrive later
 * through an SvlanResultPullCallProcessor, which hands them to the caller's callback with a
 * progress percentage. Each request builds an OnuBeansCache for the NE so that returned slot, PON
 * and ONU numbers can be matched to OntBean names and type names. Shared converters map the
 * selection, rules, per-port details and per-command errors between the Ice structs and the
 * interface beans.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.CommonBizUtil;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.onu.svlan.CvlanStrategy;
import com.welmerex.interfaces.anm.onu.svlan.IOnuSvlanHelper;
import com.welmerex.interfaces.anm.onu.svlan.IOnuSvlanResultCallBack;
import com.welmerex.interfaces.anm.onu.svlan.OnuPortSvlanInfo;
import com.welmerex.interfaces.anm.onu.svlan.OnuSvlanInfo;
import com.welmerex.interfaces.anm.onu.svlan.SvlanBizType;
import com.welmerex.interfaces.anm.onu.svlan.SvlanCmdType;
import com.welmerex.interfaces.anm.onu.svlan.SvlanConfigError;
import com.welmerex.interfaces.anm.onu.svlan.SvlanModificationRule;
import com.welmerex.interfaces.anm.onu.svlan.SvlanResultType;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.nm.IDataModel;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.PULLCALL_SUBTYPE;
import unmapi.svlanmodify.CmdTypeIce;
import unmapi.svlanmodify.OnuCfgVlanInfoIce;
import unmapi.svlanmodify.OnuResultIce;
import unmapi.svlanmodify.OnuResultIceHolder;
import unmapi.svlanmodify.OnuResultSeqIceHolder;
import unmapi.svlanmodify.OnuVlanModifyResultIce;
import unmapi.svlanmodify.SvlanInterCond;
import unmapi.svlanmodify.SvlanRulesIce;
import unmapi.svlanmodify.TypeVlanIce;
import unmapi.svlanmodify.VlanInfoDetailIce;
import unmapi.svlanmodify.mapBoardToPonOnuIceHolder;
import unmapi.svlanmodify.vecOnuVlanInfoIceHolder;

public class OnuSvlanHelper implements IOnuSvlanHelper {

	/**
	 * Lookup table for convertTypeVlanIce: the index is the TypeVlanIce ordinal, so both enums
	 * must declare their constants in the same order.
	 */
	private static final SvlanBizType[] BIZ_TYPES = SvlanBizType.values();

	/**
	 * Lookup table for convertCmdTypeIce, indexed by the CmdTypeIce ordinal, so the two enums must
	 * list their constants in matching order.
	 */
	private static final SvlanCmdType[] CMD_TYPES = SvlanCmdType.values();

	private static final int TIMEOUT = 60;

	private Logger logger = Logger.getLogger(OnuSvlanHelper.class);
	/**
	 * Shared by all three requests; TIMEOUT is passed as its second constructor argument.
	 */
	private RpcTransHelper helper = new RpcTransHelper(true, TIMEOUT);

	/**
	 * Starts an asynchronous SVLAN sync and returns only the error from starting it. The callback
	 * is wired to the processor before the pull call is made. The processor starts receiving only
	 * when the call succeeds, and only after its expected total is set from outHolder. If the call
	 * fails, nothing is received and the mapped error is returned.
	 */
	@Override
	public ErrorCode syncSvlanData(int neId,
			Map<Integer, Map<Integer, Set<Integer>>> selectedObjects,
			IOnuSvlanResultCallBack resultCallBack) {
		ClientInfoBean clientInfo = ClientInfoFactory.create(820202);
		Map<String, String> contextMap = UserEntityAdapter
				.getRpcContextMap(clientInfo);
		contextMap.put("MsgID",
				String.valueOf(CommandMsgID.ANM_ONU_VLANSYNC.ordinal()));

		// Loaded before the call so that every later batch can be matched to ONU names; the
		// anonymous processor reads this cache on its receive path.
		final OnuBeansCache onuCache = new OnuBeansCache();
		onuCache.load(neId);

		SvlanResultPullCallProcessor processor = new SvlanResultPullCallProcessor(
				clientInfo, resultCallBack, neId) {
			@Override
			protected void onResultReceived(
					OnuVlanModifyResultIce[] resultIceArray) {
				List<OnuSvlanInfo> reusltList = convertOnuVlanModifyResultIceArray(
						neId, resultIceArray, onuCache);
				// Progress is a whole percentage: for example, 30 results of a total of 120 give
				// 30*100/120 = 25. A total of zero or less, as before setResultTotal runs, reports
				// 0 instead of dividing by zero.
				int progress = getResultTotal() <= 0 ? 0 : getAllResultCount()
						* 100 / getResultTotal();
				resultCallBack.dataReceived(reusltList, progress);
			}
		};
		resultCallBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
		MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
		mapBoardToPonOnuIceHolder inHolder = new mapBoardToPonOnuIceHolder();
		inHolder.value = convertIntoSendMap(selectedObjects);

		IntHolder outHolder = new IntHolder();

		ErrorCodeIce errorCodeIce = helper.pullCall("unmservicecfg", neId + "",
				"ServicecfgPullCall", contextMap, processor, msgInforIce,
				neId, inHolder, outHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);

		// An iType of 0 is the success case here. The total is set before startRecvResult so that
		// progress is computed against the real total once batches arrive.
		if (errorCodeIce.iType == 0) {
			processor.setResultTotal(outHolder.value);
			processor.startRecvResult();
		}
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Blocking query: rows are appended to the caller's resultBeans. The list is left untouched
	 * when the call fails or returns no vector, and the ONU cache is built only after a successful
	 * reply.
	 */
	@Override
	public ErrorCode querySvlanData(int neId,
			Map<Integer, Map<Integer, Set<Integer>>> selectedObjects,
			List<OnuSvlanInfo> resultBeans) {
		ClientInfoBean clientInfo = ClientInfoFactory.create(820201);
		Map<String, String> contextMap = UserEntityAdapter
				.getRpcContextMap(clientInfo);
		contextMap.put("MsgID",
				String.valueOf(CommandMsgID.ANM_ONU_VLANQUERY.ordinal()));
		MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
		mapBoardToPonOnuIceHolder inHolder = new mapBoardToPonOnuIceHolder();
		inHolder.value = convertIntoSendMap(selectedObjects);

		vecOnuVlanInfoIceHolder outHolder = new vecOnuVlanInfoIceHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg",
				neId + "", "ServiceCfgMsg", contextMap, msgInforIce, neId,
				inHolder, outHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		if (errorCodeIce.iType == 0 && outHolder.value != null) {
			OnuBeansCache cache = new OnuBeansCache();
			cache.load(neId);
			for (OnuCfgVlanInfoIce vlanInfoIce : outHolder.value) {
				resultBeans.add(convertOnuCfgVlanInfoIce(vlanInfoIce, cache));
			}
		}
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Follows the same flow as syncSvlanData, but sends an SvlanInterCond that carries both the
	 * selection and the converted rules, and uses the modify message ID.
	 */
	@Override
	public ErrorCode batchModifySvlan(int neId,
			Map<Integer, Map<Integer, Set<Integer>>> selectedObjects,
			List<SvlanModificationRule> rules,
			IOnuSvlanResultCallBack resultCallBack) {
		ClientInfoBean clientInfo = ClientInfoFactory.create(820203);
		Map<String, String> contextMap = UserEntityAdapter
				.getRpcContextMap(clientInfo);
		contextMap.put("MsgID",
				String.valueOf(CommandMsgID.ANM_ONU_VLANMODIFY.ordinal()));

		final OnuBeansCache onuCache = new OnuBeansCache();
		onuCache.load(neId);

		SvlanResultPullCallProcessor processor = new SvlanResultPullCallProcessor(
				clientInfo, resultCallBack, neId) {
			@Override
			protected void onResultReceived(
					OnuVlanModifyResultIce[] resultIceArray) {
				List<OnuSvlanInfo> reusltList = convertOnuVlanModifyResultIceArray(
						neId, resultIceArray, onuCache);
				int progress = getResultTotal() <= 0 ? 0 : getAllResultCount()
						* 100 / getResultTotal();
				resultCallBack.dataReceived(reusltList, progress);
			}
		};
		resultCallBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
		MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
		SvlanInterCond inParam = new SvlanInterCond();
		inParam.mapBoardToPonOnu = convertIntoSendMap(selectedObjects);
		inParam.vecRules = convertSvlanModificationRuleList(rules);

		IntHolder outHolder = new IntHolder();

		ErrorCodeIce errorCodeIce = helper.pullCall("unmservicecfg", neId + "",
				"ServicecfgPullCall", contextMap, processor, msgInforIce,
				neId, inParam, outHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);

		if (errorCodeIce.iType == 0) {
			processor.setResultTotal(outHolder.value);
			processor.startRecvResult();
		}
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Maps each rule one to one and keeps the list order. bAuto is true only for
	 * CvlanStrategy.AUTO, and the CVLAN start and end values are copied whatever the strategy is.
	 */
	private SvlanRulesIce[] convertSvlanModificationRuleList(
			List<SvlanModificationRule> rules) {
		SvlanRulesIce[] ruleIceArray = new SvlanRulesIce[rules.size()];
		for (int i = 0; i < rules.size(); ++i) {
			ruleIceArray[i] = new SvlanRulesIce();
			SvlanModificationRule rule = rules.get(i);
			ruleIceArray[i].iSvlan = rule.getOldSvlanId();
			ruleIceArray[i].iNewVlan = rule.getNewSvlanId();
			ruleIceArray[i].bAuto = rule.getCvlanStrategy() == CvlanStrategy.AUTO;
			ruleIceArray[i].iBeginCvlan = rule.getClvanStartingValue();
			ruleIceArray[i].iEndCvlan = rule.getClvanEndingValue();
		}
		return ruleIceArray;
	}

	/**
	 * Copies the slot to PON to ONU-set selection into the board to port to int[] form that the
	 * Ice holders take. An empty set becomes an empty array, and neither inMap nor its inner maps
	 * may be null.
	 */
	private Map<Integer, Map<Integer, int[]>> convertIntoSendMap(
			Map<Integer, Map<Integer, Set<Integer>>> inMap) {
		Map<Integer, Map<Integer, int[]>> returnMap = Maps.newHashMap();
		for (Map.Entry<Integer, Map<Integer, Set<Integer>>> inBoardEntry : inMap
				.entrySet()) {
			Map<Integer, int[]> returnPortMap = Maps.newHashMap();
			for (Map.Entry<Integer, Set<Integer>> inPortEntry : inBoardEntry
					.getValue().entrySet()) {
				int[] ontIds = ArrayUtils.toArray(inPortEntry.getValue());
				returnPortMap.put(inPortEntry.getKey(), ontIds);
			}
			returnMap.put(inBoardEntry.getKey(), returnPortMap);
		}
		return returnMap;
	}

	/**
	 * Builds one query row. Because isModification is false here, the row comes out NOT_CONFIG
	 * when it has no detail items and NONE otherwise.
	 */
	private OnuSvlanInfo convertOnuCfgVlanInfoIce(
			OnuCfgVlanInfoIce vlanInfoIce, OnuBeansCache onuCache) {
		OnuSvlanInfo returnInfo = new OnuSvlanInfo();
		returnInfo.setSlotNo(vlanInfoIce.iSlotNo);
		returnInfo.setPonNo(vlanInfoIce.iPonNo);
		returnInfo.setOnuNo(vlanInfoIce.iAutho);
		// The reply's iAutho is looked up as the ONU number. With no cached match, the row keeps
		// only its numbers and gets no bean, name or type name.
		OntBean onuBean = onuCache.get(returnInfo.getSlotNo(),
				returnInfo.getPonNo(), returnInfo.getOnuNo());
		if (onuBean != null) {
			returnInfo.setOntBean(onuBean);
			returnInfo.setOnuName(onuBean.getName());
			returnInfo.setOnuTypeName(onuBean.getOnuTypeName());
		}
		returnInfo.setSubItems(convertDetailIceArray(vlanInfoIce.vecDetail));
		returnInfo.setExecutionResult(getExecutionResult(returnInfo, false));
		return returnInfo;

	}

	/**
	 * Turns one pushed batch into rows, and a null array gives an empty list. Each row gets its
	 * filtered command errors before getExecutionResult reads them to decide the row's result.
	 */
	private List<OnuSvlanInfo> convertOnuVlanModifyResultIceArray(int neId,
			OnuVlanModifyResultIce[] resultIceArray, OnuBeansCache onuCache) {
		List<OnuSvlanInfo> returnList = Lists.newArrayList();
		if (resultIceArray != null) {
			for (OnuVlanModifyResultIce resultIce : resultIceArray) {
				OnuSvlanInfo returnInfo = new OnuSvlanInfo();
				returnInfo.setSlotNo(resultIce.iSlotNo);
				returnInfo.setPonNo(resultIce.iPonNo);
				returnInfo.setOnuNo(resultIce.iAutho);
				OntBean onuBean = onuCache.get(returnInfo.getSlotNo(),
						returnInfo.getPonNo(), returnInfo.getOnuNo());
				if (onuBean != null) {
					returnInfo.setOntBean(onuBean);
					returnInfo.setOnuName(onuBean.getName());
					returnInfo.setOnuTypeName(onuBean.getOnuTypeName());
				}
				returnInfo
						.setConfigErrors(convertOnuResultIceArray(neId,
								resultIce.vecResult));
				returnInfo.setSubItems(convertDetailIceArray(resultIce.vecDetail));
				returnInfo
						.setExecutionResult(getExecutionResult(returnInfo, true));
				returnList.add(returnInfo);
			}
		}
		return returnList;
	}

	private List<OnuPortSvlanInfo> convertDetailIceArray(
			VlanInfoDetailIce[] detailIceArray) {
		List<OnuPortSvlanInfo> portInfoList = Lists.newArrayList();
		if (detailIceArray != null) {
			for (VlanInfoDetailIce detailIce : detailIceArray) {
				OnuPortSvlanInfo subInfo = new OnuPortSvlanInfo();
				// A port number of 0 or below is shown as an empty string: 3 becomes "3" and 0
				// becomes "".
				subInfo.setPortNos(detailIce.iPortNo > 0 ? detailIce.iPortNo + ""
						: "");
				subInfo.setPortNames(detailIce.strName);
				subInfo.setPortTypes(detailIce.strTypeName);
				subInfo.setCvlanId(detailIce.iCvlan);
				subInfo.setSvlanId(detailIce.iSvlan);
				subInfo.setSuccess(detailIce.bSuccess);
				subInfo.setBizType(convertTypeVlanIce(detailIce.eType));
				portInfoList.add(subInfo);
			}
		}
		return portInfoList;
	}

	/**
	 * Decision table: for a modification, any config error gives FAILURE. With no errors, the
	 * result is NOT_CONFIG when there are no sub-items and SUCCESS otherwise. For a query, errors
	 * are not consulted: no sub-items gives NOT_CONFIG, and anything else gives NONE.
	 */
	private SvlanResultType getExecutionResult(OnuSvlanInfo svlanInfo,
			boolean isModification) {
		boolean isNotConfiged = MiscUtils.isNullOrEmpty(svlanInfo
				.getSubItems());
		if (isModification) {
			boolean isSuccess = MiscUtils.isNullOrEmpty(svlanInfo
					.getConfigErrors());
			if (isSuccess) {
				return isNotConfiged ? SvlanResultType.NOT_CONFIG
						: SvlanResultType.SUCCESS;
			} else {
				return SvlanResultType.FAILURE;
			}
		} else {
			return isNotConfiged ? SvlanResultType.NOT_CONFIG
					: SvlanResultType.NONE;
		}
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException if the Ice enum has a constant whose ordinal is beyond
	 * SvlanBizType's count.
	 */
	private SvlanBizType convertTypeVlanIce(TypeVlanIce typeIce) {
		return BIZ_TYPES[typeIce.ordinal()];
	}

	private SvlanCmdType convertCmdTypeIce(CmdTypeIce typeIce) {
		return CMD_TYPES[typeIce.ordinal()];
	}

	/**
	 * Keeps only the command results that failed. An entry is added when either the mapped error
	 * code or the parsed device error is not a success. An all-success reply therefore yields an
	 * empty list, which getExecutionResult treats as success.
	 */
	private List<SvlanConfigError> convertOnuResultIceArray(int neId,
			OnuResultIce[] resultIceArray) {
		List<SvlanConfigError> errorList = Lists.newArrayList();
		if (resultIceArray != null) {
			for (OnuResultIce resultIce : resultIceArray) {
				SvlanConfigError svlanError = new SvlanConfigError();
				svlanError.setCmdType(convertCmdTypeIce(resultIce.eCmdType));
				svlanError.setSendType(PBProtocolType
						.getType(resultIce.eType.ordinal()));
				svlanError
						.setErrorCode(UserEntityAdapter
								.getErrorCodeFromIce(resultIce.stErrorCode));
				svlanError.setDeviceError(parseConfigErrorMessage(neId,
						resultIce.stMsgResult));
				if (!ErrorCodeUtil.isSuccess(svlanError.getErrorCode())
						|| !ErrorCodeUtil.isSuccess(svlanError
								.getDeviceError())) {
					errorList.add(svlanError);
				}

			}
		}
		return errorList;
	}

	/**
	 * Parses the device's error text and code into a ConfigErrorMessage, using a BusinessBean that
	 * carries only the NE id.
	 */
	private ConfigErrorMessage parseConfigErrorMessage(int neId,
			MsgResultIce msgResultIce) {
		ConfigErrorMessage errorMessage = new ConfigErrorMessage();
		BusinessBean businessBean = new BusinessBean();
		businessBean.setNeID(neId);
		ErrorCodeAdapter.parseErrorMessage(errorMessage, msgResultIce.stError,
				msgResultIce.iErrCode, businessBean);
		return errorMessage;
	}

	/**
	 * Per-request index of the NE's ONUs, keyed by slot, then PON id, then grant number. It gives
	 * result rows their ONU bean, name and type name.
	 */
	private class OnuBeansCache {
		private IDataModel dataModel;
		private ICmStaticDataProvider cmProvider;
		private Map<Integer, Map<Integer, Map<Integer, OntBean>>> slotPonOnuMap;

		public OnuBeansCache() {
			this.dataModel = Lookup.getDefault().lookup(IDataModel.class);
			this.cmProvider = Lookup.getDefault().lookup(ICmStaticDataProvider.class);
			this.slotPonOnuMap = Maps.newHashMap();
		}

		/**
		 * Fills the index from the data model. Any exception is logged and swallowed, which leaves
		 * whatever was indexed so far, so later lookups just return null. A later ONU with the
		 * same slot, PON and grant number replaces the earlier one.
		 */
		public synchronized void load(int neId) {
			try {
				OntBean[] onuArray = this.dataModel.getONTByNe(
						ClientInfoFactory.create(0), neId);
				for (OntBean onu : onuArray) {
					Map<Integer, Map<Integer, OntBean>> ponOnuMap = slotPonOnuMap
							.get(onu.getSlotNo());
					if (ponOnuMap == null) {
						ponOnuMap = Maps.newHashMap();
						slotPonOnuMap.put(onu.getSlotNo(), ponOnuMap);
					}
					Map<Integer, OntBean> onuMap = ponOnuMap
							.get(onu.getPonId());
					if (onuMap == null) {
						onuMap = Maps.newHashMap();
						ponOnuMap.put(onu.getPonId(), onuMap);
					}
					// Writes the resolved type name onto the bean returned by the data model, so
					// rows can read it through getOnuTypeName.
					onu.setOnuTypeName(getOnuTypeName(onu.getType()));
					onuMap.put(onu.getGrantNo(), onu);
				}
			} catch (Exception ex) {
				logger.error(ex, ex);
			}
		}

		/**
		 * Null-safe at each level: a missing slot, PON or ONU returns null rather than throwing.
		 */
		public OntBean get(int slot, int pon, int onuNo) {
			Map<Integer, Map<Integer, OntBean>> ponOnuMap = slotPonOnuMap
					.get(slot);
			if (ponOnuMap == null) {
				return null;
			}
			Map<Integer, OntBean> onuMap = ponOnuMap.get(pon);
			if (onuMap == null) {
				return null;
			}
			return onuMap.get(onuNo);
		}

		/**
		 * Picks the local-language name when MiscUtils.isLocalChina() is true and the English name
		 * otherwise; an unknown type id gives an empty string.
		 */
		private String getOnuTypeName(int onuType) {
			OntTypeBean typeBean = this.cmProvider.getOntTypesById(onuType);
			if (typeBean != null) {
				return MiscUtils.isLocalChina() ? typeBean.getName() : typeBean
						.getEname();
			}
			return "";
		}
	}

	/**
	 * Receives the pushed batches of one pull call; each subclass supplies onResultReceived to
	 * convert and deliver a batch. The caller sets resultTotal after the pull call succeeds, and
	 * subclasses read it to compute progress.
	 */
	private abstract class SvlanResultPullCallProcessor extends
			PullCallProcessorBase {
		private IOnuSvlanResultCallBack resultCallBack;

		private int resultTotal;
		private int neId;
		/**
		 * Holds the last error pushed as a PULLCALL_ERROR message; when it is set, it replaces the
		 * return code reported at the end.
		 */
		private SvlanConfigError svlanError;

		public SvlanResultPullCallProcessor(ClientInfoBean clientInfo,
				IOnuSvlanResultCallBack callBack, int neId) {
			super(UserEntityAdapter.getBusClientInfo(clientInfo));
			this.resultCallBack = callBack;
			this.neId = neId;
		}

		@Override
		public void onRemoveKeyMsg(long i64Key) {
			this.resultCallBack.onRemoveKeyMsg(i64Key);
		}

		/**
		 * Reports the pushed SvlanConfigError in preference to stRetCode, then cancels the
		 * processor.
		 */
		@Override
		public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
			if (svlanError != null) {
				resultCallBack.onPullCallEnd(svlanError, strExtInfo);
			} else {
				this.resultCallBack.onPullCallEnd(
						UserEntityAdapter.getErrorCodeFromIce(stRetCode),
						strExtInfo);
			}
			cancel();
		}

		@Override
		public void onTopicRemoved() {
			this.resultCallBack.onTopicRemoved();
		}

		@Override
		protected void onMapSubProcessor() {
		}

		/**
		 * Baseline data is handled exactly like a batch.
		 */
		@Override
		public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
			onBatchRecv(stData);
		}

		@Override
		public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
			RawSerializeTool tool = new RawSerializeTool();
			// Each item is decoded in its own try block, so a bad item is logged and the rest of
			// the batch is still processed.
			for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
				try {
					// Items with no raw bytes are skipped before any decoding.
					if (0 == stMsg.m_arMsgRawData.length) {
						continue;
					}
					if (stMsg.m_iSubType == PULLCALL_SUBTYPE.PULLCALL_ERROR
							.ordinal()) {
						OnuResultIceHolder holder = new OnuResultIceHolder();
						tool.load(stMsg.m_arMsgRawData, holder,
								IIntPaddingHolder.VALUE,
								IIntPaddingHolder.VALUE,
								IIntPaddingHolder.VALUE,
								IIntPaddingHolder.VALUE);
						OnuResultIce resultIce = holder.value;
						// A later error message overwrites an earlier one, so only the last is
						// reported by onPullCallEnd.
						svlanError = new SvlanConfigError();
						svlanError.setCmdType(convertCmdTypeIce(resultIce.eCmdType));
						svlanError.setSendType(PBProtocolType
								.getType(resultIce.eType.ordinal()));
						svlanError
								.setErrorCode(UserEntityAdapter
										.getErrorCodeFromIce(resultIce.stErrorCode));
						svlanError
								.setDeviceError(parseConfigErrorMessage(neId,
										resultIce.stMsgResult));
					} else if (stMsg.m_iSubType == -2
							|| stMsg.m_iSubType == -3) {
						// Sub-types -2 and -3 are not decoded as result data here: the sub-type is
						// recorded in the inherited m_iThisSubType, and the raw bytes go to the
						// base class onRecv.
						m_iThisSubType = stMsg.m_iSubType;
						onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
					} else {
						// Any other sub-type is decoded as a sequence of results. The inherited
						// allResultCount is advanced by the batch length before onResultReceived
						// is called; a null sequence is skipped.
						OnuResultSeqIceHolder holder = new OnuResultSeqIceHolder();
						tool.load(stMsg.m_arMsgRawData, holder,
								IIntPaddingHolder.VALUE,
								IIntPaddingHolder.VALUE,
								IIntPaddingHolder.VALUE,
								IIntPaddingHolder.VALUE);
						if (holder.value != null) {
							allResultCount += holder.value.length;
							onResultReceived(holder.value);
						}
					}
				} catch (Exception ex) {
					logger.error(ex, ex);
				}
			}
		}

		protected abstract void onResultReceived(
				OnuVlanModifyResultIce[] resultIceArray);

		public int getResultTotal() {
			return resultTotal;
		}

		public void setResultTotal(int resultTotal) {
			this.resultTotal = resultTotal;
		}

	}
}
