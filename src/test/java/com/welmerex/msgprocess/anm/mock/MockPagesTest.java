/*
 * Checks the mock business layer against the page and data that PBMock supplies.
 * OtnmBusinessHelperMock is asked for the page layout and then for device, initial and database
 * data, and each read has to fill a PageDataBean with the same mock rows. BusinessAdapter parses
 * PBMock's format and data directly to check how the check boxes read back, and
 * MockStatusPageHelper fills a map given by the caller. The last test swaps System.out so it can
 * read what PBMock.main prints.
 */
package com.welmerex.msgprocess.anm.mock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.RuleElement;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.biz.otnm.NecfgPageElement;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.BusinessAdapter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MockPagesTest {

    /**
     * Every call in this class shares one ClientInfoBean, made once per test instance from the
     * factory with argument 0.
     */
    private final ClientInfoBean client = ClientInfoFactory.create(0);

    /** The VLAN, MTU and IP address of the first row of the page's first table. */
    private static List<Object> firstRow(PageDataBean page) {
        NodeDataBean row = page.getTableData(0).getNodeData().getChildAt(0);
        // The first element is the row count of the first table, so one list comparison checks
        // both how many rows there are and the values in the first row. The child indexes 3, 14
        // and 16 are column positions in a row node.
        return Arrays.asList(page.getTableData(0).getRowCount(), row.getChildAt(3).getValue(),
                row.getChildAt(14).getValue(), row.getChildAt(16).getValue());
    }

    @Test
    void theMockBusinessPagesServeThePageOfPBMockAndTheMockRows() {
        OtnmBusinessHelperMock helper = new OtnmBusinessHelperMock();

        // The cast fails with ClassCastException if the mock returns a page element of any other
        // type. Only an empty BusinessBean is passed.
        NecfgPageElement page = (NecfgPageElement) helper.readPageElement(new BusinessBean());
        List<String> tables = new ArrayList<String>();
        for (TableElement table : page.getTableElements()) {
            tables.add(table.getEName());
            for (FieldElement field : table.getFieldElements()) {
                // Every field of every table must be editable, and the field's EName is the
                // failure message, so a failure names the field.
                assertTrue(field.isEditable(), field.getEName());
            }
        }
        // The table names are compared as an ordered list, so the order of getTableElements
        // matters as well as the names.
        assertEquals(List.of("table1", "ethport_Item_q_sched", "ethport_Item_q_sched2"), tables);
        assertEquals(21, page.getTableElements().get(0).getFieldElements().size());
        List<String> rules = new ArrayList<String>();
        for (RuleElement rule : page.getRules()) {
            // Each rule is written as "whenPara=value -> para", using only the first operation;
            // for example the rule on shut with value 00 that acts on mac becomes "shut=00 ->
            // mac".
            rules.add(rule.getWhenPara() + "=" + rule.getValue() + " -> " + rule.getOperations().get(0).getPara());
        }
        assertEquals(List.of("shut=00 -> mac", "port_mode=01 -> mtu"), rules);
        assertEquals("eth", page.getShowTabElement().getCnName());

        List<Object> mockRow = Arrays.asList(10, "10", "1000", "10.78.210.222");
        PageDataBean device = new PageDataBean();
        ConfigErrorMessage deviceError = new ConfigErrorMessage();
        // The device read returns type 3, code 3 and sets the error message's code to 1, yet it
        // still fills the page with the mock rows. The test therefore checks the codes and the
        // data separately.
        ErrorCode code = helper.readDeviceConfiguration(client, new BusinessBean(), device, false, deviceError);
        assertEquals(List.of(3, 3L, 1), List.of(code.getType(), code.getCode(), deviceError.getErrorCode()));
        assertEquals(mockRow, firstRow(device));

        PageDataBean init = new PageDataBean();
        ConfigErrorMessage initError = new ConfigErrorMessage();
        code = helper.initDeviceConfiguration(client, new BusinessBean(), init, initError);
        // Unlike the device read, the initial read returns type 0, code 0, although its error
        // message also gets code 1.
        assertEquals(List.of(0, 0L, 1), List.of(code.getType(), code.getCode(), initError.getErrorCode()));
        assertEquals(mockRow, firstRow(init));

        PageDataBean database = new PageDataBean();
        // The database read takes no ConfigErrorMessage, so only the returned code and the rows
        // are checked.
        assertEquals(0L, helper.readDatabaseConfiguration(client, new BusinessBean(), database).getCode());
        assertEquals(mockRow, firstRow(database));
    }

    @Test
    void theMockPagesCheckBoxesReadBackAsTheTextTheyWereWrittenAs() throws Exception {
        NodeDataBean row = BusinessAdapter.parsePageData(PBMock.mockProtoFormat(), PBMock.getMockPageData())
                .getTableData(0).getNodeData().getChildAt(0);
        // mcc_shut, the second port_mode, rsvp_en and ldp_en
        assertEquals(Arrays.asList("01", "00", "01", "01"), Arrays.asList(row.getChildAt(11).getValue(),
                row.getChildAt(15).getValue(), row.getChildAt(18).getValue(), row.getChildAt(19).getValue()));
    }

    @Test
    void theMockStatusPageAddsTestValuesAndKeepsTheOthers() {
        // Map.of is immutable, so its single entry is copied into a HashMap that the helper can
        // write to; key 100 is there to prove the helper keeps existing entries.
        Map<Integer, String> result = new HashMap<Integer, String>(Map.of(100, "kept"));

        assertEquals(0L, new MockStatusPageHelper().getStatusPageResult(client, 12, 3, result).getCode());

        // remove gives back the kept value and takes it out of the map, so the checks that follow
        // see only the entries the helper added.
        assertEquals("kept", result.remove(100));
        // The helper must add at least one and at most 15 entries.
        assertTrue(!result.isEmpty() && result.size() <= 15);
        // Each added value is "test_value_" followed by its key; key 7, for example, must map to
        // "test_value_7".
        result.forEach((key, value) -> assertEquals("test_value_" + key, value, "key " + key));
        // Every added key lies between 1 and 21 inclusive.
        assertTrue(result.keySet().stream().allMatch(key -> key >= 1 && key <= 21));
    }

    @Test
    void theCheckProgramPrintsTheMockDataAndTheVlanNode() {
        // The real System.out is saved so the finally block can put it back, even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The PrintStream flushes automatically, so everything main prints is in the buffer by the
        // time it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            PBMock.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        // The data node read from 1.mock, the page data parsed from it, then the VLAN-Config node.
        assertTrue(text.contains("strValue: \"1000\""), text);
        assertTrue(text.contains("table 0, 10 rows"));
        // If either text is missing, indexOf returns -1 and the comparison fails. The VLAN node
        // must therefore be present and must come after the table summary.
        assertTrue(text.indexOf("strEName: \"vlan\"") > text.indexOf("table 0, 10 rows"));
    }
}
