/*
 * Subscribes to the inspection-profile topic for the current login and turns each incoming message
 * into ProfileBean objects. The message subtype decides the decoding: 1004 carries full templates
 * and 1005 carries only indexes. In either case the beans are handed to the IMsgDispather found
 * through Lookup.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.IntHolder;

import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.interfaces.anm.autocheck.ProfileBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.anm.adapters.AutoCheckProfileAdapter;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.util.ArrayList;
import java.util.List;

import org.openide.util.Lookup;

import unmapi.OperatorInforIceHolder;
import unmapi.inspection.CheckTemplateIce;
import unmapi.inspection.CheckTemplateVectorIceHolder;
import unmapi.inspection.IntVectorIceHolder;

public class AutoInspectionProfileMsgProcesser extends AbstractProcesser {

	@Override
	public void startSubscrib(String... matchs) {
		final String topic = "safe_inspection_report_org";
		ClientInfoBean clientInfo = getClientInfoBean();
		int matchId = clientInfo.getLoginIndex();
		// The login index is used as the match id, so only messages for this login are received.
		subscriber(this, topic, "", matchId, 0);
	}

	@Override
	protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
		// Subtype -1 drops the message without dispatching anything.
		if (m_iThisSubType == -1) {
			return;
		}
		List<ProfileBean> list = new ArrayList<ProfileBean>();
		RawSerializeTool tool = new RawSerializeTool();
		if(m_iThisSubType == 1004){
			// message carries full template records
			OperatorInforIceHolder holder = new OperatorInforIceHolder();
			CheckTemplateVectorIceHolder templateHolder = new CheckTemplateVectorIceHolder();
			// The holders must be in the serialized order: operator info, payload, then three ints
			// that are read and thrown away.
			tool.load(inStream, holder,templateHolder,new IntHolder(),new IntHolder(),new IntHolder());	
			CheckTemplateIce[] templates = templateHolder.value;
			for(CheckTemplateIce ice:templates){
				list.add(AutoCheckProfileAdapter.changeIceToTemplate(ice));
			}
		}else if(m_iThisSubType ==1005){
			// message carries only template indexes
			OperatorInforIceHolder holder = new OperatorInforIceHolder();
			IntVectorIceHolder indexHolder = new IntVectorIceHolder();
			tool.load(inStream, holder,indexHolder,new IntHolder(),new IntHolder(),new IntHolder());
			int[] indexs = indexHolder.value;
			for(int i = 0;i <indexs.length;i++){
				ProfileBean bean = new ProfileBean();
				bean.setIndex(indexs[i]);
				list.add(bean);
			}
		}
		// Any other subtype still reaches this point and dispatches an empty array.
		IMsgDispather dispather = Lookup.getDefault().lookup(IMsgDispather.class);
		dispather.deployBeans(this, list.toArray());
	}
}
