/*
 * Stand-in for the bus client's pull-call processor, which no registry serves. The server
 * stand-in hands it the records and the end of a pull call; they are held until
 * startRecvResult() and then handed to onBatchRecv and onPullCallEnd, in order.
 */
package com.welmerex.busclient.pullcall;

import com.welmerex.busclient.UnmBusClientInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unmapi.ErrorCodeIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;

public abstract class PullCallProcessorBase {

    private static final AtomicInteger COUNT = new AtomicInteger();

    protected int m_iThisSubType;
    protected int allResultCount;
    private final String topicName = "pullcall_topic_" + COUNT.incrementAndGet();
    /** The topic that the records of this processor's pull call come on. */
    protected final String strPullCallTopic = topicName;
    private final UnmBusClientInfo clientInfo;
    private final List<Object> pending = new ArrayList<Object>();
    private boolean started;
    private volatile boolean cancled;
    private volatile boolean topicRemoved;

    public PullCallProcessorBase(UnmBusClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /** How many results the processor has counted so far. */
    public int getAllResultCount() {
        return allResultCount;
    }

    /** The topic that the records of this processor's pull call come on. */
    public String getTopicName() {
        return topicName;
    }

    /** The pull call's id: its topic. */
    public String getId() {
        return topicName;
    }

    public UnmBusClientInfo getClientInfo() {
        return clientInfo;
    }

    /** Called by the server stand-in with a batch of the pull call's records. */
    public void deliver(RPC_REPORT_MSG_DATA data) {
        hand(data);
    }

    /** Called by the server stand-in when the pull call ends with code. */
    public void deliverEnd(ErrorCodeIce code) {
        hand(code);
    }

    public void startRecvResult() {
        List<Object> held;
        synchronized (pending) {
            started = true;
            held = new ArrayList<Object>(pending);
            pending.clear();
        }
        for (Object item : held) {
            dispatch(item);
        }
    }

    private void hand(Object item) {
        synchronized (pending) {
            if (!started) {
                pending.add(item);
                return;
            }
        }
        dispatch(item);
    }

    private void dispatch(Object item) {
        if (item instanceof ErrorCodeIce) {
            onPullCallEnd((ErrorCodeIce) item, "");
            return;
        }
        try {
            onBaselineRecv((RPC_REPORT_MSG_DATA) item);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
        onBatchRecv(stData);
    }

    /** Hands each record to onRecv with m_iThisSubType set to its sub type. */
    public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
        for (RPC_REPORT_MSG_ITEM item : stData.m_arData) {
            m_iThisSubType = item.m_iSubType;
            try {
                onRecv(stData.m_strTopicName, item.m_arMsgRawData);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    protected void onRecv(String strThisTopic, byte[] inStream) {
    }

    protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
    }

    protected void onRemoveKeyMsg(long i64Key) {
    }

    protected void onTopicRemoved() {
    }

    protected void onMapSubProcessor() {
    }

    public void cancel() {
        cancled = true;
    }

    public boolean isCancled() {
        return cancled;
    }

    public boolean isTopicRemoved() {
        return topicRemoved;
    }
}
