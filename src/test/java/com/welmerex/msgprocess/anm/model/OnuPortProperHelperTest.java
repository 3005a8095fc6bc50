/*
 * Checks the ONU port property helper. Properties are saved per port, listed for an NE and for one
 * port, and deleted, while the server's answers keep them in a map keyed by object id and port
 * number. The save handler sets the PON and ONU numbers on each stored record, so the query
 * results show values written by the server rather than those sent. The final key check shows that
 * deleting port 1 of ONU 401 leaves only port 2.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.onu.IOnuPortProperHelper;
import com.welmerex.interfaces.anm.onu.UserPropertyBean;
import com.welmerex.interfaces.anm.onu.UserPropertyPortBean;
import com.welmerex.interfaces.bean.cm.NEBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.ObjectPortQueryParamIce;
import unmapi.globalservice.UserPortPropertyIce;

class OnuPortProperHelperTest {

    /**
     * Stored properties keyed "objectId/portNo"; the key order check at the end does not depend on
     * this map's order, because only one key is left.
     */
    private final Map<String, UserPortPropertyIce> kept = new ConcurrentHashMap<String, UserPortPropertyIce>();

    /** The server keeps the user property of each port; a query by port -1 finds every port of the object. */
    private void serverKeepsPortProperties() {
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "SaveUserPortPropertySeqIce", call -> {
            for (UserPortPropertyIce ice : (UserPortPropertyIce[]) call.arg(1)) {
                // The server sets PON -1 and ONU 4 on each record; the single-port bean then
                // reports ONU 4 and a PON number of 0.
                ice.m_iPonNo = -1;
                ice.m_iOnuNO = 4;
                kept.put(ice.iObjectId + "/" + ice.iPortNo, ice);
            }
            // The message "saved" is what savePortData hands back.
            return new ErrorCodeIce(0, 0, "saved", "");
        });
        ServerStandIn.answer("unmglobalservice", "DeleteUserPortPropertySeqIce", call -> {
            for (UserPortPropertyIce ice : (UserPortPropertyIce[]) call.arg(1)) {
                kept.remove(ice.iObjectId + "/" + ice.iPortNo);
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "GetUserPortPropertySeqIce", call -> {
            List<UserPortPropertyIce> found = new ArrayList<UserPortPropertyIce>();
            for (ObjectPortQueryParamIce param : (ObjectPortQueryParamIce[]) call.arg(1)) {
                // Port -1 in a query parameter matches every port of the object.
                kept.values().stream().filter(ice -> ice.iObjectId == param.iObjectId
                        && (param.iPortNo == -1 || ice.iPortNo == param.iPortNo)).forEach(found::add);
            }
            call.out(3, found.toArray(new UserPortPropertyIce[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    /**
     * Builds an ONT port property whose transaction id is the user id with "T-" in front.
     */
    private static UserPropertyBean property(int onu, int port, String user) {
        UserPropertyPortBean portBean = new UserPropertyPortBean();
        portBean.setObjID(onu);
        portBean.setPortNo(port);
        UserPropertyBean bean = new UserPropertyBean();
        bean.setPortBean(portBean);
        bean.setUniqueId(user);
        bean.setTransactionID("T-" + user);
        bean.setIsOnt(true);
        return bean;
    }

    @Test
    void portPropertiesAreSavedQueriedAndDeleted() {
        serverKeepsPortProperties();
        IOnuPortProperHelper helper = Lookup.getDefault().lookup(IOnuPortProperHelper.class);
        NEBean ne = new NEBean();
        ne.setObjId(6);

        // Both properties are for ONU 401 on NE 6, ports 1 and 2.
        assertEquals("saved", helper.savePortData(6, List.of(property(401, 1, "u1"), property(401, 2, "u2"))).getMsg());
        List<UserPropertyBean> all = new ArrayList<UserPropertyBean>();
        // Both ports of ONU 401 come back, so the listing reaches the server for all ports of that
        // object.
        helper.queryPortData(ne, Map.of(0, Map.of(), 1, Map.of(401, Map.of())), all);
        List<UserPropertyBean> one = new ArrayList<UserPropertyBean>();
        // Queries port 2 of ONU 401 on NE 6 alone.
        helper.querySinglePortData(6, 401, 2, true, one);
        helper.deleteData(6, List.of(property(401, 1, "u1")));

        assertEquals(2, all.size());
        assertEquals(List.of("u2", "T-u2", 2, 4, 0, true), List.of(one.get(0).getUniqueId(), one.get(0).getTransactionID(),
                one.get(0).getPortBean().getPortNo(), one.get(0).getPortBean().getOnuNo(),
                one.get(0).getPortBean().getPonNO(), one.get(0).isIsOnt()));
        // Only port 2 of ONU 401 is left after port 1 is deleted.
        assertEquals(List.of("401/2"), new ArrayList<String>(kept.keySet()));
    }
}
