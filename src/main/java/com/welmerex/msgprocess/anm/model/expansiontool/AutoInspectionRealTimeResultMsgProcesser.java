/*
 * Subscribes the logged-in client to a real-time inspection result topic and turns each message
 * into a CheckRealTimeResultBean. That bean is handed to the IMsgDispather found through Lookup.
 * startSubscrib must run before onRecv can receive anything. onRecv picks a decoding layout from
 * the inherited m_iThisSubType: 1001 carries a task number, an NE id and one check item result,
 * and 1002 carries client info, a success flag and an error text. covertIce2ClientInfo copies the
 * Ice client record into the bean form that 1002 uses.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.BooleanHolder;
import Ice.IntHolder;
import Ice.StringHolder;

import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.interfaces.anm.expansiontool.CheckRealTimeResultBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ClientInforIceHolder;
import unmapi.servicecfg.CheckItemResultIceHolder;

/**
 * 功能：实时结果订阅处理类
 */
public class AutoInspectionRealTimeResultMsgProcesser extends
		AbstractProcesser {
	@Override
	public void startSubscrib(String... args) {
		String strThisTopic = "new_safe_inspection_report_msg_topic";
		ClientInfoBean clientInfoBean = getClientInfoBean();
		int iMatchID = clientInfoBean.getLoginIndex();
		// Passes the current login index as the match ID, so getClientInfoBean must return a
		// non-null bean here or this call throws.
		subscriber(this, strThisTopic, "", iMatchID, 0);
	}

	@Override
	protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
		// A subtype of -1 returns before any bean is built, so nothing is dispatched for it.
		if (m_iThisSubType == -1) {
			return;
		}
		CheckRealTimeResultBean checkRealTimeResultBean = new CheckRealTimeResultBean();
		RawSerializeTool tool = new RawSerializeTool();
		if(m_iThisSubType == 1001) {
			CheckItemResultIceHolder checkItemResultHolder = new CheckItemResultIceHolder();
			IntHolder taskNoHolder = new IntHolder();
			IntHolder neIdHolder = new IntHolder();
			// Holders are filled in argument order, so the stream must hold the task number, then
			// the NE id, then the check item result; the two trailing IntHolders only fill the
			// remaining slots and their values are not read.
			tool.load(inStream, taskNoHolder, neIdHolder, checkItemResultHolder, new IntHolder(), new IntHolder());
			checkRealTimeResultBean.setTaskId(taskNoHolder.value);
			checkRealTimeResultBean.setNeId(neIdHolder.value);
			checkRealTimeResultBean.setCheckItemResultBean(AutoInspectionEntityAdapter.convertIcetoCheckItemResultBean(checkItemResultHolder.value));
		} else if(m_iThisSubType == 1002) {
			ClientInforIceHolder clientInforIceHolder = new ClientInforIceHolder();
			BooleanHolder booleanHolder = new BooleanHolder();
			StringHolder errInfoStringHolder = new StringHolder();
			tool.load(inStream, clientInforIceHolder, booleanHolder, errInfoStringHolder, new IntHolder(), new IntHolder());
			checkRealTimeResultBean.setSuccess(booleanHolder.value);
			checkRealTimeResultBean.setErrInfo(errInfoStringHolder.value);
			ClientInfoBean clientInfoBean = covertIce2ClientInfo(clientInforIceHolder.value);
			checkRealTimeResultBean.setClientInfoBean(clientInfoBean);
		} else {
			// After an unknown subtype is reported, control still reaches the dispatch below with
			// a bean that has no fields set.
			onUnknownSubType(strThisTopic, inStream);
		}
		
		// The dispatcher is looked up again on every message rather than kept in a field.
		IMsgDispather dispatherTool = Lookup.getDefault().lookup(IMsgDispather.class);
		dispatherTool.deployBeans(this, checkRealTimeResultBean);
	}
	
	private ClientInfoBean covertIce2ClientInfo(ClientInforIce clientInfo) {
		ClientInfoBean clientInfoBean = new ClientInfoBean();
		
		// A null Ice record yields a bean whose fields stay at their defaults, so callers never
		// get null back.
		if(clientInfo != null) {
			clientInfoBean.setLoginIndex(clientInfo.iLoginIndex);
			clientInfoBean.setUserId(clientInfo.iUserIndex);
			clientInfoBean.setClientIP(clientInfo.strClientIp);
			clientInfoBean.setUserName(clientInfo.strUserName);
			clientInfoBean.setUserType(clientInfo.strUsertType);
		}
		
		return clientInfoBean;
	}
}
