/*
 * Tests how protocol formats become table elements and how page data becomes data nodes and back.
 * AnmPBParser.parseLoopTableElement is checked for field styles, defaults, hidden, editable and
 * unique flags, tree and error-code roots, and display indices. BusinessAdapter is checked on
 * round trips under WRITE, READ and DELETE, and the two comparators on putting a row's cells into
 * display order and back. Each format is built with Pb, so a case states only the attributes it
 * varies.
 */
package com.welmerex.msgprocess.anm.adapters.pbparser;

import static com.welmerex.msgprocess.anm.Pb.field;
import static com.welmerex.msgprocess.anm.Pb.fields;
import static com.welmerex.msgprocess.anm.Pb.format;
import static com.welmerex.msgprocess.anm.Pb.gbk;
import static com.welmerex.msgprocess.anm.Pb.loop;
import static com.welmerex.msgprocess.anm.Pb.node;
import static com.welmerex.msgprocess.anm.Pb.row;
import static com.welmerex.msgprocess.anm.Pb.rows;
import static com.welmerex.msgprocess.anm.Pb.select;
import static com.welmerex.msgprocess.anm.Pb.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.FieldStyle;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.biz.TableStyle;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.anm.Pb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import unmapi.servicecfg.ProtocolFormatNode.CycleNodeInfo;
import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.ProtoFormat;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Node;

class AnmPBParserTest {

    /**
     * Sets input fixed and, unless the default is null, a GBK default value; a null default leaves
     * the field with none, unlike the blank default of the field named blank.
     */
    private static Proto_Field.Builder with(Proto_Field.Builder field, String defaultValue, int inputFixed) {
        field.getStDisplayBuilder().setIInputFixed(inputFixed);
        return defaultValue == null ? field : field.setStrDefaultValue(gbk(defaultValue));
    }

