/*
 * Drives ONU capability sets through add, modify, a second add, delete, list, binding to an NE, a
 * binding query, a sync and a read from a device. The server's answers keep profiles and bindings
 * in two local maps. Each handler reads argument 1 and writes into out slot 3 or 4, so the
 * helper's view of the server is exactly these maps. Most assertions come after the whole
 * sequence, so the list check depends on every earlier step: the modify must replace the first
 * profile, and deleting 50001 must remove only the spare one. The last lines check the capability
 * flags for profile ids and NE types.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.cm.ont.OnuBaseInfoBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapErrorMsgBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapSetRelateNeBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapabilityTemplateBean;
import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IOnuCapabilitySetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.CfgCmdErrorInfoIce;
import unmapi.globalservice.ONUBaseInfoIce;
import unmapi.globalservice.OnuCapProResultIce;
import unmapi.manager.OnuCapProfToNeIce;
import unmapi.manager.OnuCapabilityProfileIce;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;

class OnuCapabilitySetHelperTest {

    /**
     * Success code returned by every handler here.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    /** The server's result for one profile: its command succeeded on the device (code 1). */
    private static OnuCapProResultIce[] done(int profileId, String name) {
        // Wraps one result in an array, the form the add and modify answers write; result code 1
        // with an empty error text.
        return new OnuCapProResultIce[] {new OnuCapProResultIce(profileId, name, 0, 0, 0,
            new CfgCmdErrorInfoIce("set profile", new MsgResultIce(1, new MsgErrorIce(""), null)))};
    }

    @Test
    void capabilitySetsAreKeptAndBoundOnTheServer() throws Exception {
        ServerStandIn.reset();
        // The server keeps the profiles under the ids it gives and the NEs bound to each.
        Map<Integer, OnuCapabilityProfileIce> profiles = new TreeMap<Integer, OnuCapabilityProfileIce>();
        // Profile id to bound NE ids; each binding call replaces the array, so a profile keeps
        // only the last NE bound to it.
        Map<Integer, int[]> bindings = new HashMap<Integer, int[]>();
        ServerStandIn.answer("unmglobalservice", "RpcAddOnuCapabilityProfile", call -> {
            OnuCapabilityProfileIce profile = ((OnuCapabilityProfileIce[]) call.arg(1))[0];
            // Ids grow with the map size, so the first add gets 50000 and the spare profile 50001.
            profile.m_iProfileId = 50000 + profiles.size();
            // The digest bytes are built from the name, so the assertion can read them back as the
            // string "md5-4 LAN".
            profile.m_bySeqMD5 = ("md5-" + profile.m_strProfileName).getBytes();
            profiles.put(profile.m_iProfileId, profile);
            // Slot 3 returns the profile with its new id and digest, which the helper copies onto
            // the caller's bean; slot 4 carries the per-profile command results that fill the
            // error list.
            call.out(3, new OnuCapabilityProfileIce[] {profile});
            call.out(4, done(profile.m_iProfileId, profile.m_strProfileName));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcModifyOnuCapabilityProfile", call -> {
            OnuCapabilityProfileIce profile = ((OnuCapabilityProfileIce[]) call.arg(1))[0];
            // Put replaces the stored profile under the same id, which is how the later list sees
            // 2 POTS ports.
            profiles.put(profile.m_iProfileId, profile);
            call.out(3, done(profile.m_iProfileId, profile.m_strProfileName));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcDeleteOnuCapabilityProfile", call -> {
            // Argument 1 holds the ids to delete; Map.remove ignores an id it does not hold.
            for (int id : (int[]) call.arg(1)) {
                profiles.remove(id);
            }
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetOnuCapabilityProfile", call -> {
            // The map is a TreeMap, so profiles are listed in id order.
            call.out(3, profiles.values().toArray(new OnuCapabilityProfileIce[0]));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcAddOnuCapProfToNe", call -> {
            for (OnuCapProfToNeIce binding : (OnuCapProfToNeIce[]) call.arg(1)) {
                bindings.put(binding.m_iProfileId, new int[] {binding.m_iNeId});
            }
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetOnuCapProfToNe", call -> {
            Map<Integer, int[]> found = new HashMap<Integer, int[]>();
            // Only the asked ids are returned; an id with no binding maps to null.
            for (int id : (int[]) call.arg(1)) {
                found.put(id, bindings.get(id));
            }
            call.out(3, found);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcSynOnuCapTemplate", call -> {
            int neId = ((int[]) call.arg(1))[0];
            // Result code 3 with a message lets the test check that a failed sync is copied into
            // the caller's error bean.
            call.out(3, new CfgCmdErrorInfoIce("sync NE " + neId, new MsgResultIce(3, new MsgErrorIce("timed out"), null)));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcSynOnuCapabilityProfile", call -> {
            ONUBaseInfoIce onu = (ONUBaseInfoIce) call.arg(1);
            OnuCapabilityProfileIce read = new OnuCapabilityProfileIce();
            // The read profile's name echoes the ONU's physical address and slot, so "FHTT0001 on
            // slot 3" shows that both fields reached the server.
            read.m_strProfileName = onu.strPhysicAddr + " on slot " + onu.iSlotNo;
            call.out(3, read);
            // Slot 4 holds a single command result, taken from the first element of the array that
            // done builds.
            call.out(4, done(0, "")[0].stCfgCmdErrorInfoIce);
            return OK;
        });
        IOnuCapabilitySetHelper helper = Lookup.getDefault().lookup(IOnuCapabilitySetHelper.class);
        ClientInfoBean info = ClientInfoFactory.create(0);
        OnuCapabilityTemplateBean bean = new OnuCapabilityTemplateBean();
        bean.setProfileName("4 LAN");
        bean.setLanPort100MOr1000M(4);
        bean.setWelmerexOnuType("HG-4");
        List<OnuCapErrorMsgBean> errors = new ArrayList<OnuCapErrorMsgBean>();

        // Code 0 is the success result of the add.
        assertEquals(0L, helper.addOnuCapabilitySet(info, bean, errors).getCode());
        assertEquals(List.of(50000, "md5-4 LAN"), List.of(bean.getTemplateId(), new String(bean.getStrMD5())));
        // The first error entry mirrors the add's command result, whose code is 1.
        assertEquals(1, errors.get(0).getCfgCmdErrorInfoBean().getConfigErrorMessage().getErrorCode());
        bean.setPotsPort(2);
        helper.modifyOnuCapabilitySet(info, bean, errors);
        OnuCapabilityTemplateBean other = new OnuCapabilityTemplateBean();
        other.setProfileName("spare");
        helper.addOnuCapabilitySet(info, other, errors);
        // 50001 is the spare profile, so only the first profile is left afterwards.
        helper.deleteOnuCapabilitySet(info, new int[] {50001}, errors);
        List<OnuCapabilityTemplateBean> listed = new ArrayList<OnuCapabilityTemplateBean>();
        helper.queryOnuCapabilitySetList(info, listed);
        OnuCapSetRelateNeBean binding = new OnuCapSetRelateNeBean();
        binding.setNeId(7);
        binding.setTemplateId(50000);
        helper.onuCapSetBindingToNe(info, List.of(binding), errors);
        Map<Integer, List<Integer>> bound = new HashMap<Integer, List<Integer>>();
        // Asks which NEs are bound to profile 50000; the helper fills the map passed in.
        helper.queryNeByOnuCapabilityIds(info, new int[] {50000}, bound);
        CfgCmdErrorInfoBean syncError = new CfgCmdErrorInfoBean();
        helper.syncOnuCapabilitys(info, 7, syncError);
        OnuBaseInfoBean onu = new OnuBaseInfoBean();
        onu.setSlotNo(3);
        onu.setPhysicAddr("FHTT0001");
        OnuCapabilityTemplateBean read = helper.getOnuCapabilitys(info, onu, new CfgCmdErrorInfoBean());

        assertEquals(1, listed.size());
        assertEquals(List.of(50000, "4 LAN", 4, 2, "HG-4"), List.of(listed.get(0).getTemplateId(),
                listed.get(0).getProfileName(), listed.get(0).getLanPort100MOr1000M(), listed.get(0).getPotsPort(),
                listed.get(0).getWelmerexOnuType()));
        // The binding of NE 7 to profile 50000 comes back as a map from profile id to a list of NE
        // ids.
        assertEquals(Map.of(50000, List.of(7)), bound);
        assertEquals("sync NE 7", syncError.getStrCmdName());
        assertEquals(3, syncError.getConfigErrorMessage().getErrorCode());
        assertEquals("FHTT0001 on slot 3", read.getProfileName());
        // After type 16 joins the static series set, type 16 with second argument 1 is supported,
        // while second argument 2 and type 17 are not; profile id 50000 counts as a capability ONU
        // and 49999 does not.
        CmStaticDataStandIn.AN5516_SERIES.add(16);
        assertTrue(helper.isCapOnu(50000) && helper.supportOnuCapSet(16, 1));
        assertFalse(helper.isCapOnu(49999) || helper.supportOnuCapSet(16, 2) || helper.supportOnuCapSet(17, 1));
    }
}
