/*
 * Tests that IOnuTypeReplaceHelper.onuTypeInfoReplace sends the first entry of its list to the
 * RpcOnuReplace call, together with the operation info of the caller's login, and turns the
 * server's ErrorCodeIce into the ErrorCode it returns.
 */
package com.welmerex.msgprocess.anm.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.biz.IOnuTypeReplaceHelper;
import com.welmerex.interfaces.anm.biz.OnuTypeReplaceInfo;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.OnuReplaceIce;

class OnuTypeReplaceHelperTest {

    @BeforeEach
    void reset() {
        ServerStandIn.reset();
    }

    /**
     * Every entry shares NE 12, slot 3, PON 4 and new type 551; only the ONU number and physical
     * id vary.
     */
    private static OnuTypeReplaceInfo onu(int onuNo, String phyId) {
        OnuTypeReplaceInfo info = new OnuTypeReplaceInfo();
        info.setNeId(12);
        info.setSlotNo(3);
        info.setPonNo(4);
        info.setOnuNo(onuNo);
        info.setNewPhyId(phyId);
        info.setNewOnuType(551);
        return info;
    }

    @Test
    void theFirstEntryReachesTheServerAndItsErrorComesBack() {
        // The server refuses an ONU number above 64 with its own error code and messages.
        ServerStandIn.answer("unmglobalservice", "RpcOnuReplace", call -> {
            OnuReplaceIce replace = (OnuReplaceIce) call.arg(1);
            return replace.iOnuNo > 64
                    ? new ErrorCodeIce(2, 4001, "no such ONU " + replace.iOnuNo, "slot " + replace.iSlotNo)
                    : new ErrorCodeIce(0, 0, "", "");
        });
        IOnuTypeReplaceHelper helper = Lookup.getDefault().lookup(IOnuTypeReplaceHelper.class);

        // The login made from 820300 must reach the server with that number as the operation id,
        // as the assertions below check.
        ErrorCode errorCode = helper.onuTypeInfoReplace(ClientInfoFactory.create(820300),
                Arrays.asList(onu(70, "FHTT0001"), onu(5, "FHTT0002")));

        // Type, code and both messages come back unchanged from the server's error.
        assertEquals(2, errorCode.getType());
        assertEquals(4001L, errorCode.getCode());
        assertEquals("no such ONU 70", errorCode.getMsg());
        assertEquals("slot 3", errorCode.getDetailMsg());
        ServerStandIn.Call call = ServerStandIn.lastCall("RpcOnuReplace");
        assertEquals(1, ServerStandIn.calls().size());
        OnuReplaceIce sent = (OnuReplaceIce) call.arg(1);
        // Argument 1 carries the first entry's values, field by field.
        assertEquals(Arrays.asList(12, 3, 4, 70, "FHTT0001", 551), Arrays.asList(sent.iNeId, sent.iSlotNo,
                sent.iPonNo, sent.iOnuNo, sent.strNewPhyId, sent.iNewOnuType));
        OperationInfoIce operation = (OperationInfoIce) call.arg(0);
        assertEquals(820300L, operation.lOperationId);
        // The user name is the one carried by the login from ClientInfoFactory.
        assertEquals("admin", operation.stClientInfor.strUserName);
    }
}
