package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.api.ConfigTreeStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.expansiontool.IBoardStatusCache;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.BoardStatuType;
import com.welmerex.interfaces.bean.cm.BoardStatusBean;
import com.welmerex.interfaces.bean.cm.BoardTypeBean;
import com.welmerex.interfaces.bean.cm.CardAuthorizeBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IBoardStatusCallBack;
import com.welmerex.interfaces.biz.IBoardStatusHelper;
import com.welmerex.interfaces.core.ConfigBean;
import com.welmerex.interfaces.core.ConfigBeanObject;
import com.welmerex.interfaces.core.ConfigTreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.CardAuthorize;
import unmapi.servicecfg.CardAuthorizeInfo;
import unmapi.servicecfg.CardStateCode;
import unmapi.servicecfg.CardStatus;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgResultIce;

class BoardStatusHelperTest {

    @Test
    void boardStatusMainSlotAndAuthorizationOfAnNe() throws Exception {
        IBoardStatusHelper helper = Lookup.getDefault().lookup(IBoardStatusHelper.class);
        IBoardStatusCache cache = Lookup.getDefault().lookup(IBoardStatusCache.class);
        ClientInfoBean info = ClientInfoFactory.create(0);
        // NE 20 has boards in slots 1 (main, authorized as type 310) and 2 (not authorized); NE 21 is unreachable.
        Map<Short, Short> authorized = new TreeMap<Short, Short>(Map.of((short) 1, (short) 310, (short) 2, (short) 0));
        NEBean ne = new NEBean();
        // Puts NE 20 into the configuration tree before the helper looks it up.
        ConfigTreeStandIn.put(new ConfigTreeNode(20, new ConfigBean(new ConfigBeanObject(ne))));
        ServerStandIn.reset();
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // Every call for NE 21 fails with type 2, code 1003, whatever the message.
            if (call.neId.equals("21")) {
                return new ErrorCodeIce(2, 1003, "NE offline", "");
            }
            // The MsgID text in the call context is an ordinal of CommandMsgID.
            switch (CommandMsgID.values()[Integer.parseInt(call.context.get("MsgID"))]) {
            case ANM_CARD_STATUES_READ_CMD:
                // A slot whose authorize type is 0 is reported as unauthorized with a board
                // present, and any other slot as online. The last flag is true for every slot
                // except slot 1.
                call.out(3, authorized.entrySet().stream().map(e -> new CardStatus(e.getValue(), (short) 310, (byte) 0,
                        e.getValue() == 0 ? CardStateCode.EN_CARD_STATE_UNAUTH_HAVEBOARD : CardStateCode.EN_CARD_STATE_ONLINE,
                        e.getKey(), e.getKey() != 1)).toArray(CardStatus[]::new));
                break;
            case ANM_CARD_SLAVE_CMD:
                // Slot 1 is mapped to 1 and slot 2 to 0; the test expects this to make slot 1 the
                // only main slot.
                call.out(3, new Map[] { Map.of(1, 1, 2, 0) });
                break;
            case ANM_CARD_AUTH_READ_CMD:
                call.out(3, authorized.entrySet().stream().map(e -> new CardAuthorizeInfo(e.getValue(), e.getValue(),
                        (short) 310, e.getKey())).toArray(CardAuthorizeInfo[]::new));
                break;
            default:
                // Any other message is treated as setting authorization: each CardAuthorize
                // updates the shared map by slot, and the next status or authorize read reflects
                // it.
                for (CardAuthorize card : (CardAuthorize[]) call.arg(2)) {
                    authorized.put(card.nSlotNum, card.nAuthorizeType);
                }
                call.out(3, 1);
            }
            return new ErrorCodeIce(0, 0, "", "");
        });

        List<BoardStatusBean> statuses = new ArrayList<BoardStatusBean>();
        helper.queryBoardStatus(info, 20, statuses, new ConfigErrorMessage());
        // Slot 2, with authorize type 0, reads as unauthorized with a board present.
        assertEquals(List.of(BoardStatuType.EN_CARD_STATE_NORMAL, BoardStatuType.EN_CARD_STATE_UNAUTH_HAVEBOARD),
                statuses.stream().map(BoardStatusBean::getStatusType).toList());
        // The query also stores the same list in the cache under NE 20.
        assertEquals(statuses, cache.getBoardStatusByNeId(20));

        List<Integer> mainSlots = new ArrayList<Integer>();
        helper.getMainCardSlotNo(info, 20, new ConfigErrorMessage(), mainSlots);
        assertEquals(List.of(1), mainSlots);

        CardAuthorizeBean slot2 = new CardAuthorizeBean();
        slot2.setSlotNo(2);
        slot2.setSetCardAuth(310);
        // Authorizing slot 2 as type 310 turns its entry in the shared map from 0 into 310.
        assertEquals(0, helper.setCardAuthorize(info, 20, List.of(slot2), new ConfigErrorMessage(), 7).getType());
        List<CardAuthorizeBean> auths = new ArrayList<CardAuthorizeBean>();
        helper.queryCardAuthorizeInfo(info, 20, auths, new ConfigErrorMessage(), 7);
        // After that change, both slots report 310.
        assertEquals(List.of(310, 310), auths.stream().map(CardAuthorizeBean::getDeviceCfg).toList());

        CompletableFuture<List<BoardStatuType>> heard = new CompletableFuture<List<BoardStatuType>>();
        // complete succeeds only once, so the future keeps the status types from the first
        // callback.
        IBoardStatusCallBack listener = (status, beans) -> heard.complete(
                beans.stream().map(BoardStatusBean::getStatusType).toList());
        helper.addBoardStatusListener(listener, info, 20);
        // Both slots now read as normal because slot 2 was authorized before the listener was
        // added; the wait is bounded at 5 seconds.
        assertEquals(List.of(BoardStatuType.EN_CARD_STATE_NORMAL, BoardStatuType.EN_CARD_STATE_NORMAL),
                heard.get(5, TimeUnit.SECONDS));
        helper.removeBoardStatusListener(listener);
        // Removing the listener also empties the cache entry for NE 20.
        assertNull(cache.getBoardStatusByNeId(20));

        // A copy of the list is cached for NE 21 so the next step can show that the failed query
        // removes it.
        cache.setBoardStatusByNeId(21, new ArrayList<BoardStatusBean>(statuses));
        assertEquals(1003L, helper.queryBoardStatus(info, 21, new ArrayList<BoardStatusBean>(),
                new ConfigErrorMessage()).getCode());
        assertNull(cache.getBoardStatusByNeId(21));
    }

    @Test
    void portRecordsOfAReplyThatEndsWithTheLastPort() {
        BoardTypeBean type = new BoardTypeBean();
        // Board type 0x2F1 is registered under static type 950, which the board below uses.
        type.setBoardtype(0x2F1);
        CmStaticDataStandIn.BOARD_TYPES.put(950, type);
        // State 1, 9 echoed payload bytes and 3 more, one status byte, one port: 7 skipped bytes
        // and 160 port bytes, the last byte of the reply.
        byte[] reply = new byte[12 + 2 + 1 + 2 + 167];
        reply[0] = 1;
        reply[13] = 1;
        // Bytes 14, 15 and 16 (5, 0, 1) are the first three values expected in statusData; bytes
        // 17 to 23 are the 7 skipped bytes.
        reply[14] = 5;
        reply[16] = 1;
        List<Byte> expected = new ArrayList<Byte>(List.of((byte) 5, (byte) 0, (byte) 1));
        for (int i = 0; i < 160; i++) {
            // Port byte i sits at index 24 + i and holds i + 1, so any shift or truncation shows
            // up in the comparison.
            reply[24 + i] = (byte) (i + 1);
            expected.add((byte) (i + 1));
        }
        ServerStandIn.reset();
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // The result is keyed by 31, the object id of the board being queried.
            call.out(3, new ClientMsgRspDataIce(Map.of(31, new MsgResultIce(1, null, new MsgDataIce(reply)))));
            return new ErrorCodeIce(0, 0, "", "");
        });
        NEBean ne = new NEBean();
        ne.setObjId(22);
        ne.setObjNo(1);
        BoardBean board = new BoardBean();
        board.setObjId(31);
        board.setBoardType(950);
        board.setSlotNo(4);
        List<Byte> statusData = new ArrayList<Byte>();
        Lookup.getDefault().lookup(IBoardStatusHelper.class).queryBoardStatusAN500615(ClientInfoFactory.create(0),
                ne, board, statusData);
        assertEquals(expected, statusData);
    }
}
