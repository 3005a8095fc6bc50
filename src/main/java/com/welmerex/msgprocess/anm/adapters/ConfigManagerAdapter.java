/*
 * Converts config-sync data between the ICE structures and the interface beans, in both
 * directions. On the error path, changeToCfgErrorCodeMap walks a two-level map and calls
 * changeToCfgErrorCode for each entry. That method uses changeToCfgErrorInfor for the total info
 * and each detail item, and getConfigErrorMessage parses device error text. The outer map key
 * travels down this chain as the NE id. On the request path, changeToSynPara copies each NE's
 * object-to-command lists into int arrays, and createCfgDataOperator picks the operation. All
 * methods are static, and the only shared state is the integer pattern constant.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.configmanager.CfgErrorCode;
import com.welmerex.interfaces.anm.configmanager.CfgErrorInfor;
import com.welmerex.interfaces.anm.configmanager.CfgObjectBean;
import com.welmerex.interfaces.anm.configmanager.CfgOperationType;
import com.welmerex.interfaces.anm.configmanager.CfgParaBean;
import com.welmerex.interfaces.anm.configmanager.CfgTaskBean;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unmapi.cfgsync.ANM_CfgDataObject;
import unmapi.cfgsync.ANM_CfgSynPara;
import unmapi.cfgsync.ANM_CmdErrorCode;
import unmapi.cfgsync.ANM_ErrorInfor;
import unmapi.cfgsync.CfgDataOperator;
import unmapi.cfgsync.CfgSynTaskId;
import unmapi.cfgsync.CfgSynTaskType;
import unmapi.cfgsync.CfgSyncErrCode;
import unmapi.servicecfg.MsgResultIce;

/**
 * 配置管理接口实体类转换（ICE实体和与接口实体转换）
 * 
 */
public class ConfigManagerAdapter {

	/**
	 * String.matches needs the whole string to match, so this accepts an optional minus sign
	 * followed by a non-zero leading digit, or a lone "0". For example, "12" and "-7" pass, while
	 * "012" and "+3" fail.
	 */
	private static final String INTEGERSTYLE = "-?[1-9]\\d*$|0";// 判断是否为整数

	/**
	 * ANM_CmdErrorCode转CfgErrorCode
	 * 
	 * @param configMaps
	 * @return
	 */
	public static Map<Integer, Map<Integer, CfgErrorCode>> changeToCfgErrorCodeMap(
			Map<Integer, Map<Integer, ANM_CmdErrorCode>> configMaps) {
		// The result uses the same outer and inner keys as the input. configMaps itself must be
		// non-null because it is iterated directly.
		Map<Integer, Map<Integer, CfgErrorCode>> returnMap = new HashMap<Integer, Map<Integer, CfgErrorCode>>();

		for (Map.Entry<Integer, Map<Integer, ANM_CmdErrorCode>> entry : configMaps
				.entrySet()) {
			// The outer key is used as the NE id for every error converted beneath it.
			int key = entry.getKey();
			Map<Integer, ANM_CmdErrorCode> value = entry.getValue();
			// An outer key whose inner map is null is left out of the result entirely, not mapped
			// to an empty map.
			if (value != null) {

				Map<Integer, CfgErrorCode> itemMap = new HashMap<Integer, CfgErrorCode>();

				for (Map.Entry<Integer, ANM_CmdErrorCode> itemEntry : value
						.entrySet()) {
					int itemKey = itemEntry.getKey();
					ANM_CmdErrorCode cmdErrorCode = itemEntry.getValue();
					// The outer key, not the inner key, is passed down, so all inner entries of
					// one NE share the same NE id for error parsing.
					CfgErrorCode cfgErrorCode = changeToCfgErrorCode(
							cmdErrorCode, key);
					itemMap.put(itemKey, cfgErrorCode);
				}

				returnMap.put(key, itemMap);
			}
		}

		return returnMap;
	}

