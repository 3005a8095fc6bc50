/*
 * Stand-in for the bus client, which no registry serves. Every call goes to the in-memory
 * ServerStandIn in this JVM instead of the management server.
 */
package com.welmerex.busclient.trans;

import com.welmerex.busclient.pullcall.PullCallProcessorBase;

import java.util.Map;

import unmapi.ErrorCodeIce;

public class RpcTransHelper {

    private int timeout;

    public RpcTransHelper(boolean sync) {
        this(sync, 0);
    }

    public RpcTransHelper(boolean sync, int timeout) {
        this.timeout = timeout;
    }

    public RpcTransHelper(boolean sync, int timeout, String owner) {
        this(sync, timeout);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public ErrorCodeIce call(String service, String neId, String method, Object... args) {
        return ServerStandIn.invoke(service, neId, method, null, null, args);
    }

    public ErrorCodeIce callWithContext(String service, String neId, String method,
            Map<String, String> context, Object... args) {
        return ServerStandIn.invoke(service, neId, method, context, null, args);
    }

    public ErrorCodeIce pullCall(String service, String neId, String method,
            Map<String, String> context, PullCallProcessorBase processor, Object... args) {
        return ServerStandIn.invoke(service, neId, method, context, processor, args);
    }
}
