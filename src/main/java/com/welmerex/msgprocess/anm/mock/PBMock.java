/*
 * Builds a sample protocol format as protobuf messages and offers it, with canned data, for quick
 * checks. mockProtoFormat assembles a Proto_Node tree from the createProtoNode, createProtoField
 * and addErumList helpers. The root is class 5 and holds a class 6 node, a class 2 table and a
 * class 1 node with CRC and DateTime fields. The table's children are a class 4 node, a field node
 * from createL1CycleNode, a class 6 node and a nested pair of class 2 tables. Every display string
 * comes from the class's resource bundle or a literal and is stored as GBK bytes.
 * getMockPageElement converts the format through BusinessAdapter, getMockPageData loads a stored
 * data node, and main runs both directions of that conversion and prints the results.
 */
package com.welmerex.msgprocess.anm.mock;

import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.table.SelectItem;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.google.protobuf.ByteString;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.openide.util.NbBundle;

import unmapi.servicecfg.ProtocolFormatNode;
import unmapi.servicecfg.ProtocolFormatNode.CycleNodeInfo;
import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.DisplayAttr;
import unmapi.servicecfg.ProtocolFormatNode.EnumValue;
import unmapi.servicecfg.ProtocolFormatNode.NamePair;
import unmapi.servicecfg.ProtocolFormatNode.PageNodeInfo;
import unmapi.servicecfg.ProtocolFormatNode.ProtoFormat;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Node;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Node.Builder;

/**
 * PBMock类主要用于进行简单校验，非调试过程中不应被调用。
 */
public class PBMock {
    /**
     * Loaded once when the class initializes; getString throws MissingResourceException for an
     * absent key, so every key used below must exist in the bundle NbBundle finds for this class.
     */
    private static ResourceBundle bundle = NbBundle.getBundle(PBMock.class);

