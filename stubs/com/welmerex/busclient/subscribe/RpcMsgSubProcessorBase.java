/*
 * Stand-in for the bus client's topic processor, which no registry serves. RpcMsgSubSubscriber
 * hands it each message published on its topic: m_iThisSubType is set to the message's sub type,
 * then onRecv gets the topic and the message's bytes.
 */
package com.welmerex.busclient.subscribe;

public abstract class RpcMsgSubProcessorBase {

    protected int m_iThisSubType;

    protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
    }

    protected void onMapSubProcessor() {
    }

    synchronized void receive(String strThisTopic, int subType, byte[] inStream) throws Exception {
        m_iThisSubType = subType;
        onRecv(strThisTopic, inStream);
    }
}
