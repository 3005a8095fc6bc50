/*
 * Wraps the open-station operations of the unmglobalservice RPC endpoint and a subscription to
 * open-station state changes. Each request method turns the ClientInfoBean into operator info and
 * an RPC context map and packs its arguments into Ice holders. It then calls a named operation
 * through the shared RpcTransHelper and converts the returned ErrorCodeIce into an ErrorCode. The
 * query and download methods also copy returned Ice data into lists or holders that the caller
 * supplies. subscribeOpenStationStateMessage stores one RpcMsgSubSubscriber that feeds the inner
 * OpenStationProcessorBase, which decodes each message by subtype and forwards it to the caller's
 * IOpenStationStateCallBack.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.ByteSeqHolder;
import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.expansiontool.IIntelligentOpenStationHelper;
import com.welmerex.interfaces.anm.expansiontool.IOpenStationStateCallBack;
import com.welmerex.interfaces.anm.expansiontool.OpenStationRecordBean;
import com.welmerex.interfaces.anm.expansiontool.OpenStationTemplateBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.OpenStationAdapter;

import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.openstation.OpenStationCmdIce;
import unmapi.openstation.OpenStationCmdIceHolder;
import unmapi.openstation.OpenStationRecordIce;
import unmapi.openstation.OpenStationRecordIceHolder;
import unmapi.openstation.OpenStationRecordVecIceHolder;
import unmapi.openstation.OpenStationTemplateCmdIceHolder;
import unmapi.openstation.OpenStationTemplateIce;
import unmapi.openstation.OpenStationTemplateIceHolder;
import unmapi.openstation.OpenStationTemplateVecIceHolder;
import unmapi.openstation.UpdateOpenStationTemplateIce;
import unmapi.openstation.UpdateOpenStationTemplateIceHolder;
import unmapi.servicecfg.IntVectorIceHolder;

public class IntelligentOpenStationHelper implements IIntelligentOpenStationHelper {
    /**
     * One RpcTransHelper is shared by every request method of this instance.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);
    /**
     * Holds only the latest subscription: a second subscribe call replaces this reference, so
     * unsubscribe then reaches only the newer subscriber.
     */
    private RpcMsgSubSubscriber subscriberOpenStationState;

    @Override
    public ErrorCode addTemplate(ClientInfoBean info, OpenStationTemplateBean bean, byte[] buffer) {

        OperatorInforIce operatorInfoIce = UserEntityAdapter.getIceOperatorInfo(info);
        OpenStationTemplateCmdIceHolder holder = new OpenStationTemplateCmdIceHolder(
                OpenStationAdapter.changeOpenStationTemplateBeanToIce(bean));
        ByteSeqHolder byteSeqHolder = new ByteSeqHolder(buffer);
        // Each callWithContext call in this class passes the operator info, then the operation's
        // own arguments, then IIntPaddingHolder.VALUE for unused trailing slots, so every call
        // supplies six arguments after the context map.
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmglobalservice", "", "AddOpenStationTemplate",
                UserEntityAdapter.getRpcContextMap(info), operatorInfoIce, holder, byteSeqHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode deleteTemplate(ClientInfoBean info, int[] templateIds) {
        OperatorInforIce operatorInfoIce = UserEntityAdapter.getIceOperatorInfo(info);
        IntVectorIceHolder intVectorIceHolder = new IntVectorIceHolder(templateIds);
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmglobalservice", "", "DeleteOpenStationTemplate",
                UserEntityAdapter.getRpcContextMap(info), operatorInfoIce, intVectorIceHolder, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode modifyTemplate(ClientInfoBean info, int templateId, String comment, byte[] buffer) {
        OperatorInforIce operatorInfoIce = UserEntityAdapter.getIceOperatorInfo(info);
        // Only the id and comment go into the update record; the template content travels
        // separately as the byte buffer.
        UpdateOpenStationTemplateIce templateIce = new UpdateOpenStationTemplateIce();
        templateIce.iTemplateId = templateId;
        templateIce.strComment = comment;
        UpdateOpenStationTemplateIceHolder inHolder = new UpdateOpenStationTemplateIceHolder(templateIce);
        ByteSeqHolder byteSeqHolder = new ByteSeqHolder(buffer);
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmglobalservice", "", "UpdateOpenStationTemplate",
                UserEntityAdapter.getRpcContextMap(info), operatorInfoIce, inHolder, byteSeqHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode queryAllTemplate(ClientInfoBean info, List<OpenStationTemplateBean> templateList,
            List<OpenStationRecordBean> recordList) {
        OperatorInforIce operatorInfoIce = UserEntityAdapter.getIceOperatorInfo(info);
        OpenStationTemplateVecIceHolder templateVecIceHolder = new OpenStationTemplateVecIceHolder();
        OpenStationRecordVecIceHolder recordVecIceHolder = new OpenStationRecordVecIceHolder();
        // The two vector holders start empty and are filled by the call as output parameters.
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmglobalservice", "", "LoadOpenStationInfo",
                UserEntityAdapter.getRpcContextMap(info), operatorInfoIce, 0, 0, templateVecIceHolder,
                recordVecIceHolder, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        OpenStationTemplateIce[] tempalteIces = templateVecIceHolder.value;
        OpenStationRecordIce[] recordIces = recordVecIceHolder.value;
        // The lists are appended to only on success, so on failure the caller's lists keep
        // whatever they held. On success the results are added after any existing entries rather
        // than replacing them.
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            for (int i = 0; i < tempalteIces.length; i++) {
                templateList.add(OpenStationAdapter.changeIceToOpenStationTemplateBean(tempalteIces[i]));
            }
            for (int i = 0; i < recordIces.length; i++) {
                recordList.add(OpenStationAdapter.changRecordIceToRecordBean(recordIces[i]));
            }
        }
        return errorCode;
    }

    @Override
    public ErrorCode downLoadTemplate(ClientInfoBean info, int templateId, ByteSeqHolder byteHolder) {
        OperatorInforIce operatorInfoIce = UserEntityAdapter.getIceOperatorInfo(info);
        ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmglobalservice", "", "ExportCurrentTemplate",
                UserEntityAdapter.getRpcContextMap(info), operatorInfoIce, templateId, 0, byteSeqHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // The returned bytes are assigned to the caller's holder before the error code is looked
        // at, so the holder is set even when the call fails.
        byteHolder.value = byteSeqHolder.value;
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        return errorCode;

    }

    @Override
    public ErrorCode openStation(ClientInfoBean info, int templateId, int neType, int[] neIds) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(info);
        OpenStationCmdIce ice = new OpenStationCmdIce();
        ice.iNeType = neType;
        ice.iTemplateId = templateId;
        // The caller's neIds array is placed into the command as is; no copy is made here.
        ice.vecNeId = neIds;
        OpenStationCmdIceHolder iceHolder = new OpenStationCmdIceHolder(ice);
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmglobalservice", "", "StartOpenStation",
                UserEntityAdapter.getRpcContextMap(info), operatorInforIce, iceHolder, 0, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public boolean subscribeOpenStationStateMessage(ClientInfoBean info, IOpenStationStateCallBack callBack) {
        OpenStationProcessorBase processorBase = new OpenStationProcessorBase(callBack);
        // The subscriber is created for topic UnmOpenStationResultChange with bus client info
        // derived from the login, and the result of startRecv becomes the return value.
        subscriberOpenStationState = RpcMsgSubSubscriber.Get(
                UserEntityAdapter.getBusClientInfo(info),
                processorBase, "UnmOpenStationResultChange", 0);
        boolean result = subscriberOpenStationState.startRecv();
        return result;
    }

    @Override
    public boolean unsubscribeOpenStationStateMessage() {
        // Calling this before any subscribe does nothing, and it returns true either way.
        if (subscriberOpenStationState != null) {
            subscriberOpenStationState.unsubscribe();
        }
        return true;
    }

    /**
     * Non-static inner class that keeps the callback given at subscribe time and receives every
     * message for that subscription.
     */
    class OpenStationProcessorBase extends RpcMsgSubProcessorBase {

        private IOpenStationStateCallBack callBack;

        public OpenStationProcessorBase(IOpenStationStateCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
            SerializeTool tool = new SerializeTool();
            // Subtype 1 carries an updated record, 2 a new template, 3 a list of deleted template
            // ids and 4 a modified template. Each decodes one holder plus four unused IntHolder
            // slots, and any other subtype matches no case and reaches no callback.
            switch (m_iThisSubType) {
            case 1:
                OpenStationRecordIceHolder iceHolder = new OpenStationRecordIceHolder();
                tool.load(inStream, iceHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                callBack.updateOpenStationState(OpenStationAdapter.changRecordIceToRecordBean(iceHolder.value));
                break;
            case 2:
                OpenStationTemplateIceHolder holder = new OpenStationTemplateIceHolder();
                tool.load(inStream, holder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                callBack.addTemplate(OpenStationAdapter.changeIceToOpenStationTemplateBean(holder.value));
                break;
            case 3:
                IntVectorIceHolder intHolder = new IntVectorIceHolder();
                tool.load(inStream, intHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                callBack.deleteTemplate(intHolder.value);
                break;
            case 4:
                OpenStationTemplateIceHolder tempHolder = new OpenStationTemplateIceHolder();
                tool.load(inStream, tempHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                callBack.modifyTemplate(OpenStationAdapter.changeIceToOpenStationTemplateBean(tempHolder.value));
                break;
            }

        }
    }

}