    /**
     * 根据ProtoFormat协议格式建立举例
     * @return 协议格式对象
     * @throws UnsupportedEncodingException 编码异常
     */
    public static ProtocolFormatNode.ProtoFormat mockProtoFormat() throws UnsupportedEncodingException {
        // 定义整个协议格式
        ProtocolFormatNode.ProtoFormat.Builder protoBld = ProtocolFormatNode.ProtoFormat.newBuilder();
        // 定义举例基本信息
        protoBld.setStProtoBaseInfor(createPageInfo());
        // 定义L1的协议节点
        Builder rootBld = createProtoNode(5);
        // 该L1的协议使用Slot寻址
        rootBld.addVectChildNode(createProtoNode(6));
        // 定义L2的协议节点
        Builder cycleNode = createProtoNode(2,
                bundle.getString("table1"), "table1");
        // 定义循环域
        cycleNode.setStrCycleField(ByteString.copyFrom("Item_Num", "GBK"));
        // 定义操作返回信息节点
        Builder headNode = createProtoNode(4);
        // 数据操作类型域
        List<SelectItem> items = new ArrayList<SelectItem>(); 
        // Each pair is a display name and the value text stored for it; values stay literal
        // strings, so FF is stored as the characters F and F, not as a number.
        items.add(new SelectItem(bundle.getString("add"), "01"));
        items.add(new SelectItem(bundle.getString("delete"), "02"));
        items.add(new SelectItem(bundle.getString("modify"), "03"));
        items.add(new SelectItem(bundle.getString("configed"), "00"));
        items.add(new SelectItem(bundle.getString("none"), "FF"));
        // addErumList copies every item into the field's display builder at once, so the same list
        // can be cleared and refilled for the next enumerated field.
        headNode.addVectField(
                addErumList(createProtoField(bundle.getString("operationtype"), "operationtype", 0, 4, 24), items));
        // 操作状态域
        items.clear();
        items.add(new SelectItem(bundle.getString("sucessCommand"), "01"));
        items.add(new SelectItem(bundle.getString("failedCommand"), "02"));
        items.add(new SelectItem(bundle.getString("communiteError"), "03"));
        items.add(new SelectItem(bundle.getString("configWithoutReturn"), "04"));
        items.add(new SelectItem(bundle.getString("depolyed"), "FC"));
        // The head node's fields take indices 0, 1 and 2 in the order they are added: operation
        // type, item status, then error code.
        headNode.addVectField(
                addErumList(createProtoField(bundle.getString("itemstatus"), "itemstatus", 1, 4, 24), items));
        // 错误码域
        headNode.addVectField(createProtoField(bundle.getString("errorCode"), "error_code", 2, 2, 1));
        // 增加操作结果节点
        cycleNode.addVectChildNode(headNode);
        // 定义循环域L2节点
        Builder cycleDataNode = createL1CycleNode();
        // 将循环数据节点加入循环节点
        cycleNode.addVectChildNode(cycleDataNode);
        // 添加槽道寻址节点
        cycleNode.addVectChildNode(createProtoNode(6));
        // 创建表1子表
        Builder l2cycleNode = createProtoNode(2,
                bundle.getString("ethport_Item_q_sched"), "ethport_Item_q_sched");
        // 定义循环域
        l2cycleNode.setStrCycleField(ByteString.copyFrom("Item_Num", "GBK"));
        // addVectChildNode with a builder builds the child message at that call, so each node must
        // be complete before it is attached; changing its builder later would not alter the
        // parent.
        l2cycleNode.addVectChildNode(createL2CycleNode());
        l2cycleNode.addVectChildNode(createProtoNode(6));
        // A third table is nested inside the sub table, giving three levels of class 2 nodes:
        // table1, ethport_Item_q_sched and ethport_Item_q_sched2; both inner tables take their
        // fields from createL2CycleNode.
        Builder l3cycleNode = createProtoNode(2,
                bundle.getString("ethport_Item_q_sched2"), "ethport_Item_q_sched2");
        // 定义循环域
        l3cycleNode.setStrCycleField(ByteString.copyFrom("Item_Num", "GBK"));
        l3cycleNode.addVectChildNode(createL2CycleNode());
        l2cycleNode.addVectChildNode(l3cycleNode);
        // 将子表加入循环节点
        cycleNode.addVectChildNode(l2cycleNode);
        // 将循环节点加入L1根节点
        rootBld.addVectChildNode(cycleNode);
        // 添加校验码和日期时间节点
        Builder crcAndDate = createProtoNode(1);
        // The CRC and DateTime fields both have inputType 0, so createProtoField gives them
        // display type 0; they are built into messages and added as a list, which yields the same
        // contents as adding each builder.
        List<ProtocolFormatNode.Proto_Field> crcAndDateFields = new ArrayList<ProtocolFormatNode.Proto_Field>();
        ProtocolFormatNode.Proto_Field.Builder crcField = createProtoField(bundle
                .getString("checkCode"), "CRC", 0, 2, 0);
        ProtocolFormatNode.Proto_Field.Builder dateField = 
            createProtoField(bundle.getString("dateTime"), "DateTime", 1, 2, 0);
        crcAndDateFields.add(crcField.build());
        crcAndDateFields.add(dateField.build());
        crcAndDate.addAllVectField(crcAndDateFields);

        rootBld.addVectChildNode(crcAndDate);
        // The root is set last because setStProtoNode builds rootBld at this point; children added
        // to it afterwards would be lost.
        protoBld.setStProtoNode(rootBld);
        // build() freezes the format; each call to mockProtoFormat yields a new, independent tree.
        return protoBld.build();
    }
    /**
     * 创建L1循环的子节点
     * @return 普通节点
     * @throws UnsupportedEncodingException 编码异常
     */
    private static Builder createL1CycleNode() throws UnsupportedEncodingException {
        // Holds the per-entry fields of table1; their indices run 0 to 17 in the order added, and
        // every field given an enum list here has inputType 24.
        Builder cycleDataNode = createProtoNode(1);
        // VLAN id域
        cycleDataNode.addVectField(createProtoField("VLAN", "VLAN", 0, 4, 1));
        // VLAN id域
        cycleDataNode.addVectField(createProtoField("VLAN2", "VLAN2", 1, 4, 1));
        
        List<SelectItem> items = new ArrayList<SelectItem>(); 
        items.add(new SelectItem("XGE", "01"));
        items.add(new SelectItem("GE", "02"));
        items.add(new SelectItem("FE", "03"));
        items.add(new SelectItem("CES", "04"));
        items.add(new SelectItem("FE0", "05"));
        cycleDataNode.addVectField(addErumList(
                createProtoField(bundle.getString("port_rate_type"), 
                        "port_rate_type", 2, 4, 24), items));

        // 槽位号域
        items.clear();
        items.add(new SelectItem("Slot1", "01"));
        items.add(new SelectItem("Slot2", "02"));
        items.add(new SelectItem("Slot3", "03"));
        items.add(new SelectItem("Slot4", "04"));
        items.add(new SelectItem("Slot5", "05"));
        cycleDataNode.addVectField(addErumList(
                createProtoField(bundle.getString("slot_no"), "slot_no", 3, 4, 24), items));
        // 端口号域
        cycleDataNode.addVectField(createProtoField(bundle.getString("port_num"), "port_num", 4, 4, 1));
        items.clear();
        items.add(new SelectItem(bundle.getString("close"), "00"));
        items.add(new SelectItem(bundle.getString("open"), "01"));
        cycleDataNode.addVectField(addErumList(createProtoField(bundle.getString("shut"), "shut", 5, 4, 24), items));
        // mac地址
        cycleDataNode.addVectField(createProtoField(bundle.getString("mac"), "mac", 6, 4, 18));
        // 操作模式
        items.clear();
        items.add(new SelectItem(bundle.getString("autoNegotiation"), "01"));
        items.add(new SelectItem(bundle.getString("double"), "02"));
        items.add(new SelectItem(bundle.getString("halfDuplex"), "03"));
        cycleDataNode.addVectField(addErumList(createProtoField(
                bundle.getString("operating_mode"),
                "operating_mode", 7, 4, 24), items));
        cycleDataNode.addVectField(createProtoField(bundle.getString("mcc_shut"), "mcc_shut", 8, 4, 2));
        // 光电口模式
        items.clear();
        items.add(new SelectItem(bundle.getString("elecPort"), "01"));
        items.add(new SelectItem(bundle.getString("opticalPort"), "00"));
        cycleDataNode.addVectField(addErumList(createProtoField(
                bundle.getString("Photovoltaic_mode"),
                "Photovoltaic_mode", 9, 4, 24), items));
        // 端口模式
        items.clear();
        items.add(new SelectItem("L2", "00"));
        items.add(new SelectItem("L3", "01"));
        items.add(new SelectItem("TP", "02"));
        cycleDataNode.addVectField(addErumList(createProtoField(
                bundle.getString("port_mode"),
                "port_mode", 10, 4, 24), items));
        // mtu
        cycleDataNode.addVectField(createProtoField(bundle.getString("mtu"), "mtu", 11, 4, 1));
        // 端口模式
        cycleDataNode.addVectField(createProtoField(bundle.getString("port_mode"), "port_mode", 12, 4, 2));
        // IP地址
        cycleDataNode.addVectField(createProtoField(bundle.getString("prim_ip_addr"), "prim_ip_addr", 13, 2, 19));
        // IP掩码
        cycleDataNode.addVectField(createProtoField(bundle.getString("prim_ip_mask"), "prim_ip_mask", 14, 2, 19));

        // rsvp_en
        cycleDataNode.addVectField(createProtoField(bundle.getString("rsvp_en"), "rsvp_en", 15, 4, 2));
        // ldp_en
        cycleDataNode.addVectField(createProtoField(bundle.getString("ldp_en"), "ldp_en", 16, 4, 2));

        // mpls_en
        items.clear();
        items.add(new SelectItem(bundle.getString("yes"), "01"));
        items.add(new SelectItem(bundle.getString("no"), "00"));
        cycleDataNode.addVectField(addErumList(createProtoField(bundle.getString("mpls_en"), "mpls_en", 17, 4, 24), items));
        return cycleDataNode;
    }
    /**
     * 创建L2循环的子节点
     * @return 普通节点
     * @throws UnsupportedEncodingException 编码异常
     */
    private static Builder createL2CycleNode() throws UnsupportedEncodingException {
        // Holds the fields used by both nested tables: q_sched_mode at index 0 with SP and WFQ as
        // 00 and 01, and q_sched_weight at index 1 without an enum list. Each call returns a new
        // builder, so the two tables do not share one.
        Builder cycleDataNode = createProtoNode(1);
        List<SelectItem> items = new ArrayList<SelectItem>();
        // 端口队列调度模式
        items.add(new SelectItem( "SP", "00"));
        items.add(new SelectItem( "WFQ", "01"));
        cycleDataNode.addVectField(addErumList(createProtoField(bundle.getString("q_sched_mode"),
                "q_sched_mode", 0, 4, 24), items));
        // 调度权
        cycleDataNode.addVectField(createProtoField(bundle.getString("q_sched_weight"),
                "q_sched_weight", 1, 4, 1));

        return cycleDataNode;
    }

