/*
 * Bridges the template client interface and the remote configuration-template service: it issues
 * Ice calls through one RpcTransHelper, converts beans to Ice structures and back, and turns
 * per-item error records into GlobalTemplateErrException. Most operations follow the same
 * sequence: build operator info from the client bean, fill the in/out holders, call the named
 * remote operation, convert the detail error list, and throw if that list has any entries,
 * otherwise return the adapted error code. Template payloads are protobuf bytes, which are parsed
 * against a protocol format fetched separately from the service-config service for each template.
 * Two subscriptions push template and device-command events to listener lists kept in this object.
 * Each subscription starts from a sequence number read with getCfgTemplateNotifySn, and
 * unsubscribing clears that subscription's listeners.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;
import Ice.IntSeqHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.globaltemplate.BindingPortBean;
import com.welmerex.interfaces.anm.globaltemplate.DeviceBindingInfoQueryConditionBean;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateBean;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateErrException;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateQueryConditionBean;
import com.welmerex.interfaces.anm.globaltemplate.ICompareTemplateCallBack;
import com.welmerex.interfaces.anm.globaltemplate.IGlobalDeviceListener;
import com.welmerex.interfaces.anm.globaltemplate.IGlobalTemplateHelper;
import com.welmerex.interfaces.anm.globaltemplate.IGlobalTemplateListener;
import com.welmerex.interfaces.anm.globaltemplate.TemplateBaseInfoBean;
import com.welmerex.interfaces.anm.globaltemplate.TemplateDetailInfoBean;
import com.welmerex.interfaces.anm.globaltemplate.TemplateRpcDetailErrInfoBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.globalcfgtemplate.BindingPortIce;
import unmapi.globalcfgtemplate.CFGTEMPLATE_OBJECT_TYPE;
import unmapi.globalcfgtemplate.CfgTemplateRpcDetailErrInfoIce;
import unmapi.globalcfgtemplate.CfgTemplateRpcDetailErrInfoIceHolder;
import unmapi.globalcfgtemplate.CfgTemplateRpcDetailErrInfoSeqIceHolder;
import unmapi.globalcfgtemplate.DeviceBindingInfoQueryConditionIce;
import unmapi.globalcfgtemplate.DeviceBindingInfoQueryConditionIceHolder;
import unmapi.globalcfgtemplate.DeviceBindingQueryTypeIce;
import unmapi.globalcfgtemplate.GlobalTemplateBindInfoIce;
import unmapi.globalcfgtemplate.GlobalTemplateBindInfoIceHolder;
import unmapi.globalcfgtemplate.GlobalTemplateBindObjInfoIce;
import unmapi.globalcfgtemplate.GlobalTemplateIce;
import unmapi.globalcfgtemplate.GlobalTemplateIdToBindedDeviceIdMapIceHolder;
import unmapi.globalcfgtemplate.GlobalTemplateQueryConditionIce;
import unmapi.globalcfgtemplate.GlobalTemplateQueryConditionIceHolder;
import unmapi.globalcfgtemplate.GlobalTemplateQueryTypeIce;
import unmapi.globalcfgtemplate.GlobalTemplateSeqIceHolder;
import unmapi.globalcfgtemplate.TemplateBaseInfoIce;
import unmapi.globalcfgtemplate.TemplateDetailInfoIce;
import unmapi.integratecfg.ObjectIDVectorIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.PBProtoVectorIceHolder;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtoQueryCondIceHolder;
import unmapi.servicecfg.ProtocolFormatNode;
import unmapi.servicecfg.ServiceConfigIce;

/**
 * 模板操作类
 */
public class GlobalTemplateHelper implements IGlobalTemplateHelper {
    /**
     * helper，用于传输数据，调用ice接口
     */
    private RpcTransHelper helper;
    /**
     * 订阅者
     */
    private RpcMsgSubSubscriber msgSubScriber = null;
    /**
     * 订阅者
     */
    private RpcMsgSubSubscriber msgDeviceSubScriber = null;
    /**
     * 模板订阅监听器列表
     */
    private List<IGlobalTemplateListener> globalTemplateListeners = new ArrayList<>();
    /**
     * 设备消息监听器列表
     */
    private List<IGlobalDeviceListener> globalDeviceListeners = new ArrayList<>();
    /**
     * 模板操作id
     */
    private int operationId = 800086;

    /**
     * Creates the single transport helper that every remote call in this class goes through, so
     * all operations share it for the lifetime of the object.
     */
    public GlobalTemplateHelper() {
        helper = new RpcTransHelper(true);
    }

    /**
     * Queries templates matching the condition and appends the converted beans to the caller's
     * list. When the service returns a non-zero code, any detail errors are thrown and otherwise
     * that code is returned, with the list left untouched. On success each template's protocol
     * format is fetched again using the caller's query protocol mode.
     */
    @Override
    public ErrorCode getGlobalTemplate(ClientInfoBean clientInfoBean, GlobalTemplateQueryConditionBean globalTemplateQueryConditionBean, List<GlobalTemplateBean> globalTemplateBeans) throws UnsupportedEncodingException, InvalidProtocolBufferException, GlobalTemplateErrException {

        // Every operation in this class sends the same operationId field value as the operator id,
        // together with the caller's client identity.
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        GlobalTemplateQueryConditionIceHolder inHolder1 = changeQueryConditionBeanToIce(globalTemplateQueryConditionBean);
        GlobalTemplateSeqIceHolder outHolder1 = new GlobalTemplateSeqIceHolder();
        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder2 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // The call passes its parameters by position: the operator holder, the condition holder, a
        // 0 placeholder, the two out holders to be filled, and a padding value to complete the
        // argument list.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "QueryGlobalTemplate",
                operationInfoIce, inHolder1, 0, outHolder1, outHolder2,
                IIntPaddingHolder.VALUE);

        // The Ice error code is adapted once here so its numeric code can be tested before any
        // result conversion.
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        // On failure, detail errors take precedence over the plain code. An error list with
        // entries becomes an exception; an empty list returns the non-zero code without touching
        // globalTemplateBeans.
        if (errorCode.getCode() != 0) {
            List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder2);
            if (errs.size() > 0) {
                throw new GlobalTemplateErrException(errs);
            }

