package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.onu.IHandInHandTopoCallback;
import com.welmerex.interfaces.anm.onu.IHandInHandTopoManagerHelper;
import com.welmerex.interfaces.anm.onu.OnuStateBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.HandInHandTopoBean;
import com.welmerex.interfaces.bean.cm.OnuRelationBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.function.BiPredicate;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.ponhandinhand.HandInHandTopo;
import unmapi.ponhandinhand.OnuRelation;
import unmapi.servicecfg.OnlineStatus;

class HandInHandTopoManagerHelperTest {

    private final IHandInHandTopoManagerHelper helper = Lookup.getDefault().lookup(IHandInHandTopoManagerHelper.class);
    /** The server's topologies by id; PON names are "NE/slot/port". */
    private final Map<Integer, HandInHandTopo> topos = new TreeMap<Integer, HandInHandTopo>();
    /**
     * One counter serves both topology and relation ids, so the two number spaces interleave: the
     * topologies get 1 and 2, and the two relations added after them get 3 and 4.
     */
    private int nextId = 1;

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    /**
     * Registers a query answer that writes into output slot 3 every stored topology for which the
     * predicate accepts argument 1 of the call; depending on the method, that argument is a PON
     * name or an NE id.
     */
    private void answer(String method, BiPredicate<HandInHandTopo, Object> asked) {
        ServerStandIn.answer("unmglobalservice", method, call -> {
            call.out(3, topos.values().stream().filter(topo -> asked.test(topo, call.arg(1))).toArray(HandInHandTopo[]::new));
            return OK;
        });
    }

    /**
     * Flattens each bean so a whole query result can be compared with one list of strings; for
     * example, topology 1 holding relation 3 from ONU 11 to 12 reads "1 east-1 5/1/1-6/1/1
     * [3:11>12]".
     */
    private List<String> query(Vector<HandInHandTopoBean> got) {
        List<String> shown = new ArrayList<String>();
        for (HandInHandTopoBean bean : got) {
            shown.add(bean.getTopoId() + " " + bean.getTopoName() + " " + bean.getStrSrcPon() + "-" + bean.getStrDstPon() + " "
                    + bean.getVecOnuRelationBeans().stream().map(r -> r.getOnuRelationId() + ":" + r.getSrcOntId() + ">" + r.getDstOntId()).toList());
        }
        return shown;
    }

