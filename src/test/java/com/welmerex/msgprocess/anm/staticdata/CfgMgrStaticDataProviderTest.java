/*
 * Checks the configuration-manager static data provider, which loadData fills from two tables
 * registered in StaticDataModelStandIn: "ObjectConfigInfo" rows of seven columns and
 * "ObjectCommandPage" rows of four. Config rows pack the NE type into the upper 16 bits of the
 * command id. Each row is then reachable by NE type plus board or ONT type, and by command code
 * alone. The second test loads twice to check that reloading does not duplicate entries.
 */
package com.welmerex.msgprocess.anm.staticdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.StaticDataModelStandIn;
import com.welmerex.interfaces.anm.configmanager.CfgResourceType;
import com.welmerex.interfaces.anm.configmanager.ICfgMgrStaticDataProvider;
import com.welmerex.interfaces.bean.data.StaticDataSet;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

class CfgMgrStaticDataProviderTest {

    /**
     * Builds a flat table whose row count is derived, e.g. 14 values over 7 columns gives 14 / 7 =
     * 2 rows; a value count that is not a multiple of colCount leaves the partial row out of the
     * count.
     */
    private static StaticDataSet dataSet(int colCount, String... data) {
        StaticDataSet set = new StaticDataSet();
        set.setData(data);
        set.setColCount(colCount);
        set.setRowCount(data.length / colCount);
        return set;
    }

    @Test
    void supportComesFromTheResourceFileAndCommandsFromTheStaticData() {
        // A board and an ONT command of NE type 100 (NE type in the upper 16 bits), and an NE command.
        StaticDataModelStandIn.DATA_SETS.put("ObjectConfigInfo", dataSet(7,
                "1", "5", String.valueOf(100 << 16 | 18), "0", "1", "端口VLAN", "Port VLAN",
                "2", "8", String.valueOf(100 << 16 | 19), "1", "2", "ONU带宽", "ONU bandwidth"));
        StaticDataModelStandIn.DATA_SETS.put("ObjectCommandPage", dataSet(4, "100", "30", "2", "NE time"));
        ICfgMgrStaticDataProvider provider = Lookup.getDefault().lookup(ICfgMgrStaticDataProvider.class);

        assertEquals(0L, provider.loadData().getCode());

        // NE type 99 appears in neither table yet is available, while 100, which both tables use,
        // is not; availability and the sync capability value therefore come from a source other
        // than these two tables.
        assertTrue(provider.isAvailableNe(99) && provider.isAvailableCfgResource(CfgResourceType.NE, 99));
        assertFalse(provider.isAvailableNe(100) || provider.isAvailableCfgResource(CfgResourceType.BOARD, 5));
        assertEquals("1", provider.getNeTypeResourceSynCapValue(99));
        assertTrue(provider.canLoadConfig(99));
        assertEquals("Port VLAN", provider.getBoardConfigData(100, 5).get(0).getEnName());
        // The stored command id is 100 << 16 | 19 = 6553619, yet getCommandId gives 19, so the
        // provider keeps only the low 16 bits.
        assertEquals(19, provider.getOntConfigData(100, 8).get(0).getCommandId());
        assertEquals(2, provider.getNeConfigData(100, 30).getPageIndex());
        assertEquals("ONU bandwidth", provider.getCmdByCode(19).getEnName());
    }

    @Test
    void aSecondLoadListsEachItemOnce() {
        // Board type 645 of NE type 100 has two items.
        StaticDataModelStandIn.DATA_SETS.put("ObjectConfigInfo", dataSet(7,
                "1", "645", String.valueOf(100 << 16 | 20), "0", "1", "端口", "Port",
                "1", "645", String.valueOf(100 << 16 | 21), "0", "2", "光功率", "Optical power"));
        StaticDataModelStandIn.DATA_SETS.put("ObjectCommandPage", dataSet(4, "100", "30", "2", "NE time"));
        ICfgMgrStaticDataProvider provider = Lookup.getDefault().lookup(ICfgMgrStaticDataProvider.class);

        provider.loadData();
        provider.loadData();

        // Two items, not four, after the double load above, so a reload replaces the lists rather
        // than appending to them.
        assertEquals(2, provider.getBoardConfigData(100, 645).size());
        assertEquals(2, provider.getNeConfigData(100, 30).getPageIndex());
    }
}
