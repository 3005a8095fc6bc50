/*
 * Sends ONU pre-deployment requests to the remote "unmglobalservice" over RPC, reads back
 * executing, historical and per-entry configuration data, and listens on a status topic for
 * progress updates. Outgoing beans are flattened into PreOnuAuthorizeInfoIce structs, with the
 * QinQ and VEIP lists packed into a JSON string, and incoming structs are turned back into
 * VecDataBean objects. The query methods and the topic listener do not touch the UI directly; they
 * put MsgDatas items on taskMsgQueue. A single RefreshInterface thread takes those items and hands
 * them to the panels registered in subscribCallBack. setCallBack must run before queued data can
 * reach any panel, and colsed ends the thread by posting a STOPFLAG item.
 */
package com.welmerex.msgprocess.anm.model.northinterface;

import Ice.StringHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.DateTimeUtil;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.anm.newonuprefonfig.AbstractDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.BeanUtil;
import com.welmerex.interfaces.anm.newonuprefonfig.IOnuPreConfigCallBack;
import com.welmerex.interfaces.anm.newonuprefonfig.IOnuPreConfigHelper;
import com.welmerex.interfaces.anm.newonuprefonfig.OnuAuthorizDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.QinqDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.VecDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.VeipDataBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.ObjectErrorMessage;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IBusinessErrorCodeHelper;
import com.welmerex.interfaces.core.ConfigTreeNode;
import com.welmerex.interfaces.core.IConfigTreeManager;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.apache.log4j.Logger;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.OperatorInforIce;
import unmapi.onupredeploy.OltQinqCfgIce;
import unmapi.onupredeploy.OnuPreDeployResIce;
import unmapi.onupredeploy.PreOnuAuthorizeInfoIce;
import unmapi.onupredeploy.VecPreOnuAuthorizeInfoIceHolder;
import unmapi.onupredeploy.VeipServiceCfgIce;

public class OnuPreConfigHelper implements IOnuPreConfigHelper {

    private final Logger logger = Logger.getLogger(OnuPreConfigHelper.class);

    /**
     * One RPC helper is built per instance and serves every remote call made here.
     */
    private final RpcTransHelper helper;

    /**
     * Stays null until subscribeMessage runs; unSubscribeMessage checks for null before using it.
     */
    private RpcMsgSubSubscriber allSubscriber;
    private Map<String, Integer> onuTypeNo;
    /**
     * Maps an ONU type number to the display name shown in the table; it starts empty until
     * setOnuName supplies a map.
     */
    private Map<Integer, String> onuName;
    private boolean subscribeStarted = false;
    /**
     * Panel callbacks keyed by name; the refresh thread looks up only EXECUTE_SN and RECORDE_SN,
     * so a callback stored under any other name is never called.
     */
    private final Map<String, IOnuPreConfigCallBack> subscribCallBack;
    /**
     * Compared with the bean's execution number (exeNum), which is a different field from the
     * state codes below, although FIRST_EXECUTE and WAITING_REPORT share the value 1.
     */
    private static final int FIRST_EXECUTE = 1;
    private static final int SECOND_EXECUTE = 2;
    /**
     * Execution state codes, compared with exeState when choosing the status text and which panel
     * gets an update.
     */
    private static final int WAITING_EXECUTE = 0;
    private static final int WAITING_REPORT = 1;
    private static final int DIRECT_FAILED = 2;
    private static final int REPORT_FAILED = 3;
    /**
     * Unbounded hand-off between the calling or subscriber threads and the refresh thread; items
     * are handled in the order they were queued.
     */
    private BlockingQueue<MsgDatas> taskMsgQueue = new LinkedBlockingDeque<MsgDatas>();
    /**
     * Created lazily by the first setCallBack and set back to null by colsed, so a later
     * setCallBack starts a new thread.
     */
    private RefreshInterface refreshInterface;

    /**
     * Upper bound on rows passed to a panel by one executing or historical query;
     * removeOverriedDatas keeps only the last this many.
     */
    private static final int DATA_THRESHOLD = 50000;

    /**
     * A resource-bundle key, not a literal; the localized text it maps to is compared with the
     * user's type to decide whether the user may see other users' entries.
     */
    private static final String SUPER_ADMIN = "superAdmin";
    /**
     * Keys under which the executing and recorded panels must register through setCallBack.
     */
    private static final String EXECUTE_SN = "ExeCutingPanel";
    private static final String RECORDE_SN = "RecordedPanel";
    private final ResourceBundle bundle = NbBundle.getBundle(OnuPreConfigHelper.class);

    /**
     * The maps start empty, so ONU names resolve to null until setOnuName is called.
     */
    public OnuPreConfigHelper() {
        helper = new RpcTransHelper(true);
        onuTypeNo = new HashMap<String, Integer>();
        onuName = new HashMap<Integer, String>();
        subscribCallBack = new HashMap<String, IOnuPreConfigCallBack>();
    }

    /**
     * Converts every bean to an Ice struct and sends the whole batch in one pull call; the
     * returned code is the RPC result, not the result of each ONU's deployment, which arrives
     * later on the subscribed topic.
     */
    @Override
    public ErrorCode executeBusinessConfig(ClientInfoBean info, final List<VecDataBean> listbBeans, final IOnuPreConfigCallBack callBack) {
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(info);
        // Pull-call processor with empty handlers except for the end notice, which cancels the
        // pull so nothing stays open once the server finishes.
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {

            @Override
            protected void onRemoveKeyMsg(long i64Key) {
            }

            @Override
            protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                cancel();
            }

            @Override
            protected void onTopicRemoved() {
            }
        };
        OperatorInforIce stOperation = UserEntityAdapter.getIceOperatorInfo(info);
        VecPreOnuAuthorizeInfoIceHolder iHolder = new VecPreOnuAuthorizeInfoIceHolder();
        VecDataBean bean;
        PreOnuAuthorizeInfoIce infoIce;

