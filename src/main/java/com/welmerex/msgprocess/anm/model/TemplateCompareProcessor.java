/*
 * Receives the streamed results of a template comparison pull call and passes each one to an
 * ICompareTemplateCallBack. Data and baseline batches are decoded item by item into comparison
 * records. Each record's global and device templates are converted to GlobalTemplateBean by
 * parsing their protobuf page layout and config data through BusinessAdapter. The end of the call
 * is reported through onEndCompareTemplate, after which the processor cancels itself, while
 * key-removal and topic-removed events get no handling.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.UnsupportedEncodingException;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.interfaces.anm.globaltemplate.GlobalTemplateBean;
import com.welmerex.interfaces.anm.globaltemplate.ICompareTemplateCallBack;
import com.welmerex.interfaces.anm.globaltemplate.TemplateBaseInfoBean;
import com.welmerex.interfaces.anm.globaltemplate.TemplateDetailInfoBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.protobuf.InvalidProtocolBufferException;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalcfgtemplate.CmpRestorePullCallReportResultIceHolder;
import unmapi.globalcfgtemplate.DeviceTemplateIce;
import unmapi.globalcfgtemplate.GlobalTemplateIce;
import unmapi.globalcfgtemplate.TemplateBaseInfoIce;
import unmapi.globalcfgtemplate.TemplateDetailInfoIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtocolFormatNode;
import unmapi.servicecfg.ServiceConfigIce;

public class TemplateCompareProcessor extends PullCallProcessorBase {
    
    private Logger logger = Logger.getLogger(PullCallProcessorBase.class);
    /**
     * Receives every comparison result and the final end notice.
     */
    private ICompareTemplateCallBack compareTemplateCallBack;
    
    public TemplateCompareProcessor(UnmBusClientInfo subscriberInfo, 
            ICompareTemplateCallBack compareTemplateCallBack) {
        super(subscriberInfo);
        this.compareTemplateCallBack = compareTemplateCallBack;
    }

    @Override
    protected void onRemoveKeyMsg(long i64Key) {
       
    }

    @Override
    protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
        // The Ice code is converted before it reaches the callback, and cancel runs after the
        // callback returns.
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(stRetCode);
        compareTemplateCallBack.onEndCompareTemplate(errorCode,strExtInfo);
        this.cancel();
    }

    @Override
    protected void onTopicRemoved() {
    }

    @Override
    protected void onMapSubProcessor() {

    }

    @Override
    public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
        onBatchRecv(stData);
    }
    
    /**
     * Copies template id, template type, device type and name into the bean.
     */
    private TemplateBaseInfoBean changeIceToBean(TemplateBaseInfoIce ice){
        return new TemplateBaseInfoBean(ice.iTemplateId,ice.iTemplateType,
                ice.iDeviceType, ice.strTemplateName);
    }
    
    private TemplateDetailInfoBean changeIceToBean(int neType,int configID,TemplateDetailInfoIce ice)
           throws UnsupportedEncodingException,
            InvalidProtocolBufferException, java.io.UnsupportedEncodingException{
        PBProtoIce protoIce = ice.stTemplateParamProto;
        byte[] datas = protoIce.strPBBinary;
        // The page layout comes from one protobuf payload and the values from another; invalid
        // bytes throw InvalidProtocolBufferException, which the caller's catch logs.
        ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat.parseFrom(datas);
        PageElement pageElement = BusinessAdapter.parsePageElement(formatNode);
        ServiceConfigIce serviceConfigIce = ice.stTemplateParamData;
        byte[] bytes = serviceConfigIce.strCfgDataTemp;
        ProtocolFormatNode.ServiceCfgData serviceCfgData = ProtocolFormatNode.ServiceCfgData.parseFrom(bytes);
        // Only the data node of the config message is passed, together with the format node that
        // describes its layout.
        PageDataBean pageDataBean = BusinessAdapter
                .parsePageData(formatNode,serviceCfgData.getStDataNode());
        return new TemplateDetailInfoBean(pageElement,pageDataBean);
    }
    
    /**
     * The detail conversion is given the device type and template type read back from the base
     * bean, so the base info must be set first.
     */
    private GlobalTemplateBean changeIceToBean
            (DeviceTemplateIce globalTemplateIce)
                    throws UnsupportedEncodingException,
                    InvalidProtocolBufferException,
                    java.io.UnsupportedEncodingException {
        GlobalTemplateBean globalTemplateBean = new GlobalTemplateBean();
        globalTemplateBean.setTemplateBaseInfoBean
            (changeIceToBean(globalTemplateIce.stBaseInfo));
        globalTemplateBean.setTemplateDetailInfoBean(changeIceToBean(
                globalTemplateBean.getTemplateBaseInfoBean().getDeviceType(),
                globalTemplateBean.getTemplateBaseInfoBean().getTemplateType(),
                globalTemplateIce.stDetailParam));
        return globalTemplateBean;
    }
    
    /**
     * Same conversion for the global-side template; the two overloads differ only in the Ice type
     * they accept.
     */
    private GlobalTemplateBean changeIceToBean(GlobalTemplateIce globalTemplateIce)
            throws UnsupportedEncodingException,
            InvalidProtocolBufferException, java.io.UnsupportedEncodingException{
        GlobalTemplateBean globalTemplateBean = new GlobalTemplateBean();
        globalTemplateBean.setTemplateBaseInfoBean
            (changeIceToBean(globalTemplateIce.stBaseInfo));
        globalTemplateBean.setTemplateDetailInfoBean(changeIceToBean(
                globalTemplateBean.getTemplateBaseInfoBean().getDeviceType(),
                globalTemplateBean.getTemplateBaseInfoBean().getTemplateType(),
                globalTemplateIce.stDetailParam));
        return globalTemplateBean;
    }

    @Override
    public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
        // One deserializer serves the whole batch.
        RawSerializeTool tool = new RawSerializeTool();
        for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
            try {
                if (0 == stMsg.m_arMsgRawData.length) {
                    continue;
                }
                // sub types -2 and -3 are handed to the base processor
                if (stMsg.m_iSubType == -2
                        || stMsg.m_iSubType == -3) {
                    // The sub type is recorded on the base field before onRecv handles the raw
                    // bytes.
                    m_iThisSubType = stMsg.m_iSubType;
                    onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                } else {
                    // Every other item holds one comparison record.
                    CmpRestorePullCallReportResultIceHolder resultHolder = 
                            new CmpRestorePullCallReportResultIceHolder();
                    tool.load(stMsg.m_arMsgRawData, resultHolder,
                            IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, 
                            IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                    if (null != resultHolder.value) {
                        // The result enum is passed as its ordinal, so each number depends on the
                        // enum's declaration order; the global template is passed before the
                        // device template.
                        compareTemplateCallBack.onRecieveCompareTemplate(
                                resultHolder.value.eCmpResult.ordinal(), 
                                resultHolder.value.iNeId,
                                changeIceToBean(resultHolder.value.stGlobalTemplate), 
                                changeIceToBean(resultHolder.value.stDeviceTemplate));
                    }
                }
            } catch (Exception ex) {
                // A failure while decoding or converting one item, such as bad protobuf bytes, is
                // logged and the loop goes on with the next item; the callback is not told of it.
                logger.error(ex, ex);
            }
        }
    }

}
