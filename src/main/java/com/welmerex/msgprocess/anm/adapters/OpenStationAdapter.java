/*
 * Converts open-station data between the application's bean types and the ICE types exchanged with
 * the service side, using stateless static helpers. Templates go bean-to-ICE for commands and
 * ICE-to-bean for results. The command direction also builds an FtpInfoIce from the bean's FtpBean
 * and path, translating the protocol code through getFTPTypeIceByFtpType. Operation records go
 * only ICE-to-bean, and their enum operation types and statuses become the int codes the bean
 * stores.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.interfaces.anm.expansiontool.OpenStationRecordBean;
import com.welmerex.interfaces.anm.expansiontool.OpenStationTemplateBean;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.cm.ProtocolTypeEnum;

import unmapi.FtpInfoIce;
import unmapi.FtpTypeIce;
import unmapi.openstation.OpenStationRecordIce;
import unmapi.openstation.OpenStationTemplateCmdIce;
import unmapi.openstation.OpenStationTemplateIce;
import unmapi.openstation.TemplateOperationType;

/**
 * 开站概览的转换类
 */
public class OpenStationAdapter {

    /**
     * Status codes written to the record bean's operation result, numbered 0 to 4 in the same
     * order as the ICE status cases that map onto them.
     */
    private static final int STATE_INIT = 0;

    private static final int STATE_NOT_EXECUTED = 1;

    private static final int STATE_EXECUTING = 2;

    private static final int STATE_COMPLETED = 3;

    private static final int STATE_FAILED = 4;

    private OpenStationAdapter() {
        // Throwing here blocks instances even through reflection, so the class is used only
        // through its static members.
        throw new IllegalStateException("OpenStationAdapter class");
    }

    /**
     * 将OpenStationTemplateBean对象转换成OpenStationTemplateCmdIce对象
     *
     * @param openStationTemplateBean 开站模板对象
     * @return 开站模板ICE对象
     */
    public static OpenStationTemplateCmdIce changeOpenStationTemplateBeanToIce(
        OpenStationTemplateBean openStationTemplateBean) {
        // Only name, comment, NE type and FTP server info are carried; template id, creation time
        // and user id are not set on the command object.
        OpenStationTemplateCmdIce openStationTemplateCmdIce = new OpenStationTemplateCmdIce();
        openStationTemplateCmdIce.strTemplateName = openStationTemplateBean.getTemplateName();
        openStationTemplateCmdIce.strComment = openStationTemplateBean.getComment();
        openStationTemplateCmdIce.iNeType = openStationTemplateBean.getNeType();
        // The template's FTP path has no field of its own on the command and instead becomes the
        // directory path inside the FTP server info.
        openStationTemplateCmdIce.ftpServerInfo = getFtpInfoIce(openStationTemplateBean.getFtpBean(),
            openStationTemplateBean.getFtpPath());
        return openStationTemplateCmdIce;
    }

    /**
     * 将OpenStationTemplateIce对象转换成OpenStationTemplateBean对象
     *
     * @param openStationTemplateIce 开站模板ICE对象
     * @return 开站模板对象
     */
    public static OpenStationTemplateBean changeIceToOpenStationTemplateBean(
        OpenStationTemplateIce openStationTemplateIce) {
        // This direction copies the FTP path as a plain string and builds no FtpBean, so the
        // result's FTP server details stay as the new bean leaves them.
        OpenStationTemplateBean openStationTemplateBean = new OpenStationTemplateBean();
        openStationTemplateBean.setTemplateId(openStationTemplateIce.iTemplateId);
        openStationTemplateBean.setTemplateName(openStationTemplateIce.strTemplateName);
        openStationTemplateBean.setComment(openStationTemplateIce.strComment);
        openStationTemplateBean.setFtpPath(openStationTemplateIce.strFtpPath);
        openStationTemplateBean.setNeType(openStationTemplateIce.iNeType);
        openStationTemplateBean.setCreateTime(openStationTemplateIce.strTime);
        openStationTemplateBean.setUserId(openStationTemplateIce.userId);
        return openStationTemplateBean;
    }

