/*
 * Runs a batch ONU query as a pull call and delivers the streamed results to a caller-supplied
 * callback. batchQueryOnu builds a PullCallProcessorBase whose overrides forward lifecycle events
 * to the callback. The same processor decodes each received batch of ONTIce records into
 * OntBatchQueryBean objects. The processor is handed to the callback before pullCall runs, and
 * startRecvResult is called after pullCall returns. The returned ErrorCode comes from pullCall
 * itself, while data and the end status reach the caller through the callback.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.am.onu.IOntBatchQueryCallBack;
import com.welmerex.interfaces.am.onu.IOntHelper;
import com.welmerex.interfaces.am.onu.OntBatchQueryBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.OperType;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.integratecfg.ONTIce;
import unmapi.onuquery.BatchQueryType;
import unmapi.onuquery.OnuBatchQueryCondIce;
import unmapi.onuquery.OnuBatchQueryResultIce;
import unmapi.onuquery.OnuBatchQueryResultVectorIceHolder;

public class OntHelper implements IOntHelper{
	private RpcTransHelper helper;
	private Logger logger = Logger.getLogger(OntBizHelper.class);
    public OntHelper() {
		this.helper = new RpcTransHelper(true, 1210);
	}

	@Override
	public ErrorCode batchQueryOnu(String queryCondition, int queryType,
			final IOntBatchQueryCallBack callBack) {
		// Every query runs under a ClientInfoBean built from a fixed number, not under an identity
		// supplied by the caller.
		ClientInfoBean clientInfoBean = ClientInfoFactory.create(800127);	
		
		UnmBusClientInfo busClientInfo=UserEntityAdapter.getBusClientInfo(clientInfoBean); 
		PullCallProcessorBase processor=new PullCallProcessorBase(busClientInfo) {
			
			@Override
			public void onRemoveKeyMsg(long i64Key) {
				 callBack.onRemoveKeyMsg(i64Key);
			}
			
			@Override
			public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
				callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
				// cancel() runs only after the callback has received the end status.
				cancel();
			}
			
			@Override
			public void onTopicRemoved() {
				callBack.onTopicRemoved();
			}
			
			@Override
			protected void onMapSubProcessor() {
				
			}

			@Override
			public void onBaselineRecv(RPC_REPORT_MSG_DATA stData)	throws Exception {
				// Baseline data is decoded on the same path as ordinary batches.
				onBatchRecv(stData);
			}

			@Override
			public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
				RawSerializeTool tool = new RawSerializeTool();
	            for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
	                try
	                {
	                	// Items with no raw bytes are skipped before any decoding is tried.
	                	if(0 == stMsg.m_arMsgRawData.length)
						{
							continue;
						}
						
						// sub types -2 and -3 go to the regular receive path
						if(stMsg.m_iSubType == -2||
								stMsg.m_iSubType == -3) {
							// The item's sub type is recorded in m_iThisSubType before its raw
							// bytes are handed to onRecv.
							m_iThisSubType = stMsg.m_iSubType;
							onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
							continue;
						}
	                    
	                    OnuBatchQueryResultVectorIceHolder holder = new OnuBatchQueryResultVectorIceHolder();
	                    tool.load(stMsg.m_arMsgRawData, holder, IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
	                    // An item that decodes to a null vector produces no callback call.
	                    if(holder.value==null) {
	                        continue;
	                    }
	                                     
	                    // A new Vector is built for each item. For example, three items with
	                    // results produce three separate onReceiveDatas calls.
	                    Vector<OntBatchQueryBean> beans = new Vector<OntBatchQueryBean>();	                
	                    OnuBatchQueryResultIce[] result = holder.value;
	                    for (int i = 0; i < result.length; i++) {
	                        OnuBatchQueryResultIce data = result[i];
	                        changeIceToBean(data, beans);
	                    }
	                    
	                    callBack.onReceiveDatas(beans);
	                }
	                catch (Exception ex )
	                {
	                	// A failure is logged per item, and the loop goes on with the next item,
	                	// so one bad item does not stop the rest of the batch.
	                	logger.error(ex, ex);
	                }
	            }
			}
			
		};
		
		// The callback gets the converted processor before pullCall and startRecvResult run.
		callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
		OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
		Map<String, String> contextMap=new HashMap<String, String>();
        contextMap.put("PullCallSign", "1");
		OnuBatchQueryCondIce batchQueryCondIce = new OnuBatchQueryCondIce();
		// 0, 1 and 2 select the physical SN, logical SN and ONT password batch types. Any other
		// value leaves iQueryType as the new condition object holds it.
		if (queryType == 0) {
			batchQueryCondIce.iQueryType = BatchQueryType.PHYSICALSN_BATCH;
		} else if (queryType == 1) {
			batchQueryCondIce.iQueryType = BatchQueryType.LOGICALSN_BATCH;
		} else if (queryType == 2) {
			batchQueryCondIce.iQueryType = BatchQueryType.ONTPWD_BATCH;
		}
		// The condition is comma-separated, so "A,B" gives two entries. String.split drops
		// trailing empty strings, so "A,B," also gives two. A null queryCondition throws a
		// NullPointerException here.
		batchQueryCondIce.vectContent = queryCondition.split(",");
		// 调用IceRpc方法进行查询
		ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "BatchQueryOnu", contextMap, processor, 
				stOperation,batchQueryCondIce, 0,IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		// Receiving starts after pullCall returns, whatever error code it produced.
		processor.startRecvResult();
		
		return UserEntityAdapter.getErrorCodeFromIce( errorCodeIce);
	}
	
	/**
	 * Appends one bean per result, keeping the order of the result array.
	 */
	private void changeIceToBean(OnuBatchQueryResultIce ice,
			Vector<OntBatchQueryBean> beans) {
		OntBatchQueryBean bean = new OntBatchQueryBean();
		bean.setOntBean(changeONTIceToBean(ice.stOntData));
		beans.add(bean);
	}
	
	/**
	 * Copies the ONTIce fields into a new OntBean marked as read. The oid is set to the decimal
	 * text of the ONT id, so id 12 gives "12".
	 */
	private static OntBean changeONTIceToBean(ONTIce ice) {
		OntBean bean = new OntBean();
		bean.setId(ice.iONTID);
		bean.setBoardId(ice.iBoardID);
		bean.setNeId(ice.iNEID);
		bean.setType(ice.iONTType);
		bean.setSlotNo(ice.iSlotNo);
		bean.setPonId(ice.iPonNo);
		bean.setGrantNo(ice.iONTNo);
		bean.setGrantMode(ice.iAuthMode);
		bean.setMac(ice.bMac);
		bean.setPhySN(ice.strPhySN);
		bean.setPassword(ice.strPwd);
		bean.setLogicSn(ice.strLogicSN);
		bean.setLogicSnPassword(ice.strLogicPwd);
		bean.setName(ice.strONTName);
		bean.setMac(ice.bMac);
		bean.setFriendName(ice.strFriendName);
		bean.setVersion(ice.strONTVersion);
		bean.setSplitterNO(ice.iSplitterNO);
		bean.setSplitterBranchNO(ice.iSplitterBranchNO);
		bean.setRemark(ice.strRemark);
		bean.setObjectVersion(ice.iObjectVersion);
		bean.setVendorId(ice.strVendorId);
		bean.setEquipmentId(ice.strEquipmentId);
		bean.setOnuServiceType(ice.iONTLevel);
		bean.setOnuPonType(ice.iPonType);
		bean.setCreateTime(ice.strCreateTime);
		// 认证模式
		bean.setOnuAuthMode(ice.iOnuAuthMode);
		bean.setOperType(OperType.read);
		bean.setOid(String.valueOf(bean.getId()));
		// ONU等级
		bean.setOnuServiceType(ice.iONTLevel);
		return bean;
	}
  
    
}
