/*
 * Copies ONU capability data field by field between interface beans and ICE structures. The data
 * covers capability profiles, profile-to-NE bindings, per-profile processing results, command
 * error details and ONU base info. The profile converters write into a target object that the
 * caller supplies. The binding converters go through a holder's value array, and the result
 * converter appends to the caller's list. For each result's command error,
 * changeBeanToIceForOnuCapErrorMsg delegates to changeIceToCfgCmdErrorInfo, which parses the error
 * message under that result's NE id. All methods are static and share no state.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.ont.OnuBaseInfoBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapErrorMsgBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapSetRelateNeBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapabilityTemplateBean;
import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;

import java.util.List;

import unmapi.globalservice.CfgCmdErrorInfoIce;
import unmapi.globalservice.ONUBaseInfoIce;
import unmapi.globalservice.OnuCapProResultIce;
import unmapi.globalservice.OnuCapProResultVectorIceHolder;
import unmapi.manager.OnuCapProfToNeIce;
import unmapi.manager.OnuCapProfToNeVectorIceHolder;
import unmapi.manager.OnuCapabilityProfileIce;

/**
 * ont能力集Adapter类
 * 
 */
public class OnuCapabilityAdapter {

	/**
	 * 将ice实体转换为Bean实体，用于上报ont能力相关模型查询及获取
	 * 
	 * @param onuCapIce
	 * @param onuCapabilityTemplateBean
	 */
	public static void changeIceToBeanForOnuCapability(
			OnuCapabilityProfileIce onuCapIce,
			OnuCapabilityTemplateBean onuCapabilityTemplateBean) {
		// This overwrites only the listed fields of the supplied bean. Several names differ
		// between the two sides, for example m_iONUCAPA maps to onuType, m_iWifiNumber to
		// wifiSpectrum, m_iLanPower to lanFeedCapability and m_iIndependentelements to
		// independentNe. The reverse method must use the same pairing.
		onuCapabilityTemplateBean.setTemplateId(onuCapIce.m_iProfileId);
		onuCapabilityTemplateBean.setStrMD5(onuCapIce.m_bySeqMD5);
		onuCapabilityTemplateBean.setProfileName(onuCapIce.m_strProfileName);
		onuCapabilityTemplateBean.setWifiSpectrum(onuCapIce.m_iWifiNumber);
		onuCapabilityTemplateBean
				.setResourceOnuType(onuCapIce.m_iResourceOnuType);
		onuCapabilityTemplateBean.setPonType(onuCapIce.m_iPONType);
		onuCapabilityTemplateBean.setOnuType(onuCapIce.m_iONUCAPA);
		onuCapabilityTemplateBean.setProtectedMode(onuCapIce.m_iProtectMode);
		onuCapabilityTemplateBean.setLanFeedCapability(onuCapIce.m_iLanPower);
		onuCapabilityTemplateBean.setPotsFeedCapability(onuCapIce.m_iPotsPower);
		onuCapabilityTemplateBean
				.setIndependentNe(onuCapIce.m_iIndependentelements);
		onuCapabilityTemplateBean
				.setLanPort100MOr1000M(onuCapIce.m_i100M1000MLanNumber);
		onuCapabilityTemplateBean.setLanPort10G(onuCapIce.m_i10GLanNumber);
		onuCapabilityTemplateBean.setLanPort2dot5G(onuCapIce.m_i2p5GLanNumber);
		onuCapabilityTemplateBean.setPotsPort(onuCapIce.m_iPotsNumber);
		onuCapabilityTemplateBean.setPsPort(onuCapIce.m_iPsPortNumber);
		onuCapabilityTemplateBean.setE1Port(onuCapIce.m_iE1Number);
		onuCapabilityTemplateBean.setCatvPort(onuCapIce.m_iCatvNumber);
		onuCapabilityTemplateBean.setUsbPort(onuCapIce.m_iUsbNumber);
		onuCapabilityTemplateBean.setComPort(onuCapIce.m_iComNumber);
		onuCapabilityTemplateBean.setGfastPort(onuCapIce.m_iG_FastNumber);
		onuCapabilityTemplateBean.setTime1588Port(onuCapIce.m_iTime_1588Number);
		onuCapabilityTemplateBean.setAdslPort(onuCapIce.m_iAdslNumber);
		onuCapabilityTemplateBean.setAdslPOTSPort(onuCapIce.m_iAdsl_PotsNumber);
		onuCapabilityTemplateBean.setVdslPort(onuCapIce.m_iVdslNumber);
		onuCapabilityTemplateBean.setVdslPOTSPort(onuCapIce.m_iVdsl_PotsNumber);
		onuCapabilityTemplateBean.setShdslPort(onuCapIce.m_iShdslNumber);
		onuCapabilityTemplateBean.setEocPort(onuCapIce.m_iEocNumber);
		// The ICE field m_strFifberOnuTpye pairs with the bean's WelmerexOnuType, in both
		// directions.
		onuCapabilityTemplateBean
				.setWelmerexOnuType(onuCapIce.m_strFifberOnuTpye);
	}

