/*
 * Runs a port query through the helper's pull-call path. The scripted RpcQueryPortInfo answer uses
 * call.report to send two ports of NE 5 carrying the asked phone number, and the callback collects
 * what the helper converts. The test checks the ids the helper gives the two ports, that the
 * condition key arrives as the phone number, and that the pull call ends once.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.onu.IPortResultCallBack;
import com.welmerex.interfaces.anm.onu.IQueryPortHelper;
import com.welmerex.interfaces.anm.onu.PortQueryCondition;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.PortPropertyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.RPC_PORT_QUERY_CONDITION;
import unmapi.globalservice.SpecifiedPortInfoIce;

class QueryPortHelperTest {

    /**
     * Builds a port result for NE 5 with the given class, object, port number, ONU port and phone;
     * its other fields are left as the no-argument constructor sets them.
     */
    private static SpecifiedPortInfoIce port(int portClass, int object, int portNo, String onuPort, String phone) {
        SpecifiedPortInfoIce ice = new SpecifiedPortInfoIce();
        ice.iNeID = 5;
        ice.iPortClass = portClass;
        ice.iObjectID = object;
        ice.iPortNo = portNo;
        ice.strOnuPortNo = onuPort;
        ice.strPhoneNo = phone;
        return ice;
    }

    @Test
    void thePortsMatchingTheConditionComeThroughThePullCall() throws Exception {
        ServerStandIn.reset();
        // The server reports a board port and an ONU port carrying the asked phone number.
        ServerStandIn.answer("unmglobalservice", "RpcQueryPortInfo", call -> {
            // The condition key set by the test arrives here as strPhoneNo.
            String phone = ((RPC_PORT_QUERY_CONDITION) call.arg(1)).strPhoneNo;
            // Sends one report under NE 5 holding a class 1 port 3 and a class 2 port with ONU
            // port 2, both on object 100.
            call.report(0, Map.of(5, new SpecifiedPortInfoIce[] {port(1, 100, 3, "", phone), port(2, 100, 0, "2", phone)}));
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<PortPropertyBean> ports = new ArrayList<PortPropertyBean>();
        List<ErrorCode> ends = new ArrayList<ErrorCode>();
        PortQueryCondition condition = new PortQueryCondition();
        condition.setKey("0755-1234");
        condition.setMaxSize(10);

        Lookup.getDefault().lookup(IQueryPortHelper.class).queryPortInfo(ClientInfoFactory.create(0), condition,
                new IPortResultCallBack() {
                    public void setPullCallable(IPullCallable pullCallable) {
                    }

                    public void onReceiveDatas(Vector<PortPropertyBean> beans) {
                        ports.addAll(beans);
                    }

                    public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                        ends.add(errorCode);
                    }

                    public void onRemoveKeyMsg(long key) {
                    }

                    public void onTopicRemoved() {
                    }
                });

        // Expects ids 103 and 802 in report order; the second port's user name is the echoed phone
        // number.
        assertEquals(List.of(103, 802), List.of(ports.get(0).getId(), ports.get(1).getId()));
        assertEquals("0755-1234", ports.get(1).getPortUsername());
        // onPullCallEnd fires exactly once.
        assertEquals(1, ends.size());
    }
}
