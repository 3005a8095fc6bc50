/*
 * Implements IPhyDeviceConfigHelper for ANM devices through one RpcTransHelper created in the
 * constructor. Starting a detection builds a MsgInforIce context and an RPC context carrying the
 * command ordinal, attaches a PhyDetectProcessor to the caller's callback, issues a
 * ServicecfgPullCall to unmglobalservice, and only on success lets the processor start receiving
 * reports. Stopping sends ServicecfgStopDetect with the same kind of context. syncNeBoards
 * converts board beans to Ice through the XML mapping, calls ObjectCfgSyncBoard on unmobjectcfg
 * and fills the caller's map with the per-slot sync states it returns.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.boardsyn.AbstractPhyDeviceConfigCallback;
import com.welmerex.common.data.boardsyn.IPhyDeviceConfigHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.SyncBoardStatBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.NoPermissionException;
import com.welmerex.msgprocess.adapters.BeanAdapter;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.integratecfg.BoardIce;
import unmapi.integratecfg.NEIDToBoardSyncStatMapIceHolder;
import unmapi.integratecfg.ObjectCfgDetailErrCodeVectorIceHolder;
import unmapi.integratecfg.SyncBoardInforIce;
import unmapi.integratecfg.SyncBoardInforIceHolder;
import unmapi.integratecfg.SyncBoardStatIce;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgInforIceHolder;
import unmapi.servicecfg.SysIDToNodeNoMapIceHolder;

public class PhyDeviceConfigAnmHelper implements IPhyDeviceConfigHelper
{
    /**
     * Shared by the pull call, the stop call and the board sync call.
     */
    private RpcTransHelper helper = null;

    /**
     * Mapping file BeanAdapter uses to convert each BoardBean into a BoardIce in syncNeBoards.
     */
    private String xmlPath = "/com/welmerex/configration/bean/CmBeanAdapteMap.xml";

    /**
     * Written into the message context for both start and stop.
     */
    private int operationId = 800075;

    public PhyDeviceConfigAnmHelper()
    {
        helper = new RpcTransHelper(true, 1210);
    }

    @Override
    public boolean isANM()
    {
        return true;
    }

    @Override
    public ErrorCode startDetectPhyConfig(ClientInfoBean clientInfo, Map<Integer, List<Integer>> anmMap,
            int[] otnmNeIds, AbstractPhyDeviceConfigCallback callBack)
            throws IceException, NoPermissionException
    {
        UnmBusClientInfo unmBusClientInfo = UserEntityAdapter.getBusClientInfo(clientInfo);
        ErrorCode err = null;
        // With an empty map no call is made and the method returns null rather than a success
        // ErrorCode.
        if (!anmMap.isEmpty())
        {
            // The processor delivers its decoded reports to the same callback that is given the
            // pull callable below.
            PullCallProcessorBase anmProcessor = new PhyDetectProcessor(unmBusClientInfo, callBack);
            err = startDetectPhyConfig(clientInfo, anmMap, otnmNeIds, callBack,
                    CommandMsgID.ANM_DETECT_PHY_CONFIG_CMD, anmProcessor);
        }
        return err;
    }

    private ErrorCode startDetectPhyConfig(ClientInfoBean clientInfo, Map<Integer, List<Integer>> anmMap,
            int[] otnmNeIds, AbstractPhyDeviceConfigCallback callBack, CommandMsgID msgid,
            PullCallProcessorBase processor)
    {
        MsgInforIceHolder contextIce = new MsgInforIceHolder();
        contextIce.value = changeBeanToIce(clientInfo);
        // value 设置单位为秒
        contextIce.value.iTimeOut = 60 * anmMap.size();
        contextIce.value.iOperatorId = operationId;
        // 添加context
        Map<String, String> rpcContext = UserEntityAdapter.getRpcContextMap(clientInfo);
        // The enum ordinal is sent, so reordering CommandMsgID constants changes the value the
        // service receives.
        rpcContext.put("MsgID", String.valueOf(msgid.ordinal()));
        // pullcallAble
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        ErrorCodeIce err = null;
        if (msgid.equals(CommandMsgID.ANM_DETECT_PHY_CONFIG_CMD))
        {
            // Converts the network-element-to-shelf-number map into the Ice holder passed as a
            // pull-call argument.
            SysIDToNodeNoMapIceHolder sysid2nodenoMap = this.changeBeanToIce(anmMap);
            // 执行pullcall
            err = helper.pullCall("unmglobalservice", "",
                    "ServicecfgPullCall", rpcContext, processor, contextIce, sysid2nodenoMap, 0,
                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        }
        // On failure the processor is never started and the converted error code is returned.
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(err);
        if (!ErrorCodeUtil.isSuccess(errorCode))
        {
            return errorCode;
        }
        // 处理消息上报
        processor.startRecvResult();
        return new ErrorCode(0, 0L);
    }

    @Override
    public ErrorCode stopDetectPhyConfig(ClientInfoBean clientInfoBean)
            throws IceException, NoPermissionException
    {
        // 执行检测停止
        ErrorCode err = null;
        // Stopping always sends OTNM_STOP_BOARD_REPORT, whatever command started the detection.
        err = stopDetectPhyConfig(clientInfoBean, CommandMsgID.OTNM_STOP_BOARD_REPORT);

        return err;
    }

    private ErrorCode stopDetectPhyConfig(ClientInfoBean clientInfoBean, CommandMsgID msgID)
            throws IceException, NoPermissionException
    {

        // No timeout is set here, so the 60-second default from changeBeanToIce applies.
        MsgInforIceHolder contextIce = new MsgInforIceHolder();
        contextIce.value = changeBeanToIce(clientInfoBean);
        contextIce.value.iOperatorId = operationId;
        // 添加context
        Map<String, String> rpcContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        // As in the start path, the MsgID value is the enum ordinal.
        rpcContext.put("MsgID", String.valueOf(msgID.ordinal()));

        ErrorCodeIce err = null;
        String commandName = "ServicecfgStopDetect";
        // 执行停止
        err = helper.callWithContext("unmglobalservice", "", commandName, rpcContext, contextIce,
                0, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(err);
        if (!ErrorCodeUtil.isSuccess(errorCode))
        {
            return errorCode;
        }
        return new ErrorCode(0, 0L);

    }

    /**
     * ClientInfoBean To MsgInforIce
     * @param clientInfoBean
     * @return MsgInforIce
     */
    private MsgInforIce changeBeanToIce(ClientInfoBean clientInfoBean)
    {
        // Sets iFlag to 0 and a 60-second timeout; the start path then overwrites the timeout with
        // its per-element value.
        MsgInforIce contextIce = new MsgInforIce();
        contextIce.iLoginIndex = clientInfoBean.getLoginIndex();
        contextIce.iUserIndex = (int) clientInfoBean.getUserId();
        contextIce.strUserName = clientInfoBean.getUserName();
        contextIce.strUsertType = clientInfoBean.getUserType();
        contextIce.strClientIp = clientInfoBean.getClientIP();
        contextIce.iFlag = 0;
        contextIce.iTimeOut = 60;

        return contextIce;
    }

    /**
     * Map<Integer, List<Integer>> Bean To SysIDToNodeNoMapIceHolder
     * @param beanMap
     * @return SysIDToNodeNoMapIceHolder
     */
    private SysIDToNodeNoMapIceHolder changeBeanToIce(Map<Integer, List<Integer>> beanMap)
    {
        SysIDToNodeNoMapIceHolder iceMapHolder = new SysIDToNodeNoMapIceHolder();
        iceMapHolder.value = new HashMap<Integer, int[]>();
        // Each list becomes an int array in the same order, so {5: [1, 2]} maps to 5 -> [1, 2] and
        // an empty list gives an empty array.
        for (int key : beanMap.keySet())
        {
            List<Integer> list = beanMap.get(key);
            int[] value = new int[list.size()];
            for (int i = 0; i < list.size(); i++)
            {
                value[i] = list.get(i);
            }
            iceMapHolder.value.put(key, value);
        }
        return iceMapHolder;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.welmerex.common.data.boardsyn.IPhyDeviceConfigHelper#syncNeBoards(com.welmerex.interfaces.bean.user
     * .ClientInfoBean, int, java.util.Map, java.util.Map)
     */
    @Override
    public ErrorCode syncNeBoards(ClientInfoBean clientInfoBean, int syncMode, Map<Integer,
            List<BoardBean>> neIdToBoardInforMap, Map<Integer, List<SyncBoardStatBean>> backMap)
            throws IceException, NoPermissionException
    {
        SyncBoardInforIceHolder inHolder = new SyncBoardInforIceHolder();
        inHolder.value = new SyncBoardInforIce();
        inHolder.value.syncMode = syncMode;
        inHolder.value.neIdToBoardInforMap = new HashMap<Integer, BoardIce[]>();
        // Builds one BoardIce array per network element, keeping the order of the bean list.
        for (int neId : neIdToBoardInforMap.keySet())
        {
            List<BoardBean> boardBeans = neIdToBoardInforMap.get(neId);
            List<BoardIce> boardIces = new ArrayList<BoardIce>();
            for (BoardBean boardBean : boardBeans)
            {
                // Conversion follows the field mapping in xmlPath; the board name is then cleared
                // to an empty string for every board.
                BoardIce boardIce = (BoardIce) BeanAdapter.changeBeanToIce(xmlPath, boardBean);
                // 单板名称置为空串
                boardIce.strBoardName = "";
                boardIces.add(boardIce);
            }
            inHolder.value.neIdToBoardInforMap.put(neId,
                    boardIces.toArray(new BoardIce[boardIces.size()]));
        }
        ObjectCfgDetailErrCodeVectorIceHolder outHolder = new ObjectCfgDetailErrCodeVectorIceHolder();
        NEIDToBoardSyncStatMapIceHolder outHolder2 = new NEIDToBoardSyncStatMapIceHolder();
        // The operator id passed with the call is 66000; returned states arrive in the second
        // output holder.
        ErrorCodeIce err = helper.call("unmobjectcfg", "", "ObjectCfgSyncBoard", inHolder,
                getOperatorInfo(clientInfoBean, 66000), 0, outHolder, outHolder2,
                IIntPaddingHolder.VALUE);
        // 服务返回值转化
        ErrorCode errBean = UserEntityAdapter.getErrorCodeFromIce(err);
        // The caller's map is filled whatever the returned error code, adding or replacing one
        // entry per network element present in the reply.
        if (outHolder2.value != null)
        {
            for (Map.Entry<Integer, SyncBoardStatIce[]> entry : outHolder2.value.entrySet())
            {
                if (entry != null)
                {
                    int neId = entry.getKey();
                    SyncBoardStatIce[] syncBoardStatIces = entry.getValue();
                    // A null state array for an element becomes an empty list.
                    backMap.put(neId, changeIcesToBeans(syncBoardStatIces));
                }
            }
        }
        return errBean;
    }

    private SyncBoardStatBean changeIceToBean(SyncBoardStatIce ice)
    {
        SyncBoardStatBean bean = new SyncBoardStatBean();
        bean.setSlotNo(ice.iSlotNo);
        bean.setStat(ice.iStat);
        return bean;
    }

    private List<SyncBoardStatBean> changeIcesToBeans(SyncBoardStatIce[] ices)
    {
        List<SyncBoardStatBean> beans = new ArrayList<SyncBoardStatBean>();
        if (ices != null)
        {
            for (SyncBoardStatIce ice : ices)
            {
                beans.add(changeIceToBean(ice));
            }
        }
        return beans;
    }

    /**
     * Builds the operator holder for syncNeBoards from the client bean's login index, IP, user
     * name and user type, the type turned into a string, with the given operation as operator id.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean, int operation)
    {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();
        ice.stClientInfor.iUserIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();
        ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
        ice.iOperatorId = operation;
        iceHolder.value = ice;
        return iceHolder;
    }

}
