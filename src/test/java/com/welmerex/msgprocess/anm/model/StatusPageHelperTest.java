/*
 * Checks getStatusPageResult against a ServiceCfgMsg answer that holds status fields per board of
 * NE 12 and refuses any other board or NE with code 1005. On success the caller's map receives the
 * board's fields plus entry 9, the asking user's name. On refusal the map stays as it was and the
 * error code comes back.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.biz.IStatusPageHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.StatusPageQueryResult;

class StatusPageHelperTest {

    private final IStatusPageHelper helper = Lookup.getDefault().lookup(IStatusPageHelper.class);

    @BeforeEach
    void reset() {
        ServerStandIn.reset();
        // The server holds the status fields of boards 3 and 4 of NE 12; another board is refused.
        Map<Integer, Map<Integer, String>> boards = new HashMap<Integer, Map<Integer, String>>();
        boards.put(3, new HashMap<Integer, String>(Map.of(1, "running", 2, "45 C")));
        boards.put(4, new HashMap<Integer, String>(Map.of(1, "standby")));
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // The board number is the second call argument, while the NE id travels on the call as
            // a string.
            Map<Integer, String> fields = call.neId.equals("12") ? boards.get((Integer) call.arg(1)) : null;
            if (fields == null) {
                return new ErrorCodeIce(2, 1005, "no such board", "");
            }
            // Copies the board's fields so adding entry 9 never changes the stored board between
            // tests.
            Map<Integer, String> result = new HashMap<Integer, String>(fields);
            result.put(9, ((MsgInforIce) call.arg(0)).strUserName);
            call.out(3, new StatusPageQueryResult(result));
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    @Test
    void theStatusFieldsOfABoardComeBack() {
        Map<Integer, String> fields = new HashMap<Integer, String>();

        ErrorCode code = helper.getStatusPageResult(ClientInfoFactory.create(0), 12, 3, fields);

        assertEquals(0, code.getType());
        assertEquals(Map.of(1, "running", 2, "45 C", 9, "admin"), fields);
        // The request must carry the ordinal of ANM_STATUS_PAGE_READ_CMD as its MsgID context
        // value.
        assertEquals(String.valueOf(CommandMsgID.ANM_STATUS_PAGE_READ_CMD.ordinal()),
                ServerStandIn.lastCall("ServiceCfgMsg").context.get("MsgID"));
    }

    @Test
    void aRefusedQueryLeavesTheFieldsAsTheyWere() {
        // Pre-filled so the test can see that a refusal neither clears nor adds entries.
        Map<Integer, String> fields = new HashMap<Integer, String>(Map.of(1, "running"));

        ErrorCode code = helper.getStatusPageResult(ClientInfoFactory.create(0), 12, 7, fields);

        assertEquals(1005L, code.getCode());
        assertEquals(Map.of(1, "running"), fields);
    }
}
