/*
 * Checks the OLT registration helper in four steps: querying RMS enable states, sending ONU
 * registration states, saving both to the database and reading them back. A second test covers
 * reporting a failed registration read. NE types are put into CmModelStandIn before each test, and
 * the expected results differ by type: the RMS read keeps a per-slot list for NE 5 but not for NE
 * 6. The save and read answers share one array, so the read returns exactly what the save stored.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmModelStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.bizextra.OltRegBean;
import com.welmerex.interfaces.anm.bizextra.OltRmsBean;
import com.welmerex.interfaces.anm.cm.IOltRegManageHelper;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.oltonutonet.RPC_NE_RMS_STATE_CMD;
import unmapi.oltonutonet.RPC_OLTONU_ERROR;
import unmapi.oltonutonet.RPC_OLT_STATE;
import unmapi.oltonutonet.RPC_REG_NE_OLT_ONU_CMD;
import unmapi.oltonutonet.RPC_REG_ONU_CMD;
import unmapi.oltonutonet.RPC_RMS_STATE_NODE;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;

class OltRegManageHelperTest {

    private final IOltRegManageHelper helper = Lookup.getDefault().lookup(IOltRegManageHelper.class);
    /**
     * Client id 0 is used for every call.
     */
    private final ClientInfoBean client = ClientInfoFactory.create(0);

    @BeforeEach
    void reset() {
        // Clears earlier answers before the NE types are registered again.
        ServerStandIn.reset();
        // NE 5 is of a type that keeps an RMS state per slot, NE 6 of type 115 keeps it in a flag.
        for (int[] ne : new int[][] {{5, 220}, {6, 115}}) {
            NEBean bean = new NEBean();
            bean.setNeType(ne[1]);
            CmModelStandIn.NES.put(ne[0], bean);
        }
    }

    @Test
    void enableStatesAreQueriedSentAndKeptInTheDatabase() {
        // The devices answer with the RMS states of the NEs asked for: on, with slot 3 on, and the flag 1.
        ServerStandIn.answer("unmglobalservice", "ReadRmsStateCmd", call -> {
            List<RPC_NE_RMS_STATE_CMD> states = new ArrayList<RPC_NE_RMS_STATE_CMD>();
            for (int neId : (int[]) call.arg(1)) {
                // Each NE gets OLT state 1, a flag of 1 only for NE 6, and one slot node for slot
                // 3 in state 1.
                states.add(new RPC_NE_RMS_STATE_CMD(new RPC_OLT_STATE(neId, 1), neId == 6 ? 1 : 0, 0,
                        new RPC_RMS_STATE_NODE[] {new RPC_RMS_STATE_NODE(3, 1)}));
            }
            // Output 3 carries one state per NE id asked, in the order asked.
            call.out(3, states.toArray(new RPC_NE_RMS_STATE_CMD[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        // The database keeps what is saved and gives it back.
        Object[] database = new Object[2];
        // Index 0 keeps the RMS argument and index 1 the registration argument of the last save.
        ServerStandIn.answer("unmservicecfg-1", "SaveRmsRegStateCmd", call -> {
            database[0] = call.arg(1);
            database[1] = call.arg(2);
            return new ErrorCodeIce(0, 0, "", "");
        });
        // Returns the saved values as outputs 3 and 4, so readDatabase sees a round trip of
        // saveDatabase.
        ServerStandIn.answer("unmservicecfg-1", "ReadRmsRegStateCmd", call -> {
            call.out(3, database[0]);
            call.out(4, database[1]);
            return new ErrorCodeIce(0, 0, "", "");
        });

        List<OltRmsBean> rms = new ArrayList<OltRmsBean>();
        // The NE ids go in an ArrayList, as in the failing-read test, where the helper trims that
        // list.
        helper.queryRMSEnableState(new ArrayList<Integer>(List.of(5, 6)), client, rms, new ConfigErrorMessage(), new BusinessBean());
        // NE 5 keeps its one card for slot 3. NE 6, of type 115, has state 1 and no card list, its
        // slot node being dropped.
        assertEquals(List.of(5, 1, 1, 3, 6, 1, 0), Arrays.asList(rms.get(0).getiNeId(), rms.get(0).getiState(),
                rms.get(0).getListCardRms().size(), rms.get(0).getListCardRms().get(0).getiSlotNo(),
                rms.get(1).getiNeId(), rms.get(1).getiState(), rms.get(1).getListCardRms().size()));

        OltRegBean reg = new OltRegBean();
        reg.setiNeId(6);
        // Constructor values 2, 9, 1 are expected as the ONU slot number, slot type and status of
        // the sent command.
        reg.getListOnuReg().add(new OltRegBean.OnuRegInfo(2, 9, 1));
        helper.sendRegEnableState(client, List.of(reg), new ConfigErrorMessage(), new BusinessBean());
        // lastCall gives the arguments of the most recent EnableRegStateCmd; argument 1 is the
        // array of per-NE commands.
        RPC_REG_NE_OLT_ONU_CMD sent = ((RPC_REG_NE_OLT_ONU_CMD[]) ServerStandIn.lastCall("EnableRegStateCmd").arg(1))[0];
        assertEquals(List.of(6, 2, 9, 1), List.of(sent.iNeId, sent.arRegOnuCmdVec[0].iOnuSlotNo,
                sent.arRegOnuCmdVec[0].iOnuSlotType, sent.arRegOnuCmdVec[0].iStatus));

        // Saves the RMS states just read together with the registration bean.
        assertEquals(0L, helper.saveDatabase(client, rms, List.of(reg)).getCode());
        List<OltRmsBean> readRms = new ArrayList<OltRmsBean>();
        List<OltRegBean> readReg = new ArrayList<OltRegBean>();
        // Reads both back for NEs 5 and 6 into fresh lists.
        assertEquals(0L, helper.readDatabase(List.of(5, 6), client, readRms, readReg).getCode());
        // Slot 3 of NE 5 and state 1 of NE 6 survive the round trip.
        assertEquals(List.of(3, 1), List.of(readRms.get(0).getListCardRms().get(0).getiSlotNo(), readRms.get(1).getiState()));
        // The registration of NE 6 comes back with slot type 9.
        assertEquals(List.of(6, 9), List.of(readReg.get(0).getiNeId(), readReg.get(0).getListOnuReg().get(0).getiSlotType()));
    }

    @Test
    void aFailedRegistrationReadReportsTheFailedNesAndKeepsOnlyThemInTheList() {
        // The read fails for NE 6 and succeeds for NE 5.
        ServerStandIn.answer("unmglobalservice", "ReadRegStateCmd", call -> {
            MsgErrorIce error = new MsgErrorIce();
            error.strErrorMsg = "no reply";
            // Per-NE results: NE 5 succeeds with an empty error, and NE 6 fails with code 7 and
            // the message 'no reply'.
            call.out(4, new ClientMsgRspDataIce(Map.of(
                    5, new MsgResultIce(RPC_OLTONU_ERROR.OLTONU_SUCCESS.ordinal(), new MsgErrorIce(), null),
                    6, new MsgResultIce(7, error, null))));
            // The whole call fails with error 133 and the READ_REG_STATE_CMD_FAIL ordinal as its
            // code, while output 4 still carries the per-NE results.
            return new ErrorCodeIce(133, RPC_OLTONU_ERROR.READ_REG_STATE_CMD_FAIL.ordinal(), "", "");
        });
        List<Integer> neIds = new ArrayList<Integer>(List.of(5, 6));
        ConfigErrorMessage errors = new ConfigErrorMessage();
        BusinessBean business = new BusinessBean();

        // neIds, errors and business are all expected to be changed by the helper.
        helper.queryRegEnableState(neIds, client, new ArrayList<OltRegBean>(), errors, business);

        // The list is trimmed to the failed NE ids, dropping NE 5, which succeeded.
        assertEquals(List.of(6), neIds);
        // The business bean is left pointing at the failed NE.
        assertEquals(6, business.getNeID());
        // The error text combines the NE id, the device message and the device code: NE 6, 'no
        // reply', 7.
        assertEquals("NE 6: no reply (7)", errors.getObjectError().get(0).getErrorString());
    }
}
