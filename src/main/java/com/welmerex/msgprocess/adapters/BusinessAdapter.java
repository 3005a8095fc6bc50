package com.welmerex.msgprocess.adapters;

import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.msgprocess.anm.adapters.pbparser.AnmPBParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.NamePair;
import unmapi.servicecfg.ProtocolFormatNode.ProtoFormat;

/**
 * Turns a business's protocol format into its configuration page, the device's data node into
 * the page's rows, and the rows back into the data node a command sends.
 */
public class BusinessAdapter {

    /**
     * One parser instance serves every call of this class.
     */
    private static final AbstractPBParser PARSER = new AnmPBParser();

    /** The page: its names, the object types it applies to, and its tables. */
    public static PageElement parsePageElement(ProtoFormat format) throws UnsupportedEncodingException {
        PageElement page = new PageElement();
        NamePair names = format.getStProtoBaseInfor().getStPageNodeInfo().getStNamePair();
        page.setName(BizConverter.convertString(names.getStrCName().toByteArray()));
        page.setEName(BizConverter.convertString(names.getStrEName().toByteArray()));
        page.setFilterObjTypes(new ArrayList<Integer>(format.getStProtoBaseInfor().getStPageNodeInfo().getVectFilterObjTypeList()));
        // Only the tables are built here; no device data is read.
        page.setTableElements(PARSER.parseLoopTableElement(format.getStProtoNode()));
        return page;
    }

    public static PageDataBean parsePageData(ProtoFormat format, Data_Node dataNode) throws UnsupportedEncodingException {
        PageDataBean pageData = new PageDataBean();
        loadPageDataFromPB(format, dataNode, pageData);
        return pageData;
    }

    /**
     * Replaces the page's tables by those of the data node. When the format has a head reserved
     * field, the node's first child holds the head reserved bytes.
     */
    public static void loadPageDataFromPB(ProtoFormat format, Data_Node dataNode, PageDataBean pageData)
            throws UnsupportedEncodingException {
        NodeDataBean rootData = new NodeDataBean();
        int first = 0;
        // The first child is taken as head bytes only when the format has the field and the node
        // has at least one child.
        if (ParseUtil.hasHeadReservedField(format.getStProtoNode()) && dataNode.getVectChildNodeCount() > 0) {
            pageData.setHeadReservdData(dataNode.getVectChildNode(0).getStrValue().toByteArray());
            // Skipping the head child keeps the others in step with the root's columns, which also
            // leave out the head reserved field.
            first = 1;
        }
        for (int i = first; i < dataNode.getVectChildNodeCount(); i++) {
            rootData.addNode(toNodeDataBean(dataNode.getVectChildNode(i)));
        }
        // The page's tables are replaced, not merged.
        pageData.clearTableDatas();
        for (TableDataBean table : PARSER.parseLoopTableData(format.getStProtoNode(), rootData)) {
            pageData.addTableData(table);
        }
    }

    public static Data_Node toPBDataNode(ProtoFormat format, PageDataBean pageData, PBProtocolType operationType)
            throws UnsupportedEncodingException {
        return PARSER.buildPBDataNode(format.getStProtoNode(), pageData, operationType);
    }

    /** True when the device's answer holds nothing but the head reserved bytes. */
    public static boolean onlyReturnHeadReserved(ProtoFormat format, Data_Node dataNode) {
        // When the format has the field, one child or none means the answer holds only head bytes,
        // or nothing.
        return ParseUtil.hasHeadReservedField(format.getStProtoNode()) && dataNode.getVectChildNodeCount() <= 1;
    }

    private static NodeDataBean toNodeDataBean(Data_Node dataNode) {
        // lValue wins over dValue, and dValue over strValue; a node with none of them gets a null
        // value.
        Object value = dataNode.hasLValue() ? (Object) dataNode.getLValue()
                : dataNode.hasDValue() ? (Object) dataNode.getDValue()
                : dataNode.hasStrValue() ? dataNode.getStrValue().toByteArray() : null;
        NodeDataBean node = new NodeDataBean(value, dataNode.getIDataType());
        for (Data_Node child : dataNode.getVectChildNodeList()) {
            node.addNode(toNodeDataBean(child));
        }
        return node;
    }
}
