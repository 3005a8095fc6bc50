package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.Range;
import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmService;
import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.onu.FaultDetectionData;
import com.welmerex.interfaces.anm.onu.FaultDetectionItemIDEnum;
import com.welmerex.interfaces.anm.onu.FaultDetectionItemInfo;
import com.welmerex.interfaces.anm.onu.FaultDetectionItemTypeEnum;
import com.welmerex.interfaces.anm.onu.FaultDetectionObjectTypeEnum;
import com.welmerex.interfaces.anm.onu.FaultDetectionParam;
import com.welmerex.interfaces.anm.onu.FaultDetectionResult;
import com.welmerex.interfaces.anm.onu.FaultDetectionStageResult;
import com.welmerex.interfaces.anm.onu.FaultDetectionTemplate;
import com.welmerex.interfaces.anm.onu.FaultHandlerSuggestion;
import com.welmerex.interfaces.anm.onu.FaultInfoBean;
import com.welmerex.interfaces.anm.onu.IFaultAssistantLocationHelper;
import com.welmerex.interfaces.anm.onu.IFaultDetectionCallback;
import com.welmerex.interfaces.anm.onu.IFaultDetectionMsgListener;
import com.welmerex.interfaces.anm.onu.SubAttributeBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.DetectInParamIce;
import unmapi.servicecfg.DetectItemResult;
import unmapi.servicecfg.DetectObjectType;
import unmapi.servicecfg.DetectStageResult;
import unmapi.servicecfg.DetectTemplateInfoIce;
import unmapi.servicecfg.FaultResultInfo;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.NodeType;
import unmapi.servicecfg.ResultDataNode;

class FaultAssistantLocationHelperTest {

    private static final String TOPIC = "UnmOnuDetectTemplateChange";
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");
    private final IFaultAssistantLocationHelper helper = Lookup.getDefault().lookup(IFaultAssistantLocationHelper.class);

    /**
     * Builds an ONU performance item with continue flag 1, one fault of reason 5 with its advice,
     * sub-attributes indexed 1, 2 and onward in the given order, and no parameters.
     */
    private static FaultDetectionItemInfo item(FaultDetectionItemIDEnum id, String name, String... attributeNames) {
        FaultDetectionItemInfo item = new FaultDetectionItemInfo();
        item.setDetectionItemID(id);
        item.setDetectionItemName(name);
        item.setDetectionType(FaultDetectionItemTypeEnum.PERFORM);
        item.setDetectionObjectType(FaultDetectionObjectTypeEnum.ONU);
        item.setContinueFlag(1);
        FaultInfoBean fault = new FaultInfoBean();
        fault.setFaultReasonIndex(5);
        fault.setFaultReasonInfo("fiber bent");
        fault.setFaultAdviceInfo("check the fiber");
        item.setVecFaultInfoBeans(new Vector<FaultInfoBean>(Arrays.asList(fault)));
        item.setSubAttributes(new Vector<SubAttributeBean>());
        for (int i = 0; i < attributeNames.length; i++) {
            SubAttributeBean attribute = new SubAttributeBean();
            attribute.setAttributeIndex(String.valueOf(i + 1));
            attribute.setAttributeName(attributeNames[i]);
            item.getSubAttributes().add(attribute);
        }
        item.setFaultDetectionParams(new Vector<FaultDetectionParam>());
        return item;
    }

    private static FaultDetectionTemplate template(String name, FaultDetectionItemInfo... items) {
        FaultDetectionTemplate template = new FaultDetectionTemplate();
        template.setTemplateName(name);
        template.setCreator("admin");
        template.setVecFaultDetectionItemInfos(new Vector<FaultDetectionItemInfo>(Arrays.asList(items)));
        return template;
    }

    /**
     * Flattens the template id and name with the first item's fields and its first attribute name,
     * so it needs at least one item with one attribute.
     */
    private static String shown(FaultDetectionTemplate template) {
        FaultDetectionItemInfo item = template.getVecFaultDetectionItemInfos().get(0);
        return template.getTemplateId() + " " + template.getTemplateName() + " " + item.getDetectionItemID() + " " + item.getDetectionItemName()
                + " " + item.getDetectionType() + " " + item.getContinueFlag() + " " + item.getSubAttributes().get(0).getAttributeName();
    }

