/*
 * Tests board detection and board sync through the physical device config helper. During
 * detection, the unmglobalservice "ServicecfgPullCall" handler reports, for every asked node, a
 * shelf holding boards in slots 1 and 3. The CM model's collect objects decide which of those
 * boards the helper marks online and which NM board type it gives them. Stopping detection sends a
 * stop message. syncNeBoards sends boards through "ObjectCfgSyncBoard" and fills a map from the
 * statuses the server returns.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmModelStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.common.data.boardsyn.AbstractPhyDeviceConfigCallback;
import com.welmerex.common.data.boardsyn.AnmBoardInfoBean;
import com.welmerex.common.data.boardsyn.IPhyDeviceConfigHelper;
import com.welmerex.common.data.boardsyn.PhyConfigInfoBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.SyncBoardStatBean;
import com.welmerex.interfaces.bean.pm.CollectObjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.integratecfg.BoardIce;
import unmapi.integratecfg.SyncBoardInforIce;
import unmapi.integratecfg.SyncBoardStatIce;
import unmapi.servicecfg.AnmBoardInfoIce;
import unmapi.servicecfg.AnmPhyConfigInfoIce;
import unmapi.servicecfg.CommandMsgID;

class PhyDeviceConfigAnmHelperTest {

    /** The server detects boards in slots 1 and 3 on each asked shelf (node n of NE e is shelf e * 100 + n). */
    static void serverDetectsTwoBoardsOnEachShelf() {
        // Only slot 1 of shelf 2001 on NE 20 has a collect object, with type 500; slot 3 has none.
        CollectObjectBean slot1 = new CollectObjectBean();
        slot1.setObjectClass(10);
        slot1.setObjectNo(1);
        slot1.setObjectType(500);
        CmModelStandIn.COLLECT_OBJECTS.put(20, Map.of(2001L, new Vector<CollectObjectBean>(List.of(slot1))));
        ServerStandIn.answer("unmglobalservice", "ServicecfgPullCall", call -> {
            ((Map<Integer, int[]>) call.arg(1)).forEach((neId, nodes) -> {
                for (int node : nodes) {
                    call.report(0, 0, new AnmPhyConfigInfoIce(neId == 20 ? 0 : 7, neId, neId * 100 + node, 4,
                            new AnmBoardInfoIce[] { new AnmBoardInfoIce(1, 71, 16), new AnmBoardInfoIce(3, 72, 8) }));
                }
            });
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    @Test
    void detectingFindsTheBoardsOfAnNeAndSyncingSendsItsBoards() throws Exception {
        IPhyDeviceConfigHelper helper = Lookup.getDefault().lookup(IPhyDeviceConfigHelper.class);
        ClientInfoBean info = ClientInfoFactory.create(0);
        ServerStandIn.reset();
        serverDetectsTwoBoardsOnEachShelf();
        ServerStandIn.answer("unmobjectcfg", "ObjectCfgSyncBoard", call -> {
            Map<Integer, SyncBoardStatIce[]> stats = new HashMap<Integer, SyncBoardStatIce[]>();
            ((SyncBoardInforIce) call.arg(0)).neIdToBoardInforMap.forEach((neId, boards) -> stats.put(neId,
                    new SyncBoardStatIce[] { new SyncBoardStatIce(boards[0].iSlotNo, boards[0].iBoardType) }));
            // Output parameter 4 maps each NE to one status made from its first board's slot and
            // type.
            call.out(4, stats);
            return new ErrorCodeIce(0, 0, "", "");
        });

        List<PhyConfigInfoBean> found = new ArrayList<PhyConfigInfoBean>();
        List<ErrorCode> ends = new ArrayList<ErrorCode>();
        // Asks for node 1 of NE 20, with an empty array for the third argument.
        helper.startDetectPhyConfig(info, Map.of(20, List.of(1)), new int[0], new AbstractPhyDeviceConfigCallback() {
            @Override
            public void onRecievePhyConfigInfo(PhyConfigInfoBean bean, ErrorCode end, String topic, int type) {
                // A call with a null end carries a detected shelf; any other call carries the end
                // code.
                if (end == null) {
                    found.add(bean);
                } else {
                    ends.add(end);
                }
            }
        });
        assertEquals(2001, found.get(0).getShelfId());
        List<AnmBoardInfoBean> boards = found.get(0).getBoards();
        assertEquals(List.of(1, 3), boards.stream().map(AnmBoardInfoBean::getBoardNo).toList());
        // Slot 1 is online because a collect object exists for it, and slot 3 is offline because
        // none does.
        assertEquals(List.of(true, false), boards.stream().map(AnmBoardInfoBean::isOnLine).toList());
        // The NM type 500 comes from the collect object, not the 71 that the device reported.
        assertEquals(500, boards.get(0).getNmBoardType());
        assertEquals(0, ends.get(0).getCode());

        helper.stopDetectPhyConfig(info);
        assertEquals(String.valueOf(CommandMsgID.OTNM_STOP_BOARD_REPORT.ordinal()),
                ServerStandIn.lastCall("ServicecfgStopDetect").context.get("MsgID"));

        BoardBean board = new BoardBean();
        board.setSlotNo(3);
        board.setBoardType(72);
        Map<Integer, List<SyncBoardStatBean>> back = new HashMap<Integer, List<SyncBoardStatBean>>();
        helper.syncNeBoards(info, 1, Map.of(20, List.of(board)), back);
        BoardIce sent = ((SyncBoardInforIce) ServerStandIn.lastCall("ObjectCfgSyncBoard").arg(0)).neIdToBoardInforMap.get(20)[0];
        // A board with no name set is sent with an empty string, not null.
        assertEquals("", sent.strBoardName);
        assertEquals(3, back.get(20).get(0).getSlotNo());
        // The status equals 72 because the handler echoes the board type as the status.
        assertEquals(72, back.get(20).get(0).getStat());
    }
}
