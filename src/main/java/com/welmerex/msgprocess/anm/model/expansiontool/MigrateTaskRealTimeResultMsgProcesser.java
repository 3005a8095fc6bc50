/*
 * Subscribes to migrate-task change reports for the client's login session. It turns each report
 * into a MigrateTaskMessageBean tagged with the current sub type, then hands it to the
 * IMsgDispather found through the default Lookup. Each report payload is decoded with
 * RawSerializeTool and converted by MigrateEntityAdapter.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.IntHolder;
import Ice.LongHolder;

import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.interfaces.anm.migrate.MigrateTaskBean;
import com.welmerex.interfaces.anm.migrate.MigrateTaskMessageBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import org.openide.util.Lookup;

import unmapi.servicecfg.MigrateTaskIceHolder;

public class MigrateTaskRealTimeResultMsgProcesser extends AbstractProcesser {

	public MigrateTaskRealTimeResultMsgProcesser() {
		super();
	}

	/**
	 * The match arguments are ignored. The subscription always uses the fixed topic, an empty
	 * filter, sub type 0 and the client's login index.
	 */
	@Override
	public void startSubscrib(String... matchs) {
		String strReportTopic = "UnmMigrateTaskChange";
		String strFilterCondition = "";
		ClientInfoBean clientInfoBean = this.getClientInfoBean();
		int iIndex = clientInfoBean.getLoginIndex();
		int iSubType = 0;
		this.subscriber(this, strReportTopic, strFilterCondition, iIndex,
				iSubType);
	}

	@Override
	protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
		
		// When the inherited sub type is -1, the message is dropped before any decoding.
		if(m_iThisSubType == -1){
			return;
		}
		
		// If the payload holds no task, this empty bean is still dispatched.
		MigrateTaskBean<Long> taskBean = new MigrateTaskBean<Long>();
        
		MigrateTaskIceHolder taskHolder = new MigrateTaskIceHolder();		
		LongHolder taskIDHolder = new LongHolder();
		
		RawSerializeTool rawSerializeTool = new RawSerializeTool();
		
		// The holders must follow the order in which the payload was written: a long, the task,
		// then three ints whose values are discarded.
		rawSerializeTool.load(inStream, taskIDHolder, taskHolder, new IntHolder(), new IntHolder(), new IntHolder());
		
		if(taskHolder.value != null){			
			taskBean = MigrateEntityAdapter.convertMigrateTaskIceToBean(taskHolder.value);
			// The bean's ID is set from the task's own taskID, widened to long.
			taskBean.setId((long)taskHolder.value.taskID);
		}		
		
        MigrateTaskMessageBean migrateMessageBean = new MigrateTaskMessageBean(m_iThisSubType, taskBean);
        IMsgDispather msgDispather = Lookup.getDefault().lookup(IMsgDispather.class);
        msgDispather.deployBeans(this, migrateMessageBean);
	}
}
