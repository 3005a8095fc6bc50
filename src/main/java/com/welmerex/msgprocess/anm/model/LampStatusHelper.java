/*
 * Keeps registries of lamp status listeners per board and per NE, and runs one polling thread for
 * each board or NE that has listeners. Adding the first listener for a key creates its
 * synchronized list and starts a thread. That thread keeps a reference to the list and, once per
 * configured interval, queries lamp states over an RPC call. It converts the returned StateLamp
 * data into LampBean lists and maps and hands them to each listener in the list. Removing the last
 * listener empties that list, which ends the thread, and drops the map entry; the board thread
 * uses queryLampStatus, the NE thread queryBoardsLampStatus.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.filter.PlatFormLoaderFilter;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.ThreadUtil;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.LampBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.ILampStatusCallBack;
import com.welmerex.interfaces.biz.ILampStatusHelper;
import com.welmerex.interfaces.biz.INeLampStatusCallBack;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.STATELAMP_VECTORHolder;
import unmapi.servicecfg.StateLamp;
import unmapi.servicecfg.StateLampHolder;

public class LampStatusHelper extends ILampStatusHelper
{

    private final Logger logger = Logger.getLogger(LampStatusHelper.class);
    /**
     * Maps a board object id to that board's listeners. An entry is removed once removals leave
     * its list empty, and the list object is the same one the board's polling thread reads.
     */
    private Map<Integer, List<ILampStatusCallBack>> boardListenerMap = new ConcurrentHashMap<Integer, List<ILampStatusCallBack>>();
    /**
     * Maps an NE id to that NE's listeners. Like the board map, it shares each list object with
     * the NE's polling thread.
     */
    private Map<Integer, List<INeLampStatusCallBack>> neListenerMap = new ConcurrentHashMap<Integer, List<INeLampStatusCallBack>>();
    /**
     * Single RPC helper used by both query methods, and so by every polling thread at once.
     */
    private RpcTransHelper helper;

    public LampStatusHelper() {
        helper = new RpcTransHelper(true, 60, LampStatusHelper.class.getName());
    }

    /**
     * Keyed by board.getObjId(). The first listener for a board creates the list and starts a
     * BoardQueryThread; later listeners join that list unless an equal listener is already in it.
     */
    public void addLampStatusListener(final ILampStatusCallBack listener, final ClientInfoBean info,
        final BoardBean board) {
        Integer boardId = board.getObjId();
        List<ILampStatusCallBack> listeners = boardListenerMap.get(boardId);
        if (listeners == null) {
            listeners = Collections.synchronizedList(new ArrayList<ILampStatusCallBack>());
            listeners.add(listener);
            boardListenerMap.put(boardId, listeners);
            // BoardQueryThread.run fetches the list from the map once at start, so the entry has
            // to be in place before the thread is started.
            startBoardQueryThread(info, board);
        } else {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Finds the board whose list holds this exact instance (by identity) and then removes it. When
     * the list becomes empty the entry is dropped, and the board's thread, which holds the same
     * list, leaves its loop at the next check. An unregistered listener is ignored.
     */
    public void removeLampStatusListener(final ILampStatusCallBack listener) {
        Integer boardId = null;
        for (Integer key : boardListenerMap.keySet()) {
            List<ILampStatusCallBack> listeners = boardListenerMap.get(key);
            for (ILampStatusCallBack l : listeners) {
                if (l == listener) {
                    boardId = key;
                    break;
                }
            }
            if (boardId != null) {
                break;
            }
        }
        if (boardId == null) {
            return;
        }
        List<ILampStatusCallBack> listeners = boardListenerMap.get(boardId);
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                boardListenerMap.remove(boardId);
            }
        }
    }

    public void addNeLampStatusListener(final INeLampStatusCallBack listener, final ClientInfoBean info,
        int neId) {
        List<INeLampStatusCallBack> listeners = neListenerMap.get(neId);
        // Only the first listener for an NE starts a polling thread. Later listeners join the same
        // list, and a listener that is already present is not added twice.
        if (listeners == null) {
            listeners = Collections.synchronizedList(new ArrayList<INeLampStatusCallBack>());
            listeners.add(listener);
            neListenerMap.put(neId, listeners);
            // Polls the lamp status of the whole NE until all its listeners are removed
            Thread neQueryThread = new Thread() {

                @Override
                public void run() {
                    List<INeLampStatusCallBack> listeners =
                        neListenerMap.get(neId);
                    Map<Integer, List<LampBean>> neLampStatusList = Maps.newHashMap();
                    Map<Integer, Map<Integer, List<LampBean>>> nePortLampStatusMap =
                        Maps.newHashMap();
                    // The configured value is multiplied by 1000 and compared with millisecond
                    // clock readings, so it is taken as seconds: 30 gives 30000 ms.
                    int queryInterval = PlatFormLoaderFilter.getOntLampQueryInterval() * 1000;
                    int sleepTime = 1000;
                    // Starting at 0 makes the first pass query at once. After that the loop wakes
                    // every second and queries only when more than queryInterval ms have passed
                    // since the previous query finished, so with 30 s the next query comes about
                    // 30 to 31 s later.
                    long lastQueryTime = 0;
                    // Runs only while this NE's listener list has entries. The list is fetched
                    // once, so the loop ends when removeNeLampStatusListener or
                    // clearNeLampStatusListeners empties that same list object. The map entry
                    // being dropped or replaced does not stop it.
                    while (!ArrayUtils.isEmpty(listeners)) {

                        if ((System.currentTimeMillis() - lastQueryTime) > queryInterval) {
                            // The same two maps are reused every cycle and handed to the
                            // listeners, so listeners hold references that are cleared and
                            // refilled on the next query.
                            neLampStatusList.clear();
                            nePortLampStatusMap.clear();
                            ConfigErrorMessage errorMessage = new ConfigErrorMessage();
                            ErrorCode errorCode = queryBoardsLampStatus(info,
                                neId,
                                neLampStatusList,
                                nePortLampStatusMap,
                                errorMessage);
                            // Listeners are notified only on success. A failure is just logged,
                            // and because lastQueryTime is updated either way, the retry waits a
                            // full interval.
                            if (ErrorCodeUtil.isSuccess(errorCode)) {
                                for (int index = 0; index < listeners.size(); index++) {
                                    INeLampStatusCallBack listener = listeners
                                        .get(index);
                                    listener.onUpdateNeLampStatus(0,
                                        neId,
                                        neLampStatusList,
                                        nePortLampStatusMap);
                                }
                            } else {
                                logger.error("queryNeLampStatusFail: "
                                    + ErrorCodeUtil.getErrorCodeMsg(errorCode));
                            }
                            lastQueryTime = System.currentTimeMillis();
                        }
                        try {
                            Thread.sleep(sleepTime);
                        }
                        catch (InterruptedException ex) {
                            // An interrupt is only logged and the loop carries on, so only an
                            // empty listener list ends this thread.
                            logger.error(ex, ex);
                        }
                    }
                }
            };
            neQueryThread.start();
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeNeLampStatusListener(INeLampStatusCallBack listener) {
        // -1 marks that no NE list contains the listener. Matching is by identity, and removal
        // then empties the shared list so the NE thread stops once the last listener is gone.
        int neId = -1;
        for (Integer key : neListenerMap.keySet()) {
            List<INeLampStatusCallBack> listeners = neListenerMap.get(key);
            for (INeLampStatusCallBack l : listeners) {
                if (l == listener) {
                    neId = key;
                    break;
                }
            }
            if (neId != -1) {
                break;
            }
        }
        if (neId == -1) {
            return;
        }
        List<INeLampStatusCallBack> listeners = neListenerMap.get(neId);
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                neListenerMap.remove(neId);
            }
        }
    }

    public void clearNeLampStatusListeners() {
        // Each list is emptied before the map is cleared, so every running NE thread sees an empty
        // list at its next check and exits. Board listeners and board threads are left as they
        // are.
        neListenerMap.values().forEach(List::clear);
        neListenerMap.clear();
    }

    private void startBoardQueryThread(ClientInfoBean info, BoardBean boardBean) {
        BoardQueryThread queryThread = new BoardQueryThread(boardBean, info);
        // The thread runs until the board's listener list is emptied.
        Thread thread = ThreadUtil.createThread(LampStatusHelper.class, queryThread);
        thread.start();
    }

    /**
     * Reads the lamps of a single board. The call is routed by the board's NE id, addresses the
     * board by its object id, and returns one StateLamp in lampStatusHolder. On a non-zero error
     * type it logs and returns without touching the output collections. Otherwise it fills
     * errorMessage, appends the board lamps to boardLampStatusList and puts port lamps into
     * portLampStatusMap.
     */
    @Override
    public ErrorCode queryLampStatus(ClientInfoBean info, BoardBean board,
        List<LampBean> boardLampStatusList, Map<Integer, List<LampBean>> portLampStatusMap,
        ConfigErrorMessage errorMessage) {
        Integer neId = board.getNetId();
        Integer boardId = board.getObjId();
        // 组件msg前缀
        Map<String, String> pContext = new HashMap<String, String>();
        // The message id is the ordinal of ANM_CARD_LAMP_READ_CMD, so it depends on the order of
        // that enum's constants.
        pContext.put("MsgID",
            String.valueOf(CommandMsgID.ANM_CARD_LAMP_READ_CMD.ordinal()));

        // 获得客户端信息
        MsgInforIce msgInforIce = createMsgInforIce(info);

        ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
        StateLampHolder lampStatusHolder = new StateLampHolder();
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg",
            neId.toString(),
            "ServiceCfgMsg",
            pContext,
            msgInforIce,
            boardId,
            0,
            lampStatusHolder,
            IIntPaddingHolder.VALUE,
            IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter
            .getErrorCodeFromIce(errorCodeIce);
        // Failure is decided by the converted code's type alone; convertErrorMsg checks iType and
        // lCode of the raw ICE code on its own.
        if (errorCode.getType() != 0) {
            String errorMsg = ErrorCodeUtil.getErrorMsg(errorCode);
            logger.error(errorMsg);
            return errorCode;
        }
        convertErrorMsg(neId, errorCodeIce, outHolder, errorMessage);
        changeIctToBeanForLampBean(0,
            lampStatusHolder.value,
            boardLampStatusList,
            portLampStatusMap);
        return errorCode;
    }

    /**
     * Same request as queryLampStatus but addressed to the whole NE. neId serves both for routing
     * and as the object id, and the reply is an array of StateLamp. Results go into maps keyed by
     * each StateLamp's object id; a null array leaves the caller's maps unchanged.
     */
    @Override
    public ErrorCode queryBoardsLampStatus(ClientInfoBean info, int neId,
        Map<Integer, List<LampBean>> boardLampStatusList,
        Map<Integer, Map<Integer, List<LampBean>>> portLampStatusMap,
        ConfigErrorMessage errorMessage) {
        Map<String, String> pContext = new HashMap<String, String>();
        pContext.put("MsgID",
            String.valueOf(CommandMsgID.ANM_CARD_LAMP_READ_CMD.ordinal()));

        MsgInforIce msgInforIce = createMsgInforIce(info);

        ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
        STATELAMP_VECTORHolder lampStatusHolder = new STATELAMP_VECTORHolder();
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg",
            neId + "",
            "ServiceCfgMsg",
            pContext,
            msgInforIce,
            neId,
            0,
            lampStatusHolder,
            IIntPaddingHolder.VALUE,
            IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter
            .getErrorCodeFromIce(errorCodeIce);
        if (errorCode.getType() != 0) {
            String errorMsg = ErrorCodeUtil.getErrorMsg(errorCode);
            logger.error(errorMsg);
            return errorCode;
        }
        convertErrorMsg(neId, errorCodeIce, outHolder, errorMessage);
        if (lampStatusHolder.value != null) {
            changeIceToBeansForLampBean(lampStatusHolder.value,
                boardLampStatusList,
                portLampStatusMap);
        }
        return errorCode;
    }

    /**
     * Acts only when both iType and lCode are 0, and otherwise leaves errorMessage unchanged. With
     * no response data it sets error code 1. Otherwise it parses each MsgResultIce in the
     * per-object result map into errorMessage through ErrorCodeAdapter, with a BusinessBean
     * carrying neId.
     */
    private void convertErrorMsg(int neId, ErrorCodeIce errorCodeIce,
        ClientMsgRspDataIceHolder outHolder, ConfigErrorMessage errorMessage) {
        if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {
            ClientMsgRspDataIce dataIce = outHolder.value;
            if (dataIce == null) {
                errorMessage.setErrorCode(1);
                return;
            }
            Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
            BusinessBean businessBean = new BusinessBean();
            businessBean.setNeID(neId);
            for (Map.Entry<Integer, MsgResultIce> entry : map.entrySet()) {
                MsgResultIce resultIce = entry.getValue();
                ErrorCodeAdapter.parseErrorMessage(errorMessage,
                    resultIce.stError,
                    resultIce.iErrCode,
                    businessBean);
            }
        }
    }

    /**
     * Copies the caller's login index, user id, name, type and IP into the message header. The
     * flag 0 and timeout 60 are the same for every lamp query.
     */
    private MsgInforIce createMsgInforIce(ClientInfoBean clientInfoBean) {
        MsgInforIce msgInforIce = new MsgInforIce();
        msgInforIce.iLoginIndex = clientInfoBean.getLoginIndex();
        msgInforIce.iUserIndex = (int) clientInfoBean.getUserId();
        msgInforIce.strUserName = clientInfoBean.getUserName();
        msgInforIce.strUsertType = clientInfoBean.getUserType();
        msgInforIce.strClientIp = clientInfoBean.getClientIP();
        msgInforIce.iFlag = 0;
        msgInforIce.iTimeOut = 60;
        return msgInforIce;
    }

    /**
     * Polling loop for one board, started by startBoardQueryThread when the board's first listener
     * is added. It uses the same timing as the NE thread in addNeLampStatusListener.
     */
    class BoardQueryThread implements Runnable {

        BoardBean board;

        ClientInfoBean info;

        public BoardQueryThread(BoardBean boardBean, ClientInfoBean clientInfoBean) {
            this.board = boardBean;
            this.info = clientInfoBean;
        }

        @Override
        public void run() {
            // The list is fetched once, so the loop ends only when removeLampStatusListener
            // empties this same list object, not when the map entry changes.
            List<ILampStatusCallBack> listeners = boardListenerMap.get(board
                .getObjId());
            List<LampBean> boardLampStatusList = new ArrayList<LampBean>();
            Map<Integer, List<LampBean>> portLampStatusMap = new HashMap<Integer, List<LampBean>>();
            int queryInterval = PlatFormLoaderFilter.getOntLampQueryInterval() * 1000;
            int sleepTime = 1000;
            long lastQueryTime = 0;
            while (!ArrayUtils.isEmpty(listeners)) {
                if ((System.currentTimeMillis() - lastQueryTime) > queryInterval) {
                    boardLampStatusList.clear();
                    portLampStatusMap.clear();
                    ConfigErrorMessage errorMessage = new ConfigErrorMessage();
                    // The returned code is not checked. On failure queryLampStatus returns before
                    // filling anything, so listeners are still called, with the list and map that
                    // were just cleared.
                    queryLampStatus(info,
                        board,
                        boardLampStatusList,
                        portLampStatusMap,
                        errorMessage);
                    for (int index = 0; index < listeners.size(); index++) {
                        ILampStatusCallBack listener = listeners.get(index);
                        // Listeners get this thread's own list and map, which are cleared and
                        // refilled on the next cycle.
                        listener.onUpdateLampStatus(0,
                            board.getObjId(),
                            boardLampStatusList,
                            portLampStatusMap);
                    }
                    lastQueryTime = System.currentTimeMillis();
                }
                try {
                    Thread.sleep(sleepTime);
                }
                catch (InterruptedException ex) {
                    logger.error(ex, ex);
                }
            }
        }
    }

    /**
     * For each StateLamp, its board lamps go under its object id in boardLampStatusList, and its
     * port lamps, keyed by port number, go under the same id in portLampStatusMap. A later
     * StateLamp with the same id replaces the earlier one.
     */
    private static void changeIceToBeansForLampBean(StateLamp[] stateLamps,
        Map<Integer, List<LampBean>> boardLampStatusList,
        Map<Integer, Map<Integer, List<LampBean>>> portLampStatusMap) {
        // Each board's lamps are numbered from 1, as a single board's query numbers them.
        if ((stateLamps != null) && (stateLamps.length > 0)) {
            for (StateLamp lamp : stateLamps) {
                int boardLampNo = 1;
                if (lamp.vecObjStateLamp != null) {
                    List<LampBean> list = Lists.newArrayList();
                    for (int state : lamp.vecObjStateLamp) {
                        LampBean lampBean = new LampBean();
                        lampBean.setLampStatus(state);
                        lampBean.setLampNo(boardLampNo++);
                        list.add(lampBean);
                    }
                    boardLampStatusList.put(lamp.bojectID, list);
                }
                if (lamp.mapSubObjStateLamp.keySet() != null) {
                    Map<Integer, List<LampBean>> map = Maps.newHashMap();
                    for (short portNo : lamp.mapSubObjStateLamp.keySet()) {
                        List<LampBean> lampBeans = new ArrayList<LampBean>();
                        byte[] bs = lamp.mapSubObjStateLamp.get(portNo);
                        // Each status byte is widened to int with sign extension, so a byte above
                        // 127 such as 0xC8 becomes -56. Port lamps get a status but no lamp
                        // number.
                        for (int portStatus : bs) {
                            LampBean lampBean = new LampBean();
                            lampBean.setLampStatus(portStatus);
                            lampBeans.add(lampBean);
                        }
                        map.put((int) portNo, lampBeans);
                    }
                    portLampStatusMap.put(lamp.bojectID, map);
                }
            }
        }
    }


    /**
     * Single-board variant of the conversion. Board lamps are appended to the caller's list and
     * numbered 1, 2, 3 in vector order. Port lamps go into portLampStatusMap keyed by port number.
     */
    private static void changeIctToBeanForLampBean(int neId, StateLamp stateLamp,
        List<LampBean> boardLampStatusList,
        Map<Integer, List<LampBean>> portLampStatusMap) {
        int boardLampNo = 1;
        for (int state : stateLamp.vecObjStateLamp) {
            LampBean lampBean = new LampBean();
            lampBean.setLampStatus(state);
            lampBean.setLampNo(boardLampNo++);
            boardLampStatusList.add(lampBean);
        }
        // Port numbers arrive as short and are widened to int keys, overwriting any list already
        // stored under the same port in the caller's map.
        for (short portNo : stateLamp.mapSubObjStateLamp.keySet()) {
            List<LampBean> lampBeans = new ArrayList<LampBean>();
            byte[] bs = stateLamp.mapSubObjStateLamp.get(portNo);
            for (int portStatus : bs) {
                LampBean lampBean = new LampBean();
                lampBean.setLampStatus(portStatus);
                lampBeans.add(lampBean);
            }
            portLampStatusMap.put((int) portNo, lampBeans);
        }
    }
}