        // A conversion failure stops the loop; nothing is sent then.
        int listSize = listbBeans.size();
        // One slot per input bean, in the same order, so the server sees the entries exactly as
        // the list holds them.
        PreOnuAuthorizeInfoIce[] infoIces = new PreOnuAuthorizeInfoIce[listSize];
        try {
            for (int i = 0; i < listSize; i++) {
                bean = listbBeans.get(i);
                infoIce = convertAuthBeanToIce(bean);
                infoIces[i] = infoIce;
            }
        } catch (Exception e) {
            logger.error(e, e);
            return new ErrorCode(120, 100000L);
        }
        iHolder.value = infoIces;
        logger.info("Start Execute Pre-Deployment.");
        // Blocks until the pull call returns; the holder carries the converted array and the
        // processor receives the end notice.
        ErrorCodeIce errorCodeIce = helper.pullCall(
                "unmglobalservice", "", "RpcExePreOnuCfg", UserEntityAdapter.getRpcContextMap(info), processor, stOperation,
                iHolder, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        logger.info("End Execute Pre-Deployment.");
        // A null or failed RPC code is left to the adapter to map into the ErrorCode returned to
        // the caller.
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Looks up the stored QinQ and VEIP configuration for one entry and, on success, hands the
     * parsed result straight to the given callback on the calling thread rather than through the
     * queue.
     */
    @Override
    public ErrorCode querryBusinessConfig(ClientInfoBean info, VecDataBean vecBeans, IOnuPreConfigCallBack callBack) {
        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(info);
        VecPreOnuAuthorizeInfoIceHolder iHolder = new VecPreOnuAuthorizeInfoIceHolder();
        // The query always sends exactly one entry, built from the identifying fields of the bean.
        PreOnuAuthorizeInfoIce[] infoIces = new PreOnuAuthorizeInfoIce[1];
        PreOnuAuthorizeInfoIce infoIce;
        ErrorCode errorCode = new ErrorCode();
        try {
            // Only identity fields and the password are copied here; no JSON configuration is sent
            // with the query.
            infoIce = convertBusinessBeanToIce(vecBeans);
            infoIces[0] = infoIce;
            iHolder.value = infoIces;
            StringHolder jsonHolder = new StringHolder();
            logger.info("Start querry business configs.");
            // The server returns the configuration as a JSON string in jsonHolder, in the same
            // shape that convertAuthBeanToIce writes.
            ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcQueryPreOnuCfgInfo", stOperation, iHolder, 0, jsonHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            logger.info("End querry business configs.");
            errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            if (ErrorCodeUtil.isSuccess(errorCode)) {
                // The JSON is stored on the request struct so that convertBusinessIceToBean can
                // read it from strPreCfgData.
                infoIce.strPreCfgData = jsonHolder.value;
                vecBeans = convertBusinessIceToBean(infoIce);
                List<VecDataBean> dataBeans = new ArrayList<VecDataBean>();
                dataBeans.add(vecBeans);
                callBack.addDataToTable(dataBeans);
            }
        } catch (Exception e) {
            logger.error(e, e);
        }
        // If an exception is thrown after the RPC, the RPC's code is still returned; if it is
        // thrown before, the default ErrorCode is returned.
        return errorCode;
    }

    /**
     * Fetches entries that are currently executing and queues them for the executing panel; the
     * callback and list arguments are not used to deliver the result.
     */
    @Override
    public ErrorCode queryExecutingConfig(ClientInfoBean info, List<VecDataBean> listbBeans, IOnuPreConfigCallBack callBack) {
        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(info);
        // Selector passed to RpcQueryExeInfo; the historical query sends 2 instead, and that value
        // and the refresh type queued are the only differences between the two methods.
        int tInParam1 = 0;
        VecPreOnuAuthorizeInfoIceHolder outHolder = new VecPreOnuAuthorizeInfoIceHolder();
        ErrorCode errorCode = new ErrorCode();
        try {
            logger.info("Start querry Pre-deployment executing info.");
            ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcQueryExeInfo", stOperation, tInParam1, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            logger.info("End querry Pre-deployment executing info.");
            errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            if (ErrorCodeUtil.isSuccess(errorCode)) {
                PreOnuAuthorizeInfoIce[] infoIce = outHolder.value;
                List<VecDataBean> vecDataBeans = new ArrayList<VecDataBean>();

                for (PreOnuAuthorizeInfoIce preOnuAuthorizeInfoIce : infoIce) {
                    // An entry is kept when it belongs to the requesting user, or when the user's
                    // type equals the localized superAdmin text, in which case every entry is
                    // kept.
                    if (preOnuAuthorizeInfoIce.iUserId == info.getUserId() || bundle.getString(SUPER_ADMIN).equals(info.getUserType())) {
                        VecDataBean vecDataBean = convertAuthIceToBean(preOnuAuthorizeInfoIce);
                        vecDataBeans.add(vecDataBean);
                    }
                }
                // Cuts the list down to its last DATA_THRESHOLD entries before it is queued.
                removeOverriedDatas(vecDataBeans);
                // add never blocks here because the queue is unbounded; the panel is updated later
                // on the refresh thread.
                taskMsgQueue.add(new MsgDatas(vecDataBeans, RefreshType.EXECUTINGDATA));
            }
        } catch (Exception e) {
            logger.error(e, e);
        }
        return errorCode;
    }

    /**
     * Same flow as queryExecutingConfig, but it asks for historical entries and queues them for
     * the recorded panel.
     */
    @Override
    public ErrorCode queryRecordedConfig(ClientInfoBean info, List<VecDataBean> listbBeans, IOnuPreConfigCallBack callBack) {
        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(info);
        // Selector 2 asks RpcQueryExeInfo for historical entries.
        int tInParam1 = 2;
        VecPreOnuAuthorizeInfoIceHolder outHolder = new VecPreOnuAuthorizeInfoIceHolder();
        ErrorCode errorCode = new ErrorCode();
        try {
            logger.info("Start querry Pre-deployment historical info.");
            ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcQueryExeInfo", stOperation, tInParam1, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            logger.info("End querry Pre-deployment historical info.");
            errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            if (ErrorCodeUtil.isSuccess(errorCode)) {
                PreOnuAuthorizeInfoIce[] infoIce = outHolder.value;
                List<VecDataBean> vecDataBeans = new ArrayList<VecDataBean>();

                for (PreOnuAuthorizeInfoIce preOnuAuthorizeInfoIce : infoIce) {
                    if (preOnuAuthorizeInfoIce.iUserId == info.getUserId() || bundle.getString(SUPER_ADMIN).equals(info.getUserType())) {
                        VecDataBean vecDataBean = convertAuthIceToBean(preOnuAuthorizeInfoIce);
                        vecDataBeans.add(vecDataBean);
                    }
                }
                removeOverriedDatas(vecDataBeans);
                // RECORDEDATA routes the rows to the RECORDE_SN callback.
                taskMsgQueue.add(new MsgDatas(vecDataBeans, RefreshType.RECORDEDATA));
            }
        } catch (Exception e) {
            logger.error(e, e);
        }
        return errorCode;
    }

    /**
     * Subscribes to the pre-deployment status topic; each message is decoded, filtered by user and
     * queued as SUBSCRIBEDATA for the refresh thread to sort into panels.
     */
    @Override
    public Boolean subscribeMessage(final ClientInfoBean info) {
        RpcMsgSubProcessorBase subProcessorBase = new RpcMsgSubProcessorBase() {

            @Override
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                try {
                    SerializeTool tool = new SerializeTool();
                    VecPreOnuAuthorizeInfoIceHolder outHolder = new VecPreOnuAuthorizeInfoIceHolder();
                    // Decodes the raw topic bytes into the same Ice array type the queries return.
                    tool.load(inStream, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                    VecDataBean bean;
                    PreOnuAuthorizeInfoIce[] infoIces = outHolder.value;
                    List<VecDataBean> dataBeans = new ArrayList<VecDataBean>();
                    for (PreOnuAuthorizeInfoIce infoIce : infoIces) {
                        // Entries from other users are skipped when the viewer is not a
                        // superAdmin; the remaining entries are still delivered.
                        if (infoIce.iUserId == info.getUserId() || bundle.getString(SUPER_ADMIN).equals(info.getUserType())) {
                            bean = convertAuthIceToBean(infoIce);
                            dataBeans.add(bean);
                        } else {
                            continue;
                        }
                    }
                    // The whole filtered batch is queued as one item, even when the filter removed
                    // every entry, so the refresh thread may get an empty list.
                    taskMsgQueue.put(new MsgDatas(dataBeans, RefreshType.SUBSCRIBEDATA));
                } catch (InterruptedException e) {
                    logger.error(e, e);
                    // Restores the interrupt flag after an interrupted put so the subscriber
                    // thread can still see it; that batch is lost.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    logger.error(e, e);
                }

            }
        };
        // Stores the subscriber in a field so that unSubscribeMessage and colsed can stop it
        // later.
        allSubscriber = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(info),
                subProcessorBase, "OnuPreExeStatTopic", 0);
        boolean result = allSubscriber.startRecv();
        // isSubscribeStarted reports this flag, so it is true only if startRecv succeeded.
        subscribeStarted = result;
        return result;
    }

