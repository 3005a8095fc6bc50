/*
 * Checks that the tracert helper, found through the default Lookup, sends a read command for a
 * traced address and writes the device's answer back into the page's first table.
 * DevicePage.answer echoes the address from the first column of each row, so the test can predict
 * the whole result. The test then checks the sent command, the filled row and the error code left
 * in the message.
 */
package com.welmerex.msgprocess.anm.model;

import static com.welmerex.msgprocess.anm.Pb.row;
import static com.welmerex.msgprocess.anm.Pb.rows;
import static com.welmerex.msgprocess.anm.Pb.values;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.biz.ITracertResultBusinessHelper;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.TableDataBean;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.servicecfg.ConfigCmdInforIce;

class TracertResultBusinessHelperTest {

    @Test
    void theTracertResultIsReadFromTheDevice() {
        ServerStandIn.reset();
        // The device traces the route to the address in c0: two hops, the last one the address.
        DevicePage.answer(row -> new String[] {String.valueOf(row.getChildAt(0).getValue()), "2", "192.0.2.1", row.getChildAt(0).getValue() + ""});
        BusinessBean business = new BusinessBean();
        business.setNeID(5);
        business.setObjectID(5);
        business.setConfigID(9001);
        TableDataBean table = new TableDataBean();
        table.setIndex(1);
        // One row with the address to trace in the first column and nine empty columns, so the
        // first four values read back should be the address, 2, the hop and the address again.
        table.setNodeData(rows(row("198.51.100.9", "", "", "", "", "", "", "", "", "")));
        PageDataBean page = new PageDataBean();
        page.addTableData(table);
        ConfigErrorMessage message = new ConfigErrorMessage();

        // A fresh message is passed in so that its error code afterwards comes only from this
        // read.
        Lookup.getDefault().lookup(ITracertResultBusinessHelper.class).readTracertResult(ClientInfoFactory.create(0), business, page, true, message);

        // The command sent to ServiceCfgMsg must carry send flag 1.
        assertEquals(1, ((ConfigCmdInforIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(0)).iSendFlag);
        assertEquals(Arrays.asList("198.51.100.9", "2", "192.0.2.1", "198.51.100.9"), ((List<?>) values(page.getTableData(0).getNodeData()).get(0)).subList(0, 4));
        // The helper is expected to leave error code 1 in the message.
        assertEquals(1, message.getErrorCode());
    }
}
