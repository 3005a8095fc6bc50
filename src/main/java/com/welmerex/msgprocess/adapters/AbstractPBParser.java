package com.welmerex.msgprocess.adapters;

import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.bean.biz.DataStyle;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.FieldStyle;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.ProtocolType;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.biz.TableStyle;
import com.welmerex.interfaces.table.SelectCellModel;
import com.welmerex.interfaces.table.SelectItem;
import com.welmerex.interfaces.table.SwitchIndexCellModel;
import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unmapi.servicecfg.ProtocolFormatNode.CycleNodeInfo;
import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.DisplayAttr;
import unmapi.servicecfg.ProtocolFormatNode.EnumValue;
import unmapi.servicecfg.ProtocolFormatNode.NamePair;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Node;

/**
 * Turns a protocol format into tables and fields, and the device's data into rows. The device's
 * data follows the format: a field gives one data node; a loop gives a node holding its item
 * count and, when there are rows, a node whose children are the rows, each row holding its
 * fields' nodes and its nested loops' pairs in format order. Rows come out with one cell per
 * column (see ParseUtil) and the device's values; a subclass converts and orders them.
 */
public abstract class AbstractPBParser {

    /**
     * The protocol type of the device format this parser reads; fixed at construction.
     */
    protected final ProtocolType protocolType;

