/*
 * Checks that getSyslogFile turns each SysLogFileIce, a name and lines given as byte arrays, into
 * a one-entry map from file name to line strings, appended to the caller's list. The name is built
 * from the user in the operation info, so the expected name uses that same client's user name.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.ISysLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.SysLogFileIce;

class SysLogHelperTest {

    @Test
    void theSyslogFileComesBackAsItsNameAndLines() {
        ServerStandIn.reset();
        // The server's syslog file is named after the asking user and has two lines.
        ServerStandIn.answer("unmglobalservice", "RpcGetSyslogFile", call -> {
            String user = ((OperationInfoIce) call.arg(0)).stClientInfor.strUserName;
            call.out(3, new SysLogFileIce[] {new SysLogFileIce(("syslog-" + user + ".log").getBytes(),
                    new byte[][] {"boot ok".getBytes(), "link up".getBytes()})});
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<Map<String, List<String>>> files = new ArrayList<Map<String, List<String>>>();

        Lookup.getDefault().lookup(ISysLogHelper.class).getSyslogFile(ClientInfoFactory.create(0), files);

        // A second client from the same factory call supplies the user name the helper sent.
        String user = ClientInfoFactory.create(0).getUserName();
        assertEquals(Arrays.asList(Collections.singletonMap("syslog-" + user + ".log", Arrays.asList("boot ok", "link up"))), files);
    }
}
