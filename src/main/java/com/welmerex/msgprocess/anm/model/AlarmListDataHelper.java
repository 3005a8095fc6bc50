/*
 * Turns an alarm-list search condition into a query for the remote RpcGetAlarmFlowData call. Each
 * returned alarm record becomes an AlarmListBean. getAlarmListDataVec fills only the condition
 * fields that are given and records which ones through a bit mask. It then sends the query through
 * the shared RpcTransHelper and appends the results to the caller's vector.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.IAlarmListDataHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.log.AlarmListBean;
import com.welmerex.interfaces.bean.log.AlarmListSearchConditionBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.Vector;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.QueryAlarmModeDataCondIce;
import unmapi.globalservice.QueryAlarmModeDataCondIceHolder;
import unmapi.globalservice.SeqSocketAlarmFlowInfoIceHolder;
import unmapi.globalservice.SocketAlarmFlowInfoIce;

public class AlarmListDataHelper implements IAlarmListDataHelper{

	private RpcTransHelper helper = null;
	public AlarmListDataHelper() {
		helper = new RpcTransHelper(true);
	}

	@Override
	public ErrorCode getAlarmListDataVec(ClientInfoBean bean,
			AlarmListSearchConditionBean searchCondition,
			Vector<AlarmListBean> vecData) {
		String channelIdStr = searchCondition.getChannelId();
		// Bit mask telling the service which condition fields are set: 1 is the channel, 0x2 and
		// 0x4 are the sequence range begin and end, 0x8 is the time from, 0x10 is the time to, and
		// 0x20 is a single sequence value.
		int mask=0;
		QueryAlarmModeDataCondIce iceConditionBean = new unmapi.globalservice.QueryAlarmModeDataCondIce();
		String startListId = searchCondition.getStartListId();
		String endListId = searchCondition.getEndListId();
		if (!MiscUtils.isNullOrEmpty(channelIdStr)) {
			// Integer.parseInt throws NumberFormatException for a non-numeric id, and it is not
			// caught here; the same holds for the list ids below.
			iceConditionBean.m_iChanelId = Integer.parseInt(channelIdStr);
			mask |= 1;
		}
		// An end id without a start id is ignored. Start "10" with no end sends m_iSeqValue=10
		// with bit 0x20, while start "10" with end "20" sends the range 10..20 with bits 0x2|0x4.
		if(!MiscUtils.isNullOrEmpty(startListId)){
			if (MiscUtils.isNullOrEmpty(endListId)) {
				iceConditionBean.m_iSeqValue = Integer.parseInt(startListId);
				mask |= 0x00000020;
			}else {
				iceConditionBean.m_iSeqBegin=Integer.parseInt(startListId);
				iceConditionBean.m_iSeqEnd=Integer.parseInt(endListId);
				mask |= 0x00000002;
				mask |= 0x00000004;
			}
		}
		if(!MiscUtils.isNullOrEmpty(searchCondition.getStrOperTimeMin())) {
		        iceConditionBean.m_strTimeFrom=searchCondition.getStrOperTimeMin();
		        mask|=0x00000008;
		    }
		if(!MiscUtils.isNullOrEmpty(searchCondition.getStrOperTimeMax())){
		    iceConditionBean.m_strTimeTo=searchCondition.getStrOperTimeMax();
		    mask|=0x00000010;
		}
		   
		// With no condition set, m_iQueryCombination keeps the Ice bean's default. Example:
		// channel "3" plus start "10" alone gives mask 0x21.
		if (mask!=0) {
			iceConditionBean.m_iQueryCombination  = mask;
		}
		iceConditionBean.m_iMax = searchCondition.getiEnd();
		
		unmapi.globalservice.QueryAlarmModeDataCondIceHolder inHolder = new unmapi.globalservice.QueryAlarmModeDataCondIceHolder(iceConditionBean);
		unmapi.globalservice.SeqSocketAlarmFlowInfoIceHolder outHolder = new unmapi.globalservice.SeqSocketAlarmFlowInfoIceHolder();
		ErrorCodeIce call = helper.call("unmglobalservice", "", "RpcGetAlarmFlowData", inHolder.value, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		// Rows are converted only on success with a non-null result, and they are appended, so
		// entries already in vecData stay.
		if (ErrorCodeUtil.isSuccess(new ErrorCode(call.iType, call.lCode)) && outHolder.value!=null) {			
			for (SocketAlarmFlowInfoIce iceBean : outHolder.value) {
				AlarmListBean alarmListBean=new AlarmListBean();
				alarmListBean.setListId(iceBean.m_lAlarmSeq);
				alarmListBean.setAlarmTitle(iceBean.m_strAlarmTitle);
				alarmListBean.setChannelId(String.valueOf(iceBean.m_iChanelId));
				alarmListBean.setAlarmStatus(iceBean.m_iAlarmStatus);
				alarmListBean.setAlarmType(iceBean.m_strAlarmType);
				alarmListBean.setOrigSeverity(iceBean.m_iOrigSeverity);
				alarmListBean.setEventTime(iceBean.m_strEventTime);
				alarmListBean.setAlarmId(iceBean.m_strAlarmId);
				alarmListBean.setSpecificProblemID(iceBean.m_strSpecificProblemID);
				alarmListBean.setSpecificProblem(iceBean.m_strSpecificProblem);
				alarmListBean.setNeUID(iceBean.m_strNeUID);
				alarmListBean.setNeName(iceBean.m_strNeName);
				alarmListBean.setNeType(iceBean.m_strNeType);
				alarmListBean.setObjectUID(iceBean.m_strObjectUID);
				alarmListBean.setObjectName(iceBean.m_strObjectName);
				alarmListBean.setObjectType(iceBean.m_strObjectType);
				alarmListBean.setLocationInfo(iceBean.m_strLocationInfo);
				alarmListBean.setAddInfo(iceBean.m_strAddInfo);				
				vecData.add(alarmListBean);			
			}			
		}
		// The remote status is returned even on failure, in which case vecData is left unchanged.
		return new ErrorCode(call.iType, call.lCode);
	}

}
