/*
 * Builds in-memory mock data for a network-element configuration screen. There are two kinds of
 * output: page descriptions and row data. createPageElement assembles a page from two tab
 * builders, table definitions taken from PBMock, and two control rules. The tab builders call
 * small per-row helpers, and each helper pairs a FieldElement (style, eName, select codes) with
 * TabPageItemElement widgets placed by pixel coordinates. createMockData and its two child
 * builders produce a three-level NodeDataBean tree whose values follow the field order of
 * createTableElement, while createPageData parses PBMock's protocol data through BusinessAdapter
 * instead. All localized labels come from the one resource bundle loaded at class initialization,
 * and printIndexs dumps a page's table and field indices to standard output.
 */
package com.welmerex.msgprocess.anm.mock;

import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.FieldStyle;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.RuleElement;
import com.welmerex.interfaces.bean.biz.RuleOperation;
import com.welmerex.interfaces.bean.biz.RuleOperationType;
import com.welmerex.interfaces.bean.biz.RuleType;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.biz.otnm.NecfgPageElement;
import com.welmerex.interfaces.bean.biz.otnm.PageFieldElement;
import com.welmerex.interfaces.bean.biz.otnm.TabElement;
import com.welmerex.interfaces.bean.biz.otnm.TabPageElement;
import com.welmerex.interfaces.bean.biz.otnm.TabPageItemElement;
import com.welmerex.interfaces.table.SelectCellModel;
import com.welmerex.interfaces.table.SelectItem;
import com.welmerex.interfaces.table.StringCellModel;
import com.welmerex.msgprocess.adapters.BusinessAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.openide.util.NbBundle;

import unmapi.servicecfg.ProtocolFormatNode;

/**
 * Only static builders live here. The resource bundle is the only state kept between calls, so
 * every call below that does not go through PBMock or BusinessAdapter builds its objects from
 * scratch.
 */
public class DataMock {

    /**
     * Loaded once when the class initializes, through the NetBeans bundle lookup for this class's
     * package. Every key passed to bundle.getString below has to exist there: a missing key makes
     * ResourceBundle throw MissingResourceException, and the builder that asked fails as a whole.
     */
    private static ResourceBundle bundle = NbBundle.getBundle(DataMock.class);

