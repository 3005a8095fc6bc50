/*
 * Tests the OLT QinQ domain reads and writes of the page business helper. Device reads go through
 * "ServicecfgPullCall" with a HardCodingCmdIce whose strIceBytes hold the serialized asked domain.
 * Database reads go through "ServiceCfgGetConfigDataPullCall". Writes go through "ServiceCfgMsg"
 * with the serialized domain in ConfigCmdInforIce.strCfgDataTemp. Handlers decode these bytes with
 * RawSerializeTool to see what the helper sent. Page collects each received domain and each end
 * code, and the server answers are cleared before every test.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.IPageBizHelper;
import com.welmerex.interfaces.anm.IPageBizPullCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.CmdPrivOperId;
import com.welmerex.interfaces.bean.biz.extra.OltQinQDomain;
import com.welmerex.interfaces.bean.biz.extra.OltQinQDomainDetail;
import com.welmerex.interfaces.bean.biz.extra.OltQinQDomainDetailInfo;
import com.welmerex.interfaces.bean.biz.extra.OltQinQLayer;
import com.welmerex.interfaces.bean.biz.extra.RuleClause;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.ConfigCmdInforIce;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.OltQinQDomainDetailIce;
import unmapi.servicecfg.OltQinQDomainIce;
import unmapi.servicecfg.OltQinQDomainIceHolder;
import unmapi.servicecfg.ServiceQueryCondIce;

class PageBizHelperTest {

    /**
     * Beans and Ice structs are different types, so they are compared by the JSON that Gson
     * produces from their fields, nulls included.
     */
    private static final Gson GSON = new Gson();
    private final IPageBizHelper helper = Lookup.getDefault().lookup(IPageBizHelper.class);
    private final ClientInfoBean client = ClientInfoFactory.create(1236000);

    /** What the client's page gets through the pull call; cancels its call on the first domain if asked. */
    static class Page implements IPageBizPullCallBack {
        final List<OltQinQDomain> domains = new ArrayList<OltQinQDomain>();
        final List<ErrorCode> ends = new ArrayList<ErrorCode>();
        /**
         * Set through setPullCallable before any record arrives, so onReceive can cancel the
         * running call.
         */
        IPullCallable call;
        boolean cancelOnFirst;

        public void setPullCallable(IPullCallable pullCallable) {
            call = pullCallable;
        }

        public void onReceive(Object[] beans) {
            // Keeps only element 0 of each record; every handler here reports at most one domain
            // per record.
            domains.add((OltQinQDomain) beans[0]);
            if (cancelOnFirst) {
                call.cancel();
            }
        }

        public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
            ends.add(errorCode);
        }

        public void onRemoveKeyMsg(long key) {
        }

        public void onTopicRemoved() {
        }
    }

    @BeforeEach
    void reset() {
        ServerStandIn.reset();
    }

    /**
     * Builds a query domain that carries only the asked domain indexes, with null names and
     * details and a count equal to the number of indexes; for example, ask(3, 5) gives two details
     * with indexes 3 and 5.
     */
    private static OltQinQDomain ask(int... domainIndexes) {
        OltQinQDomainDetail[] details = new OltQinQDomainDetail[domainIndexes.length];
        for (int i = 0; i < details.length; i++) {
            details[i] = new OltQinQDomainDetail(null, domainIndexes[i], 0, null);
        }
        return new OltQinQDomain(null, details.length, details);
    }

    private static OltQinQDomainIce decode(byte[] bytes) {
        OltQinQDomainIceHolder holder = new OltQinQDomainIceHolder();
        // load fills holder.value from the raw bytes.
        new RawSerializeTool().load(bytes, holder);
        return holder.value;
    }

    /** The device answers each asked domain it holds in a record of its own. */
    private static void deviceHolds(OltQinQDomainDetailIce... held) {
        ServerStandIn.answer("unmservicecfg", "ServicecfgPullCall", call -> {
            // Answers asked indexes by matching them against held ones, so a held domain that was
            // not asked (8) and an asked domain that is not held (9) both produce no record.
            for (OltQinQDomainDetailIce asked : decode(((HardCodingCmdIce) call.arg(1)).strIceBytes).vectDetail) {
                for (OltQinQDomainDetailIce detail : held) {
                    if (detail.iDomainIndex == asked.iDomainIndex) {
                        call.report(0, new OltQinQDomainIce(null, 1, new OltQinQDomainDetailIce[] {detail}));
                    }
                }
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    private static String names(List<OltQinQDomain> domains) {
        StringBuilder names = new StringBuilder();
        for (OltQinQDomain domain : domains) {
            // Joins each first detail's name and service count, for example "iptv2 voip1".
            names.append(new String(domain.vectDetail[0].arName)).append(domain.vectDetail[0].iServiceNum).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    void readsTheAskedDomainsFromTheDevice() {
        deviceHolds(new OltQinQDomainDetailIce("iptv".getBytes(), 3, 2, null),
                new OltQinQDomainDetailIce("voip".getBytes(), 5, 1, null),
                new OltQinQDomainDetailIce("data".getBytes(), 8, 4, null));
        Page page = new Page();

        // The final true asks for a pre-config read, which shows up as iPreConfigFlag 1 below.
        ErrorCode code = helper.readOltQinQDeviceConfiguration(client, 2900, ask(3, 5, 9), 12, page, true);

        assertEquals(0, code.getType());
        assertEquals("iptv2 voip1", names(page.domains));
        assertEquals(1, page.ends.size());
        ServerStandIn.Call call = ServerStandIn.lastCall("ServicecfgPullCall");
        HardCodingCmdIce cmd = (HardCodingCmdIce) call.arg(1);
        // The call's NE id travels as the string "12", while the command carries it as the int 12;
        // function 2900 gives command code 2066.
        assertEquals(Arrays.asList("12", 2066L, 12, 1, HardCodingMsgID.ANM_OLT_QINQ_DOMAIN.ordinal()),
                Arrays.asList(call.neId, cmd.iCmdCode, cmd.iNEID, cmd.iPreConfigFlag, cmd.iHardCodingMsgID));
        // The message id goes into the call context as the decimal string of the enum's ordinal.
        assertEquals(String.valueOf(CommandMsgID.ANM_HARD_CODING_CMD.ordinal()), call.context.get("MsgID"));
    }

    @Test
    void readsTheStoredDomainOfTheAskedFunctionFromTheDatabase() {
        Map<Integer, OltQinQDomainIce> stored = new HashMap<Integer, OltQinQDomainIce>();
        // Two functions are stored; the handler reports only when the query's object id equals the
        // call's NE id and its first function id is stored.
        stored.put(2900, new OltQinQDomainIce(null, 1, new OltQinQDomainDetailIce[] {
                new OltQinQDomainDetailIce("iptv".getBytes(), 3, 2, null)}));
        stored.put(1283, new OltQinQDomainIce(null, 1, new OltQinQDomainDetailIce[] {
                new OltQinQDomainDetailIce("voip".getBytes(), 5, 1, null)}));
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetConfigDataPullCall", call -> {
            ServiceQueryCondIce cond = (ServiceQueryCondIce) call.arg(0);
            if (cond.iObjectID == Integer.parseInt(call.neId) && stored.containsKey(cond.vectFunctionID[0])) {
                call.report(0, stored.get(cond.vectFunctionID[0]));
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        Page page = new Page();

        // Asking for function 1283 must return only the voip domain and not the one stored for
        // 2900.
        helper.readOltQinQDataBaseConfiguration(client, 1283, 12, page);

        assertEquals("voip1", names(page.domains));
        assertEquals(1, page.ends.size());
    }

    @Test
    void writesTheDomainToTheDatabaseAsAPreConfigCommand() {
        Map<Integer, OltQinQDomainIce> database = new HashMap<Integer, OltQinQDomainIce>();
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            ConfigCmdInforIce cmd = (ConfigCmdInforIce) call.arg(0);
            // The database map is keyed by the command's function id, so the assertion below looks
            // the domain up by config id 2900.
            database.put(cmd.iFunctionID, decode(cmd.strCfgDataTemp));
            return new ErrorCodeIce(0, 0, "", "");
        });
        BusinessBean business = new BusinessBean();
        business.setNeID(12);
        business.setObjectID(40);
        business.setConfigID(2900);
        business.setTimeOutSeconds(3000);
        CmdPrivOperId privileges = new CmdPrivOperId();
        privileges.setWriteOperId(2);
        business.setCmdPrivOperId(privileges);
        OltQinQDomain domain = ask(3, 5);
        // Only the first detail gets a name; the second keeps its null name, and the JSON
        // comparison checks that too.
        domain.vectDetail[0].arName = "iptv".getBytes();

        // The third argument 1 shows up as iPreConfigFlag 1 in the list below.
        assertEquals(0, helper.writeOltQinQDataBaseConfiguration(client, business, 1, domain).getType());

        assertEquals(GSON.toJson(domain), GSON.toJson(database.get(2900)));
        ServerStandIn.Call call = ServerStandIn.lastCall("ServiceCfgMsg");
        ConfigCmdInforIce cmd = (ConfigCmdInforIce) call.arg(0);
        assertEquals(2066L, cmd.iCmdCode);
        // Expected in order: command type 2, pre-config 1, NE 12, object 40, timeout 3000, send
        // flag 1, operator 2 from the write privilege.
        assertEquals(Arrays.asList(2, 1, 12, 40, 3000, 1, 2),
                Arrays.asList(cmd.iCmdType, cmd.iPreConfigFlag, cmd.iNEID, cmd.iObjectID,
                        cmd.iTimeOut, cmd.iSendFlag, ((OperatorInforIce) call.arg(1)).iOperatorId));
        assertEquals(String.valueOf(CommandMsgID.ANM_CONFIG_CMD.ordinal()), call.context.get("MsgID"));
    }

    @Test
    void aDomainKeepsEveryLevelAndItsNullsBothWays() {
        // The device answers the domain it was sent, as it was sent.
        ServerStandIn.answer("unmservicecfg", "ServicecfgPullCall", call -> {
            // Echoing the decoded request lets the test compare what came back with what was sent.
            call.report(0, decode(((HardCodingCmdIce) call.arg(1)).strIceBytes));
            return new ErrorCodeIce(0, 0, "", "");
        });
        OltQinQLayer layer = new OltQinQLayer((short) 0x8100, (short) 10, (byte) 1, (byte) 2, (short) 300, (byte) 5);
        // Nulls appear at several depths, including null array entries and an all-default layer,
        // to check that none are dropped or filled in.
        OltQinQDomainDetailInfo info = new OltQinQDomainDetailInfo(new byte[] {9}, (byte) 7, (byte) 1, 2, 1, layer,
                null, new OltQinQLayer(), null, new RuleClause[] {new RuleClause((byte) 1, (byte) 2, new byte[] {3}), null},
                null);
        OltQinQDomain domain = new OltQinQDomain(new byte[] {0, 1}, 3, new OltQinQDomainDetail[] {
                new OltQinQDomainDetail("iptv".getBytes(), 3, 1, new OltQinQDomainDetailInfo[] {info, null}),
                null, new OltQinQDomainDetail(null, 4, 0, null)});
        Page page = new Page();
        BusinessBean business = new BusinessBean();
        business.setConfigID(1283);

        // This read is not awaited separately; the assertion below reads page.domains right after
        // the call returns.
        helper.readOltQinQDeviceConfiguration(client, 1283, domain, 12, page, false);
        helper.writeOltQinQDataBaseConfiguration(client, business, 0, domain);

        // Equal JSON both on the read path and on the write path shows every level, and each null,
        // survives serialization in both directions.
        assertEquals(GSON.toJson(domain), GSON.toJson(page.domains.get(0)));
        assertEquals(GSON.toJson(domain),
                GSON.toJson(decode(((ConfigCmdInforIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(0)).strCfgDataTemp)));
    }

    @Test
    void onlyPlainRecordsThatDecodeReachThePageAndABadOneStopsNoOther() {
        // Sends two reports with non-zero codes, one record that is not a domain, one empty
        // report, then one valid domain; only the last should reach the page.
        ServerStandIn.answer("unmservicecfg", "ServicecfgPullCall", call -> {
            OltQinQDomainIce asked = decode(((HardCodingCmdIce) call.arg(1)).strIceBytes);
            call.report(-2, asked);
            call.report(-3, asked);
            call.report(0, "not a domain");
            call.report(0);
            call.report(0, asked);
            return new ErrorCodeIce(0, 0, "", "");
        });
        Page page = new Page();

        helper.readOltQinQDeviceConfiguration(client, 2900, ask(3), 12, page, false);

        // Exactly one domain arrives, and the bad records before it do not end the call early,
        // since one end still follows.
        assertEquals(1, page.domains.size());
        assertEquals(3, page.domains.get(0).vectDetail[0].iDomainIndex);
        assertEquals(1, page.ends.size());
    }

    @Test
    void theEndComesOnceWithTheServersCodeAndNotAfterThePageCancels() {
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetConfigDataPullCall", call -> {
            int functionId = ((ServiceQueryCondIce) call.arg(0)).vectFunctionID[0];
            // Each read first reports one empty domain, then returns error 2/77 for function 1283
            // and success otherwise.
            call.report(0, new OltQinQDomainIce(null, 0, null));
            return functionId == 1283 ? new ErrorCodeIce(2, 77, "no such function", "") : new ErrorCodeIce(0, 0, "", "");
        });
        Page failed = new Page();
        Page cancelling = new Page();
        cancelling.cancelOnFirst = true;

        // The returned code carries the server's type and code.
        ErrorCode code = helper.readOltQinQDataBaseConfiguration(client, 1283, 12, failed);
        // This page cancels when its first domain arrives, so no end should follow.
        helper.readOltQinQDataBaseConfiguration(client, 2900, 12, cancelling);

        assertEquals(Arrays.asList(2, 77L), Arrays.asList(code.getType(), code.getCode()));
        assertEquals(1, failed.ends.size());
        assertEquals(77L, failed.ends.get(0).getCode());
        assertEquals(1, cancelling.domains.size());
        assertTrue(cancelling.ends.isEmpty());
    }

    @Test
    void theCommandCodeFunctionTimeoutAndOperatorFollowTheBusiness() {
        BusinessBean business = new BusinessBean();
        business.setNeID(12);
        business.setTimeOutSeconds(60);
        List<Long> sent = new ArrayList<Long>();
        // For each config id the helper sends a command code, function id, timeout and operator;
        // the business has no privileges set, and the operator comes out as -1.
        for (int configId : new int[] {1283, 7, 0}) {
            business.setConfigID(configId);
            helper.writeOltQinQDataBaseConfiguration(client, business, 0, ask(3));
            ServerStandIn.Call call = ServerStandIn.lastCall("ServiceCfgMsg");
            ConfigCmdInforIce cmd = (ConfigCmdInforIce) call.arg(0);
            sent.addAll(Arrays.asList(cmd.iCmdCode, (long) cmd.iFunctionID, (long) cmd.iTimeOut,
                    (long) ((OperatorInforIce) call.arg(1)).iOperatorId));
        }
        helper.readOltQinQDeviceConfiguration(client, 1283, ask(3), 12, new Page(), false);
        HardCodingCmdIce read = (HardCodingCmdIce) ServerStandIn.lastCall("ServicecfgPullCall").arg(1);

        // Worked values: 1283 gives code 285 and function 1283; 7 gives code 0 and function 7; 0
        // gives code 0 and function 12, the NE id; the timeout is 1210 and the operator -1 each
        // time.
        assertEquals(Arrays.asList(285L, 1283L, 1210L, -1L, 0L, 7L, 1210L, -1L, 0L, 12L, 1210L, -1L), sent);
        // A device read of function 1283 uses code 285 too, and false gives iPreConfigFlag 0.
        assertEquals(Arrays.asList(285L, 0), Arrays.asList(read.iCmdCode, read.iPreConfigFlag));
    }
}
