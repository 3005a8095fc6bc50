/*
 * Sends configuration and maintenance commands for network elements over RPC and turns the replies
 * back into caller beans. Most methods build a payload, either a serialized struct or bytes
 * written by a BaseDataBean, and pass it to CommonBizUtil.sendCommand with a command code, command
 * type, hard-coding message ID and protocol head; that call fills the caller's ErrorCode and
 * ConfigErrorMessage. Other methods call the shared RpcTransHelper directly against named
 * services. Instances share only the helper, its timeout and a protocol provider.
 * writeDeviceConfiguration resolves two protocols, then opens a pull call whose streamed results
 * reach the caller's callback.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.ByteSeqHolder;
import Ice.StringHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.CommonBizUtil;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.biz.CommandParamBean;
import com.welmerex.interfaces.anm.biz.HardCodingMsgType;
import com.welmerex.interfaces.anm.biz.IPBProtocolDataProvider;
import com.welmerex.interfaces.anm.bizextra.CircuitIDFormatBean;
import com.welmerex.interfaces.anm.bizextra.IExtraBusinessHelper;
import com.welmerex.interfaces.anm.bizextra.ImportConfigFile;
import com.welmerex.interfaces.anm.bizextra.SysTimeBean;
import com.welmerex.interfaces.anm.bizextra.V5NGNUplinkPhoneNumberData;
import com.welmerex.interfaces.anm.onu.IOnuReplaceStatusCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BaseDataBean;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.BizHardCodingAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.PCapHeaderIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalcfgtemplate.ONUConfigCopyParamIce;
import unmapi.integratecfg.ObjectIDVectorIceHolder;
import unmapi.servicecfg.ActionIce;
import unmapi.servicecfg.CatchLineInfo;
import unmapi.servicecfg.CatchLineInfoHolder;
import unmapi.servicecfg.CatchLineInfoVecHolder;
import unmapi.servicecfg.CatchLineStatus;
import unmapi.servicecfg.CircuitIDFormat5220Ice;
import unmapi.servicecfg.CircuitIDFormat5220IceHolder;
import unmapi.servicecfg.CircuitIDFormatIce;
import unmapi.servicecfg.CircuitIDFormatIceHolder;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.ConfigCmdInforIce;
import unmapi.servicecfg.ConfigCmdInforIceHolder;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.ImportConfigFile5220Ice;
import unmapi.servicecfg.ImportConfigFileIce;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.PBProtoVectorIceHolder;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtoQueryCondIceHolder;
import unmapi.servicecfg.ProtocolFormatNode;
import unmapi.servicecfg.QueryWhat;
import unmapi.servicecfg.SerializeType;
import unmapi.servicecfg.ServiceConfigIce;
import unmapi.servicecfg.ServiceConfigVectorIceHolder;
import unmapi.servicecfg.ServiceQueryCondIce;
import unmapi.servicecfg.ServiceQueryCondIceHolder;
import unmapi.servicecfg.SystemTimeRetIce;
import unmapi.servicecfg.SystemTimeRetIceHolder;
import unmapi.servicecfg.V5NGNUplinkUserDataSeqIceHolder;

/**
 * One instance holds one timeout, used both by its RPC helper and by every CommonBizUtil command.
 * Callers wanting another timeout get a separate instance from newInstance.
 */
public class ExtraBusinessHelper implements IExtraBusinessHelper {

    /**
     * Used by every direct call, callWithContext and pullCall below. It is built with 1210, the
     * same number timeOut starts with, so both agree unless the int constructor replaces them.
     */
    private RpcTransHelper helper = new RpcTransHelper(true,
                                                       1210);

    /**
     * Looked up once when the instance is built. getConfigProtocol asks this provider first and
     * queries the service only when the provider returns null.
     */
    private IPBProtocolDataProvider dataProvider = Lookup.getDefault().lookup(IPBProtocolDataProvider.class);

    /**
     * Passed as the last argument of each CommonBizUtil.sendCommand call and copied into the
     * message in sendCommandTimeAdjust. The five-argument sendCmd overload uses its own parameter
     * in place of this field.
     */
    private int timeOut = 1210;

    /**
     * Keeps the default 1210 for both the helper and the timeOut field.
     */
    public ExtraBusinessHelper() {
    }

    /**
     * Sets the helper and the field to the same value, so direct RPC calls and CommonBizUtil
     * commands time out alike.
     */
    public ExtraBusinessHelper(int timeOut) {
        helper.setTimeout(timeOut);
        this.timeOut = timeOut;
    }

    /**
     * Returns a new helper and leaves this one unchanged, so a timeout can differ per operation
     * without touching shared state.
     */
    @Override
    public IExtraBusinessHelper newInstance(int timeout) {
        return new ExtraBusinessHelper(timeout);
    }

    /**
     * Chooses the command by NE type. Type 300 goes to importConfigAN5220 with code 0x1200. Types
     * 253, 500, 503, 504 and 505 go to importConfigAN600017 with code 0x00DA. Both of those ignore
     * the cmdCode passed in. All other types use the caller's cmdCode, except 99 and 103, which
     * are rewritten below. For example, NE type 103 called with cmdCode 0x10 is sent as 0x005F
     * with the 5116 message ID.
     */
    @Override
    public ErrorCode importConfig(ClientInfoBean clientInfoBean,
                                  BusinessBean business, int cmdCode, ImportConfigFile bean,
                                  ConfigErrorMessage errorMessage) throws Exception {
        if (business.getNeType() == 300) {
            return importConfigAN5220(clientInfoBean, business, bean,
                                      errorMessage);
        } else if (business.getNeType() == 253
                   || business.getNeType() == 500
                   || business.getNeType() == 503
                   || business.getNeType() == 504
                   || business.getNeType() == 505) {
            return importConfigAN600017(clientInfoBean, business, bean,
                                        errorMessage);
        }
        // The generic payload carries server, user, password and file name but no FTP type; the
        // two specialised methods add bean.getFtpType().
        ImportConfigFileIce ice
                = new ImportConfigFileIce(
                        bean.getServerIp(),
                        bean.getUsername(),
                        bean.getPassword(),
                        bean.getFileName());
        RawSerializeTool serializeTool = new RawSerializeTool();
        ByteSeqHolder byteSeqOut = new ByteSeqHolder();
        // The serialized struct lands in byteSeqOut.value, which becomes the command's input data.
        serializeTool.save(byteSeqOut, ice, 0, 0, 0, 0);

        ErrorCode errorCode = new ErrorCode();

        int hardCodingMsgID = HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_CMD.
                ordinal();
        int iCmdType = CommandType.Command_Write.ordinal();
        String strProtocolHead = "TW0101";
        //这两种网元类型使用专门的命令码和消息ID
        if (business.getNeType() == 99
            || business.getNeType() == 103) {
            // Replaces whatever cmdCode the caller supplied.
            cmdCode = 0x005F;
            hardCodingMsgID = HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_5116_CMD.
                    ordinal();
        }

        // The output holder is null because a write returns nothing to parse. The function ID is
        // -1 and isDB is false, so the command goes to the device with Ice serialization. The
        // outcome is reported only through errorCode and errorMessage.
        CommonBizUtil.sendCommand(clientInfoBean, business,
                                  cmdCode, iCmdType, -1, hardCodingMsgID,
                                  strProtocolHead, byteSeqOut.value, null,
                                  errorCode, errorMessage, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);
        return errorCode;
    }

