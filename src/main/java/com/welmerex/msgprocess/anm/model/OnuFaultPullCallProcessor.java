/*
 * Receives the streamed results of an ONU protection log pull call and turns them into fault beans
 * for an IOnuFaultQueryCallBack. Baseline and batch deliveries take the same path. Each non-empty
 * item whose subtype is neither -2 nor -3 is decoded from raw bytes into protection log entries,
 * converted and handed to the callback with this processor's id. Items with subtype -2 or -3 are
 * passed to the base class's onRecv instead. Removal, topic-removed and end events are forwarded
 * to the callback, and the end event also cancels the processor.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.interfaces.anm.IOnuFaultQueryCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultProjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.OnuFaultEntityAdapter;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_INFO;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_INFO_VECHolder;

public class OnuFaultPullCallProcessor extends PullCallProcessorBase
{
	/**
	 * Receives every event and decoded batch that reaches this processor.
	 */
	private IOnuFaultQueryCallBack callBack;
    private Logger logger = Logger.getLogger(OnuFaultPullCallProcessor.class);
    public OnuFaultPullCallProcessor(ClientInfoBean clientInfoBean, IOnuFaultQueryCallBack cb) {
        // The base class is set up with bus client info derived from the same client bean the
        // caller used.
        super(UserEntityAdapter.getBusClientInfo(clientInfoBean));
        callBack = cb;
    }
    public void onRemoveKeyMsg(long i64Key)
    {
        callBack.onRemoveKeyMsg(i64Key);
    }
    public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo)
    {
        // The Ice error code is converted field by field to an ErrorCode; the callback is notified
        // before cancel() runs.
        callBack.onPullCallEnd(new ErrorCode(stRetCode.iType, stRetCode.lCode),
                strExtInfo);
        cancel();
    }
    public void onTopicRemoved()
    {
        callBack.onTopicRemoved();
    }
    /**
     * Intentionally empty: this processor has no sub-processors to map.
     */
    @Override
    protected void onMapSubProcessor()
    {
	
    }

    /**
     * Baseline data is handled exactly like a batch.
     */
    @Override
    public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception
    {
        onBatchRecv(stData);
    }

    @Override
    public void onBatchRecv(RPC_REPORT_MSG_DATA stData)
    {
        RawSerializeTool tool = new RawSerializeTool();
        // Counts items seen so far, empty ones included, so after the increment it is the 1-based
        // position of the current item.
        int msgIndex = 0;
        for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData)
        {
            logger.info("recive history pm data, m_iSubtype = "
                    + stMsg.m_iSubType + "    datalength="
                    + stMsg.m_arMsgRawData.length);
            msgIndex++;
            // Empty items are skipped, but they have already been counted in msgIndex.
            if (0 == stMsg.m_arMsgRawData.length)
            {
                continue;
            }
            // sub types -2 and -3 are handed to the base class
            if (stMsg.m_iSubType != -2
                    && stMsg.m_iSubType != -3)
            {
            	// Fresh holders are made for each item, so no decoded data from an earlier item is
            	// carried over.
            	ONU_PROTECT_LOG_INFO_VECHolder onuFaultVecHolder = new ONU_PROTECT_LOG_INFO_VECHolder();
                IntHolder intHolder = new IntHolder();
                try
                {
                    // Decodes the raw bytes into the entry vector and an int, with padding values
                    // filling the remaining slots.
                    tool.load(stMsg.m_arMsgRawData, onuFaultVecHolder, intHolder,
                            IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                    // The bean array has the same length as the decoded vector and is filled in
                    // the same order.
                    OnuFaultProjectBean[] datas = new OnuFaultProjectBean[onuFaultVecHolder.value.length];
                    int i = 0;
                    for (ONU_PROTECT_LOG_INFO onuFaultIce : onuFaultVecHolder.value)
                    {
                        datas[i] = OnuFaultEntityAdapter.getOnuFaultFromIce(onuFaultIce);
                        i++;
                    }
                    // One callback per decoded item; getId() tells the callback which processor
                    // the faults came from.
                    callBack.onReceiveOnuFaults(datas, getId());
                }
                catch (Exception ex)
                {
                    // A decode or conversion failure is logged and only this item is dropped; the
                    // loop goes on with the next item.
                    logger.error(ex, ex);
                }
            }
            else
            {
                // The subtype is stored before onRecv so the base class handles the item with that
                // subtype.
                m_iThisSubType = stMsg.m_iSubType;
                onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                // Logs how many items follow this one. For example, in a batch of 5 where the -2
                // item is third, msgIndex is 3 and the log reports 2 messages behind; those items
                // are still processed by the loop.
                if (msgIndex < stData.m_arData.length)
                {
                    logger.info("alm report data "
                            + (stData.m_arData.length - msgIndex)
                            + "msg(s) behind end or removed");
                }
            }
        }
    }
}
