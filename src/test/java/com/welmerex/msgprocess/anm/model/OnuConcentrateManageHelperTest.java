/*
 * Checks ONU concentrated management. Areas and groups are created, changed and deleted through
 * the helper, and the ONUs of an area arrive by pull call as beans whose state, type, service
 * level, PON type and last online time are turned into display text. The server's answers keep
 * areas in a TreeMap numbered from one and give every new group id 7. The area ONU query answers
 * with one ONU whose id is the area id times 100. The ONU type name comes from the static data
 * map, which is seeded before the helper runs.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.onuconcentrate.IOnuConcentrateHelper;
import com.welmerex.interfaces.anm.onuconcentrate.IOnuStateInfoQueryCallBack;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupArea;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupInfo;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupRule;
import com.welmerex.interfaces.anm.onuconcentrate.OnuUnitBaseInfoBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.onugroup.OnuGroupAreaIce;
import unmapi.onugroup.OnuGroupInfoIce;
import unmapi.onugroup.OnuStateType;
import unmapi.onugroup.OnuUniteBaseInfoIce;

class OnuConcentrateManageHelperTest {

    /**
     * Success code returned by every handler here.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void areasAndGroupsAreKeptByTheServerAndTheOnusOfAnAreaComeBackWithTheirStates() {
        ServerStandIn.reset();
        // The server numbers areas and groups from 1 and lists the ONUs of an area by pull call.
        Map<Integer, OnuGroupAreaIce> areas = new TreeMap<Integer, OnuGroupAreaIce>();
        ServerStandIn.answer("unmglobalservice", "RpcAddOnuGroupArea", call -> {
            OnuGroupAreaIce area = (OnuGroupAreaIce) call.arg(1);
            // Ids follow the map size, so the first area gets 1, which the helper copies back onto
            // the caller's bean.
            area.iAreaId = areas.size() + 1;
            areas.put(area.iAreaId, area);
            call.out(3, area);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcModifyOnuGroupArea", call -> {
            // Replaces the area under its id, so the renamed "east side" is what the later list
            // returns.
            areas.put(((OnuGroupAreaIce) call.arg(1)).iAreaId, (OnuGroupAreaIce) call.arg(1));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcDelOnuGroupArea", call -> {
            // Removes the entry by the passed area's id; the last assertion expects the map to be
            // empty.
            areas.remove(((OnuGroupAreaIce) call.arg(1)).iAreaId);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetAllOnuGroupArea", call -> {
            call.out(3, areas.values().toArray(new OnuGroupAreaIce[0]));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcAddOnuGroup", call -> {
            OnuGroupInfoIce group = (OnuGroupInfoIce) call.arg(1);
            // Every new group gets id 7, which the helper must copy back onto the caller's bean.
            group.iGroupId = 7;
            call.out(3, group);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetOnuByGroupArea", call -> {
            int areaId = ((OnuGroupAreaIce) call.arg(1)).iAreaId;
            OnuUniteBaseInfoIce onu = new OnuUniteBaseInfoIce();
            // For area 1 the ONU id is 100, the object id asserted below.
            onu.iOnuId = areaId * 100;
            onu.oOnuState = OnuStateType.STATE_FIBREBROKEN;
            onu.iOnuType = 9;
            onu.iServiceLevel = 1;
            onu.iOnuPonType = 933;
            // The helper turns this time into one eight hours later, as the assertion below shows.
            onu.strLastOnTime = "2026-12-01 00:30:00";
            onu.strLastOffTime = "";
            call.report(0, (Object) new OnuUniteBaseInfoIce[] {onu});
            return OK;
        });
        OntTypeBean type = new OntTypeBean();
        type.setName("ONU type 9");
        // Seeds the name for type 9 so that the helper can show the ONU's type number as "ONU type
        // 9".
        CmStaticDataStandIn.ONT_TYPES.put(9, type);
        IOnuConcentrateHelper helper = Lookup.getDefault().lookup(IOnuConcentrateHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);

        OnuGroupArea area = new OnuGroupArea();
        area.setStrAreaName("east");
        assertEquals(0, helper.createOnuGroupArea(client, area).getCode());
        assertEquals(1, area.getAreaId());
        area.setStrAreaName("east side");
        helper.modifyOnuGroupArea(client, area);
        OnuGroupInfo group = new OnuGroupInfo();
        group.setAreaId(1);
        group.setStrGroupName("vip");
        group.setGroupRule(new OnuGroupRule());
        helper.createOnuGroup(client, group);
        assertEquals(7, group.getGroupId());
        helper.deleteOnuGroup(client, group);
        // The recorded delete call carries the group id that was copied back at creation.
        assertEquals(7, ((OnuGroupInfoIce) ServerStandIn.lastCall("RpcDelOnuGroup").arg(1)).iGroupId);

        List<OnuGroupArea> listed = new ArrayList<OnuGroupArea>();
        helper.getAllOnuGroupArea(client, listed);
        assertEquals("east side", listed.get(0).getStrAreaName());

        List<OnuUnitBaseInfoBean> onus = new ArrayList<OnuUnitBaseInfoBean>();
        ErrorCode[] end = new ErrorCode[1];
        // The callback collects the delivered beans and keeps the end code in a one-element array
        // so the anonymous class can set it.
        helper.getAllOnuInArea(client, listed.get(0), new IOnuStateInfoQueryCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void onReceive(List<OnuUnitBaseInfoBean> onuInfos) {
                onus.addAll(onuInfos);
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                end[0] = errorCode;
            }

            public void onTopicRemoved() {
            }
        });
        assertEquals(100, onus.get(0).getObjectId());
        // State, service level and PON type numbers come back as display names, and the last
        // online time comes back eight hours later than the server's string.
        assertEquals("Fiber broken", onus.get(0).getStrOnuStateTypeName());
        assertEquals("ONU type 9", onus.get(0).getStrOnuTypeName());
        assertEquals("VIP", onus.get(0).getStrServiceLevel());
        assertEquals("PON type 263", onus.get(0).getStrOnuPonTypeName());
        assertEquals("2026-12-01 08:30:00", onus.get(0).getStrLastOnTime());
        // End code 0 means the pull call finished without error.
        assertEquals(0, end[0].getCode());

        // Deleting by the area bean, whose id is 1, empties the server's map.
        helper.deleteOnuGroupArea(client, area);
        assertEquals(0, areas.size());
    }
}