    /**
     * Follows the generic import path with a fixed command code, 0x1200, and a payload that
     * includes the FTP type. The message ID, command type and protocol head match the generic
     * path.
     */
    public ErrorCode importConfigAN5220(ClientInfoBean clientInfoBean,
                                        BusinessBean business, ImportConfigFile bean,
                                        ConfigErrorMessage errorMessage) throws Exception {
        int cmdCode = 0x1200;
        ImportConfigFile5220Ice ice
                = new ImportConfigFile5220Ice(
                        bean.getFtpType(),
                        bean.getServerIp(),
                        bean.getUsername(),
                        bean.getPassword(),
                        bean.getFileName());
        RawSerializeTool serializeTool = new RawSerializeTool();
        ByteSeqHolder byteSeqOut = new ByteSeqHolder();
        serializeTool.save(byteSeqOut, ice, 0, 0, 0, 0);

        ErrorCode errorCode = new ErrorCode();

        int hardCodingMsgID = HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_CMD.
                ordinal();
        int iCmdType = CommandType.Command_Write.ordinal();
        String strProtocolHead = "TW0101";

        CommonBizUtil.sendCommand(clientInfoBean, business,
                                  cmdCode, iCmdType,
                                  -1, hardCodingMsgID,
                                  strProtocolHead, byteSeqOut.value, null,
                                  errorCode, errorMessage, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);
        return errorCode;
    }

    /**
     * Identical to importConfigAN5220 except for its command code, 0x00DA.
     */
    public ErrorCode importConfigAN600017(ClientInfoBean clientInfoBean,
                                          BusinessBean business, ImportConfigFile bean,
                                          ConfigErrorMessage errorMessage) throws Exception {
        int cmdCode = 0x00DA;
        ImportConfigFile5220Ice ice
                = new ImportConfigFile5220Ice(
                        bean.getFtpType(),
                        bean.getServerIp(),
                        bean.getUsername(),
                        bean.getPassword(),
                        bean.getFileName());
        RawSerializeTool serializeTool = new RawSerializeTool();
        ByteSeqHolder byteSeqOut = new ByteSeqHolder();
        serializeTool.save(byteSeqOut, ice, 0, 0, 0, 0);

        ErrorCode errorCode = new ErrorCode();

        int hardCodingMsgID = HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_CMD.
                ordinal();
        int iCmdType = CommandType.Command_Write.ordinal();
        String strProtocolHead = "TW0101";

        CommonBizUtil.sendCommand(clientInfoBean, business,
                                  cmdCode, iCmdType,
                                  -1, hardCodingMsgID,
                                  strProtocolHead, byteSeqOut.value, null,
                                  errorCode, errorMessage, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);
        return errorCode;
    }

    /**
     * Delegates with the instance's timeOut field.
     */
    @Override
    public ErrorCode sendCmd(ClientInfoBean clientInfoBean,
                             BusinessBean business, CommandParamBean cmdBean,
                             ConfigErrorMessage errorMessage) throws Exception {
        return sendCmd(clientInfoBean, business, cmdBean, errorMessage, timeOut);
    }

    /**
     * Wraps the single action value from cmdBean in an ActionIce and sends it as a write.
     * cmdBean's command code and protocol head are used as they are. Its message type is mapped to
     * a numeric ID through BizHardCodingAdapter. The timeOut parameter shadows the field, so it
     * alone sets this command's timeout.
     */
    public ErrorCode sendCmd(ClientInfoBean clientInfoBean,
                             BusinessBean business, CommandParamBean cmdBean,
                             ConfigErrorMessage errorMessage, int timeOut) throws Exception {
        ActionIce ice = new ActionIce(cmdBean.getAcitonValue());
        RawSerializeTool serializeTool = new RawSerializeTool();
        ByteSeqHolder byteSeqOut = new ByteSeqHolder();
        serializeTool.save(byteSeqOut, ice, 0, 0, 0, 0);

        int cmdType = CommandType.Command_Write.ordinal();
        ErrorCode errorCode = new ErrorCode();

        int cmdCode = cmdBean.getCmdCode();
        int hardCodingMsgID = BizHardCodingAdapter.getHardCodingMsgId(
                cmdBean.getHardCodingMsgID());
        String strProtocolHead = cmdBean.getProtocolHead();

        CommonBizUtil.sendCommand(clientInfoBean, business,
                                  cmdCode, cmdType,
                                  -1, hardCodingMsgID,
                                  strProtocolHead, byteSeqOut.value, null,
                                  errorCode, errorMessage, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);
        return errorCode;
    }

    /**
     * Passes every argument through unchanged except serializeType. That value is an ordinal into
     * SerializeType.values(), so 0 selects the first declared constant. A value outside the enum's
     * range throws ArrayIndexOutOfBoundsException before anything is sent.
     */
    @Override
    public void sendCommand(ClientInfoBean clientInfoBean,
                            BusinessBean business,
                            int cmdCode,
                            int cmdType,
                            int functionId,
                            int hardCodingMsgId,
                            String strProtocolHead, byte[] inputData,
                            ByteSeqHolder outputData,
                            ErrorCode errorCode,
                            ConfigErrorMessage errorMessage,
                            int serializeType, boolean isDB) {

        SerializeType type = SerializeType.values()[serializeType];
        CommonBizUtil.sendCommand(clientInfoBean,
                                  business,
                                  cmdCode,
                                  cmdType,
                                  functionId,
                                  hardCodingMsgId,
                                  strProtocolHead, inputData, outputData,
                                  errorCode, errorMessage, type, isDB, timeOut);
    }

    /**
     * Reads stored configuration data through ServiceCfgGetConfigData instead of the device. On
     * success, outputData holds the strCfgDataTemp of the last returned element, because the loop
     * overwrites it for each element. errorMessage is set to 1 only on success. On failure
     * outputData and errorMessage are left as they were.
     */
    private void readDataBase(BusinessBean business, int functionId,
                              ByteSeqHolder outputData, ErrorCode errorCode,
                              ConfigErrorMessage errorMessage) {
        ServiceQueryCondIceHolder inHolder
                = new ServiceQueryCondIceHolder();

        // The query target is the object ID, or the NE ID when the object ID is 0. For example,
        // objectID 0 with neID 17 queries 17. Only the single function ID passed in is requested.
        inHolder.value
                = new ServiceQueryCondIce(
                        business.getObjectID() == 0 ? business.getNeID() : business.getObjectID(),
                        new int[0],
                        new int[]{functionId},
                        QueryWhat.Query_Data.ordinal(),
                        false, true, false, 1000, null);

        ServiceConfigVectorIceHolder outHolder
                = new ServiceConfigVectorIceHolder();

        // The NE ID, turned into a string, is the second argument, as in the other unmservicecfg
        // calls in this class.
        ErrorCodeIce errorCodeIce = helper.call("unmservicecfg",
                ""
                + business.getNeID(),
                "ServiceCfgGetConfigData", inHolder.value, 0, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // Both parts of the remote error are copied before the success check, so a caller sees the
        // remote error even when nothing is returned.
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            ServiceConfigIce[] configIces = outHolder.value;
            int i = 0;
            for (i = 0; i < configIces.length; i++) {
                ServiceConfigIce configIce = configIces[i];
                outputData.value = configIce.strCfgDataTemp;

            }
            // No elements, or a null last payload, leaves the holder null. Thirty-two zero bytes
            // are put there instead, which is exactly the pattern read() treats as empty.
            if (outputData.value == null) {
                outputData.value = new byte[32];
            }
            errorMessage.setErrorCode(1);
        }
    }