            return errorCode;
        }

        // The caller's protocol mode, rather than the one stored in each returned template,
        // decides which protocol format is fetched for parsing. This is the three-argument
        // overload, which iterates the result array without a null guard.
        int queryProtocolMode = globalTemplateQueryConditionBean.getQueryProtocolMode();
        changeIceToGlobalTemplateBean(outHolder1, globalTemplateBeans, queryProtocolMode);

        // Detail errors are checked again after a successful code, so a zero code with per-item
        // errors still throws. The beans converted just above remain in the caller's list.
        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder2);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        // Adapts the same Ice error code a second time; the result matches errorCode computed
        // above.
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Saves the given templates and appends the service's returned copies to
     * resultGlobalTemplateBeans. Conversion of the input calls the service-config service once per
     * template to get its protocol format.
     */
    @Override
    public ErrorCode saveGlobalTemplate(ClientInfoBean clientInfoBean, List<GlobalTemplateBean> globalTemplateBeans, List<GlobalTemplateBean> resultGlobalTemplateBeans) throws InvalidProtocolBufferException, IOException, GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        // Serialising the input can throw IOException or InvalidProtocolBufferException before any
        // save is attempted, in which case nothing is sent.
        GlobalTemplateSeqIceHolder inHolder1 = changeGlobalTemplateBeanToIce(clientInfoBean, globalTemplateBeans);
        GlobalTemplateSeqIceHolder outHolder1 = new GlobalTemplateSeqIceHolder();

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder2 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // The operation name is the only difference from saveGlobalConfig; the argument layout and
        // error handling are the same.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "SaveGlobalTemplate",
                operationInfoIce, inHolder1, 0, outHolder1, outHolder2,
                IIntPaddingHolder.VALUE);

        // Results are converted before the error check, so resultGlobalTemplateBeans may already
        // hold saved templates when the exception for other items is thrown.
        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder2);
        // Uses the two-argument overload, which returns without adding anything when the result
        // array is null or empty, and takes each template's own protocol type for parsing.
        changeIceToGlobalTemplateBean(outHolder1, resultGlobalTemplateBeans);

        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Queries which device ids are bound to which template ids and copies the pairs into the
     * caller's bindMap, replacing any existing entries under the same template id.
     */
    @Override
    public ErrorCode getQueryDeviceBindingInfo(ClientInfoBean clientInfoBean, DeviceBindingInfoQueryConditionBean deviceBindingInfoQueryConditionBean, Map<Integer, int[]> bindMap) throws GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        // The condition's query type is mapped through its enum ordinal; see
        // getDeviceBindingQueryTypeIce for the mapping.
        DeviceBindingInfoQueryConditionIceHolder inHolder1 = changeBeanToIce(deviceBindingInfoQueryConditionBean);
        GlobalTemplateIdToBindedDeviceIdMapIceHolder outHolder1 = new GlobalTemplateIdToBindedDeviceIdMapIceHolder();

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder2 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "QueryDeviceBindingInfo",
                operationInfoIce, inHolder1, 0, outHolder1, outHolder2,
                IIntPaddingHolder.VALUE);

        // Detail errors are thrown before bindMap is filled, so on an exception the caller's map
        // is left as it was.
        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder2);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        // A null result map leaves bindMap unchanged; each value array is stored directly in
        // bindMap rather than copied.
        if (outHolder1.value != null) {
            for (int key : outHolder1.value.keySet()) {
                bindMap.put(key, outHolder1.value.get(key));
            }
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Deletes templates by id. The service reports per-item failures through the error list, which
     * becomes an exception when it has entries.
     */
    @Override
    public ErrorCode deleteGlobalTemplate(ClientInfoBean clientInfoBean, int[] moduleIds) throws GlobalTemplateErrException {

        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        // The caller's id array is placed in the holder directly.
        ObjectIDVectorIceHolder inHolder = new ObjectIDVectorIceHolder(moduleIds);
        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // This operation has one out holder, so two padding values fill the remaining argument
        // slots.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "DelGlobalTemplate",
                operationInfoIce, inHolder, 0, outHolder, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Builds the operator identity sent with each template call from the client's login index, IP,
     * user name and user type, plus the operator id given.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean, int operationId) {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();

        // Both the user index and the login index fields take the client's login index.
        ice.stClientInfor.iUserIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();

        // The user type is sent as its decimal string form, e.g. a type of 2 is sent as "2".
        ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
        ice.iOperatorId = operationId;

        iceHolder.value = ice;
        return iceHolder;
    }

    /**
     * Maps the query-type enum ordinal to the Ice query type. Ordinals 1 to 4 select name, device
     * type, template type, and device-plus-template type; any other value, including 0, falls back
     * to query by id. For example, ordinal 3 becomes GT_QUERY_BY_TEMPLATE_TYPE.
     */
    private GlobalTemplateQueryTypeIce getGlobalTemplateQueryTypeIce(int ordinal) {
        switch (ordinal) {
            case 1:
                return GlobalTemplateQueryTypeIce.GT_QUERY_BY_NAME;
            case 2:
                return GlobalTemplateQueryTypeIce.GT_QUERY_BY_DEV_TYPE;
            case 3:
                return GlobalTemplateQueryTypeIce.GT_QUERY_BY_TEMPLATE_TYPE;
            case 4:
                return GlobalTemplateQueryTypeIce.GT_QUERY_BY_DEV_AND_TEMPLATE_TYPE;
            default:
                return GlobalTemplateQueryTypeIce.GT_QUERY_BY_ID;
        }
    }

    /**
     * 转换查询条件实体到ice格式
     *
     * @param globalTemplateQueryConditionBean 模板查询条件实体
     * @return ice格式 模板查询条件
     */
    private GlobalTemplateQueryConditionIceHolder changeQueryConditionBeanToIce(GlobalTemplateQueryConditionBean globalTemplateQueryConditionBean) {
        // Copies every condition field into a fresh Ice condition. The id and name vectors are
        // assigned from the bean's getters rather than rebuilt.
        GlobalTemplateQueryConditionIceHolder holder = new GlobalTemplateQueryConditionIceHolder();

        holder.value = new GlobalTemplateQueryConditionIce();
        // Only the ordinal of the bean's query type is used, so that enum's constant order must
        // stay aligned with the switch in getGlobalTemplateQueryTypeIce.
        holder.value.eQueryType = getGlobalTemplateQueryTypeIce(globalTemplateQueryConditionBean.getQueryType().ordinal());
        holder.value.iDeviceType = globalTemplateQueryConditionBean.getDeviceType();
        holder.value.iTemplateType = globalTemplateQueryConditionBean.getTemplateType();
        holder.value.vecTemplateId = globalTemplateQueryConditionBean.getVecTemplateId();
        holder.value.vecTemplateName = globalTemplateQueryConditionBean.getVecTemplateName();
        // The protocol mode is sent to the service and also read back separately by
        // getGlobalTemplate to parse the results.
        holder.value.iProtoType = globalTemplateQueryConditionBean.getQueryProtocolMode();
        return holder;
    }


    /**
     * Copies the four base fields (id, type, device type, name) from Ice into a new bean, field
     * for field.
     */
    private TemplateBaseInfoBean changeIceToBaseInforBean(TemplateBaseInfoIce ice) {
        int templateId = ice.iTemplateId;
        int templateType = ice.iTemplateType;
        int deviceType = ice.iDeviceType;
        String templateName = ice.strTemplateName;

        return new TemplateBaseInfoBean(templateId, templateType, deviceType, templateName);
    }

    /**
     * Inverse of changeIceToBaseInforBean; the constructor argument order is template id, template
     * type, device type, name.
     */
    private TemplateBaseInfoIce changeBaseInforBeanToIce(TemplateBaseInfoBean bean) {
        int templateId = bean.getTemplateId();
        int templateType = bean.getTemplateType();
        int deviceType = bean.getDeviceType();
        String templateName = bean.getTemplateName();

        return new TemplateBaseInfoIce(templateId, templateType, deviceType, templateName);
    }

    /**
     * Parses one template's detail into a page element plus page data. neType and configID select
     * the protocol format fetched from the service-config service, and that format is used to
     * interpret the template's stored data bytes. The protocol bytes carried in the Ice struct are
     * read first but replaced by the fetched ones.
     */
    private TemplateDetailInfoBean changeIceToDetailInforBean(int neType, int configID, int queryProtocolMode, TemplateDetailInfoIce ice) throws UnsupportedEncodingException, InvalidProtocolBufferException {
        PBProtoIce protoIce = ice.stTemplateParamProto;

        byte[] datas = protoIce.strPBBinary;

        // 协议数据改为通过queryConfigProtocol重新查询
        datas = queryConfigProtocol(neType, configID, queryProtocolMode);

        // If queryConfigProtocol found no read-return protocol, it returns an empty array and that
        // array is what gets parsed here.
        ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat.parseFrom(datas);
        PageElement pageElement = BusinessAdapter.parsePageElement(formatNode);

        // The data bytes come from the template itself, while the format describing them comes
        // from the fetched protocol. Both must match for parsePageData to map the nodes.
        ServiceConfigIce serviceConfigIce = ice.stTemplateParamData;
        byte[] bytes = serviceConfigIce.strCfgDataTemp;

        // The page data is built from the data node inside ServiceCfgData, not from the whole
        // message.
        ProtocolFormatNode.ServiceCfgData serviceCfgData = ProtocolFormatNode.ServiceCfgData.parseFrom(bytes);
        PageDataBean pageDataBean = BusinessAdapter.parsePageData(formatNode, serviceCfgData.getStDataNode());

        return new TemplateDetailInfoBean(pageElement, pageDataBean);
    }

    /**
     * Builds the Ice detail for saving: it fetches the protocol format for neType and pageIndex,
     * converts the bean's page data into a protobuf data node for writing, and stores the
     * serialised bytes as the template data. Its callers pass the template type as pageIndex.
     */
    private TemplateDetailInfoIce changeDetailInforBeanToIce(ClientInfoBean clientInfoBean, int neType, int pageIndex, int queryProtocolMode, TemplateDetailInfoBean bean) throws InvalidProtocolBufferException, IOException {
        TemplateDetailInfoIce templateDetailInfoIce = new TemplateDetailInfoIce();

        // Both nested structs are created so neither is null when sent. The protocol struct is
        // left at its defaults; only the data struct is filled below.
        templateDetailInfoIce.stTemplateParamProto = new PBProtoIce();
        templateDetailInfoIce.stTemplateParamData = new ServiceConfigIce();

        // The protocol type sent with the template is the bean's own mode, which is also the mode
        // used to fetch the format.
        templateDetailInfoIce.iProtoType = queryProtocolMode;
        // One remote call per template; a failed lookup yields an empty byte array, which is then
        // parsed.
        ProtocolFormatNode.ProtoFormat protoFormat = readPageElement(neType, pageIndex, queryProtocolMode);

        // PBProtocolType.WRITE tells the adapter to build the data node for a write, as opposed to
        // the read form used when parsing query results.
        ProtocolFormatNode.Data_Node dataNode = BusinessAdapter.toPBDataNode(protoFormat, bean.getPageDataBean(), PBProtocolType.WRITE);
        ProtocolFormatNode.ServiceCfgData.Builder builder = ProtocolFormatNode.ServiceCfgData.newBuilder().setStDataNode(dataNode);
        ProtocolFormatNode.ServiceCfgData cfgData = builder.build();

        // The message is written into an in-memory stream and then copied out as the byte array
        // stored in strCfgDataTemp.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        cfgData.writeTo(outputStream);

        byte[] bytes = outputStream.toByteArray();

        templateDetailInfoIce.stTemplateParamData.strCfgDataTemp = bytes;
        return templateDetailInfoIce;
    }

    /**
     * Converts a returned template sequence into beans, appending to the list. Each template is
     * parsed with the protocol type stored in its own detail, and the template type is passed as
     * the config id when fetching the protocol format. A null or empty array adds nothing.
     */
    private void changeIceToGlobalTemplateBean(GlobalTemplateSeqIceHolder holder, List<GlobalTemplateBean> globalTemplateBeans) throws UnsupportedEncodingException, InvalidProtocolBufferException {
        GlobalTemplateIce[] globalTemplateIces = holder.value;

        // This guard lets the save and subscription paths pass whatever the service sent,
        // including a null array.
        if (null == globalTemplateIces || globalTemplateIces.length == 0) {
            return;
        }

        for (GlobalTemplateIce globalTemplateIce : globalTemplateIces) {
            GlobalTemplateBean globalTemplateBean = new GlobalTemplateBean();

            TemplateBaseInfoBean baseInfoBean = changeIceToBaseInforBean(globalTemplateIce.stBaseInfo);
            globalTemplateBean.setTemplateBaseInfoBean(baseInfoBean);

            int deviceType = baseInfoBean.getDeviceType();
            int templateType = baseInfoBean.getTemplateType();
            TemplateDetailInfoIce detailInfoIce = globalTemplateIce.stDetailParam;

            int queryProtocolMode = detailInfoIce.iProtoType;

            // A protocol format is fetched from the service for every template in the sequence, so
            // n templates cost n extra remote calls.
            TemplateDetailInfoBean detailInfoBean = changeIceToDetailInforBean(deviceType, templateType, queryProtocolMode, detailInfoIce);

            globalTemplateBean.setTemplateDetailInfoBean(detailInfoBean);

            globalTemplateBeans.add(globalTemplateBean);
        }
    }

    /**
     * Same conversion as the two-argument overload, except that every template is parsed with the
     * caller's queryProtocolMode instead of its own iProtoType. It has no null guard, and the
     * query paths reach it only after a zero error code.
     */
    private void changeIceToGlobalTemplateBean(GlobalTemplateSeqIceHolder holder, List<GlobalTemplateBean> globalTemplateBeans, int queryProtocolMode) throws UnsupportedEncodingException, InvalidProtocolBufferException {
        // holder.value is iterated directly, so a null array here raises NullPointerException.
        for (GlobalTemplateIce globalTemplateIce : holder.value) {
            GlobalTemplateBean globalTemplateBean = new GlobalTemplateBean();

            TemplateBaseInfoBean baseInfoBean = changeIceToBaseInforBean(globalTemplateIce.stBaseInfo);
            globalTemplateBean.setTemplateBaseInfoBean(baseInfoBean);

            int deviceType = baseInfoBean.getDeviceType();
            int templateType = baseInfoBean.getTemplateType();
            TemplateDetailInfoIce detailInfoIce = globalTemplateIce.stDetailParam;

            TemplateDetailInfoBean detailInfoBean = changeIceToDetailInforBean(deviceType, templateType, queryProtocolMode, detailInfoIce);

            globalTemplateBean.setTemplateDetailInfoBean(detailInfoBean);

            globalTemplateBeans.add(globalTemplateBean);
        }
    }

    /**
     * Converts beans into the Ice sequence sent to the save operations, in list order; an empty
     * list produces a zero-length array.
     */
    private GlobalTemplateSeqIceHolder changeGlobalTemplateBeanToIce(ClientInfoBean clientInfoBean, List<GlobalTemplateBean> globalTemplateBeans) throws InvalidProtocolBufferException, IOException {
        GlobalTemplateSeqIceHolder holder = new GlobalTemplateSeqIceHolder();

        List<GlobalTemplateIce> globalTemplateIces = new ArrayList<>();
        for (GlobalTemplateBean globalTemplateBean : globalTemplateBeans) {
            GlobalTemplateIce ice = new GlobalTemplateIce();

            TemplateBaseInfoBean baseInfoBean = globalTemplateBean.getTemplateBaseInfoBean();
            ice.stBaseInfo = changeBaseInforBeanToIce(baseInfoBean);

            int deviceType = baseInfoBean.getDeviceType();
            int templateType = baseInfoBean.getTemplateType();
            TemplateDetailInfoBean detailInfoBean = globalTemplateBean.getTemplateDetailInfoBean();
            // The protocol mode comes from the detail bean and is used both to fetch the format
            // and as the iProtoType sent back.
            int queryProtocolMode = detailInfoBean.getQueryProtocolMode();
            ice.stDetailParam = changeDetailInforBeanToIce(clientInfoBean, deviceType, templateType, queryProtocolMode, detailInfoBean);
            globalTemplateIces.add(ice);
        }

        // toArray is given an array of exact size, so that array is filled and returned.
        holder.value = globalTemplateIces.toArray(new GlobalTemplateIce[globalTemplateIces.size()]);

        return holder;
    }

    /**
     * Fetches the protocol format bytes for the device type and config id, then parses them into a
     * ProtoFormat message.
     */
    private ProtocolFormatNode.ProtoFormat readPageElement(int neType, int configId, int queryProtocolMode) throws InvalidProtocolBufferException {
        byte[] pbProtocolBean = queryConfigProtocol(neType, configId, queryProtocolMode);
        ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat.parseFrom(pbProtocolBean);
        return formatNode;
    }

    /**
     * Asks the service-config service for the protocol of one config id on one device type, and
     * returns the binary of the first entry whose command type is the read-return type. A non-zero
     * error type or code, or no matching entry, gives an empty array instead of an exception.
     */
    private byte[] queryConfigProtocol(int neType, int configID, int queryProtocolMode) {
        ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();

        // The id array always holds exactly one element, configID; neType and queryProtocolMode
        // fill their own slots, and the remaining arguments are fixed.
        inHolder.value = new ProtoQueryCondIce(
                -1, neType, new int[]{configID}, 1, false, false, 0, false, queryProtocolMode);
        PBProtoVectorIceHolder outHolder = new PBProtoVectorIceHolder();

        // The condition is passed as its value rather than as the holder, unlike the
        // template-service calls above.
        ErrorCodeIce errorCodeIce = helper.call("unmservicecfg-1", "", "ServiceCfgGetPBProto",
                inHolder.value,
                0,
                0,
                outHolder,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);

        // Both the error type and the code must be 0 for the result to be read.
        if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {
            PBProtoIce[] protoIces = outHolder.value;

            // Matching compares against the enum ordinal, so the first read-return entry wins and
            // any later matches are ignored.
            for (PBProtoIce protoIce : protoIces) {
                if (protoIce.iCmdType == CommandType.Command_ReadReturn.ordinal()) {
                    return protoIce.strPBBinary;
                }
            }
        }

        // Returning an empty array instead of null keeps the callers' parseFrom calls from
        // receiving null.
        return new byte[0];
    }

    /**
     * Maps the device-binding query-type ordinal to Ice: 1 queries by NE id, 2 by template and NE
     * id, and any other value, including 0, by template id.
     */
    private DeviceBindingQueryTypeIce getDeviceBindingQueryTypeIce(int queryType) {
        switch (queryType) {
            case 1:
                return DeviceBindingQueryTypeIce.DEVBINDING_QUERY_BY_NE_ID;
            case 2:
                return DeviceBindingQueryTypeIce.DEVBINDING_QUERY_BY_TEMPLATE_AND_NE_ID;
            default:
                return DeviceBindingQueryTypeIce.DEVBINDING_QUERY_BY_TEMPLATE_ID;
        }
    }

    /**
     * Copies the binding query condition into Ice. The NE and template id vectors are assigned
     * from the getters directly.
     */
    private DeviceBindingInfoQueryConditionIceHolder changeBeanToIce(DeviceBindingInfoQueryConditionBean bean) {
        DeviceBindingInfoQueryConditionIceHolder holder = new DeviceBindingInfoQueryConditionIceHolder();

        holder.value = new DeviceBindingInfoQueryConditionIce();
        holder.value.eQueryType = getDeviceBindingQueryTypeIce(bean.getQueryType().ordinal());
        holder.value.vecNeId = bean.getVecNeId();
        holder.value.vecTemplateId = bean.getVecTemplateId();
        return holder;
    }

    /**
     * Expands a command error from a device into a ConfigErrorMessage, using a BusinessBean that
     * carries only the NE id as context. A null input returns null, and that null is passed on
     * into the error bean.
     */
    private ConfigErrorMessage getConfigErrorMessage(MsgErrorIce msgErrorIce, int neId) {
        if (msgErrorIce == null)
            return null;

        ConfigErrorMessage configErrorMessage = new ConfigErrorMessage();
        BusinessBean businessBean = new BusinessBean();
        businessBean.setNeID(neId);
        ErrorCodeAdapter.parseErrorMessage(configErrorMessage, msgErrorIce, businessBean);
        return configErrorMessage;
    }

    /**
     * Copies the flat error fields from Ice into a bean, converting the operation enum to its
     * ordinal and the nested command error to a ConfigErrorMessage for the same NE id.
     */
    private TemplateRpcDetailErrInfoBean chanageIceToBean(CfgTemplateRpcDetailErrInfoIce ice) {
        return new TemplateRpcDetailErrInfoBean(ice.iErrType,
                ice.iErrCode,
                ice.iCmdErrCode,
                ice.iTemplateId,
                ice.iNeId,
                ice.iTemplateType,
                ice.eOperation.ordinal(),
                ice.strTemplateName,
                ice.strExtErrInfo,
                getConfigErrorMessage(ice.stCmdErrDetail, ice.iNeId));
    }

    /**
     * Converts a detail error sequence to beans in order. A null holder or null array gives an
     * empty list, which the callers treat as "no errors".
     */
    private List<TemplateRpcDetailErrInfoBean> changeIceToBean(CfgTemplateRpcDetailErrInfoSeqIceHolder holder) {
        List<TemplateRpcDetailErrInfoBean> templateRpcDetailErrInfoBeans = new ArrayList<>();

        // The null-holder case is reached from the device subscription when the login index does
        // not match, giving listeners an empty list.
        if (holder == null || holder.value == null) {
            return templateRpcDetailErrInfoBeans;
        }

        for (CfgTemplateRpcDetailErrInfoIce ice : holder.value) {
            templateRpcDetailErrInfoBeans.add(chanageIceToBean(ice));
        }

        return templateRpcDetailErrInfoBeans;
    }

    /**
     * The contains check keeps a listener from being registered twice, so each event reaches it
     * once.
     */
    @Override
    public void addGlobalTemplateListener(IGlobalTemplateListener globalTemplateListener) {
        // contains uses equals, so two distinct listeners that compare equal count as one.
        if (!globalTemplateListeners.contains(globalTemplateListener)) {
            globalTemplateListeners.add(globalTemplateListener);
        }
    }

    /**
     * Removes one registration; a listener that was never added is left alone.
     */
    @Override
    public void removeGlobalTemplateListener(IGlobalTemplateListener globalTemplateListener) {
        if (globalTemplateListeners.contains(globalTemplateListener)) {
            globalTemplateListeners.remove(globalTemplateListener);
        }
    }

    /**
     * Same duplicate rule as the template listener list, applied to device listeners.
     */
    @Override
    public void addGlobalDeviceListener(IGlobalDeviceListener globalDeviceListener) {
        if (!globalDeviceListeners.contains(globalDeviceListener)) {
            globalDeviceListeners.add(globalDeviceListener);
        }
    }

    /**
     * Removing an absent device listener has no effect.
     */
    @Override
    public void removeGlobalDeviceListener(IGlobalDeviceListener globalDeviceListener) {
        if (globalDeviceListeners.contains(globalDeviceListener)) {
            globalDeviceListeners.remove(globalDeviceListener);
        }
    }


    /**
     * Boxes an int array into a new list; null gives an empty list.
     */
    private List<Integer> intArrToList(int[] ids) {
        List<Integer> list = new ArrayList<>();
        if (ids != null)
            for (int id : ids) {
                list.add(id);
            }

        return list;
    }

    /**
     * Subscribes to the template message topic and fans decoded events out to the template
     * listeners. The start sequence is the first value from getCfgTemplateNotifySn; if reading it
     * fails, an alert is shown and false is returned. The subscriber is stored before the sequence
     * is read.
     */
    @Override
    public boolean subscribeMessage(final ClientInfoBean info, int iSingleMatchId) {
        // The processor is an anonymous subclass, so its handlers read the globalTemplateListeners
        // field and call this object's conversion methods.
        RpcMsgSubProcessorBase templSubProcessorBase = new RpcMsgSubProcessorBase() {

            @Override
            protected void onMapSubProcessor() {
            }

            @Override
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                // The sub-type selects the payload: 2 is an add and 4 a modify, both carrying a
                // template sequence; 3 is a delete carrying an id sequence; 7 is a binding change
                // carrying an id sequence. Any other sub-type is ignored.
                switch (m_iThisSubType) {
                    case 2: {
                        SerializeTool tool = new SerializeTool();
                        IntHolder loginIndexHolder = new IntHolder();
                        GlobalTemplateSeqIceHolder holder = new GlobalTemplateSeqIceHolder();

                        tool.load(inStream, loginIndexHolder, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

                        // An event whose login index equals this client's is dropped, so a client
                        // is not notified of its own changes.
                        if (info.getLoginIndex() == loginIndexHolder.value) {
                            return;
                        }

                        List<GlobalTemplateBean> globalTemplateBeans = new ArrayList<>();
                        // Uses the two-argument overload, so an empty or null payload results in
                        // listeners receiving an empty list.
                        changeIceToGlobalTemplateBean(holder, globalTemplateBeans);

                        for (IGlobalTemplateListener listener : globalTemplateListeners) {
                            listener.onRecieveGlobalTemplateAdd(globalTemplateBeans);
                        }
                    }
                    break;
                    // The delete payload is a sequence of template ids, passed to listeners as
                    // boxed integers; a null array becomes an empty list via intArrToList.
                    case 3: {
                        SerializeTool tool = new SerializeTool();
                        IntHolder loginIndexHolder = new IntHolder();
                        IntSeqHolder holder = new IntSeqHolder();

                        tool.load(inStream, loginIndexHolder, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                        if (info.getLoginIndex() == loginIndexHolder.value) {
                            return;
                        }

                        for (IGlobalTemplateListener listener : globalTemplateListeners) {
                            // The qualified call names the outer instance's method from inside the
                            // anonymous class.
                            listener.onRecieveGlobalTemplateDelete(GlobalTemplateHelper.this.intArrToList(holder.value));
                        }
                    }
                    break;
                    // Declares the holders in a different order from case 2, but load receives the
                    // login index first in every case.
                    case 4: {
                        SerializeTool tool = new SerializeTool();
                        GlobalTemplateSeqIceHolder holder = new GlobalTemplateSeqIceHolder();
                        IntHolder loginIndexHolder = new IntHolder();

                        tool.load(inStream, loginIndexHolder, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                        if (info.getLoginIndex() == loginIndexHolder.value) {
                            return;
                        }

                        List<GlobalTemplateBean> globalTemplateBeans = new ArrayList<>();
                        changeIceToGlobalTemplateBean(holder, globalTemplateBeans);

                        for (IGlobalTemplateListener listener : globalTemplateListeners) {
                            listener.onRecieveGlobalTemplateModify(globalTemplateBeans);
                        }
                    }
                    break;
                    // Binding changes are sent to every listener without the login index check
                    // used by the other cases.
                    case 7: {
                        SerializeTool tool = new SerializeTool();
                        IntSeqHolder holder = new IntSeqHolder();
                        IntHolder loginIndexHolder = new IntHolder();

                        tool.load(inStream, loginIndexHolder, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

                        // A null id sequence ends handling here, so listeners are not called with
                        // nothing.
                        if (holder.value == null)
                            return;

                        List<Integer> list = new ArrayList<>();
                        for (int id : holder.value) {
                            list.add(id);
                        }

                        for (IGlobalTemplateListener listener : globalTemplateListeners) {
                            listener.onRecieveGlobalTemplateDeviceBindingChange(list);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };
        // The topic name must match the one the template service publishes on; iSingleMatchId is
        // passed through unchanged.
        msgSubScriber = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(info), templSubProcessorBase, "cfgtemplate_srv_msg_topic", iSingleMatchId);
        int sn = -1;
        try {
            // Index 0 is the sequence for the template topic; subscribeDeviceMessage uses index 1.
            sn = getCfgTemplateNotifySn(info)[0];
        } catch (QueryException ex) {
            ErrorCodeUtil.showAlertMsg(ex.getErrorCode());
            return false;
        }
        // The return value is whatever startRecv reports when it begins receiving from that
        // sequence.
        return msgSubScriber.startRecv(sn);
    }


    /**
     * Decodes a single detail error from a device message, returning null when the login index
     * differs from this client's. The payload is only for the client that started the command.
     */
    private CfgTemplateRpcDetailErrInfoIceHolder getCfgTemplateRpcDetailErrInfoIceHolder(final ClientInfoBean info, byte[] inStream) throws Exception {
        SerializeTool tool = new SerializeTool();
        IntHolder loginIndexHolder = new IntHolder();
        CfgTemplateRpcDetailErrInfoIceHolder holder = new CfgTemplateRpcDetailErrInfoIceHolder();

        tool.load(inStream, loginIndexHolder, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // The filter is the reverse of the template subscription: here only messages for this
        // client's own login index are kept.
        if (info.getLoginIndex() != loginIndexHolder.value) {
            return null;
        }
        return holder;
    }


    /**
     * Decodes a sequence of detail errors with the same login-index filter, returning null for
     * another client's message.
     */
    private CfgTemplateRpcDetailErrInfoSeqIceHolder getTemplateRpcDetailErrInfoSeqIceHolder(final ClientInfoBean info, byte[] inStream) throws Exception {
        SerializeTool tool = new SerializeTool();
        IntHolder loginIndexHolder = new IntHolder();
        CfgTemplateRpcDetailErrInfoSeqIceHolder holder = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        tool.load(inStream, loginIndexHolder, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (info.getLoginIndex() != loginIndexHolder.value) {
            return null;
        }
        return holder;
    }

    /**
     * Subscribes to the device command result topic: per-item messages go to onRecieveDeviceMsg
     * and the closing batch to onRecieveDeviceMsgEnd. The start sequence is the second value from
     * getCfgTemplateNotifySn.
     */
    @Override
    public boolean subscribeDeviceMessage(final ClientInfoBean info, int iSingleMatchId) {
        RpcMsgSubProcessorBase templSubProcessorBase = new RpcMsgSubProcessorBase() {

            @Override
            protected void onMapSubProcessor() {
            }

            @Override
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                TemplateRpcDetailErrInfoBean deviceRpcDetailErrInfoBean = null;

                CfgTemplateRpcDetailErrInfoIceHolder holder = null;
                // Sub-types 1, 2 and 3 each carry one detail error and are handled the same way; 4
                // carries the final list; any other value is ignored.
                switch (m_iThisSubType) {
                    // A null holder means the message belongs to another client, so nothing is
                    // delivered.
                    case 2: {
                        holder = getCfgTemplateRpcDetailErrInfoIceHolder(info, inStream);
                        if (holder == null) {
                            return;
                        }
                        deviceRpcDetailErrInfoBean = chanageIceToBean(holder.value);

                        for (IGlobalDeviceListener listener : globalDeviceListeners) {
                            listener.onRecieveDeviceMsg(deviceRpcDetailErrInfoBean);
                        }
                    }
                    break;
                    case 3: {
                        holder = getCfgTemplateRpcDetailErrInfoIceHolder(info, inStream);
                        if (holder == null) {
                            return;
                        }
                        deviceRpcDetailErrInfoBean = chanageIceToBean(holder.value);

                        for (IGlobalDeviceListener listener : globalDeviceListeners) {
                            listener.onRecieveDeviceMsg(deviceRpcDetailErrInfoBean);
                        }
                    }
                    break;
                    // Handled identically to cases 2 and 3.
                    case 1: {
                        holder = getCfgTemplateRpcDetailErrInfoIceHolder(info, inStream);
                        if (holder == null) {
                            return;
                        }
                        deviceRpcDetailErrInfoBean = chanageIceToBean(holder.value);

                        for (IGlobalDeviceListener listener : globalDeviceListeners) {
                            listener.onRecieveDeviceMsg(deviceRpcDetailErrInfoBean);
                        }
                    }
                    break;
                    // Unlike the single-item cases there is no early return: a message for another
                    // client gives a null holder, which changeIceToBean turns into an empty list
                    // that is still delivered.
                    case 4: {
                        CfgTemplateRpcDetailErrInfoSeqIceHolder seqHolder = getTemplateRpcDetailErrInfoSeqIceHolder(info, inStream);
                        List<TemplateRpcDetailErrInfoBean> beans = changeIceToBean(seqHolder);
                        for (IGlobalDeviceListener listener : globalDeviceListeners) {
                            listener.onRecieveDeviceMsgEnd(beans);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };
        // Uses a separate subscriber and topic from subscribeMessage, so the two subscriptions
        // start, stop and track sequences independently.
        msgDeviceSubScriber = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(info), templSubProcessorBase, "cfgtemplate_cmd_res_topic", iSingleMatchId);
        int sn = -1;
        try {
            // A failed sequence query shows an alert and returns false, and startRecv is not
            // called.
            sn = getCfgTemplateNotifySn(info)[1];
        } catch (QueryException ex) {
            ErrorCodeUtil.showAlertMsg(ex.getErrorCode());
            return false;
        }
        return msgDeviceSubScriber.startRecv(sn);
    }


    /**
     * Clears all template listeners before unsubscribing, so later events reach nobody even if
     * unsubscribe fails. It returns true when no subscription was ever made.
     */
    @Override
    public boolean unSubscribeMessage(ClientInfoBean info) {
        globalTemplateListeners.clear();
        return msgSubScriber == null ? true : msgSubScriber.unsubscribe();
    }

    /**
     * Same order as unSubscribeMessage, applied to the device listeners and the device subscriber.
     */
    @Override
    public boolean unSubscribeDeviceMessage(ClientInfoBean info) {
        globalDeviceListeners.clear();
        return msgDeviceSubScriber == null ? true : msgDeviceSubScriber.unsubscribe();
    }

    /**
     * Reads the two current notification sequence numbers from the template service: index 0 for
     * the template topic and index 1 for the device result topic. A failed call throws
     * QueryException.
     */
    @Override
    public int[] getCfgTemplateNotifySn(ClientInfoBean clientInfoBean) throws QueryException {
        IntHolder outHolder1 = new IntHolder();
        IntHolder outHolder2 = new IntHolder();

        // No operator info is sent; the three leading zeros fill the input slots and the two
        // IntHolders receive the sequences.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "GetCfgTemplateNotifySn",
                0,
                0,
                0,
                outHolder1,
                outHolder2,
                IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            throw new QueryException(errorCode);
        }
        // The order of the array elements follows the two out holders and is what the subscribe
        // methods index into.
        return new int[]{outHolder1.value, outHolder2.value};
    }

    /**
     * Unboxes a list into a new int array of the same length; each element must be non-null to
     * unbox.
     */
    private int[] intListToArr(List<Integer> ids) {
        int[] arr = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            arr[i] = ids.get(i);
        }
        return arr;
    }

    /**
     * Binds every given template to every given NE by sending a map from each template id to the
     * full NE id array. Per-item failures come back as the detail error list and are thrown.
     */
    @Override
    public ErrorCode bindTemplateToDevice(ClientInfoBean clientInfoBean, int[] templateIds, List<Integer> neIds) throws GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        // Copies the NE list into an array once; the same array instance is then shared by every
        // map entry.
        int targetCount = neIds.size();
        int[] targetNeArray = new int[targetCount];
        for (int i = 0; i < targetCount; i++) {
            targetNeArray[i] = neIds.get(i);
        }

        GlobalTemplateIdToBindedDeviceIdMapIceHolder inputParam = new GlobalTemplateIdToBindedDeviceIdMapIceHolder();
        Map<Integer, int[]> inputParamValue = new HashMap<Integer, int[]>();

        // Each int is boxed to an Integer key, and a repeated template id replaces its entry. For
        // example, ids {5, 6} with NEs [10, 11] give {5: [10, 11], 6: [10, 11]}.
        for (Integer templateId : templateIds) {
            inputParamValue.put(templateId, targetNeArray);
        }
        inputParam.value = inputParamValue;

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // The map holder is the only input; one out holder is filled, and two paddings complete
        // the arguments.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "BindTemplateToDevice",
                operationInfoIce, inputParam, 0, outHolder1,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        // Errors are read even when the returned code is non-zero, so detail errors take
        // precedence over the code.
        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Mirror of bindTemplateToDevice that builds the same template-to-NE map but calls the remove
     * operation.
     */
    @Override
    public ErrorCode unBindTemplateToDevice(ClientInfoBean clientInfoBean, int[] templateIds, List<Integer> neIds) throws GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // The same NE array is reused for each template id, as in bindTemplateToDevice.
        int targetCount = neIds.size();
        int[] targetNeArray = new int[targetCount];
        for (int i = 0; i < targetCount; i++) {
            targetNeArray[i] = neIds.get(i);
        }

        GlobalTemplateIdToBindedDeviceIdMapIceHolder inputParam = new GlobalTemplateIdToBindedDeviceIdMapIceHolder();
        Map<Integer, int[]> inputParamValue = new HashMap<Integer, int[]>();

        // A repeated template id collapses to a single entry, so it is sent once.
        for (Integer templateId : templateIds) {
            inputParamValue.put(templateId, targetNeArray);
        }
        inputParam.value = inputParamValue;

        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "RemoveTemplateFromDevice",
                operationInfoIce, inputParam, 0, outHolder1,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Starts a compare-and-restore of one template on the given NEs. This uses a pull call whose
     * asynchronous results go to a TemplateCompareProcessor wrapping the callback. The processor
     * is started only if the call itself succeeds and reports no detail errors.
     */
    @Override
    public ErrorCode compareAndRestore(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds, ICompareTemplateCallBack callBack) throws GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        // The template id is passed by value and the NE ids as a sequence holder.
        IntHolder intHolder1 = new IntHolder(templateId);
        IntSeqHolder intHolder2 = new IntSeqHolder(intListToArr(neIds));

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        // The processor is built before the call because pullCall needs it to route the results
        // back.
        TemplateCompareProcessor processor = new TemplateCompareProcessor(busClientInfo, callBack);

        // The RPC context carries the client's identity plus the message id added below.
        Map<String, String> pContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);

        // The message id is sent as the decimal string of the enum ordinal.
        pContext.put("MsgID", CommandMsgID.ANM_DETECT_PHY_CONFIG_CMD.ordinal() + "");

        // Unlike the other operations, this goes through pullCall with the context and processor
        // ahead of the usual arguments.
        ErrorCodeIce errorCodeIce = helper.pullCall("unmcfgtemplateservice", "", "CompareAndRestore",
                pContext, processor,
                operationInfoIce, intHolder1.value, intHolder2, outHolder1,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        // Detail errors throw before the code is checked, so the processor is never started in
        // that case.
        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        // A failed call returns its code without starting to receive results, so the callback is
        // never invoked.
        if (!ErrorCodeUtil.isSuccess(errorCode))
            return errorCode;

        // Receiving is started only after the request is accepted.
        processor.startRecvResult();

        return errorCode;
    }

    /**
     * Removes the binding between one template and the given NEs in the management system. It
     * follows the same call-and-throw pattern as bindNMTemplateToDevice.
     */
    @Override
    public ErrorCode removeBindingInfoInNM(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds) throws GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        IntHolder intHolder1 = new IntHolder(templateId);
        IntSeqHolder intHolder2 = new IntSeqHolder(intListToArr(neIds));

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // The template id is passed by value and the NE ids as a sequence holder; the one out
        // holder collects detail errors.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "RemoveBindingInfoInNM",
                operationInfoIce, intHolder1.value, intHolder2, outHolder1,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Binds one template to the listed NEs; per-item failures are thrown as
     * GlobalTemplateErrException.
     */
    @Override
    public ErrorCode bindNMTemplateToDevice(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds) throws GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        IntHolder intHolder1 = new IntHolder(templateId);
        IntSeqHolder intHolder2 = new IntSeqHolder(intListToArr(neIds));

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "BindNMTemplateToDevice",
                operationInfoIce, intHolder1.value, intHolder2, outHolder1,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Pushes one template's parameters to the listed NEs, using the same argument layout as the
     * other single-template operations.
     */
    @Override
    public ErrorCode syncNMTemplateParamToDevice(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds) throws GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        IntHolder intHolder1 = new IntHolder(templateId);
        IntSeqHolder intHolder2 = new IntSeqHolder(intListToArr(neIds));

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "SyncNMTemplateParamToDevice",
                operationInfoIce, intHolder1.value, intHolder2, outHolder1,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }


    /**
     * Issues the same QueryGlobalTemplate call as getGlobalTemplate and handles the result the
     * same way: on a non-zero code it throws the detail errors or returns the code; on success it
     * converts with the caller's protocol mode and then throws any detail errors.
     */
    @Override
    public ErrorCode getGlobalConfig(ClientInfoBean clientInfoBean, GlobalTemplateQueryConditionBean globalTemplateQueryConditionBean, List<GlobalTemplateBean> globalTemplateBeans) throws UnsupportedEncodingException, InvalidProtocolBufferException, GlobalTemplateErrException {

        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        GlobalTemplateQueryConditionIceHolder inHolder1 = changeQueryConditionBeanToIce(globalTemplateQueryConditionBean);
        GlobalTemplateSeqIceHolder outHolder1 = new GlobalTemplateSeqIceHolder();
        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder2 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // The operation name is the same as in getGlobalTemplate, so any difference between the
        // two must come from the condition's contents.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "QueryGlobalTemplate",
                operationInfoIce, inHolder1, 0, outHolder1, outHolder2,
                IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        if (errorCode.getCode() != 0) {
            List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder2);
            if (errs.size() > 0) {
                throw new GlobalTemplateErrException(errs);
            }

            return errorCode;
        }

        int queryProtocolMode = globalTemplateQueryConditionBean.getQueryProtocolMode();
        changeIceToGlobalTemplateBean(outHolder1, globalTemplateBeans, queryProtocolMode);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder2);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Saves configurations through SaveGlobalConfig, with the same conversion and error order as
     * saveGlobalTemplate.
     */
    @Override
    public ErrorCode saveGlobalConfig(ClientInfoBean clientInfoBean, List<GlobalTemplateBean> globalTemplateBeans, List<GlobalTemplateBean> resultGlobalTemplateBeans) throws InvalidProtocolBufferException, IOException, GlobalTemplateErrException {
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        GlobalTemplateSeqIceHolder inHolder1 = changeGlobalTemplateBeanToIce(clientInfoBean, globalTemplateBeans);
        GlobalTemplateSeqIceHolder outHolder1 = new GlobalTemplateSeqIceHolder();

        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder2 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "SaveGlobalConfig",
                operationInfoIce, inHolder1, 0, outHolder1, outHolder2,
                IIntPaddingHolder.VALUE);

        // Converts both outputs before throwing, so resultGlobalTemplateBeans may be filled even
        // when an exception follows.
        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder2);
        changeIceToGlobalTemplateBean(outHolder1, resultGlobalTemplateBeans);

        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Deletes configurations by id through DelGlobalConfig, with the same holder layout as
     * deleteGlobalTemplate.
     */
    @Override
    public ErrorCode deleteGlobalConfig(ClientInfoBean clientInfoBean, int[] moduleIds) throws GlobalTemplateErrException {

        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);

        ObjectIDVectorIceHolder inHolder = new ObjectIDVectorIceHolder(moduleIds);
        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "DelGlobalConfig",
                operationInfoIce, inHolder, 0, outHolder, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Builds port-binding Ice records from NE, board, port, ONU and ONU-port numbers; a null list
     * gives a zero-length array.
     */
    private BindingPortIce[] changeBeansToIces(List<BindingPortBean> bindBeans) {
        List<BindingPortIce> list = new ArrayList<BindingPortIce>();
        if (bindBeans != null)
            for (BindingPortBean bean : bindBeans) {
                list.add(new BindingPortIce(bean.getNeId(), bean.getBoardNo(), bean.getPortNo(), bean.getOnuNo(), bean.getOnuPortNo()));
            }

        return list.toArray(new BindingPortIce[list.size()]);
    }

    /**
     * Wraps each bean's object id with 0 as the second value, which is the form used for NE, board
     * and ONU entries. The list must not be null; callers check it first.
     */
    private List<GlobalTemplateBindObjInfoIce> changeBeansToBindObjInfoIces(List<BindingPortBean> bindingPortBeans) {
        List<GlobalTemplateBindObjInfoIce> list = new ArrayList<GlobalTemplateBindObjInfoIce>();
        for (BindingPortBean bindingPortBean : bindingPortBeans) {
            list.add(new GlobalTemplateBindObjInfoIce(bindingPortBean.getObjectId(), 0));
        }
        return list;
    }

    /**
     * Sends one template and the selected objects, grouped by Ice object type, to
     * SetGlobalConfigToDevice. Only node types with a non-empty selection appear in the map, so
     * unselected types are absent rather than empty.
     */
    @Override
    public ErrorCode bindConfigToDevice(ClientInfoBean clientInfoBean, int templateId, Map<NodeType, List<BindingPortBean>> selectedBindBeanMap) throws GlobalTemplateErrException {

        // EnumMap keeps the keys in the enum's declared order.
        Map<CFGTEMPLATE_OBJECT_TYPE, GlobalTemplateBindObjInfoIce[]> selectedObjMap = new EnumMap<CFGTEMPLATE_OBJECT_TYPE, GlobalTemplateBindObjInfoIce[]>(
                CFGTEMPLATE_OBJECT_TYPE.class);

        // NE, board and ONU selections carry 0 as the second value; port and ONU-port selections
        // carry their port number instead.
        List<BindingPortBean> selectedNeBeanList = selectedBindBeanMap.get(NodeType.NET);
        if (!MiscUtils.isNullOrEmpty(selectedNeBeanList)) {
            List<GlobalTemplateBindObjInfoIce> neIces = changeBeansToBindObjInfoIces(selectedNeBeanList);
            GlobalTemplateBindObjInfoIce[] neBindObjInfoIces = new GlobalTemplateBindObjInfoIce[neIces.size()];
            neIces.toArray(neBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_NE, neBindObjInfoIces);
        }

        List<BindingPortBean> selectedBoardBeanList = selectedBindBeanMap.get(NodeType.BOARD);
        if (!MiscUtils.isNullOrEmpty(selectedBoardBeanList)) {
            List<GlobalTemplateBindObjInfoIce> boardIces = changeBeansToBindObjInfoIces(selectedBoardBeanList);
            GlobalTemplateBindObjInfoIce[] boardBindObjInfoIces = new GlobalTemplateBindObjInfoIce[boardIces.size()];
            boardIces.toArray(boardBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_BOARD, boardBindObjInfoIces);
        }

        // For ports, the second value is the board port number. A selection with object id 7 and
        // port 3 becomes (7, 3) under CFGTEMPLATE_OBJECT_BOARD_PORT.
        List<BindingPortBean> selectedPortBeanList = selectedBindBeanMap.get(NodeType.PORT);
        if (!MiscUtils.isNullOrEmpty(selectedPortBeanList)) {
            List<GlobalTemplateBindObjInfoIce> list = new ArrayList<GlobalTemplateBindObjInfoIce>();
            for (BindingPortBean bindingPortBean : selectedPortBeanList) {
                list.add(new GlobalTemplateBindObjInfoIce(bindingPortBean.getObjectId(), bindingPortBean.getPortNo()));
            }
            GlobalTemplateBindObjInfoIce[] portBindObjInfoIces = new GlobalTemplateBindObjInfoIce[list.size()];
            list.toArray(portBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_BOARD_PORT, portBindObjInfoIces);
        }

        List<BindingPortBean> selectedOnuBeanList = selectedBindBeanMap.get(NodeType.ONT);
        if (!MiscUtils.isNullOrEmpty(selectedOnuBeanList)) {
            List<GlobalTemplateBindObjInfoIce> onuIces = changeBeansToBindObjInfoIces(selectedOnuBeanList);
            GlobalTemplateBindObjInfoIce[] onuBindObjInfoIces = new GlobalTemplateBindObjInfoIce[onuIces.size()];
            onuIces.toArray(onuBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_ONU, onuBindObjInfoIces);
        }

        // ONU ports use the ONU port number, not getPortNo.
        List<BindingPortBean> selectedOnuPortBeanList = selectedBindBeanMap.get(NodeType.ONT_PORT);
        if (!MiscUtils.isNullOrEmpty(selectedOnuPortBeanList)) {
            List<GlobalTemplateBindObjInfoIce> list = new ArrayList<GlobalTemplateBindObjInfoIce>();
            for (BindingPortBean bindingOnuPortBean : selectedOnuPortBeanList) {
                list.add(new GlobalTemplateBindObjInfoIce(bindingOnuPortBean.getObjectId(), bindingOnuPortBean.getOnuPortNo()));
            }
            GlobalTemplateBindObjInfoIce[] onuPortBindObjInfoIces = new GlobalTemplateBindObjInfoIce[list.size()];
            list.toArray(onuPortBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_ONU_PORT, onuPortBindObjInfoIces);
        }

        // The holder only wraps the value; the call passes inParamHolder.value directly.
        GlobalTemplateBindInfoIceHolder inParamHolder = new GlobalTemplateBindInfoIceHolder();
        GlobalTemplateBindInfoIce value = new GlobalTemplateBindInfoIce(templateId, 0, selectedObjMap);
        inParamHolder.value = value;

        // Operator info is built after the map here, but that order does not affect what is sent.
        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);
        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // Detail errors from this call are thrown, and otherwise the adapted code is returned.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "SetGlobalConfigToDevice",
                operationInfoIce, inParamHolder.value, 0, outHolder1, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Builds the same type-keyed selection map as bindConfigToDevice, with the same per-type
     * second values, but sends it to BindTemplateToBoardPort.
     */
    @Override
    public ErrorCode bindTemplateToPort(ClientInfoBean clientInfoBean, int templateId,
                                        Map<NodeType, List<BindingPortBean>> selectedBindBeanMap) throws GlobalTemplateErrException {
        Map<CFGTEMPLATE_OBJECT_TYPE, GlobalTemplateBindObjInfoIce[]> selectedObjMap = new EnumMap<CFGTEMPLATE_OBJECT_TYPE, GlobalTemplateBindObjInfoIce[]>(
                CFGTEMPLATE_OBJECT_TYPE.class);

        List<BindingPortBean> selectedNeBeanList = selectedBindBeanMap.get(NodeType.NET);
        if (!MiscUtils.isNullOrEmpty(selectedNeBeanList)) {
            List<GlobalTemplateBindObjInfoIce> neIces = changeBeansToBindObjInfoIces(selectedNeBeanList);
            GlobalTemplateBindObjInfoIce[] neBindObjInfoIces = new GlobalTemplateBindObjInfoIce[neIces.size()];
            neIces.toArray(neBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_NE, neBindObjInfoIces);
        }

        List<BindingPortBean> selectedBoardBeanList = selectedBindBeanMap.get(NodeType.BOARD);
        if (!MiscUtils.isNullOrEmpty(selectedBoardBeanList)) {
            List<GlobalTemplateBindObjInfoIce> boardIces = changeBeansToBindObjInfoIces(selectedBoardBeanList);
            GlobalTemplateBindObjInfoIce[] boardBindObjInfoIces = new GlobalTemplateBindObjInfoIce[boardIces.size()];
            boardIces.toArray(boardBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_BOARD, boardBindObjInfoIces);
        }

        List<BindingPortBean> selectedPortBeanList = selectedBindBeanMap.get(NodeType.PORT);
        if (!MiscUtils.isNullOrEmpty(selectedPortBeanList)) {
            List<GlobalTemplateBindObjInfoIce> list = new ArrayList<GlobalTemplateBindObjInfoIce>();
            for (BindingPortBean bindingPortBean : selectedPortBeanList) {
                list.add(new GlobalTemplateBindObjInfoIce(bindingPortBean.getObjectId(), bindingPortBean.getPortNo()));
            }
            GlobalTemplateBindObjInfoIce[] portBindObjInfoIces = new GlobalTemplateBindObjInfoIce[list.size()];
            list.toArray(portBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_BOARD_PORT, portBindObjInfoIces);
        }

        List<BindingPortBean> selectedOnuBeanList = selectedBindBeanMap.get(NodeType.ONT);
        if (!MiscUtils.isNullOrEmpty(selectedOnuBeanList)) {
            List<GlobalTemplateBindObjInfoIce> onuIces = changeBeansToBindObjInfoIces(selectedOnuBeanList);
            GlobalTemplateBindObjInfoIce[] onuBindObjInfoIces = new GlobalTemplateBindObjInfoIce[onuIces.size()];
            onuIces.toArray(onuBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_ONU, onuBindObjInfoIces);
        }

        List<BindingPortBean> selectedOnuPortBeanList = selectedBindBeanMap.get(NodeType.ONT_PORT);
        if (!MiscUtils.isNullOrEmpty(selectedOnuPortBeanList)) {
            List<GlobalTemplateBindObjInfoIce> list = new ArrayList<GlobalTemplateBindObjInfoIce>();
            for (BindingPortBean bindingOnuPortBean : selectedOnuPortBeanList) {
                list.add(new GlobalTemplateBindObjInfoIce(bindingOnuPortBean.getObjectId(), bindingOnuPortBean.getOnuPortNo()));
            }
            GlobalTemplateBindObjInfoIce[] onuPortBindObjInfoIces = new GlobalTemplateBindObjInfoIce[list.size()];
            list.toArray(onuPortBindObjInfoIces);
            selectedObjMap.put(CFGTEMPLATE_OBJECT_TYPE.CFGTEMPLATE_OBJECT_ONU_PORT, onuPortBindObjInfoIces);
        }

        GlobalTemplateBindInfoIceHolder inParamHolder = new GlobalTemplateBindInfoIceHolder();
        GlobalTemplateBindInfoIce value = new GlobalTemplateBindInfoIce(templateId, 0, selectedObjMap);
        inParamHolder.value = value;

        OperatorInforIceHolder operationInfoIce = getOperatorInfo(clientInfoBean, operationId);
        CfgTemplateRpcDetailErrInfoSeqIceHolder outHolder1 = new CfgTemplateRpcDetailErrInfoSeqIceHolder();

        // Only the operation name differs from bindConfigToDevice; the argument layout and error
        // handling are identical.
        ErrorCodeIce errorCodeIce = helper.call("unmcfgtemplateservice", "", "BindTemplateToBoardPort",
                operationInfoIce, inParamHolder.value, 0, outHolder1, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);

        List<TemplateRpcDetailErrInfoBean> errs = changeIceToBean(outHolder1);
        if (errs.size() > 0) {
            throw new GlobalTemplateErrException(errs);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }
}
