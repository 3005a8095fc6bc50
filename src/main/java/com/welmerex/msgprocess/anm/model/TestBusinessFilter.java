/*
 * Serves configuration reads and writes for a fixed set of config IDs through the "unmservicecfg"
 * RPC service, which is addressed by the business's NE ID as a string. Protocol definitions come
 * from the IPBProtocolDataProvider when it has one, otherwise from the service through
 * getConfigProtocol. The READ_RETURN format is the schema for two jobs: encoding page data into a
 * Data_Node, and decoding returned nodes back into a PageDataBean. sendCommand sends the encoded
 * node and copies any parsed reply into the caller's PageDataBean. Device read, write and delete
 * requests are routed to the database methods, and each of them sets errorMessage to code 1.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.biz.IPBProtocolDataProvider;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.BusinessAdapter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.PCapHeaderIce;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.ConfigCmdInforIce;
import unmapi.servicecfg.ConfigCmdInforIceHolder;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.PBProtoVectorIceHolder;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtoQueryCondIceHolder;
import unmapi.servicecfg.ProtocolFormatNode;
import unmapi.servicecfg.QueryWhat;
import unmapi.servicecfg.ServiceConfigIce;
import unmapi.servicecfg.ServiceConfigVectorIceHolder;
import unmapi.servicecfg.ServiceQueryCondIce;
import unmapi.servicecfg.ServiceQueryCondIceHolder;

public class TestBusinessFilter
{

    /**
     * Default timeout of the shared helper and lower bound for a command's timeout in sendCommand;
     * a business asking for more gets its own helper there.
     */
    public static final int TIMEOUT = 1210;
    private Logger logger = Logger.getLogger(TestBusinessFilter.class);

    /**
     * Shared by every RPC made with the default timeout, including getConfigProtocol and
     * readDatabaseConfiguration.
     */
    private RpcTransHelper helper = new RpcTransHelper(true, TIMEOUT);

    /**
     * Resolved once per instance from the global Lookup; getConfigProtocol asks it first before
     * querying the service.
     */
    private IPBProtocolDataProvider dataProvider = Lookup
            .getDefault().lookup(IPBProtocolDataProvider.class);

    public TestBusinessFilter()
    {
    }

    /**
     * Config IDs this filter accepts; contains tests a business against this set.
     */
    private int[] pageIndexs = new int[] { 0x00000c27, 0x00000c29, 0x00000DCB,
            0x00002713, 0x00002714, 0x00002715, 0x00002716, 0x00002718, 0x00002719,
            0x0000271B, 0x00004a39, 0x00002721, 0x00002722,
            0x0000271e, 0x0000271f, 0x00002720, 0x00002723,
            0x00001848, 0x00001849, 0x00001854, 0x00002724, 0x00002725, 0x00002726,
            0x00002727, 0x00002728, 0x00002729, 0x0000272a, 0x00002736, 0x0000274e,
            0x00002761, 0x0000285F };
    /**
     * List form so contains can use List.contains with the boxed config ID.
     */
    private List<Integer> filterPageIndexs = ArrayUtils.toArrayList(pageIndexs);

    public boolean contains(BusinessBean business)
    {
        // Plain membership test; any config ID outside pageIndexs gives false.
        return filterPageIndexs.contains(business.getConfigID());
    }

    /**
     * Fills pageData for first display: it tries the database first, then a device read command,
     * and restores the caller's input when neither yields rows. Early returns give the database
     * read's error code; the last line returns (0, 0) whatever the command did. errorMessage keeps
     * what sendCommand set only when the command succeeded and produced rows.
     */
    public ErrorCode initDeviceConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData,
            ConfigErrorMessage errorMessage)
    {
        // Two snapshots of the caller's input: the first undoes the database copy before the
        // command is encoded, the second is restored if the command yields nothing.
        PageDataBean backPageDataBean = new PageDataBean();
        PageDataBean backPageDataBean2 = new PageDataBean();
        copyPageData(pageData, backPageDataBean);
        copyPageData(pageData, backPageDataBean2);
        // On success this replaces pageData with the decoded database rows, which is why the
        // snapshots are taken beforehand.
        ErrorCode errorCode = readDatabaseConfiguration(clientInfoBean,
                business, pageData);

        // 这些配置只取数据库数据,不发送命令.
        boolean flag = business.getConfigID() == 0x00002713
                || business.getConfigID() == 0x00002714
                || business.getConfigID() == 0x00002715
                || business.getConfigID() == 0x00002716;
        // For these IDs the stored data is final, empty or not, and no command is sent.
        if (flag || business.getConfigID() == 0x00002717
                || business.getConfigID() == 0x00002718
                || business.getConfigID() == 0x00002719)
        {
            errorMessage.setErrorCode(1);
            return errorCode;

        }
        // 如果读取数据库中数据成功,不需要发送命令,取数据库数据返回.

        if (pageData.getTableDatas().size() > 0
                && pageData.getTableData(0).getRowCount() > 0)
        {
            // Rows in the first table mean the database already has the configuration, so the
            // device is not asked.
            errorMessage.setErrorCode(1);
            return errorCode;
        }

        // 读取数据失败,发送读命令.
        copyPageData(backPageDataBean, pageData);
        // pageData now holds the caller's original values again, so the READ command is encoded
        // from the request rather than from database rows.
        try
        {
            PBProtocolBean protocolBean = getConfigProtocol(business,
                    PBProtocolType.READ);
            // cmdType is the PBProtocolType ordinal, sent as iCmdType; if getConfigProtocol
            // returns null, this line throws and the catch below handles it.
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business,
                    PBProtocolType.READ_RETURN);
            // The READ_RETURN format is used as the schema even for encoding the outgoing read
            // request.
            byte[] data = readReturn.getProtoFormat();

            ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat
                    .parseFrom(data);
            ProtocolFormatNode.Data_Node dataNode = BusinessAdapter.toPBDataNode(
                    formatNode, pageData, protocolBean.getProtocolType());
            // Flags 0 and 0, neither write nor delete, so sendCommand decodes any returned data
            // into pageData and updates errorCode and errorMessage in place.
            sendCommand(clientInfoBean, business, 0, dataNode, cmdCode, cmdType,
                    0, pageData, errorCode, errorMessage, false, false);
        } catch (Exception e)
        {
            // Any failure, whether protocol lookup, parsing or RPC, is only logged; the check
            // below then decides whether to restore.
            logger.error(e, e);
        }

        // 命令没有收到成功回复或者没有数据返回,恢复原来的数据.
        if (!ErrorCodeUtil.isSuccess(errorCode)
                || !ErrorCodeUtil.isSuccess(errorMessage)
                || pageData.getTableDatas().size() <= 0
                || pageData.getTableData(0).getRowCount() <= 0)
        {
            // Example: the command succeeds but the first table has 0 rows, so pageData goes back
            // to exactly what the caller passed and errorMessage gets code 1.
            copyPageData(backPageDataBean2, pageData);
            errorMessage.setErrorCode(1);
        }
        return new ErrorCode(0, 0);
    }

    /**
     * Queries ServiceCfgGetConfigData for this business's object and config ID, with an optional
     * encoded condition. On success it decodes the first returned config with the READ_RETURN
     * format and replaces pageData. The RPC's error code is returned even if decoding fails, in
     * which case pageData is left unchanged.
     */
    public ErrorCode readDatabaseConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData)
    {
        ServiceQueryCondIceHolder inHolder = new ServiceQueryCondIceHolder();
        byte[] condition = null;
        try
        {
            // Failure to build the condition is only printed; condition stays null and the query
            // runs without it.
            condition = getQueryCondition(business, pageData);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        inHolder.value = new ServiceQueryCondIce(business.getObjectID(),
                new int[] {}, new int[] { business.getConfigID() },
                QueryWhat.Query_Data.ordinal(), false, false, false, 1000,
                condition);
        ServiceConfigVectorIceHolder outHolder = new ServiceConfigVectorIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmservicecfg", business
                .getNeID()
                + "", "ServiceCfgGetConfigData", inHolder.value, 0, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = new ErrorCode(errorCodeIce.iType,
                errorCodeIce.lCode);

        if (errorCode.getCode() == 0 && errorCode.getType() == 0)
        {
            ServiceConfigIce[] configIces = outHolder.value;
            byte[] bytes = null;
            // With no results, zero bytes are parsed, which protobuf turns into a default
            // Data_Node, so pageData is replaced by whatever parsePageData makes of an empty node.
            if (configIces.length > 0)
            {
                ServiceConfigIce configIce = configIces[0];
                bytes = configIce.strCfgDataTemp;
            } else
            {
                bytes = new byte[0];
            }

            try
            {
                ProtocolFormatNode.Data_Node dataNode = ProtocolFormatNode.Data_Node
                        .parseFrom(bytes);
                PBProtocolBean protocolBean = getConfigProtocol(business,
                        PBProtocolType.READ_RETURN);
                ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat
                        .parseFrom(protocolBean.getProtoFormat());
                PageDataBean pageDataBean = BusinessAdapter.parsePageData(
                        formatNode, dataNode);
                copyPageData(pageDataBean, pageData);
            } catch (Exception e)
            {
                logger.error(e, e);
            }
        }

        return errorCode;
    }

    /**
     * Builds the query filter only for multi-select businesses. It encodes the current page data
     * as a READ-type Data_Node against the READ_RETURN format and returns the serialized bytes.
     * For single-select it returns null, which readDatabaseConfiguration passes on as the
     * condition.
     */
    private byte[] getQueryCondition(BusinessBean business, PageDataBean pageData)
            throws Exception
    {
        if (!business.isIsObjectMutiSelect())
        {
            return null;
        }
        PBProtocolBean readReturn = getConfigProtocol(business,
                PBProtocolType.READ_RETURN);
        byte[] data = readReturn.getProtoFormat();
        ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat
                .parseFrom(data);

        ProtocolFormatNode.Data_Node dataNode = BusinessAdapter.toPBDataNode(
                formatNode, pageData, PBProtocolType.READ);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        dataNode.writeTo(outputStream);
        byte[] condition = outputStream.toByteArray();
        System.out.println(dataNode);
        return condition;
    }

    /**
     * Same as readDatabaseConfiguration, with no extra steps.
     */
    public ErrorCode readDatabase(ClientInfoBean clientInfoBean,
            BusinessBean bean, PageDataBean pageData)
    {
        return readDatabaseConfiguration(clientInfoBean, bean, pageData);
    }

    /**
     * Sends nothing to the device; it marks errorMessage with code 1 and returns the stored data.
     */
    public ErrorCode readDeviceConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData, boolean isWriteUpdate,
            ConfigErrorMessage errorMessage)
    {
        errorMessage.setErrorCode(1);
        return readDatabaseConfiguration(clientInfoBean, business, pageData);
    }

    /**
     * Sends a WRITE command through writeDatabaseConfiguration; errorMessage is set to 1 here, not
     * from the command's reply.
     */
    public ErrorCode writeDeviceConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData,
            ConfigErrorMessage errorMessage)
    {
        errorMessage.setErrorCode(1);
        return writeDatabaseConfiguration(clientInfoBean, business, pageData);
    }

    /**
     * Takes the same WRITE path as writeDeviceConfiguration, so the page data is written rather
     * than a delete command being sent.
     */
    public ErrorCode deleteDeviceConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData,
            ConfigErrorMessage errorMessage)
    {
        errorMessage.setErrorCode(1);
        return writeDatabaseConfiguration(clientInfoBean, business, pageData);
    }

    /**
     * Serializes dataNode into a ConfigCmdInforIce, sends it as ServiceCfgMsg, and writes the
     * RPC's type and code into the caller's errorCode. For reads it then decodes each per-object
     * result whose iErrCode is 1 into pageData, so with several objects the last decoded one wins.
     * Exceptions from serialization or parsing reach the caller.
     */
    private void sendCommand(ClientInfoBean clientInfoBean,
            BusinessBean business, int preConfigFlag,
            ProtocolFormatNode.Data_Node dataNode,
            long cmdCode, int cmdType, int sendFlag, PageDataBean pageData,
            ErrorCode errorCode, ConfigErrorMessage errorMessage,
            boolean isWrite, boolean isDelete) throws Exception
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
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

        // A config ID of zero or below falls back to the NE ID as the function ID.
        if (business.getConfigID() <= 0)
        {
            cmdInforIce.iFunctionID = business.getNeID();
        } else
        {
            cmdInforIce.iFunctionID = business.getConfigID();
        }

        cmdInforIce.iNEID = business.getNeID();
        cmdInforIce.iObjectID = business.getObjectID();
        cmdInforIce.iPortNO = -1;
        // Example: a business timeout of 30 gives 1210; one of 2000 gives 2000, and then a
        // dedicated helper is built below.
        cmdInforIce.iTimeOut = Math.max(TIMEOUT, business.getTimeOutSeconds());
        cmdInforIce.iSendFlag = sendFlag;
        inHolder1.value = cmdInforIce;

        // The operator ID starts at -1 and is replaced only when the business carries privilege
        // operator IDs; write takes precedence over delete, then read.
        OperatorInforIceHolder inHolder2 = getOperatorInfo(clientInfoBean, -1);

        if (business.getCmdPrivOperId() != null)
        {
            if (isWrite)
            {
                inHolder2.value.iOperatorId = business.getCmdPrivOperId()
                        .getWriteOperId();
            } else if (isDelete)
            {
                inHolder2.value.iOperatorId = business.getCmdPrivOperId()
                        .getDeleteOperId();
            } else
            {
                inHolder2.value.iOperatorId = business.getCmdPrivOperId()
                        .getReadOperId();
            }

        }

        ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
        RpcTransHelper exeHelper;
        // Only a timeout above the default justifies a new helper; otherwise the shared one is
        // reused.
        if (cmdInforIce.iTimeOut > TIMEOUT)
        {
            exeHelper = new RpcTransHelper(true, cmdInforIce.iTimeOut);
        } else
        {
            exeHelper = helper;
        }
        // The service receives the message kind through this context as the ordinal of
        // ANM_CONFIG_CMD, written as a decimal string.
        Map<java.lang.String, java.lang.String> contextMap = new HashMap<String, String>();
        contextMap.put("MsgID", String
                .valueOf(CommandMsgID.ANM_CONFIG_CMD.ordinal()));
        ErrorCodeIce errorCodeIce = exeHelper.callWithContext("unmservicecfg",
                business.getNeID() + "", "ServiceCfgMsg", contextMap,
                inHolder1.value, inHolder2.value, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // errorCode belongs to the caller and is mutated here, so callers read the result from it
        // after the call.
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);

        if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0)
        {
            ClientMsgRspDataIce dataIce = outHolder.value;
            Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
            for (Map.Entry<Integer, MsgResultIce> entry : map.entrySet())
            {
                MsgResultIce resultIce = entry.getValue();
                MsgDataIce pbIce = resultIce.stMsgData;
                // Runs for every entry, so errorMessage ends up describing the last object in the
                // map's iteration order.
                ErrorCodeAdapter.parseErrorMessage(errorMessage,
                        resultIce.stError, resultIce.iErrCode, business);
                if (!isWrite && !isDelete)
                {
                    // Only result code 1 is treated as carrying data to decode.
                    if (resultIce.iErrCode == 1)
                    {
                        byte[] btyes = pbIce.strBinary;
                        if (btyes.length == 0 && (isWrite || isDelete))
                        {
                            return;
                        }
                        ProtocolFormatNode.Data_Node resultDataNode = ProtocolFormatNode.Data_Node
                                .parseFrom(btyes);
                        PBProtocolBean pbProtocolBean = getConfigProtocol(
                                business, PBProtocolType.READ_RETURN);
                        ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat
                                .parseFrom(pbProtocolBean.getProtoFormat());
                        // A cyclic format whose reply holds only head reserved data leaves
                        // pageData untouched and also stops processing the remaining entries.
                        if (formatNode.getStProtoNode()
                                .hasStCycleNodeInfo()
                                && BusinessAdapter.onlyReturnHeadReserved(
                                        formatNode, resultDataNode))
                        {
                            return;
                        }
                        PageDataBean data = BusinessAdapter.parsePageData(
                                formatNode, resultDataNode);
                        // Replaces every table in pageData, along with its head reserved data.
                        copyPageData(data, pageData);
                    }
                }
            }
        }
    }

    /**
     * Fills client identity from the login bean, using operationId as the starting operator ID;
     * sendCommand passes -1.
     */
    private OperatorInforIceHolder getOperatorInfo(
            ClientInfoBean clientInfoBean, int operationId)
    {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();
        ice.stClientInfor.iUserIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();
        ice.stClientInfor.strUsertType = clientInfoBean.getUserType() + "";
        ice.iOperatorId = operationId;
        iceHolder.value = ice;
        return iceHolder;
    }

    /**
     * Marks commands as coming from "ui"; all other header fields keep their defaults.
     */
    public static PCapHeaderIce createPCapHeader()
    {
        PCapHeaderIce header = new PCapHeaderIce();
        header.strSource = "ui";
        return header;

    }

    /**
     * to is cleared before from is read, so from and to must be different beans, or the tables are
     * lost. The table entries from getTableData are handed to addTableData as they are, and the
     * head reserved data is carried over too.
     */
    private void copyPageData(PageDataBean from, PageDataBean to)
    {
        to.clearTableDatas();
        int size = from.getTableSize();
        for (int i = 0; i < size; i++)
        {
            to.addTableData(from.getTableData(i));
        }
        // 同时复制报文头保留字
        to.setHeadReservdData(from.getHeadReservdData());
    }

    /**
     * Encodes pageData with the WRITE protocol and sends it with preConfigFlag 1 and isWrite true,
     * so no reply data is copied back. Per-object error details go into a throwaway
     * ConfigErrorMessage. If anything throws before the send, the default ErrorCode is returned.
     */
    public ErrorCode writeDatabaseConfiguration(
            ClientInfoBean clientInfoBean, BusinessBean business,
            PageDataBean pageData)
    {
        ErrorCode errorCode = new ErrorCode();
        try
        {
            PBProtocolBean protocolBean = getConfigProtocol(business,
                    PBProtocolType.WRITE);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business,
                    PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();

            ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat
                    .parseFrom(data);
            ProtocolFormatNode.Data_Node dataNode = BusinessAdapter.toPBDataNode(
                    formatNode, pageData, protocolBean.getProtocolType());
            sendCommand(clientInfoBean, business, 1, dataNode, cmdCode, cmdType,
                    0, pageData, errorCode, new ConfigErrorMessage(), true,
                    false);
        } catch (Exception e)
        {
            logger.error(e, e);
        }
        return errorCode;
    }

    /**
     * Returns the provider's protocol if it has one; otherwise it asks ServiceCfgGetPBProto for
     * this NE, NE type and config ID. It returns the first entry whose iCmdType equals the
     * requested type's ordinal. Failing that, it returns the first READ_RETURN entry, labelled
     * with the requested type, or the first WRITE entry, labelled by getType, whichever comes
     * first in the list. Example: a READ request with only a READ_RETURN entry gives a READ bean
     * carrying that entry's code and format. Names are decoded as GBK. It returns null on RPC
     * error or when nothing matches.
     */
    private PBProtocolBean getConfigProtocol(BusinessBean business,
            PBProtocolType protocoltype) throws Exception
    {
        PBProtocolBean pbProtocolBean = dataProvider.getProtocol(business,
                protocoltype);
        if (pbProtocolBean != null)
        {
            return pbProtocolBean;
        }
        int neId = business.getNeID();
        int neType = business.getNeType();
        int configID = business.getConfigID();

        ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();
        inHolder.value = new ProtoQueryCondIce(neId, neType,
                new int[] { configID }, 1, false, false, 0, false, 0);
        PBProtoVectorIceHolder outHolder = new PBProtoVectorIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmservicecfg", neId + "",
                "ServiceCfgGetPBProto", inHolder.value, 0, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0)
        {
            PBProtoIce[] protoIces = outHolder.value;
            for (PBProtoIce protoIce : protoIces)
            {
                if (protocoltype.ordinal() == protoIce.iCmdType)
                {
                    String protoName = new String(protoIce.strProtoName, "GBK");
                    PBProtocolBean bean = new PBProtocolBean(protoIce.iFunctionID,
                            protoIce.iCmdCode, protocoltype, protoIce.iObjectType,
                            protoName, protoIce.strPBBinary);
                    return bean;
                }
            }
            for (PBProtoIce protoIce : protoIces)
            {
                if (protoIce.iCmdType == CommandType.Command_ReadReturn.ordinal())
                {
                    String protoName = new String(protoIce.strProtoName, "GBK");
                    PBProtocolBean bean = new PBProtocolBean(protoIce.iFunctionID,
                            protoIce.iCmdCode, protocoltype, protoIce.iObjectType,
                            protoName, protoIce.strPBBinary);
                    return bean;
                } else if (protoIce.iCmdType == CommandType.Command_Write.ordinal())
                {
                    PBProtocolType type = PBProtocolType
                            .getType(protoIce.iCmdType);
                    String protoName = new String(protoIce.strProtoName, "GBK");
                    PBProtocolBean bean = new PBProtocolBean(protoIce.iFunctionID,
                            protoIce.iCmdCode, type, protoIce.iObjectType,
                            protoName, protoIce.strPBBinary);
                    return bean;
                }
            }
        } else
        {
            logger.error("error to load PB proto, ne type =" + neType
                    + "   configID=" + configID);
        }
        return null;
    }


}
