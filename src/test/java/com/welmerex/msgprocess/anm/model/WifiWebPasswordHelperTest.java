/*
 * Writes one user's password mode for a business through the helper, reads the modes back for two
 * users, and loads the business list with the pages each business is shown on. The server answers
 * keep the modes in a map by user id, return only the ids that have entries, and offer one
 * business whose pages come as a comma-separated string. The assertions check what was read, the
 * operator id sent with the read, and the parsed page indexes.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.biz.BizConfigBean;
import com.welmerex.interfaces.anm.biz.BizPasswordBean;
import com.welmerex.interfaces.anm.biz.IWifiWebPasswordHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.globalservice.PasswordPrevilegeManageIce;
import unmapi.globalservice.UserPasswordPrevilegeIce;

class WifiWebPasswordHelperTest {

    @Test
    void passwordModesAreWrittenAndReadAndTheBusinessesComeWithTheirPages() {
        ServerStandIn.reset();
        // The server keeps each user's password modes, and knows one business shown on pages 1 and 3.
        Map<Integer, UserPasswordPrevilegeIce[]> kept = new HashMap<Integer, UserPasswordPrevilegeIce[]>();
        ServerStandIn.answer("unmglobalservice", "SetUserPasswordPrevilege", call -> {
            // Stores the array under the user id, which arrives as argument 0, so user 31 from
            // writeDatabase becomes the key.
            kept.put((Integer) call.arg(0), (UserPasswordPrevilegeIce[]) call.arg(1));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "GetUserPasswordPrevilege", call -> {
            Map<Integer, UserPasswordPrevilegeIce[]> found = new HashMap<Integer, UserPasswordPrevilegeIce[]>();
            // Only known users are returned, so a read of users 31 and 32 yields an entry for 31
            // alone.
            for (int user : (int[]) call.arg(0)) {
                if (kept.containsKey(user)) {
                    found.put(user, kept.get(user));
                }
            }
            call.out(3, found);
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "LoadPasswordPrevilegeBusiness", call -> {
            // The page string "1,,3," has an empty field and a trailing comma; the helper is
            // expected to turn it into pages 1 and 3 only.
            call.out(3, new PasswordPrevilegeManageIce[] {new PasswordPrevilegeManageIce(2, "无线", "Wi-Fi", "1,,3,")});
            return new ErrorCodeIce(0, 0, "", "");
        });
        IWifiWebPasswordHelper helper = Lookup.getDefault().lookup(IWifiWebPasswordHelper.class);
        BizPasswordBean wifi = new BizPasswordBean();
        wifi.setBizId(2);
        wifi.setPassWordMode(1);

        helper.writeDatabase(ClientInfoFactory.create(0), 31, List.of(wifi));
        Map<Integer, List<BizPasswordBean>> read = new HashMap<Integer, List<BizPasswordBean>>();
        // The helper fills the given map, keyed by user id.
        helper.readDatabase(ClientInfoFactory.create(0), new Vector<Integer>(List.of(31, 32)), read);
        List<BizConfigBean> configs = new ArrayList<BizConfigBean>();
        helper.readBizConfigInfo(ClientInfoFactory.create(0), configs);

        // Only 31 appears, because nothing was ever written for 32.
        assertEquals(List.of(31), new ArrayList<Integer>(read.keySet()));
        assertEquals(List.of(2, 1), List.of(read.get(31).get(0).getBizId(), read.get(31).get(0).getPassWordMode()));
        // The operator sent with the read must carry id 65571 for a client made by
        // ClientInfoFactory.create(0).
        assertEquals(65571, ((OperatorInforIce) ServerStandIn.lastCall("GetUserPasswordPrevilege").arg(1)).iOperatorId);
        // The English name and the page indexes parsed from the page string.
        assertEquals(List.of("Wi-Fi", List.of(1, 3)), List.of(configs.get(0).getEnName(), configs.get(0).getPageIndex()));
    }
}
