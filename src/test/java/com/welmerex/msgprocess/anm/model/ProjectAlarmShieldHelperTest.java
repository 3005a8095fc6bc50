/*
 * Checks that project alarm shields saved through the helper reach unmalarmglobalservice keyed by
 * NE, load back with their times and flags, and are removed by NE id. The scripted answers write
 * into the saved field, which the test also reads directly to see what the helper sent. The load
 * method turns each loaded bean into one string, so a whole load is compared with a single list
 * equality.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.am.AlarmProjectShieldBean;
import com.welmerex.interfaces.anm.am.IProjectAlarmShieldHelper;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.alarm.RPC_PROJECT_ALARM_SHIELD_ITEM;

class ProjectAlarmShieldHelperTest {

    /**
     * Insertion order makes loads return shields in save order, NE 4 before NE 9; a second save
     * for the same NE replaces its entry.
     */
    private final Map<Integer, RPC_PROJECT_ALARM_SHIELD_ITEM> saved = new LinkedHashMap<Integer, RPC_PROJECT_ALARM_SHIELD_ITEM>();

    private List<String> load(IProjectAlarmShieldHelper helper, ClientInfoBean client) {
        List<AlarmProjectShieldBean> loaded = new ArrayList<AlarmProjectShieldBean>();
        helper.getLoadProjectAlarmShield(client, loaded);
        // Each string holds NE, start, end, auto-finish flag and new flag, separated by spaces.
        return loaded.stream().map(bean -> bean.getNeId() + " " + bean.getStartDateTime() + " " + bean.getEndDateTime()
                + " " + bean.isAutoFinish() + " " + bean.isNew()).toList();
    }

    @Test
    void shieldsAreSavedLoadedAndDeletedByNe() {
        ServerStandIn.reset();
        // The server keeps the shields by NE.
        ServerStandIn.answer("unmalarmglobalservice", "SaveProjectAlarmShield", call -> {
            for (RPC_PROJECT_ALARM_SHIELD_ITEM item : (RPC_PROJECT_ALARM_SHIELD_ITEM[]) call.arg(1)) {
                saved.put(item.iNeId, item);
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmalarmglobalservice", "LoadProjectAlarmShield", call -> {
            call.out(3, saved.values().toArray(new RPC_PROJECT_ALARM_SHIELD_ITEM[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmalarmglobalservice", "DelProjectAlarmShield", call -> {
            // Removes each NE id in the int array at arg 1.
            Arrays.stream((int[]) call.arg(1)).forEach(saved::remove);
            return new ErrorCodeIce(0, 0, "", "");
        });
        IProjectAlarmShieldHelper helper = Lookup.getDefault().lookup(IProjectAlarmShieldHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(0);

        helper.saveProjectAlarmShield(client, Arrays.asList(new AlarmProjectShieldBean(4, true, "2026-12-12 08:00", "2026-12-13 08:00", false),
                new AlarmProjectShieldBean(9, false, "2026-12-14 00:00", "2026-12-15 00:00", false)));
        // The item sent for NE 4 carries bNew true, while the loaded bean for the same NE reports
        // isNew false.
        assertEquals(true, saved.get(4).bNew);
        assertEquals(Arrays.asList("4 2026-12-12 08:00 2026-12-13 08:00 true false", "9 2026-12-14 00:00 2026-12-15 00:00 false false"),
                load(helper, client));
        // Deleting NE 4 leaves only NE 9's shield.
        helper.deleteProjectAlarmShield(client, Arrays.asList(4));
        assertEquals(Arrays.asList("9 2026-12-14 00:00 2026-12-15 00:00 false false"), load(helper, client));
    }
}