    /**
     * 创建proto节点
     * @param nodeClass 节点类型
     * @return 节点生成器
     * @throws UnsupportedEncodingException 编码异常
     */
    private static Builder createProtoNode(int nodeClass) throws UnsupportedEncodingException {
        // Passes null names, so this overload suits only classes other than 2; for class 2 the
        // nulls would reach ByteString.copyFrom.
        return createProtoNode(nodeClass, null, null);
    }
    /**
     * 创建proto节点
     * @param nodeClass 节点类型
     * @param name 节点中文名称
     * @param ename 节点英文名称
     * @return 节点生成器
     * @throws UnsupportedEncodingException 编码异常
     */
    private static Builder createProtoNode(
            int nodeClass, String name, String ename) throws UnsupportedEncodingException {
        Proto_Node.Builder node = Proto_Node.newBuilder();
        node.setINodeClass(nodeClass);
        // Class 6 nodes get an Item_Num field (index 0, data type 2, inputType 0), the field that
        // the cycle nodes name through setStrCycleField. Class 2 nodes get a CycleNodeInfo with
        // the given names, and any other class gets only its class number.
        if (nodeClass == 6) {
            // 槽道寻址节点添加条目数字段
            node.addVectField(createProtoField(bundle.getString("item_Num"), "Item_Num", 0, 2, 0));
        } else if (nodeClass == 2){
            CycleNodeInfo.Builder cniBuilder = CycleNodeInfo.newBuilder();
            NamePair.Builder npBld = NamePair.newBuilder();
            npBld.setStrCName(ByteString.copyFrom(name, "GBK"));
            npBld.setStrEName(ByteString.copyFrom(ename, "GBK"));
            cniBuilder.setStNamePair(npBld);
            node.setStCycleNodeInfo(cniBuilder);
        }
        return node;
    }
    /**
     * 创建Proto域
     * @param name 中文名称
     * @param ename 英文名称
     * @param index 索引
     * @param dataType 数据类型
     * @param inputType 输入类型
     * @return field域生成器
     * @throws UnsupportedEncodingException 编码异常
     */
    private static Proto_Field.Builder createProtoField(String name, String ename, int index, int dataType,
            int inputType) throws UnsupportedEncodingException {
        // The English name serves both as the field index name and as the English part of the name
        // pair, so the same text, e.g. Item_Num, appears in both places.
        Proto_Field.Builder field = Proto_Field.newBuilder();
        field.setIDataType(dataType);
        field.setIIndex(index);
        field.setStrFieldIndexName(ByteString.copyFrom(ename, "GBK"));
        DisplayAttr.Builder daBld = DisplayAttr.newBuilder();
        // inputType 0 maps to display type 0 and any other value to 9: CRC (inputType 0) gets 0,
        // VLAN (inputType 1) gets 9.
        if (inputType == 0) {
            daBld.setIItemDisplayType(0);
        } else {
            daBld.setIItemDisplayType(9);
        }
        daBld.setIInputType(inputType);
        NamePair.Builder npBld = NamePair.newBuilder();
        npBld.setStrCName(ByteString.copyFrom(name, "GBK"));
        npBld.setStrEName(ByteString.copyFrom(ename, "GBK"));
        daBld.setStNamePair(npBld);
        field.setStDisplay(daBld);
        return field;
    }
    /**
     * 给field域增加枚举值
     * @param field field节点
     * @param items 枚举值列表
     * @return 处理后的field节点
     * @throws UnsupportedEncodingException 编码异常
     */
    private static Proto_Field.Builder addErumList(Proto_Field.Builder field, List<SelectItem> items) 
        throws UnsupportedEncodingException {
        // Starting a fresh DisplayAttr and merging the field's current one into it keeps the name
        // pair, input type and display type set by createProtoField while enum values are
        // appended.
        DisplayAttr.Builder daBld = DisplayAttr.newBuilder();
        daBld.mergeFrom(field.getStDisplay());
        // An empty list adds nothing; otherwise the values follow any already present, in list
        // order.
        for (SelectItem item : items) {
            EnumValue.Builder evBld = EnumValue.newBuilder();
            evBld.setStrCName(ByteString.copyFrom(item.getName(), "GBK"));
            evBld.setStrValue(ByteString.copyFrom(item.getValue().toString(), "GBK"));
            daBld.addVectEnum(evBld);
        }
        // setStDisplay with a builder stores the built message, replacing the field's old display.
        field.setStDisplay(daBld);
        return field;
    }
    /**
     * 生成pageinfo节点
     * @return pageinfo节点
     * @throws UnsupportedEncodingException 编码异常
     */
    private static ProtocolFormatNode.ProtoBaseInfor createPageInfo()
            throws UnsupportedEncodingException {
        ProtocolFormatNode.ProtoBaseInfor.Builder pageBld = ProtocolFormatNode.ProtoBaseInfor
                .newBuilder();
        // Unlike the node helpers, this returns a built message, which setStProtoBaseInfor takes
        // directly; the page carries protocol class 0.
        pageBld.setIProtoClass(0);
        PageNodeInfo.Builder pageInfoBld = PageNodeInfo.newBuilder();
        NamePair.Builder npBld = NamePair.newBuilder();
        npBld.setStrCName(ByteString.copyFrom(bundle.getString("elementsConfigDemo"),
                "GBK"));
        npBld.setStrEName(ByteString.copyFrom("NeCfgDemo", "GBK"));
        pageInfoBld.setStNamePair(npBld);
        pageBld.setStPageNodeInfo(pageInfoBld);
        return pageBld.build();
    }
    /**
     * 测试用main方法
     * @param args 无用
     */
    public static void main(String[] args) {
        // Runs a round trip. The format is turned into a page element, and mock page data becomes
        // a READ_RETURN Data_Node written to disk. A stored Data_Node is read back and parsed into
        // page data, and a stored Proto_Node is printed.
        try {
            // 生成协议格式实例
           ProtoFormat pf = mockProtoFormat();
           PageElement pe = BusinessAdapter.parsePageElement(pf);
           System.out.println(pe);
           // 生成数据节点
           PageDataBean pdb = DataMock.createMockData();
           Data_Node rootNode = BusinessAdapter.toPBDataNode(pf, pdb, PBProtocolType.READ_RETURN);
           OutputStream os;
           try {
               // Writes the serialized node to a fixed absolute file path; if it cannot be opened,
               // FileNotFoundException is printed and the run continues.
               os = new FileOutputStream("D:/1.mock");
               rootNode.writeTo(os);
               os.close();
           } catch (FileNotFoundException e) {
               e.printStackTrace();
           } catch (IOException e) {
               e.printStackTrace();
           }
           InputStream is;
           // Starting from the default instance gives the print and parse below a node even if
           // reading fails with an IOException.
           Data_Node root1Node = Data_Node.getDefaultInstance();
           try {
               is = PBMock.class.getResourceAsStream("1.mock");
               // The node is read from the resource 1.mock in this class's package on the
               // classpath, which is separate from the file path written above.
               root1Node = Data_Node.parseFrom(is);
           } catch (FileNotFoundException e) {
               e.printStackTrace();
           } catch (IOException e) {
               e.printStackTrace();
           }
           System.out.println(root1Node.toString());
           PageDataBean pdb2;
           // Interprets the node against pf, the format built at the start.
           pdb2 = BusinessAdapter.parsePageData(pf, root1Node);
           System.out.println(pdb2);
           try {
               is = PBMock.class.getResourceAsStream("VLAN-Config.pbbin");
               // VLAN-Config.pbbin is read as a bare Proto_Node rather than a ProtoFormat and is
               // only printed.
               Proto_Node pf2 = Proto_Node.parseFrom(is);
               System.out.print(pf2);
           } catch (FileNotFoundException e) {
               e.printStackTrace();
           } catch (IOException e) {
               e.printStackTrace();
           }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
    }
    /**
     * 获取mock的PageElement
     * @return PageElement
     * @throws UnsupportedEncodingException 编码异常
     */
    public static PageElement getMockPageElement() throws UnsupportedEncodingException {
        // Builds a fresh format on each call, so callers get a new tree each time.
        ProtoFormat pf = mockProtoFormat();
        return BusinessAdapter.parsePageElement(pf);
    }
    /**
     * 获取mock的数据节点
     * @return 数据节点
     */
    public static Data_Node getMockPageData() {
        // Returns the default instance when reading or parsing the resource 1.mock throws any
        // exception, so callers receive an unset node instead of an error.
        Data_Node root1Node = Data_Node.getDefaultInstance();
        InputStream is;
        try {
            is = PBMock.class.getResourceAsStream("1.mock");
            root1Node = Data_Node.parseFrom(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root1Node;
    }
}
