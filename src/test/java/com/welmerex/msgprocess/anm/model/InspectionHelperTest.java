package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.expansiontool.IInspectionProfileHelper;
import com.welmerex.interfaces.anm.expansiontool.IInspectionTemplCallBack;
import com.welmerex.interfaces.anm.inspection.CheckItemParam;
import com.welmerex.interfaces.anm.inspection.CheckProject;
import com.welmerex.interfaces.anm.inspection.CheckTemplateError;
import com.welmerex.interfaces.anm.inspection.CheckTemplateItem;
import com.welmerex.interfaces.anm.inspection.CheckType;
import com.welmerex.interfaces.anm.inspection.InspectionProfileBean;
import com.welmerex.interfaces.anm.inspection.LevelType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.CheckGroupIce;
import unmapi.servicecfg.CheckItemIce;
import unmapi.servicecfg.CheckItemParamIce;
import unmapi.servicecfg.CheckProjectIce;
import unmapi.servicecfg.CheckTemplateErrorInfo;
import unmapi.servicecfg.CheckTemplateIce;
import unmapi.servicecfg.ItemPairIce;

class InspectionHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void profilesAreAddedSavedListedAndRemovedAndTheListenerHearsEachChange() {
        ServerStandIn.reset();
        // The server keeps the templates and numbers new ones from 1.
        Map<Integer, CheckTemplateIce> stored = new TreeMap<Integer, CheckTemplateIce>();
        ServerStandIn.Answer save = call -> {
            for (CheckTemplateIce template : (CheckTemplateIce[]) call.arg(1)) {
                // Index 0 marks a new template and gets size plus one, so the first becomes 1; any
                // other index, including -1, is kept as is and overwrites that entry.
                template.iIndex = template.iIndex == 0 ? stored.size() + 1 : template.iIndex;
                stored.put(template.iIndex, template);
            }
            call.out(3, call.arg(1));
            return OK;
        };
        ServerStandIn.answer("anmtaskhandleservice", "InspectionAddCheckTemplate", save);
        ServerStandIn.answer("anmtaskhandleservice", "InspectionUpdateCheckTemplate", save);
        ServerStandIn.answer("anmtaskhandleservice", "InspectionQueryCheckTemplates", call -> {
            call.out(3, stored.values().toArray(new CheckTemplateIce[0]));
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "InspectionDeleteCheckTemplate", call -> {
            Arrays.stream((int[]) call.arg(1)).forEach(stored::remove);
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "InspectionGetAllCheckItems", call -> {
            CheckItemParamIce param = new CheckItemParamIce(2, "Max {temperature}", "combo", false, "int", "70", 0, 100, 0,
                    new ItemPairIce[] {new ItemPairIce("高", "70")});
            CheckItemIce item = new CheckItemIce(9, true, "温度", "", unmapi.servicecfg.LevelType.HIGH,
                    new CheckTemplateErrorInfo[0], new CheckItemParamIce[] {param});
            CheckGroupIce group = new CheckGroupIce(1, "board", 0, "", new CheckItemIce[] {item});
            call.out(3, new CheckProjectIce[] {new CheckProjectIce(unmapi.servicecfg.CheckType.INSPECTION,
                    new CheckGroupIce[] {group, new CheckGroupIce(2, "port", 0, "", null)})});
            return OK;
        });
        IInspectionProfileHelper helper = Lookup.getDefault().lookup(IInspectionProfileHelper.class);
        List<String> heard = new ArrayList<String>();
        // Records each callback as a short string so the order of add, modify and delete can be
        // compared at the end.
        helper.setInspectionProfileListener(new IInspectionTemplCallBack() {
            public void onInspectionTemplTemplAdd(int oldId, InspectionProfileBean profile) {
                heard.add("add " + oldId + " as " + profile.getId());
            }

            public void onInspectionTemplDelete(int[] profileIds) {
                heard.add("delete " + Arrays.toString(profileIds));
            }

            public void onInspectionTemplModify(InspectionProfileBean profile) {
                heard.add("modify " + profile.getName());
            }
        });
        ClientInfoBean client = ClientInfoFactory.create(0);
        InspectionProfileBean profile = new InspectionProfileBean();
        profile.setId(-1);
        profile.setName("daily");
        profile.setTemplateType(CheckType.INSPECTION);
        profile.setTemplateItems(List.of(new CheckTemplateItem(9, true, LevelType.HIGH,
                List.of(new CheckTemplateError(1, "too hot", "check the fan")), Map.of(2, "70"))));

        // The caller keeps the id the add returns.
        profile.setId(helper.addInspectionProfile(client, profile));
        assertEquals(1, profile.getId());
        profile.setName("daily, boards");
        // The profile now has index 1, so the shared answer replaces entry 1 instead of adding a
        // second template.
        helper.saveInspectionProfile(client, profile);
        Vector<InspectionProfileBean> profiles = new Vector<InspectionProfileBean>();
        helper.getAllInspectionProfile(client, profiles);
        // The template item, its level, its error suggestion and its value map all have to survive
        // the trip to the server and back.
        CheckTemplateItem item = profiles.get(0).getTemplateItems().get(0);
        assertEquals(List.of("daily, boards", LevelType.HIGH, "check the fan", "70"), List.of(profiles.get(0).getName(),
                item.getLevelType(), item.getCheckTemplateErrors().get(0).getSugestionCStr(), item.getValueMap().get(2)));
        helper.removeInspectionProfile(client, new int[] {1});
        // The same vector is reused, so the size of 0 below holds only if the query clears the
        // vector before filling it.
        helper.getAllInspectionProfile(client, profiles);
        assertEquals(0, profiles.size());
        // The add callback gets the -1 the profile had before the add, together with the profile
        // carrying its new id 1.
        assertEquals(List.of("add -1 as 1", "modify daily, boards", "delete [1]"), heard);

        List<CheckProject> projects = new ArrayList<CheckProject>();
        helper.getAllCheckItems(client, projects);
        // A project of several groups holds check items; a temperature parameter is shown in degrees.
        assertEquals("检查项", projects.get(0).getProjectName());
        CheckItemParam param = projects.get(0).getCheckGroups().get(0).getCheckItems().get(0).getItemParams().get(0);
        // The parameter reports its item's index 9, not its own 2, and its first combo value is
        // the 70 from the pair.
        assertEquals(List.of(9, "Max °C", "70"), List.of(param.getItemIndex(), param.getName(), param.getComboValues().get(0).getValue()));
    }
}
