package com.welmerex.msgprocess.subscriber;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * A topic processor: it subscribes to topics of the server's message bus and receives each
 * message published there in onRecv, with m_iThisSubType set to the message's sub type. The
 * client starts each registered processor through startSubscrib.
 */
public abstract class AbstractProcesser {

    /** The sub type of the message being received. */
    protected int m_iThisSubType;

    /**
     * Null until set, or until getClientInfoBean first fills it.
     */
    private ClientInfoBean clientInfoBean;

    /**
     * Keyed by topic, so this processor holds at most one live subscription per topic.
     */
    private final Map<String, RpcMsgSubSubscriber> topics =
            new ConcurrentHashMap<String, RpcMsgSubSubscriber>();

    /** Subscribes to the processor's topics; matchs are the processor's own filter values. */
    public abstract void startSubscrib(String... matchs);

    /** Receives one message of a subscribed topic. */
    protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
    }

    /** A message of a sub type the processor does not know: it is logged and otherwise left alone. */
    protected void onUnknownSubType(String strThisTopic, byte[] inStream) {
        Logger.getLogger(getClass()).warn("unknown sub type " + m_iThisSubType + " on " + strThisTopic
                + " (" + inStream.length + " bytes)");
    }

    /**
     * Subscribes processer to topic. The bus routes by topic; the match id and serial number are
     * the subscription's filter, and each processor checks the login a message carries where it
     * needs to. Subscribing again to a topic replaces the earlier subscription. A message the
     * processor fails on is logged, and the bus goes on delivering.
     */
    protected void subscriber(final AbstractProcesser processer, String topic, String subscriberName,
            int matchId, int serialNo) {
        RpcMsgSubProcessorBase processorBase = new RpcMsgSubProcessorBase() {
            @Override
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                // Locking on the processor keeps its m_iThisSubType from being overwritten by
                // another delivery before onRecv reads it. This also means one processor receives
                // messages one at a time, across all of its topics.
                synchronized (processer) {
                    processer.m_iThisSubType = m_iThisSubType;
                    processer.onRecv(strThisTopic, inStream);
                }
            }
        };
        RpcMsgSubSubscriber subscriber = RpcMsgSubSubscriber.Get(
                UserEntityAdapter.getBusClientInfo(getClientInfoBean()), processorBase, topic, matchId);
        // The new subscriber is in the map before the earlier one is stopped, so the topic always
        // has an entry a later call can find.
        RpcMsgSubSubscriber earlier = topics.put(topic, subscriber);
        if (earlier != null) {
            earlier.unsubscribe();
        }
        // Receiving starts only once the subscriber is registered, so a later subscription to the
        // topic can always stop it.
        subscriber.startRecv(serialNo);
    }

    /**
     * The login the processor works for: the one set, else that of the user logged in to the
     * client, taken when first needed.
     */
    public ClientInfoBean getClientInfoBean() {
        // The bean is created once and kept; setClientInfoBean(null) makes the next call create a
        // fresh one.
        if (clientInfoBean == null) {
            clientInfoBean = ClientInfoFactory.create(0);
        }
        return clientInfoBean;
    }

    public void setClientInfoBean(ClientInfoBean clientInfoBean) {
        this.clientInfoBean = clientInfoBean;
    }
}
