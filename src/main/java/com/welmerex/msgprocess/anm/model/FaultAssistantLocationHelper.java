/*
 * Connects the client's fault-detection beans with the RPC structures of the
 * "anmtaskhandleservice" service. It loads, adds, modifies and deletes ONU detection templates,
 * subscribes to template change messages, and starts or stops a detection run on one ONU. Outbound
 * calls convert FaultDetectionTemplate trees into DetectTemplateInfoIce arrays, and a mirror set
 * of converters turns replies back into beans, mapping most enum values by ordinal position.
 * During a run the inner pull-call processor decodes each stage result, turns its result-node tree
 * into display tables and pushes them to the caller's IFaultDetectionCallback, while template
 * change messages go out to the registered listeners. Further helpers read device configuration
 * pages to derive default optical-module value ranges, PON line rates and ONU version strings.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;
import Ice.LongHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmService;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ConfigUtils;
import com.welmerex.component.util.DateTimeUtil;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.biz.IBusinessHelper;
import com.welmerex.interfaces.anm.onu.FaultDetectionConclusion;
import com.welmerex.interfaces.anm.onu.FaultDetectionData;
import com.welmerex.interfaces.anm.onu.FaultDetectionDataValue;
import com.welmerex.interfaces.anm.onu.FaultDetectionItemIDEnum;
import com.welmerex.interfaces.anm.onu.FaultDetectionItemInfo;
import com.welmerex.interfaces.anm.onu.FaultDetectionItemTypeEnum;
import com.welmerex.interfaces.anm.onu.FaultDetectionObjectTypeEnum;
import com.welmerex.interfaces.anm.onu.FaultDetectionParam;
import com.welmerex.interfaces.anm.onu.FaultDetectionResult;
import com.welmerex.interfaces.anm.onu.FaultDetectionStageResult;
import com.welmerex.interfaces.anm.onu.FaultDetectionTemplate;
import com.welmerex.interfaces.anm.onu.FaultHandlerSuggestion;
import com.welmerex.interfaces.anm.onu.FaultInfoBean;
import com.welmerex.interfaces.anm.onu.IFaultAssistantLocationHelper;
import com.welmerex.interfaces.anm.onu.IFaultDetectionCallback;
import com.welmerex.interfaces.anm.onu.IFaultDetectionMsgListener;
import com.welmerex.interfaces.anm.onu.SubAttributeBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.BeanAdaptException;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.interfaces.localsetting.global.GlobalLocalSettingMgr;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.servicecfg.AttrItemIce;
import unmapi.servicecfg.DetectInParamIce;
import unmapi.servicecfg.DetectInParamIceHolder;
import unmapi.servicecfg.DetectItemID;
import unmapi.servicecfg.DetectItemInfoIce;
import unmapi.servicecfg.DetectItemResult;
import unmapi.servicecfg.DetectObjectType;
import unmapi.servicecfg.DetectStageResult;
import unmapi.servicecfg.DetectStageResultHolder;
import unmapi.servicecfg.DetectTemplateInfoIce;
import unmapi.servicecfg.DetectTemplateInfoIceHolder;
import unmapi.servicecfg.DetectType;
import unmapi.servicecfg.FaultInfo;
import unmapi.servicecfg.FaultResultInfo;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.NodeType;
import unmapi.servicecfg.ParamItem;
import unmapi.servicecfg.ResultDataNode;
import unmapi.servicecfg.vecTemplateIDsHolder;
import unmapi.servicecfg.vecTemplatesIceHolder;

public class FaultAssistantLocationHelper implements IFaultAssistantLocationHelper {

    /**
     * Single RPC helper shared by the template, detection and stop calls of this instance.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);
    /**
     * Listeners notified of template add, modify and delete messages. addFaultDetectionMsgListener
     * inserts at the head, so the most recently added listener is notified first, and it refuses
     * duplicates.
     */
    private LinkedList<IFaultDetectionMsgListener> listeners = new LinkedList<IFaultDetectionMsgListener>();
    /**
     * Set by subscribeTemplateMessage and read by unSubscribeTemplateMessage. Each new
     * subscription replaces the previous reference, so only the latest one can be ended through
     * this class.
     */
    private RpcMsgSubSubscriber templMsgSubScriber;
    /**
     * Cached value arrays used to map RPC enums to client enums by ordinal. A mapping is correct
     * only while both enums declare their constants in the same order, and an RPC ordinal beyond
     * the client array's length throws ArrayIndexOutOfBoundsException.
     */
    private static final FaultDetectionItemTypeEnum[] FAULT_DETECTION_TYPES = FaultDetectionItemTypeEnum.values();
    private static final FaultDetectionObjectTypeEnum[] FAULT_DETECTION_OBJECT_TYPES = FaultDetectionObjectTypeEnum.values();
    /**
     * Shared holder passed in the trailing padding argument positions of every call and every
     * deserialization load below.
     */
    private static final IntHolder PADDING = IIntPaddingHolder.VALUE;
    private Logger logger = Logger.getLogger(FaultAssistantLocationHelper.class);
    /**
     * Static data provider resolved through the global Lookup by the instance initializer, so it
     * is available before any method runs. The PON type map and the ONU type checks depend on it.
     */
    private ICmStaticDataProvider dataProvider;
    {
        dataProvider = Lookup.getDefault().lookup(ICmStaticDataProvider.class);
    }
    /**
     * PON type codes compared with the keys of the provider's PON type map and with getOntType
     * results. GEPON_10_TYPE is assigned directly whenever a board or ONU type is in one of the
     * hard-coded 10G EPON lists.
     */
    private static final int EPON_TYPE = 1;
    private static final int GPON_TYPE = 2;
    private static final int XGPON_TYPE = 16;
    private static final int GEPON_10_TYPE = 32;    
    /**
     * Error code value for which parseErrorMessage shows the device's own error messages instead
     * of the generic text for the code.
     */
    private static final int DEVICE_ERROR_CODE = 7;
    /**
     * Detection item IDs whose result rows carry a time string at column index 3. onBatchRecv
     * rewrites that column into local time when the time mode is not UTC.
     */
    private static final Integer[] ALARM_DETETION_ITEMS = {27,30,31,33,34,35,38};
    
    /**
     * Loads the templates with the given IDs through LoadOnuDetectTemplate and appends them to the
     * caller's list only on success, so a failed call leaves the list as it was. Template queries
     * create their client info with 0, while add, modify, delete and detection use 820300. The out
     * holder is pre-sized to templateIds.length, but the converted entries come from whatever
     * array the call stores back into it.
     */
    @Override
    /**
     * 查询模板
     */
    public ErrorCode queryTemplate(List<FaultDetectionTemplate> templates, int[] templateIds) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(0));
        vecTemplateIDsHolder inHolder = new vecTemplateIDsHolder(templateIds);
        vecTemplatesIceHolder outHolder = new vecTemplatesIceHolder(new DetectTemplateInfoIce[templateIds.length]);
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "", "LoadOnuDetectTemplate", operatorInforIce, 
                                                inHolder, 0, outHolder, PADDING, PADDING);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            changeIceToTemplates(templates, outHolder);
        }
        return errorCode;
    }

    /**
     * Sends only the first template of the vector through AddOnuDetectTemplate, so the vector must
     * not be empty, or get(0) throws. On success the vector is cleared and refilled with the
     * templates the service returns, so the caller reads the stored form back from the same
     * vector. On failure the vector is left untouched.
     */
    @Override
    public ErrorCode addTemplate(Vector<FaultDetectionTemplate> vecFaultDetectionTemplates) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(820300));
        vecTemplatesIceHolder inHolder = changeTemplateToIce(vecFaultDetectionTemplates.get(0));
        vecTemplatesIceHolder outHolder = new vecTemplatesIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "", "AddOnuDetectTemplate", operatorInforIce, 
                                                inHolder, 0, outHolder, PADDING, PADDING);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            vecFaultDetectionTemplates.clear();
            changeIceToTemplates(vecFaultDetectionTemplates, outHolder);
        }
        return errorCode;
    }

    /**
     * Same exchange as addTemplate but through ModifyOnuDetectTemplate. The first template is
     * sent, and on success the vector's contents are replaced by the templates the service
     * returns.
     */
    @Override
    public ErrorCode modifyTemplate(Vector<FaultDetectionTemplate> vecFaultDetectionTemplates) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(820300));
        vecTemplatesIceHolder inHolder = changeTemplateToIce(vecFaultDetectionTemplates.get(0));
        vecTemplatesIceHolder outHolder = new vecTemplatesIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "", "ModifyOnuDetectTemplate", operatorInforIce, 
                                                inHolder, 0, outHolder, PADDING, PADDING);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            vecFaultDetectionTemplates.clear();
            changeIceToTemplates(vecFaultDetectionTemplates, outHolder);
        }
        return errorCode;
    }

    /**
     * Wraps the single ID in a one-element array because the delete call takes the same ID vector
     * holder as the query. No result comes back, so a padding holder fills the output slot.
     */
    @Override
    public ErrorCode deleteTemplate(int templateId) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(820300));
        int[] templateIds = {templateId};
        vecTemplateIDsHolder inHolder = new vecTemplateIDsHolder(templateIds);
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "", "DeleteOnuDetectTemplate", operatorInforIce, 
                                                inHolder, 0, PADDING, PADDING, PADDING);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }
    
    /**
     * 订阅模板变更消息
     */
    @Override
    public boolean subscribeTemplateMessage(ClientInfoBean infoBean, int iSingleMatchId) {
        // The processor decodes each template change by its sub type. 1002 and 1003 carry a key, a
        // full template and the login index, and 1004 carries the key, the deleted template ID and
        // the login index. Other sub types are ignored. Each decoded event is converted to client
        // beans and passed to every registered listener.
        RpcMsgSubProcessorBase templSubProcessorBase = new RpcMsgSubProcessorBase() {            
            @Override
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                SerializeTool tool = new SerializeTool();
                IntHolder loginIndex = new IntHolder();
                LongHolder keyHolder = new LongHolder();
                FaultDetectionTemplate template = new FaultDetectionTemplate();
                DetectTemplateInfoIceHolder outHolder = new DetectTemplateInfoIceHolder();
                IntHolder intOutHolder = new IntHolder();
                switch (m_iThisSubType) {
                case 1002:
                    // Holders are filled in the order given, so the key holder, the template
                    // holder and the login index must stay in this sequence to match the message
                    // fields.
                    tool.load(inStream, keyHolder, outHolder, loginIndex, PADDING, PADDING);
                    template = changeIceToTemplate(outHolder);
                    onAddTemplate(loginIndex,template);
                    break;
                case 1003:
                    tool.load(inStream, keyHolder, outHolder, loginIndex, PADDING, PADDING);
                    template = changeIceToTemplate(outHolder);
                    onModifyProfile(loginIndex,template);
                    break;
                case 1004:
                    // Delete messages carry an int template ID where add and modify carry a
                    // template, so a plain IntHolder takes that slot.
                    tool.load(inStream, keyHolder, intOutHolder, loginIndex, PADDING, PADDING);
                    int templateId = intOutHolder.value;
                    onDeleteProfile(loginIndex,templateId);
                    break;
                default:
                    break;
                }                
            }
            
            // No sub processors are mapped here, so all decoding for this subscription happens in
            // onRecv above.
            @Override
            protected void onMapSubProcessor() {
            }
        };
        //订阅模板变更消息
        templMsgSubScriber = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(infoBean), templSubProcessorBase, 
                "UnmOnuDetectTemplateChange", iSingleMatchId);
        // The subscriber for topic UnmOnuDetectTemplateChange is stored in the field before
        // receiving starts, so unSubscribeTemplateMessage can reach it. The result of startRecv is
        // returned unchanged.
        boolean result = templMsgSubScriber.startRecv(0);
        return result;
    }

    /**
     * Works only after subscribeTemplateMessage has stored a subscriber, because the field is null
     * before that. It ends the most recent subscription only.
     */
    @Override
    public boolean unSubscribeTemplateMessage() {
        return templMsgSubScriber.unsubscribe();
    }
    
    /**
     * These three dispatchers unwrap the login index from its holder and forward the event to each
     * listener in list order, head first. The change processor calls them from its onRecv.
     */
    private void onAddTemplate(IntHolder loginIndex, FaultDetectionTemplate template) {
        for (IFaultDetectionMsgListener listener : listeners) {
            listener.onAddTemplate(loginIndex.value, template);
        }
    }
    
    private void onDeleteProfile(IntHolder loginIndex, int templateId) {
        for (IFaultDetectionMsgListener listener : listeners) {
            listener.onDeleteTemplate(loginIndex.value, templateId);
        }
    }
    
    private void onModifyProfile(IntHolder loginIndex, FaultDetectionTemplate template) {
        for (IFaultDetectionMsgListener listener : listeners) {
            listener.onModifyTemplate(loginIndex.value, template);
        }
    }

    /**
     * Converts every DetectTemplateInfoIce in the holder and appends it in the service's order.
     * Existing list entries stay in place, which is why add and modify clear their vector before
     * calling this.
     */
    private void changeIceToTemplates(List<FaultDetectionTemplate> vecFaultDetectionTemplates, vecTemplatesIceHolder outHolder) {
        DetectTemplateInfoIce[] templateInfoIces = outHolder.value;
        for (DetectTemplateInfoIce templateInfoIce : templateInfoIces) {
            FaultDetectionTemplate template = new FaultDetectionTemplate();
            template.setTemplateId(templateInfoIce.iIndex);
            template.setTemplateName(templateInfoIce.strName);
            template.setTemplateTypeNames(templateInfoIce.strTemplateType);
            template.setTemplateRemarks(templateInfoIce.strRemark);
            template.setDefaulted(templateInfoIce.bDefault);
            template.setCreator(templateInfoIce.strCreator);
            template.setVecFaultDetectionItemInfos(convertDetectItemInfoIce(templateInfoIce.vecCustomizeItem));
            vecFaultDetectionTemplates.add(template);
        }
    }

    /**
     * Single-template form used by the change-message processor. It copies the same fields as
     * changeIceToTemplates, so any new template field must be copied in both places.
     */
    private FaultDetectionTemplate changeIceToTemplate(DetectTemplateInfoIceHolder outHolder) {
        DetectTemplateInfoIce templateInfoIce = outHolder.value;
        FaultDetectionTemplate  template = new FaultDetectionTemplate();
        template.setTemplateId(templateInfoIce.iIndex);
        template.setTemplateName(templateInfoIce.strName);
        template.setTemplateTypeNames(templateInfoIce.strTemplateType);
        template.setTemplateRemarks(templateInfoIce.strRemark);
        template.setDefaulted(templateInfoIce.bDefault);
        template.setCreator(templateInfoIce.strCreator);
        template.setVecFaultDetectionItemInfos(convertDetectItemInfoIce(templateInfoIce.vecCustomizeItem));
        return template;
    }

    /**
     * Maps each DetectItemInfoIce to a FaultDetectionItemInfo and resolves the item ID by ordinal,
     * so DetectItemID and FaultDetectionItemIDEnum must list their constants in the same order.
     * For example, the RPC constant at ordinal 5 becomes the client constant at ordinal 5. Nested
     * fault reasons, report items and parameters are converted by the helpers below, and each
     * input array must be non-null for its loop.
     */
    private Vector<FaultDetectionItemInfo> convertDetectItemInfoIce(DetectItemInfoIce[] vecCustomizeItem) {
        Vector<FaultDetectionItemInfo> vecFaultDetectionItemInfos = new Vector<>();
        for (DetectItemInfoIce detectItemInfoIce : vecCustomizeItem) {
            FaultDetectionItemInfo itemInfo = new FaultDetectionItemInfo();
            itemInfo.setDetectionItemID(FaultDetectionItemIDEnum.values()[detectItemInfoIce.eIndex.ordinal()]);
            itemInfo.setDetectionItemName(detectItemInfoIce.strName);
            itemInfo.setDetectionType(convertDetectItemTypeIce(detectItemInfoIce.eType));
            itemInfo.setCommon(detectItemInfoIce.bCommon);
            itemInfo.setContinueFlag(detectItemInfoIce.iContinueFlag);
            itemInfo.setIndex(detectItemInfoIce.iDentity);
            itemInfo.setFaultType(detectItemInfoIce.strFaultType);
            itemInfo.setVecFaultInfoBeans(convertVecFaultInfos(detectItemInfoIce.vecFaults));
            itemInfo.setDetectionObjectType(convertDetectionObjectType(detectItemInfoIce.eDetectObjectType));
            itemInfo.setSubAttributes(convertSubAttributes(detectItemInfoIce.vecReportItem));
            itemInfo.setFaultDetectionParams(convertFaultDetectionParams(detectItemInfoIce.vecParam));
            vecFaultDetectionItemInfos.add(itemInfo);
            }
        return vecFaultDetectionItemInfos;
    }

    /**
     * Ordinal lookup: a DetectType at position n yields FaultDetectionItemTypeEnum value n. The
     * reverse direction uses explicit cases in changeDetectionTypeToIce.
     */
    private FaultDetectionItemTypeEnum convertDetectItemTypeIce(DetectType detectItemType) {
        return FAULT_DETECTION_TYPES[detectItemType.ordinal()];
    }

    /**
     * Copies each fault reason's index, reason and advice text. getConclusions later matches the
     * fault IDs reported in a result against these indexes.
     */
    private Vector<FaultInfoBean> convertVecFaultInfos(FaultInfo[] vecFaults) {
        Vector<FaultInfoBean> vecFaultInfos = new Vector<>();
        for (FaultInfo faultInfo : vecFaults) {
            FaultInfoBean bean = new FaultInfoBean();
            bean.setFaultReasonIndex(faultInfo.iIndex);
            bean.setFaultReasonInfo(faultInfo.strReason);
            bean.setFaultAdviceInfo(faultInfo.strAdvice);
            vecFaultInfos.add(bean);
        }
        return vecFaultInfos;
    }

    /**
     * Ordinal mapping like convertDetectItemTypeIce. The reverse direction uses explicit cases in
     * changeDetectionObjectTypeToIce.
     */
    private FaultDetectionObjectTypeEnum convertDetectionObjectType(DetectObjectType detectObjectType) {
        return FAULT_DETECTION_OBJECT_TYPES[detectObjectType.ordinal()];
    }

    /**
     * Report items become sub-attributes. parseResultData matches their index against result node
     * indexes and uses their name as a table column header.
     */
    private Vector<SubAttributeBean> convertSubAttributes(AttrItemIce[] vecReportItem) {
        Vector<SubAttributeBean> vecSubAttributes = new Vector<>();
        for (AttrItemIce subAttribute : vecReportItem) {
            SubAttributeBean bean = new SubAttributeBean();
            bean.setAttributeIndex(subAttribute.strIndex);
            bean.setAttributeName(subAttribute.strName);
            vecSubAttributes.add(bean);
        }
        return vecSubAttributes;
    }

    /**
     * Copies parameter ID, name and value as strings. changeFaultDetectionParamsToIce performs the
     * reverse copy field for field.
     */
    private Vector<FaultDetectionParam> convertFaultDetectionParams(ParamItem[] vecParam) {
        Vector<FaultDetectionParam> vecFaultDetectionParams = new Vector<>();
        for (ParamItem item : vecParam) {
            FaultDetectionParam param = new FaultDetectionParam();
            param.setId(item.strIndex);
            param.setParamName(item.strName);
            param.setParamValue(item.strParam);
            vecFaultDetectionParams.add(param);
        }
        return vecFaultDetectionParams;
    }

    /**
     * Builds a one-element template array because add and modify take the same vector holder used
     * for several templates. Only this template is placed in it.
     */
    private vecTemplatesIceHolder changeTemplateToIce(FaultDetectionTemplate template) {
        vecTemplatesIceHolder inHolder = new vecTemplatesIceHolder();
        List<DetectTemplateInfoIce> detectTemplateInfoIces = new ArrayList<>();
        DetectTemplateInfoIce ice = new DetectTemplateInfoIce();
        ice.bDefault = template.isDefaulted();
        ice.iIndex = template.getTemplateId();
        ice.strName = template.getTemplateName();
        ice.strTemplateType = template.getTemplateTypeNames();
        ice.strRemark = template.getTemplateRemarks();
        ice.strCreator = template.getCreator();
        ice.vecCustomizeItem = changeVecFaultDetectionItemInfoToIce(template.getVecFaultDetectionItemInfos());
        detectTemplateInfoIces.add(ice);
        inHolder.value = detectTemplateInfoIces.toArray(new DetectTemplateInfoIce[detectTemplateInfoIces.size()]);
        return inHolder;
    }

    /**
     * Reverse of convertDetectItemInfoIce. Item IDs go back by ordinal position, while the
     * detection type and object type use the explicit mappings below. An empty item vector yields
     * an empty array.
     */
    private DetectItemInfoIce[] changeVecFaultDetectionItemInfoToIce(Vector<FaultDetectionItemInfo> vecFaultDetectionItemInfos) {
        List<DetectItemInfoIce> detectItemInfoIces = new ArrayList<>();
        for (FaultDetectionItemInfo itemInfo : vecFaultDetectionItemInfos) {
            DetectItemInfoIce ice = new DetectItemInfoIce();
            ice.eIndex = DetectItemID.values()[itemInfo.getDetectionItemID().ordinal()];
            ice.strName = itemInfo.getDetectionItemName();
            ice.eType = changeDetectionTypeToIce(itemInfo.getDetectionType());
            ice.bCommon = itemInfo.isCommon();
            ice.iContinueFlag = itemInfo.getContinueFlag();
            ice.iDentity = itemInfo.getIndex();
            ice.strFaultType = itemInfo.getFaultType();
            ice.vecFaults = changeVecFaultInfoBeansToIce(itemInfo.getVecFaultInfoBeans());
            ice.eDetectObjectType = changeDetectionObjectTypeToIce(itemInfo.getDetectionObjectType());
            ice.vecReportItem = changeSubAttributesToIce(itemInfo.getSubAttributes());
            ice.vecParam = changeFaultDetectionParamsToIce(itemInfo.getFaultDetectionParams());
            detectItemInfoIces.add(ice);
        }
        return detectItemInfoIces.toArray(new DetectItemInfoIce[detectItemInfoIces.size()]);
    }

    /**
     * ALARM, CONFIG and PERFORM map explicitly. Every other value, null included, falls through to
     * DETECT_TYPE_STATUES.
     */
    private DetectType changeDetectionTypeToIce(FaultDetectionItemTypeEnum faultDetectionType) {
        if (faultDetectionType == FaultDetectionItemTypeEnum.ALARM) {
            return DetectType.DETECT_TYPE_ALARM;
        }else if (faultDetectionType == FaultDetectionItemTypeEnum.CONFIG) {
            return DetectType.DETECT_TYPE_CONFIG;            
        }else if (faultDetectionType == FaultDetectionItemTypeEnum.PERFORM) {
            return DetectType.DETECT_TYPE_PERFORM;            
        }
        return DetectType.DETECT_TYPE_STATUES;
    }

    /**
     * Produces one FaultInfo per bean in vector order. An empty vector gives an empty array rather
     * than null.
     */
    private FaultInfo[] changeVecFaultInfoBeansToIce(Vector<FaultInfoBean> vecFaultInfoBeans) {
        List<FaultInfo> faultInfos = new ArrayList<>();
        for (FaultInfoBean bean : vecFaultInfoBeans) {
            FaultInfo info = new FaultInfo();
            info.iIndex = bean.getFaultReasonIndex();
            info.strReason = bean.getFaultReasonInfo();
            info.strAdvice = bean.getFaultAdviceInfo();
            faultInfos.add(info);
        }
        return faultInfos.toArray(new FaultInfo[faultInfos.size()]);
    }

    /**
     * ODN, OLT and ONU map explicitly. Any other value, null included, becomes DETECT_OBJECT_PON.
     */
    private DetectObjectType changeDetectionObjectTypeToIce(FaultDetectionObjectTypeEnum faultDetectionObjectType) {
        if (faultDetectionObjectType == FaultDetectionObjectTypeEnum.ODN) {
            return DetectObjectType.DETECT_OBJECT_ODN;            
        }else if (faultDetectionObjectType == FaultDetectionObjectTypeEnum.OLT) {
            return DetectObjectType.DETECT_OBJECT_OLT;            
        }else if (faultDetectionObjectType == FaultDetectionObjectTypeEnum.ONU) {
            return DetectObjectType.DETECT_OBJECT_ONU;            
        }
        return DetectObjectType.DETECT_OBJECT_PON;
    }

    /**
     * Only the index and the name are sent for each sub-attribute, and the array keeps the
     * vector's order.
     */
    private AttrItemIce[] changeSubAttributesToIce(Vector<SubAttributeBean> subAttributes) {
        List<AttrItemIce> attrItemIces = new ArrayList<>();
        for (SubAttributeBean bean : subAttributes) {
            AttrItemIce ice = new AttrItemIce();
            ice.strIndex = bean.getAttributeIndex();
            ice.strName = bean.getAttributeName();
            attrItemIces.add(ice);
        }
        return attrItemIces.toArray(new AttrItemIce[attrItemIces.size()]);
    }

    private ParamItem[] changeFaultDetectionParamsToIce(Vector<FaultDetectionParam> faultDetectionParams) {
        List<ParamItem> paramItems = new ArrayList<>();
        for (FaultDetectionParam param : faultDetectionParams) {
            ParamItem item = new ParamItem();
            item.strIndex = param.getId();
            item.strName = param.getParamName();
            item.strParam = param.getParamValue();
            paramItems.add(item);
        }
        return paramItems.toArray(new ParamItem[paramItems.size()]);
    }

    /**
     * Refuses a listener that is already present by equals and returns false. New listeners go to
     * the front of the list.
     */
    @Override
    public boolean addFaultDetectionMsgListener(IFaultDetectionMsgListener listener) {
        if(listeners.contains(listener)){
            return false;
        }
        listeners.add(0, listener);
        return true;
    }

    /**
     * Returns false when the listener is not registered, so callers can tell whether anything was
     * removed.
     */
    @Override
    public boolean removeFaultDetectionMsgListener(IFaultDetectionMsgListener listener) {
        if(!listeners.contains(listener)){
            return false;
        }
        listeners.remove(listener);
        return true;
    }

    /**
     * Starts a detection on the ONU identified by NE, board, PON port and ONU ID, using the
     * template's ID and the per-item parameters. The processor gets the callback, and the callback
     * gets a pull-callable wrapper of the processor, both before the pull call is made. The
     * returned error code reflects only the start call. Stage results arrive later through
     * FaultLocationPullCallProcessor.
     */
    @Override
    public ErrorCode executeFaultDetection(OntBean ont, FaultDetectionTemplate template, Map<FaultDetectionItemIDEnum, Vector<FaultDetectionParam>> paramMap,
            IFaultDetectionCallback callBack) {
        ClientInfoBean clientInfoBean = ClientInfoFactory.create(820300);
        OperatorInforIce operation = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        DetectInParamIceHolder detectInParamIceHolder = new DetectInParamIceHolder();
        DetectInParamIce detectInParamIce = new DetectInParamIce();
        detectInParamIce.iNeID = ont.getNeId();
        detectInParamIce.iBoardID = ont.getBoardId();
        detectInParamIce.iPortNo = ont.getPonId();
        detectInParamIce.iOnuID = ont.getId();
        detectInParamIce.iTemplateID = template.getTemplateId();
        // Parameter keys are converted from enum constants to ordinal integers. That is the same
        // numbering onBatchRecv compares against iDetectItemID.
        Map<Integer, ParamItem[]> mapParam = changeDetectionParamToIce(paramMap);
        detectInParamIce.mapParam = mapParam;

        detectInParamIceHolder.value = detectInParamIce;
        
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        // The processor keeps the template and the ONU so that incoming item results can be
        // matched to template items and their error messages tied to the ONU's NE.
        FaultLocationPullCallProcessor processor = new FaultLocationPullCallProcessor(busClientInfo, template, ont);
        processor.setCallback(callBack);
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        ErrorCodeIce errorCodeIce = helper.pullCall("anmtaskhandleservice", 
                                                    "", 
                                                    "StartOnuDetect", 
                                                    UserEntityAdapter.getRpcContextMap(clientInfoBean), 
                                                    processor, 
                                                    operation, 
                                                    detectInParamIceHolder, 
                                                    0, 
                                                    IIntPaddingHolder.VALUE, 
                                                    IIntPaddingHolder.VALUE, 
                                                    IIntPaddingHolder.VALUE);
        // Receiving starts after the start call returns, whatever error code that call produced.
        processor.startRecvResult();
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Each parameter vector becomes a ParamItem array under its item's ordinal, and an empty
     * vector still yields an empty array under its key. Example: an entry whose key has ordinal 12
     * and two parameters produces key 12 mapped to a two-element array.
     */
    private Map<Integer, ParamItem[]> changeDetectionParamToIce(Map<FaultDetectionItemIDEnum, Vector<FaultDetectionParam>> paramMap) {
        Map<Integer, ParamItem[]> resultMap = Maps.newHashMap();
        for (Map.Entry<FaultDetectionItemIDEnum, Vector<FaultDetectionParam>> entry : paramMap.entrySet()) {
            List<ParamItem> params = new ArrayList<>();
            for (FaultDetectionParam param : entry.getValue()) {
                ParamItem itemIce = new ParamItem();
                itemIce.strIndex = param.getId();
                itemIce.strName = param.getParamName();
                itemIce.strParam = param.getParamValue();
                params.add(itemIce);
            }
            resultMap.put(entry.getKey().ordinal(), params.toArray(new ParamItem[0]));
        }
        return resultMap;
    }

    /**
     * Sends StopOnuDetect for the given ONU ID using operator info from the caller's client info,
     * whereas the start call builds its own with 820300.
     */
    @Override
    public ErrorCode stopExecuteFaultDetection(ClientInfoBean clientInfoBean, int onuId) {
        OperatorInforIce operation = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", 
                                                "", 
                                                "StopOnuDetect", 
                                                operation, 
                                                onuId, 
                                                0, 
                                                IIntPaddingHolder.VALUE, 
                                                IIntPaddingHolder.VALUE, 
                                                IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }
    /**
     * Fills paramRange with default value ranges keyed 1 to 10, returns two error codes and
     * appends two error messages, with the OLT side first and the ONU side second. Keys 3, 4, 8
     * and 9 are always set. Keys 1, 2 and 5 depend on the board PON type and OLT module type, and
     * keys 6, 7 and 10 on the ONU PON type and ONU module type. A PON type that is not recognised
     * leaves its keys unset.
     */
    @Override
    public List<ErrorCode> getDefaultOptModuleParaInfo(OntBean ont, int boardType,List<ConfigErrorMessage>errorMessages, Map<Integer, Range<Double>> paramRange) {
        List<ErrorCode> errorCodes = Lists.newArrayList();
        int boardPonType = 0;
        int ontPonType = 0;
        // If several entries of the PON type map list this board type, the entry visited last
        // wins. The hard-coded 10G EPON list then overrides whatever the map gave.
        Map<Integer, List<Integer>> ponTypeMap = dataProvider.getPonTypeMap();
        for (Map.Entry<Integer, List<Integer>> entry : ponTypeMap.entrySet()) {
            if (entry.getValue().contains(boardType)) {
                boardPonType =entry.getKey();
            }
        }
        if (is10GEponBoard(boardType)) {
            boardPonType = GEPON_10_TYPE;
        }
        ontPonType = getOntType(ont.getType());
        // Both reads use config 8113. The board read is keyed by slot, PON port and 0, the ONU
        // read by slot, PON port and the ONT's grant number, and child 8 of the returned row is
        // taken as the module type.
        BusinessBean boardOptModuleBean = buildBusinessBean(8113, ont.getNeId(), ont.getBoardId());
        BusinessBean ontOptModuleBean = buildBusinessBean(8113, ont.getNeId(), ont.getId());
        ErrorCode oltInfoError = new ErrorCode();
        ErrorCode onuInfoError  = new ErrorCode();
        ConfigErrorMessage oltInfoErrorMessage = new ConfigErrorMessage();
        ConfigErrorMessage onuInfoErrorMessage = new ConfigErrorMessage();
        Long oltOptModule = getLongValue(getOptModuleInfo(boardOptModuleBean, oltInfoError,oltInfoErrorMessage, 8, ont.getSlotNo(), ont.getPonId(), 0));
        Long onuOptModule = getLongValue(getOptModuleInfo(ontOptModuleBean, onuInfoError,onuInfoErrorMessage, 8, ont.getSlotNo(), ont.getPonId(), ont.getGrantNo()));
        errorCodes.add(oltInfoError);
        errorCodes.add(onuInfoError);
        errorMessages.add(oltInfoErrorMessage);
        errorMessages.add(onuInfoErrorMessage);
        // A module type stays -1 when its read fails or its value cannot be turned into a number,
        // which sends it to the final else of each type branch below.
        int oltOptModuleType = -1;
        int onuOptModuleType = -1;
        if (oltOptModule != null) {
            oltOptModuleType = oltOptModule.intValue();
        }
        if (onuOptModule != null) {
            onuOptModuleType = onuOptModule.intValue();
        }
        paramRange.put(3, Range.closed(-10.0d, 90.0));
        paramRange.put(4, Range.closed(2.67d, 3.96d));
        paramRange.put(8, Range.closed(-30.0d, 90.0d));
        paramRange.put(9, Range.closed(2.67d, 3.96d));
        if (boardPonType == EPON_TYPE) {
            paramRange.put(1, Range.closed(-30.0d, -6.0d));
            paramRange.put(2, Range.closed(2.5d, 7.0d));
            paramRange.put(5, Range.closed(0.0d, 1000.0d));
        } else if (boardPonType == GEPON_10_TYPE) {
            paramRange.put(2, Range.closed(2.0d, 7.0d));
            paramRange.put(5, Range.closed(0.0d, 1400.0d));
            if (oltOptModuleType == 9) {
                paramRange.put(1, Range.closed(-29.78d, -9.38d));
            } else if (oltOptModuleType == 7) {
                paramRange.put(1, Range.closed(-29.78d, -6.0d));
            } else {
                paramRange.put(1, Range.closed(-40.0d, -8.0d));
            }
        } else if (boardPonType == GPON_TYPE) {
            paramRange.put(5, Range.closed(0.0d, 1000.0d));
            if (oltOptModuleType == 2) {
                paramRange.put(1, Range.closed(-28.0d, -8.0d));
                paramRange.put(2, Range.closed(1.5d, 5.0d));
            } else if(oltOptModuleType == 3) {
                paramRange.put(1, Range.closed(-30.0d, -12.0d));
                paramRange.put(2, Range.closed(3.0d, 7.0d));
            } else if(oltOptModuleType == 13) {
                paramRange.put(1, Range.closed(-30.0d, -12.0d));
                paramRange.put(2, Range.closed(4.5d, 10.0d));
            } else {
                paramRange.put(1, Range.closed(-40.0d, -8.0d));
                paramRange.put(2, Range.closed(0.0d, 10.0d));
            }
        } else if (boardPonType == XGPON_TYPE) {
            paramRange.put(5, Range.closed(0.0d, 1400.0d));
            if (oltOptModuleType == 19) {
                paramRange.put(1, Range.closed(-29.5d, -9.0d));
                paramRange.put(2, Range.closed(4.0d, 8.0d));
            } else if (oltOptModuleType == 18) {
                paramRange.put(1, Range.closed(-27.5d, -7.0d));
                paramRange.put(2, Range.closed(2.0d, 6.0d));
            } else {
                paramRange.put(1, Range.closed(-40.0d, -8.0d));
                paramRange.put(2, Range.closed(0.0d, 10.0d));
            }
        }
        
        // ONU-side ranges use ontPonType from getOntType, which returns -1 for unrecognised ONU
        // types, so none of keys 6, 7 and 10 is set then. Only the 10G EPON branch depends on the
        // ONU module type.
        if (ontPonType == GEPON_10_TYPE) {
            paramRange.put(6, Range.closed(-28.5d, -10.0d));
            paramRange.put(10, Range.closed(0.0d, 1400.0d));
            if (onuOptModuleType == 9) {
                paramRange.put(7, Range.closed(0.6d, 5.6d));
            } else if (onuOptModuleType == 7) {
                paramRange.put(7, Range.closed(4.0d, 9.0d));
            } else {
                paramRange.put(7, Range.closed(0.0d, 10.0d));
            }
        } else if (ontPonType == GPON_TYPE) {
            paramRange.put(6, Range.closed(-28.0d, -8.0d));
            paramRange.put(7, Range.closed(0.5d, 5.0d));
            paramRange.put(10, Range.closed(0.0d, 1000.0d));
        } else if (ontPonType == XGPON_TYPE) {
            paramRange.put(6, Range.closed(-28.0d, -8.0d));
            paramRange.put(7, Range.closed(2.0d, 7.0d));
            paramRange.put(10, Range.closed(0.0d, 1400.0d));
        } else if (ontPonType == EPON_TYPE) {
            paramRange.put(6, Range.closed(-27.0d, -3.0d));
            paramRange.put(7, Range.closed(1.0d, 4.0d));
            paramRange.put(10, Range.closed(0.0d, 1000.0d));
        }
        return errorCodes;
    }
    
    /**
     * Variant that reads no device data. Ranges depend only on the board and ONU PON types, and
     * each branch uses the values the other overload applies when the module type is unknown. Keys
     * follow the same numbering, and the map is created and returned instead of filled.
     */
    @Override
    public Map<Integer, Range<Double>> getDefaultOptModuleParaInfo(OntBean ont, int boardType) {
        Map<Integer, Range<Double>> paramRange = Maps.newHashMap();
        int boardPonType = 0;
        int ontPonType = 0;
        Map<Integer, List<Integer>> ponTypeMap = dataProvider.getPonTypeMap();
        for (Map.Entry<Integer, List<Integer>> entry : ponTypeMap.entrySet()) {
            if (entry.getValue().contains(boardType)) {
                boardPonType =entry.getKey();
            }
        }
        if (is10GEponBoard(boardType)) {
            boardPonType = GEPON_10_TYPE;
        }
        ontPonType = getOntType(ont.getType());
        paramRange.put(3, Range.closed(-10.0d, 90.0));
        paramRange.put(4, Range.closed(2.67d, 3.96d));
        paramRange.put(8, Range.closed(-30.0d, 90.0d));
        paramRange.put(9, Range.closed(2.67d, 3.96d));
        if (boardPonType == EPON_TYPE) {
            paramRange.put(1, Range.closed(-30.0d, -6.0d));
            paramRange.put(2, Range.closed(2.5d, 7.0d));
            paramRange.put(5, Range.closed(0.0d, 1000.0d));
        } else if (boardPonType == GEPON_10_TYPE) {
            paramRange.put(2, Range.closed(2.0d, 7.0d));
            paramRange.put(5, Range.closed(0.0d, 1400.0d));
            paramRange.put(1, Range.closed(-40.0d, -8.0d));
        } else if (boardPonType == GPON_TYPE) {
            paramRange.put(5, Range.closed(0.0d, 1000.0d));
            paramRange.put(1, Range.closed(-40.0d, -8.0d));
            paramRange.put(2, Range.closed(0.0d, 10.0d));
        } else if (boardPonType == XGPON_TYPE) {
            paramRange.put(5, Range.closed(0.0d, 1400.0d));
            paramRange.put(1, Range.closed(-40.0d, -8.0d));
            paramRange.put(2, Range.closed(0.0d, 10.0d));
        }
        
        if (ontPonType == GEPON_10_TYPE) {
            paramRange.put(6, Range.closed(-28.5d, -10.0d));
            paramRange.put(10, Range.closed(0.0d, 1400.0d));
            paramRange.put(7, Range.closed(0.0d, 10.0d));
        } else if (ontPonType == GPON_TYPE) {
            paramRange.put(6, Range.closed(-28.0d, -8.0d));
            paramRange.put(7, Range.closed(0.5d, 5.0d));
            paramRange.put(10, Range.closed(0.0d, 1000.0d));
        } else if (ontPonType == XGPON_TYPE) {
            paramRange.put(6, Range.closed(-28.0d, -8.0d));
            paramRange.put(7, Range.closed(2.0d, 7.0d));
            paramRange.put(10, Range.closed(0.0d, 1400.0d));
        } else if (ontPonType == EPON_TYPE) {
            paramRange.put(6, Range.closed(-27.0d, -3.0d));
            paramRange.put(7, Range.closed(1.0d, 4.0d));
            paramRange.put(10, Range.closed(0.0d, 1000.0d));
        }
        return paramRange;
    }
    
    /**
     * Fills paramMap with PON and ONU upstream and downstream rates, each defaulting to 1000.0. It
     * returns the error of the module read, which stays at code 0 unless the 10G EPON branch
     * performs that read. If getBoard or the type lookup throws one of the caught exceptions, the
     * exception is logged and paramMap is left unchanged, because the puts come last in the try
     * block.
     */
    @Override
    public ErrorCode getDefaultUpAndDownStreamRate(OntBean ont,
            ConfigErrorMessage errorMessage, Map<FaultDetectionItemIDEnum, Double> paramMap) {
        int boardPonType = 0;
        String[] symmerticalType = new String[]{"LTH4301-PC+", "XT-10000ELA3CE01", "RTXM266-500"};
        String[] asymmerticalType = new String[]{"LTH5302-PC+", "XT10000ELS3CE01", "RTXM266-600"};
        ErrorCode oltInfoError = new ErrorCode(0, 0l);
        try {
            int boardType = CmService.getBoard(ont.getBoardId()).getBoardType();
            Map<Integer, List<Integer>> ponTypeMap = dataProvider.getPonTypeMap();
            for (Map.Entry<Integer, List<Integer>> entry : ponTypeMap.entrySet()) {
                if (entry.getValue().contains(boardType)) {
                    boardPonType =entry.getKey();
                }
            }
            if (is10GEponBoard(boardType)) {
                boardPonType = GEPON_10_TYPE;
            }
            // The module read uses config 8113 with the ONT ID as object, keyed by slot, PON port
            // and 0. Child 5 of the row is compared as a string with the two model lists.
            BusinessBean optModuleBean = buildBusinessBean(8113, ont.getNeId(), ont.getId());
            double ponUpstreamRate = 1000.0;
            double ponDownstreamRate = 1000.0;
            double onuUpstreamRate = 1000.0;
            double onuDownstreamRate = 1000.0;
            // Example: a 10G EPON board whose module string is in the symmetrical list gets
            // 10000.0 for all four rates. Any other string, null included, gives 1000.0 upstream
            // and 10000.0 downstream.
            if (boardPonType == GEPON_10_TYPE) {
                String vendorInfo = getStringVal(getOptModuleInfo(optModuleBean, oltInfoError,errorMessage, 5, ont.getSlotNo(), ont.getPonId(), 0));
                //双向均衡的设备，是对称速率，上下游速率都是10G
                if (Arrays.asList(symmerticalType).contains(vendorInfo)) {
                    ponUpstreamRate = 10000.0;
                    ponDownstreamRate = 10000.0;
                    onuUpstreamRate = 10000.0;
                    onuDownstreamRate = 10000.0;
                    //单向均衡的设备是非对称速率，上行是1G，下行是10G
                } else if (Arrays.asList(asymmerticalType).contains(vendorInfo)) {
                    ponUpstreamRate = 1000.0;
                    ponDownstreamRate = 10000.0;
                    onuUpstreamRate = 1000.0;
                    onuDownstreamRate = 10000.0;
                //非上述设备默认是非对称速率，上行是1G，下行是10G 
                } else {
                    ponUpstreamRate = 1000.0;
                    ponDownstreamRate = 10000.0;
                    onuUpstreamRate = 1000.0;
                    onuDownstreamRate = 10000.0;
                }
            } else if (boardPonType == EPON_TYPE) {
                //EPON上下行都是1G
                ponUpstreamRate = 1000.0;
                ponDownstreamRate = 1000.0;
                onuUpstreamRate = 1000.0;
                onuDownstreamRate = 1000.0;
            } else if (boardPonType == GPON_TYPE) {
                //GPON上行1.25G，下行2.5G
                ponUpstreamRate = 1250.0;
                ponDownstreamRate = 2500.0;
                onuUpstreamRate = 1250.0;
                onuDownstreamRate = 2500.0;
            } else if (boardType == 9608 || boardType == 9685) {
                //2.5G上行   10G下行 非对称
                ponUpstreamRate = 2500;
                ponDownstreamRate = 10000;
                onuUpstreamRate = 2500;
                onuDownstreamRate = 10000;
            } else if (boardType == 9686) {
                //10G上行   10G下行 对称
                ponUpstreamRate = 10000;
                ponDownstreamRate = 10000;
                onuUpstreamRate = 10000;
                onuDownstreamRate = 10000;
            } else if (boardType == 10127 || boardType == 4019 || boardType == 4001 || boardType == 4028 || boardType == 4002 || boardType == 4027 
                    || boardType == 4003 || boardType == 4010 || boardType == 4042) {
                //2.5G上行  10G下行  非对称
                ponUpstreamRate = 2500;
                ponDownstreamRate = 10000;
                onuUpstreamRate = 2500;
                onuDownstreamRate = 10000;
            }
            // All four entries are written whenever the try block completes, overwriting any
            // earlier values under these keys.
            paramMap.put(FaultDetectionItemIDEnum.DETECT_ID_PON_UP_SPEEDID, ponUpstreamRate);
            paramMap.put(FaultDetectionItemIDEnum.DETECT_ID_PON_DOWN_SPEEDID, ponDownstreamRate);
            paramMap.put(FaultDetectionItemIDEnum.DETECT_ID_ONU_UP_SPEEDID, onuUpstreamRate);
            paramMap.put(FaultDetectionItemIDEnum.DETECT_ID_ONU_DOWN_SPEEDID, onuDownstreamRate);
        } catch (IceException ex) {
            logger.error(ex, ex);
        } catch (BeanAdaptException ex) {
            logger.error(ex, ex);
        } catch (QueryException ex) {
            logger.error(ex, ex);
        }
        return oltInfoError;
    }
    
    /**
     * The 10G EPON ONU list is checked before the provider, so a type in that list is never
     * reported as GPON, EPON or XGPON. Provider checks run GPON, EPON, XGPON in that order, the
     * first match decides, and an unmatched type gives -1.
     */
    private int getOntType(int ontType) {
        if (is10GEponOnt(ontType)) {
            return GEPON_10_TYPE;
        } else {
            int ontPonType = -1;
            if (dataProvider.isGPONOnt(ontType)) {
                ontPonType = GPON_TYPE;
            } else if (dataProvider.isEPONOnt(ontType)) {
                ontPonType = EPON_TYPE;
            } else if (dataProvider.isXGPONOnt(ontType)) {
                ontPonType = XGPON_TYPE;
            }
            return ontPonType;
        }
    }
    
    /**
     * Builds the minimal bean that names a configuration page by config ID on a given NE and
     * object. These three fields are the only ones set.
     */
    private BusinessBean buildBusinessBean(int configId, int neId, int objId) {
        BusinessBean newBusinessBean = new BusinessBean();
        newBusinessBean.setNeID(neId);
        newBusinessBean.setObjectID(objId);
        newBusinessBean.setConfigID(configId);
        return newBusinessBean;
    }
    
    /**
     * Builds a request page with one empty TableDataBean per table element of the page definition,
     * then gives the first table one new row and writes objNos into that row's leading cells.
     * Example: objNos (3, 2, 0) set cells 0, 1 and 2 of row 0 to 3, 2 and 0.
     */
    private PageDataBean buildPageDataBean(PageElement pageElement, BusinessBean bean, int... objNos) {
        PageDataBean pageData = new PageDataBean();
        List<TableElement> elements = pageElement.getTableElements();
        for (int i = 0; i < elements.size(); i++) {
            TableElement element = elements.get(i);
            TableDataBean tableData = new TableDataBean();
            tableData.setNodeData(new NodeDataBean());
            tableData.setIndex(element.getIndex());
            tableData.setItemNode(new NodeDataBean(Integer.valueOf(0), 2));
            pageData.addTableData(tableData);
        }
        TableDataBean tableData = pageData.getTableData(0);
        TableElement tableElement = pageElement.getTableElement(0);
        tableData.getNodeData().setNodes(
            ConfigUtils.createNewRowDataBean(tableElement, tableData, 
                                             1,
                                             bean));
        for (int j = 0; j < objNos.length; j++) {
            tableData.getNodeData(0, j).setValue(objNos[j]);
        }
        return pageData;
    }
    
    /**
     * Reads one configuration page and returns one cell of its first row. The errorCode argument
     * is an output: its code, type, detail and message are overwritten with the query result. When
     * the page definition is missing, errorCode is left as passed. Null is returned both then and
     * on a failed query, so callers check errorCode to tell a failed read from an empty cell.
     */
    public NodeDataBean getOptModuleInfo(BusinessBean businessBean, ErrorCode errorCode, ConfigErrorMessage errorMessage, int index, int... objNos) {
        IBusinessHelper businessHelper = Lookup.getDefault().lookup(IBusinessHelper.class);
        ClientInfoBean info = ClientInfoFactory.create(0);
        PageElement pageElement = businessHelper.readPageElement(businessBean);
        if (pageElement == null) {
            return null;
        }
        PageDataBean pageData = buildPageDataBean(pageElement, businessBean, objNos);
        ErrorCode queryErrorCode = businessHelper.readDeviceConfiguration(info, businessBean, pageData, false, errorMessage);
        errorCode.setCode(queryErrorCode.getCode());
        errorCode.setType(queryErrorCode.getType());
        errorCode.setDetailMsg(queryErrorCode.getDetailMsg());
        errorCode.setMsg(queryErrorCode.getMsg());
        NodeDataBean nodeDataBean = null;
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            NodeDataBean rowData = pageData.getTableData(0).getNodeData(0);
            if (rowData != null) {
                nodeDataBean = rowData.getChildAt(index);
            }
            return nodeDataBean;
        }
        return null;
    }
    
    /**
     * Converts a cell's value with toString. A null cell or a null value gives null, which neither
     * model list contains.
     */
    private String getStringVal(NodeDataBean bean) {
        if (bean != null && bean.getValue() != null) {
            return bean.getValue().toString();
        }
        return null;
    }
    
    /**
     * Converts a cell value to Long: an Integer widens, a Long passes through, a Boolean gives 1
     * or 0, and any other type is parsed from its string. Examples: "42" gives 42, while "abc", "
     * 42" (Long.valueOf does not trim) and blank strings give null.
     */
    protected Long getLongValue(NodeDataBean node) {
        if ((node != null) && (node.getValue() != null)) {
            Object value = node.getValue();
            value.toString();
            if (value instanceof Integer) {
                return ((Integer) value).longValue();
            } else if (value instanceof Long) {
                return ((Long)value);
            } else if (value instanceof Boolean) {
                return ((Boolean) value) ? 1L : 0L;
            } else {
                String valueString = value.toString();
                if (!valueString.trim().isEmpty()) {
                    try {
                        return Long.valueOf(valueString);
                    } catch(Exception ex) {
                        return null;
                    }
                }
                return null;
            }
        }
        return null;
    }
    
    /**
     * Hard-coded board types treated as 10G EPON regardless of the PON type map. Each call builds
     * a fresh list.
     */
    private boolean is10GEponBoard(int typeId) {
        List<Integer> eponBoardList = new ArrayList<Integer>(
            Arrays.asList(1044,1045,2100,2108,1157,1158,4017,4000));
        if (eponBoardList.contains(typeId)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Hard-coded ONU types treated as 10G EPON; getOntType checks this list before the provider's
     * GPON, EPON and XGPON checks.
     */
    private boolean is10GEponOnt(int typeId) {
        List<Integer> eponBoardList = new ArrayList<Integer>(
                Arrays.asList(2104,2105,2107,2106,1178,1179));
        if (eponBoardList.contains(typeId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads config page 3495 for the ONU keyed by slot, PON port and grant number, and stores
     * child 6 of the first row under key 0 and child 7 under key 1. A missing page puts empty
     * strings under both keys and returns null instead of an ErrorCode. A null or empty value
     * becomes "--", while a missing row or cell leaves its key unset.
     */
    @Override
    public ErrorCode getOnuVersionInfo(OntBean ont, Map<Integer, String> onuVersionInfoMap, ConfigErrorMessage message) {
        BusinessBean onuDevInfo = buildBusinessBean(3495, ont.getNeId(), ont.getId());
        IBusinessHelper businessHelper = Lookup.getDefault().lookup(IBusinessHelper.class);
        ClientInfoBean info = ClientInfoFactory.create(0);
        PageElement pageElement = businessHelper.readPageElement(onuDevInfo);
        if (pageElement == null) {
            onuVersionInfoMap.put(0, "");
            onuVersionInfoMap.put(1, "");
            return null;
        }
        int[] objNos = new int[] {ont.getSlotNo(), ont.getPonId(), ont.getGrantNo()};
        PageDataBean pageData = buildPageDataBean(pageElement, onuDevInfo, objNos);
        ErrorCode queryErrorCode = businessHelper.readDeviceConfiguration(info, onuDevInfo, pageData, false, message);
        // Success requires both the query code and the device message to report success. If either
        // fails, both entries are set to empty strings and the query's code is returned.
        if (!ErrorCodeUtil.isSuccess(queryErrorCode) || !ErrorCodeUtil.isSuccess(message)) {
            onuVersionInfoMap.put(0, "");
            onuVersionInfoMap.put(1, "");
            return queryErrorCode;
        }
        NodeDataBean rowDataBean = pageData.getTableData(0).getNodeData(0);
        NodeDataBean hardVersionBean = null;
        NodeDataBean softVersionBean = null;
        if (rowDataBean != null) {
            hardVersionBean = rowDataBean.getChildAt(6);
            softVersionBean = rowDataBean.getChildAt(7);
        }
        if (hardVersionBean != null) {
            String hardVersionInfo = getStringVal(hardVersionBean);
            if (hardVersionInfo == null || hardVersionInfo.isEmpty()) {
                onuVersionInfoMap.put(0, "--");
            } else {
                onuVersionInfoMap.put(0, hardVersionInfo);
            }
        }
        if (softVersionBean != null) {
            String softVersionInfo = getStringVal(softVersionBean);
            if (softVersionInfo == null || softVersionInfo.isEmpty()) {
                onuVersionInfoMap.put(1, "--");
            } else {
                onuVersionInfoMap.put(1, softVersionInfo);
            }
        }
        return queryErrorCode;
    }
    
    /**
     * Pull-call processor for one detection run. It holds that run's template and ONU, forwards
     * end, key removal and topic removal events to the callback, and turns each stage-result
     * message into a FaultDetectionStageResult. As a non-static inner class it uses the enclosing
     * helper's converters and logger. setCallback must run before messages arrive, since every
     * handler calls methods on callback.
     */
    private class FaultLocationPullCallProcessor extends PullCallProcessorBase {
        
        private IFaultDetectionCallback callback;
        
        private FaultDetectionTemplate template;
        
        private OntBean ont;
        
        public FaultLocationPullCallProcessor(UnmBusClientInfo subscriberInfo, FaultDetectionTemplate template, OntBean ont) {
            super(subscriberInfo);
            this.template = template;
            this.ont = ont;
        }

        public IFaultDetectionCallback getCallback() {
            return callback;
        }

        public void setCallback(IFaultDetectionCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onRemoveKeyMsg(long i64Key) {
            callback.onRemoveKeyMsg(i64Key);
        }

        /**
         * Converts the end code for the callback and then cancels the processor, so the callback
         * sees the end before cancellation.
         */
        @Override
        protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
            callback.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
            cancel();
        }

        @Override
        protected void onTopicRemoved() {
            callback.onTopicRemoved();
        }
    
        @Override
        protected void onMapSubProcessor() {
            
        }
    
        /**
         * Baseline data is handled exactly like a batch.
         */
        @Override
        public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
            onBatchRecv(stData);
        }
    
        /**
         * Handles each message of the batch on its own. Empty payloads are skipped, and sub types
         * -2 and -3 go to onRecv. Everything else is decoded as one DetectStageResult and
         * delivered through callback.dataReceived, with isAllSuccess false when any item reported
         * an error or a fault.
         */
        @Override
        public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
            RawSerializeTool tool = new RawSerializeTool();
            for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                try {
                    if (0 == stMsg.m_arMsgRawData.length) {
                        continue;
                    }
                    // onRecv takes no sub type argument, so the message's sub type is stored in
                    // m_iThisSubType before the call.
                    if ((stMsg.m_iSubType == -2) 
                        || (stMsg.m_iSubType == -3)) {
                        m_iThisSubType = stMsg.m_iSubType;
                        onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                    } else {
                        DetectStageResultHolder outHolder = new DetectStageResultHolder();
                        // A payload that cannot be decoded ends the whole run. The callback gets
                        // ErrorCode(120, 100001L), the processor is cancelled, and the return
                        // drops the rest of the batch.
                        try {
                            tool.load(stMsg.m_arMsgRawData, outHolder, PADDING, PADDING, PADDING, PADDING);
                        } catch(Exception ex) {
                            logger.error(ex, ex);
                            callback.onPullCallEnd(new ErrorCode(120, 100001L), null);
                            cancel();
                            return;
                        }
                        // A decoded message without a stage result is skipped, with no callback.
                        if (outHolder.value == null) {
                            continue;
                        }
                        //故障定位合并展示（上网失败和IPTV）
                        List<FaultDetectionItemIDEnum> noInternetCombinedItems = getCombinedItem(template, false);
                        List<FaultDetectionItemIDEnum> iptvCombinedItems = getCombinedItem(template, true);
                        // Each group's last combined item, in template order, is the only member
                        // that gets a conclusion. The ID stays DETECT_ID_INVALID when the template
                        // has no item of that group.
                        FaultDetectionItemIDEnum lastNoInternetId = FaultDetectionItemIDEnum.DETECT_ID_INVALID;
                        FaultDetectionItemIDEnum lastIptvId = FaultDetectionItemIDEnum.DETECT_ID_INVALID;
                        if(!noInternetCombinedItems.isEmpty()){
                            lastNoInternetId = noInternetCombinedItems.get(noInternetCombinedItems.size()-1);
                        }
                        if(!iptvCombinedItems.isEmpty()){
                            lastIptvId = iptvCombinedItems.get(iptvCombinedItems.size()-1);
                        }
                        // The stage's object type is mapped by ordinal through
                        // convertDetectObjectType.
                        DetectStageResult stageResultresult = outHolder.value;
                        FaultDetectionObjectTypeEnum type = convertDetectObjectType(stageResultresult.eType);
                        // isAllSuccess starts true and turns false at the first item with a failed
                        // error code or a fault. It is reported once for the whole stage, not per
                        // item.
                        boolean isAllSuccess = true;
                        FaultDetectionStageResult curStageResult = new FaultDetectionStageResult();
                        List<FaultDetectionResult> results = Lists.newArrayList();
                        
                        if (outHolder.value.vecResult !=  null) {
                            for (DetectItemResult resultItem : outHolder.value.vecResult) {
                                boolean isSingleResultSuccess = true;
                                FaultDetectionResult itemResult = new FaultDetectionResult();
                                ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(resultItem.stErrCode);
                                ConfigErrorMessage message = parseConfigErrorMessage(ont.getNeId(), resultItem.stMsgResult);
                                itemResult.setDetItemId(resultItem.iDetectItemID);
                                FaultDetectionItemInfo itemInfo = null;
                                // Finds the template item whose ID ordinal equals the reported
                                // item ID, keeping the last match. The code below calls methods on
                                // itemInfo, so every reported ID is expected to have an item in
                                // the template.
                                for (FaultDetectionItemInfo info : template.getVecFaultDetectionItemInfos()) {
                                    if (info.getDetectionItemID().ordinal() == (resultItem.iDetectItemID)) {
                                        itemInfo = info;
                                    }
                                }
                                List<Integer> faultIds = Lists.newArrayList();
                                if (resultItem.vecFaultInfo != null) {
                                    for (FaultResultInfo faultResult : resultItem.vecFaultInfo) {
                                        faultIds.add(faultResult.iIndex);
                                    }
                                }
                                // An error and a fault both clear the item's success flag, but
                                // only an error sets the error message text.
                                if (!ErrorCodeUtil.isSuccess(errorCode)) {
                                    isAllSuccess = false;
                                    isSingleResultSuccess = false;
                                    itemResult.setErrorMessage(parseErrorMessage(errorCode, message));
                                }
                                if (resultItem.bFault) {
                                    isAllSuccess = false;
                                    isSingleResultSuccess = false;
                                }
                                List<FaultDetectionData> datas = parseResultData(resultItem.pData, itemInfo);
                                
                                // For alarm items, column index 3 holds a time string. In any time
                                // mode other than 1 it is parsed as UTC and rewritten in local
                                // form, and null or empty values are left as they are.
                                boolean isAlarmContained = Arrays.asList(ALARM_DETETION_ITEMS).contains(itemResult.getDetItemId());
                                int mode = GlobalLocalSettingMgr.getSetting().getTimeMode();
                                boolean isUTCTime = (mode == 1);
                                for (FaultDetectionData data : datas) {
                                    for (FaultDetectionDataValue[] rowValues: data.getValues()) {
                                        for(int i=0;i<rowValues.length;++i) {
                                            FaultDetectionDataValue cellValue = rowValues[i];
                                            //告警项的时间列在非UTC模式下转换为本地时间显示
                                            if (isAlarmContained && i == 3) {
                                                if (!isUTCTime && (cellValue.getValue() != null) && !cellValue.getValue().isEmpty()) {
                                                    String timeStr = cellValue.getValue();
                                                    cellValue.setValue(DateTimeUtil.getDateTimeStr(DateTimeUtil.getDateFromUTCDateTimeStr(timeStr)));
                                                }
                                            }
                                            //当接口下发的数据不完整，或者未下值时，成功项默认显示"--"
                                            if (isSingleResultSuccess && ((cellValue.getValue() == null) || (cellValue.getValue().isEmpty()))) {
                                                cellValue.setValue("--");
                                            } else if(!isSingleResultSuccess && (cellValue.getValue() == null)) {
                                                // For failed items, empty strings stay as they are
                                                // and only null becomes "", so failed rows never
                                                // show "--".
                                                cellValue.setValue("");
                                            }
                                        }
                                    }
                                }
                                //如果该项没有合并显示，则照常显示
                                if(!noInternetCombinedItems.contains(itemInfo.getDetectionItemID()) && !iptvCombinedItems.contains(itemInfo.getDetectionItemID()) ){
                                    //返回值有故障的，展示结论
                                    if (resultItem.bFault) {
                                        itemResult.setConclusion(getConclusions(itemInfo, faultIds));
                                    //返回值成功的，结论设为成功
                                    }else if(isSingleResultSuccess) {
                                        // Reached only for items with neither a fault nor an
                                        // error. An item with an error but no fault gets no
                                        // conclusion in this branch.
                                        FaultDetectionConclusion conclu = new FaultDetectionConclusion();
                                        conclu.setIsSuccess(true);
                                        itemResult.setConclusion(conclu);
                                    }
                                //如果该项合并显示，只有合并表格中的最后一项设置结论
                                }else{
                                    //如果用户下发的该项是表格中的最后一项(看ID)，则按照没合并时的逻辑处理
                                    if(itemInfo.getDetectionItemID().equals(lastNoInternetId) || itemInfo.getDetectionItemID().equals(lastIptvId)){
                                        //返回值有故障的，展示结论
                                        if (resultItem.bFault) {
                                            // Example: with the LAN port service item and the WAN
                                            // connection service item in the template, in that
                                            // order, only the WAN connection result gets a
                                            // conclusion, and the LAN result stays without one.
                                            itemResult.setConclusion(getConclusions(itemInfo, faultIds));
                                        //无故障时结论为成功
                                        }else {
                                            // In a group's last item, the absence of a fault alone
                                            // yields a success conclusion, even when the item's
                                            // error code failed.
                                            FaultDetectionConclusion conclu = new FaultDetectionConclusion();
                                            conclu.setIsSuccess(true);
                                            itemResult.setConclusion(conclu);
                                        }
                                    }
                                }
                                // Name, fault flag and data tables are set for every item, whether
                                // or not it received a conclusion.
                                itemResult.setDetItemName(itemInfo.getDetectionItemName());
                                itemResult.setIsFault(resultItem.bFault);
                                itemResult.setDatas(datas);
    
                                results.add(itemResult);
                            }
                        }
                        // One callback per decoded message carries all item results together with
                        // the stage's object type and continue flag.
                        curStageResult.setResults(results);
                        curStageResult.setStageType(type);
                        curStageResult.setContinue(outHolder.value.bContinue);
                        callback.dataReceived(isAllSuccess, curStageResult);
                    }
                } catch (Exception ex) {
                    // Any other failure while handling one message ends the run with an ErrorCode
                    // built from 120 and a fixed value and cancels the processor. The loop still
                    // moves on to the next message of the batch.
                    logger.error(ex, ex);
                    callback.onPullCallEnd(new ErrorCode(120,
                                                         0x00000002f),
                                           null);
                    cancel();
                }
            }
        }
        
    }
    
    //故障定位合并展示（上网失败和IPTV）
    public List<FaultDetectionItemIDEnum> getCombinedItem(FaultDetectionTemplate template,boolean isIptv) {
        // Returns the template's items that belong to the no-internet group of four items or, when
        // isIptv is true, to the three multicast address table items, in template order. The last
        // element is therefore the group member that appears last in the template, not the last
        // one in matchedList.
        List<FaultDetectionItemIDEnum> resultList = Lists.newArrayList();
        List<FaultDetectionItemIDEnum> matchedList;
        if(!isIptv){
            matchedList = Arrays.asList(FaultDetectionItemIDEnum.DETECT_ID_ONU_LAN_PORT_SERVICEID,
                                                       FaultDetectionItemIDEnum.DETECT_ID_ONU_VEIP_BUSINESS_CONFIGURATIONID,
                                                       FaultDetectionItemIDEnum.DETECT_ID_ONU_PON_PORT_BINDING_DOMAINID,
                                                       FaultDetectionItemIDEnum.DETECT_ID_ONU_WAN_CONNECTION_SERVICEID);
        }else{
            matchedList = Arrays.asList(FaultDetectionItemIDEnum.DETECT_ID_OLT_OLT_MULTICAST_ADDRESS_TABLEID,
                                                       FaultDetectionItemIDEnum.DETECT_ID_OLT_ONU_MULTICAST_ADDRESS_TABLEID,
                                                       FaultDetectionItemIDEnum.DETECT_ID_OLT_LIN_CARD_MULTICAST_ADDRESS_TABLEID);
        }
        for (FaultDetectionItemInfo info : template.getVecFaultDetectionItemInfos()) {
           if(matchedList.contains(info.getDetectionItemID())){
               resultList.add(info.getDetectionItemID());
           }
        }
        return resultList;
    }

    /**
     * Same ordinal mapping as convertDetectionObjectType, applied to the object type of incoming
     * stage results.
     */
    private FaultDetectionObjectTypeEnum convertDetectObjectType(DetectObjectType eType) {
        return FAULT_DETECTION_OBJECT_TYPES[eType.ordinal()];
    }

    /**
     * Success or a null code gives "". For code DEVICE_ERROR_CODE the device messages are joined
     * with ". " and embedded newlines become ", ", so messages "a\nb" and "c" give "a, b. c". If
     * that message is missing or successful, the result is "". Any other code gives the generic
     * text for that code.
     */
    private String parseErrorMessage(ErrorCode errorCode, ConfigErrorMessage errorMessage) {
        StringBuilder errBuilder = new StringBuilder();
        if ((errorCode != null) && !ErrorCodeUtil.isSuccess(errorCode)) {
            if (errorCode.getCode() == DEVICE_ERROR_CODE) {
                if ((errorMessage != null) && !ErrorCodeUtil.isSuccess(errorMessage)) {
                    List<String> messages = ErrorCodeUtil.getErrorMsgs(errorMessage);
                    for (String message : messages) {
                        if (errBuilder.length() > 0) {
                            errBuilder.append(". ");
                        }
                        errBuilder.append(message.replace("\n", ", "));
                    }
                }
            } else {
                errBuilder.append(ErrorCodeUtil.getErrorMsg(errorCode));
            }
        }
        return errBuilder.toString();
    }

    /**
     * Wraps the NE ID in a BusinessBean because the adapter takes one when it parses the item's
     * error and error code into a ConfigErrorMessage. msgResultIce must not be null, since its
     * fields are read directly.
     */
    private ConfigErrorMessage parseConfigErrorMessage(int neId, MsgResultIce msgResultIce) {
        ConfigErrorMessage errorMessage = new ConfigErrorMessage();
        BusinessBean businessBean = new BusinessBean();
        businessBean.setNeID(neId);
        ErrorCodeAdapter.parseErrorMessage(errorMessage, msgResultIce.stError, msgResultIce.iErrCode, businessBean);
        return errorMessage;
    }

    /**
     * Builds suggestions in the template's fault-reason order, keeping those whose index is among
     * the reported fault IDs. Example: reasons 1, 2 and 3 with faultIds [3, 1] give suggestions
     * for 1 then 3. IDs without a matching reason are ignored.
     */
    private FaultDetectionConclusion getConclusions(FaultDetectionItemInfo detectionItemInfo, List<Integer> faultIds) {
        FaultDetectionConclusion conclusion = new FaultDetectionConclusion();
        List<FaultHandlerSuggestion> suggestions = Lists.newArrayList();
        for (FaultInfoBean bean : detectionItemInfo.getVecFaultInfoBeans()) {
            if (faultIds.contains(bean.getFaultReasonIndex())) {
                FaultHandlerSuggestion suggestion = new FaultHandlerSuggestion();
                suggestion.setId(bean.getFaultReasonIndex());
                suggestion.setReson(bean.getFaultReasonInfo());
                suggestion.setSuggestion(bean.getFaultAdviceInfo());
                suggestions.add(suggestion);
            }
        }
        conclusion.setSuggestions(suggestions);
        conclusion.setFaultType(detectionItemInfo.getFaultType());
        return conclusion;
    }

    /**
     * Turns an item's result tree into display tables. Without a tree the item gets one row of
     * empty cells. Attribute-only children give one row, and loop-only children give one row per
     * loop entry, where entries with nested loops produce separate sub-tables.
     */
    private List<FaultDetectionData> parseResultData(ResultDataNode root, FaultDetectionItemInfo info) {
        List<FaultDetectionData> datas = Lists.newArrayList();
        FaultDetectionData data = new FaultDetectionData();
        List<FaultDetectionDataValue[]> mainTableList = Lists.newArrayList();
            // No tree: one row of empty cells under every sub-attribute name, so the item still
            // shows a table with headers.
            if ((root == null) || (root.pChild == null)) {
                LinkedHashSet<String> colNames = getTableColNames(info);
                data.setName(colNames.toArray(new String[0]));
                FaultDetectionDataValue[] rowValues = new FaultDetectionDataValue[colNames.size()];
                for (int i = 0; i < colNames.size(); i++) {
                    FaultDetectionDataValue cellValue = new FaultDetectionDataValue();
                    rowValues[i] = cellValue;
                }
                mainTableList.add(rowValues);
                data.setValues(mainTableList);
                datas.add(data);
                return datas;
            }
            // Children form a singly linked list through pNext. After this walk, child points at
            // the last sibling, which is the node the loop branch below parses.
            ResultDataNode child = root.pChild;
            List<ResultDataNode> attrNodes = Lists.newArrayList();
            List<ResultDataNode> loopNodes = Lists.newArrayList();
            if (child.eType == NodeType.ATTR) {
                attrNodes.add(child);
            } else if (child.eType == NodeType.LOOP) {
                loopNodes.add(child);
            }
            while (child.pNext != null) {
                if (child.pNext.eType == NodeType.ATTR) {
                    attrNodes.add(child.pNext);
                } else if (child.pNext.eType == NodeType.LOOP) {
                    loopNodes.add(child.pNext);
                }
                child = child.pNext;
            }
            boolean hasSubTable = false;
            LinkedHashSet<String> mainTableColNames = new LinkedHashSet<String>();
            List<FaultDetectionData> subDatas = Lists.newArrayList();
            if (attrNodes.isEmpty()) {
                // When parseLoopNode returns null because there is no loop node or no rows, the
                // item falls back to one row of empty cells, as for an empty tree.
                if (parseLoopNode(child, info, mainTableColNames, subDatas) == null) {
                    LinkedHashSet<String> colNames = getTableColNames(info);
                    data.setName(colNames.toArray(new String[0]));
                    FaultDetectionDataValue[] rowValues = new FaultDetectionDataValue[colNames.size()];
                    for (int i = 0; i < colNames.size(); i++) {
                        FaultDetectionDataValue cellValue = new FaultDetectionDataValue();
                        rowValues[i] = cellValue;
                    }
                    mainTableList.add(rowValues);
                    data.setValues(mainTableList);
                    datas.add(data);
                    return datas;
                }
                mainTableList.addAll(parseLoopNode(child, info, mainTableColNames, subDatas));
                if ((subDatas != null) && !subDatas.isEmpty()) {
                    hasSubTable = true;
                    // Each main row becomes a one-row table with the main column names, so the
                    // matching sub-table can follow it in the output list.
                    for (int i = 0; i < mainTableList.size(); i++) {
                        FaultDetectionData tableData = new FaultDetectionData();
                        tableData.setName(mainTableColNames.toArray(new String[0]));
                        List<FaultDetectionDataValue[]> rowValues = Lists.newArrayList();
                        rowValues.add(mainTableList.get(i));
                        tableData.setValues(rowValues);
                        datas.add(tableData);
                        if (i < subDatas.size() - 1) {
                            datas.add(subDatas.get(i));
                        }
                    }
                }
            } else if (loopNodes.isEmpty()) {
                // Only attribute children: they form a single row read from the root's child
                // chain.
                mainTableList.add(parseAttrNode(root, info, mainTableColNames));
            }
            // Without sub-tables, all rows share one table headed by the collected column names.
            if (!hasSubTable) {
                data.setName(mainTableColNames.toArray(new String[0]));
                data.setValues(mainTableList);
                datas.add(data);
            }
        return datas;
    }

    /**
     * The LinkedHashSet keeps the template's sub-attribute order and drops repeated names, so two
     * sub-attributes with the same name yield one column.
     */
    private LinkedHashSet<String> getTableColNames(FaultDetectionItemInfo info) {
        LinkedHashSet<String> tableColNames = new LinkedHashSet<>();
        for (SubAttributeBean bean : info.getSubAttributes()) {
            tableColNames.add(bean.getAttributeName());
        }
        return tableColNames;
    }

    /**
     * Picks the names of sub-attributes whose index appears in ids, in sub-attribute order rather
     * than the order of ids. An index without a matching sub-attribute adds no column.
     */
    private LinkedHashSet<String> getTableColNames(List<String> ids, FaultDetectionItemInfo info) {
        LinkedHashSet<String> tableColNames = new LinkedHashSet<>();
        for (SubAttributeBean bean : info.getSubAttributes()) {
            for(String id : ids) {
                if (bean.getAttributeIndex().equals(id)){
                    tableColNames.add(bean.getAttributeName());
                }
            }
        }
        return tableColNames;
    }

    /**
     * Walks the sibling chain from the node's first child and makes one cell per node, with fault
     * flag and value, whatever the node type. The first child must exist. This row's column names
     * go into the shared set, which ignores names already added by earlier rows.
     */
    private FaultDetectionDataValue[] parseAttrNode(ResultDataNode dataNode, FaultDetectionItemInfo info, LinkedHashSet<String> colNames) {
        Vector<FaultDetectionDataValue> rowValues = new Vector<>();
        if (dataNode == null) {
            return null;
        }
        ResultDataNode attrNode = dataNode.pChild;
        int i = 0;
        List<String> colNameList = Lists.newArrayList();
        do {
            if (i > 0) {
                attrNode = attrNode.pNext;
            }
            FaultDetectionDataValue attr = new FaultDetectionDataValue();
            attr.setIsFault(attrNode.bFault);
            attr.setValue(attrNode.strValue);
            rowValues.add(attr);
            colNameList.add(attrNode.strIndex);
            i++;
        } while (attrNode.pNext != null);
        if (!colNameList.isEmpty()) {
            colNames.addAll(getTableColNames(colNameList, info));
        }
        return rowValues.toArray(new FaultDetectionDataValue[0]);
    }
    
    /**
     * Parses one loop row. Without loop children the whole row comes from parseAttrNode. Otherwise
     * the attribute children form the row, and the first loop child fills subData as a nested
     * table with its own column names. Passing null for subDatas means tables nested below that
     * level are parsed but not kept.
     */
    private FaultDetectionDataValue[] parseDataNodeNew(ResultDataNode dataNode, FaultDetectionItemInfo info, LinkedHashSet<String> colNames,
            FaultDetectionData subData) {
        if ((dataNode == null) || (dataNode.pChild == null)) {
            return null;
        }
        ResultDataNode child = dataNode.pChild;
        List<ResultDataNode> attrNodes = Lists.newArrayList();
        List<ResultDataNode> loopNodes = Lists.newArrayList();
        if (child.eType == NodeType.ATTR) {
            attrNodes.add(child);
        } else if (child.eType == NodeType.LOOP) {
            loopNodes.add(child);
        }
        while (child.pNext != null) {
            if (child.pNext.eType == NodeType.ATTR) {
                attrNodes.add(child.pNext);
            } else if (child.pNext.eType == NodeType.LOOP) {
                loopNodes.add(child.pNext);
            }
            child = child.pNext;
        }
        if(loopNodes.isEmpty()){
            return parseAttrNode(dataNode,  info,  colNames);
        }else{
            Vector<FaultDetectionDataValue> rowValues = new Vector<>();
            List<String> ids = Lists.newArrayList();
            for (ResultDataNode attrNode : attrNodes) {
                FaultDetectionDataValue attr = new FaultDetectionDataValue();
                attr.setIsFault(attrNode.bFault);
                attr.setValue(attrNode.strValue);
                rowValues.add(attr);
                ids.add(attrNode.strIndex);
            }
            colNames.addAll(getTableColNames(ids, info));
            LinkedHashSet<String> subTableColNames = new LinkedHashSet<>();
            subData.setValues(parseLoopNode(loopNodes.get(0), info, subTableColNames, null));
            subData.setName(subTableColNames.toArray(new String[0]));
            return rowValues.toArray(new FaultDetectionDataValue[0]);
        }
    }

    /**
     * Returns one row per data node under the loop node, in sibling order, or null when the loop
     * node is missing or has no rows. A row's subData is kept only when it received values, which
     * happens when that row has a loop child, and only if the caller passed a list.
     */
    private List<FaultDetectionDataValue[]> parseLoopNode(ResultDataNode loopNode, FaultDetectionItemInfo info, LinkedHashSet<String> colNames,
            List<FaultDetectionData> subDatas) {
        List<FaultDetectionDataValue[]> resultList = Lists.newArrayList();
        if (loopNode == null) {
            return null;
        }
        ResultDataNode dataNode = loopNode.pChild;
        if (dataNode == null) {
            return null;
        }
        int i = 0;
        do {
            if (i > 0) {
                dataNode = dataNode.pNext;
            }
            FaultDetectionData subData = new FaultDetectionData();
            FaultDetectionDataValue[] rowDataValues = parseDataNodeNew(dataNode, info, colNames, subData);
            if ((subData.getValues() != null) && (subDatas != null)) {
                subDatas.add(subData);
            }
            resultList.add(rowDataValues);
            i++;
        } while (dataNode.pNext != null);
        return resultList;
    }
}