    /**
     * Besides stopping the topic, this drops every registered panel callback, so the refresh
     * thread delivers nothing until setCallBack registers again.
     */
    @Override
    public Boolean unSubscribeMessage() {
        if (allSubscriber != null) {
            subscribCallBack.clear();
            subscribeStarted = false;
            allSubscriber.unsubscribe();
        }
        // Returns true even when no subscription was ever made.
        return true;
    }

    /**
     * Registering a second callback under the same name replaces the first; the first call also
     * starts the refresh thread.
     */
    @Override
    public void setCallBack(String name, IOnuPreConfigCallBack callBack) {
        subscribCallBack.put(name, callBack);
        // Only one refresh thread runs at a time; later calls reuse it until colsed clears the
        // field.
        if (refreshInterface == null) {
            refreshInterface = new RefreshInterface();
            refreshInterface.start();
        }
    }

    /**
     * Keeps the caller's map object itself, so a later colsed clears that same map.
     */
    @Override
    public void setOnuTypeNo(Map<String, Integer> onuTypeNo) {
        this.onuTypeNo = onuTypeNo;
    }

    /**
     * Keeps the caller's map object itself; convertAuthIceToBean reads it for display names, and
     * colsed clears it.
     */
    @Override
    public void setOnuName(Map<Integer, String> onuName) {
        this.onuName = onuName;
    }

    /**
     * Gson maps these two fields by name, so renaming a field changes the JSON keys exchanged with
     * the server in strPreCfgData.
     */
    class JsonStructureBean {

        OltQinqCfgIce[] qinqCfgData;
        VeipServiceCfgIce[] veipCfgData;

        public OltQinqCfgIce[] getQinqCfgData() {
            return qinqCfgData;
        }

        public void setQinqCfgData(OltQinqCfgIce[] qinqDataBeans) {
            this.qinqCfgData = qinqDataBeans;
        }

        public VeipServiceCfgIce[] getVeipCfgData() {
            return veipCfgData;
        }

        public void setVeipCfgData(VeipServiceCfgIce[] veipDataBeans) {
            this.veipCfgData = veipDataBeans;
        }
    }