	/**
	 * 将Bean实体转换为ice实体，用于添加ont能力模型
	 * 
	 * @param onuCapabilityTemplateBean
	 * @param onuCapIce
	 */
	public static void changeBeanToIceForOnuCapability(
			OnuCapabilityTemplateBean onuCapabilityTemplateBean,
			OnuCapabilityProfileIce onuCapIce) {
		// This mirrors changeIceToBeanForOnuCapability. A field added to one method needs the
		// matching line in the other, or it will be lost on a round trip.
		onuCapIce.m_iProfileId = onuCapabilityTemplateBean.getTemplateId();
		// A null MD5 is replaced by a zero-length array, so this ICE field is never null. The
		// other fields, including the strings, are copied as they are, null or not.
		onuCapIce.m_bySeqMD5 = null == onuCapabilityTemplateBean.getStrMD5() ? new byte[] {}
				: onuCapabilityTemplateBean.getStrMD5();
		onuCapIce.m_strProfileName = onuCapabilityTemplateBean.getProfileName();
		onuCapIce.m_iWifiNumber = onuCapabilityTemplateBean.getWifiSpectrum();
		onuCapIce.m_iResourceOnuType = onuCapabilityTemplateBean
				.getResourceOnuType();
		onuCapIce.m_iPONType = onuCapabilityTemplateBean.getPonType();
		onuCapIce.m_iONUCAPA = onuCapabilityTemplateBean.getOnuType();
		onuCapIce.m_iProtectMode = onuCapabilityTemplateBean.getProtectedMode();
		onuCapIce.m_iLanPower = onuCapabilityTemplateBean
				.getLanFeedCapability();
		onuCapIce.m_iPotsPower = onuCapabilityTemplateBean
				.getPotsFeedCapability();
		onuCapIce.m_iIndependentelements = onuCapabilityTemplateBean
				.getIndependentNe();
		onuCapIce.m_i100M1000MLanNumber = onuCapabilityTemplateBean
				.getLanPort100MOr1000M();
		onuCapIce.m_i10GLanNumber = onuCapabilityTemplateBean.getLanPort10G();
		onuCapIce.m_i2p5GLanNumber = onuCapabilityTemplateBean
				.getLanPort2dot5G();
		onuCapIce.m_iPotsNumber = onuCapabilityTemplateBean.getPotsPort();
		onuCapIce.m_iPsPortNumber = onuCapabilityTemplateBean.getPsPort();
		onuCapIce.m_iE1Number = onuCapabilityTemplateBean.getE1Port();
		onuCapIce.m_iCatvNumber = onuCapabilityTemplateBean.getCatvPort();
		onuCapIce.m_iUsbNumber = onuCapabilityTemplateBean.getUsbPort();
		onuCapIce.m_iComNumber = onuCapabilityTemplateBean.getComPort();
		onuCapIce.m_iG_FastNumber = onuCapabilityTemplateBean.getGfastPort();
		onuCapIce.m_iTime_1588Number = onuCapabilityTemplateBean
				.getTime1588Port();
		onuCapIce.m_iAdslNumber = onuCapabilityTemplateBean.getAdslPort();
		onuCapIce.m_iAdsl_PotsNumber = onuCapabilityTemplateBean
				.getAdslPOTSPort();
		onuCapIce.m_iVdslNumber = onuCapabilityTemplateBean.getVdslPort();
		onuCapIce.m_iVdsl_PotsNumber = onuCapabilityTemplateBean
				.getVdslPOTSPort();
		onuCapIce.m_iShdslNumber = onuCapabilityTemplateBean.getShdslPort();
		onuCapIce.m_iEocNumber = onuCapabilityTemplateBean.getEocPort();
		onuCapIce.m_strFifberOnuTpye = onuCapabilityTemplateBean
				.getWelmerexOnuType();

	}

	/**
	 * 将Bean实体转换为ice实体，用于应用ont能力模型
	 * 
	 * @param onuCapSetRelateNeBean
	 * @param intHolder
	 */
	public static void changeBeanToIceForOnuCapRelateNe(
			List<OnuCapSetRelateNeBean> onuCapSetRelateNeBean,
			OnuCapProfToNeVectorIceHolder intHolder) {
		// The array is sized from the list and filled in iteration order, so the list must be
		// non-null. An empty list gives an empty array.
		OnuCapProfToNeIce[] onuCapToNeIce = new OnuCapProfToNeIce[onuCapSetRelateNeBean
				.size()];

		int i = 0;
		for (OnuCapSetRelateNeBean bean : onuCapSetRelateNeBean) {
			OnuCapProfToNeIce ice = new OnuCapProfToNeIce();
			ice.m_iNeId = bean.getNeId();
			ice.m_iProfileId = bean.getTemplateId();
			onuCapToNeIce[i] = ice;
			i++;
		}

		// Any array already in the holder is replaced, not merged.
		intHolder.value = onuCapToNeIce;
	}

