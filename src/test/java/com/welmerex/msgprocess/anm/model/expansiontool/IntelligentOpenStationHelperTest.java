/*
 * Manages open-station templates through the helper against server answers that keep templates and
 * their files in TreeMaps under an id taken from the count, then opens stations and checks the
 * state records that reach a subscribed callback. The start answer publishes one completed record
 * per NE on the state topic, and the test expects records only for NEs opened while a callback is
 * subscribed. The test adds two templates, edits one, deletes the other, checks the listing and
 * the downloaded file, then opens two NEs before unsubscribing and one after.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ice.ByteSeqHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.expansiontool.IIntelligentOpenStationHelper;
import com.welmerex.interfaces.anm.expansiontool.IOpenStationStateCallBack;
import com.welmerex.interfaces.anm.expansiontool.OpenStationRecordBean;
import com.welmerex.interfaces.anm.expansiontool.OpenStationTemplateBean;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.cm.ProtocolTypeEnum;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.FtpTypeIce;
import unmapi.openstation.OpenStationCmdIce;
import unmapi.openstation.OpenStationRecordIce;
import unmapi.openstation.OpenStationStatus;
import unmapi.openstation.OpenStationTemplateCmdIce;
import unmapi.openstation.OpenStationTemplateIce;
import unmapi.openstation.TemplateOperationType;
import unmapi.openstation.UpdateOpenStationTemplateIce;

class IntelligentOpenStationHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void templatesAreKeptByTheServerAndAnOpenedStationReportsItsState() {
        ServerStandIn.reset();
        // The server keeps templates and their files by id, and publishes the state of each NE it
        // opens a station on.
        Map<Integer, OpenStationTemplateIce> templates = new TreeMap<Integer, OpenStationTemplateIce>();
        // Files are kept under the same id as their template.
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        ServerStandIn.answer("unmglobalservice", "AddOpenStationTemplate", call -> {
            OpenStationTemplateCmdIce cmd = (OpenStationTemplateCmdIce) call.arg(1);
            // Ids follow the count, so the two adds below get ids 1 and 2.
            int id = templates.size() + 1;
            templates.put(id, new OpenStationTemplateIce(id, cmd.strTemplateName, cmd.strComment,
                    cmd.ftpServerInfo.strFTPDirPath, cmd.iNeType, "2026-12-12 10:00:00", 5));
            files.put(id, (byte[]) call.arg(2));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "UpdateOpenStationTemplate", call -> {
            UpdateOpenStationTemplateIce update = (UpdateOpenStationTemplateIce) call.arg(1);
            // Only the comment and the file change; the name and path stay as they were added.
            templates.get(update.iTemplateId).strComment = update.strComment;
            files.put(update.iTemplateId, (byte[]) call.arg(2));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "DeleteOpenStationTemplate", call -> {
            for (int id : (int[]) call.arg(1)) {
                templates.remove(id);
            }
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "LoadOpenStationInfo", call -> {
            call.out(3, templates.values().toArray(new OpenStationTemplateIce[0]));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "ExportCurrentTemplate", call -> {
            // Returns the file last stored for the id, so template 1 gives the bytes from
            // modifyTemplate.
            call.out(3, files.get((Integer) call.arg(1)));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "StartOpenStation", call -> {
            OpenStationCmdIce cmd = (OpenStationCmdIce) call.arg(1);
            for (int neId : cmd.vecNeId) {
                // One record per NE, with operation type open station and status completed,
                // published with message id 1.
                ServerStandIn.publish("UnmOpenStationResultChange", 1, new OpenStationRecordIce(cmd.iTemplateId, neId,
                        TemplateOperationType.Open_Station_Operation, OpenStationStatus.OpenStation_Completed,
                        "", "", "", 5, 0, 0), 0, 0, 0, 0);
            }
            return OK;
        });
        IIntelligentOpenStationHelper helper = Lookup.getDefault().lookup(IIntelligentOpenStationHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        OpenStationTemplateBean template = new OpenStationTemplateBean();
        template.setTemplateName("olt basic");
        template.setNeType(30);
        template.setFtpPath("/templates");
        FtpBean ftp = new FtpBean();
        // SFTP is passed as its numeric node type value, and the add command must carry
        // FTPTYPE_SFTP.
        ftp.setProtocolType(ProtocolTypeEnum.getNodeTypeValue(ProtocolTypeEnum.SFTP));
        template.setFtpBean(ftp);

        // Code 0 is expected; this template gets id 1 and the file {1, 2}.
        assertEquals(0, helper.addTemplate(client, template, new byte[] {1, 2}).getCode());
        assertEquals(FtpTypeIce.FTPTYPE_SFTP, ((OpenStationTemplateCmdIce) ServerStandIn.lastCall("AddOpenStationTemplate").arg(1)).ftpServerInfo.eFtpType);
        helper.addTemplate(client, template, new byte[] {3});
        // Replaces template 1's comment and file, so the listing shows "checked" and the download
        // gives {4, 5}.
        helper.modifyTemplate(client, 1, "checked", new byte[] {4, 5});
        // Removes the second template, leaving one in the listing.
        helper.deleteTemplate(client, new int[] {2});
        List<OpenStationTemplateBean> listed = new ArrayList<OpenStationTemplateBean>();
        // The record list is filled as well but is not checked.
        helper.queryAllTemplate(client, listed, new ArrayList<OpenStationRecordBean>());
        assertEquals(1, listed.size());
        assertEquals("checked", listed.get(0).getComment());
        assertEquals("/templates", listed.get(0).getFtpPath());
        ByteSeqHolder file = new ByteSeqHolder();
        helper.downLoadTemplate(client, 1, file);
        assertArrayEquals(new byte[] {4, 5}, file.value);

        List<OpenStationRecordBean> states = new ArrayList<OpenStationRecordBean>();
        // Only updateOpenStationState records anything; the template callbacks stay empty because
        // no template messages are published.
        assertTrue(helper.subscribeOpenStationStateMessage(client, new IOpenStationStateCallBack() {
            public void updateOpenStationState(OpenStationRecordBean record) {
                states.add(record);
            }

            public void addTemplate(OpenStationTemplateBean added) {
            }

            public void deleteTemplate(int[] templateIds) {
            }

            public void modifyTemplate(OpenStationTemplateBean modified) {
            }
        }));
        // Opens NEs 8 and 9 while subscribed, so two records arrive in that order.
        helper.openStation(client, 1, 30, new int[] {8, 9});
        helper.unsubscribeOpenStationStateMessage();
        // After unsubscribing, NE 10's record must not reach the callback, which keeps the count
        // at 2.
        helper.openStation(client, 1, 30, new int[] {10});

        assertEquals(2, states.size());
        assertEquals(9, states.get(1).getNeId());
        // Operation type and result are converted from the server's enums; the test expects 1 for
        // the open-station operation and 3 for completed.
        assertEquals(1, states.get(1).getOperationType());
        assertEquals(3, states.get(1).getOperationResult());
    }
}