    /**
     * Turns a server struct into a row bean: the sentinels -1 and 0 and the empty string become
     * nulls or -1, times are moved from UTC to local, and the state code picks the status text or
     * the error parsing.
     */
    private VecDataBean convertAuthIceToBean(PreOnuAuthorizeInfoIce ice) {
        VecDataBean vecDataBean = new VecDataBean();
        OnuAuthorizDataBean authDataBean = new OnuAuthorizDataBean();
        //basic info
        authDataBean.setNumber(convertIntToNull(ice.iPreNo));
        authDataBean.setOltIp(convertEmptyToNull(ice.strOLTIp));
        // A slot, PON or ONU number of 0 from the server becomes -1 in the bean, and
        // convertIntToZero reverses this on the way out.
        authDataBean.setSloNo(convertZeroToInt(ice.iSlotNo));
        authDataBean.setPonNo(convertZeroToInt(ice.iPonNo));
        authDataBean.setOnuNo(convertZeroToInt(ice.iOnuNo));
        // An unknown type number gives a null name, which convertEmptyToNull passes through
        // unchanged; the raw number is also kept through setUniOnuNo.
        authDataBean.setOnuType(convertEmptyToNull(onuName.get(ice.iOnuType)));
        authDataBean.setUniOnuNo(convertIntToNull(ice.iOnuType));
        authDataBean.setAuthMode(convertIntToNull(ice.iAuthMode));
        authDataBean.setPhySN(convertEmptyToNull(ice.strPhysicAddr));
        authDataBean.setLogSnOnu(convertEmptyToNull(ice.strLogicAddr));
        authDataBean.setOnuId();

        //different password
        if (ice.iAuthMode == 0 || ice.iAuthMode == 2) {
            // For auth modes 0 and 2 the text goes to the password field; every other mode, -1
            // included, stores it through setPwd.
            authDataBean.setPassword(convertEmptyToNull(ice.strPWD));
        } else {
            authDataBean.setPwd(convertEmptyToNull(ice.strPWD));
        }
        authDataBean.setConfigType(convertIntToNull(ice.iDeployType));
        authDataBean.setConfignums(ice.iCfgNum);

        // Each UTC string is parsed to a Date and reformatted as local time before empty results
        // become null.
        authDataBean.setStartTime(convertEmptyToNull(transUtcToLocal(ice.strStartTime)));
        authDataBean.setEndTime(convertEmptyToNull(transUtcToLocal(ice.strEndTime)));
        //Pre-deployment info
        vecDataBean.setExeState(convertIntToNull(ice.iExeStat));
        vecDataBean.setExeNum(convertIntToNull(ice.iExeNum));
        vecDataBean.setIsSucc(ice.bsucess);
        String errMsg = "";

        // States other than 0 to 3 leave the current-info text unset; a null state skips the
        // switch entirely, which also avoids unboxing a null.
        if (null != vecDataBean.getExeState()) {
            switch (vecDataBean.getExeState()) {
                case WAITING_EXECUTE:
                    errMsg = "unDeploy";
                    authDataBean.setCurrentInfo(errMsg);
                    break;
                case WAITING_REPORT:
                    errMsg = "waiting";
                    authDataBean.setCurrentInfo(errMsg);
                    break;
                case DIRECT_FAILED:
                case REPORT_FAILED:
                    // States 2 and 3 both build their text from the per-result error codes on the
                    // struct.
                    parseErrorCode(ice, vecDataBean, authDataBean, errMsg);
                    break;
            }
        }
        vecDataBean.setDataBean(authDataBean);
        return vecDataBean;
    }

    /**
     * Builds the status text for a failed state. When bsucess is set, the result messages are
     * joined and "success" is appended; otherwise the per-result failure parsing takes over.
     */
    private void parseErrorCode(PreOnuAuthorizeInfoIce ice, VecDataBean vecDataBean, OnuAuthorizDataBean authDataBean, String errMsg) {
        if (ice.bsucess) {
            //success
            OnuPreDeployResIce[] resIce = ice.oVecRes;
            List<ErrorCode> errorCodes = new ArrayList<ErrorCode>();
            // The loop stops once count reaches length - 1. With three results, count hits 2 after
            // the second, so two messages are kept. With one result the limit is 0, and that
            // single result is still taken, because the break comes after it is added.
            int errCodeCount = resIce.length - 1;
            int count = 0;
            StringBuilder strBuilder = new StringBuilder();
            for (OnuPreDeployResIce resultIce : resIce) {
                ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(resultIce.stErrorCode);
                errorCodes.add(errorCode);
                String errorCodeMsg = ErrorCodeUtil.getErrorCodeMsg(errorCode);
                jointStr(strBuilder, errorCodeMsg);
                count++;
                if (count >= errCodeCount) {
                    break;
                }
            }
            errMsg = strBuilder.toString();//all errorMsg
            vecDataBean.setErrorCodes(errorCodes);
            // "success" is appended with no separator, so the messages "A" and "B" give
            // "A,Bsuccess", and no results at all give just "success".
            authDataBean.setCurrentInfo(errMsg + "success");
        } else {
            //failed
            parseFialedError(ice, vecDataBean, authDataBean, errMsg);
        }
    }

    /**
     * Walks every result. A non-global result sets the text to its own message, while a global one
     * adds the object error strings to the text built so far, so a later non-global result
     * replaces what came before it.
     */
    private void parseFialedError(PreOnuAuthorizeInfoIce ice, VecDataBean vecDataBean, OnuAuthorizDataBean authDataBean, String errMsg) {
        OnuPreDeployResIce[] resIce = ice.oVecRes;
        List<ErrorCode> errorCodes = new ArrayList<ErrorCode>();
        for (OnuPreDeployResIce resultIce : resIce) {
            ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(resultIce.stErrorCode);
            // bGlobal chooses between a plain code message and a lookup of object-level errors for
            // the result's NE id.
            if (!resultIce.bGlobal) {
                String errorCodeMsg = ErrorCodeUtil.getErrorCodeMsg(errorCode);
                errMsg = errorCodeMsg;
            } else {
                // Starting the builder from the current text lets global results add to earlier
                // messages instead of replacing them.
                StringBuilder errBuilder = new StringBuilder(errMsg);
                ConfigErrorMessage errorMessage = new ConfigErrorMessage();
                // parse error message
                this.parseErrorMessage(errorMessage, errorCode.getCode(), errorCode.getType(), resultIce.iNeId);
                List<ObjectErrorMessage> objectError = errorMessage.getObjectError();
                for (ObjectErrorMessage objectErrorMessage : objectError) {
                    jointStr(errBuilder, objectErrorMessage.getErrorString());
                }
                errMsg = errBuilder.toString();
            }
            errorCodes.add(errorCode);
        }
        vecDataBean.setErrorCodes(errorCodes);
        authDataBean.setCurrentInfo(errMsg);
    }

    /**
     * Joins with a comma only between items: adding "A" to an empty builder gives "A", and adding
     * "B" then gives "A,B".
     */
    private void jointStr(StringBuilder strBuilder, String str) {
        if (strBuilder.length() > 0) {
            strBuilder.append(",");
            strBuilder.append(str);
        } else {
            strBuilder.append(str);
        }
    }