    protected AbstractPBParser(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    /** The tables of a format node, parent first. */
    public abstract List<TableElement> parseLoopTableElement(Proto_Node protoNode, NodeDataBean nodeDataBean)
            throws UnsupportedEncodingException;

    /** The rows of the tables of a format node, in the order of parseLoopTableElement. */
    public abstract List<TableDataBean> parseLoopTableData(Proto_Node protoNode, NodeDataBean nodeDataBean)
            throws UnsupportedEncodingException;

    /** The data node that a command of the given type sends for the page. */
    public abstract Data_Node buildPBDataNode(Proto_Node rootNode, PageDataBean pageBean,
            PBProtocolType operationType) throws UnsupportedEncodingException;

    /**
     * The tables of a format alone, with no device data; the data node passed on is null.
     */
    public List<TableElement> parseLoopTableElement(Proto_Node protoNode) throws UnsupportedEncodingException {
        return parseLoopTableElement(protoNode, null);
    }

    /**
     * A table of the loop: its index, names, style and whether rows can be added from the toolbar
     * come from the loop's cycle info.
     */
    protected TableElement createTableElement(Proto_Node protoNode) throws UnsupportedEncodingException {
        CycleNodeInfo cycleInfo = getCycleInfo(protoNode);
        TableElement tableElement = new TableElement();
        tableElement.setIndex(cycleInfo.getICycleIndex());
        tableElement.setName(getName(cycleInfo.getStNamePair()));
        tableElement.setEName(BizConverter.convertString(cycleInfo.getStNamePair().getStrEName().toByteArray()));
        int style = cycleInfo.getITableStyle();
        tableElement.setCanAddRow(cycleInfo.getBCanAddRowsFromToolbar());
        // A style number outside TableStyle, negative included, gives TABLE instead of failing.
        tableElement.setStyle(style >= 0 && style < TableStyle.values().length ? TableStyle.values()[style] : TableStyle.TABLE);
        return tableElement;
    }

    /** The fields of a field node; the head reserved field takes no column and gives none. */
    protected List<FieldElement> createFieldElements(List<Proto_Field> fields, boolean isHide, int offset)
            throws UnsupportedEncodingException {
        List<FieldElement> elements = new ArrayList<FieldElement>();
        for (Proto_Field field : fields) {
            // Leaving the head reserved field out keeps field elements in step with row cells,
            // which leave it out too (readRow, ParseUtil.getDataCount).
            if (!ParseUtil.isHeadReservedField(field)) {
                elements.add(createFieldElement(field, isHide, offset));
            }
        }
        return elements;
    }

    /**
     * A field: names, style, data style (its data type), display index (offset plus the display
     * sequence, or plus the field's index without one), default value and, for select lists and
     * switch interface indexes, its cell model. The items of an integer field's select list have the decoded numbers as values.
     */
    protected FieldElement createFieldElement(Proto_Field field, boolean isHide, int offset)
            throws UnsupportedEncodingException {
        DisplayAttr display = field.getStDisplay();
        FieldElement fieldElement = new FieldElement();
        fieldElement.setName(getName(display.getStNamePair()));
        fieldElement.setEName(BizConverter.convertString(display.getStNamePair().getStrEName().toByteArray()));
        FieldStyle style = BizConverter.getFieldStyle(field);
        fieldElement.setStyle(style);
        // Example: offset 3 and display sequence 2 give index 5; without a sequence, a field of
        // index 7 gives 10.
        fieldElement.setDisplayIndex(offset + (display.hasIDisplaySeq() ? display.getIDisplaySeq() : field.getIIndex()));
        fieldElement.setHide(isHide);
        fieldElement.setEditable(display.getEditable());
        fieldElement.setDefaultValue(getDefaultValue(field));
        DataStyle[] dataStyles = DataStyle.values();
        // Data types past the end of DataStyle give NONE.
        fieldElement.setDataStyle(field.getIDataType() < dataStyles.length ? dataStyles[field.getIDataType()] : DataStyle.NONE);
        if (style == FieldStyle.SELECT) {
            SelectCellModel cellModel = new SelectCellModel();
            for (EnumValue enumValue : display.getVectEnumList()) {
                String value = BizConverter.convertString(enumValue.getStrValue().toByteArray());
                cellModel.getItems().add(new SelectItem(BizConverter.convertString(enumValue.getStrCName().toByteArray()),
                        isIntegerField(field) ? decodeNumber(value) : value));
            }
            fieldElement.setCellModel(cellModel);
        } else if (style == FieldStyle.SWITCH_INDEX) {
            fieldElement.setCellModel(new SwitchIndexCellModel());
        }
        return fieldElement;
    }

    /** The field's default text, or null. */
    protected Object getDefaultValue(Proto_Field field) throws UnsupportedEncodingException {
        return field.hasStrDefaultValue() ? BizConverter.convertString(field.getStrDefaultValue().toByteArray()) : null;
    }

    /**
     * All fields under the node, nested loops' too, for a table that shows them at once; display
     * indexes run on from node to node.
     */
    protected List<FieldElement> parseFieldNode(Proto_Node protoNode) throws UnsupportedEncodingException {
        List<FieldElement> fields = new ArrayList<FieldElement>();
        for (Proto_Node node : protoNode.getVectChildNodeList()) {
            if (ParseUtil.isFieldNode(node)) {
                // The offset is the count of fields gathered so far, so this node's display
                // indexes start after them.
                fields.addAll(createFieldElements(node.getVectFieldList(), false, fields.size()));
            } else if (node.getINodeClass() == 2 || node.getINodeClass() == 3) {
                int offset = fields.size();
                for (FieldElement field : parseFieldNode(node)) {
                    // Example: with 4 fields gathered, a nested field of display index 1 gets 5.
                    field.setDisplayIndex(field.getDisplayIndex() + offset);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The index of the table that the loop gives. */
    protected int getCycleIndex(Proto_Node protoNode) {
        return getCycleInfo(protoNode).getICycleIndex();
    }

    /**
     * The rows of the root from its device data (the root data node's children, the head reserved
     * node left out): a root that is a loop gives its rows; any other root one row of its columns.
     */
    protected NodeDataBean buildVirtualLoopData(Proto_Node protoNode, NodeDataBean nodeDataBean) {
        // One cursor walks the root's data children in format order; each reader takes only the
        // nodes it needs.
        Iterator<NodeDataBean> cursor = nodeDataBean.getNodes().iterator();
        // A loop root, or a class 5 root around one repeating data node, is read as a loop: its
        // count, then its rows.
        if (protoNode.hasStCycleNodeInfo() || isErrorCodeRootNode(protoNode)) {
            return readLoop(protoNode, cursor);
        }
        // Any other root becomes a one-row loop of data type 5, so callers always get rows.
        NodeDataBean virtualLoop = new NodeDataBean(null, 5);
        virtualLoop.addNode(readRow(protoNode, cursor));
        return virtualLoop;
    }

    /**
     * Takes one node for the item count, and a second node of rows only when the count is a
     * positive number. A zero, missing or non-numeric count takes one node and gives no rows.
     */
    private NodeDataBean readLoop(Proto_Node loopNode, Iterator<NodeDataBean> cursor) {
        NodeDataBean loop = new NodeDataBean(null, 5);
        Object count = cursor.hasNext() ? cursor.next().getValue() : null;
        if (count instanceof Number && ((Number) count).longValue() > 0 && cursor.hasNext()) {
            for (NodeDataBean rowData : cursor.next().getNodes()) {
                // Each row gets its own cursor over that row's children.
                loop.addNode(readRow(loopNode, rowData.getNodes().iterator()));
            }
        }
        return loop;
    }

    /**
     * A row: the device sends what READ_RETURN has of the fields and loops; other columns get an
     * empty cell. Text and check boxes come as GBK bytes; other special fields keep the device's value.
     */
    private NodeDataBean readRow(Proto_Node node, Iterator<NodeDataBean> cursor) {
        NodeDataBean row = new NodeDataBean();
        for (Proto_Node child : node.getVectChildNodeList()) {
            if (ParseUtil.isFieldNode(child)) {
                for (Proto_Field field : child.getVectFieldList()) {
                    if (ParseUtil.isHeadReservedField(field)) {
                        continue;
                    }
                    NodeDataBean cell = new NodeDataBean(null, field.getIDataType());
                    // Fields left out of READ_RETURN take nothing from the cursor; their cell
                    // stays empty but keeps its column.
                    if (BizConverter.hasOperationType(field, PBProtocolType.READ_RETURN) && cursor.hasNext()) {
                        Object value = cursor.next().getValue();
                        // Special fields keep their bytes for convertSpecialValue (a MAC,
                        // length-prefixed text), except check boxes, which are decoded as text.
                        cell.setValue(value instanceof byte[] && (!BizConverter.isSpecialField(field)
                                || BizConverter.getFieldStyle(field) == FieldStyle.BOOLEAN)
                                ? BizConverter.convertString((byte[]) value) : value);
                    }
                    row.addNode(cell);
                }
            } else if (child.getINodeClass() == 2) {
                // A nested loop reads its count and rows from this row's cursor, in place.
                row.addNode(readLoop(child, cursor));
            } else {
                // Other node classes take no device data but keep their column, so the cell count
                // matches getDataCount.
                row.addNode(new NodeDataBean());
            }
        }
        return row;
    }

    /** Converts the values of every field of the loop's rows, nested loops' too. */
    protected void convertSpecialValues(Proto_Node protoNode, NodeDataBean loopData) throws UnsupportedEncodingException {
        for (NodeDataBean row : loopData.getNodes()) {
            // Columns are counted as in getDataCount, so column indexes the row's cells.
            int column = 0;
            for (Proto_Node node : protoNode.getVectChildNodeList()) {
                if (!ParseUtil.isFieldNode(node)) {
                    // A row with fewer cells than the format has columns converts only the cells
                    // it has.
                    if (node.getINodeClass() == 2 && column < row.getChildCount()) {
                        convertSpecialValues(node, row.getChildAt(column));
                    }
                    column++;
                    continue;
                }
                for (Proto_Field field : node.getVectFieldList()) {
                    if (!ParseUtil.isHeadReservedField(field)) {
                        if (column < row.getChildCount()) {
                            convertSpecialValue(field, row.getChildAt(column));
                        }
                        column++;
                    }
                }
            }
        }
    }

    /**
     * The device's value as shown: a check box's number as a Boolean, a time's seconds as a Date,
     * an IPv4 number as dotted text, a MAC's bytes as hex pairs joined by "-", variable-length
     * text (a 4-byte length, then GBK bytes) as text. General and fixed-length IPs keep their
     * bytes.
     */
    protected void convertSpecialValue(Proto_Field field, NodeDataBean node) throws UnsupportedEncodingException {
        Object value = node.getValue();
        switch (BizConverter.getFieldStyle(field)) {
            case BOOLEAN:
                if (value instanceof Number) {
                    node.setValue(((Number) value).longValue() != 0);
                }
                break;
            case TIME:
                if (value instanceof Number) {
                    // Example: 86400 seconds gives a Date one day after the epoch.
                    node.setValue(new Date(((Number) value).longValue() * 1000));
                }
                break;
            case IPV4:
                if (value instanceof Number) {
                    long ip = ((Number) value).longValue();
                    node.setValue((ip >> 24 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip & 0xFF));
                }
                break;
            case MAC:
                if (value instanceof byte[]) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : (byte[]) value) {
                        // For a byte argument, %02X prints it unsigned, so (byte) 0xAB gives "AB",
                        // not a negative value.
                        mac.append(mac.length() > 0 ? "-" : "").append(String.format("%02X", b));
                    }
                    node.setValue(mac.toString());
                }
                break;
            case VARIABLELENGTHSTRING:
                // A value shorter than the 4-byte length prefix is left unchanged.
                if (value instanceof byte[] && ((byte[]) value).length >= 4) {
                    ByteBuffer buffer = ByteBuffer.wrap((byte[]) value);
                    // The declared length is cut to the bytes that follow, so a prefix of 10 with
                    // 6 bytes after it reads 6 bytes.
                    int length = Math.min(buffer.getInt(), buffer.remaining());
                    node.setValue(new String((byte[]) value, 4, length, BizConverter.GBK));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A copy of the cell with its shown value turned back into the device's (the reverse of
     * convertSpecialValue); null for null.
     */
    protected NodeDataBean revertSpecialValue(Proto_Field field, NodeDataBean node) {
        if (node == null) {
            return null;
        }
        Object value = node.getValue();
        // The copy keeps the data type; values of other styles, or of an unexpected Java type,
        // pass through unchanged.
        NodeDataBean reverted = new NodeDataBean(value, node.getDataType());
        switch (BizConverter.getFieldStyle(field)) {
            case BOOLEAN:
                if (value instanceof Boolean) {
                    reverted.setValue((Boolean) value ? 1L : 0L);
                }
                break;
            case TIME:
                if (value instanceof Date) {
                    // Milliseconds are cut to whole seconds, so converting and reverting loses any
                    // fraction.
                    reverted.setValue(((Date) value).getTime() / 1000);
                }
                break;
            case IPV4:
                if (value instanceof String) {
                    long ip = 0;
                    for (String part : ((String) value).trim().split("\\.")) {
                        ip = ip << 8 | Long.parseLong(part);
                    }
                    reverted.setValue(ip);
                }
                break;
            case MAC:
                if (value instanceof String) {
                    // Both "00-1A-2B" and "00:1A:2B" give the same 3 bytes.
                    String[] parts = ((String) value).split("[-:]");
                    byte[] mac = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        mac[i] = (byte) Integer.parseInt(parts[i], 16);
                    }
                    reverted.setValue(mac);
                }
                break;
            case VARIABLELENGTHSTRING:
                if (value instanceof String) {
                    byte[] text = ((String) value).getBytes(BizConverter.GBK);
                    // The layout convertSpecialValue reads: a big-endian 4-byte length, then the
                    // GBK bytes.
                    reverted.setValue(ByteBuffer.allocate(4 + text.length).putInt(text.length).put(text).array());
                }
                break;
            default:
                break;
        }
        return reverted;
    }

    /**
     * The data node of a cell: numbers as lValue (dValue for floating point), bytes as they are,
     * anything else as GBK text; the cell's children as child nodes.
     */
    protected static Data_Node toPBDataNode(NodeDataBean node) {
        Data_Node.Builder dataNode = Data_Node.newBuilder().setIDataType(node.getDataType());
        Object value = node.getValue();
        // Only Float and Double go to dValue; every other Number, Integer and Short included, goes
        // to lValue.
        if (value instanceof Double || value instanceof Float) {
            dataNode.setDValue(((Number) value).doubleValue());
        } else if (value instanceof Number) {
            dataNode.setLValue(((Number) value).longValue());
        } else if (value instanceof byte[]) {
            dataNode.setStrValue(ByteString.copyFrom((byte[]) value));
        } else if (value != null) {
            // Any other non-null value, a Boolean for one, is sent as its toString text in GBK.
            dataNode.setStrValue(ByteString.copyFrom(value.toString(), BizConverter.GBK));
        }
        if (!MiscUtils.isNullOrEmpty(node.getNodes())) {
            for (NodeDataBean child : node.getNodes()) {
                dataNode.addVectChildNode(toPBDataNode(child));
            }
        }
        return dataNode.build();
    }

    /** The cycle info of a loop, of an error code root's data node, or an empty one. */
    private CycleNodeInfo getCycleInfo(Proto_Node protoNode) {
        if (protoNode.hasStCycleNodeInfo()) {
            return protoNode.getStCycleNodeInfo();
        }
        // For a class 5 root, the child's cycle info is used; any other node gets the protobuf
        // default, so getCycleIndex returns 0.
        return isErrorCodeRootNode(protoNode) ? protoNode.getVectChildNode(0).getStCycleNodeInfo()
                : CycleNodeInfo.getDefaultInstance();
    }

    /** A virtual node whose only child is a data node with cycle info: the data node repeats. */
    private boolean isErrorCodeRootNode(Proto_Node protoNode) {
        return protoNode.getINodeClass() == 5 && protoNode.getVectChildNodeCount() == 1
                && protoNode.getVectChildNode(0).getINodeClass() == 1 && protoNode.getVectChildNode(0).hasStCycleNodeInfo();
    }

    /** The Chinese name in a Chinese locale, the English one otherwise. */
    private static String getName(NamePair namePair) {
        return BizConverter.convertString((MiscUtils.isLocalChina() ? namePair.getStrCName() : namePair.getStrEName()).toByteArray());
    }

    private static boolean isIntegerField(Proto_Field field) {
        // Data types 1 and 2 are the integer ones, as in BizConverter.getNullValue.
        return field.getIDataType() == 1 || field.getIDataType() == 2;
    }

    private static Object decodeNumber(String value) {
        try {
            return Long.decode(value.trim());
        } catch (NumberFormatException ex) {
            return value;
        }
    }
}
