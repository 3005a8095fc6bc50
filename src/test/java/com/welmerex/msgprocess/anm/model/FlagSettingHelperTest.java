/*
 * Runs the flag-setting helper against ServerStandIn answers that keep object identifiers in the
 * shared stored map, so each test can check both what the helper returns and what it left on the
 * server. The @BeforeEach method registers answers for the set, save, delete, get and query calls,
 * all of which read or write stored under the key "objectId/portNo". Tests call the helper through
 * the interface found by the default Lookup. They compare results as strings built by flags, so
 * the order of each output list matters.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IFlagSettingHelper;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.cm.FlagBean;
import com.welmerex.interfaces.bean.cm.PortBean;
import com.welmerex.interfaces.bean.cm.PortDescription;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.OBJECT_TYPE;
import unmapi.globalservice.ObjectIdentifierIce;
import unmapi.globalservice.ObjectIdentifierQueryParamIce;
import unmapi.globalservice.ObjectNameQueryParamIce;
import unmapi.globalservice.ObjectPortNameIdentifierIce;
import unmapi.globalservice.ObjectQueryParamIce;
import unmapi.globalservice.PortDescriptionIce;
import unmapi.globalservice.PortNameQueryModel;

class FlagSettingHelperTest {

    /**
     * Success reply returned by every answer registered below; the helper calls in these tests
     * complete on it.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");
    private final IFlagSettingHelper helper = Lookup.getDefault().lookup(IFlagSettingHelper.class);
    private final ClientInfoBean client = ClientInfoFactory.create(5);
    /** The server's identifiers by object id and port number. */
    private final Map<String, ObjectIdentifierIce> stored = new TreeMap<String, ObjectIdentifierIce>();

    @BeforeEach
    void server() {
        // Runs before each test, so every test starts from a reset ServerStandIn with the answers
        // below registered again.
        ServerStandIn.reset();
        // One answer serves both SetObjectIdentifier and SaveBoardPortPropertyInfo. It stores each
        // identifier of argument 1 under its object id and port number, replacing any earlier
        // entry with the same key, and replies OK.
        ServerStandIn.Answer set = call -> {
            Arrays.stream((ObjectIdentifierIce[]) call.arg(1)).forEach(ice -> stored.put(ice.iObjectId + "/" + ice.iPortNo, ice));
            return OK;
        };
        ServerStandIn.answer("unmglobalservice", "SetObjectIdentifier", set);
        ServerStandIn.answer("unmglobalservice", "SaveBoardPortPropertyInfo", set);
        // Removes by key only, so a delete request needs just the object id and port number; the
        // identifier text it carries is ignored.
        ServerStandIn.answer("unmglobalservice", "DelObjectIdentifier", call -> {
            Arrays.stream((ObjectIdentifierIce[]) call.arg(1)).forEach(ice -> stored.remove(ice.iObjectId + "/" + ice.iPortNo));
            return OK;
        });
        // For each query parameter, looks up the stored identifier by object and port and drops
        // those not found. The rest go into output slot 3 in query order.
        ServerStandIn.answer("unmglobalservice", "GetObjectIdentifier", call -> {
            call.out(3, Arrays.stream((ObjectQueryParamIce[]) call.arg(1)).map(q -> stored.get(q.iObjectId + "/" + q.iPortNo))
                    .filter(ice -> ice != null).toArray(ObjectIdentifierIce[]::new));
            return OK;
        });
        // Only the first query parameter is used. An identifier matches when its text contains the
        // asked string and its NE id is among the asked NEs. At most iMaxCount matches come back,
        // in TreeMap key order, so "1203/0" sorts before "8/0".
        ServerStandIn.answer("unmglobalservice", "QueryObjectIdentifier", call -> {
            ObjectIdentifierQueryParamIce q = ((ObjectIdentifierQueryParamIce[]) call.arg(1))[0];
            call.out(3, stored.values().stream().filter(ice -> ice.strIdentifier.contains(q.strIdentifier)
                    && Arrays.stream(q.arNeIds).anyMatch(ne -> ne == ice.iNeId)).limit(q.iMaxCount).toArray(ObjectIdentifierIce[]::new));
            return OK;
        });
    }

    /**
     * Renders beans as "ne:object/port type identifier", comma separated, so one assertion checks
     * every field the helper filled in.
     */
    private static String flags(Collection<FlagBean> beans) {
        return beans.stream().map(b -> b.getNeId() + ":" + b.getObjectId() + "/" + b.getPortNo() + " " + b.getNodeType() + " " + b.getIdentifier())
                .collect(Collectors.joining(", "));
    }

    @Test
    void identifiersAreSetReadQueriedAndDeleted() {
        // FlagBean arguments are object id, port number, NE id, node type and identifier, as the
        // expected strings show: FlagBean(1203, 0, 8, ...) prints as "8:1203/0".
        helper.setObjectIdentifier(client, List.of(new FlagBean(8, 0, 8, NodeType.NET, "core olt"),
                new FlagBean(1203, 0, 8, NodeType.BOARD, "core uplink"), new FlagBean(40, 2, 9, NodeType.ONT_PORT, "core phone")));
        // The helper must tag the set request with operation id 800106 in argument 0.
        assertEquals(800106L, ((OperationInfoIce) ServerStandIn.lastCall("SetObjectIdentifier").arg(0)).lOperationId);

        List<FlagBean> read = new ArrayList<FlagBean>();
        // Both reads append to the same list, so the expected string lists the object-8 result
        // first and the ONT port result second.
        helper.getObjectIdentifier(client, 8, 0, read);
        PortBean port = new PortBean();
        port.setPortNo(2);
        // Only the object id 40 and each PortBean's port number go into the request. The NE id 9
        // and the ONT_PORT type in the result come back from the stored identifier.
        helper.getObjectIdentifiers(client, 40, List.of(port), read);
        assertEquals("8:8/0 NET core olt, 9:40/2 ONT_PORT core phone", flags(read));
        List<FlagBean> found = new ArrayList<FlagBean>();
        // NE 9's "core phone" also contains "core" but is filtered out by the NE list; the limit
        // of 5 does not cut the two matches.
        helper.queryObjectIdentifier(client, new int[] {8}, "core", 5, found);
        assertEquals("8:1203/0 BOARD core uplink, 8:8/0 NET core olt", flags(found));

        helper.deleteObjectIdentifier(client, List.of(new FlagBean(8, 0, 8, NodeType.NET, "")));
        // Only the board and ONT port keys remain, which shows the delete request carried object 8
        // and port 0 despite its empty identifier.
        assertEquals("[1203/0, 40/2]", stored.keySet().toString());
    }

    @Test
    void portIdentifiersAndDescriptionsComeFromTheNeTheBoardPortOrTheDevice() {
        // NE 8 has board 12 with ports 1 and 2; a port without an identifier shows its name.
        ServerStandIn.answer("unmglobalservice", "GetBoardPortPropertyInfo", call -> {
            // An NE-model query for NE 8 lists ports 1 and 2. Any other query is answered with
            // only the port number it carries, always on board 12.
            List<ObjectPortNameIdentifierIce> ports = new ArrayList<ObjectPortNameIdentifierIce>();
            for (ObjectNameQueryParamIce q : (ObjectNameQueryParamIce[]) call.arg(1)) {
                for (int portNo : q.m_eModel == PortNameQueryModel.MODEL_NE && q.m_iNeId == 8 ? new int[] {1, 2} : new int[] {q.m_iPort}) {
                    // The identifier is a single space when none is stored; the expected output
                    // shows the helper then falls back to the port name "1-12-n".
                    ObjectIdentifierIce flag = stored.get("12/" + portNo);
                    ports.add(new ObjectPortNameIdentifierIce(12, portNo, 8, OBJECT_TYPE.EN_OBJECT_BOARD_PORT.ordinal(),
                            flag == null ? " " : flag.strIdentifier, "1-12-" + portNo));
                }
            }
            call.out(3, ports.toArray(new ObjectPortNameIdentifierIce[0]));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "ReadPortDescription", call -> {
            // Answers every asked board of each NE with slot 3, port 1 and a text naming the NE,
            // so each description traces back to its request.
            Map<Integer, PortDescriptionIce[]> read = new HashMap<Integer, PortDescriptionIce[]>();
            ((Map<Integer, PortDescriptionIce[]>) call.arg(1)).forEach((ne, boards) -> read.put(ne, Arrays.stream(boards)
                    .map(b -> new PortDescriptionIce(b.iBoardId, 3, 1, "to ne " + ne)).toArray(PortDescriptionIce[]::new)));
            call.out(3, read);
            return OK;
        });

        // This identifier must end up in stored under "12/2" through one of the set answers,
        // because both port reads below take it from there.
        helper.setPortsIdentifier(client, new Vector<FlagBean>(List.of(new FlagBean(12, 2, 8, NodeType.PORT, "to core"))));
        Vector<FlagBean> byNe = new Vector<FlagBean>();
        helper.getPortsIdentifierByNeIds(client, new int[] {8}, byNe);
        Vector<FlagBean> byPort = new Vector<FlagBean>();
        // The answer echoes the query's port number on board 12, so the expected "12/2" shows the
        // helper asks for port 2 when given 1202.
        helper.getPortsIdentifierByPorts(client, new int[] {1202}, byPort);
        Map<Integer, List<PortDescription>> descriptions = new HashMap<Integer, List<PortDescription>>();
        // Asks the device for NE 8's board 12; descriptions is filled per NE from the reply.
        helper.syncPortDescFromDevice(client, Map.of(8, List.of(12)), descriptions);
        // Only the NE ids this call sends as argument 1 of SetPortDescription are checked below,
        // in the given order.
        helper.syncPortDescFromNm(client, List.of(8, 9));

        // Port 1 shows its name because its identifier is blank; port 2 shows the identifier set
        // above.
        assertEquals("8:12/1 PORT 1-12-1, 8:12/2 PORT to core", flags(byNe));
        assertEquals("8:12/2 PORT to core", flags(byPort));
        PortDescription description = descriptions.get(8).get(0);
        assertEquals(Arrays.asList(12, 3, 1, "to ne 8"), Arrays.asList(description.getBoardId(), description.getSlotNo(), description.getPortNo(), description.getPortDesc()));
        assertEquals("[8, 9]", Arrays.toString((int[]) ServerStandIn.lastCall("SetPortDescription").arg(1)));
    }
}