    /**
     * Parses the JSON configuration on the struct into separate QinQ and VEIP bean lists; none of
     * the authorization fields are set on the returned bean.
     */
    private VecDataBean convertBusinessIceToBean(PreOnuAuthorizeInfoIce ice) {
        VecDataBean vecDataBean = new VecDataBean();
        // The JSON must hold both arrays, because each one is iterated directly.
        JsonStructureBean jsonDataBean = strToJson(ice.strPreCfgData);
        List<AbstractDataBean> qinqVector = new ArrayList<AbstractDataBean>();
        List<AbstractDataBean> veipVector = new ArrayList<AbstractDataBean>();
        //qinq
        OltQinqCfgIce[] oltQinqIce = jsonDataBean.getQinqCfgData();
        for (OltQinqCfgIce oltQinqCfgIce : oltQinqIce) {
            QinqDataBean qinqBean = convertQinqIceToBean(oltQinqCfgIce);
            qinqVector.add(qinqBean);
        }
        //veip
        VeipServiceCfgIce[] veipIce = jsonDataBean.getVeipCfgData();
        for (VeipServiceCfgIce veipServiceCfgIce : veipIce) {
            VeipDataBean veipBean = convertVeipIceToBean(veipServiceCfgIce);
            veipVector.add(veipBean);
        }
        vecDataBean.setQinqDataBeans(qinqVector);
        vecDataBean.setVeipDataBeans(veipVector);
        return vecDataBean;
    }

    /**
     * Builds the query key for querryBusinessConfig from identity fields only; unlike
     * convertAuthBeanToIce, it sends the bean's own number and the password from getPassword.
     */
    private PreOnuAuthorizeInfoIce convertBusinessBeanToIce(VecDataBean bean) {
        OnuAuthorizDataBean authDataBean = bean.getDataBean();
        PreOnuAuthorizeInfoIce ice = new PreOnuAuthorizeInfoIce();
        ice.strOLTIp = convertNullToEmpty(authDataBean.getOltIp());
        ice.iSlotNo = convertIntToZero(authDataBean.getSloNo());
        ice.iPonNo = convertIntToZero(authDataBean.getPonNo());
        ice.iOnuNo = convertIntToZero(authDataBean.getOnuNo());
        ice.iOnuType = convertNullToInt(authDataBean.getUniOnuNo());
        ice.iAuthMode = convertNullToInt(authDataBean.getAuthModeValue());
        ice.strPhysicAddr = convertNullToEmpty(authDataBean.getPhySN());
        ice.strLogicAddr = convertNullToEmpty(authDataBean.getLogSnOnu());
        // Reads getPassword, which is the field convertAuthIceToBean fills for modes 0 and 2.
        ice.strPWD = convertNullToEmpty(authDataBean.getPassword());
        ice.iPreNo = convertNullToInt(authDataBean.getNumber());
        return ice;
    }

    /**
     * Builds the execute request: identity and password fields, execution counters, and the QinQ
     * and VEIP lists packed as JSON. Null Integers become -1, and a slot, PON or ONU value of -1
     * becomes 0.
     */
    private PreOnuAuthorizeInfoIce convertAuthBeanToIce(VecDataBean bean) {
        OnuAuthorizDataBean authDataBean = bean.getDataBean();
        PreOnuAuthorizeInfoIce ice = new PreOnuAuthorizeInfoIce();
        ice.strOLTIp = convertNullToEmpty(authDataBean.getOltIp());
        ice.iSlotNo = convertIntToZero(authDataBean.getSloNo());
        ice.iPonNo = convertIntToZero(authDataBean.getPonNo());
        ice.iOnuNo = convertIntToZero(authDataBean.getOnuNo());
        ice.iOnuType = convertNullToInt(authDataBean.getUniOnuNo());
        ice.iAuthMode = convertNullToInt(authDataBean.getAuthModeValue());
        ice.strPhysicAddr = convertNullToEmpty(authDataBean.getPhySN());
        ice.strLogicAddr = convertNullToEmpty(authDataBean.getLogSnOnu());
        ice.strPWD = convertNullToEmpty(authDataBean.getPwd());
        // Mode 2 sends the logical-SN password in place of the value from getPwd.
        if (ice.iAuthMode == 2) {
            ice.strPWD = convertNullToEmpty(authDataBean.getLogSnPwd());
        }
        ice.iCfgNum = convertNullToInt(authDataBean.getConfigNum());
        // The number is 0 unless the entry is a state-2 retry, handled below.
        ice.iPreNo = 0;
        //Pre-deployment info
        ice.iDeployType = convertNullToInt(bean.getDeployType());
        ice.iExeNum = convertNullToInt(bean.getExeNum());
        ice.iExeStat = convertNullToInt(bean.getExeState());

        // An entry whose state is 2 returns early with its own number and no timeout, auto-update
        // flag or JSON configuration.
        if (ice.iExeStat != -1) {
            if (ice.iExeStat == 2) { // 通过iExeStat判断是否为失败数据
                ice.iPreNo = convertNullToInt(authDataBean.getNumber());
                return ice;
            }
        }
        // Only entries that are not in state 2 reach this point and carry the timeout and the
        // auto-update flag.
        ice.iOutTime = convertNullToInt(bean.getTimeOut());
        ice.bAutoUpData = bean.getAutoUpdate();

        //qinq
        JsonStructureBean jsonDataBean = new JsonStructureBean();
        // The list is cast element by element, so every item in it must be a QinqDataBean; the
        // VEIP list below must likewise hold only VeipDataBean items.
        List<AbstractDataBean> qinqDataBeans = bean.getQinqDataBeans();
        int qinqNum = qinqDataBeans.size();
        OltQinqCfgIce[] qinqVector = new OltQinqCfgIce[qinqNum];
        for (int i = 0; i < qinqNum; i++) {
            QinqDataBean qinqDataBean = (QinqDataBean) qinqDataBeans.get(i);
            OltQinqCfgIce qinqIce = convertQinqBeanToIce(qinqDataBean);
            qinqVector[i] = qinqIce;
        }
        //veip
        List<AbstractDataBean> veipDataBeans = bean.getVeipDataBeans();
        int veipNum = veipDataBeans.size();
        VeipServiceCfgIce[] veipVector = new VeipServiceCfgIce[veipNum];
        for (int i = 0; i < veipNum; i++) {
            VeipDataBean veipDataBean = (VeipDataBean) veipDataBeans.get(i);
            VeipServiceCfgIce veipIce = convertVeipBeanToIce(veipDataBean);
            veipVector[i] = veipIce;
        }
        jsonDataBean.setQinqCfgData(qinqVector);
        jsonDataBean.setVeipCfgData(veipVector);
        // The arrays are never null, so even an entry with no services sends JSON holding two
        // empty arrays.
        ice.strPreCfgData = convertNullToEmpty(jsonToStr(jsonDataBean));
        return ice;
    }

