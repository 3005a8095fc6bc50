/*
 * Checks getOltUpgradeFileInfo end to end. The helper converts the FtpBean into an FtpInfoIce and
 * calls GetOltUpgrageFileInfo. It hands each reported UpgradeZipFileInfoIce to the callback as an
 * UpgradeZipFileInfoBean, then ends the pull call. The answer reports one package holding one
 * board file with one matched board version.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.common.data.task.ITaskAdapteHelper;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.wholepackageupgrade.UpgradeZipFileInfoBean;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.biz.IOltUpgradeCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.FtpInfoIce;
import unmapi.FtpTypeIce;
import unmapi.servicecfg.BoardTypeVersionIce;
import unmapi.servicecfg.UpgradeSingleFileInfoIce;
import unmapi.servicecfg.UpgradeZipFileInfoIce;

class TaskAdapteHelperTest {

    @Test
    void theFilesOfAnUpgradePackageComeThroughThePullCall() {
        ServerStandIn.reset();
        // The server reads the package from the FTP server and reports one board file of it.
        ServerStandIn.answer("anmtaskhandleservice", "GetOltUpgrageFileInfo", call -> {
            FtpInfoIce ftp = (FtpInfoIce) call.arg(0);
            // Echoes the asked file name and puts server plus directory into the description, so
            // the test can see the FtpBean's address and path were sent.
            call.report(1, new UpgradeZipFileInfoIce((String) call.arg(1), 2048, "CRC1", ftp.strServer + ftp.strFTPDirPath,
                    new UpgradeSingleFileInfoIce[] {new UpgradeSingleFileInfoIce("gc8b.bin", 1024, "CRC2", "RP1000",
                            new BoardTypeVersionIce[] {new BoardTypeVersionIce("GC8B", "RP0900")})}));
            return new ErrorCodeIce(0, 0, "", "");
        });
        FtpBean ftp = new FtpBean();
        ftp.setFtpIp("192.0.2.7");
        ftp.setPath("/upgrade");
        // Protocol type 1 must arrive as FTPTYPE_SFTP.
        ftp.setProtocolType(1);
        List<Object> got = new ArrayList<Object>();
        IOltUpgradeCallBack callBack = new IOltUpgradeCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void onReceiveDatas(UpgradeZipFileInfoBean file) {
                // Records name, size, description, the first file's name and its first board type
                // and matched version as one list.
                got.add(Arrays.asList(file.getFileName(), file.getSize(), file.getFileDescription(), file.getFileInfos().get(0).getFileName(),
                        file.getFileInfos().get(0).getMatchedVersions().get(0).getBoardType(),
                        file.getFileInfos().get(0).getMatchedVersions().get(0).getMatchedVersion()));
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                got.add(errorCode.getCode());
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onTopicRemoved() {
            }
        };

        Lookup.getDefault().lookup(ITaskAdapteHelper.class).getOltUpgradeFileInfo(ClientInfoFactory.create(0), ftp, "olt.zip", callBack);

        // The data callback comes first, its size as a long, 2048L, then the end code 0.
        assertEquals(Arrays.asList(Arrays.asList("olt.zip", 2048L, "192.0.2.7/upgrade", "gc8b.bin", "GC8B", "RP0900"), 0L), got);
        FtpInfoIce sent = (FtpInfoIce) ServerStandIn.lastCall("GetOltUpgrageFileInfo").arg(0);
        assertEquals(FtpTypeIce.FTPTYPE_SFTP, sent.eFtpType);
        // The IP string goes out as its four address bytes, each cast so 192 fits in a signed
        // byte.
        assertArrayEquals(new byte[] {(byte) 192, 0, 2, 7}, sent.strCommonIP);
    }
}