    /**
     * Assembles the full mock page: a tab list, the shown tab, the table definitions and the
     * rules. The setters have no data dependency on each other. The first tab is held in a local
     * only so the same object can go both into the list and into setShowTabElement.
     */
    public static NecfgPageElement createPageElement() {
        NecfgPageElement page = new NecfgPageElement();

        List<TabElement> tabElements = new ArrayList();
        // First tab, carrying the Physical and Ethernet pages. It is kept in a local because it is
        // needed twice below.
        TabElement tab = createTabElement();
        tabElements.add(tab);

        TabElement tab_child = createTab_Child_Element();
        tabElements.add(tab_child);

        page.setTabElements(tabElements);
        // Passes the very instance that sits first in the list, so the shown tab and that list
        // entry are one object rather than two equal ones.
        page.setShowTabElement(tab);
        try {
            // Table definitions come from PBMock, not from createTableElement. The try is there
            // because this call can throw UnsupportedEncodingException.
            List<TableElement> elements = PBMock.getMockPageElement().getTableElements();
            for (TableElement tableElement : elements) {
                List<FieldElement> fieldElements = tableElement.getFieldElements();
                for (FieldElement fieldElement : fieldElements) {
                    // Every field of every table is switched to editable before the list is
                    // attached, so the page accepts edits whatever editable flags PBMock gave its
                    // fields.
                    fieldElement.setEditable(true);
                }
            }
            page.setTableElements(elements);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Rules are attached last and refer to fields by eName only, so they rely on fields named
        // shut, port_mode, mac and mtu existing in the tables.
        page.setRules(createRules());
        return page;
    }

    /**
     * Builds two CONTROL rules, each watching one field value and carrying one operation on
     * another field. The watched values match select codes defined in createTableElement: "00" is
     * the close item of the shut select, and "01" is the L3 item of the port_mode select.
     */
    private static List<RuleElement> createRules() {
        List<RuleElement> ruleElements = new ArrayList<>();
        RuleElement rule1 = new RuleElement();
        rule1.setType(RuleType.CONTROL);
        rule1.setWhenPara("shut"); //关闭开关
        rule1.setValue("00"); //关闭开关的情况下

        RuleOperation operation11 = new RuleOperation();
        operation11.setType(RuleOperationType.SET_READONLY);
        operation11.setPara("mac"); //设置mac不能编辑
        operation11.setValue("true");
        rule1.addOperation(operation11);

        ruleElements.add(rule1);

        RuleElement rule2 = new RuleElement();
        rule2.setType(RuleType.CONTROL);
        rule2.setWhenPara("port_mode");//当端口模式改变的时候
        rule2.setValue("01"); //改变成L3模式时

        RuleOperation operation21 = new RuleOperation();
        operation21.setType(RuleOperationType.SET_VALUE);
        operation21.setPara("mtu"); //改变mtu的值为1444
        // The value is a string even for a numeric setting. "1444" also satisfies the
        // letters-and-digits pattern placed on the mtu field in createTableElement.
        operation21.setValue("1444");
        rule2.addOperation(operation21);

        ruleElements.add(rule2);

        return ruleElements;
    }

    /**
     * Builds the first tab with the Physical page first and the Ethernet page second. The list
     * order is the order in which the pages are handed to the tab.
     */
    private static TabElement createTabElement() {
        TabElement tab = new TabElement();
        tab.setCnName("eth");
        List<TabPageElement> pages = new ArrayList<>();
        TabPageElement tabPageElement1 = createTabPageElementPhysical("Physical Property");
        pages.add(tabPageElement1);
        TabPageElement tabPageElement2 = createTabPageElementEthernet("Ethernet Property");
        pages.add(tabPageElement2);
        tab.setPages(pages);
        return tab;
    }

    /**
     * Builds the second tab, which holds a single General Info page with the VLAN row.
     */
    private static TabElement createTab_Child_Element() {
        TabElement tab = new TabElement();
        tab.setCnName("eth_child");
        List<TabPageElement> pages = new ArrayList<>();
        TabPageElement tabPageElement4 = createTabPageElement_Child("General Info");
        pages.add(tabPageElement4);
        tab.setPages(pages);
        return tab;
    }

    /**
     * Builds the table's field definitions and hands the whole list to the table in one
     * addFieldElements call at the end. The list order matters elsewhere in this class. Counting
     * from 1, port_rate_type is 6th, mac 10th, operating_mode 11th and prim_ip_mask 18th. These
     * are the relative indices the page-field builders pass, and the rows of createMockData carry
     * their values in the same order.
     */
    public static TableElement createTableElement() {
        TableElement tab = new TableElement();
        List<FieldElement> fieldElements = new ArrayList<>();

        FieldElement fieldElement1 = new FieldElement();
        fieldElement1.setStyle(FieldStyle.SELECT);
        // setName takes the localized display text, while setEName keeps the fixed key. The eNames
        // are the strings that createRules and the layout widgets reuse, e.g. shut and mac.
        fieldElement1.setName(bundle.getString("operationtype"));
        fieldElement1.setEName("operationtype");
        SelectCellModel c = new SelectCellModel();
        // Each SelectItem pairs a display label with the code used as the field value. Codes are
        // two-character strings and do not follow list order: configed is "00" and none is "FF",
        // yet they come fourth and fifth.
        SelectItem item1 = new SelectItem(bundle.getString("add"), "01");
        SelectItem item2 = new SelectItem(bundle.getString("delete"), "02");
        SelectItem item3 = new SelectItem(bundle.getString("modify"), "03");
        SelectItem item4 = new SelectItem(bundle.getString("configed"), "00");
        SelectItem item5 = new SelectItem(bundle.getString("none"), "FF");
        List items = new ArrayList();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
        c.setItems(items);
        fieldElement1.setCellModel(c);
        fieldElements.add(fieldElement1);

        FieldElement fieldElement2 = new FieldElement();
        fieldElement2.setStyle(FieldStyle.SELECT);
        fieldElement2.setName(bundle.getString("itemstatus"));
        fieldElement2.setEName("itemstatus");
        SelectCellModel itemstatus = new SelectCellModel();
        // Status codes run "01" to "04" and then jump to "FC" for the last item. The mock rows of
        // createMockData hold "01" here, the second field.
        SelectItem itemstatus1 = new SelectItem(bundle.getString("sucessCommand"), "01");
        SelectItem itemstatus2 = new SelectItem(bundle.getString("failedCommand"), "02");
        SelectItem itemstatus3 = new SelectItem(bundle.getString("communiteError"), "03");
        SelectItem itemstatus4 = new SelectItem(bundle.getString("configWithoutReturn"), "04");
        SelectItem itemstatus5 = new SelectItem(bundle.getString("depolyed"), "FC");
        List items_itemstatus = new ArrayList();
        items_itemstatus.add(itemstatus1);
        items_itemstatus.add(itemstatus2);
        items_itemstatus.add(itemstatus3);
        items_itemstatus.add(itemstatus4);
        items_itemstatus.add(itemstatus5);
        itemstatus.setItems(items_itemstatus);
        fieldElement2.setCellModel(itemstatus);
        fieldElements.add(fieldElement2);

        FieldElement fieldElement3 = new FieldElement();
        fieldElement3.setStyle(FieldStyle.STRING);
        fieldElement3.setName(bundle.getString("errorCode"));
        fieldElement3.setEName("error_code");
        fieldElements.add(fieldElement3);

        FieldElement fieldElement4 = new FieldElement();
        fieldElement4.setStyle(FieldStyle.STRING);
        fieldElement4.setName("VLAN");
        fieldElement4.setEName("VLAN");
        fieldElements.add(fieldElement4);

        FieldElement fieldElement5 = new FieldElement();
        fieldElement5.setStyle(FieldStyle.STRING);
        fieldElement5.setName("VLAN2");
        fieldElement5.setEName("VLAN2");
        fieldElements.add(fieldElement5);

        FieldElement fieldElement6 = new FieldElement();
        fieldElement6.setStyle(FieldStyle.SELECT);
        fieldElement6.setName(bundle.getString("port_rate_type"));
        fieldElement6.setEName("port_rate_type");
        SelectCellModel port_rate_type_CellModel = new SelectCellModel();
        // Rate-type labels are literals, not bundle lookups, so they read the same in every
        // locale. Codes run "01" to "05", and the mock rows hold "01", i.e. XGE.
        SelectItem itme_port_rate_type1 = new SelectItem("XGE", "01");
        SelectItem itme_port_rate_type2 = new SelectItem("GE", "02");
        SelectItem itme_port_rate_type3 = new SelectItem("FE", "03");
        SelectItem itme_port_rate_type4 = new SelectItem("CES", "04");
        SelectItem itme_port_rate_type5 = new SelectItem("FE0", "05");
        List items_port_rate_type = new ArrayList();
        items_port_rate_type.add(itme_port_rate_type1);
        items_port_rate_type.add(itme_port_rate_type2);
        items_port_rate_type.add(itme_port_rate_type3);
        items_port_rate_type.add(itme_port_rate_type4);
        items_port_rate_type.add(itme_port_rate_type5);
        port_rate_type_CellModel.setItems(items_port_rate_type);
        fieldElement6.setCellModel(port_rate_type_CellModel);
        fieldElements.add(fieldElement6);

        FieldElement fieldElement7 = new FieldElement();
        fieldElement7.setStyle(FieldStyle.SELECT);
        fieldElement7.setName(bundle.getString("slot_no"));
        fieldElement7.setEName("slot_no");
        SelectCellModel slot_no_CellModel = new SelectCellModel();
        // Slot labels are literals too. The mock rows hold "04" in this seventh position, which
        // maps to Slot4.
        SelectItem itme_slot_no1 = new SelectItem("Slot1", "01");
        SelectItem itme_slot_no2 = new SelectItem("Slot2", "02");
        SelectItem itme_slot_no3 = new SelectItem("Slot3", "03");
        SelectItem itme_slot_no4 = new SelectItem("Slot4", "04");
        SelectItem itme_slot_no5 = new SelectItem("Slot5", "05");
        List items_slot_no = new ArrayList();
        items_slot_no.add(itme_slot_no1);
        items_slot_no.add(itme_slot_no2);
        items_slot_no.add(itme_slot_no3);
        items_slot_no.add(itme_slot_no4);
        items_slot_no.add(itme_slot_no5);
        slot_no_CellModel.setItems(items_slot_no);
        fieldElement7.setCellModel(slot_no_CellModel);
        fieldElements.add(fieldElement7);

        FieldElement fieldElement8 = new FieldElement();
        fieldElement8.setStyle(FieldStyle.STRING);
        fieldElement8.setName(bundle.getString("port_num"));
        fieldElement8.setEName("port_num");
        fieldElements.add(fieldElement8);

        FieldElement fieldElement9 = new FieldElement();
        fieldElement9.setStyle(FieldStyle.SELECT);
        fieldElement9.setName(bundle.getString("shut"));
        fieldElement9.setEName("shut");
        SelectCellModel shut_CellModel = new SelectCellModel();
        // Close is "00" and open is "01". The mock rows carry "01" in this ninth position, so none
        // of them holds the "00" value that rule1 watches.
        SelectItem shut_CellModel1 = new SelectItem(bundle.getString("close"), "00");
        SelectItem shut_CellModel2 = new SelectItem(bundle.getString("open"), "01");
        List items_shut = new ArrayList();
        items_shut.add(shut_CellModel1);
        items_shut.add(shut_CellModel2);
        shut_CellModel.setItems(items_shut);
        fieldElement9.setCellModel(shut_CellModel);
        fieldElements.add(fieldElement9);

        FieldElement fieldElement10 = new FieldElement();
        // MAC style; the mock rows fill this tenth position with strings from 00-00-00-00-00-00 to
        // 00-00-00-00-00-09.
        fieldElement10.setStyle(FieldStyle.MAC);
        fieldElement10.setName(bundle.getString("mac"));
        fieldElement10.setEName("mac");
        fieldElements.add(fieldElement10);

        FieldElement fieldElement11 = new FieldElement();
        fieldElement11.setStyle(FieldStyle.SELECT);
        fieldElement11.setName(bundle.getString("operating_mode"));
        fieldElement11.setEName("operating_mode");

        SelectCellModel operating_mode_CellModel = new SelectCellModel();
        // Operating-mode codes "01" to "03". createOptionFieldElement2 rebuilds the same three
        // items for the Physical page, so a change to the codes has to be made in both places.
        SelectItem itme_operating_mode1 = new SelectItem(bundle.getString("autoNegotiation"), "01");
        SelectItem itme_operating_mode2 = new SelectItem(bundle.getString("double"), "02");
        SelectItem itme_operating_mode3 = new SelectItem(bundle.getString("halfDuplex"), "03");
        List items_itme_operating_mode = new ArrayList();
        items_itme_operating_mode.add(itme_operating_mode1);
        items_itme_operating_mode.add(itme_operating_mode2);
        items_itme_operating_mode.add(itme_operating_mode3);
        operating_mode_CellModel.setItems(items_itme_operating_mode);
        fieldElement11.setCellModel(operating_mode_CellModel);
        fieldElements.add(fieldElement11);

        FieldElement fieldElement12 = new FieldElement();
        fieldElement12.setStyle(FieldStyle.BOOLEAN);
        fieldElement12.setName(bundle.getString("mcc_shut"));
        fieldElement12.setEName("mcc_shut");
        fieldElements.add(fieldElement12);

        FieldElement fieldElement13 = new FieldElement();
        fieldElement13.setStyle(FieldStyle.SELECT);
        fieldElement13.setName(bundle.getString("Photovoltaic_mode"));
        fieldElement13.setEName("Photovoltaic_mode");
        SelectCellModel Photovoltaic_mode_CellModel = new SelectCellModel();
        SelectItem itme_Photovoltaic_mode_CellModel1 = new SelectItem(bundle.getString("elecPort"), "01");
        // The electrical port is "01" and the optical port "00", so the codes run opposite to the
        // item order. The mock rows hold "01" here.
        SelectItem itme_Photovoltaic_mode_CellModel2 = new SelectItem(bundle.getString("opticalPort"), "00");
        List items_Photovoltaic_mode = new ArrayList();
        items_Photovoltaic_mode.add(itme_Photovoltaic_mode_CellModel1);
        items_Photovoltaic_mode.add(itme_Photovoltaic_mode_CellModel2);
        Photovoltaic_mode_CellModel.setItems(items_Photovoltaic_mode);
        fieldElement13.setCellModel(Photovoltaic_mode_CellModel);
        fieldElements.add(fieldElement13);

        FieldElement fieldElement14 = new FieldElement();
        fieldElement14.setStyle(FieldStyle.SELECT);
        fieldElement14.setName(bundle.getString("port_mode"));
        fieldElement14.setEName("port_mode");
        SelectCellModel port_mode_CellModel = new SelectCellModel();
        // L3 is "01", the value rule2 watches before it sets mtu. The mock rows hold "02" in this
        // fourteenth position, which maps to TP.
        SelectItem port_mode_CellModel1 = new SelectItem("L2", "00");
        SelectItem port_mode_CellModel2 = new SelectItem("L3", "01");
        SelectItem port_mode_CellModel3 = new SelectItem("TP", "02");
        List port_mode__mode = new ArrayList();
        port_mode__mode.add(port_mode_CellModel1);
        port_mode__mode.add(port_mode_CellModel2);
        port_mode__mode.add(port_mode_CellModel3);
        port_mode_CellModel.setItems(port_mode__mode);
        fieldElement14.setCellModel(port_mode_CellModel);
        fieldElements.add(fieldElement14);

        FieldElement fieldElement15 = new FieldElement();
        fieldElement15.setStyle(FieldStyle.STRING);
        // The pattern is anchored at both ends and needs one or more ASCII letters or digits. For
        // example, "1500" and "1444" match, while "15.0" or a value with a space does not.
        StringCellModel cellModel = new StringCellModel("^[0-9A-Za-z]+$");
        // Because the pattern needs at least one character, an empty value would fail it; allowing
        // empty input lets the field be left blank.
        cellModel.setAllowEmpty(true);
        fieldElement15.setCellModel(cellModel);
        fieldElement15.setName(bundle.getString("mtu"));
        fieldElement15.setEName("mtu");
        fieldElements.add(fieldElement15);

        // Sixteenth field, BOOLEAN style, with the same display key and eName as the port_mode
        // select above. The mock rows hold "00" in this position.
        FieldElement fieldElement16 = new FieldElement();
        fieldElement16.setStyle(FieldStyle.BOOLEAN);
        fieldElement16.setName(bundle.getString("port_mode"));
        fieldElement16.setEName("port_mode");
        fieldElements.add(fieldElement16);

        FieldElement fieldElement17 = new FieldElement();
        // The seventeenth and eighteenth fields are IPv4 style, and the mock rows put dotted-quad
        // strings in both positions.
        fieldElement17.setStyle(FieldStyle.IPV4);
        fieldElement17.setName(bundle.getString("prim_ip_addr"));
        fieldElement17.setEName("prim_ip_addr");
        fieldElements.add(fieldElement17);

        FieldElement fieldElement18 = new FieldElement();
        fieldElement18.setStyle(FieldStyle.IPV4);
        fieldElement18.setName(bundle.getString("prim_ip_mask"));
        fieldElement18.setEName("prim_ip_mask");
        fieldElements.add(fieldElement18);

        FieldElement fieldElement19 = new FieldElement();
        fieldElement19.setStyle(FieldStyle.BOOLEAN);
        fieldElement19.setName(bundle.getString("rsvp_en"));
        fieldElement19.setEName("rsvp_en");
        fieldElements.add(fieldElement19);

        FieldElement fieldElement20 = new FieldElement();
        fieldElement20.setStyle(FieldStyle.BOOLEAN);
        fieldElement20.setName(bundle.getString("ldp_en"));
        fieldElement20.setEName("ldp_en");
        fieldElements.add(fieldElement20);

        FieldElement fieldElement21 = new FieldElement();
        fieldElement21.setStyle(FieldStyle.SELECT);
        fieldElement21.setName(bundle.getString("mpls_en"));
        fieldElement21.setEName("mpls_en");

        SelectCellModel mpls_en_CellModel = new SelectCellModel();
        // Yes maps to "01" and no to "00". The mock rows hold "00", the twenty-first value.
        SelectItem mpls_en_CellModel1 = new SelectItem(bundle.getString("yes"), "01");
        SelectItem mpls_en_CellModel2 = new SelectItem(bundle.getString("no"), "00");
        List mpls_en__mode = new ArrayList();
        mpls_en__mode.add(mpls_en_CellModel1);
        mpls_en__mode.add(mpls_en_CellModel2);
        mpls_en_CellModel.setItems(mpls_en__mode);
        fieldElement21.setCellModel(mpls_en_CellModel);
        fieldElements.add(fieldElement21);

        FieldElement fieldElement22 = new FieldElement();
        // DIALOG style field whose children are the two queue-scheduling fields built by
        // createChildFieldElement.
        fieldElement22.setStyle(FieldStyle.DIALOG);
        fieldElement22.setName(bundle.getString("ethport_Item_q_sched"));
        fieldElement22.setEName("ethport_Item_q_sched");
        fieldElement22.setChidren(createChildFieldElement());

        tab.addFieldElements(fieldElements);
        return tab;
    }

    /**
     * Returns the nested field definitions in a fixed order: q_sched_mode as a select with SP "00"
     * and WFQ "01", then q_sched_weight as free text. Rows from createChildNodeDataBean start with
     * "00" and "1" in the same order, i.e. SP with weight 1.
     */
    public static List<FieldElement> createChildFieldElement() {
        List<FieldElement> fieldElements = new ArrayList<>();

        FieldElement fieldElement1 = new FieldElement();
        fieldElement1.setStyle(FieldStyle.SELECT);
        fieldElement1.setName(bundle.getString("q_sched_mode"));
        fieldElement1.setEName("q_sched_mode");
        SelectCellModel c = new SelectCellModel();
        SelectItem item1 = new SelectItem("SP", "00");
        SelectItem item2 = new SelectItem("WFQ", "01");
        List items = new ArrayList();
        items.add(item1);
        items.add(item2);
        c.setItems(items);
        fieldElement1.setCellModel(c);
        fieldElements.add(fieldElement1);

        FieldElement fieldElement2 = new FieldElement();
        fieldElement2.setStyle(FieldStyle.STRING);
        fieldElement2.setName(bundle.getString("q_sched_weight"));
        fieldElement2.setEName("q_sched_weight");
        fieldElements.add(fieldElement2);

        return fieldElements;
    }

    /**
     * Adds five page fields. Their list order (operating mode, photovoltaic mode, rate type, MAC,
     * mcc_shut) differs from their screen order, which comes only from each widget's y: MAC at 37,
     * then 80, 120, 160 and 200.
     */
    private static TabPageElement createTabPageElementPhysical(String name) {
        TabPageElement tabPage = new TabPageElement();
        tabPage.setCnName(bundle.getString("physical"));
        tabPage.setEnName(name);
        List<PageFieldElement> fields = new ArrayList<>();

        // Each argument is the relative index, equal to the 1-based position of the matching field
        // in createTableElement: 11 is operating_mode, 13 Photovoltaic_mode, 6 port_rate_type, 10
        // mac and 12 mcc_shut.
        PageFieldElement field = createOptionFieldElement2(11);
        fields.add(field);
        field = createOptionFieldElement3(13);
        fields.add(field);
        field = createOptionFieldElement4(6);
        fields.add(field);
        field = createFieldElement(10);
        fields.add(field);
        field = createBooleanFieldElement2(12);
        fields.add(field);
        tabPage.setFields(fields);
        return tabPage;
    }

    /**
     * Screen order by y: the port mode row at 37, the manu_specify checkbox at 70, the group box
     * spanning 80 to 160, the address row at 100 and the mask row at 130 inside that box, and the
     * rsvp checkbox at 175.
     */
    private static TabPageElement createTabPageElementEthernet(String name) {
        TabPageElement tabPage = new TabPageElement();
        tabPage.setCnName(bundle.getString("etheric"));
        tabPage.setEnName(name);
        List<PageFieldElement> fields = new ArrayList<>();
        // Index 14 is port_mode; the later indices 17, 18 and 19 are prim_ip_addr, prim_ip_mask
        // and rsvp_en in createTableElement's 1-based order.
        PageFieldElement field = createOptionFieldElement22(14);
        fields.add(field);

        // This group box and the checkbox after it both take index 0, below the 1-based positions
        // that the numbered fields use.
        field = createGroupField(0);
        fields.add(field);
        field = createBooleanFieldElement22(0);
        fields.add(field);
        field = createIpFieldElement(17);
        fields.add(field);
        field = createMACFieldElement(18);
        fields.add(field);
        field = createBooleanFieldElement23(19);
        fields.add(field);

        tabPage.setFields(fields);
        return tabPage;
    }

    /**
     * Builds a single page whose one field takes index 4, the 1-based position of VLAN in
     * createTableElement.
     */
    private static TabPageElement createTabPageElement_Child(String name) {
        TabPageElement tabPage = new TabPageElement();
        tabPage.setCnName(bundle.getString("generalInformation"));
        tabPage.setEnName(name);
        List<PageFieldElement> fields = new ArrayList<>();
        PageFieldElement field = createLableFieldElement_Child(4);
        fields.add(field);

        tabPage.setFields(fields);
        return tabPage;
    }

    /**
     * Label and Edit share y 52 and height 21, so they sit on one row. The Edit spans x 140 to
     * 530, and its names repeat the VLAN eName.
     */
    private static PageFieldElement createLableFieldElement_Child(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.STRING);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("Label");
        labelItem.setCnName("VLAN:");
        labelItem.setEnName("VLAN:");
        labelItem.setX(19);
        labelItem.setY(52);
        labelItem.setWidth(127);
        labelItem.setHeight(21);
        items.add(labelItem);

        TabPageItemElement editItem = new TabPageItemElement();
        editItem.setType("Edit");
        editItem.setCnName("VLAN");
        editItem.setEnName("VLAN");
        editItem.setX(140);
        editItem.setY(52);
        editItem.setWidth(390);
        editItem.setHeight(21);
        items.add(editItem);

        field.setItems(items);
        return field;
    }