    @Test
    void templatesAreKeptByTheServerAndTheirChangesReachTheListeners() {
        ServerStandIn.reset();
        // The server keeps the templates by id and publishes each change to the subscribers.
        Map<Integer, DetectTemplateInfoIce> templates = new TreeMap<Integer, DetectTemplateInfoIce>();
        ServerStandIn.answer("anmtaskhandleservice", "AddOnuDetectTemplate", call -> {
            DetectTemplateInfoIce template = ((DetectTemplateInfoIce[]) call.arg(1))[0];
            // Ids are the map size plus one, so the first template added to an empty map gets 1.
            template.iIndex = templates.size() + 1;
            templates.put(template.iIndex, template);
            // The same array goes back as out value 3 carrying the assigned id, and the helper
            // copies that id into the caller's bean, as the check on the added template shows.
            call.out(3, call.arg(1));
            // Each handler publishes with its own number, and the last argument, 7, reaches the
            // listener as the login index.
            ServerStandIn.publish(TOPIC, 1002, 1L, template, 7);
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "ModifyOnuDetectTemplate", call -> {
            DetectTemplateInfoIce template = ((DetectTemplateInfoIce[]) call.arg(1))[0];
            templates.put(template.iIndex, template);
            call.out(3, call.arg(1));
            ServerStandIn.publish(TOPIC, 1003, 2L, template, 7);
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "DeleteOnuDetectTemplate", call -> {
            // Only the first id in the array is deleted.
            int id = ((int[]) call.arg(1))[0];
            templates.remove(id);
            ServerStandIn.publish(TOPIC, 1004, 3L, id, 7);
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "LoadOnuDetectTemplate", call -> {
            // Each asked id maps to its stored template in the same order, and an unknown id gives
            // a null entry.
            call.out(3, Arrays.stream((int[]) call.arg(1)).mapToObj(templates::get).toArray(DetectTemplateInfoIce[]::new));
            return OK;
        });
        List<String> heard = new ArrayList<String>();
        helper.addFaultDetectionMsgListener(new IFaultDetectionMsgListener() {
            public void onAddTemplate(int loginIndex, FaultDetectionTemplate template) {
                heard.add("add " + loginIndex + " " + shown(template));
            }

            public void onModifyTemplate(int loginIndex, FaultDetectionTemplate template) {
                heard.add("modify " + loginIndex + " " + shown(template));
            }

            public void onDeleteTemplate(int loginIndex, int templateId) {
                heard.add("delete " + loginIndex + " " + templateId);
            }
        });
        // Subscribed before any change is made, and unsubscribed only after the delete.
        helper.subscribeTemplateMessage(ClientInfoFactory.create(0), 0);

        Vector<FaultDetectionTemplate> added = new Vector<FaultDetectionTemplate>(
                Arrays.asList(template("LAN check", item(FaultDetectionItemIDEnum.DETECT_ID_ONU_LAN_PORT_SERVICEID, "LAN port", "Port"))));
        helper.addTemplate(added);
        List<FaultDetectionTemplate> loaded = new ArrayList<FaultDetectionTemplate>();
        // Loads template 1, the one just added, so its rename can be sent as a modification.
        helper.queryTemplate(loaded, new int[] {1});
        loaded.get(0).setTemplateName("LAN and WAN check");
        helper.modifyTemplate(new Vector<FaultDetectionTemplate>(loaded));
        helper.deleteTemplate(1);
        helper.unSubscribeTemplateMessage();

        // The bean passed to addTemplate now carries the id 1 assigned by the server.
        assertEquals("1 LAN check DETECT_ID_ONU_LAN_PORT_SERVICEID LAN port PERFORM 1 Port", shown(added.get(0)));
        // Add, modify and delete reach onAddTemplate, onModifyTemplate and onDeleteTemplate in
        // that order, each with login index 7.
        assertEquals(Arrays.asList("add 7 1 LAN check DETECT_ID_ONU_LAN_PORT_SERVICEID LAN port PERFORM 1 Port",
                "modify 7 1 LAN and WAN check DETECT_ID_ONU_LAN_PORT_SERVICEID LAN port PERFORM 1 Port", "delete 7 1"), heard);
        // The delete left no template behind.
        assertEquals(0, templates.size());
    }

    /**
     * An attribute cell holding its index, value and fault flag, chained to the next cell of the
     * same row.
     */
    private static ResultDataNode attr(String index, String value, boolean fault, ResultDataNode next) {
        return new ResultDataNode(NodeType.ATTR, index, value, fault, null, next);
    }

    /**
     * The first row is the column names joined by bars. Each data row joins its cell values, with
     * an exclamation mark after a faulty one, so -30.5 as a fault followed by 2.1 gives
     * -30.5!|2.1.
     */
    private static List<String> table(FaultDetectionData data) {
        List<String> rows = new ArrayList<String>(Arrays.asList(String.join("|", data.getName())));
        data.getValues().forEach(row -> rows.add(String.join("|", Arrays.stream(row).map(v -> v.getValue() + (v.isFault() ? "!" : "")).toList())));
        return rows;
    }

    @Test
    void aDetectionSendsItsStageResultsThroughThePullCallAndCanBeStopped() {
        ServerStandIn.reset();
        // The server detects on the asked ONU: its optical power (item 3) is faulty with fault 5, and
        // its PON's down speed (item 2) is a table of two links.
        ServerStandIn.answer("anmtaskhandleservice", "StartOnuDetect", call -> {
            DetectInParamIce in = (DetectInParamIce) call.arg(1);
            // Status 1 and no data for the device part of both items.
            MsgResultIce device = new MsgResultIce(1, new MsgErrorIce(), null);
            // One row: -30.5 flagged as a fault, then 2.1.
            ResultDataNode power = new ResultDataNode(NodeType.LOOP, "", "", false, attr("1", "-30.5", true, attr("2", "2.1", false, null)), null);
            // Two rows under an extra loop level; the PON row's second cell is empty, and the
            // first cells carry the request's port and ONU ids.
            ResultDataNode links = new ResultDataNode(NodeType.LOOP, "", "", false,
                    new ResultDataNode(NodeType.LOOP, "", "", false, attr("1", "PON " + in.iPortNo, false, attr("2", "", false, null)),
                    new ResultDataNode(NodeType.LOOP, "", "", false, attr("1", "ONU " + in.iOnuID, false, attr("2", "2500", false, null)), null)), null);
            // One ONU stage: item 3 is faulty with fault 5 and item 2 is not; the closing false is
            // the stage's continue flag.
            call.report(1, new DetectStageResult(DetectObjectType.DETECT_OBJECT_ONU, new DetectItemResult[] {
                new DetectItemResult(3, OK, device, true, new FaultResultInfo[] {new FaultResultInfo(5)}, power),
                new DetectItemResult(2, OK, device, false, null, new ResultDataNode(NodeType.LOOP, "", "", false, links, null))}, false));
            return OK;
        });
        OntBean ont = new OntBean();
        ont.setNeId(5);
        ont.setPonId(2);
        ont.setId(40);
        FaultDetectionTemplate template = template("speed", item(FaultDetectionItemIDEnum.DETECT_ID_ONU_UP_SPEEDID, "optical power", "Rx", "Tx"),
                item(FaultDetectionItemIDEnum.DETECT_ID_PON_DOWN_SPEEDID, "down speed", "Link", "Rate"));
        FaultDetectionParam param = new FaultDetectionParam();
        // The parameter -28 is given for the up-speed item and must reach the server under item id
        // 3.
        param.setParamValue("-28");
        List<Object> got = new ArrayList<Object>();

        helper.executeFaultDetection(ont, template, Map.of(FaultDetectionItemIDEnum.DETECT_ID_ONU_UP_SPEEDID, new Vector<FaultDetectionParam>(Arrays.asList(param))),
                new IFaultDetectionCallback() {
                    public void setPullCallable(IPullCallable pullCallable) {
                    }

                    public void dataReceived(boolean isAllSuccess, FaultDetectionStageResult stage) {
                        // Records the all-success flag, the stage type and the continue flag of
                        // each stage.
                        got.add(isAllSuccess + " " + stage.getStageType() + " " + stage.isContinue());
                        for (FaultDetectionResult result : stage.getResults()) {
                            List<FaultHandlerSuggestion> suggestions = result.getConclusion().getSuggestions();
                            // The optical power item is expected to list reason 5 with the
                            // template's reason and advice text; a result without suggestions
                            // prints none.
                            got.add(result.getDetItemName() + " " + result.isFault() + " " + result.getConclusion().isSuccess() + " " + (suggestions == null
                                    ? "none" : suggestions.stream().map(s -> s.getId() + " " + s.getReson() + ": " + s.getSuggestion()).toList()));
                            result.getDatas().forEach(data -> got.add(table(data)));
                        }
                    }

                    public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                        // The pull call is expected to end with code 0.
                        got.add("end " + errorCode.getCode());
                    }

                    public void onRemoveKeyMsg(long key) {
                    }

                    public void onTopicRemoved() {
                    }
                });
        helper.stopExecuteFaultDetection(ClientInfoFactory.create(0), 40);

        // The -28 parameter reached the server as the first entry under item id 3.
        assertEquals("-28", ((DetectInParamIce) ServerStandIn.lastCall("StartOnuDetect").arg(1)).mapParam.get(3)[0].strParam);
        assertEquals(40, ServerStandIn.lastCall("StopOnuDetect").arg(1));
        // Port 2 and ONU 40 come from the OntBean's PON id and id, and the empty cell of a
        // delivered row shows as two dashes. Item 2 has no fault and a successful conclusion.
        assertEquals(Arrays.asList("false ONU false", "optical power true false [5 fiber bent: check the fiber]", Arrays.asList("Rx|Tx", "-30.5!|2.1"),
                "down speed false true none", Arrays.asList("Link|Rate", "PON 2|--", "ONU 40|2500"), "end 0"), got);
    }

    @Test
    void theCellsOfAnItemTheDeviceFailedOnComeBackEmpty() {
        ServerStandIn.reset();
        // The device fails the optical power item and sends no data for it.
        ServerStandIn.answer("anmtaskhandleservice", "StartOnuDetect", call -> {
            // Error type 2 for item 3, with no fault list and no data node.
            call.report(1, new DetectStageResult(DetectObjectType.DETECT_OBJECT_ONU, new DetectItemResult[] {new DetectItemResult(3,
                    new ErrorCodeIce(2, 7, "timeout", ""), new MsgResultIce(1, new MsgErrorIce(), null), false, null, null)}, false));
            return OK;
        });
        List<Object> got = new ArrayList<Object>();
        // A blank ONU and no parameters are enough, since only the tables are collected.
        helper.executeFaultDetection(new OntBean(), template("power", item(FaultDetectionItemIDEnum.DETECT_ID_ONU_UP_SPEEDID, "optical power", "Rx", "Tx")),
                Map.of(), new IFaultDetectionCallback() {
                    public void setPullCallable(IPullCallable pullCallable) {
                    }

                    public void dataReceived(boolean isAllSuccess, FaultDetectionStageResult stage) {
                        stage.getResults().forEach(result -> result.getDatas().forEach(data -> got.add(table(data))));
                    }

                    public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                    }

                    public void onRemoveKeyMsg(long key) {
                    }

                    public void onTopicRemoved() {
                    }
                });
        // A failed item still yields its table: the attribute names as the header and one row of
        // empty cells, not the dashes an empty cell gets in a delivered row.
        assertEquals(Arrays.asList(Arrays.asList("Rx|Tx", "|")), got);
    }

    @Test
    void onuVersionsOpticalModuleRangesAndRatesComeFromTheDevicesPages() {
        ServerStandIn.reset();
        // The device's row of slot, PON and grant number (0 for the OLT) holds vendor (c5),
        // versions (c6, c7) and module type (c8): the OLT has module 3 of vendor LTH4301-PC+.
        DevicePage.answer(row -> {
            // The slot from c0 is kept and also written into c6 and c7 as the HW- and SW-
            // versions.
            String slot = String.valueOf(row.getChildAt(0).getValue());
            // OLT or ONU is decided by the asked row's c2, which is read before the row is
            // overwritten with 0 in that column.
            boolean olt = "0".equals(String.valueOf(row.getChildAt(2).getValue()));
            return new String[] {slot, "2", "0", "", "", olt ? "LTH4301-PC+" : "", "HW-" + slot, "SW-" + slot, olt ? "3" : "0"};
        });
        // Static-data entries: key 2 of PON_TYPE_BOARDS lists 7001, ONT type 66 maps to 2, and
        // board 50 gets type 1044.
        CmStaticDataStandIn.PON_TYPE_BOARDS.put(2, Arrays.asList(7001));
        CmStaticDataStandIn.PON_TYPE_OF_ONT.put(66, 2);
        BoardBean board = new BoardBean();
        board.setBoardType(1044);
        CmService.BOARDS.put(50, board);
        OntBean ont = new OntBean();
        ont.setNeId(5);
        ont.setBoardId(50);
        ont.setSlotNo(3);
        ont.setPonId(2);
        ont.setGrantNo(9);
        ont.setType(66);

        Map<Integer, String> versions = new TreeMap<Integer, String>();
        helper.getOnuVersionInfo(ont, versions, new ConfigErrorMessage());
        // Slot 3 gives HW-3 and SW-3 as version entries 0 and 1.
        assertEquals(Map.of(0, "HW-3", 1, "SW-3"), versions);
        Map<Integer, Range<Double>> ranges = new TreeMap<Integer, Range<Double>>();
        helper.getDefaultOptModuleParaInfo(ont, 7001, new ArrayList<ConfigErrorMessage>(), ranges);
        // Only entries 1, 2, 6 and 7 are checked, each as a closed range.
        assertEquals(Arrays.asList(Range.closed(-30.0, -12.0), Range.closed(3.0, 7.0), Range.closed(-28.0, -8.0), Range.closed(0.5, 5.0)),
                Arrays.asList(ranges.get(1), ranges.get(2), ranges.get(6), ranges.get(7)));
        Map<FaultDetectionItemIDEnum, Double> rates = new TreeMap<FaultDetectionItemIDEnum, Double>();
        helper.getDefaultUpAndDownStreamRate(ont, new ConfigErrorMessage(), rates);
        // All four default rates are 10000.0, listed in the enum order the TreeMap keeps.
        assertEquals(Arrays.asList(10000.0, 10000.0, 10000.0, 10000.0), new ArrayList<Double>(rates.values()));
    }
}