    /**
     * Sets both the NE ID and the object ID to neId, with a header from CommonBizUtil rather than
     * the local createPCapHeader.
     */
    public static HardCodingCmdIce createHardCodingCmdIce(int neId,
                                                          int hardCodingMsgId) {
        HardCodingCmdIce cmdInforIce = new HardCodingCmdIce();
        cmdInforIce.stPCapHeader = CommonBizUtil.createPCapHeader();
        cmdInforIce.iNEID = neId;
        cmdInforIce.iObjectID = neId;
        cmdInforIce.iHardCodingMsgID = hardCodingMsgId;
        return cmdInforIce;
    }

    /**
     * 查询系统时间
     */
    @Override
    public ErrorCode getTime(ClientInfoBean clientInfoBean, BusinessBean business,
                             int cmdCode, SysTimeBean bean, ConfigErrorMessage errorMessage) throws Exception {

        // Sends a read with no input data. The reply is deserialized whatever errorCode says. If
        // no bytes come back, serializeMsgDataIce returns null and the bean keeps its old times.
        ErrorCode errorCode = new ErrorCode();
        int cmdType = CommandType.Command_Read.ordinal();
        int hardCodingMsgID = HardCodingMsgID.ANM_SYSTEM_TIME_CMD.ordinal();
        String strProtocolHead = "TR0101";

        ByteSeqHolder byteSeqHolder = new ByteSeqHolder();

        CommonBizUtil.sendCommand(clientInfoBean, business, cmdCode, cmdType,
                                  -1, hardCodingMsgID, strProtocolHead, null, byteSeqHolder,
                                  errorCode, errorMessage, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);

        //反序列化
        SystemTimeRetIce systemTimeRetIce = serializeMsgDataIce(byteSeqHolder.value);
        // Guards against a missing reply as well as a failed deserialization, both of which can
        // leave the result null.
        if (null != systemTimeRetIce) {
            bean.setSysTime(systemTimeRetIce.strDeviceTime);
            bean.setServerTime(systemTimeRetIce.strServerTime);
        }
        return errorCode;

    }

