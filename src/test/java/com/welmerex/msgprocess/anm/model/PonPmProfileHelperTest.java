/*
 * Exercises the PON performance-monitoring profile helper against scripted unmglobalservice
 * answers. One TreeMap keeps the profiles and another keeps each NE's bound profile. Profiles are
 * added, modified and deleted; NEs are then bound and unbound, both bind-status queries are read
 * back, and one NE is synced. Modify and delete share one answer, as do bind and unbind; each
 * tells the calls apart by method name and gives one done result per item. The results list is
 * shared by consecutive helper calls, so its indexes depend on the order of those calls.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.bean.NeBindPmProfileBean;
import com.welmerex.interfaces.anm.bean.PmProfileErrMsgBean;
import com.welmerex.interfaces.anm.bean.PonPmProfileBean;
import com.welmerex.interfaces.anm.biz.IPonPmProfileHelper;
import com.welmerex.interfaces.bean.NameValue;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.CfgCmdErrorInfoIce;
import unmapi.globalservice.NeToPerfProfileIce;
import unmapi.globalservice.PerfProfileIce;
import unmapi.globalservice.PonPerfProfileResultIce;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;

class PonPmProfileHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    /** The server's result for a profile on an NE: done, the device answering with code 1. */
    private static PonPerfProfileResultIce done(int profileId, int neId, String name) {
        // Error code 1 in the MsgResultIce is what the bind check later reads through
        // getConfigErrorMessage.
        return new PonPerfProfileResultIce(profileId, neId, name, 0, 0,
                new CfgCmdErrorInfoIce("set pm profile", new MsgResultIce(1, new MsgErrorIce(), null)));
    }

    @Test
    void profilesAndTheirNeBindingsLiveOnTheServer() {
        ServerStandIn.reset();
        // The server numbers new profiles from 1, keeps them, and keeps each NE's bound profile.
        Map<Integer, PerfProfileIce> profiles = new TreeMap<Integer, PerfProfileIce>();
        Map<Integer, Integer> profileOfNe = new TreeMap<Integer, Integer>();
        // Numbers each profile in array order by map size plus one, so 15 min becomes 1 and 24 h
        // becomes 2. It then echoes the same array in out 3 so the helper can copy the ids back.
        ServerStandIn.answer("unmglobalservice", "AddPerfProfile", call -> {
            for (PerfProfileIce profile : (PerfProfileIce[]) call.arg(1)) {
                profile.iProfileId = profiles.size() + 1;
                profiles.put(profile.iProfileId, profile);
            }
            call.out(3, call.arg(1));
            return OK;
        });
        ServerStandIn.Answer change = call -> {
            List<PonPerfProfileResultIce> results = new ArrayList<PonPerfProfileResultIce>();
            for (PerfProfileIce profile : (PerfProfileIce[]) call.arg(1)) {
                // Delete removes by id, while modify overwrites the stored profile, so the later
                // query sees three PM codes for profile 1.
                if (call.method.equals("DelPerfProfile")) {
                    profiles.remove(profile.iProfileId);
                } else {
                    profiles.put(profile.iProfileId, profile);
                }
                // Each changed profile yields a result with NE 0 and the profile's name.
                results.add(done(profile.iProfileId, 0, profile.strProfileName));
            }
            call.out(3, results.toArray(new PonPerfProfileResultIce[0]));
            return OK;
        };
        ServerStandIn.answer("unmglobalservice", "ModifyPerfProfile", change);
        ServerStandIn.answer("unmglobalservice", "DelPerfProfile", change);
        ServerStandIn.answer("unmglobalservice", "QueryPerfProfile", call -> {
            call.out(3, profiles.values().toArray(new PerfProfileIce[0]));
            return OK;
        });
        ServerStandIn.Answer bind = call -> {
            List<PonPerfProfileResultIce> results = new ArrayList<PonPerfProfileResultIce>();
            for (NeToPerfProfileIce binding : (NeToPerfProfileIce[]) call.arg(1)) {
                if (call.method.equals("AddNeToPerfProfile")) {
                    // Each NE holds one bound profile; binding it again replaces the previous one.
                    profileOfNe.put(binding.iNeId, binding.iProfileId);
                } else {
                    profileOfNe.remove(binding.iNeId);
                }
                // The bound profile must still be in profiles, since its name is read for the
                // result.
                results.add(done(binding.iProfileId, binding.iNeId, profiles.get(binding.iProfileId).strProfileName));
            }
            call.out(3, results.toArray(new PonPerfProfileResultIce[0]));
            return OK;
        };
        ServerStandIn.answer("unmglobalservice", "AddNeToPerfProfile", bind);
        ServerStandIn.answer("unmglobalservice", "DelNeToPerfProfile", bind);
        ServerStandIn.answer("unmglobalservice", "QueryPerfProfileToNe", call -> {
            Map<Integer, int[]> nesOfProfile = new HashMap<Integer, int[]>();
            // For each stored profile, collects the NEs bound to it. With NEs 11 and 12 bound to
            // profile 1 and 12 later unbound, this gives 1 mapped to [11].
            for (int profileId : profiles.keySet()) {
                nesOfProfile.put(profileId, profileOfNe.keySet().stream()
                        .filter(ne -> profileOfNe.get(ne) == profileId).mapToInt(Integer::intValue).toArray());
            }
            call.out(3, nesOfProfile);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "QueryNeToPerfProfile", call -> {
            Map<Integer, int[]> profileOfAskedNe = new HashMap<Integer, int[]>();
            for (int ne : (int[]) call.arg(1)) {
                // An unbound NE maps to null, which the helper turns into an empty list, as the
                // check for NE 12 shows.
                profileOfAskedNe.put(ne, profileOfNe.containsKey(ne) ? new int[] {profileOfNe.get(ne)} : null);
            }
            call.out(3, profileOfAskedNe);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "SyncPerfProfile", call -> {
            List<PonPerfProfileResultIce> results = new ArrayList<PonPerfProfileResultIce>();
            for (int ne : (int[]) call.arg(1)) {
                // An NE with no binding is reported with profile 0; NE 11 is bound to profile 1,
                // so its sync result carries profile 1 on NE 11.
                results.add(done(profileOfNe.getOrDefault(ne, 0), ne, "synced"));
            }
            call.out(3, results.toArray(new PonPerfProfileResultIce[0]));
            return OK;
        });
        IPonPmProfileHelper helper = Lookup.getDefault().lookup(IPonPmProfileHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        List<PonPmProfileBean> added = new ArrayList<PonPmProfileBean>();
        for (String name : new String[] {"15 min", "24 h"}) {
            PonPmProfileBean profile = new PonPmProfileBean();
            profile.setProfileName(name);
            profile.setSelectedPmCodes(List.of(101, 102));
            profile.setDefaultProfileFlag(new NameValue("No", "0"));
            added.add(profile);
        }

        // Code 0 comes from the success answer, and the server's ids are copied back into the
        // passed beans.
        assertEquals(0L, helper.addPonPmProfile(client, added).getCode());
        assertEquals(2, added.get(1).getProfileId());
        assertEquals("No", added.get(1).getDefaultProfileFlag().name);
        added.get(0).setSelectedPmCodes(List.of(101, 102, 103));
        List<PmProfileErrMsgBean> results = new ArrayList<PmProfileErrMsgBean>();
        // Modify and delete append to the same results list, so index 0 is the modified profile
        // and index 1 the deleted one.
        helper.modifyPonPmProfile(client, List.of(added.get(0)), results);
        helper.deletePonPmProfile(client, List.of(added.get(1)), results);
        assertEquals("15 min 24 h", results.get(0).getProfileName() + " " + results.get(1).getProfileName());
        List<PonPmProfileBean> found = new ArrayList<PonPmProfileBean>();
        // Only profile 1 is left, now with the three codes set above.
        helper.queryPonPmProfile(client, found);
        assertEquals(1, found.size());
        assertEquals(3, found.get(0).getPmCodeCount());

        // Cleared so that only bind and unbind results follow.
        results.clear();
        // Two binds plus one unbind give three results, and index 2 is the unbinding of NE 12.
        helper.ponPmProfileBindingToNe(client, List.of(new NeBindPmProfileBean(11, 1), new NeBindPmProfileBean(12, 1)), results);
        helper.deleteBindedProfileFromNe(client, List.of(new NeBindPmProfileBean(12, 1)), results);
        assertEquals(3, results.size());
        assertEquals(1, results.get(2).getCfgCmdErrorInfoBean().getConfigErrorMessage().getErrorCode());
        Map<Integer, List<Integer>> nesOfProfile = new HashMap<Integer, List<Integer>>();
        helper.queryNeProfileBindStatus(client, nesOfProfile);
        assertEquals(Map.of(1, List.of(11)), nesOfProfile);
        Map<Integer, List<Integer>> profileOfAskedNe = new HashMap<Integer, List<Integer>>();
        helper.queryProfileNeBindStatus(client, new int[] {11, 12}, profileOfAskedNe);
        assertEquals(Map.of(11, List.of(1), 12, List.of()), profileOfAskedNe);

        // Cleared again so that index 0 is the sync result.
        results.clear();
        helper.syncProfiles(client, new int[] {11}, results);
        assertArrayEquals(new int[] {1, 11}, new int[] {results.get(0).getProfileId(), results.get(0).getNeId()});
    }
}