    /**
     * The action codes go through BeanUtil for display text; convertQinqBeanToIce reads them back
     * as numbers through the get...Value getters.
     */
    @Override
    public QinqDataBean convertQinqIceToBean(OltQinqCfgIce oltQinqCfgIce) {
        QinqDataBean qinqBean = new QinqDataBean();
        qinqBean.setCvlan(oltQinqCfgIce.iCVlan);
        qinqBean.setCvlanCos(oltQinqCfgIce.iCVlanCos);
        qinqBean.setAction(BeanUtil.getActionShow(oltQinqCfgIce.iAction));
        qinqBean.setNewVaue(oltQinqCfgIce.iNewVid);
        qinqBean.setSvlan(oltQinqCfgIce.iSVlan);
        qinqBean.setSvlanCos(oltQinqCfgIce.iSVlanCos);
        qinqBean.setsAction(BeanUtil.getActionShow(oltQinqCfgIce.iSendAction));
        qinqBean.setsValue(oltQinqCfgIce.iSendNewVid);
        qinqBean.setServiceTypeValue(oltQinqCfgIce.iServiceType);
        qinqBean.setServiceTemplate(convertEmptyToNull(oltQinqCfgIce.m_strTemplateName));
        return qinqBean;
    }

    /**
     * Every null Integer field becomes -1 and a null template name becomes an empty string.
     */
    @Override
    public OltQinqCfgIce convertQinqBeanToIce(QinqDataBean qinqDataBean) {
        OltQinqCfgIce qinqIce = new OltQinqCfgIce();
        qinqIce.iCVlan = convertNullToInt(qinqDataBean.getCvlan());
        qinqIce.iCVlanCos = convertNullToInt(qinqDataBean.getCvlanCos());
        qinqIce.iAction = convertNullToInt(qinqDataBean.getActionValue());
        qinqIce.iNewVid = convertNullToInt(qinqDataBean.getNewVaue());
        qinqIce.iSVlan = convertNullToInt(qinqDataBean.getSvlan());
        qinqIce.iSVlanCos = convertNullToInt(qinqDataBean.getSvlanCos());
        qinqIce.iSendAction = convertNullToInt(qinqDataBean.getsActionValue());
        qinqIce.iSendNewVid = convertNullToInt(qinqDataBean.getsValue());
        qinqIce.iServiceType = convertNullToInt(qinqDataBean.getServiceTypeValue());
        qinqIce.m_strTemplateName = convertNullToEmpty(qinqDataBean.getServiceTemplate());
        return qinqIce;
    }

    /**
     * Numeric fields are copied as they are; only the template names and bandwidth profile strings
     * turn empty into null.
     */
    @Override
    public VeipDataBean convertVeipIceToBean(VeipServiceCfgIce veipServiceCfgIce) {
        VeipDataBean veipBean = new VeipDataBean();
        veipBean.setOnuPortNo(veipServiceCfgIce.iPortNo);
        veipBean.setServiceTypeValue(veipServiceCfgIce.iServiceType);
        veipBean.setServiceTemplate(convertEmptyToNull(veipServiceCfgIce.strTemplateName));
        veipBean.setCvlan(veipServiceCfgIce.iCVlan);
        veipBean.setCcos(veipServiceCfgIce.iCVlanCos);
        veipBean.setTvlan(veipServiceCfgIce.iTVlan);
        veipBean.setTcos(veipServiceCfgIce.iTVlanCos);
        veipBean.setUpBwTemplate(convertEmptyToNull(veipServiceCfgIce.strUpBWProfileIndex));
        veipBean.setDownBwTemplate(convertEmptyToNull(veipServiceCfgIce.strDownBWProfileIndex));
        veipBean.setGemport(veipServiceCfgIce.iGemPort);
        return veipBean;
    }

    /**
     * The port number is given a default through convertOnuPortNullToInt, and every other null
     * Integer becomes -1.
     */
    @Override
    public VeipServiceCfgIce convertVeipBeanToIce(VeipDataBean veipDataBean) {
        VeipServiceCfgIce veipIce = new VeipServiceCfgIce();
        // A port value of -1 is sent as 1.
        veipIce.iPortNo = convertOnuPortNullToInt(veipDataBean.getOnuPortNo());
        veipIce.iServiceType = convertNullToInt(veipDataBean.getServiceTypeValue());
        veipIce.strTemplateName = convertNullToEmpty(veipDataBean.getServiceTemplate());
        veipIce.iCVlan = convertNullToInt(veipDataBean.getCvlan());
        veipIce.iCVlanCos = convertNullToInt(veipDataBean.getCcos());
        veipIce.iTVlan = convertNullToInt(veipDataBean.getTvlan());
        veipIce.iTVlanCos = convertNullToInt(veipDataBean.getTcos());
        veipIce.strUpBWProfileIndex = convertNullToEmpty(veipDataBean.getUpBwTemplate());
        veipIce.strDownBWProfileIndex = convertNullToEmpty(veipDataBean.getDownBwTemplate());
        veipIce.iGemPort = convertNullToInt(veipDataBean.getGemport());
        return veipIce;
    }

