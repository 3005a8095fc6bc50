/*
 * Checks that the ONT helper's batch query by logical serial numbers reaches the server as a
 * BatchQueryOnu pull call, and that each reported result reaches the callback as a bean. The
 * server's answer builds one result per entry in the condition's content array and numbers ONT ids
 * from 500, so the two asked numbers yield ids 500 and 501. The callback only collects beans and
 * end codes in local lists. The assertions read those lists right after batchQueryOnu returns, so
 * the test needs the data and the end notice to be delivered before that return.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.am.onu.IOntBatchQueryCallBack;
import com.welmerex.interfaces.am.onu.IOntHelper;
import com.welmerex.interfaces.am.onu.OntBatchQueryBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OntBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.integratecfg.ONTIce;
import unmapi.onuquery.BatchQueryType;
import unmapi.onuquery.OnuBatchQueryCondIce;
import unmapi.onuquery.OnuBatchQueryResultIce;
import unmapi.onuquery.OnuBusinessInfoIce;

class OntHelperTest {

    @Test
    void theOntsOfTheAskedSerialNumbersComeThroughThePullCall() {
        ServerStandIn.reset();
        // The server reports one ONT per asked logical serial number.
        ServerStandIn.answer("unmglobalservice", "BatchQueryOnu", call -> {
            // Argument 1 carries the query condition; its content array holds the serial numbers
            // from the comma-separated string, and the assertion below shows "LSN-B" at index 1.
            OnuBatchQueryCondIce cond = (OnuBatchQueryCondIce) call.arg(1);
            List<OnuBatchQueryResultIce> found = new ArrayList<OnuBatchQueryResultIce>();
            for (int i = 0; i < cond.vectContent.length; i++) {
                ONTIce ont = new ONTIce();
                ont.iONTID = 500 + i;
                ont.iNEID = 6;
                ont.strLogicSN = cond.vectContent[i];
                found.add(new OnuBatchQueryResultIce(ont, 1, "", "", new OnuBusinessInfoIce[0]));
            }
            // Reports the whole array as one batch; the cast to Object passes the array as a
            // single argument rather than as the argument list.
            call.report(0, (Object) found.toArray(new OnuBatchQueryResultIce[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<OntBatchQueryBean> onts = new ArrayList<OntBatchQueryBean>();
        List<ErrorCode> ends = new ArrayList<ErrorCode>();

        Lookup.getDefault().lookup(IOntHelper.class).batchQueryOnu("LSN-A,LSN-B", 1, new IOntBatchQueryCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void onReceiveDatas(Vector<OntBatchQueryBean> beans) {
                onts.addAll(beans);
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                ends.add(errorCode);
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onTopicRemoved() {
            }
        });

        // The second bean sits at index 1, so it carries id 500 + 1 = 501, NE 6 and serial
        // "LSN-B", with the oid being the id as text.
        OntBean second = onts.get(1).getOntBean();
        assertEquals(List.of(501, 6, "LSN-B", "501"), List.of(second.getId(), second.getNeId(), second.getLogicSn(), second.getOid()));
        // The recorded call shows which query type the helper set on the condition it sent.
        assertEquals(BatchQueryType.LOGICALSN_BATCH, ((OnuBatchQueryCondIce) ServerStandIn.lastCall("BatchQueryOnu").arg(1)).iQueryType);
        // The one pull call gives exactly one end notice.
        assertEquals(1, ends.size());
    }
}