	/**
	 * ANM_CmdErrorCode转CfgErrorCode
	 * 
	 * @param anmCmdErrorCode
	 * @return
	 */
	private static CfgErrorCode changeToCfgErrorCode(
			ANM_CmdErrorCode anmCmdErrorCode, int neId) {
		// The total error info is always converted, so m_totalErrorInfor must be non-null;
		// changeToCfgErrorInfor reads its fields directly.
		CfgErrorCode errorCode = new CfgErrorCode();

		ANM_ErrorInfor errorInfr = anmCmdErrorCode.m_totalErrorInfor;
		errorCode.setErrorInfor(changeToCfgErrorInfor(errorInfr, neId));

		ANM_ErrorInfor[] anmErrorInfors = anmCmdErrorCode.m_detailErrorInforList;
		// A null detail array returns before setErrorInforItems is called, leaving the items
		// unset. An empty array instead produces an empty list.
		if (anmErrorInfors == null) {
			return errorCode;
		}

		List<CfgErrorInfor> errorInforItems = new ArrayList<CfgErrorInfor>();
		// Detail items keep their array order, and each one is parsed with the same NE id.
		for (int i = 0; i < anmErrorInfors.length; i++) {
			errorInforItems.add(changeToCfgErrorInfor(anmErrorInfors[i], neId));
		}

		errorCode.setErrorInforItems(errorInforItems);

		return errorCode;
	}

	/**
	 * ANM_ErrorInfor转CfgErrorInfor
	 * 
	 * @param anmErrorInfor
	 * @return
	 */
	private static CfgErrorInfor changeToCfgErrorInfor(
			ANM_ErrorInfor anmErrorInfor, int neId) {
		CfgErrorInfor errorInfor = new CfgErrorInfor();

		errorInfor.setControlCode(anmErrorInfor.m_ulControlCode);

		int errType = anmErrorInfor.m_lErrType;
		int errCode = anmErrorInfor.m_lErrCode;
		errorInfor.setErrType(errType);
		errorInfor.setErrCode(errCode);

		String strCmdCode = anmErrorInfor.m_strCmdCode;
		// The command code is set only for strings that match the integer pattern. For example,
		// "305" sets 305, while "A1" is skipped and the bean keeps whatever value it already had.
		// The string must be non-null because matches is called on it.
		if (strCmdCode.matches(INTEGERSTYLE)) {
			errorInfor.setCmdCode(Integer.parseInt(strCmdCode));
		}

		StringBuilder errDetailBuilder = new StringBuilder();
		// Detail text is built only when the error code equals the ordinal of
		// ANM_CMD_DEV_RETURN_ERROR. The parsed messages are joined with no separator, so the list
		// ["a", "b"] gives "ab".
		if (CfgSyncErrCode.ANM_CMD_DEV_RETURN_ERROR.ordinal() == errCode) {
			MsgResultIce msgResultIce = anmErrorInfor.m_stMsgResult;
			ConfigErrorMessage configErrorMessage = getConfigErrorMessage(
					msgResultIce, neId);

			List<String> msgList = ErrorCodeUtil
					.getErrorMsgs(configErrorMessage);
			if (!MiscUtils.isNullOrEmpty(msgList)) {
				for (String objectErrorMessage : msgList) {
					errDetailBuilder.append(objectErrorMessage);
				}
			}
		}
		// The error text is always set, and it is an empty string for other error codes or when no
		// messages come back.
		errorInfor.setErrInfor(errDetailBuilder.toString());

		return errorInfor;
	}

	/**
	 * 获取配置错误信息
	 * 
	 * @param msgResultIce
	 * @return
	 */
	private static ConfigErrorMessage getConfigErrorMessage(
			MsgResultIce msgResultIce, int neId) {
		ConfigErrorMessage configErrorMessage = new ConfigErrorMessage();
		// A null result yields an empty ConfigErrorMessage rather than null, so
		// ErrorCodeUtil.getErrorMsgs in the caller still receives an object.
		if (msgResultIce == null) {
			return configErrorMessage;
		}

		// The business bean carries only the NE id, which parseErrorMessage receives along with
		// the error struct and error code.
		BusinessBean businessBean = new BusinessBean();
		businessBean.setNeID(neId);

		ErrorCodeAdapter.parseErrorMessage(configErrorMessage,
				msgResultIce.stError, msgResultIce.iErrCode, businessBean);

		return configErrorMessage;
	}

