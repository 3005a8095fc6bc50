/*
 * Checks that the MAC address helper reads an ONU's learnt MAC table and then an OLT's through
 * ServerStandIn's ServicecfgPullCall answer, and hands each record to a page callback. It also
 * checks that the helper keeps the total that is reported before the records. The ONU read must
 * run first, because the total checked after it is the one that read received. The same business
 * bean, whose user object is the ONT, then drives the OLT read.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.IMacAddressPageBizHelper;
import com.welmerex.interfaces.anm.IPageBizPullCallBack;
import com.welmerex.interfaces.anm.bizextra.OltMacAddressRetSeqBean;
import com.welmerex.interfaces.anm.bizextra.OnuMacAddressRetBean;
import com.welmerex.interfaces.anm.onu.OnuMacAddressBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.extra.OltMacAddressV4Bean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.GetOnuMacListIce;
import unmapi.servicecfg.GetOnuMacListIceHolder;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.MacAddressRetIce;
import unmapi.servicecfg.NewOltMacAddressRetIce;
import unmapi.servicecfg.OnuMacAddressRetIce;

class MacAddressPageBizHelperTest {

    /**
     * Resolved through the default Lookup, so the test exercises whatever implementation is
     * registered there; both reads below share it.
     */
    private final IMacAddressPageBizHelper helper = Lookup.getDefault().lookup(IMacAddressPageBizHelper.class);

    /** What the page gets through the pull call. */
    static class Page implements IPageBizPullCallBack {
        final List<Object> rows = new ArrayList<Object>();
        final List<Long> ends = new ArrayList<Long>();

        public void setPullCallable(IPullCallable pullCallable) {
        }

        public void onReceive(Object[] beans) {
            // Only the first bean of each onReceive batch is kept, so a batch carrying several
            // records would show only its first here.
            rows.add(beans[0]);
        }

        public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
            // Records just the numeric code of each end, so the checks can compare against a plain
            // list such as [0].
            ends.add(errorCode.getCode());
        }

        public void onRemoveKeyMsg(long key) {
        }

        public void onTopicRemoved() {
        }
    }

    @Test
    void theMacAddressTablesOfAnOnuAndOfAnOltComeBackWithTheirTotal() {
        // Clears answers left by other tests before registering this one.
        ServerStandIn.reset();
        // The device answers the ONU it is asked about with its learnt MAC, after the total.
        ServerStandIn.answer("unmservicecfg", "ServicecfgPullCall", call -> {
            // Argument 1 is the hard-coded command; its message id decides which table the answer
            // builds.
            HardCodingCmdIce cmd = (HardCodingCmdIce) call.arg(1);
            // Reported before any record; its 2 is the value getMacAddressTotalNumber is expected
            // to return afterwards.
            call.reportWithMatchId(0, 1, 2);
            if (cmd.iHardCodingMsgID == HardCodingMsgID.ANM_ONU_MAC_ADDRESS_CMD.ordinal()) {
                GetOnuMacListIceHolder asked = new GetOnuMacListIceHolder();
                // The command's bytes hold the GetOnuMacList request, so the answer can echo the
                // ONU and PON the helper asked for.
                new SerializeTool().load(cmd.strIceBytes, asked);
                GetOnuMacListIce onu = asked.value;
                // The last MAC byte and the ONU number echo iOnuNo, and the VLAN is 100 + iPonNo.
                // For the ONT below, grant number 4 and PON 3 give MAC ...:04:04, VLAN 103 and ONU
                // 4. The IP text 16909060 equals 1*2^24+2*2^16+3*2^8+4, and the test expects it
                // shown as 1.2.3.4.
                MacAddressRetIce mac = new MacAddressRetIce(new byte[] {0, 1, 2, 3, 4, (byte) onu.iOnuNo}, onu.iOnuNo,
                        100 + onu.iPonNo, 0, 0, "16909060".getBytes(), 0);
                call.report(0, (Object) new OnuMacAddressRetIce[] {new OnuMacAddressRetIce(onu.iOnuNo, 1, new MacAddressRetIce[] {mac})});
            } else {
                // Any other command is taken as the OLT read and answered with a single record on
                // port text 1/2/3, VLAN 300.
                call.report(0, (Object) new NewOltMacAddressRetIce[] {
                    new NewOltMacAddressRetIce(new byte[] {10, 11, 12, 13, 14, 15}, "1/2/3".getBytes(), 300, 1)});
            }
            // A zero error code ends the pull call as a success.
            return new ErrorCodeIce(0, 0, "", "");
        });
        OntBean ont = new OntBean();
        ont.setId(31);
        ont.setSlotNo(2);
        ont.setPonId(3);
        ont.setGrantNo(4);
        BusinessBean business = new BusinessBean();
        business.setNeID(12);
        business.setUserObject(ont);
        Page onuPage = new Page();

        // The call's own code and the page's end code must both be 0.
        assertEquals(0L, helper.readOnuMacAddressDeviceConfiguration(ClientInfoFactory.create(0), business, onuPage).getCode());

        // The first received bean wraps an array of ONU MAC beans; index 0 is the record built
        // above.
        OnuMacAddressBean onuMac = ((OnuMacAddressRetBean) onuPage.rows.get(0)).getOnuMacAddressBeans()[0];
        // MAC bytes come back as colon-separated two-digit hex.
        assertEquals(Arrays.asList("00:01:02:03:04:04", 103, 4, "1.2.3.4"),
                Arrays.asList(onuMac.getMacAddress(), onuMac.getVlanId(), onuMac.getOnuNo(), onuMac.getIP()));
        assertEquals(List.of(0L), onuPage.ends);
        assertEquals(2, helper.getMacAddressTotalNumber());

        Page oltPage = new Page();
        assertEquals(0L, helper.readOltMacAddressDeviceConfiguration(ClientInfoFactory.create(0), business, oltPage).getCode());
        // Bytes 10 to 15 show the hex is upper case: 0A through 0F.
        OltMacAddressV4Bean oltMac = ((OltMacAddressRetSeqBean) oltPage.rows.get(0)).getOltMacAddressV4Beans()[0];
        assertEquals(Arrays.asList("0A:0B:0C:0D:0E:0F", "1/2/3", 300),
                Arrays.asList(oltMac.getMacAddress(), oltMac.getPortInfo(), oltMac.getVlanId()));
    }
}
