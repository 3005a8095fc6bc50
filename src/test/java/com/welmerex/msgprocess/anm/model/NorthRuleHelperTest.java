/*
 * Checks that the north-rule helper adds, deletes and queries IPs per table type, and turns a
 * failed server read into a QueryException. Three answers share one map of sorted sets keyed by
 * table type, so each call sees what earlier calls left. The calls must therefore run in this
 * order for the expected contents to hold.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.biz.northrule.IpTableType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.INorthRuleHelper;
import com.welmerex.interfaces.exception.QueryException;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.sphere.RPC_IPTABLE_TYPE;

class NorthRuleHelperTest {

    @Test
    void ipsAreAddedDeletedAndQueriedPerTable() throws Exception {
        ServerStandIn.reset();
        ErrorCodeIce ok = new ErrorCodeIce(0, 0, "", "");
        // The server keeps one IP table of each type; it cannot read the tables while the black list holds 10.9.9.9.
        Map<RPC_IPTABLE_TYPE, TreeSet<String>> tables = new EnumMap<RPC_IPTABLE_TYPE, TreeSet<String>>(RPC_IPTABLE_TYPE.class);
        ServerStandIn.answer("unmsphere_server", "rpc_set_iptable", call -> {
            // Argument 0 is the table type and argument 1 the addresses. A TreeSet, made on the
            // first add, keeps each table sorted and free of duplicates, so a query returns
            // addresses in string order whatever order they were added in.
            tables.computeIfAbsent((RPC_IPTABLE_TYPE) call.arg(0), t -> new TreeSet<String>()).addAll(Arrays.asList((String[]) call.arg(1)));
            return ok;
        });
        ServerStandIn.answer("unmsphere_server", "rpc_del_iptable", call -> {
            // Assumes the table already exists, so deletes come only after an add to that table.
            tables.get((RPC_IPTABLE_TYPE) call.arg(0)).removeAll(Arrays.asList((String[]) call.arg(1)));
            return ok;
        });
        ServerStandIn.answer("unmsphere_server", "rpc_get_iptable", call -> {
            if (tables.getOrDefault(RPC_IPTABLE_TYPE.RPC_IPTABLE_BLACK, new TreeSet<String>()).contains("10.9.9.9")) {
                return new ErrorCodeIce(3, 12, "table locked", "");
            }
            // A successful read returns the asked table's addresses as output 3.
            call.out(3, tables.get((RPC_IPTABLE_TYPE) call.arg(0)).toArray(new String[0]));
            return ok;
        });
        INorthRuleHelper helper = Lookup.getDefault().lookup(INorthRuleHelper.class);
        // Client id 5 is used for every call; the answers do not look at it.
        ClientInfoBean client = ClientInfoFactory.create(5);

        helper.addIps(client, IpTableType.WHITE_LIST, List.of("10.0.0.2", "10.0.0.1", "10.0.0.3"));
        helper.addIps(client, IpTableType.BLACK_LIST, List.of("10.0.0.4"));
        helper.deleteIps(client, IpTableType.WHITE_LIST, List.of("10.0.0.3"));

        // Added as .2, .1, .3, with .3 then deleted, the white list reads back sorted as .1, .2.
        assertEquals(List.of("10.0.0.1", "10.0.0.2"), helper.queryIps(client, IpTableType.WHITE_LIST));
        assertEquals(List.of("10.0.0.4"), helper.queryIps(client, IpTableType.BLACK_LIST));
        // From here on every table read fails.
        helper.addIps(client, IpTableType.BLACK_LIST, List.of("10.9.9.9"));
        // The exception carries the server's code 12 from the failed read.
        assertEquals(12L, assertThrows(QueryException.class, () -> helper.queryIps(client, IpTableType.WHITE_LIST)).getErrorCode().getCode());
    }
}