    /**
     * 设备时间校准
     */
    @Override
    public ErrorCode sendCommandTimeAdjust(ClientInfoBean clientInfoBean,
                                           BusinessBean business, ConfigErrorMessage errorMessage) throws Exception {

        // Targets a one-element object ID list holding only the NE ID. It goes through
        // callWithContext rather than CommonBizUtil, with the command identified by the MsgID
        // context entry.
        ErrorCode errorCode = new ErrorCode();
        ObjectIDVectorIceHolder idHolder = new ObjectIDVectorIceHolder(new int[]{business.getNeID()});

        MsgInforIce msgInforIce = CommonBizUtil.
                createMsgInforIce(clientInfoBean);
        // Copies the instance timeout into the message itself, since this path does not go through
        // CommonBizUtil.
        msgInforIce.iTimeOut = timeOut;
        // Falls back to the business's read operator ID only when createMsgInforIce leaves the
        // operator ID at 0 and privilege IDs are present; a non-zero ID is kept.
        if (msgInforIce.iOperatorId == 0 && business.getCmdPrivOperId() != null) {
            msgInforIce.iOperatorId = business.getCmdPrivOperId().getReadOperId();
        }
        ClientMsgRspDataIceHolder outHolder_Data = new ClientMsgRspDataIceHolder();

        Map<String, String> contextMap = new HashMap<>();
        // The message ID goes as the decimal string of the ANM_ADJUST_TIME_CMD ordinal.
        contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_ADJUST_TIME_CMD.ordinal()));

        ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg",
                ""
                + business.getNeID(), "ServiceCfgMsg", contextMap, msgInforIce,
                idHolder.value, 0, outHolder_Data, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // The per-object results are examined only when the RPC itself succeeded.
        setOutput(errorCodeIce, outHolder_Data.value, business, errorCode, errorMessage);
        return errorCode;
    }

    /**
     * Copies the RPC error into errorCode. Only when both type and code are 0 does it read the
     * per-object result map. It passes each entry's error struct and code to
     * ErrorCodeAdapter.parseErrorMessage, once per entry in the map's iteration order.
     */
    private void setOutput(ErrorCodeIce errorCodeIce, ClientMsgRspDataIce dataIce, BusinessBean business, ErrorCode errorCode, ConfigErrorMessage errorMessage) {
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);
        if (errorCodeIce.iType == 0
            && errorCodeIce.lCode == 0L) {

            Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
            Set<Map.Entry<Integer, MsgResultIce>> entrySet = map.entrySet();
            for (Map.Entry<Integer, MsgResultIce> entry : entrySet) {
                MsgResultIce resultIce = entry.getValue();
                ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError, resultIce.iErrCode, business);
            }
        }
    }

    /**
     * Deserializes a SystemTimeRetIce from raw bytes and returns null for null input. If loading
     * throws, the stack trace is printed and the holder's current value is still returned, so
     * callers must check for null.
     */
    private SystemTimeRetIce serializeMsgDataIce(byte[] bytes) {
        SystemTimeRetIceHolder nodeIce = new SystemTimeRetIceHolder();
        if (null == bytes) {
            return null;
        }
        RawSerializeTool tool = new RawSerializeTool();
        try {
            tool.load(bytes, nodeIce, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                      IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        return nodeIce.value;
    }

    /**
     * 备板复位
     */
    @Override
    public ErrorCode resetBackUp(ClientInfoBean clientInfoBean,
                                 BusinessBean business, int cmdCode, ConfigErrorMessage errorMessag) throws Exception {
        // The payload is always an ActionIce holding 1, and the command code comes from the
        // caller. NE types 99, 103, 104, 107 and 108 use the 5116 message ID with head GC0400. The
        // ten listed types in the second branch use the generic reset message ID with TW0101. Any
        // other type sends message ID 0 with TW0101.
        ActionIce ice = new ActionIce(1);
        RawSerializeTool serializeTool = new RawSerializeTool();
        ByteSeqHolder byteSeqOut = new ByteSeqHolder();
        serializeTool.save(byteSeqOut, ice, 0, 0, 0, 0);

        ErrorCode errorCode = new ErrorCode();
        int cmdType = CommandType.Command_Write.ordinal();

        int hardCodingMsgID = 0;
        String strProtocolHead = "TW0101";
        if (business.getNeType() == 99
            || business.getNeType() == 103
            || business.getNeType() == 107
            || business.getNeType() == 108
            || business.getNeType() == 104) {
            hardCodingMsgID = HardCodingMsgID.ANM_RESET_BACKUP_BOARD_5116_CMD.
                    ordinal();
            strProtocolHead = "GC0400";

        } else if (business.getNeType() == 113
                   || business.getNeType() == 244
                   || business.getNeType() == 119
                   || business.getNeType() == 253
                   || business.getNeType() == 503
                   || business.getNeType() == 504
                   || business.getNeType() == 500
                   || business.getNeType() == 502
                   || business.getNeType() == 501
                   || business.getNeType() == 505) {
            hardCodingMsgID = HardCodingMsgID.ANM_RESET_BACKUP_BOARD_CMD.
                    ordinal();
        }

        CommonBizUtil.sendCommand(clientInfoBean, business,
                                  cmdCode, cmdType,
                                  -1, hardCodingMsgID,
                                  strProtocolHead, byteSeqOut.value, null,
                                  errorCode, errorMessag, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);
        return errorCode;
    }

    /**
     * Reads through a BaseDataBean in three steps. First writeForQuery serializes the query into
     * bytes. Then the request goes either to stored data via readDataBase or to the device in
     * device-protocol form. Last, on success, dataBean.read parses the reply with the same parm.
     * Error type 120 marks local failures: code 100000 for building the query, 100002 for I/O
     * while parsing and 100001 for any other parse exception.
     */
    @Override
    public ErrorCode read(ClientInfoBean clientInfoBean,
                          BusinessBean business, boolean isReadFromDB,
                          int cmdCode,
                          HardCodingMsgType hardCodingMsgType,
                          String protocalHead, BaseDataBean dataBean,
                          ConfigErrorMessage errorMessage) {
        ErrorCode errorCode = new ErrorCode();
        //组装数据
        BaseDataBean.PayloadParm parm = new BaseDataBean.PayloadParm();
        // The same parm object is used for writing the query and reading the reply, so the bean
        // sees matching business, code and DB flag both ways.
        parm.business = business;
        parm.cmdCode = cmdCode;
        parm.isForDB = isReadFromDB;

        ByteArrayOutputStream byteArrayOutputStream
                = new ByteArrayOutputStream();
        DataOutputStream outputStream
                = new DataOutputStream(byteArrayOutputStream);
        try {
            dataBean.writeForQuery(parm, outputStream);
            outputStream.close();
        } catch (IOException ex) {
            errorCode.setType(120);
            errorCode.setCode(100000L);
            return errorCode;
        }

        //发送访问数据库或硬件
        ByteSeqHolder outputData = new ByteSeqHolder();
        // Both IDs come from hardCodingMsgType. The function ID is used by both branches below;
        // the message ID only by the device branch.
        int hardCodingMsgId = BizHardCodingAdapter.getHardCodingMsgId(
                hardCodingMsgType);
        int functionId = BizHardCodingAdapter.getHardCodingFunctionID(
                hardCodingMsgType, true);

        // In the stored-data branch the serialized query bytes are not sent. Only a function ID is
        // used: the mapped one, or cmdCode when no message type is given.
        if (isReadFromDB) {
            if (hardCodingMsgType != null) {
                readDataBase(business, functionId, outputData, errorCode,
                             errorMessage);
            } else {
                readDataBase(business, cmdCode, outputData, errorCode,
                             errorMessage);
            }
        } else {
            CommonBizUtil.sendCommand(clientInfoBean, business,
                                      cmdCode, CommandType.Command_Read.ordinal(),
                                      functionId, hardCodingMsgId,
                                      protocalHead, byteArrayOutputStream.
                                      toByteArray(),
                                      outputData,
                                      errorCode, errorMessage, SerializeType.SERIALIZE_TYPE_DEV_PROTOCOL, isReadFromDB, timeOut);
        }
        //解析数据
        if (ErrorCodeUtil.isSuccess(errorCode)
            && ErrorCodeUtil.isSuccess(errorMessage)) {
            boolean isEmpty = false;

            // A reply of exactly 32 bytes is checked for being all zeros, the placeholder
            // readDataBase produces. Command 232 returns before that check, so any 32-byte reply
            // for it leaves dataBean untouched. For example, 31 zero bytes followed by 1 byte of
            // value 5 are not empty and are parsed.
            if (null != outputData.value && outputData.value.length == 32) {
                isEmpty = true;
                if(cmdCode == 232)//这个命令下返回32个0也是正常的
                {
                    return errorCode;
                }
                for (int i = 0; i < outputData.value.length; i++) {
                    if (outputData.value[i] != 0) {
                        isEmpty = false;
                        break;
                    }
                }
            }

            // An empty reply returns the current errorCode, which is a success here, and dataBean
            // is not modified.
            if (isEmpty) {
                //读取到的数据是空值，不处理
                return errorCode;
            }
            DataInputStream inputStream = null;
            try {
                inputStream = new DataInputStream(
                        new ByteArrayInputStream(outputData.value));
                dataBean.read(parm, inputStream);
                // Leftover bytes only print a console warning; the read still counts as a success.
                if (inputStream.available() != 0) {
                    System.out.println("WARNING:" + inputStream.available()
                                       + " bytes data remaining in the stream");
                }
            } catch (IOException ex) {
                errorCode.setType(120);
                errorCode.setCode(100002L);
            } catch (Exception ex) {
                errorCode.setType(120);
                errorCode.setCode(100001L);
            } finally {
                // Closes the stream whatever happened; a failure to close is logged and does not
                // change errorCode.
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        Logger.getLogger(ExtraBusinessHelper.class).error(
                                "Exception ocurred when closing inputstream in method read()",
                                ex);
                    }
                }
            }
        }
        return errorCode;
    }

    /**
     * Shared by write and delete: isWrite selects dataBean.write or writeForDelete. The command
     * type is Command_Write in both cases. A serialization failure returns type 120 with code
     * 100000 without sending. The reply bytes are collected but not parsed. After a successful
     * stored-data operation, errorMessage is set to 1, matching what readDataBase does on a
     * successful read.
     */
    private ErrorCode sendBliceCommand(ClientInfoBean clientInfoBean,
                                       BusinessBean business, boolean isWriteToDB,
                                       int cmdCode,
                                       HardCodingMsgType hardCodingMsgType,
                                       String strProtocolHead, BaseDataBean dataBean,
                                       ConfigErrorMessage errorMessage, boolean isWrite) {

        ErrorCode errorCode = new ErrorCode();
        //组装数据
        BaseDataBean.PayloadParm parm = new BaseDataBean.PayloadParm();
        parm.business = business;
        parm.cmdCode = cmdCode;
        parm.isForDB = isWriteToDB;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(byteStream);
        try {
            if (isWrite) {
                dataBean.write(parm, outputStream);
            } else {  //如果isWrite为false，则进行删除操作
                dataBean.writeForDelete(parm, outputStream);
            }
            outputStream.close();
        } catch (IOException ex) {
            errorCode.setType(120);
            errorCode.setCode(100000L);
            return errorCode;
        }

        //发送访问数据库或硬件
        ByteSeqHolder outputData = new ByteSeqHolder();
        int hardCodingMsgId = BizHardCodingAdapter.getHardCodingMsgId(
                hardCodingMsgType);
        int functionId = BizHardCodingAdapter.getHardCodingFunctionID(
                hardCodingMsgType, true);

        CommonBizUtil.sendCommand(clientInfoBean, business,
                                  cmdCode, CommandType.Command_Write.ordinal(),
                                  functionId, hardCodingMsgId,
                                  strProtocolHead, byteStream.toByteArray(),
                                  outputData,
                                  errorCode, errorMessage, SerializeType.SERIALIZE_TYPE_DEV_PROTOCOL, isWriteToDB, timeOut);
        if (ErrorCodeUtil.isSuccess(errorCode) && isWriteToDB) {
            errorMessage.setErrorCode(1);
        }
        return errorCode;
    }

    /**
     * Writes with the caller's protocol head.
     */
    @Override
    public ErrorCode write(ClientInfoBean clientInfoBean,
                           BusinessBean business, boolean isWriteToDB, int cmdCode,
                           HardCodingMsgType hardCodingMsgType,
                           String strProtocolHead, BaseDataBean dataBean,
                           ConfigErrorMessage errorMessage) {
        return sendBliceCommand(clientInfoBean, business, isWriteToDB, cmdCode,
                                hardCodingMsgType, strProtocolHead, dataBean, errorMessage, true);
    }

    /**
     * Same as the other write, with the protocol head fixed at TW0101.
     */
    @Override
    public ErrorCode write(ClientInfoBean clientInfoBean, BusinessBean business,
                           boolean isWriteToDB, int cmdCode,
                           HardCodingMsgType hardCodingMsgType,
                           BaseDataBean dataBean, ConfigErrorMessage errorMessage) {
        return write(clientInfoBean, business, isWriteToDB, cmdCode,
                     hardCodingMsgType, "TW0101", dataBean, errorMessage);
    }

    /**
     * The isDeleteDB flag takes the place of isWriteToDB, so it chooses between stored data and
     * the device in the same way.
     */
    @Override
    public ErrorCode delete(ClientInfoBean clientInfoBean, BusinessBean business,
                            boolean isDeleteDB, int cmdCode,
                            HardCodingMsgType hardCodingMsgType,
                            String strProtocolHead, BaseDataBean dataBean,
                            ConfigErrorMessage errorMessage) {
        return sendBliceCommand(clientInfoBean, business, isDeleteDB, cmdCode,
                                hardCodingMsgType, strProtocolHead, dataBean, errorMessage, false);
    }

    /**
     * NE type 300 is delegated to readCircuitIDFormat5220. Other types use code 0x0146: a read
     * sends a serialized integer 0 and parses the reply into the bean. A write copies the bean
     * into a CircuitIDFormatIce, including the IP DSLAM and LAN fields. Throws when encoding or
     * sending throws.
     */
    @Override
    public ErrorCode readCircuitIDFormat(ClientInfoBean clientInfoBean,
                                         BusinessBean business, ConfigErrorMessage errorMessag,
                                         boolean isRead, CircuitIDFormatBean bean) throws Exception {

        if (business.getNeType() == 300) {
            return readCircuitIDFormat5220(clientInfoBean, business,
                                           errorMessag, isRead, bean);
        }
        RawSerializeTool serializeTool = new RawSerializeTool();
        ByteSeqHolder byteSeqIn = new ByteSeqHolder();
        int cmdCode = 0x0146;
        int cmdType;
        int hardCodingMsgID;
        String pHeader;
        if (isRead) {
            cmdType = CommandType.Command_Read.ordinal();
            hardCodingMsgID = HardCodingMsgID.ANM_CIRCUITID_FORMAT_READ_CMD.
                    ordinal();
            serializeTool.save(byteSeqIn, 0, 0, 0, 0, 0);
            pHeader = "TR0101";
        } else {
            cmdType = CommandType.Command_Write.ordinal();
            hardCodingMsgID = HardCodingMsgID.ANM_CIRCUITID_FORMAT_WRITE_CMD.
                    ordinal();
            CircuitIDFormatIce formatIce = new CircuitIDFormatIce();
            formatIce.iFormatTemplate = bean.formatTemplate;
            // The format array keeps the length of bean.strFormat. The GBK bytes of the format
            // string fill its front, and later positions take bean.strFormat elements cast to
            // byte, keeping only their low 8 bits. For example, with length 64 and a string of 10
            // encoded bytes, indexes 0 to 9 come from the encoding and 10 to 63 from
            // bean.strFormat. An encoding longer than the array makes arraycopy throw
            // IndexOutOfBoundsException.
            byte[] bytes = bean.getstrFormat().getBytes("GBK");
            formatIce.strFormat = new byte[bean.strFormat.length];
            System.arraycopy(bytes, 0, formatIce.strFormat, 0, bytes.length);
            for (int i = bytes.length; i < formatIce.strFormat.length; i++) {
                formatIce.strFormat[i] = (byte) bean.strFormat[i];
            }
            formatIce.iTrustIpDslam = bean.bTrustIpDslam;
            formatIce.iIpDslamParm = bean.ipDslamParm;
            formatIce.strIpDslamId = bean.getstrIpDslamId();
            formatIce.iTrustLan = bean.bTrustLan;
            formatIce.iLamParm = bean.lamParm;
            formatIce.strLAN_ID = bean.getstrLanId();
            serializeTool.save(byteSeqIn, formatIce, 0, 0, 0, 0);
            pHeader = "TW0101";
        }

        ErrorCode errorCode = new ErrorCode();
        ByteSeqHolder outputData = new ByteSeqHolder();
        CommonBizUtil.sendCommand(clientInfoBean, business, cmdCode,
                                  cmdType,
                                  -1, hardCodingMsgID,
                                  pHeader, byteSeqIn.value,
                                  outputData, errorCode,
                                  errorMessag, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);
        // The reply is parsed only for reads, and only when both errorCode and errorMessag report
        // success.
        if (isRead && ErrorCodeUtil.isSuccess(errorCode) && ErrorCodeUtil.isSuccess(
                errorMessag)) {
            CircuitIDFormatIceHolder formatIceHolder
                    = new CircuitIDFormatIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            try {
                tool.load(
                        outputData.
                        value, formatIceHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            } catch (Exception ex) {
                Logger.getLogger(ExtraBusinessHelper.class).error(
                        "readCircuitIDFormat unmashall failed", ex);
            }
            // The narrowing casts keep only the low bits of the returned integers: the template
            // and trust flags become bytes, and the two parameters become chars.
            bean.formatTemplate = (byte) formatIceHolder.value.iFormatTemplate;
            // Every zero byte is dropped, not only the trailing padding, before GBK decoding. For
            // example, the bytes 'A', 0, 'B', 0, 0 decode to "AB".
            List<Byte> lstBytes = new ArrayList<Byte>();
            for (byte b : formatIceHolder.value.strFormat) {
                if (b != 0) {
                    lstBytes.add(b);
                }
            }
            byte[] newChars = new byte[lstBytes.size()];
            int i = 0;
            for (byte b : lstBytes) {
                newChars[i] = b;
                i++;
            }

            String strFormat = new String(newChars, Charset.forName("GBK"));
            bean.setstrFormat(strFormat);
            bean.bTrustIpDslam = (byte) formatIceHolder.value.iTrustIpDslam;
            bean.ipDslamParm = (char) formatIceHolder.value.iIpDslamParm;
            bean.setstrIpDslamId(formatIceHolder.value.strIpDslamId);
            bean.bTrustLan = (byte) formatIceHolder.value.iTrustLan;
            bean.lamParm = (char) formatIceHolder.value.iLamParm;
            bean.setstrLanId(formatIceHolder.value.strLAN_ID);
        }
        return errorCode;
    }

    /**
     * Same flow as readCircuitIDFormat with code 0x130B and a smaller struct. Only the template
     * and format string are written, and a read updates only those two bean fields. The IP DSLAM
     * and LAN fields are left as they are.
     */
    public ErrorCode readCircuitIDFormat5220(ClientInfoBean clientInfoBean,
                                             BusinessBean business, ConfigErrorMessage errorMessag,
                                             boolean isRead, CircuitIDFormatBean bean) throws Exception {

        RawSerializeTool serializeTool = new RawSerializeTool();
        ByteSeqHolder byteSeqIn = new ByteSeqHolder();
        int cmdCode = 0x130B;
        int cmdType;
        int hardCodingMsgID;
        String pHeader;
        if (isRead) {
            cmdType = CommandType.Command_Read.ordinal();
            hardCodingMsgID = HardCodingMsgID.ANM_CIRCUITID_FORMAT_READ_CMD.
                    ordinal();
            serializeTool.save(byteSeqIn, 0, 0, 0, 0, 0);
            pHeader = "TR0101";
        } else {
            cmdType = CommandType.Command_Write.ordinal();
            hardCodingMsgID = HardCodingMsgID.ANM_CIRCUITID_FORMAT_WRITE_CMD.
                    ordinal();
            CircuitIDFormat5220Ice formatIce = new CircuitIDFormat5220Ice();
            formatIce.iFormatTemplate = bean.formatTemplate;
            // Same padding rule as the other variant: the GBK bytes go first and the rest comes
            // from bean.strFormat. The encoding must not exceed that array's length.
            byte[] bytes = bean.getstrFormat().getBytes("GBK");
            formatIce.strFormat = new byte[bean.strFormat.length];
            System.arraycopy(bytes, 0, formatIce.strFormat, 0, bytes.length);
            for (int i = bytes.length; i < formatIce.strFormat.length; i++) {
                formatIce.strFormat[i] = (byte) bean.strFormat[i];
            }
            serializeTool.save(byteSeqIn, formatIce, 0, 0, 0, 0);
            pHeader = "TW0101";
        }

        ErrorCode errorCode = new ErrorCode();
        ByteSeqHolder outputData = new ByteSeqHolder();
        CommonBizUtil.sendCommand(clientInfoBean, business, cmdCode,
                                  cmdType,
                                  -1, hardCodingMsgID,
                                  pHeader, byteSeqIn.value,
                                  outputData, errorCode,
                                  errorMessag, SerializeType.SERIALIZE_TYPE_ICE, false, timeOut);
        if (isRead && ErrorCodeUtil.isSuccess(errorCode) && ErrorCodeUtil.isSuccess(
                errorMessag)) {
            CircuitIDFormat5220IceHolder formatIceHolder
                    = new CircuitIDFormat5220IceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            try {
                tool.load(
                        outputData.
                        value, formatIceHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            } catch (Exception ex) {
                Logger.getLogger(ExtraBusinessHelper.class).error(
                        "readCircuitIDFormat unmashall failed", ex);
            }
            // Zero bytes anywhere in the reply are removed before GBK decoding, as in the other
            // variant.
            bean.formatTemplate = (byte) formatIceHolder.value.iFormatTemplate;
            List<Byte> lstBytes = new ArrayList<Byte>();
            for (byte b : formatIceHolder.value.strFormat) {
                if (b != 0) {
                    lstBytes.add(b);
                }
            }
            byte[] newChars = new byte[lstBytes.size()];
            int i = 0;
            for (byte b : lstBytes) {
                newChars[i] = b;
                i++;
            }

            String strFormat = new String(newChars, Charset.forName("GBK"));
            bean.setstrFormat(strFormat);
        }
        return errorCode;
    }

    /**
     * Works on stored data by going through read or write with the DB flag true. The codes are the
     * device codes in decimal: 4875 is 0x130B for NE type 300, and 326 is 0x0146 for the rest. The
     * bean is handed over as the BaseDataBean that read and write serialize.
     */
    @Override
    public ErrorCode readCircuitIDFormatFromDatabase(ClientInfoBean clientInfoBean,
                                                     BusinessBean business, ConfigErrorMessage errorMessag,
                                                     boolean isRead, CircuitIDFormatBean bean) throws Exception {
        int cmdCode = (business.getNeType() == 300) ? 4875 : 326;
        HardCodingMsgType hardCodingMsgType = HardCodingMsgType.ANM_CIRCUITID_FORMAT_CMD;
        String pHeader;
        if (isRead) {
            pHeader = "TR0101";
        } else {
            pHeader = "TW0101";
        }
        ErrorCode errorCode = null;
        if (isRead) {
            errorCode = read(clientInfoBean, business, true, cmdCode,
                             hardCodingMsgType, pHeader, bean, errorMessag);
        } else {
            errorCode = write(clientInfoBean, business, true, cmdCode,
                              hardCodingMsgType, pHeader, bean, errorMessag);
        }

        return errorCode;
    }

    /**
     * Clears vecData first, so it holds only this call's rows. Each returned element is copied
     * field by field, with lUserIndex as the phone number. Rows are added whenever the holder has
     * a value, whatever the error code. The result is built from the RPC's type and code.
     */
    @Override
    public ErrorCode getPhoneNumberByNeID(int neId,
                                          Vector<V5NGNUplinkPhoneNumberData> vecData) {
        vecData.clear();
        V5NGNUplinkUserDataSeqIceHolder dataHoder
                = new V5NGNUplinkUserDataSeqIceHolder();
        Map<String, String> contextMap = new HashMap<String, String>();
        // The context map is empty; the NE ID is both the routing string and the call's first
        // argument.
        ErrorCodeIce errorCodeIce = helper.callWithContext(
                "unmservicecfg", ""
                                 + neId, "ServiceCfgGetUserIndexByNEID", contextMap,
                neId, 0, 0, dataHoder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (dataHoder.value != null) {
            for (int i = 0; i < dataHoder.value.length; i++) {
                V5NGNUplinkPhoneNumberData item = new V5NGNUplinkPhoneNumberData();
                item.setAuthNo(dataHoder.value[i].iAuthNo);
                item.setOntID(dataHoder.value[i].iONTID);
                item.setOntIP(dataHoder.value[i].iONTIP);
                item.setPhoneNum(dataHoder.value[i].lUserIndex);
                item.setPonNo(dataHoder.value[i].iPonNo);
                item.setSlotNo(dataHoder.value[i].iSlotNo);
                item.setUseFlag(dataHoder.value[i].iUseFlag);
                item.setOnuPortNo(dataHoder.value[i].iONTPortNo);
                vecData.add(item);
            }
        }

        return new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
    }

    /**
     * Maps 0 to 4 onto catch-line states in the order shown. Any other number yields null, which
     * is then sent as the status.
     */
    private CatchLineStatus getCatchStatus(int status) {
        if (0 == status) {
            return CatchLineStatus.RELEASE_LINE;
        } else if (1 == status) {
            return CatchLineStatus.NORMAL_IN_CATCH;
        } else if (2 == status) {
            return CatchLineStatus.NORMAL_OUT_CATCH;
        } else if (3 == status) {
            return CatchLineStatus.FORCE_IN_CATCH;
        } else if (4 == status) {
            return CatchLineStatus.FORCE_OUT_CATCH;
        }
        return null;
    }

    /**
     * Reads five decimal strings from the map: netId, boardId, boardNo, portNo and catchStatus. A
     * missing or non-numeric value makes Integer.parseInt throw NumberFormatException, and nothing
     * is sent. The call goes to unmservicecfg-1 with an empty routing string and no output holder.
     */
    @Override
    public ErrorCode sendCatchLooseLineCommand(ClientInfoBean info,
                                               Map<String, String> commandParams) throws Exception {
        CatchLineInfoHolder inputHolder = new CatchLineInfoHolder();
        CatchLineInfo catchLineInfo = new CatchLineInfo();
        inputHolder.value = catchLineInfo;
        catchLineInfo.iNeId = Integer.parseInt(commandParams.get("netId"));
        catchLineInfo.iBoardId = Integer.parseInt(commandParams.get("boardId"));
        catchLineInfo.iBoardNo = Integer.parseInt(commandParams.get("boardNo"));
        catchLineInfo.iPortNo = Integer.parseInt(commandParams.get("portNo"));
        catchLineInfo.m_nStatus = getCatchStatus(Integer.parseInt(
                commandParams.get("catchStatus")));
        ErrorCodeIce errorCodeIce = helper.call(
                "unmservicecfg-1",
                "",
                "rpc_send_catch_line_command", inputHolder, 0, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Queries by NE, board ID and board number with status FORCE_IN_CATCH; no port is given. Each
     * returned line whose status ordinal is not 0 is appended to result as a map with the same
     * keys sendCatchLooseLineCommand reads, with catchStatus as the ordinal. result is appended
     * to, never cleared.
     */
    @Override
    public ErrorCode getCatchLineInfo(ClientInfoBean info,
                                      Map<String, String> commandParams,
                                      List<Map<String, String>> result) throws Exception {
        CatchLineInfoHolder inputHolder = new CatchLineInfoHolder();
        CatchLineInfo catchLineInfo = new CatchLineInfo();
        inputHolder.value = catchLineInfo;

        catchLineInfo.iNeId = Integer.parseInt(commandParams.get("netId"));
        catchLineInfo.iBoardId = Integer.parseInt(commandParams.get("boardId"));
        catchLineInfo.iBoardNo = Integer.parseInt(commandParams.get("boardNo"));
        catchLineInfo.m_nStatus = CatchLineStatus.FORCE_IN_CATCH;

        CatchLineInfoVecHolder outputHolder = new CatchLineInfoVecHolder();
        ErrorCodeIce errorCodeIce = helper.call(
                "unmservicecfg-1",
                "",
                "rpc_get_catch_line_info", inputHolder, 0, 0,
                outputHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (null != outputHolder) {
            CatchLineInfo[] array = outputHolder.value;
            if (null != array) {
                for (CatchLineInfo c : array) {
                    int status = c.m_nStatus.ordinal();
                    //status为0的记录过滤掉
                    if (0 != status) {
                        Map<String, String> map = new HashMap<String, String>();
                        result.add(map);

                        map.put("netId", String.valueOf(c.iNeId));
                        map.put("boardNo", String.valueOf(c.iBoardNo));
                        map.put("boardId", String.valueOf(c.iBoardId));
                        map.put("portNo", String.valueOf(c.iPortNo));
                        map.put("catchStatus", String.valueOf(status));
                    }
                }
            }
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Copies ONU configuration from one ONU to another for four function IDs, taken from the LAN,
     * voice, E1 and CATV port message types. The operator info is converted from the client bean
     * for the unmglobalservice call.
     */
    @Override
    public ErrorCode copyONUCfgData(ClientInfoBean info, int srcONUId,
                                    int dstONUId) {
        ONUConfigCopyParamIce parm = new ONUConfigCopyParamIce();
        parm.iSrcONUID = srcONUId;
        parm.iDstONUID = dstONUId;
        parm.vectFunctionID = new int[4];
        parm.vectFunctionID[0]
                = BizHardCodingAdapter.getHardCodingFunctionID(
                        HardCodingMsgType.ANM_ONUPORT_LAN_CMD, true);
        parm.vectFunctionID[1] = BizHardCodingAdapter.getHardCodingFunctionID(
                HardCodingMsgType.ANM_ONUPORT_VOICE_CMD, true);
        parm.vectFunctionID[2] = BizHardCodingAdapter.getHardCodingFunctionID(
                HardCodingMsgType.ANM_ONUPORT_E1_CMD, true);
        parm.vectFunctionID[3] = BizHardCodingAdapter.getHardCodingFunctionID(
                HardCodingMsgType.ANM_ONUPORT_CATV_CMD, true);
        ErrorCodeIce errorCodeIce = helper.call(
                "unmglobalservice",
                "",
                "CopyONUConfig",
                UserEntityAdapter.getIceOperatorInfo(info),
                parm, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Looks up the WRITE protocol for the command type and code. It builds the data node from
     * pageData using the READ_RETURN protocol's format, then starts a pull call with pre-config
     * and send flags 0 as a write. Any exception, including one from a null protocol, is logged
     * and reported as type 120 with code 100001. A successful return only means the call started;
     * later progress arrives through callBack.
     */
    @Override
    public ErrorCode writeDeviceConfiguration(ClientInfoBean clientInfoBean,
                                              final IOnuReplaceStatusCallBack callBack,
                                              BusinessBean bean,
                                              PageDataBean pageData,
                                              ConfigErrorMessage errorMessage) {

        ErrorCode errorCode = new ErrorCode();
        try {
            //获取写协议
            PBProtocolBean protocolBean = getConfigProtocol(bean,
                                                            PBProtocolType.WRITE);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();

            //使用读配置的协议格式
            PBProtocolBean readReturn = getConfigProtocol(bean,
                                                          PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();

            ProtocolFormatNode.ProtoFormat formatNode
                    = ProtocolFormatNode.ProtoFormat.parseFrom(data);

            ProtocolFormatNode.Data_Node dataNode
                    = BusinessAdapter.toPBDataNode(formatNode, pageData,
                                                   protocolBean.
                                                   getProtocolType());

            errorCode = sendCommand(clientInfoBean, bean, 0, dataNode, cmdCode,
                                    cmdType, 0, callBack, true, false);

        } catch (Exception e) {
            Logger.getLogger(ExtraBusinessHelper.class).error(e, e);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }

        return errorCode;
    }

    /**
     * Opens a pull call. It builds a processor that forwards events to callBack and hands callBack
     * a wrapper for it. It then serializes the data node into a ConfigCmdInforIce, chooses the
     * operator ID, sends the call and only then starts receiving results. startRecvResult must
     * follow pullCall, because the processor is registered by that call. The returned code
     * reflects only the send.
     */
    private ErrorCode sendCommand(ClientInfoBean clientInfoBean,
                                  BusinessBean business, final int preConfigFlag,
                                  ProtocolFormatNode.Data_Node dataNode, long cmdCode, int cmdType,
                                  int sendFlag, final IOnuReplaceStatusCallBack callBack,
                                  boolean isWrite, boolean isDelete) throws
            Exception {
        //open pull call
        UnmBusClientInfo busClientInfo
                = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processor = new PullCallProcessorBase(
                busClientInfo) {

            @Override
            protected void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            @Override
            protected void onPullCallEnd(final ErrorCodeIce stRetCode,
                                         String strExtInfo) {
                callBack.onPullCallEnd(
                        UserEntityAdapter.getErrorCodeFromIce(
                                stRetCode), strExtInfo);
                // Cancels the processor once the final result is delivered, so no further messages
                // are handled for this call.
                this.cancel();
            }

            @Override
            protected void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            @Override
            protected void onMapSubProcessor() {
            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws
                    Exception {
                // Baseline data is handled exactly like a batch.
                this.onBatchRecv(stData);
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        // Items with empty raw data are skipped.
                        if (0 != stMsg.m_arMsgRawData.length) {
                            // 子类型 -2 和 -3 交给基类处理，其余为数据消息
                            if (stMsg.m_iSubType == -2
                                || stMsg.m_iSubType == -3) {
                                // The subtype is stored on the processor before onRecv receives
                                // the raw bytes and topic name.
                                this.m_iThisSubType = stMsg.m_iSubType;
                                onRecv(stData.m_strTopicName,
                                       stMsg.m_arMsgRawData);
                            } else {
                                StringHolder holder = new StringHolder();
                                // Other subtypes carry one serialized string, handed to callBack
                                // with its subtype; a null string is dropped.
                                tool.load(stMsg.m_arMsgRawData, holder,
                                          IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                          IIntPaddingHolder.VALUE);
                                if (holder.value != null) {
                                    callBack.onReceiveDatas(stMsg.m_iSubType,
                                                            holder.value);
                                }
                            }

                        }
                    } catch (Exception ex) {
                        // A failure on one item is logged and the loop goes on with the next item.
                        Logger.getLogger(ExtraBusinessHelper.class).error(ex,
                                                                          ex);
                    }
                }
            }

        };
        // The wrapper reaches callBack before the call is sent, so callBack holds it by the time
        // results arrive.
        callBack.setPullCallable(
                CommonEntityAdapter.convertPullCallProcessor(processor));

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The protobuf data node is serialized with writeTo into the command's data field.
        dataNode.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        ConfigCmdInforIceHolder inHolder1 = new ConfigCmdInforIceHolder();
        ConfigCmdInforIce cmdInforIce = new ConfigCmdInforIce();
        cmdInforIce.stPCapHeader = createPCapHeader();
        cmdInforIce.iCmdCode = cmdCode;
        cmdInforIce.iCmdType = cmdType;
        cmdInforIce.iDataFormat = 1;
        cmdInforIce.iPreConfigFlag = preConfigFlag;
        cmdInforIce.strCfgDataTemp = bytes;
        // Uses the config ID when it is positive and the NE ID otherwise. For example, configID 0
        // with neID 42 gives function ID 42.
        if (business.getConfigID() <= 0) {
            cmdInforIce.iFunctionID = business.getNeID();
        } else {
            cmdInforIce.iFunctionID = business.getConfigID();
        }
        cmdInforIce.iNEID = business.getNeID();
        cmdInforIce.iObjectID = business.getObjectID();
        cmdInforIce.iPortNO = -1;
        // Uses at least 1000000: a business value of 30 gives 1000000, and only values above it
        // are kept.
        cmdInforIce.iTimeOut = Math.max(
                1000000, business.getTimeOutSeconds());
        cmdInforIce.iSendFlag = sendFlag;
        inHolder1.value = cmdInforIce;
        // Starts with operator ID -1, which stays unless the business carries privilege IDs.
        OperatorInforIceHolder inHolder2 = getOperatorInfo(
                clientInfoBean, -1);

        // isWrite takes precedence over isDelete; with neither set, the read operator ID is used.
        if (business.getCmdPrivOperId() != null) {
            if (isWrite) {
                inHolder2.value.iOperatorId = business.getCmdPrivOperId().
                        getWriteOperId();
            } else if (isDelete) {
                inHolder2.value.iOperatorId = business.getCmdPrivOperId().
                        getDeleteOperId();
            } else {
                inHolder2.value.iOperatorId = business.getCmdPrivOperId().
                        getReadOperId();
            }

        }

        Map<String, String> contextMap = new HashMap<String, String>();
        // PullCallSign is "1" and MsgID is the decimal string of the ANM_CONFIG_CMD ordinal.
        contextMap.put("PullCallSign",
                       "1");
        contextMap.put("MsgID",
                       String.valueOf(CommandMsgID.ANM_CONFIG_CMD.
                                      ordinal()));

        ErrorCodeIce errorCodeIce = helper.pullCall(
                "unmservicecfg",
                ""
                + business.getNeID(),
                "ServicecfgPullCall",
                contextMap,
                processor,
                inHolder1.value, inHolder2.value, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        processor.startRecvResult();
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Returns a header whose only field set here is the source "ui". createHardCodingCmdIce uses
     * CommonBizUtil's header instead.
     */
    public static PCapHeaderIce createPCapHeader() {
        PCapHeaderIce header = new PCapHeaderIce();
        header.strSource = "ui";
        return header;
    }

    /**
     * Fills the client block from the login bean and stores operationId unchanged as the operator
     * ID; the user type is turned into its decimal string.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean,
                                                   int operationId) {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();
        ice.stClientInfor.iUserIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();
        ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.
                getUserType());
        ice.iOperatorId = operationId;
        iceHolder.value = ice;
        return iceHolder;
    }

    /**
     * Returns the provider's protocol when it has one. Otherwise it queries ServiceCfgGetPBProto
     * for the NE ID, NE type and config ID. The first pass returns the first entry whose command
     * type equals the requested type's ordinal. Failing that, the second pass returns the first
     * entry in list order that is a read-return, tagged with the requested type, or a write,
     * tagged with the type from getType. It returns null when the call fails, which is logged, or
     * when nothing matches.
     */
    private PBProtocolBean getConfigProtocol(BusinessBean business,
                                             PBProtocolType protocoltype) throws Exception {

        PBProtocolBean pbProtocolBean = dataProvider.getProtocol(business,
                                                                 protocoltype);

        if (pbProtocolBean != null) {
            return pbProtocolBean;
        }

        int neId = business.getNeID();
        int neType = business.getNeType();
        int configID = business.getConfigID();

        ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();
        inHolder.value
                = new ProtoQueryCondIce(neId,
                                        neType,
                                        new int[]{configID},
                                        1,
                                        false,
                                        false,
                                        0,
                                        false, 0);
        PBProtoVectorIceHolder outHolder
                = new PBProtoVectorIceHolder();
        ErrorCodeIce errorCodeIce = helper.call(
                "unmservicecfg",
                ""
                + neId, "ServiceCfgGetPBProto", inHolder.value, 0, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (errorCodeIce.iType == 0
            && errorCodeIce.lCode == 0L) {
            PBProtoIce[] protoIces = outHolder.value;
            for (PBProtoIce protoIce : protoIces) {
                if (protocoltype.ordinal() == protoIce.iCmdType) {
                    // Protocol names arrive as GBK-encoded bytes.
                    String protoName = new String(protoIce.strProtoName,
                                                  "GBK");
                    PBProtocolBean bean
                            = new PBProtocolBean(protoIce.iFunctionID,
                                                 protoIce.iCmdCode,
                                                 protocoltype,
                                                 protoIce.iObjectType,
                                                 protoName,
                                                 protoIce.strPBBinary);
                    return bean;
                }
            }

            // A read-return and a write entry are tested in one pass, so whichever comes first in
            // the list wins.
            for (PBProtoIce protoIce : protoIces) {
                if (protoIce.iCmdType == CommandType.Command_ReadReturn.
                        ordinal()) {
                    String protoName = new String(protoIce.strProtoName, "GBK");
                    PBProtocolBean bean
                            = new PBProtocolBean(protoIce.iFunctionID,
                                                 protoIce.iCmdCode,
                                                 protocoltype,
                                                 protoIce.iObjectType,
                                                 protoName,
                                                 protoIce.strPBBinary);
                    return bean;
                }
                if (protoIce.iCmdType == CommandType.Command_Write.ordinal()) {
                    PBProtocolType type
                            = PBProtocolType.getType(protoIce.iCmdType);
                    String protoName = new String(protoIce.strProtoName, "GBK");
                    PBProtocolBean bean
                            = new PBProtocolBean(protoIce.iFunctionID,
                                                 protoIce.iCmdCode,
                                                 type,
                                                 protoIce.iObjectType,
                                                 protoName,
                                                 protoIce.strPBBinary);
                    return bean;
                }
            }
        } else {
            Logger.getLogger(ExtraBusinessHelper.class).error(
                    "error to load PB proto, ne type =" + neType
                    + "   configID=" + configID);
        }
        return null;
    }

}