    /**
     * 将FtpBean对象转换成FtpInfoIce对象
     *
     * @param ftpBean       FTP对象
     * @param openStationFTPPath 开站FTP路径
     * @return ICE的FTP对象
     */
    private static FtpInfoIce getFtpInfoIce(FtpBean ftpBean, String openStationFTPPath) {
        FtpInfoIce ftpInfoIce = new FtpInfoIce();
        // Every FtpBean field is copied across as it stands, including user name and password;
        // only the protocol type needs translating.
        ftpInfoIce.strServer = ftpBean.getFtpIp();
        ftpInfoIce.strCommonIP = ftpBean.getFtpCommonIp();
        ftpInfoIce.eFtpType = getFTPTypeIceByFtpType(ftpBean.getProtocolType());
        ftpInfoIce.strUserName = ftpBean.getUserName();
        ftpInfoIce.strPassword = ftpBean.getPassword();
        ftpInfoIce.strFtpName = ftpBean.getFtpName();
        ftpInfoIce.iPort = ftpBean.getPort();
        ftpInfoIce.strFTPDirPath = openStationFTPPath;
        return ftpInfoIce;
    }

    /**
     * 把这种类型的FTP类型转换为Ice类型
     *
     * @param ftpType FTP类型
     * @return Ice类型
     */
    private static FtpTypeIce getFTPTypeIceByFtpType(int ftpType) {
        // Starting from FTPTYPE_FTP makes plain FTP the result for any code that matches none of
        // the three branches; e.g. the SFTP node value gives FTPTYPE_SFTP, while an unmatched code
        // gives FTPTYPE_FTP.
        FtpTypeIce ftpTypeIce = FtpTypeIce.FTPTYPE_FTP;
        if (ftpType == ProtocolTypeEnum.getNodeTypeValue(ProtocolTypeEnum.FTP)) {
            ftpTypeIce = FtpTypeIce.FTPTYPE_FTP;
        } else if (ftpType == ProtocolTypeEnum.getNodeTypeValue(ProtocolTypeEnum.SFTP)) {
            ftpTypeIce = FtpTypeIce.FTPTYPE_SFTP;
        } else if (ftpType == ProtocolTypeEnum.getNodeTypeValue(ProtocolTypeEnum.TFTP)) {
            ftpTypeIce = FtpTypeIce.FTPTYPE_TFTP;
        }
        return ftpTypeIce;
    }

    /**
     * 将RecordIce对象转换成RecordBean对象
     *
     * @param openStationRecordIce 开站记录操作类
     * @return 开站记录操作类
     */
    public static OpenStationRecordBean changRecordIceToRecordBean(OpenStationRecordIce openStationRecordIce) {
        OpenStationRecordBean openStationRecordBean = new OpenStationRecordBean();
        openStationRecordBean.setTemplateId(openStationRecordIce.iTemplateId);
        openStationRecordBean.setNeId(openStationRecordIce.iNeId);
        // Upload maps to 0 and open-station to 1; any other TemplateOperationType leaves the
        // bean's operation type at whatever the new bean holds.
        if (openStationRecordIce.enumType == TemplateOperationType.Upload_Template_Operation) {
            openStationRecordBean.setOperationType(0);
        } else if (openStationRecordIce.enumType == TemplateOperationType.Open_Station_Operation) {
            openStationRecordBean.setOperationType(1);
        }
        // Each known status maps to the STATE_ constant in the same position, e.g.
        // OpenStation_Completed becomes 3; an unlisted status hits the empty default and leaves
        // the result unset, and a null status makes the switch throw NullPointerException.
        switch (openStationRecordIce.enumStatus) {
            case OpenStation_Init:
                openStationRecordBean.setOperationResult(STATE_INIT);
                break;
            case OpenStation_Not_Executed:
                openStationRecordBean.setOperationResult(STATE_NOT_EXECUTED);
                break;
            case OpenStation_Executing:
                openStationRecordBean.setOperationResult(STATE_EXECUTING);
                break;
            case OpenStation_Completed:
                openStationRecordBean.setOperationResult(STATE_COMPLETED);
                break;
            case OpenStation_Failed:
                openStationRecordBean.setOperationResult(STATE_FAILED);
                break;
            default:
        }
        // The ICE begin time is stored as the bean's start time; the other times, the user id and
        // the error fields copy straight across.
        openStationRecordBean.setOperationTime(openStationRecordIce.strOperationTime);
        openStationRecordBean.setStartTime(openStationRecordIce.strBeginTime);
        openStationRecordBean.setEndTime(openStationRecordIce.strEndTime);
        openStationRecordBean.setUerId(openStationRecordIce.userId);
        openStationRecordBean.setErrorType(openStationRecordIce.iErrorType);
        openStationRecordBean.setErrorCode(openStationRecordIce.iErrorCode);
        return openStationRecordBean;
    }
}
