package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.am.IAmOperationExtHelper;
import com.welmerex.interfaces.bean.am.AlmBean;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;

class AmOperationExtHelperTest {

    @Test
    void theManagementIpOfAnOnuComesBackOrTheServersErrorInItsPlace() {
        ServerStandIn.reset();
        // The server gives ONU n the address 10.1.0.n and knows no ONU above 200.
        ServerStandIn.answer("unmglobalservice", "GetOnuManageIP", call -> {
            // The ONU id arrives as the first element of an int array argument.
            int onuId = ((int[]) call.arg(0))[0];
            // The address map is written even when an error follows, so the error test shows that
            // the helper ignores the map when the call fails.
            call.out(3, Collections.singletonMap(onuId, "10.1.0." + onuId));
            // Any ONU id above 200 gets error type 1, code 5, with message "no such ONU".
            return onuId > 200 ? new ErrorCodeIce(1, 5, "no such ONU", "") : new ErrorCodeIce(0, 0, "", "");
        });
        IAmOperationExtHelper helper = Lookup.getDefault().lookup(IAmOperationExtHelper.class);
        AlmBean alm = new AlmBean();

        assertEquals(0, helper.queryONUIpByOnuId(ClientInfoFactory.create(0), 17, alm).getCode());
        assertEquals("10.1.0.17", alm.getManageip());
        assertEquals(5, helper.queryONUIpByOnuId(ClientInfoFactory.create(0), 300, alm).getCode());
        // The same AlmBean is reused; after the failed call for ONU 300, its manageip holds the
        // server message followed by "\r\n" instead of an address.
        assertEquals("no such ONU\r\n", alm.getManageip());
    }
}
