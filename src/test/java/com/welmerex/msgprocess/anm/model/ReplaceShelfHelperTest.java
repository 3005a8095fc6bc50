/*
 * Checks that the replace-shelf helper queries each asked NE and streams results to its callback:
 * shelf info for an NE that answers, and an error code for one that fails. The server answers come
 * from PhyDeviceConfigAnmHelperTest.serverDetectsTwoBoardsOnEachShelf, so the expected boards
 * follow from that method.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.cm.AnmBoardInfoBeanII;
import com.welmerex.interfaces.bean.cm.PhyConfigInfoBeanII;
import com.welmerex.interfaces.cm.IReplaceShelfHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

class ReplaceShelfHelperTest {

    @Test
    void theShelfOfTheDeviceComesBackAndAFailedNeIsReported() {
        ServerStandIn.reset();
        // Registers the answers after reset, since reset would otherwise clear them.
        PhyDeviceConfigAnmHelperTest.serverDetectsTwoBoardsOnEachShelf();
        List<PhyConfigInfoBeanII> shelves = new ArrayList<PhyConfigInfoBeanII>();
        List<Integer> failures = new ArrayList<Integer>();

        // Asks NEs 20 and 21, each with the list [1].
        Lookup.getDefault().lookup(IReplaceShelfHelper.class).queryDeviceShelf(Map.of(20, List.of(1), 21, List.of(1)),
                new IReplaceShelfHelper.IReplaceShelfCallback() {
                    @Override
                    public void onRecievePhyConfigInfo(PhyConfigInfoBeanII phyConfigInfo) {
                        shelves.add(phyConfigInfo);
                    }

                    @Override
                    public void onQueryFail(int errorCode) {
                        failures.add(errorCode);
                    }
                });

        // NE 20 answers with boards 1 and 3, board 1 online and board 3 offline; NE 21 is reported
        // only through onQueryFail, with code 7.
        assertEquals(20, shelves.get(0).getNeId());
        assertEquals(List.of(1, 3), shelves.get(0).getBoards().stream().map(AnmBoardInfoBeanII::getBoardNo).toList());
        assertEquals(List.of(true, false), shelves.get(0).getBoards().stream().map(AnmBoardInfoBeanII::isOnLine).toList());
        assertEquals(List.of(7), failures);
    }
}
