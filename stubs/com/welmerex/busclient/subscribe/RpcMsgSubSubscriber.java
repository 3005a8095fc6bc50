/*
 * Stand-in for the bus client's topic subscriber, which no registry serves. It subscribes its
 * processor to a topic of the in-memory ServerStandIn: after startRecv each message published on
 * the topic reaches the processor, until unsubscribe. A message the processor fails on is logged,
 * and the bus goes on delivering.
 */
package com.welmerex.busclient.subscribe;

import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.trans.ServerStandIn;

import org.apache.log4j.Logger;

public class RpcMsgSubSubscriber {

    private static final Logger LOGGER = Logger.getLogger(RpcMsgSubSubscriber.class);

    private final RpcMsgSubProcessorBase processor;
    private final String topic;
    private final ServerStandIn.TopicListener listener;
    private boolean receiving;

    private RpcMsgSubSubscriber(RpcMsgSubProcessorBase processor, String topic) {
        this.processor = processor;
        this.topic = topic;
        this.listener = (thisTopic, subType, data) -> {
            try {
                processor.receive(thisTopic, subType, data);
            } catch (Exception ex) {
                LOGGER.error("message of sub type " + subType + " on " + thisTopic + " failed", ex);
            }
        };
    }

    /** A subscriber of processor to topic for the login clientInfo; matchId is its filter value. */
    public static RpcMsgSubSubscriber Get(UnmBusClientInfo clientInfo, RpcMsgSubProcessorBase processor,
            String topic, long matchId) {
        return new RpcMsgSubSubscriber(processor, topic);
    }

    public boolean startRecv() {
        return startRecv(0);
    }

    /** Starts receiving the messages of the topic; baseLine is the serial number to start from. */
    public synchronized boolean startRecv(long baseLine) {
        if (!receiving) {
            processor.onMapSubProcessor();
            ServerStandIn.subscribe(topic, listener);
            receiving = true;
        }
        return true;
    }

    /** Stops receiving; false when the subscriber was not receiving. */
    public synchronized boolean unsubscribe() {
        if (!receiving) {
            return false;
        }
        ServerStandIn.unsubscribe(topic, listener);
        receiving = false;
        return true;
    }
}