	/**
	 * 将ice实体转换为Bean实体，用于应用ont能力模型
	 * 
	 * @param onuCapSetRelateNeBean
	 * @param intHolder
	 */
	public static void changeIceToBeanForOnuCapRelateNe(
			List<OnuCapSetRelateNeBean> onuCapSetRelateNeBean,
			OnuCapProfToNeVectorIceHolder intHolder) {
		// The holder's value must be non-null. Beans are appended after any entries already in the
		// caller's list, and the list is not cleared. For example, two ICE entries add two beans
		// at the end.
		OnuCapProfToNeIce[] onuCapToNeIce = intHolder.value;

		for (OnuCapProfToNeIce ice : onuCapToNeIce) {
			OnuCapSetRelateNeBean bean = new OnuCapSetRelateNeBean();
			bean.setTemplateId(ice.m_iProfileId);
			bean.setNeId(ice.m_iNeId);
			onuCapSetRelateNeBean.add(bean);
		}

	}

	/**
	 * 将ice实体转换为Bean实体，用于获取ont能力模型错误相关信息
	 * 
	 * @param onuCapErrorMsgBean
	 * @param outHolder
	 */
	public static void changeBeanToIceForOnuCapErrorMsg(
			List<OnuCapErrorMsgBean> onuCapErrorMsgBean,
			OnuCapProResultVectorIceHolder outHolder) {
		// Despite its name, this reads ICE results into beans, appending one OnuCapErrorMsgBean
		// per result to the caller's list. The holder's value must be non-null.
		OnuCapProResultIce[] onuCapProResultIce = outHolder.value;

		for (OnuCapProResultIce resultIce : onuCapProResultIce) {
			OnuCapErrorMsgBean bean = new OnuCapErrorMsgBean();
			bean.setProfileId(resultIce.iProfileId);
			bean.setProfileName(resultIce.strProfileName);
			bean.setNeId(resultIce.iNeId);
			bean.setErrorCode(resultIce.iErrCode);
			bean.setErrorType(resultIce.iErrType);
			// Each result's own NE id is passed to the error parsing, so messages are resolved per
			// NE.
			bean.setCfgCmdErrorInfoBean(changeIceToCfgCmdErrorInfo(
					resultIce.iNeId, resultIce.stCfgCmdErrorInfoIce));
			onuCapErrorMsgBean.add(bean);
		}
	}

	/**
	 * 将ice实体转换为Bean实体，用于存放命令执行的错误信息
	 * 
	 * @param neId
	 * @param cfgCmdErrorInfoIce
	 * @return
	 */
	public static CfgCmdErrorInfoBean changeIceToCfgCmdErrorInfo(int neId,
			CfgCmdErrorInfoIce cfgCmdErrorInfoIce) {
		// Only the command name and the parsed message are set. This calls the parseErrorMessage
		// overload that takes the error struct and business bean, without a separate error code.
		CfgCmdErrorInfoBean bean = new CfgCmdErrorInfoBean();
		bean.setStrCmdName(cfgCmdErrorInfoIce.strCmdName);

		ConfigErrorMessage configErrorMessage = new ConfigErrorMessage();
		// The business bean carries only the NE id for message parsing.
		BusinessBean businessBean = new BusinessBean();
		businessBean.setNeID(neId);
		ErrorCodeAdapter.parseErrorMessage(configErrorMessage,
				cfgCmdErrorInfoIce.stMsgErrorIce, businessBean);
		bean.setConfigErrorMessage(configErrorMessage);

		return bean;
	}

	/**
	 * 将Bean实体转换为ice实体，用于application能力相关实体
	 * 
	 * @param bean
	 * @return
	 */
	public static ONUBaseInfoIce changeOnuBaseInfoBeanToIce(
			OnuBaseInfoBean bean) {
		// Only the NE id, PON number, slot number and physical address are copied into the ICE
		// structure.
		ONUBaseInfoIce ice = new ONUBaseInfoIce();
		ice.iNEId = bean.getNeId();
		ice.iPonNo = bean.getPonNo();
		ice.iSlotNo = bean.getSlotNo();
		ice.strPhysicAddr = bean.getPhysicAddr();
		return ice;
	}
}
