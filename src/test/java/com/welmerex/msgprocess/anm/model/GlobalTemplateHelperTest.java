/*
 * Tests the global template helper against ServerStandIn answers: saving, reading and deleting
 * templates and configs, binding them to NEs and ports, comparing a device with its template, and
 * delivering published messages to listeners. The @BeforeEach method installs a protobuf page
 * answer plus save, query and delete answers. Those three share the stored map, whose ids the save
 * answer hands out. Templates carry a VLAN table serialized through the Pb helpers, and vlans
 * turns it back into nested lists so a whole table compares against TWO_VLANS in one assertion.
 * Each test registers the extra answers it needs.
 */
package com.welmerex.msgprocess.anm.model;

import static com.welmerex.msgprocess.anm.Pb.row;
import static com.welmerex.msgprocess.anm.Pb.rows;
import static com.welmerex.msgprocess.anm.Pb.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.globaltemplate.BindingPortBean;
import com.welmerex.interfaces.anm.globaltemplate.DeviceBindingInfoQueryConditionBean;
import com.welmerex.interfaces.anm.globaltemplate.DeviceBindingQueryType;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateBean;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateErrException;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateQueryConditionBean;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateQueryType;
import com.welmerex.interfaces.anm.globaltemplate.ICompareTemplateCallBack;
import com.welmerex.interfaces.anm.globaltemplate.IGlobalDeviceListener;
import com.welmerex.interfaces.anm.globaltemplate.IGlobalTemplateHelper;
import com.welmerex.interfaces.anm.globaltemplate.IGlobalTemplateListener;
import com.welmerex.interfaces.anm.globaltemplate.TemplateBaseInfoBean;
import com.welmerex.interfaces.anm.globaltemplate.TemplateDetailInfoBean;
import com.welmerex.interfaces.anm.globaltemplate.TemplateRpcDetailErrInfoBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.anm.Pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.globalcfgtemplate.CFGTEMPLATE_OBJECT_TYPE;
import unmapi.globalcfgtemplate.CfgTemplateOperationIce;
import unmapi.globalcfgtemplate.CfgTemplateRpcDetailErrInfoIce;
import unmapi.globalcfgtemplate.CmpRestorePullCallReportResultIce;
import unmapi.globalcfgtemplate.CmpResultIce;
import unmapi.globalcfgtemplate.DeviceBindingInfoQueryConditionIce;
import unmapi.globalcfgtemplate.DeviceTemplateIce;
import unmapi.globalcfgtemplate.GlobalTemplateBindInfoIce;
import unmapi.globalcfgtemplate.GlobalTemplateBindObjInfoIce;
import unmapi.globalcfgtemplate.GlobalTemplateIce;
import unmapi.globalcfgtemplate.GlobalTemplateQueryConditionIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtoQueryCondIce;

class GlobalTemplateHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");
    private final IGlobalTemplateHelper helper = Lookup.getDefault().lookup(IGlobalTemplateHelper.class);
    private final ClientInfoBean client = ClientInfoFactory.create(5);
    /** The server's templates and configs by id. */
    private final Map<Integer, GlobalTemplateIce> stored = new TreeMap<Integer, GlobalTemplateIce>();

    @BeforeEach
    void server() {
        // Starts each test from a reset ServerStandIn; answers a test registers later are added to
        // these.
        ServerStandIn.reset();
        // The VLAN page of NE type 30 is the format of template type 500.
        ServerStandIn.answer("unmservicecfg-1", "ServiceCfgGetPBProto", call -> {
            ProtoQueryCondIce query = (ProtoQueryCondIce) call.arg(0);
            // Only NE type 30 with function id 500 gets a page; any other query gets an empty
            // array.
            call.out(3, query.iNeType == 30 && query.vectFunctionID[0] == 500 ? new PBProtoIce[] {
                    new PBProtoIce(500, 0, 1, 0, null, Pb.vlanPage().toByteArray())} : new PBProtoIce[0]);
            return OK;
        });
        // Shared save answer. It gives each template the next id as stored size plus one (1, 2,
        // ... while nothing is deleted), stores it and echoes all saved templates in output slot
        // 3.
        ServerStandIn.Answer save = call -> {
            List<GlobalTemplateIce> saved = new ArrayList<GlobalTemplateIce>();
            for (GlobalTemplateIce template : (GlobalTemplateIce[]) call.arg(1)) {
                template.stBaseInfo.iTemplateId = stored.size() + 1;
                stored.put(template.stBaseInfo.iTemplateId, template);
                saved.add(template);
            }
            call.out(3, saved.toArray(new GlobalTemplateIce[0]));
            return OK;
        };
        ServerStandIn.answer("unmcfgtemplateservice", "SaveGlobalTemplate", save);
        ServerStandIn.answer("unmcfgtemplateservice", "SaveGlobalConfig", save);
        // Returns stored entries for the asked ids in the asked order, skipping ids it does not
        // hold.
        ServerStandIn.answer("unmcfgtemplateservice", "QueryGlobalTemplate", call -> {
            int[] ids = ((GlobalTemplateQueryConditionIce) call.arg(1)).vecTemplateId;
            call.out(3, Arrays.stream(ids).filter(stored::containsKey).mapToObj(stored::get).toArray(GlobalTemplateIce[]::new));
            return OK;
        });
        // Deleting an id the server does not hold fails for that template.
        ServerStandIn.Answer delete = call -> {
            List<CfgTemplateRpcDetailErrInfoIce> errs = new ArrayList<CfgTemplateRpcDetailErrInfoIce>();
            // Removes each asked id. An id not in the map adds an error entry with code 404 and
            // that id, while the call itself still replies OK.
            for (int id : (int[]) call.arg(1)) {
                if (stored.remove(id) == null) {
                    errs.add(new CfgTemplateRpcDetailErrInfoIce(1, 404, 0, id, 0, 500, CfgTemplateOperationIce.CFGTEMPLATE_OP_DELETE, "", "no such template", null));
                }
            }
            call.out(3, errs.toArray(new CfgTemplateRpcDetailErrInfoIce[0]));
            return OK;
        };
        ServerStandIn.answer("unmcfgtemplateservice", "DelGlobalTemplate", delete);
        ServerStandIn.answer("unmcfgtemplateservice", "DelGlobalConfig", delete);
    }

    /** A VLAN template of NE type 30 with two VLANs. */
    private static GlobalTemplateBean vlanTemplate(String name) {
        // Table 1 holds two rows: the first nests a one-row sub-table, the second an empty one, so
        // both nesting cases travel through serialization.
        TableDataBean table = new TableDataBean();
        table.setIndex(1);
        table.setNodeData(rows(row(100L, 2L, "office", "10.0.0.1", true, rows(row(1L))), row(200L, 1L, "lab", "10.0.0.2", false, rows())));
        PageDataBean page = new PageDataBean();
        page.addTableData(table);
        GlobalTemplateBean template = new GlobalTemplateBean();
        // Template id 0 before saving, replaced by the save answer. Type 500 and NE type 30 are
        // the only combination the proto answer serves.
        template.setTemplateBaseInfoBean(new TemplateBaseInfoBean(0, 500, 30, name));
        template.setTemplateDetailInfoBean(new TemplateDetailInfoBean(null, page));
        return template;
    }

    /**
     * Expected plain-value form of the two rows built in vlanTemplate, with sub-tables as nested
     * lists.
     */
    private static final List<Object> TWO_VLANS = Arrays.asList(
            Arrays.asList(100L, 2L, "office", "10.0.0.1", true, Arrays.asList(Arrays.asList(1L))),
            Arrays.asList(200L, 1L, "lab", "10.0.0.2", false, Arrays.asList()));

    /**
     * Reads table 1 of the template's page back as nested value lists through Pb.values.
     */
    private static List<Object> vlans(GlobalTemplateBean template) {
        return values(template.getTemplateDetailInfoBean().getPageDataBean().getTableDataByIndex(1).getNodeData());
    }

    @Test
    void templatesAndConfigsAreSavedReadAndDeleted() throws Exception {
        List<GlobalTemplateBean> saved = new ArrayList<GlobalTemplateBean>();
        // Both saves append to one list and draw ids from the shared stored map, so the template
        // gets 1 and the config gets 2.
        helper.saveGlobalTemplate(client, List.of(vlanTemplate("office vlans")), saved);
        helper.saveGlobalConfig(client, List.of(vlanTemplate("lab config")), saved);

        assertEquals(Arrays.asList(1, 2), Arrays.asList(saved.get(0).getTemplateBaseInfoBean().getTemplateId(),
                saved.get(1).getTemplateBaseInfoBean().getTemplateId()));
        // The saved template's table must equal TWO_VLANS, so the page survives serialization into
        // the request and parsing back from the reply.
        assertEquals(TWO_VLANS, vlans(saved.get(0)));
        OperatorInforIce operator = (OperatorInforIce) ServerStandIn.lastCall("SaveGlobalConfig").arg(0);
        // The config save must carry operator id 800086 and the client's login index 1 in argument
        // 0.
        assertEquals(Arrays.asList(800086, 1), Arrays.asList(operator.iOperatorId, operator.stClientInfor.iLoginIndex));
        GlobalTemplateQueryConditionBean byId = new GlobalTemplateQueryConditionBean();
        byId.setQueryType(GlobalTemplateQueryType.BY_ID);
        byId.setVecTemplateId(new int[] {2});
        List<GlobalTemplateBean> read = new ArrayList<GlobalTemplateBean>();
        // Both queries ask for id 2 and append to read. The second entry must be named lab config,
        // and the first must carry the full table.
        helper.getGlobalTemplate(client, byId, read);
        helper.getGlobalConfig(client, byId, read);
        assertEquals("lab config", read.get(1).getTemplateBaseInfoBean().getTemplateName());
        assertEquals(TWO_VLANS, vlans(read.get(0)));

        helper.deleteGlobalTemplate(client, new int[] {1});
        // The config delete reports type 0, and after both deletes stored is empty.
        assertEquals(0, helper.deleteGlobalConfig(client, new int[] {2}).getType());
        assertTrue(stored.isEmpty());
        // Id 9 is not held, so the answer's error entry must surface as a
        // GlobalTemplateErrException whose bean carries template id 9, code 404 and operation 1.
        GlobalTemplateErrException failed = assertThrows(GlobalTemplateErrException.class, () -> helper.deleteGlobalTemplate(client, new int[] {9}));
        TemplateRpcDetailErrInfoBean err = failed.getErrInfoBeans().get(0);
        assertEquals(Arrays.asList(9, 404, 1), Arrays.asList(err.getTemplateId(), err.getErrCode(), err.getOperation()));
    }

    /**
     * Builds a binding target with object id, port and ONU port number; which port number is sent
     * depends on the node type, as the binding test shows.
     */
    private static BindingPortBean object(int objectId, int portNo, int onuPortNo) {
        BindingPortBean bean = new BindingPortBean();
        bean.setObjectId(objectId);
        bean.setPortNo(portNo);
        bean.setOnuPortNo(onuPortNo);
        return bean;
    }

    /**
     * Formats the bind objects of the last call to method as "typeOrdinal:objectId/portNo", space
     * separated, so one string checks what was sent for every type.
     */
    private static String sentObjects(String method) {
        Map<CFGTEMPLATE_OBJECT_TYPE, GlobalTemplateBindObjInfoIce[]> objects = ((GlobalTemplateBindInfoIce) ServerStandIn.lastCall(method).arg(1)).mapBindObjInfo;
        StringBuilder sent = new StringBuilder();
        objects.forEach((type, infos) -> Arrays.stream(infos).forEach(info -> sent.append(type.ordinal()).append(':').append(info.iObjectId).append('/').append(info.iPortNo).append(' ')));
        return sent.toString().trim();
    }

    @Test
    void templatesAreBoundToDevicesAndPortsAndTheBindingsQueriedAndRemoved() throws Exception {
        // The server keeps which NEs each template is bound to.
        Map<Integer, TreeSet<Integer>> bound = new TreeMap<Integer, TreeSet<Integer>>();
        ServerStandIn.answer("unmcfgtemplateservice", "BindTemplateToDevice", call -> {
            ((Map<Integer, int[]>) call.arg(1)).forEach((id, nes) -> Arrays.stream(nes).forEach(ne -> bound.computeIfAbsent(id, k -> new TreeSet<Integer>()).add(ne)));
            return OK;
        });
        ServerStandIn.answer("unmcfgtemplateservice", "BindNMTemplateToDevice", call -> {
            // The NM binding takes one template id in argument 1 and its NEs in argument 2, unlike
            // the map form above.
            Arrays.stream((int[]) call.arg(2)).forEach(ne -> bound.computeIfAbsent((Integer) call.arg(1), k -> new TreeSet<Integer>()).add(ne));
            return OK;
        });
        // The removal answers only touch templates bound earlier in the test, since they call
        // remove on bound.get(id) directly.
        ServerStandIn.answer("unmcfgtemplateservice", "RemoveTemplateFromDevice", call -> {
            ((Map<Integer, int[]>) call.arg(1)).forEach((id, nes) -> Arrays.stream(nes).forEach(bound.get(id)::remove));
            return OK;
        });
        ServerStandIn.answer("unmcfgtemplateservice", "RemoveBindingInfoInNM", call -> {
            Arrays.stream((int[]) call.arg(2)).forEach(bound.get((Integer) call.arg(1))::remove);
            return OK;
        });
        // For every template with bindings, returns its bound NEs that are in the asked list,
        // possibly none, so an unmatched template still appears with an empty array.
        ServerStandIn.answer("unmcfgtemplateservice", "QueryDeviceBindingInfo", call -> {
            DeviceBindingInfoQueryConditionIce query = (DeviceBindingInfoQueryConditionIce) call.arg(1);
            Map<Integer, int[]> found = new HashMap<Integer, int[]>();
            bound.forEach((id, nes) -> found.put(id, nes.stream().filter(ne -> Arrays.stream(query.vecNeId).anyMatch(asked -> asked == ne)).mapToInt(ne -> ne).toArray()));
            call.out(3, found);
            return OK;
        });

        // Binds templates 1 and 2 to NEs 11 and 12 and template 3 to 12, then unbinds 1 from 11
        // and 2 from 12, leaving 1={12}, 2={11}, 3={12}.
        helper.bindTemplateToDevice(client, new int[] {1, 2}, List.of(11, 12));
        helper.bindNMTemplateToDevice(client, 3, List.of(12));
        helper.unBindTemplateToDevice(client, new int[] {1}, List.of(11));
        helper.removeBindingInfoInNM(client, 2, List.of(12));
        DeviceBindingInfoQueryConditionBean byNe = new DeviceBindingInfoQueryConditionBean();
        byNe.setQueryType(DeviceBindingQueryType.BY_NE_ID);
        byNe.setVecNeId(new int[] {12});
        Map<Integer, int[]> bindings = new TreeMap<Integer, int[]>();
        helper.getQueryDeviceBindingInfo(client, byNe, bindings);

        // Querying NE 12 gives 1=[12], 2=[] because template 2 is bound only to 11, and 3=[12];
        // the TreeMap keeps the ids in order.
        assertEquals("[1=[12], 2=[], 3=[12]]", bindings.entrySet().stream().map(e -> e.getKey() + "=" + Arrays.toString(e.getValue())).toList().toString());
        Map<NodeType, List<BindingPortBean>> selected = new HashMap<NodeType, List<BindingPortBean>>();
        selected.put(NodeType.NET, List.of(object(11, 5, 0)));
        selected.put(NodeType.PORT, List.of(object(1203, 3, 0)));
        selected.put(NodeType.ONT_PORT, List.of(object(40, 3, 2)));
        // Sent as "0:11/0 2:1203/3 4:40/2": for NET the bean's port 5 is replaced by 0, PORT sends
        // its port 3, and ONT_PORT sends its ONU port 2 in the port slot.
        helper.bindConfigToDevice(client, 4, selected);
        helper.bindTemplateToPort(client, 1, selected);
        assertEquals("0:11/0 2:1203/3 4:40/2", sentObjects("SetGlobalConfigToDevice"));
        // Binding to ports goes through BindTemplateToBoardPort with template id 1 in argument 1.
        assertEquals(1, ((GlobalTemplateBindInfoIce) ServerStandIn.lastCall("BindTemplateToBoardPort").arg(1)).iTemplateId);
    }

    @Test
    void aDeviceIsComparedWithItsTemplateAndEachResultReachesTheCaller() throws Exception {
        // Saving first puts the template in stored under id 1 so the compare answer can find it.
        helper.saveGlobalTemplate(client, List.of(vlanTemplate("office vlans")), new ArrayList<GlobalTemplateBean>());
        // The server reports each asked NE as different from the template, with the device's copy.
        ServerStandIn.answer("unmcfgtemplateservice", "CompareAndRestore", call -> {
            // Sets the template's page bytes so the device copy built from it parses into two
            // VLANs. It then reports a DIFFERENT result through callback slot 0 for each asked NE
            // before returning OK.
            GlobalTemplateIce template = stored.get((Integer) call.arg(1));
            template.stDetailParam.stTemplateParamProto = new PBProtoIce(500, 0, 1, 0, null, Pb.vlanPage().toByteArray());
            for (int ne : (int[]) call.arg(2)) {
                call.report(0, new CmpRestorePullCallReportResultIce(CmpResultIce.CMP_RESULT_DIFFERENT, ne, template,
                        new DeviceTemplateIce(template.stBaseInfo, template.stDetailParam)));
            }
            return OK;
        });
        List<String> heard = new ArrayList<String>();
        // Each report reaches onRecieveCompareTemplate as result 1 with both copies converted to
        // beans; onEndCompareTemplate comes last with code 0 from the reply.
        helper.compareAndRestore(client, 1, List.of(11, 12), new ICompareTemplateCallBack() {
            public void onRecieveCompareTemplate(int result, int neId, GlobalTemplateBean global, GlobalTemplateBean device) {
                heard.add(result + " " + neId + " " + global.getTemplateBaseInfoBean().getTemplateName() + " " + vlans(device).size());
            }

            public void onEndCompareTemplate(ErrorCode errorCode, String extInfo) {
                heard.add("end " + errorCode.getCode());
            }
        });

        assertEquals(List.of("1 11 office vlans 2", "1 12 office vlans 2", "end 0"), heard);
    }

    @Test
    void listenersHearTemplateChangesOfOtherClientsAndTheirOwnDeviceResults() throws Exception {
        List<GlobalTemplateBean> saved = new ArrayList<GlobalTemplateBean>();
        helper.saveGlobalTemplate(client, List.of(vlanTemplate("office vlans")), saved);
        List<String> heard = new ArrayList<String>();
        helper.addGlobalTemplateListener(new IGlobalTemplateListener() {
            public void onRecieveGlobalTemplateAdd(List<GlobalTemplateBean> beans) {
                heard.add("add " + beans.get(0).getTemplateBaseInfoBean().getTemplateName() + " " + vlans(beans.get(0)).size());
            }

            public void onRecieveGlobalTemplateDelete(List<Integer> ids) {
                heard.add("delete " + ids);
            }

            public void onRecieveGlobalTemplateModify(List<GlobalTemplateBean> beans) {
            }

            public void onRecieveGlobalTemplateDeviceBindingChange(List<Integer> ids) {
                heard.add("binding " + ids);
            }
        });
        helper.addGlobalDeviceListener(new IGlobalDeviceListener() {
            public void onRecieveDeviceMsg(TemplateRpcDetailErrInfoBean bean) {
                heard.add("device " + bean.getNeId() + " " + bean.getConfigErrorMessage().getObjectError().get(0).getErrorString());
            }

            public void onRecieveDeviceMsgEnd(List<TemplateRpcDetailErrInfoBean> beans) {
                heard.add("end " + beans.size());
            }
        });
        // Both subscriptions must succeed; heard is checked right after publishing, with no
        // waiting.
        assertTrue(helper.subscribeMessage(client, 0) && helper.subscribeDeviceMessage(client, 0));

        GlobalTemplateIce[] added = stored.values().toArray(new GlobalTemplateIce[0]);
        // Each publish gives a topic, a message type, a sender index and a payload. The add from
        // sender 9 is heard; the same add from sender 1, the login index this client sends, is
        // dropped.
        ServerStandIn.publish("cfgtemplate_srv_msg_topic", 2, 9, added);
        ServerStandIn.publish("cfgtemplate_srv_msg_topic", 2, 1, added);
        // Type 3 with template ids reaches the delete callback. Type 7 with NE ids reaches the
        // binding-change callback even from sender 1.
        ServerStandIn.publish("cfgtemplate_srv_msg_topic", 3, 9, new int[] {1});
        ServerStandIn.publish("cfgtemplate_srv_msg_topic", 7, 1, new int[] {11, 12});
        // A bind result for NE 11 carrying a device message; the listener must see it prefixed as
        // "NE 11: port busy".
        CfgTemplateRpcDetailErrInfoIce result = new CfgTemplateRpcDetailErrInfoIce(0, 0, 3, 1, 11, 500,
                CfgTemplateOperationIce.CFGTEMPLATE_OP_BIND, "office vlans", "", new unmapi.servicecfg.MsgErrorIce("port busy"));
        // On the result topic the filter is reversed: type 2 from sender 1 is heard and from
        // sender 9 dropped. Type 4 with an array reaches the end callback with one bean.
        ServerStandIn.publish("cfgtemplate_cmd_res_topic", 2, 1, result);
        ServerStandIn.publish("cfgtemplate_cmd_res_topic", 2, 9, result);
        ServerStandIn.publish("cfgtemplate_cmd_res_topic", 4, 1, new CfgTemplateRpcDetailErrInfoIce[] {result});
        // After unsubscribing, the last delete publish adds nothing, so heard ends with "end 1".
        helper.unSubscribeMessage(client);
        helper.unSubscribeDeviceMessage(client);
        ServerStandIn.publish("cfgtemplate_srv_msg_topic", 3, 9, new int[] {1});

        assertEquals(List.of("add office vlans 2", "delete [1]", "binding [11, 12]", "device 11 NE 11: port busy", "end 1"), heard);
    }
}