    /**
     * serializeNulls writes null fields as JSON null rather than leaving them out.
     */
    private String jsonToStr(JsonStructureBean cfgData) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(cfgData);
    }

    /**
     * Builds a JsonStructureBean from the server's JSON; keys that do not match the two field
     * names are ignored.
     */
    private JsonStructureBean strToJson(String cfgData) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.fromJson(cfgData, JsonStructureBean.class);
    }

    /**
     * Uses -1 as the wire value for "not set".
     */
    private int convertNullToInt(Integer value) {
        if (value == null) {
            return -1;
        } else {
            return value;
        }
    }

    /**
     * Maps -1 to 1 and passes every other value through.
     */
    private int convertOnuPortNullToInt(Integer value) {
        if (value == -1) {
            return 1;
        } else {
            return value;
        }
    }

    /**
     * Maps -1 to 0; convertZeroToInt does the reverse.
     */
    private int convertIntToZero(Integer value) {
        if (value == -1) {
            return 0;
        } else {
            return value;
        }
    }

    private Integer convertZeroToInt(Integer value) {
        if (value == 0) {
            return -1;
        } else {
            return value;
        }
    }

    /**
     * Turns the wire sentinel -1 back into null for the bean.
     */
    private Integer convertIntToNull(int value) {
        if (value == -1) {
            return null;
        } else {
            return value;
        }
    }

    private String convertNullToEmpty(String value) {
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * Only the exact empty string becomes null; a null input stays null.
     */
    private String convertEmptyToNull(String value) {
        if ("".equals(value)) {
            return null;
        } else {
            return value;
        }
    }

    /**
     * Set by subscribeMessage and cleared by unSubscribeMessage.
     */
    @Override
    public boolean isSubscribeStarted() {
        return subscribeStarted;
    }

    /**
     * Tears the instance down: it empties the maps, stops the subscription and stops the refresh
     * thread.
     */
    @Override
    public void colsed() {
        // These may be the caller's own maps, given through the setters, so clearing them affects
        // the caller too.
        onuTypeNo.clear();
        onuName.clear();
        subscribCallBack.clear();
        unSubscribeMessage();
        if (refreshInterface != null) {
            // Pending items are thrown away, so the stop item is the next one the thread takes
            // after its current work.
            taskMsgQueue.clear();
            taskMsgQueue.add(new MsgDatas(null, RefreshType.STOPFLAG));
        }
        // A later setCallBack will start a new refresh thread.
        refreshInterface = null;
    }

    /**
     * Keeps the last DATA_THRESHOLD items in their original order and drops the rest from the
     * front of the same list.
     */
    private void removeOverriedDatas(List<VecDataBean> vecDataBeans) {
        int dataItem = vecDataBeans.size();
        List<VecDataBean> dataBeans = new ArrayList<VecDataBean>();
        if (dataItem > DATA_THRESHOLD) {
            // With 120000 items, count is 70000, which is over the threshold, so indices 70000 to
            // 119999 are copied, 50000 items, and replace the list.
            int count = dataItem - DATA_THRESHOLD;
            if (count > DATA_THRESHOLD) {
                for (int i = dataItem - 1; i >= count; i--) {
                    dataBeans.add(0, vecDataBeans.get(i));
                }
                vecDataBeans.clear();
                vecDataBeans.addAll(dataBeans);
            } else {
                // With 60000 items, count is 10000, so the first 10000 are removed one by one from
                // the front.
                for (int i = 0; i < count; i++) {
                    vecDataBeans.remove(0);
                }
            }
        }
    }

    /**
     * parse error message.
     *
     * @param errorMessage The error message.
     * @param iErrCode The code of error.
     * @param mainErrorCode The main code of error.
     * @param neId The ID of entity.
     * @return The error message.
     */
    private ConfigErrorMessage parseErrorMessage(ConfigErrorMessage errorMessage, long iErrCode,
            int mainErrorCode, int neId) {
        BusinessBean businessBean = new BusinessBean();
        businessBean.setNeID(neId);
        LogUtil.debugln("main errorcode:\t" + mainErrorCode);
        LogUtil.debugln("device errorcode:\t" + iErrCode);
        errorMessage.setErrorCode(mainErrorCode);
        // Code 0x01 returns at once with only the main code set and no object errors added.
        if (mainErrorCode == 0x01) {
            return errorMessage;
        }
        // The helper is looked up from the global Lookup on each call.
        IBusinessErrorCodeHelper iBusinessErrorCodeHelper = Lookup.getDefault().lookup(IBusinessErrorCodeHelper.class);
        ObjectErrorMessage objErrorMessage;
        try {
            List<ObjectErrorMessage> objectError = new ArrayList<ObjectErrorMessage>();
            if (0x01 != mainErrorCode) {
                objErrorMessage = new ObjectErrorMessage();
                //if object exits,get and set objErrorMessage
                if (isObjectExit(neId, objErrorMessage)) {
                    // This lookup runs only for an object that still exists; for a deleted or
                    // unauthorized object, isObjectExit has already set the text.
                    objErrorMessage.setErrorString(iBusinessErrorCodeHelper.getErrorString(businessBean, mainErrorCode, iErrCode).getErrorString());
                }
                objectError.add(objErrorMessage);
                errorMessage.setObjectError(objectError);
            }
        } catch (Exception e) {
            // If an exception is thrown, the object error list is not set on the message.
            LogUtil.error(e);
        }
        return errorMessage;

    }

    /**
     * Parses the UTC text into a Date and formats it with DateTimeUtil's default pattern.
     */
    private String transUtcToLocal(String utcTime) {
        Date utcDate = DateTimeUtil.getDateFromUTCDateTimeStr(utcTime);
        return DateTimeUtil.getDateTimeStr(utcDate);
    }

    /**
     * The single consumer of taskMsgQueue; every panel callback from the queue path runs on this
     * thread.
     */
    class RefreshInterface extends Thread {

        @Override
        public void run() {
            while (true) {
                try {
                    // Blocks until an item arrives, so the thread stays idle while the queue is
                    // empty.
                    MsgDatas msgData = taskMsgQueue.take();
                    IOnuPreConfigCallBack executingCallBack;
                    IOnuPreConfigCallBack recordeCallBack;
                    // The stop item has a null list, so it is checked before any branch could
                    // iterate over it.
                    if (msgData.type == RefreshType.STOPFLAG) {
                        return;
                    } else {
                        switch (msgData.type) {
                            case EXECUTINGDATA:
                                // The panel must already be registered under this name when
                                // executing data is queued. Otherwise the get returns null and the
                                // data is not delivered.
                                executingCallBack = subscribCallBack.get(EXECUTE_SN);
                                if (executingCallBack != null) {
                                    executingCallBack.addDataToTable(msgData.dataBeans);
                                }
                                break;
                            case RECORDEDATA:
                                recordeCallBack = subscribCallBack.get(RECORDE_SN);
                                if (recordeCallBack != null) {
                                    recordeCallBack.addDataToTable(msgData.dataBeans);
                                }
                                break;
                            case SUBSCRIBEDATA:
                                // Subscription updates are routed one row at a time, because each
                                // row's state may go to a different panel.
                                for (VecDataBean dataBean : msgData.dataBeans) {
                                    updateSubscribeData(dataBean);
                                }
                                break;
                        }
                    }
                } catch (InterruptedException ex) {
                    // The interrupt flag is set again and the loop goes on to the next take; only
                    // a stop item ends the thread.
                    Exceptions.printStackTrace(ex);
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * Rows with a null state, or an execution number other than 1 or 2, are dropped.
         */
        private void updateSubscribeData(VecDataBean bean) {
            if (null != bean.getExeState()) {
                if (bean.getExeNum() == FIRST_EXECUTE) {
                    updateFirstExecutionData(bean);
                } else if (bean.getExeNum() == SECOND_EXECUTE) {
                    updateSecondExecutionData(bean);
                }
            }
        }

        /*
         * Judging the state 0,1 or 2,3.
         */
        private void updateFirstExecutionData(VecDataBean bean) {
            // On a first run, states 0 and 1 add the row to the executing panel, state 2 adds it
            // to the recorded panel, and state 3 refreshes the executing panel with true and adds
            // the row to the recorded panel.
            List<VecDataBean> dataBeans = new ArrayList<VecDataBean>();
            dataBeans.add(bean);
            //two panels
            IOnuPreConfigCallBack executingCallBack = subscribCallBack.get(EXECUTE_SN);
            IOnuPreConfigCallBack recordeCallBack = subscribCallBack.get(RECORDE_SN);
            //Judging the state 0,1 or 2,3
            switch (bean.getExeState()) {
                case WAITING_EXECUTE:
                case WAITING_REPORT:
                    if (executingCallBack != null) {
                        executingCallBack.addDataToTable(dataBeans);
                    }
                    break;
                case DIRECT_FAILED:
                    if (recordeCallBack != null) {
                        recordeCallBack.addDataToTable(dataBeans);
                    }
                    break;
                case REPORT_FAILED:
                    if (executingCallBack != null) {
                        executingCallBack.refreshTable(bean, true);
                    }
                    if (recordeCallBack != null) {
                        recordeCallBack.addDataToTable(dataBeans);
                    }
                    break;
            }
        }

        /*
         * Judging the state 0,1,2 or 3.
         */
        private void updateSecondExecutionData(VecDataBean bean) {
            // On a second run, states 0 and 1 add the row to the executing panel and refresh the
            // recorded panel with true, state 2 only refreshes the recorded panel with false, and
            // state 3 behaves as on a first run.
            List<VecDataBean> dataBeans = new ArrayList<VecDataBean>();
            dataBeans.add(bean);
            //two panels
            IOnuPreConfigCallBack executingCallBack = subscribCallBack.get(EXECUTE_SN);
            IOnuPreConfigCallBack recordeCallBack = subscribCallBack.get(RECORDE_SN);
            //Judging the state 0,1,2 or 3
            switch (bean.getExeState()) {
                case WAITING_EXECUTE:
                case WAITING_REPORT:
                    if (executingCallBack != null) {
                        executingCallBack.addDataToTable(dataBeans);
                    }
                    if (recordeCallBack != null) {
                        recordeCallBack.refreshTable(bean, true);
                    }
                    break;
                case DIRECT_FAILED:
                    if (recordeCallBack != null) {
                        recordeCallBack.refreshTable(bean, false);
                    }
                    break;
                case REPORT_FAILED:
                    if (executingCallBack != null) {
                        executingCallBack.refreshTable(bean, true);
                    }
                    if (recordeCallBack != null) {
                        recordeCallBack.addDataToTable(dataBeans);
                    }
                    break;
            }
        }
    }

    /**
     * Tells the refresh thread which panel path to take; STOPFLAG ends the thread.
     */
    private enum RefreshType {

        EXECUTINGDATA,
        RECORDEDATA,
        SUBSCRIBEDATA,
        STOPFLAG
    }

    /**
     * A queued batch of rows and its route; dataBeans is null only for STOPFLAG.
     */
    private class MsgDatas {

        List<VecDataBean> dataBeans;
        RefreshType type;

        public MsgDatas(List<VecDataBean> dataBeans, RefreshType type) {
            this.dataBeans = dataBeans;
            this.type = type;
        }
    }

    /**
     * objects exits or not.
     *
     * @param neId The ID of entity.
     * @param objErrorMessage The error message.
     * @return exit or not.
     */
    private boolean isObjectExit(int neId, ObjectErrorMessage objErrorMessage) {
        IConfigTreeManager configTreeManager = Lookup.getDefault().lookup(IConfigTreeManager.class);
        // The node's toString text is compared with the localized "deleted or unauthorized" string
        // to decide whether the object still exists.
        ConfigTreeNode treeNode = configTreeManager.find(neId);
        String value = treeNode.toString();
        // When the texts match, that string becomes the error text and the method returns false,
        // so no business error lookup is made.
        String str = bundle.getString("deletedOrUnauthorizedObject");
        //If object doesnot exit,set objErrorMessage, else don't process 
        if (str.equals(value)) {
            objErrorMessage.setErrorString(str);
            return false;
        } else {
            return true;
        }
    }
}