    /**
     * Places its row from the index: y is 30 * (index + 1), so index 0 lands at 30 and index 2 at
     * 90. That gives one 21-pixel widget row every 30 pixels, with the label at x 100 and the
     * IPAddress editor at x 150.
     */
    private static PageFieldElement createIPv4Element(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.IPV4);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("Label");
        labelItem.setCnName("name-" + index);
        labelItem.setEnName("name-" + index);
        labelItem.setX(100);
        labelItem.setY((30 * (index + 1)));
        labelItem.setWidth(50);
        labelItem.setHeight(21);
        items.add(labelItem);

        TabPageItemElement editItem = new TabPageItemElement();
        editItem.setType("IPAddress");
        editItem.setCnName("bame" + index);
        editItem.setEnName("name" + index);
        editItem.setX(150);
        editItem.setY((30 * (index + 1)));
        editItem.setWidth(200);
        editItem.setHeight(21);
        items.add(editItem);
        field.setItems(items);
        return field;
    }

    /**
     * A CheckBox carries its own caption, so this row has one widget and no separate label. Its
     * position is fixed at y 200 whatever index is passed.
     */
    private static PageFieldElement createBooleanFieldElement(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.BOOLEAN);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("CheckBox");
        labelItem.setCnName(bundle.getString("mccShutdown"));
        labelItem.setEnName(bundle.getString("mccShutdown"));
        labelItem.setX(18);
        labelItem.setY(200);
        labelItem.setWidth(148);
        labelItem.setHeight(21);
        items.add(labelItem);
        field.setItems(items);
        return field;
    }

    /**
     * Same layout as the builder above, but the caption comes from the mcc_shut key, the same key
     * createTableElement uses as that field's display name.
     */
    private static PageFieldElement createBooleanFieldElement2(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.BOOLEAN);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem2 = new TabPageItemElement();
        labelItem2.setType("CheckBox");
        labelItem2.setCnName(bundle.getString("mcc_shut"));
        labelItem2.setEnName(bundle.getString("mcc_shut"));
        labelItem2.setX(18);
        labelItem2.setY(200);
        labelItem2.setWidth(148);
        labelItem2.setHeight(21);
        items.add(labelItem2);
        field.setItems(items);
        return field;
    }

    /**
     * The checkbox occupies y 70 to 91, so it overlaps the top of the group box from
     * createGroupField, which starts at y 80.
     */
    private static PageFieldElement createBooleanFieldElement22(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.BOOLEAN);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem2 = new TabPageItemElement();
        labelItem2.setType("CheckBox");
        labelItem2.setCnName(bundle.getString("manu_specify"));
        labelItem2.setEnName(bundle.getString("manu_specify"));
        labelItem2.setX(24);
        labelItem2.setY(70);
        labelItem2.setWidth(96);
        labelItem2.setHeight(21);
        items.add(labelItem2);
        field.setItems(items);
        return field;
    }

    /**
     * rsvp checkbox at y 175, below the group box's bottom edge at 160.
     */
    private static PageFieldElement createBooleanFieldElement23(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.BOOLEAN);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem2 = new TabPageItemElement();
        labelItem2.setType("CheckBox");
        labelItem2.setCnName(bundle.getString("rsvp"));
        labelItem2.setEnName(bundle.getString("rsvp"));
        labelItem2.setX(24);
        labelItem2.setY(175);
        labelItem2.setWidth(127);
        labelItem2.setHeight(21);
        items.add(labelItem2);
        field.setItems(items);
        return field;
    }

    /**
     * Rows step by 50 pixels here: y is 50 * (index + 1), so index 0 sits at 50 and index 3 at
     * 200. The SELECT element gets no items, unlike the select builders further down.
     */
    private static PageFieldElement createOptionFieldElement(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.SELECT);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("Label");
        labelItem.setCnName("name-" + index);
        labelItem.setEnName("name-" + index);
        labelItem.setX(100);
        labelItem.setY((50 * (index + 1)));
        labelItem.setWidth(50);
        labelItem.setHeight(21);
        items.add(labelItem);

        TabPageItemElement editItem = new TabPageItemElement();
        editItem.setType("ComboBox");
        editItem.setCnName("bame" + index);
        editItem.setEnName("name" + index);
        editItem.setX(150);
        editItem.setY((50 * (index + 1)));
        editItem.setWidth(200);
        editItem.setHeight(21);
        items.add(editItem);
        field.setItems(items);
        return field;
    }

    /**
     * Builds the MAC row. The label sits at y 37 and the Edit at y 38, and the Edit's name repeats
     * the mac eName used in createTableElement and in rule1.
     */
    private static PageFieldElement createFieldElement(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.MAC);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("Label");
        labelItem.setCnName(bundle.getString("mac_addr"));
        labelItem.setEnName(bundle.getString("mac_addr"));
        labelItem.setX(18);
        labelItem.setY(37);
        labelItem.setWidth(91);
        labelItem.setHeight(21);
        items.add(labelItem);

        TabPageItemElement editItem = new TabPageItemElement();
        editItem.setType("Edit");
        editItem.setCnName("mac");
        editItem.setEnName("mac");
        editItem.setX(130);
        editItem.setY(38);
        editItem.setWidth(406);
        editItem.setHeight(21);
        items.add(editItem);
        field.setItems(items);
        return field;
    }

    /**
     * Address row at y 100; the Edit's name is prim_ip_addr, the same string as that field's eName
     * in createTableElement.
     */
    private static PageFieldElement createIpFieldElement(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.IPV4);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("Label");
        labelItem.setCnName("Prim IP:");
        labelItem.setEnName("Prim IP:");
        labelItem.setX(55);
        labelItem.setY(100);
        labelItem.setWidth(122);
        labelItem.setHeight(21);
        items.add(labelItem);

        TabPageItemElement editItem = new TabPageItemElement();
        editItem.setType("Edit");
        editItem.setCnName("prim_ip_addr");
        editItem.setEnName("prim_ip_addr");
        editItem.setX(145);
        editItem.setY(100);
        editItem.setWidth(300);
        editItem.setHeight(21);
        items.add(editItem);
        field.setItems(items);
        return field;
    }

    /**
     * Builds the primary mask row: an IPV4-style field with an IPV4 widget at y 130, 30 pixels
     * under the address row. The editor runs from x 165 to 445, the same right edge as the address
     * editor.
     */
    private static PageFieldElement createMACFieldElement(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);
        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.IPV4);
        field.setRelativeFieldElement(fieldElement);

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("Label");
        labelItem.setCnName("Prim MASK(1-32):");
        labelItem.setEnName("Prim MASK(1-32):");
        labelItem.setX(55);
        labelItem.setY(130);
        labelItem.setWidth(120);
        labelItem.setHeight(21);
        items.add(labelItem);

        TabPageItemElement editItem = new TabPageItemElement();
        editItem.setType("IPV4");
        editItem.setCnName("");
        editItem.setEnName("");
        editItem.setX(165);
        editItem.setY(130);
        editItem.setWidth(280);
        editItem.setHeight(21);
        items.add(editItem);

        field.setItems(items);
        return field;
    }

    /**
     * Builds the operating-mode row with its own copy of the select definition from
     * createTableElement (same eName, codes "01" to "03"). A Label at x 18, width 90, and a
     * ComboBox spanning x 130 to 537 both sit on y 80.
     */
    private static PageFieldElement createOptionFieldElement2(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);

        FieldElement fieldElement11 = new FieldElement();
        fieldElement11.setStyle(FieldStyle.SELECT);
        fieldElement11.setName(bundle.getString("operating_mode"));
        fieldElement11.setEName("operating_mode");

        SelectCellModel operating_mode_CellModel = new SelectCellModel();
        SelectItem itme_operating_mode1 = new SelectItem(bundle.getString("autoNegotiation"), "01");
        SelectItem itme_operating_mode2 = new SelectItem(bundle.getString("double"), "02");
        SelectItem itme_operating_mode3 = new SelectItem(bundle.getString("halfDuplex"), "03");
        List items_itme_operating_mode = new ArrayList();
        items_itme_operating_mode.add(itme_operating_mode1);
        items_itme_operating_mode.add(itme_operating_mode2);
        items_itme_operating_mode.add(itme_operating_mode3);
        operating_mode_CellModel.setItems(items_itme_operating_mode);
        fieldElement11.setCellModel(operating_mode_CellModel);
        field.setRelativeFieldElement(fieldElement11);

        TabPageItemElement tablePageItem = new TabPageItemElement();
        tablePageItem.setType("Label");
        tablePageItem.setCnName(bundle.getString("operatMode"));
        tablePageItem.setHeight(21);
        tablePageItem.setWidth(90);
        tablePageItem.setX(18);
        tablePageItem.setY(80);

        TabPageItemElement operating_mode = new TabPageItemElement();
        operating_mode.setType("ComboBox");
        operating_mode.setCnName(bundle.getString("operatMode"));
        operating_mode.setHeight(21);
        operating_mode.setWidth(407);
        operating_mode.setX(130);
        operating_mode.setY(80);

        List<TabPageItemElement> items = new ArrayList<TabPageItemElement>();
        items.add(tablePageItem);
        items.add(operating_mode);
        field.setItems(items);
        return field;
    }

    /**
     * Calls setRelativeFieldElement twice: first with a bare SELECT element, then with the full
     * port_mode definition carrying the L2, L3 and TP codes. The label text uses the portMode key,
     * while the ComboBox caption uses operatMode.
     */
    private static PageFieldElement createOptionFieldElement22(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);

        FieldElement fieldElement = new FieldElement();
        fieldElement.setStyle(FieldStyle.SELECT);
        field.setRelativeFieldElement(fieldElement);

        TabPageItemElement tablePageItem = new TabPageItemElement();
        tablePageItem.setType("Label");
        tablePageItem.setCnName(bundle.getString("portMode"));
        tablePageItem.setHeight(21);
        tablePageItem.setWidth(108);
        tablePageItem.setX(18);
        tablePageItem.setY(37);

        TabPageItemElement operating_mode = new TabPageItemElement();
        operating_mode.setType("ComboBox");
        operating_mode.setCnName(bundle.getString("operatMode"));
        operating_mode.setHeight(21);
        operating_mode.setWidth(381);
        operating_mode.setX(130);
        operating_mode.setY(37);

        FieldElement fieldElement14 = new FieldElement();
        fieldElement14.setStyle(FieldStyle.SELECT);
        fieldElement14.setName(bundle.getString("port_mode"));
        fieldElement14.setEName("port_mode");
        SelectCellModel port_mode_CellModel = new SelectCellModel();
        SelectItem port_mode_CellModel1 = new SelectItem("L2", "00");
        SelectItem port_mode_CellModel2 = new SelectItem("L3", "01");
        SelectItem port_mode_CellModel3 = new SelectItem("TP", "02");
        List port_mode__mode = new ArrayList();
        port_mode__mode.add(port_mode_CellModel1);
        port_mode__mode.add(port_mode_CellModel2);
        port_mode__mode.add(port_mode_CellModel3);
        port_mode_CellModel.setItems(port_mode__mode);
        fieldElement14.setCellModel(port_mode_CellModel);
        field.setRelativeFieldElement(fieldElement14);

        List<TabPageItemElement> items = new ArrayList();
        items.add(tablePageItem);
        items.add(operating_mode);
        field.setItems(items);
        return field;
    }

    /**
     * Photovoltaic row at y 120. It rebuilds the select from createTableElement with electrical
     * "01" and optical "00", and the ComboBox caption uses the opticalPort key.
     */
    private static PageFieldElement createOptionFieldElement3(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);

        TabPageItemElement tablePageItem = new TabPageItemElement();
        tablePageItem.setType("Label");
        tablePageItem.setCnName(bundle.getString("Photovoltaic_mode"));
        tablePageItem.setHeight(21);
        tablePageItem.setWidth(90);
        tablePageItem.setX(18);
        tablePageItem.setY(120);

        TabPageItemElement operating_mode = new TabPageItemElement();
        operating_mode.setType("ComboBox");
        operating_mode.setCnName(bundle.getString("opticalPort"));
        operating_mode.setHeight(21);
        operating_mode.setWidth(407);
        operating_mode.setX(130);
        operating_mode.setY(120);

        FieldElement fieldElement13 = new FieldElement();
        fieldElement13.setStyle(FieldStyle.SELECT);
        fieldElement13.setName(bundle.getString("Photovoltaic_mode"));
        fieldElement13.setEName("Photovoltaic_mode");
        SelectCellModel Photovoltaic_mode_CellModel = new SelectCellModel();
        SelectItem itme_Photovoltaic_mode_CellModel1 = new SelectItem(bundle.getString("elecPort"), "01");
        SelectItem itme_Photovoltaic_mode_CellModel2 = new SelectItem(bundle.getString("opticalPort"), "00");
        List items_Photovoltaic_mode = new ArrayList();
        items_Photovoltaic_mode.add(itme_Photovoltaic_mode_CellModel1);
        items_Photovoltaic_mode.add(itme_Photovoltaic_mode_CellModel2);
        Photovoltaic_mode_CellModel.setItems(items_Photovoltaic_mode);
        fieldElement13.setCellModel(Photovoltaic_mode_CellModel);
        field.setRelativeFieldElement(fieldElement13);

        List<TabPageItemElement> items = new ArrayList<TabPageItemElement>();
        items.add(tablePageItem);
        items.add(operating_mode);
        field.setItems(items);
        return field;
    }

    /**
     * Rate-type row at y 160. It rebuilds the five-item select with codes "01" to "05", and the
     * ComboBox caption is the literal Port_rate_type rather than a bundle lookup.
     */
    private static PageFieldElement createOptionFieldElement4(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);

        TabPageItemElement tablePageItem = new TabPageItemElement();
        tablePageItem.setType("Label");
        tablePageItem.setCnName(bundle.getString("port_rate_type"));
        tablePageItem.setHeight(21);
        tablePageItem.setWidth(90);
        tablePageItem.setX(18);
        tablePageItem.setY(160);

        TabPageItemElement operating_mode = new TabPageItemElement();
        operating_mode.setType("ComboBox");
        operating_mode.setCnName("Port_rate_type");
        operating_mode.setHeight(21);
        operating_mode.setWidth(407);
        operating_mode.setX(130);
        operating_mode.setY(160);

        FieldElement fieldElement6 = new FieldElement();
        fieldElement6.setStyle(FieldStyle.SELECT);
        fieldElement6.setName(bundle.getString("port_rate_type"));
        fieldElement6.setEName("port_rate_type");
        SelectCellModel port_rate_type_CellModel = new SelectCellModel();
        SelectItem itme_port_rate_type1 = new SelectItem("XGE", "01");
        SelectItem itme_port_rate_type2 = new SelectItem("GE", "02");
        SelectItem itme_port_rate_type3 = new SelectItem("FE", "03");
        SelectItem itme_port_rate_type4 = new SelectItem("CES", "04");
        SelectItem itme_port_rate_type5 = new SelectItem("FE0", "05");
        List items_port_rate_type = new ArrayList();
        items_port_rate_type.add(itme_port_rate_type1);
        items_port_rate_type.add(itme_port_rate_type2);
        items_port_rate_type.add(itme_port_rate_type3);
        items_port_rate_type.add(itme_port_rate_type4);
        items_port_rate_type.add(itme_port_rate_type5);
        port_rate_type_CellModel.setItems(items_port_rate_type);
        fieldElement6.setCellModel(port_rate_type_CellModel);
        field.setRelativeFieldElement(fieldElement6);

        List<TabPageItemElement> items = new ArrayList<TabPageItemElement>();
        items.add(tablePageItem);
        items.add(operating_mode);
        field.setItems(items);
        return field;
    }

    /**
     * One GroupBox 495 wide and 80 high at (18, 80), spanning x 18 to 513 and y 80 to 160, so the
     * address and mask rows fall inside it. Its caption is a run of spaces.
     */
    private static PageFieldElement createGroupField(int index) {
        PageFieldElement field = new PageFieldElement();
        field.setRelatvieIndex(index);

        TabPageItemElement tablePageItem = new TabPageItemElement();
        tablePageItem.setType("GroupBox");
        tablePageItem.setCnName("                            ");
        tablePageItem.setEnName("                            ");
        tablePageItem.setHeight(80);
        tablePageItem.setWidth(495);
        tablePageItem.setX(18);
        tablePageItem.setY(80);

        List<TabPageItemElement> items = new ArrayList<TabPageItemElement>();

        items.add(tablePageItem);

        field.setItems(items);
        return field;
    }

    /**
     * Builds a single 400 by 250 item of type Group at (80, 10). It sets no relative index and no
     * field element, unlike the other builders.
     */
    private static PageFieldElement createGroupFieldElement() {
        PageFieldElement field = new PageFieldElement();

        List<TabPageItemElement> items = new ArrayList();

        TabPageItemElement labelItem = new TabPageItemElement();
        labelItem.setType("Group");

        labelItem.setX(80);
        labelItem.setY(10);
        labelItem.setWidth(400);
        labelItem.setHeight(250);
        items.add(labelItem);
        field.setItems(items);
        return field;
    }

    public static Object[] createData() {
        return null;
    }

    /**
     * Parses PBMock's protocol format and data node into a PageDataBean. Only the parse step sits
     * in the try. On UnsupportedEncodingException the trace is printed and null is returned, so
     * callers must expect null.
     */
    public static PageDataBean createPageData() {
        ProtocolFormatNode.Data_Node rootNode = PBMock.getMockPageData();
        PageDataBean pdb = null;
        try {
            pdb = BusinessAdapter.parsePageData(PBMock.mockProtoFormat(), rootNode);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return pdb;
    }

    /**
     * Builds one table of 10 rows. Each row has 22 flat value nodes in createTableElement's field
     * order, followed by one node holding nested rows. In total that is 10 rows, 30 child rows and
     * 90 grandchild rows.
     */
    public static PageDataBean createMockData() {
        PageDataBean pageDataBean = new PageDataBean();
        TableDataBean databean = new TableDataBean();
        NodeDataBean root = new NodeDataBean();

        for (int i = 0; i < 10; i++) {
            NodeDataBean row = new NodeDataBean();

            NodeDataBean data1 = new NodeDataBean("00", 4);
            row.addNode(data1);
            NodeDataBean data2 = new NodeDataBean("01", 4);
            row.addNode(data2);
            NodeDataBean data3 = new NodeDataBean("0000", 4);
            row.addNode(data3);
            NodeDataBean data4 = new NodeDataBean("10", 4);
            row.addNode(data4);
            NodeDataBean data5 = new NodeDataBean("11", 4);
            row.addNode(data5);
            NodeDataBean data6 = new NodeDataBean("01", 4);
            row.addNode(data6);
            NodeDataBean data7 = new NodeDataBean("04", 4);
            row.addNode(data7);
            NodeDataBean data8 = new NodeDataBean("8", 4);
            row.addNode(data8);
            NodeDataBean data9 = new NodeDataBean("01", 4);
            row.addNode(data9);
            // The loop counter is appended as the last digit, giving 00-00-00-00-00-00 for i = 0
            // up to 00-00-00-00-00-09 for i = 9. This keeps six two-digit groups only while the
            // loop bound stays at 10 or less.
            NodeDataBean data10 = new NodeDataBean("00-00-00-00-00-0" + i, 4);
            row.addNode(data10);
            NodeDataBean data11 = new NodeDataBean("02", 4);
            row.addNode(data11);
            NodeDataBean data12 = new NodeDataBean("01", 4);
            row.addNode(data12);
            NodeDataBean data13 = new NodeDataBean("01", 4);
            row.addNode(data13);
            NodeDataBean data14 = new NodeDataBean("02", 4);
            row.addNode(data14);
            NodeDataBean data15 = new NodeDataBean("1000", 4);
            row.addNode(data15);
            NodeDataBean data16 = new NodeDataBean("00", 4);
            row.addNode(data16);
            NodeDataBean data17 = new NodeDataBean("10.78.210.222", 2);
            row.addNode(data17);
            NodeDataBean data18 = new NodeDataBean("255.255.0.0", 2);
            row.addNode(data18);
            NodeDataBean data19 = new NodeDataBean("01", 4);
            row.addNode(data19);
            NodeDataBean data20 = new NodeDataBean("01", 4);
            row.addNode(data20);
            NodeDataBean data21 = new NodeDataBean("00", 4);
            row.addNode(data21);
            NodeDataBean data22 = new NodeDataBean(3, 1);
            row.addNode(data22);

            // createChildNodeDataBean is called once per row, so every row gets its own freshly
            // built nested list and no two rows share child nodes.
            NodeDataBean data23 = new NodeDataBean("...", 4);
            data23.setNodes(createChildNodeDataBean());
            row.addNode(data23);

            root.addNode(row);

        }
        databean.setNodeData(root);
        pageDataBean.addTableData(databean);
        return pageDataBean;
    }

    /**
     * Builds three identical child rows. Each holds mode "00", weight "1", an int-constructed
     * node, and a node whose nested rows come from a fresh createl3ChildNodeDataBean call.
     */
    public static List<NodeDataBean> createChildNodeDataBean() {
        List<NodeDataBean> root = new ArrayList<NodeDataBean>();
        for (int i = 0; i < 3; i++) {
            NodeDataBean row = new NodeDataBean();

            NodeDataBean data1 = new NodeDataBean("00", 4);
            row.addNode(data1);
            NodeDataBean data2 = new NodeDataBean("1", 4);
            row.addNode(data2);
            NodeDataBean data3 = new NodeDataBean(0, 1);
            row.addNode(data3);
            NodeDataBean data4 = new NodeDataBean("...", 4);
            data4.setNodes(createl3ChildNodeDataBean());
            row.addNode(data4);

            root.add(row);
        }
        return root;
    }

    /**
     * Builds the deepest level: three rows of two value nodes each, "00" and "1", with no further
     * nesting.
     */
    public static List<NodeDataBean> createl3ChildNodeDataBean() {
        List<NodeDataBean> root = new ArrayList<NodeDataBean>();
        for (int i = 0; i < 3; i++) {
            NodeDataBean row = new NodeDataBean();

            NodeDataBean data1 = new NodeDataBean("00", 4);
            row.addNode(data1);
            NodeDataBean data2 = new NodeDataBean("1", 4);
            row.addNode(data2);
            root.add(row);
        }
        return root;
    }

    /**
     * Prints every table of the page in list order, delegating each table to the private overload
     * below.
     */
    public static void printIndexs(PageElement pageElement) {
        for (TableElement te : pageElement.getTableElements()) {
            printIndexs(te);
        }
    }

    /**
     * For each table it prints "table" plus its index, then every field index followed by a dash,
     * then a newline, and then recurses into nested tables. For example, table 2 with fields 0, 1
     * and 2 prints table2 and then 0-1-2-, with a dash left at the end of the line.
     */
    private static void printIndexs(TableElement tableElement) {
        System.out.println("table" + tableElement.getIndex());
        for (FieldElement fe : tableElement.getFieldElements()) {
            System.out.print(fe.getIndex() + "-");
        }
        System.out.println();
        // The second pass runs only after the whole index line has been printed, so a table's own
        // line always comes before the output of any nested table. Fields whose nested table is
        // null are skipped.
        for (FieldElement fe : tableElement.getFieldElements()) {
            if (fe.getNestedTable() != null) {
                System.out.println(fe.getIndexName() + "(" + fe.getIndex() + ")has nestTable:");
                printIndexs(fe.getNestedTable());
            }
        }
    }

}
