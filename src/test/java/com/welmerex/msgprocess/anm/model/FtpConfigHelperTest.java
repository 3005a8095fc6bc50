/*
 * Checks that the FTP config helper copies the server's enable flag and per-task-code directories
 * into the caller's FtpDirConfig and returns a success code. The answer builds the directory from
 * the user name the helper sends, so the test also proves that name is passed along.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.cm.DirForTask;
import com.welmerex.interfaces.bean.cm.FtpDirConfig;
import com.welmerex.interfaces.staticdata.IFtpConfigHelper;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.globalservice.DirForTaskIce;
import unmapi.globalservice.FtpDirConfigIce;

class FtpConfigHelperTest {

    @Test
    void theFtpDirectoryOfEachTaskCodeComesFromTheServer() {
        ServerStandIn.reset();
        // The server keeps one directory per task code, under the asking user's name.
        ServerStandIn.answer("unmglobalservice", "GetFtpDirConfig", call -> {
            String user = ((OperatorInforIce) call.arg(0)).stClientInfor.strUserName;
            call.out(3, new FtpDirConfigIce(true, Map.of(3, new DirForTaskIce("/ftp/" + user + "/backup", "%NE%_%DATE%.cfg"))));
            return new ErrorCodeIce(0, 0, "", "");
        });
        FtpDirConfig config = new FtpDirConfig();

        // The OK reply must come back as an error code of type 0, with config filled in place
        // rather than returned.
        assertEquals(0, Lookup.getDefault().lookup(IFtpConfigHelper.class).getDirForTaskCode(ClientInfoFactory.create(5), config).getType());

        assertTrue(config.isbEnable());
        DirForTask dir = config.getDirMap().get(3);
        // The bean's id 3 equals the reply's map key. "admin" in the path is the user name carried
        // by the client the factory created.
        assertEquals(Arrays.asList(3, "/ftp/admin/backup", "%NE%_%DATE%.cfg"), Arrays.asList(dir.getId(), dir.getDir(), dir.getNameFormat()));
    }
}
