/*
 * Tests the ONU SVLAN helper obtained through Lookup against scripted server replies. Two ONUs sit
 * on board 2, PON 3 of NE 12 and are put in the ONT table. A query for their SVLANs is answered by
 * the "ServiceCfgMsg" handler. A batch modification is answered by the "ServicecfgPullCall"
 * handler, which reports one result per ONU. The Results callback turns each progress report and
 * the final end into a line of text, and the test compares those lines.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.api.DataModelStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.onu.svlan.CvlanStrategy;
import com.welmerex.interfaces.anm.onu.svlan.IOnuSvlanHelper;
import com.welmerex.interfaces.anm.onu.svlan.IOnuSvlanResultCallBack;
import com.welmerex.interfaces.anm.onu.svlan.OnuPortSvlanInfo;
import com.welmerex.interfaces.anm.onu.svlan.OnuSvlanInfo;
import com.welmerex.interfaces.anm.onu.svlan.SvlanConfigError;
import com.welmerex.interfaces.anm.onu.svlan.SvlanModificationRule;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.svlanmodify.CmdTypeIce;
import unmapi.svlanmodify.OnuCfgVlanInfoIce;
import unmapi.svlanmodify.OnuResultIce;
import unmapi.svlanmodify.OnuVlanModifyResultIce;
import unmapi.svlanmodify.SvlanInterCond;
import unmapi.svlanmodify.SvlanRulesIce;
import unmapi.svlanmodify.TypeVlanIce;
import unmapi.svlanmodify.VlanInfoDetailIce;

class OnuSvlanHelperTest {

    /** What the client's page hears of a modification. */
    static class Results implements IOnuSvlanResultCallBack {
        /**
         * Holds one line per reported ONU (name, execution result, first port's SVLAN, error
         * count, progress) and one "end <code>" line for the end.
         */
        final List<String> heard = new ArrayList<String>();

        public void setPullCallable(IPullCallable pullCallable) {
        }

        public void dataReceived(List<OnuSvlanInfo> results, int progress) {
            for (OnuSvlanInfo onu : results) {
                // Reads sub-item 0 directly, so every ONU that reaches this callback must carry at
                // least one port entry or an IndexOutOfBoundsException is thrown.
                heard.add(onu.getOnuName() + " " + onu.getExecutionResult() + " " + onu.getSubItems().get(0).getSvlanId()
                        + " " + onu.getConfigErrors().size() + " " + progress + "%");
            }
        }

        public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
            heard.add("end " + errorCode.getCode());
        }

        /**
         * This overload records only "error", so the expected "end 0" line shows that the
         * ErrorCode overload was the one called.
         */
        public void onPullCallEnd(SvlanConfigError error, String extInfo) {
            heard.add("error");
        }

        public void onRemoveKeyMsg(long key) {
        }

        public void onTopicRemoved() {
        }
    }

    private static VlanInfoDetailIce port(int svlan) {
        return new VlanInfoDetailIce(1, "LAN1", "FE", 100, svlan, true, TypeVlanIce.VLAN_TYPE_DATA);
    }

    @Test
    void svlansAreQueriedAndModifiedOnTheOnusOfAPon() {
        ServerStandIn.reset();
        // Grants 4 and 5 give ONT ids 54 and 55; the grant number is the ONU number that both
        // server handlers receive.
        for (int grant : new int[] {4, 5}) {
            OntBean ont = new OntBean();
            ont.setId(50 + grant);
            ont.setNeId(12);
            ont.setSlotNo(2);
            ont.setPonId(3);
            ont.setGrantNo(grant);
            ont.setName("onu-" + grant);
            // The names "onu-4" and "onu-5" asserted later come from these entries, because the
            // handlers never send a name.
            DataModelStandIn.ONTS.put(ont.getId(), ont);
        }
        // The device holds SVLAN 2000 on a port of ONU 4; ONU 5 has none configured.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // Argument 2 maps board to PON to ONU numbers; only slot 2, PON 3 is looked up, so a
            // request for any other board or PON throws a NullPointerException here.
            int[] onus = ((Map<Integer, Map<Integer, int[]>>) call.arg(2)).get(2).get(3);
            List<OnuCfgVlanInfoIce> found = new ArrayList<OnuCfgVlanInfoIce>();
            for (int onu : onus) {
                // A null port array is what the query later reports as NOT_CONFIG for ONU 5.
                found.add(new OnuCfgVlanInfoIce(2, 3, onu, onu == 4 ? new VlanInfoDetailIce[] {port(2000)} : null));
            }
            call.out(3, found.toArray(new OnuCfgVlanInfoIce[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        // The device moves each ONU to the new SVLAN; ONU 5 refuses the write.
        ServerStandIn.answer("unmservicecfg", "ServicecfgPullCall", call -> {
            SvlanInterCond cond = (SvlanInterCond) call.arg(2);
            SvlanRulesIce rule = cond.vecRules[0];
            int[] onus = cond.mapBoardToPonOnu.get(2).get(3);
            List<OnuVlanModifyResultIce> results = new ArrayList<OnuVlanModifyResultIce>();
            for (int onu : onus) {
                MsgErrorIce refused = new MsgErrorIce();
                refused.strErrorMsg = "refused";
                OnuResultIce[] errors = onu == 5 ? new OnuResultIce[] {new OnuResultIce(CmdTypeIce.CMD_TYPE_PORT_VLAN,
                        CommandType.Command_Write, new ErrorCodeIce(0, 0, "", ""), new MsgResultIce(9, refused, null))} : null;
                // Each result puts the rule's new VLAN on the port, so the 2100 in the expected
                // lines proves the helper copied the new SVLAN into the rule it sent.
                results.add(new OnuVlanModifyResultIce(2, 3, onu, errors, new VlanInfoDetailIce[] {port(rule.iNewVlan)}));
            }
            // Output parameter 3 carries the number of ONUs being modified, 2 here.
            call.out(3, onus.length);
            // Casting to Object passes the whole array as one varargs element, so both results
            // arrive in a single report instead of being spread.
            call.report(0, (Object) results.toArray(new OnuVlanModifyResultIce[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        IOnuSvlanHelper helper = Lookup.getDefault().lookup(IOnuSvlanHelper.class);
        // Set.of has no fixed iteration order, so the ONUs can reach the server and come back in
        // either order; that is why the results are sorted below.
        Map<Integer, Map<Integer, Set<Integer>>> pon = Map.of(2, Map.of(3, Set.of(4, 5)));

        List<OnuSvlanInfo> found = new ArrayList<OnuSvlanInfo>();
        assertEquals(0L, helper.querySvlanData(12, pon, found).getCode());
        // Sorting by ONU number puts ONU 4 at index 0 whatever order the helper produced.
        found.sort((a, b) -> a.getOnuNo() - b.getOnuNo());
        OnuPortSvlanInfo port = found.get(0).getSubItems().get(0);
        // ONU 4 reports port number 1 from port() with SVLAN 2000, and ONU 5, whose reply held no
        // ports, reports NOT_CONFIG.
        assertEquals(List.of("onu-4", "NONE", "1", "2000", "onu-5", "NOT_CONFIG"), List.of(found.get(0).getOnuName(),
                found.get(0).getExecutionResult().name(), port.getPortNos(), String.valueOf(port.getSvlanId()),
                found.get(1).getOnuName(), found.get(1).getExecutionResult().name()));

        SvlanModificationRule rule = new SvlanModificationRule();
        rule.setOldSvlanId(2000);
        rule.setNewSvlanId(2100);
        // The AUTO strategy is checked at the end through the bAuto flag of the rule that was
        // sent.
        rule.setCvlanStrategy(CvlanStrategy.AUTO);
        Results results = new Results();
        assertEquals(0L, helper.batchModifySvlan(12, pon, List.of(rule), results).getCode());

        // Sorts only the two ONU lines in place through the subList view, by natural String order,
        // so "onu-4" comes before "onu-5" and "end 0" stays last.
        results.heard.subList(0, 2).sort(null);
        // ONU 5 fails with one config error, built from the single refused OnuResultIce, while
        // still showing the new SVLAN 2100.
        assertEquals(List.of("onu-4 SUCCESS 2100 0 100%", "onu-5 FAILURE 2100 1 100%", "end 0"), results.heard);
        assertEquals(true, ((SvlanInterCond) ServerStandIn.lastCall("ServicecfgPullCall").arg(2)).vecRules[0].bAuto);
    }
}
