/*
 * Runs configuration commands (read, write, create, delete, database query) for network elements
 * over RPC to the "unmservicecfg" service, and builds page layouts from protobuf format
 * descriptors. Most public operations share one path: getConfigProtocol finds the command's
 * protocol descriptor, first from dataProvider and then by RPC. BusinessAdapter turns the caller's
 * PageDataBean into a Data_Node using the READ_RETURN format, and sendCommand sends it as a
 * ConfigCmdInforIce. Results come back through mutated arguments: the ErrorCode is overwritten
 * with the RPC status, configErrorMessage receives per-object results, and read results replace
 * pageData's tables through copyPageData. Fake commands go to the database methods, and some calls
 * go to testBusinessFilter when a platform flag is on.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.cm.common.CmUtil;
import com.welmerex.common.data.CommonBizUtil;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.filter.PlatFormLoaderFilter;
import com.welmerex.interfaces.anm.biz.IBusinessHelper;
import com.welmerex.interfaces.anm.biz.IPBProtocolDataProvider;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.FieldStyle;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;
import com.welmerex.interfaces.table.AbstractCellModel;
import com.welmerex.interfaces.table.SwitchIndexCellModel;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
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
import unmapi.servicecfg.PayloadCnvtInParam;
import unmapi.servicecfg.PayloadCnvtOutParamHolder;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtoQueryCondIceHolder;
import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.ProtoFormat;
import unmapi.servicecfg.QueryWhat;
import unmapi.servicecfg.ServiceConfigIce;
import unmapi.servicecfg.ServiceConfigVectorIceHolder;
import unmapi.servicecfg.ServiceQueryCondIce;
import unmapi.servicecfg.ServiceQueryCondIceHolder;

public class BusinessHelper implements IBusinessHelper {

    /**
     * Works out to 1210. It is the lower bound for a command's iTimeOut, which is max(TIMEOUT,
     * business.getTimeOutSeconds()), and the timeout of the shared helper.
     */
    public final static int TIMEOUT = 5 * 242;
    private static Logger logger = Logger.getLogger(BusinessHelper.class);
    /**
     * Shared RPC helper used for every call, except sendCommand calls whose computed timeout is
     * greater than TIMEOUT; those get their own helper.
     */
    private RpcTransHelper helper = new RpcTransHelper(true, TIMEOUT);
    /**
     * Resolved once when the object is built. getConfigProtocol and getInitConfigProtocol ask this
     * provider first and only query the server when it returns null.
     */
    private IPBProtocolDataProvider dataProvider = Lookup.getDefault().lookup(IPBProtocolDataProvider.class);
    private TestBusinessFilter testBusinessFilter = new TestBusinessFilter();

    /**
     * True when any one of the five platform flags is on. Only initDeviceConfiguration,
     * readDeviceConfiguration and writeDeviceConfiguration check it; create and delete never go to
     * the test filter.
     */
    private boolean isTestEnabled() {
        return PlatFormLoaderFilter.isTestEnabled() || PlatFormLoaderFilter.isCMCCEnabled()
                || PlatFormLoaderFilter.isCTCCEnabled() || PlatFormLoaderFilter.isOMCEnabled()
                || PlatFormLoaderFilter.isCUCCEnabled();
    }

    /**
     * Same steps as readDeviceConfiguration with updateWhenWrite false (preconfig 0, send flag 0,
     * read mode). The only difference is which test-filter method it delegates to.
     */
    public ErrorCode initDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage) {
        // Fake commands never reach the device. The error message is given code 1 and the page is
        // filled from the stored configuration instead.
        if (business.isFakeCommand()) {
            configErrorMessage.setErrorCode(1);
            return readDatabaseConfiguration(clientInfoBean, business, pageData);
        }
        if (isTestEnabled() && testBusinessFilter.contains(business)) {
            return testBusinessFilter.initDeviceConfiguration(clientInfoBean, business, pageData, configErrorMessage);
        }
        ErrorCode errorCode = new ErrorCode();
        try {
            // The command's type and code come from the READ descriptor, but the node layout comes
            // from the READ_RETURN format. Both lookups must succeed; a null descriptor causes a
            // NullPointerException that the catch below turns into the generic error.
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.READ);
            // The enum ordinal is sent as iCmdType. sendCommand maps it back with
            // PBProtocolType.getType for logging, so enum order and server numbering must match.
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();
            ProtoFormat formatNode = ProtoFormat.parseFrom(data);
            Data_Node dataNode = BusinessAdapter.toPBDataNode(formatNode, pageData, protocolBean.getProtocolType());
            // Read mode (isWrite and isDelete false), so a successful object result with iErrCode
            // 1 replaces pageData's tables in place.
            sendCommand(clientInfoBean, business, 0, dataNode, cmdCode, cmdType, 0, pageData, errorCode, configErrorMessage, false, false);
        } catch (Exception ex) {
            logger.error(ex, ex);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }
        return errorCode;
    }

    @Override
    public ErrorCode readDatabaseConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData) {
        ServiceQueryCondIceHolder quertCond = new ServiceQueryCondIceHolder();
        byte[] queryData = null;
        // If building the condition fails, queryData stays null, the same as the single-select
        // case, and the query is still sent.
        try {
            queryData = getQueryCondition(business, pageData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Query for one object and the single config ID, asking for data (Query_Data ordinal). The
        // remaining literal arguments are passed unchanged.
        quertCond.value = new ServiceQueryCondIce(business.getObjectID(), new int[0],
                new int[]{business.getConfigID()}, QueryWhat.Query_Data.ordinal(),
                false, false, false, 1000, queryData);

        ServiceConfigVectorIceHolder cfgHolder = new ServiceConfigVectorIceHolder();
        // Like every server call here, the second argument is the NE id turned into a string.
        ErrorCodeIce renHolder = helper.call("unmservicecfg", "" + business.getNeID(), "ServiceCfgGetConfigData", quertCond.value, 0, 0, cfgHolder, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode errorCode = new ErrorCode(renHolder.iType, renHolder.lCode);
        // The reply is only parsed when both type and code are zero. Otherwise the server's error
        // is returned and pageData is left untouched.
        if (errorCode.getCode() == 0 && errorCode.getType() == 0) {
            ServiceConfigIce[] cfg = cfgHolder.value;
            byte[] strCfgData = null;
            // Only the first returned config is used. An empty result becomes an empty byte array,
            // which still parses, so pageData is still overwritten from an empty node.
            if (cfg.length > 0) {
                ServiceConfigIce ice = cfg[0];
                strCfgData = ice.strCfgDataTemp;
            } else {
                strCfgData = new byte[0];
            }
            try {
                //解码方式
                Data_Node node = Data_Node.parseFrom(strCfgData);
                // Parsing uses the READ_RETURN format even though this is a database query. A
                // missing descriptor throws here and gives type 120, code 100001.
                PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.READ_RETURN);
                ProtoFormat format = ProtoFormat.parseFrom(protocolBean.getProtoFormat());
                PageDataBean data = BusinessAdapter.parsePageData(format, node);
                copyPageData(data, pageData);
            } catch (Exception ex) {
                logger.error(ex, ex);
                errorCode.setType(120);
                errorCode.setCode(100001L);
            }

        }
        return errorCode;
    }

    /**
     * Single-select businesses send no condition (null). For multi-select, the current page data
     * is encoded with the READ_RETURN format but the READ protocol type, serialised, and used as
     * the query's filter bytes.
     */
    private byte[] getQueryCondition(BusinessBean business, PageDataBean pageData) throws Exception {
        if (!business.isIsObjectMutiSelect()) {
            return null;
        } else {
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            byte[] data = protocolBean.getProtoFormat();
            ProtoFormat formatNode = ProtoFormat.parseFrom(data);
            Data_Node dataNode = BusinessAdapter.toPBDataNode(formatNode, pageData, PBProtocolType.READ);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            dataNode.writeTo(outStream);
            byte[] returnCondition = outStream.toByteArray();
            return returnCondition;
        }
    }


    /**
     * Plain alias that only forwards to readDatabaseConfiguration.
     */
    public ErrorCode readDatabase(ClientInfoBean clientInfoBean, BusinessBean bean, PageDataBean pageData) {
        return readDatabaseConfiguration(clientInfoBean, bean, pageData);
    }

    /**
     * Sends the WRITE command with isPreConfig 1; that is the only wire difference from
     * writeDeviceConfiguration. It is also used as the fake-command path for write and create.
     */
    public ErrorCode writeDatabaseConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData) {
        ErrorCode errorCode = new ErrorCode();
        try {
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.WRITE);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();
            ProtoFormat formatNode = ProtoFormat.parseFrom(data);
            Data_Node dataNode = BusinessAdapter.toPBDataNode(formatNode, pageData, protocolBean.getProtocolType());
            // A new ConfigErrorMessage is passed, so per-object messages from the reply are
            // dropped. isWrite true picks the write operator id.
            sendCommand(clientInfoBean, business, 1, dataNode, cmdCode, cmdType, 0, pageData, errorCode, new ConfigErrorMessage(), true, false);
        } catch (Exception ear) {
            logger.error(ear, ear);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }
        return errorCode;
    }

    @Override
    public ErrorCode readDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, boolean updateWhenWrite, ConfigErrorMessage configErrorMessage) {
        if (business.isFakeCommand()) {
            configErrorMessage.setErrorCode(1);
            return readDatabaseConfiguration(clientInfoBean, business, pageData);
        }
        if (isTestEnabled() && testBusinessFilter.contains(business)) {
            return testBusinessFilter.readDeviceConfiguration(clientInfoBean, business, pageData, updateWhenWrite, configErrorMessage);
        }
        ErrorCode errorCode = new ErrorCode();
        try {
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.READ);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();
            ProtoFormat formatNode = ProtoFormat.parseFrom(data);
            Data_Node dataNode = BusinessAdapter.toPBDataNode(formatNode, pageData, protocolBean.getProtocolType());
            // Maps true to 1 and false to 0. sendCommand replaces this with -2 for config IDs 9968
            // and 9969 whatever the caller passes.
            int sendFlag = updateWhenWrite ? 1 : 0;
            sendCommand(clientInfoBean, business, 0, dataNode, cmdCode, cmdType, sendFlag, pageData, errorCode, configErrorMessage, false, false);
        } catch (Exception e) {
            logger.error(e, e);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }
        return errorCode;
    }

    /**
     * Sends bytes the caller has already serialised, using the byte[] overload of sendCommand. No
     * format building is done, and there is no fake-command or test-filter check.
     */
    public ErrorCode readFileConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, boolean updateWhenWrite, ConfigErrorMessage configErrorMessage, byte[] data) {
        ErrorCode errorCode = new ErrorCode();
        try {
            // Both the command type and the code come from the READ_RETURN descriptor, not from
            // READ as in the other read paths.
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            // Send flag -1 marks this path. The byte[] overload does not apply the -2 override for
            // config IDs 9968 and 9969.
            int sendFlag = -1;
            sendCommand(clientInfoBean, business, 0, data, cmdCode, cmdType, sendFlag, pageData, errorCode, configErrorMessage, false, false);

        } catch (Exception e) {
            logger.error(e, e);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }
        return errorCode;
    }

    @Override
    public ErrorCode writeDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage) {
        if (business.isFakeCommand()) {
            configErrorMessage.setErrorCode(1);
            return writeDatabaseConfiguration(clientInfoBean, business, pageData);
        }
        if (isTestEnabled() && testBusinessFilter.contains(business)) {
            return testBusinessFilter.writeDeviceConfiguration(clientInfoBean, business, pageData, configErrorMessage);
        }
        ErrorCode errorCode = new ErrorCode();
        try {
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.WRITE);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();
            ProtoFormat formatNode = ProtoFormat.parseFrom(data);
            Data_Node dataNode = BusinessAdapter.toPBDataNode(formatNode, pageData, protocolBean.getProtocolType());
            // Preconfig 0 and send flag 0; compare writeDatabaseConfiguration, which sends
            // preconfig 1.
            sendCommand(clientInfoBean, business, 0, dataNode, cmdCode, cmdType, 0, pageData, errorCode, configErrorMessage, true, false);
        } catch (Exception ear) {
            logger.error(ear, ear);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }
        return errorCode;
    }

    /**
     * Same as writeDeviceConfiguration but with the CREATE descriptor. Fake commands still go to
     * writeDatabaseConfiguration, and the test filter is never checked.
     */
    public ErrorCode createOnDevice(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage) {
        if (business.isFakeCommand()) {
            configErrorMessage.setErrorCode(1);
            return writeDatabaseConfiguration(clientInfoBean, business, pageData);
        }
        ErrorCode errorCode = new ErrorCode();
        try {
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.CREATE);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();
            ProtoFormat formatNode = ProtoFormat.parseFrom(data);
            Data_Node dataNode = BusinessAdapter.toPBDataNode(formatNode, pageData, protocolBean.getProtocolType());
            // Passed as a write (isWrite true), so the write operator id is used and the reply
            // does not change pageData.
            sendCommand(clientInfoBean, business, 0, dataNode, cmdCode, cmdType, 0, pageData, errorCode, configErrorMessage, true, false);

        } catch (Exception ear) {
            logger.error(ear, ear);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }
        return errorCode;
    }

    /**
     * No fake-command or test-filter checks: the DELETE command always goes to the service.
     */
    public ErrorCode deleteDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage) {
        ErrorCode errorCode = new ErrorCode();
        try {
            PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.DELETE);
            int cmdType = protocolBean.getProtocolType().ordinal();
            long cmdCode = protocolBean.getCmdCode();
            PBProtocolBean readReturn = getConfigProtocol(business, PBProtocolType.READ_RETURN);
            byte[] data = readReturn.getProtoFormat();
            ProtoFormat formatNode = ProtoFormat.parseFrom(data);
            Data_Node dataNode = BusinessAdapter.toPBDataNode(formatNode, pageData, protocolBean.getProtocolType());
            // isDelete true picks the delete operator id. It also keeps the reply out of pageData.
            sendCommand(clientInfoBean, business, 0, dataNode, cmdCode, cmdType, 0, pageData, errorCode, configErrorMessage, false, true);

        } catch (Exception ear) {
            logger.error(ear, ear);
            errorCode.setType(120);
            errorCode.setCode(100001L);
        }
        return errorCode;
    }

    @Override
    public PageElement readPageElement(BusinessBean business) {
        try {
            PBProtocolBean protocolBean = getInitConfigProtocol(business);
            if (protocolBean == null) {
                return null;
            }
            ProtoFormat formatNode = ProtoFormat.parseFrom(protocolBean.getProtoFormat());
            PageElement page = BusinessAdapter.parsePageElement(formatNode);
            // Switch NEs need the NE type on their switch-index cells. All other NE types skip
            // this walk.
            if (CmUtil.isSwitchNE(business.getNeType())) {
                initSwitchType(page, business.getNeType());
            }
            // Filter object types are replaced by their mapped values; a null list stays null.
            List<Integer> filterTypes = page.getFilterObjTypes();
            filterTypes = changeTypes(filterTypes);
            page.setFilterObjTypes(filterTypes);
            return page;
        } catch (Exception ear) {
            logger.error(ear, ear);
        }
        return null;
    }

    /**
     * Negative types are kept as they are; the others are mapped from the
     * access board type to the board type id.
     */
    private List<Integer> changeTypes(final List<Integer> types) {
        // Example: [-1, 0, 5] becomes [-1, m(0), m(5)], where m is the provider's access-board
        // mapping. Zero counts as non-negative and is mapped. Order and length are kept.
        if (types == null) {
            return null;
        }
        final List<Integer> returnList = new ArrayList<Integer>();
        // Looked up on every call. It is only used for non-negative types, so a list of only
        // negative values needs no provider.
        ICmStaticDataProvider provider = Lookup.getDefault().lookup(ICmStaticDataProvider.class);
        for (int i = 0; i < types.size(); i++) {
            final int type = types.get(i);
            int typeId = 0;
            if (type < 0) {
                typeId = type;
            } else {
                typeId = provider.getBoardTypeIdByAccessBoardType(type);
            }
            returnList.add(typeId);
        }
        return returnList;
    }

    /**
     * Visits every field of every table. Only SWITCH_INDEX fields whose cell model is a
     * SwitchIndexCellModel are changed; the NE type is written into the model's interface info.
     */
    private void initSwitchType(PageElement page, int neType) {
        int tableSize = page.getTableSize();
        for (int index = 0; index < tableSize; index++) {
            TableElement eachTable = page.getTableElementByIndex(index);
            for (FieldElement eachField : eachTable.getFieldElements()) {
                if (eachField.getStyle().equals(FieldStyle.SWITCH_INDEX)) {
                    AbstractCellModel model = eachField.getCellModel();
                    if (model instanceof SwitchIndexCellModel) {
                        SwitchIndexCellModel cellModel = (SwitchIndexCellModel) model;
                        cellModel.getInterfaceInfo().setNeType(neType);
                    }
                }
            }

        }
    }

    /**
     * The provider is tried for READ_RETURN, then for WRITE. In the server fallback there is no
     * ranking: the first entry, in server order, that is either ReadReturn or Write is returned.
     * So a Write entry listed before a ReadReturn entry wins.
     */
    private PBProtocolBean getInitConfigProtocol(BusinessBean business) throws Exception {
        PBProtocolBean pbObject = dataProvider.getProtocol(business, PBProtocolType.READ_RETURN);
        if (pbObject != null) {
            return pbObject;
        }
        pbObject = dataProvider.getProtocol(business, PBProtocolType.WRITE);
        if (pbObject != null) {
            return pbObject;
        }
        int neId = business.getNeID();
        int neType = business.getNeType();
        int configID = business.getConfigID();
        //如果读返回命令没有的话，就取写的
        ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();
        // Query by NE id, NE type and a one-element config ID list. The remaining literal
        // arguments are passed unchanged.
        inHolder.value = new ProtoQueryCondIce(neId, neType,
                new int[]{configID},
                1, false, false, 0, false, 0);

        PBProtoVectorIceHolder outHolder = new PBProtoVectorIceHolder();
        ErrorCodeIce errIce = helper.call("unmservicecfg", "" + neId,
                "ServiceCfgGetPBProto", inHolder.value, 0, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // An RPC failure is only logged, and the method then returns null.
        if (errIce.iType != 0 || errIce.lCode != 0) {
            logger.error("error to load PB proto, ne type =" + neType + "   configID=" + configID);
        } else {
            PBProtoIce[] pbs = outHolder.value;
            for (PBProtoIce ice : pbs) {

                if (ice.iCmdType == CommandType.Command_ReadReturn.ordinal()) {
                    PBProtocolType type = PBProtocolType.getType(ice.iCmdType);
                    // Protocol names are decoded as GBK. An encoding failure escapes as the
                    // declared Exception.
                    String returnName = new String(ice.strProtoName, "GBK");
                    PBProtocolBean pbBean = new PBProtocolBean(ice.iFunctionID,
                            ice.iCmdCode, type, ice.iObjectType, returnName, ice.strPBBinary);
                    return pbBean;
                } else if (ice.iCmdType == CommandType.Command_Write.ordinal()) {
                    PBProtocolType type = PBProtocolType.getType(ice.iCmdType);
                    String returnName = new String(ice.strProtoName, "GBK");
                    PBProtocolBean pbBean = new PBProtocolBean(ice.iFunctionID,
                            ice.iCmdCode, type, ice.iObjectType, returnName, ice.strPBBinary);
                    return pbBean;
                }
            }
        }
        return null;
    }

    /**
     * The provider is consulted first. The server fallback makes two passes: an exact match (the
     * requested ordinal equals iCmdType), then the first ReadReturn, Create or Write entry.
     * Returns null on RPC failure or when nothing matches; callers then hit a
     * NullPointerException, which their catch turns into type 120, code 100001.
     */
    private PBProtocolBean getConfigProtocol(BusinessBean business, PBProtocolType protocoltype) throws Exception {
        PBProtocolBean pbObject = dataProvider.getProtocol(business, protocoltype);
        if (pbObject != null) {
            return pbObject;
        }
        int neId = business.getNeID();
        int neType = business.getNeType();
        int configID = business.getConfigID();

        ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();
        inHolder.value = new ProtoQueryCondIce(neId, neType,
                new int[]{configID},
                1, false, false, 0, false, 0);

        PBProtoVectorIceHolder outHolder = new PBProtoVectorIceHolder();
        ErrorCodeIce errIce = helper.call("unmservicecfg", "" + neId,
                "ServiceCfgGetPBProto", inHolder.value, 0, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (errIce.iType != 0 || errIce.lCode != 0) {
            logger.error("error to load PB proto, ne type =" + neType + "   configID=" + configID);
        } else {
            PBProtoIce[] pbs = outHolder.value;

            for (PBProtoIce ice : pbs) {

                // The match compares the enum ordinal with iCmdType directly, so PBProtocolType's
                // order must match the server's command type numbering.
                if (protocoltype.ordinal() == ice.iCmdType) {
                    String returnName = new String(ice.strProtoName, "GBK");
                    PBProtocolBean pbBean = new PBProtocolBean(ice.iFunctionID,
                            ice.iCmdCode, protocoltype, ice.iObjectType, returnName, ice.strPBBinary);
                    return pbBean;
                }

            }

            // In the fallback, ReadReturn and Create matches keep the requested type, but a Write
            // match takes Write's own type. Example: requesting DELETE when only a Write entry
            // exists gives a WRITE-typed bean, so the caller sends the Write type and code.
            for (PBProtoIce ice : pbs) {
                if (ice.iCmdType == CommandType.Command_ReadReturn.ordinal()) {
                    String returnName = new String(ice.strProtoName, "GBK");
                    PBProtocolBean pbBean = new PBProtocolBean(ice.iFunctionID,
                            ice.iCmdCode, protocoltype, ice.iObjectType, returnName, ice.strPBBinary);
                    return pbBean;
                } else if (ice.iCmdType == CommandType.Command_Create.ordinal()) {
                    String returnName = new String(ice.strProtoName, "GBK");
                    PBProtocolBean pbBean = new PBProtocolBean(ice.iFunctionID,
                            ice.iCmdCode, protocoltype, ice.iObjectType, returnName, ice.strPBBinary);
                    return pbBean;
                } else if (ice.iCmdType == CommandType.Command_Write.ordinal()) {
                    PBProtocolType type = PBProtocolType.getType(ice.iCmdType);
                    String returnName = new String(ice.strProtoName, "GBK");
                    PBProtocolBean pbBean = new PBProtocolBean(ice.iFunctionID,
                            ice.iCmdCode, type, ice.iObjectType, returnName, ice.strPBBinary);
                    return pbBean;
                }
            }
        }
        return null;
    }

    /**
     * Serialises the node, builds the command, calls ServiceCfgMsg, and writes the RPC status into
     * errorCode. In read mode it parses each successful object result into pageData. Protocol and
     * parse exceptions are thrown for the caller to map.
     */
    private void sendCommand(ClientInfoBean clientInfoBean, BusinessBean business,
            int isPreConfig, Data_Node dataNode, long cmdCode,
            int cmdType, int updateWhenWrite, PageDataBean pageData,
            ErrorCode errorCode, ConfigErrorMessage configErrorMessage, boolean isWrite, boolean isDelete) throws Exception {
        // Config IDs 9968 and 9969 always use send flag -2, overriding any value the caller
        // passes.
        if (business.getConfigID() == 9968 || business.getConfigID() == 9969) {
            updateWhenWrite = -2;
        }
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        dataNode.writeTo(outStream);
        byte[] strCfgDataTemp = outStream.toByteArray();
        ConfigCmdInforIceHolder configCmdInforIceHolder = new ConfigCmdInforIceHolder();
        ConfigCmdInforIce configCmdInforIce = new ConfigCmdInforIce();
        configCmdInforIce.stPCapHeader = CommonBizUtil.createPCapHeader();
        configCmdInforIce.iCmdCode = cmdCode;
        configCmdInforIce.iCmdType = cmdType;
        // The data format is always the literal 1 in both overloads.
        configCmdInforIce.iDataFormat = 1;
        configCmdInforIce.iPreConfigFlag = isPreConfig;
        configCmdInforIce.strCfgDataTemp = strCfgDataTemp;
        // A config ID of zero or less falls back to the NE id. Example: configID 0 and neID 17
        // give iFunctionID 17; configID 42 gives 42.
        if (business.getConfigID() <= 0) {
            configCmdInforIce.iFunctionID = business.getNeID();
        } else {
            configCmdInforIce.iFunctionID = business.getConfigID();
        }
        configCmdInforIce.iNEID = business.getNeID();
        configCmdInforIce.iObjectID = business.getObjectID();
        configCmdInforIce.iPortNO = -1;
        // Example: a business timeout of 3000 gives 3000, and a new helper is built below. A
        // timeout of 60 gives 1210, and the shared helper is used.
        configCmdInforIce.iTimeOut = Math.max(TIMEOUT, business.getTimeOutSeconds());
        configCmdInforIce.iSendFlag = updateWhenWrite;
        configCmdInforIceHolder.value = configCmdInforIce;
        // The operator id starts at -1 and stays -1 when the business has no privilege ids. When
        // it has them, isWrite is checked before isDelete, and read is the default.
        OperatorInforIceHolder optInforHolder = getOperatorInfo(clientInfoBean, -1);
        if (business.getCmdPrivOperId() != null) {
            if (isWrite) {
                optInforHolder.value.iOperatorId = business.getCmdPrivOperId().getWriteOperId();
            } else if (isDelete) {
                optInforHolder.value.iOperatorId = business.getCmdPrivOperId().getDeleteOperId();
            } else {
                optInforHolder.value.iOperatorId = business.getCmdPrivOperId().getReadOperId();
            }
        }
        ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
        RpcTransHelper exeHelper = null;
        // A separate helper is created only when the command needs a longer timeout than the
        // shared helper was built with.
        if (configCmdInforIce.iTimeOut > TIMEOUT) {
            exeHelper = new RpcTransHelper(true, configCmdInforIce.iTimeOut);
        } else {
            exeHelper = helper;
        }
        Map<String, String> context = new HashMap<String, String>();
        // The call context carries the config command's message id as the ordinal's decimal
        // string.
        context.put("MsgID", String.valueOf(CommandMsgID.ANM_CONFIG_CMD.ordinal()));

        long startTime = System.currentTimeMillis();
        ErrorCodeIce renHolder = exeHelper.callWithContext("unmservicecfg",
                "" + business.getNeID(), "ServiceCfgMsg",
                context,
                configCmdInforIceHolder.value, optInforHolder.value, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        long endTime = System.currentTimeMillis();
        PBProtocolType type = PBProtocolType.getType(configCmdInforIce.iCmdType);
        // Logs the name, type, hex command code and elapsed wall time; for example, cmdCode 255 is
        // logged as "ff".
        logger.info("CmdName:" + business.getConfigName() + "(" + type.toString()
                + "),CmdCode:" + Long.toHexString(cmdCode) + ", Time:" + (endTime - startTime) + " millSeconds");
        // The caller's ErrorCode is always overwritten with the RPC status, even when the call
        // fails, so any values set earlier are lost.
        errorCode.setCode(renHolder.lCode);
        errorCode.setType(renHolder.iType);
        if (renHolder.iType == 0 && renHolder.lCode == 0) {
            ClientMsgRspDataIce rsp = outHolder.value;
            Map<Integer, MsgResultIce> msgInfor = rsp.mapObjIDToMsgResult;
            Set<Map.Entry<Integer, MsgResultIce>> entrys = msgInfor.entrySet();
            // Every object result is given to configErrorMessage in map iteration order, whether
            // or not it carries data.
            for (Map.Entry<Integer, MsgResultIce> entry : entrys) {
                MsgResultIce ice = entry.getValue();
                MsgDataIce msgDataIce = ice.stMsgData;
                ErrorCodeAdapter.parseErrorMessage(configErrorMessage, ice.stError, ice.iErrCode, business);
                // Only reads with iErrCode 1 copy data. Each copy clears pageData first, so with
                // several objects the last one processed is what remains.
                if (!isWrite && !isDelete && ice.iErrCode == 1) {//read results are copied into the page data

                    byte[] strBinary = msgDataIce.strBinary;
                    if (strBinary.length == 0) {
                        if (isWrite || isDelete) {
                            return;
                        }
                    }
                    Data_Node node = Data_Node.parseFrom(strBinary);
                    // The READ_RETURN descriptor is fetched again for every result; it may cost
                    // one server call per object when the provider has no entry.
                    PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.READ_RETURN);
                    ProtoFormat format = ProtoFormat.parseFrom(protocolBean.getProtoFormat());

                    // A cycle-node format whose reply holds only the reserved head ends the whole
                    // method here. pageData stays as it was, and any remaining map entries are
                    // skipped.
                    if (format.getStProtoNode().hasStCycleNodeInfo()) {
                        if (BusinessAdapter.onlyReturnHeadReserved(format, node)) {
                            return;
                        }
                    }
                    PageDataBean data = BusinessAdapter.parsePageData(format, node);
                    copyPageData(data, pageData);
                }


            }
        }
    }

    /**
     * The target's tables are cleared first, then the source's tables are added by index and the
     * reserved head is set. An empty source leaves the target with no tables.
     */
    private void copyPageData(PageDataBean from, PageDataBean to) {
        to.clearTableDatas();
        int size = from.getTableSize();
        for (int index = 0; index < size; index++) {
            to.addTableData(from.getTableData(index));
        }
        to.setHeadReservdData(from.getHeadReservdData());
    }

    /**
     * Fills client identity from the login bean; the user type is sent as its decimal string. The
     * caller may later replace operatorID with a privilege-specific id.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean bean,
            int operatorID) {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();
        ice.stClientInfor.iUserIndex = bean.getLoginIndex();
        ice.stClientInfor.strClientIp = bean.getClientIP();
        ice.stClientInfor.strUserName = bean.getUserName();
        ice.stClientInfor.strUsertType = String.valueOf(bean.getUserType());
        ice.iOperatorId = operatorID;
        iceHolder.value = ice;
        return iceHolder;
    }

    /**
     * Sends the raw payload, NE type and page index (as the function id) to
     * ServiceCfgCnvtPayload2PBData. The reply's format and data are parsed straight into
     * pageDataBean.
     */
    public ErrorCode convertPayload2PageData(int neType, int pageIndex, byte[] payLoad, PageDataBean pageDataBean) {
        PayloadCnvtInParam payloadParam = new PayloadCnvtInParam();
        payloadParam.iFunctionID = pageIndex;
        payloadParam.iNeType = neType;
        payloadParam.strPayload = payLoad;
        PayloadCnvtOutParamHolder payloadOutParamHolder = new PayloadCnvtOutParamHolder();
        ErrorCodeIce errIce = helper.call("unmservicecfg-1", "",
                "ServiceCfgCnvtPayload2PBData",
                payloadParam, 0, 0, payloadOutParamHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // Only iType is checked before parsing; a zero type with a non-zero lCode still parses the
        // reply, and the returned ErrorCode carries both values.
        if (errIce.iType == 0) {

            try {
                ProtoFormat protoFormat = ProtoFormat.parseFrom(payloadOutParamHolder.value.strPBBinary);
                Data_Node dataNode = Data_Node.parseFrom(payloadOutParamHolder.value.strCfgDataTemp);
                BusinessAdapter.loadPageDataFromPB(protoFormat, dataNode, pageDataBean);

            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
            } catch (UnsupportedEncodingException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        return new ErrorCode(errIce.iType, errIce.lCode);
    }

    /**
     * Builds and sends the same command as the Data_Node overload, but takes already-serialised
     * bytes. It does not apply the -2 send-flag override for config IDs 9968 and 9969.
     */
    private void sendCommand(ClientInfoBean clientInfoBean, BusinessBean business,
            int isPreConfig, byte[] strCfgDataTemp, long cmdCode,
            int cmdType, int updateWhenWrite, PageDataBean pageData,
            ErrorCode errorCode, ConfigErrorMessage configErrorMessage, boolean isWrite, boolean isDelete) throws Exception {
        ConfigCmdInforIceHolder configCmdInforIceHolder = new ConfigCmdInforIceHolder();
        ConfigCmdInforIce configCmdInforIce = new ConfigCmdInforIce();
        configCmdInforIce.stPCapHeader = CommonBizUtil.createPCapHeader();
        configCmdInforIce.iCmdCode = cmdCode;
        configCmdInforIce.iCmdType = cmdType;
        configCmdInforIce.iDataFormat = 1;
        configCmdInforIce.iPreConfigFlag = isPreConfig;
        configCmdInforIce.strCfgDataTemp = strCfgDataTemp;
        if (business.getConfigID() <= 0) {
            configCmdInforIce.iFunctionID = business.getNeID();
        } else {
            configCmdInforIce.iFunctionID = business.getConfigID();
        }
        configCmdInforIce.iNEID = business.getNeID();
        configCmdInforIce.iObjectID = business.getObjectID();
        configCmdInforIce.iPortNO = -1;
        // Same timeout rule as the other overload: the larger of 1210 and the business timeout,
        // which also decides whether a separate helper is built.
        configCmdInforIce.iTimeOut = Math.max(TIMEOUT, business.getTimeOutSeconds());
        configCmdInforIce.iSendFlag = updateWhenWrite;
        configCmdInforIceHolder.value = configCmdInforIce;
        OperatorInforIceHolder optInforHolder = getOperatorInfo(clientInfoBean, -1);
        if (business.getCmdPrivOperId() != null) {
            if (isWrite) {
                optInforHolder.value.iOperatorId = business.getCmdPrivOperId().getWriteOperId();
            } else if (isDelete) {
                optInforHolder.value.iOperatorId = business.getCmdPrivOperId().getDeleteOperId();
            } else {
                optInforHolder.value.iOperatorId = business.getCmdPrivOperId().getReadOperId();
            }
        }
        ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
        RpcTransHelper exeHelper = null;
        if (configCmdInforIce.iTimeOut > TIMEOUT) {
            exeHelper = new RpcTransHelper(true, configCmdInforIce.iTimeOut);
        } else {
            exeHelper = helper;
        }
        Map<String, String> context = new HashMap<String, String>();
        context.put("MsgID", String.valueOf(CommandMsgID.ANM_CONFIG_CMD.ordinal()));

        long startTime = System.currentTimeMillis();
        ErrorCodeIce renHolder = exeHelper.callWithContext("unmservicecfg",
                "" + business.getNeID(), "ServiceCfgMsg",
                context,
                configCmdInforIceHolder.value, optInforHolder.value, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        long endTime = System.currentTimeMillis();
        PBProtocolType type = PBProtocolType.getType(configCmdInforIce.iCmdType);
        logger.info("CmdName:" + business.getConfigName() + "(" + type.toString()
                + "),CmdCode:" + Long.toHexString(cmdCode) + ", Time:" + (endTime - startTime) + " millSeconds");
        errorCode.setCode(renHolder.lCode);
        errorCode.setType(renHolder.iType);
        if (renHolder.iType == 0 && renHolder.lCode == 0) {
            ClientMsgRspDataIce rsp = outHolder.value;
            Map<Integer, MsgResultIce> msgInfor = rsp.mapObjIDToMsgResult;
            Set<Map.Entry<Integer, MsgResultIce>> entrys = msgInfor.entrySet();
            for (Map.Entry<Integer, MsgResultIce> entry : entrys) {
                MsgResultIce ice = entry.getValue();
                MsgDataIce msgDataIce = ice.stMsgData;
                ErrorCodeAdapter.parseErrorMessage(configErrorMessage, ice.stError, ice.iErrCode, business);
                // Same read-mode rule: only non-write, non-delete calls with iErrCode 1 replace
                // pageData, and the last object processed wins.
                if (!isWrite && !isDelete && ice.iErrCode == 1) {//read results are copied into the page data

                    byte[] strBinary = msgDataIce.strBinary;
                    if (strBinary.length == 0) {
                        if (isWrite || isDelete) {
                            return;
                        }
                    }
                    Data_Node node = Data_Node.parseFrom(strBinary);
                    PBProtocolBean protocolBean = getConfigProtocol(business, PBProtocolType.READ_RETURN);
                    ProtoFormat format = ProtoFormat.parseFrom(protocolBean.getProtoFormat());
                    // Same early exit: a head-only cycle-node reply returns at once, leaving
                    // pageData unchanged and skipping later objects.
                    if (format.getStProtoNode().hasStCycleNodeInfo()) {
                        if (BusinessAdapter.onlyReturnHeadReserved(format, node)) {
                            return;
                        }
                    }
                    PageDataBean data = BusinessAdapter.parsePageData(format, node);
                    copyPageData(data, pageData);
                }


            }
        }
    }
}