	/**
	 * CfgParaBean转ICE
	 * 
	 * @param bean
	 * @return
	 */
	public static ANM_CfgSynPara changeToSynPara(CfgParaBean bean) {
		ANM_CfgSynPara cfgSynParaIce = new ANM_CfgSynPara();
		// Fresh maps are created here, so the ICE request gets its own containers rather than the
		// bean's maps.
		cfgSynParaIce.m_cfgDataObjectMap = new HashMap<Integer, ANM_CfgDataObject>();
		Map<Integer, CfgObjectBean> objMap = bean.getObjectMap();
		// 配置对象
		for (Map.Entry<Integer, CfgObjectBean> entry : objMap.entrySet()) {
			int neId = entry.getKey();
			CfgObjectBean objectBean = entry.getValue();
			ANM_CfgDataObject cfgDataObject = new ANM_CfgDataObject();
			cfgDataObject.m_ulSystemID = objectBean.getNeId();
			cfgDataObject.m_iSystemType = objectBean.getNeType();
			cfgDataObject.m_ulObjectIDToCmdIDMap = new HashMap<Integer, int[]>();
			Map<Integer, List<Integer>> cmdMap = objectBean.getCommandMap();
			// 命令
			if (null != cmdMap) {
				for (Map.Entry<Integer, List<Integer>> cmdEntry : cmdMap
						.entrySet()) {
					int objId = cmdEntry.getKey();
					List<Integer> cmdIds = cmdEntry.getValue();
					// Command ids are unboxed into an array in list order, so the list [3, 5] for
					// object 7 becomes 7 -> {3, 5}.
					int[] ids = new int[cmdIds.size()];
					for (int i = 0; i < cmdIds.size(); i++) {
						ids[i] = cmdIds.get(i);
					}
					cfgDataObject.m_ulObjectIDToCmdIDMap.put(objId, ids);
				}
			}
			cfgSynParaIce.m_cfgDataObjectMap.put(neId, cfgDataObject);
		}
		cfgSynParaIce.m_lUserLoginIndex = bean.getUserIndex();
		cfgSynParaIce.m_lOperator = createCfgDataOperator(bean
				.getOperationType());
		// 任务ID
		CfgTaskBean cfgTaskBean = bean.getTaskBean();
		// The task id defaults to -1 when there is no task bean or its id is zero or negative. For
		// example, id 12 is kept, while id 0 becomes -1.
		int taskId = -1;
		if (null != cfgTaskBean && cfgTaskBean.getTaskId() > 0) {
			taskId = cfgTaskBean.getTaskId();
		}
		// Every request is sent as a UI task, with the fixed value 60 as the third argument.
		cfgSynParaIce.m_stTaskId = new CfgSynTaskId(
				CfgSynTaskType.CFG_SYN_UI_TASK, taskId, 60);
		return cfgSynParaIce;
	}

	/**
	 * 将操作类型从bean转换为ICE
	 * 
	 * @param type
	 * @return ICE类型
	 */
	private static CfgDataOperator createCfgDataOperator(CfgOperationType type) {

		// type must be non-null, because the first five checks call equals on it. The later checks
		// are written constant-first.
		if (type.equals(CfgOperationType.COMPARE)) {
			return CfgDataOperator.CfgCompare;
		}
		if (type.equals(CfgOperationType.UPLOAD)) {
			return CfgDataOperator.Upload;
		}
		if (type.equals(CfgOperationType.DOWNLOAD)) {
			return CfgDataOperator.DownLoad;
		}
		if (type.equals(CfgOperationType.INCUPLOAD)) {
			return CfgDataOperator.IncUpload;
		}
		if (type.equals(CfgOperationType.INCDOWNLOAD)) {
			return CfgDataOperator.IncDownLoad;
		}
		if (CfgOperationType.GETDEVCMD.equals(type)) {
			return CfgDataOperator.GetDevCmd;
		}
		if (CfgOperationType.STOPSYN.equals(type)) {
			return CfgDataOperator.StopSync;
		}

		// Any operation type not matched above, including BEGINSYN or a newly added constant,
		// falls through to BeginSync.
		return CfgDataOperator.BeginSync;
	}
}
