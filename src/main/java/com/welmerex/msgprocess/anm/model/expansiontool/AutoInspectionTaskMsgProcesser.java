/*
 * Listens on the inspection task topic for the logged-in client and wraps each message in an
 * AutoInspectionTaskMessageBean tagged with its subtype, then dispatches it through the
 * IMsgDispather from Lookup. startSubscrib stores the login index in curUserLoginIndex, and onRecv
 * later compares it with the operator of task change messages (subtypes 1000 to 1002). Those
 * subtypes add each task name to the bean, and subtype 1006 adds a CurrentTaskStateBean with the
 * task number and progress.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.IntHolder;

import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.interfaces.anm.expansiontool.AutoInspectionTaskMessageBean;
import com.welmerex.interfaces.anm.expansiontool.CurrentTaskStateBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.inspection.InspectTaskInfoIce;
import unmapi.inspection.InspectTaskInfoVectorIceHolder;

/**
 * 功能：任务订阅处理类
 */
public class AutoInspectionTaskMsgProcesser extends
		AbstractProcesser {

	/**
	 * Stays -1 until startSubscrib sets it, so messages received before then are compared against
	 * -1.
	 */
	private int curUserLoginIndex = -1;
		
	@Override
	public void startSubscrib(String... args) {
		String strThisTopic = "safe_inspection_report_org";
		ClientInfoBean clientInfoBean = getClientInfoBean();
		int iMatchID = clientInfoBean.getLoginIndex();
		curUserLoginIndex = iMatchID;
		subscriber(this, strThisTopic, "", iMatchID, 0);
	}

	@Override
	protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
		if (m_iThisSubType == -1) {
			return;
		}

		AutoInspectionTaskMessageBean inspectionTaskMessageBean = new AutoInspectionTaskMessageBean(m_iThisSubType);
		RawSerializeTool tool = new RawSerializeTool();
		switch (m_iThisSubType) {
		case 1000:
		case 1001:
		case 1002:
			OperatorInforIceHolder operatorHolder = new OperatorInforIceHolder();
			InspectTaskInfoVectorIceHolder taskInfoVectorHolder = new InspectTaskInfoVectorIceHolder();
			// The stream holds the operator first and the task list second; the three trailing
			// IntHolders only fill the remaining slots.
			tool.load(inStream, operatorHolder, taskInfoVectorHolder, new IntHolder(),
					new IntHolder(), new IntHolder());
			
			OperatorInforIce operatorInforIce = operatorHolder.value;
			if(null != operatorInforIce) {
				ClientInforIce clientInforIce = operatorInforIce.stClientInfor;
				int loginIndex = clientInforIce.iLoginIndex;
				
				// messages caused by this client's own operation are ignored
				if(curUserLoginIndex == loginIndex) {
					return;
				}
			}
			
			InspectTaskInfoIce[] inspectTaskInfoIces = taskInfoVectorHolder.value;
			// A null task list leaves the bean without content, but it is still dispatched below.
			if(null != inspectTaskInfoIces) {
				for(InspectTaskInfoIce temp : inspectTaskInfoIces) {
					inspectionTaskMessageBean.addMsgContentObjectBean(temp.strTaskName);
				}
			}
			
			break;
			
		case 1006:
			IntHolder taskNoHolder = new IntHolder();
			IntHolder progressHolder = new IntHolder();
			// Task number and progress are read from the stream in that order, followed by three
			// unused slots.
			tool.load(inStream, taskNoHolder, progressHolder, new IntHolder(),
					new IntHolder(), new IntHolder());
			CurrentTaskStateBean currentTaskStateBean = new CurrentTaskStateBean();
			currentTaskStateBean.setiTaskNo(taskNoHolder.value);
			currentTaskStateBean.setiProgress(progressHolder.value);
			
			inspectionTaskMessageBean.addMsgContentObjectBean(currentTaskStateBean);
			break;
			
		default:
			// The unknown message is reported, and the bean, holding only its subtype, is still
			// dispatched after the switch.
			onUnknownSubType(strThisTopic, inStream);
			break;
		}
		
		IMsgDispather dispatherTool = Lookup.getDefault().lookup(IMsgDispather.class);
		dispatherTool.deployBeans(this, inspectionTaskMessageBean);
	}

}