    @Test
    void fieldStylesDefaultsHiddenAndUniqueFields() throws Exception {
        // Three ways to hide or show: display type 2, no display type at all, and the hide flag;
        // the field without a type also refuses empty values.
        Proto_Field.Builder byType = field("hiddenByType", 6, 2, 1);
        byType.getStDisplayBuilder().setIItemDisplayType(2);
        Proto_Field.Builder noType = field("shownWithoutType", 7, 2, 1);
        noType.getStDisplayBuilder().clearIItemDisplayType().setBAllowEmpty(false);
        Proto_Field.Builder flagged = field("hiddenByFlag", 8, 2, 1);
        flagged.getStDisplayBuilder().setIsHide(true);
        // Each default is text that the parser turns by the field's types: "0x10" reads as hex,
        // giving 16; "1.5" on data type 3 gives the Double 1.5; "soon" fails as a time and gives
        // no default instead of an exception; "3" on a select with one enum value still comes back
        // as 3, so defaults are not checked against the enum list.
        Proto_Node.Builder table = loop("t", 1, fields(1,
                with(field("fixed", 0, 2, 1), null, 1), with(field("unique", 1, 2, 3), "0x10", 66),
                with(field("notUnique", 2, 3, 1), "1.5", 4), with(field("time", 3, 2, 11), "2026-01-02 03:04:05", 0),
                with(field("badTime", 4, 2, 11), "soon", 0), with(field("check", 5, 2, 2), "0", 0),
                byType, noType, flagged, with(field("ip", 9, 4, 17), "0", 0), with(field("blank", 10, 4, 1), "  ", 0),
                with(select("pastEnd", 11, "one", "0x1"), "3", 0), field("mac", 12, 4, 18)));

        // The second argument is null here; Collectors.toMap throws on a repeated key, so every
        // field name in the table must differ.
        Map<String, FieldElement> byName = new AnmPBParser().parseLoopTableElement(table.build(), null).get(0)
                .getFieldElements().stream().collect(Collectors.toMap(FieldElement::getEName, Function.identity()));

        assertFalse(byName.get("fixed").isEditable());
        // Input fixed 1 leaves a field read only, while unique with input fixed 66 stays editable
        // and unique; notUnique, with input fixed 4, is not unique.
        assertTrue(byName.get("unique").isEditable() && byName.get("unique").isUnique());
        assertFalse(byName.get("notUnique").isUnique());
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(byName.get("hiddenByType").isHide(),
                byName.get("shownWithoutType").isHide(), byName.get("hiddenByFlag").isHide()));
        assertEquals(Arrays.asList(true, false), Arrays.asList(byName.get("fixed").isAllowEmpty(), byName.get("shownWithoutType").isAllowEmpty()));
        assertEquals(Arrays.asList(FieldStyle.INTGER, FieldStyle.TIME, FieldStyle.BOOLEAN, FieldStyle.FIXEDLENGTHIP, FieldStyle.MAC),
                Arrays.asList(byName.get("unique").getStyle(), byName.get("time").getStyle(), byName.get("check").getStyle(),
                        byName.get("ip").getStyle(), byName.get("mac").getStyle()));
        assertEquals(16L, byName.get("unique").getDefaultValue());
        assertEquals(1.5, byName.get("notUnique").getDefaultValue());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-01-02 03:04:05"), byName.get("time").getDefaultValue());
        assertNull(byName.get("badTime").getDefaultValue());
        assertEquals(false, byName.get("check").getDefaultValue());
        // An IP field's default "0" becomes the IPv4 text asserted here, with its type prefix and
        // a /0 length, while a default of only spaces gives no default at all.
        assertEquals("IPv4;0.0.0.0/0", byName.get("ip").getDefaultValue());
        assertNull(byName.get("blank").getDefaultValue());
        assertEquals(3L, byName.get("pastEnd").getDefaultValue());
    }

    @Test
    void tablesOfTreeAndErrorCodeRoots() throws Exception {
        // A class 5 root carrying cycle info with TREE style yields a single table: the nested
        // loop does not become a table of its own, and its field b follows the root's field a.
        Proto_Node.Builder tree = node(5, fields(1, field("a", 0, 2, 1)), loop("inner", 4, fields(1, field("b", 0, 2, 1))));
        tree.setStCycleNodeInfo(CycleNodeInfo.newBuilder().setICycleIndex(3).setITableStyle(TableStyle.TREE.ordinal())
                .setBCanAddRowsFromToolbar(false));
        List<TableElement> tables = new AnmPBParser().parseLoopTableElement(tree.build(), null);
        assertEquals(1, tables.size());
        TableElement treeTable = tables.get(0);
        // The tree table takes index 3 from its cycle info, is virtual, and cannot add rows
        // because the toolbar flag is false.
        assertEquals(Arrays.asList(3, true, false), Arrays.asList(treeTable.getIndex(), treeTable.isVirtual(), treeTable.isCanAddRow()));
        assertEquals(Arrays.asList("a", "b"), treeTable.getFieldElements().stream().map(FieldElement::getEName).toList());

        // Here the cycle info sits on the fields node, not the root; the table takes index 9 from
        // it and can add rows with no toolbar flag set.
        Proto_Node.Builder errors = node(5, fields(1, field("code", 0, 2, 1))
                .setStCycleNodeInfo(CycleNodeInfo.newBuilder().setICycleIndex(9)));
        TableElement errorTable = new AnmPBParser().parseLoopTableElement(errors.build(), null).get(0);
        assertEquals(Arrays.asList(9, true, 1), Arrays.asList(errorTable.getIndex(), errorTable.isCanAddRow(), errorTable.getFieldElements().size()));
        Proto_Node.Builder flagged = loop("flagged", 5, fields(1, field("c", 0, 2, 1)));
        flagged.getStCycleNodeInfoBuilder().setBCanAddRowsFromToolbar(true);
        assertTrue(new AnmPBParser().parseLoopTableElement(flagged.build(), null).get(0).isCanAddRow());
    }

    @Test
    void nestedLoopFieldsOfATreeTableFollowItsOwnFields() throws Exception {
        Proto_Node.Builder tree = loop("tree", 3, fields(1, field("a", 0, 2, 1), field("b", 1, 2, 1)),
                loop("inner", 4, fields(1, field("c", 0, 2, 1), field("d", 1, 2, 1))));
        tree.getStCycleNodeInfoBuilder().setITableStyle(TableStyle.TREE.ordinal());
        // Display indices run on across the nested loop: a and b take 0 and 1, c and d take 2 and
        // 3.
        assertEquals(Arrays.asList(0, 1, 2, 3), new AnmPBParser().parseLoopTableElement(tree.build(), null).get(0)
                .getFieldElements().stream().map(FieldElement::getDisplayIndex).toList());
    }

    @Test
    void rowsBecomeADataNodeAndComeBack() throws Exception {
        // The operation type has only the bit at the ordinal of WRITE, so this field is sent under
        // WRITE alone.
        Proto_Field.Builder writeOnly = field("writeOnly", 7, 2, 1).setIOperationType(1 << PBProtocolType.WRITE.ordinal());
        ProtoFormat format = format("T", node(5, loop("t", 1, fields(1, field("key", 0, 2, 1), field("mac", 1, 4, 18),
                field("ip", 2, 2, 19), field("text", 3, 4, 15), field("when", 4, 2, 11),
                select("sel", 5, "none", "0xFFFFFFFF"), field("short", 6, 2, 1).setIDataLen(2), writeOnly))));
        Date when = new Date(1_800_000_000_000L);
        TableDataBean table = new TableDataBean();
        table.setIndex(1);
        // The second row holds the empty forms: -1 for the key, nulls for the addresses, text and
        // time, and 65535 for the two-byte field, whose all-ones value also reads as empty.
        table.setNodeData(rows(row(7L, "00-0A-FF-00-00-01", "192.168.1.1", "abc", when, 4294967295L, 12L, 5L),
                row(-1L, null, null, null, null, 1L, 65535L, null)));
        PageDataBean page = new PageDataBean();
        page.addTableData(table);
        // Head reserved bytes go out as the first child of the data node, as a GBK string of the
        // same bytes.
        page.setHeadReservdData(new byte[] {1, 2});

        // The page goes to a data node under WRITE; its first child, the head reserved bytes, is
        // dropped before the node is parsed back for the comparison below.
        Data_Node written = BusinessAdapter.toPBDataNode(format, page, PBProtocolType.WRITE);
        assertEquals(gbk("\1\2"), written.getVectChildNode(0).getStrValue());
        // A select keeps its empty marker; -1 and an integer's all-ones are empty; empty addresses
        // go as zeros; a write-only field does not come back.
        assertEquals(Arrays.asList(Arrays.asList(7L, "00-0A-FF-00-00-01", "192.168.1.1", "abc", when, 4294967295L, 12L, null),
                Arrays.asList(null, "00-00-00-00-00-00", "0.0.0.0", "", null, 1L, null, null)),
                values(BusinessAdapter.parsePageData(format, written.toBuilder().removeVectChildNode(0).build())
                        .getTableDataByIndex(1).getNodeData()));
        // Under READ the first row carries 7 of the 8 cells, the write-only field being left out.
        assertEquals(7, BusinessAdapter.toPBDataNode(format, page, PBProtocolType.READ).getVectChildNode(2)
                .getVectChildNode(0).getVectChildNodeCount());

        // A delete of no nested rows means all of them: 65535 items, one with index 4294967295.
        TableDataBean vlans = new TableDataBean();
        vlans.setIndex(1);
        // The row lists id, mode, name, IP and enable in display order, then an empty rows() for
        // the ports; the DELETE assertions read the nested item count at child 5 of the row sent
        // and the ports at child 6.
        vlans.setNodeData(rows(row(100L, 2L, "office", "10.0.0.1", true, rows())));
        // The table list is cleared for the VLAN case, while the head reserved bytes set earlier
        // stay on the page.
        page.clearTableDatas();
        page.addTableData(vlans);
        Data_Node vlanRow = BusinessAdapter.toPBDataNode(Pb.vlanPage(), page, PBProtocolType.DELETE).getVectChildNode(2).getVectChildNode(0);
        assertEquals(65535L, vlanRow.getVectChildNode(5).getLValue());
        assertEquals(4294967295L, vlanRow.getVectChildNode(6).getVectChildNode(0).getVectChildNode(0).getLValue());
    }

    @Test
    void cellsAreOrderedForDisplayAndBackForTheDevice() {
        Proto_Node vlanLoop = Pb.vlanPage().getStProtoNode().getVectChildNode(1);
        NodeDataBean protocolRow = row("id", "name", "mode", "ip", "enable", "ports");
        List<NodeDataBean> cells = new ArrayList<NodeDataBean>(protocolRow.getNodes());
        // TableDataComparator orders cells by display sequence against the loop's fields: mode's 0
        // puts it before name's 1, the others keep their places, and the nested ports loop stays
        // last.
        cells.sort(new TableDataComparator(vlanLoop, protocolRow));
        NodeDataBean displayRow = new NodeDataBean();
        displayRow.setNodes(cells);
        assertEquals(Arrays.asList(Arrays.asList("id", "mode", "name", "ip", "enable", "ports")), values(rows(displayRow)));

        List<NodeDataBean> back = new ArrayList<NodeDataBean>(cells);
        // RevertTableDataComparator, given the display row, restores protocol order; the check
        // compares the same cell objects.
        back.sort(new RevertTableDataComparator(vlanLoop, displayRow));
        assertEquals(protocolRow.getNodes(), back);
    }

    @Test
    void aRowUnderAnOperationHeadLinesUpWithTheColumnsAndGoesBackAsItCame() throws Exception {
        Proto_Field.Builder port = field("port", 0, 4, 1);
        // Display sequences 2, 0 and 1 put speed first, then desc, then port, though protocol
        // order is port, speed, desc.
        port.getStDisplayBuilder().setIDisplaySeq(2);
        Proto_Field.Builder speed = field("speed", 1, 4, 1);
        speed.getStDisplayBuilder().setIDisplaySeq(0);
        Proto_Field.Builder desc = field("desc", 2, 4, 1);
        desc.getStDisplayBuilder().setIDisplaySeq(1);
        // The loop holds an operation head node of class 4 before its data fields node.
        ProtoFormat format = format("P", node(5, loop("ports", 1,
                fields(4, field("optype", 0, 4, 1), field("opstatus", 1, 4, 1)), fields(1, port, speed, desc))));
        Data_Node.Builder deviceRow = Data_Node.newBuilder();
        // The device row has five string cells: the two head values, then port, speed and desc in
        // protocol order.
        for (String value : new String[] {"01", "FC", "7", "1000M", "uplink"}) {
            deviceRow.addVectChildNode(Data_Node.newBuilder().setIDataType(4).setStrValue(gbk(value)));
        }
        Data_Node device = Data_Node.newBuilder().addVectChildNode(Data_Node.newBuilder().setIDataType(2).setLValue(1))
                .addVectChildNode(Data_Node.newBuilder().addVectChildNode(deviceRow)).build();

        PageDataBean page = BusinessAdapter.parsePageData(format, device);
        // The head fields keep their places in front; only the data fields are put in display
        // order.
        assertEquals(Arrays.asList("optype", "opstatus", "speed", "desc", "port"), BusinessAdapter.parsePageElement(format)
                .getTableElement(0).getFieldElements().stream().map(FieldElement::getEName).toList());
        assertEquals(Arrays.asList(Arrays.asList("01", "FC", "1000M", "uplink", "7")), values(page.getTableData(0).getNodeData()));
        // Writing the parsed page gives back the exact device node, so display order is undone on
        // the way out.
        assertEquals(device, BusinessAdapter.toPBDataNode(format, page, PBProtocolType.WRITE));
        NodeDataBean deviceCells = row("01", "FC", "7", "1000M", "uplink");
        List<NodeDataBean> cells = new ArrayList<NodeDataBean>(deviceCells.getNodes());
        // Sorted against the loop node, the head cells still lead and port moves to the end.
        cells.sort(new TableDataComparator(format.getStProtoNode().getVectChildNode(0), deviceCells));
        assertEquals(Arrays.asList("01", "FC", "1000M", "uplink", "7"), cells.stream().map(NodeDataBean::getValue).toList());
    }
}