    @Test
    void topologiesAndTheirOnuRelationsAreKeptByTheServerAndOnuStatusAndDistanceComeBack() {
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "AddHandInHandTopo", call -> {
            // New ids are written into the same array objects that are echoed back in slot 3, so
            // the reply carries them.
            for (HandInHandTopo topo : (HandInHandTopo[]) call.arg(1)) {
                topo.iTopoId = nextId++;
                topos.put(topo.iTopoId, topo);
            }
            call.out(3, call.arg(1));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "ModifyHandInHandTopo", call -> {
            // A modify replaces the whole stored topology, relations included, with the one sent.
            Arrays.stream((HandInHandTopo[]) call.arg(1)).forEach(topo -> topos.put(topo.iTopoId, topo));
            call.out(3, call.arg(1));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "DeleteHandInHandTopo", call -> {
            Arrays.stream((int[]) call.arg(1)).forEach(topos::remove);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "AddOnuRelationInTopo", call -> {
            for (OnuRelation relation : (OnuRelation[]) call.arg(1)) {
                // The relation's topology must already be stored, and each relation is appended by
                // growing that topology's array by one.
                HandInHandTopo topo = topos.get(relation.iTopoId);
                relation.iRelationId = nextId++;
                topo.arOnuRelation = Arrays.copyOf(topo.arOnuRelation, topo.arOnuRelation.length + 1);
                topo.arOnuRelation[topo.arOnuRelation.length - 1] = relation;
            }
            call.out(3, call.arg(1));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "DeleteOnuRelationInTopo", call -> {
            // Only the first id in the array is removed, from whichever topology holds it.
            int id = ((int[]) call.arg(1))[0];
            topos.values().forEach(topo -> topo.arOnuRelation = Arrays.stream(topo.arOnuRelation).filter(r -> r.iRelationId != id).toArray(OnuRelation[]::new));
            return OK;
        });
        answer("GetAllHandInHandTopo", (topo, arg) -> true);
        answer("GetOneHandInHandTopo", (topo, pon) -> topo.strLeftPon.equals(pon));
        // An NE's topologies are those whose left PON starts with "NE/", so NE 7 matches 7/2/1 but
        // would not match 70/1/1.
        answer("GetNETopoData", (topo, neId) -> topo.strLeftPon.startsWith(neId + "/"));

        HandInHandTopoBean bean = new HandInHandTopoBean();
        bean.setTopoName("east");
        bean.setStrSrcPon("5/1/1");
        bean.setStrDstPon("6/1/1");
        bean.setVecOnuRelationBeans(new Vector<OnuRelationBean>());
        Vector<HandInHandTopoBean> beans = new Vector<HandInHandTopoBean>(Arrays.asList(bean));
        // The later steps use beans.get(0), which must hold the bean returned with id 1: it still
        // reads east and 5/1/1 after `bean` is rewritten below.
        helper.addHandInHandTopo(beans);
        // The same bean object is reused for the second topology, which gets id 2 and keeps
        // destination 6/1/1.
        bean.setTopoName("west");
        bean.setStrSrcPon("7/2/1");
        helper.addHandInHandTopo(new Vector<HandInHandTopoBean>(Arrays.asList(bean)));
        OnuRelationBean relation = new OnuRelationBean();
        relation.setTopoId(beans.get(0).getTopoId());
        relation.setSrcOntId(11);
        relation.setDstOntId(12);
        // The same relation bean is listed twice, so two relations from ONU 11 to 12 are added to
        // topology 1 with ids 3 and 4; relations.get(1) must hold id 4, which is then deleted.
        Vector<OnuRelationBean> relations = new Vector<OnuRelationBean>(Arrays.asList(relation, relation));
        helper.addOnuRelation(relations);
        helper.deleteOnuRelation(relations.get(1).getOnuRelationId());
        beans.get(0).setTopoName("east-1");
        beans.get(0).setVecOnuRelationBeans(new Vector<OnuRelationBean>(relations.subList(0, 1)));
        helper.modifyHandInHandTopo(beans);

        Vector<HandInHandTopoBean> got = new Vector<HandInHandTopoBean>();
        helper.queryAllHandInHandTopo(got);
        assertEquals(Arrays.asList("1 east-1 5/1/1-6/1/1 [3:11>12]", "2 west 7/2/1-6/1/1 []"), query(got));
        got.clear();
        helper.queryHandInHandTopoByNeId(7, got);
        assertEquals(Arrays.asList("2 west 7/2/1-6/1/1 []"), query(got));
        helper.deleteHandInHandTopo(new int[] {2});
        got.clear();
        helper.queryOneHandInHandTopo("5/1/1", got);
        assertEquals(Arrays.asList("1 east-1 5/1/1-6/1/1 [3:11>12]"), query(got));
        // Checking the map directly confirms the delete independently of the helper's queries.
        assertEquals(1, topos.size());

        // The related ONUs come through the pull call as source and destination ids.
        ServerStandIn.answer("unmglobalservice", "RpcOnuRelationPullCall", call -> {
            // For NE 5 only relation 3 matches, so the callback should see ONU ids 11 and 12
            // followed by the end with code 0.
            call.report(1, (Object) topos.values().stream().filter(t -> t.strLeftPon.startsWith(call.arg(1) + "/"))
                    .flatMap(t -> Arrays.stream(t.arOnuRelation)).toArray(OnuRelation[]::new));
            return OK;
        });
        List<Object> related = new ArrayList<Object>();
        helper.recieveRelatedOntInfo(5, new IHandInHandTopoCallback() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void dataReceived(Vector<Integer> ontIds) {
                related.addAll(ontIds);
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                related.add("end " + errorCode.getCode());
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onTopicRemoved() {
            }
        });
        assertEquals(Arrays.asList(11, 12, "end 0"), related);
    }

    @Test
    void onlineStatusAndDistanceOfOnus() {
        ServerStandIn.reset();
        // Even ONUs are online; an ONU's distance (info 0) is ten times its id, ONU 3 has none.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // The third value is true only for ONU 4, and the assertion below reads it back
            // through isChargeOverDue.
            call.out(3, Arrays.stream((int[]) call.arg(1)).mapToObj(id -> new OnlineStatus(id, id % 2 == 0, id == 4)).toArray(OnlineStatus[]::new));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetOnuAffixInfo", call -> {
            Map<Integer, Map<Integer, String>> infos = new HashMap<Integer, Map<Integer, String>>();
            for (int id : (int[]) call.arg(2)) {
                infos.put(id, Map.of(0, id == 3 ? " " : String.valueOf(id * 10), 1, "ONU" + id));
            }
            call.out(3, infos);
            return OK;
        });
        List<OnuStateBean> states = new ArrayList<OnuStateBean>();
        helper.queryOnuOnlineStatus(5, new int[] {3, 4}, states);
        assertEquals(Arrays.asList("3 false false", "4 true true"),
                states.stream().map(s -> s.getOnuId() + " " + s.isOnline() + " " + s.isChargeOverDue()).toList());
        // The status request goes to NE 5 as a string, with message id 9 in its context.
        assertEquals("5", ServerStandIn.lastCall("ServiceCfgMsg").neId);
        assertEquals("9", ServerStandIn.lastCall("ServiceCfgMsg").context.get("MsgID"));

        HashMap<Integer, Integer> rtt = new HashMap<Integer, Integer>();
        helper.queryOnuRTTValue(5, new int[] {3, 4}, rtt);
        // ONU 3's blank distance yields no entry, so only ONU 4 remains, with 10 × 4 = 40.
        assertEquals(Map.of(4, 40), rtt);
    }
}
