/*
 * Drives the check-profile helper through add, update, list and delete against server answers that
 * keep check templates in a TreeMap, and checks that a check item provider loads its items from
 * the server. Saving a template with index 0 gives it 100 plus the number held, so with the
 * default template present the first profile becomes 101. Listing returns every held template, and
 * the test expects each to come back as a profile with its nested parameter and logic groups, and
 * the fixed one to be marked default.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.autocheck.CheckParaItem;
import com.welmerex.interfaces.anm.autocheck.ICheckItemStaticDataProvider;
import com.welmerex.interfaces.anm.autocheck.IAutoCheckHelper;
import com.welmerex.interfaces.anm.autocheck.ItemPair;
import com.welmerex.interfaces.anm.autocheck.LogicData;
import com.welmerex.interfaces.anm.autocheck.LogicGroup;
import com.welmerex.interfaces.anm.autocheck.ProfileBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.inspection.CheckItemIce;
import unmapi.inspection.CheckTemplateIce;

class AutoCheckHelperTest {

    /**
     * One success status shared by every answer below.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void profilesAreSavedListedAndDeletedOnTheServerAndCheckItemsServed() {
        ServerStandIn.reset();
        // The server holds its fixed default template and numbers new ones from 100.
        Map<Integer, CheckTemplateIce> stored = new TreeMap<Integer, CheckTemplateIce>();
        // Stored before any call under 0x01000000; being larger than 101 it sorts after the new
        // profile in the TreeMap, so it is listed second and must come back with isDefault true.
        stored.put(0x01000000, new CheckTemplateIce(0x01000000, 1, "default", Map.of()));
        ServerStandIn.answer("unminspectserver", "InspectionSaveCheckTemplate", call -> {
            CheckTemplateIce[] templates = (CheckTemplateIce[]) call.arg(1);
            for (CheckTemplateIce template : templates) {
                // Index 0 means a new template: with one template held, the first new one gets 100
                // + 1 = 101; a nonzero index, as sent by updateProfile, overwrites its own entry.
                template.iIndex = template.iIndex == 0 ? 100 + stored.size() : template.iIndex;
                stored.put(template.iIndex, template);
            }
            // The templates go back with their indexes so the helper can set the profile's index,
            // which is expected to be 101.
            call.out(3, templates);
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionGetAllCheckTemplate", call -> {
            // A copy, so a later delete does not change a map already handed out.
            call.out(3, new TreeMap<Integer, CheckTemplateIce>(stored));
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionDeleteCheckTemplate", call -> {
            for (int index : (int[]) call.arg(1)) {
                stored.remove(index);
            }
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionGetAllCheckItem", call -> {
            // Item 7 carries names and descriptions in two languages; the provider is checked for
            // the English ones.
            call.out(3, Map.of(7, new CheckItemIce(7, "光功率", "Optical power", "检查光功率", "Checks optical power")));
            return OK;
        });
        IAutoCheckHelper helper = Lookup.getDefault().lookup(IAutoCheckHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(0);
        ItemPair pair = new ItemPair();
        pair.setValue("5");
        CheckParaItem paraItem = new CheckParaItem();
        paraItem.setComboValue(Map.of(1, pair));
        LogicData data = new LogicData();
        data.setOparetor(">=");
        data.setValue("-27");
        LogicGroup group = new LogicGroup();
        group.setParamItem(paraItem);
        group.setLogicDatas(List.of(data));
        ProfileBean profile = new ProfileBean();
        profile.setName("optical");
        // Command 3 and parameter 4 map to the group; these keys and the values under them must
        // survive the round trip through the server.
        profile.setCmdParamLogicGroup(Map.of(3, Map.of(4, group)));

        assertEquals(0, helper.addProfile(client, profile).getType());
        assertEquals(101, profile.getIndex());
        profile.setName("optical power");
        // The index is already 101, so the save answer overwrites the entry instead of adding a
        // third template.
        helper.updateProfile(client, profile);
        List<ProfileBean> profiles = new ArrayList<ProfileBean>();
        // The same list is reused after the delete, so the later size of 1 requires the helper to
        // refill the list rather than append to it.
        helper.queryAllProfile(client, profiles);

        assertEquals(2, profiles.size());
        assertTrue(profiles.get(1).isDefault());
        ProfileBean listed = profiles.get(0);
        assertEquals(List.of(101, "optical power", false), List.of(listed.getIndex(), listed.getName(), listed.isDefault()));
        LogicGroup listedGroup = listed.getCmdParamLogicGroup().get(3).get(4);
        // The combo value and the logic value must come back from the server unchanged.
        assertEquals("5", listedGroup.getParamItem().getComboValue().get(1).getValue());
        assertEquals("-27", listedGroup.getLogicDatas().get(0).getValue());

        helper.deleteProfile(client, listed);
        helper.queryAllProfile(client, profiles);
        assertEquals(1, profiles.size());

        ICheckItemStaticDataProvider items = Lookup.getDefault().lookup(ICheckItemStaticDataProvider.class);
        // Items are loaded from the server first, and the lookups of item 7 come after.
        assertEquals(0, items.loadData().getType());
        assertEquals("Optical power", items.getCheckItem(7).getEName());
        assertEquals("Checks optical power", items.getCheckItem(7).getEDesp());
    }
}
