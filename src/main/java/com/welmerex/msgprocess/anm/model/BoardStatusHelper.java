/*
 * Reads and sets the state and authorization of a network element's boards through RPC calls to
 * the "unmservicecfg" service. Each call uses the same pattern: build a MsgInforIce from the
 * client's session, put a CommandMsgID ordinal under "MsgID" in the call context, call through one
 * of two RpcTransHelper instances, then turn the Ice result into beans. Listeners are grouped per
 * NE id in listenerMap. The first listener for an NE starts a QueryThread, which polls
 * queryBoardStatus and pushes each result to every listener of that NE until its list is empty.
 * queryBoardStatus also stores each successful result in the shared IBoardStatusCache, and
 * removing a listener clears that NE's cache entry.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.ThreadUtil;
import com.welmerex.interfaces.anm.expansiontool.IBoardStatusCache;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.ObjectErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.BoardStatuType;
import com.welmerex.interfaces.bean.cm.BoardStatusBean;
import com.welmerex.interfaces.bean.cm.CardAuthorizeBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IBoardStatusCallBack;
import com.welmerex.interfaces.biz.IBoardStatusHelper;
import com.welmerex.interfaces.biz.IBusinessErrorCodeHelper;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.PCapHeaderIce;
import unmapi.servicecfg.CARDSTATUS_VECTORHolder;
import unmapi.servicecfg.CARD_AUTHORIZE_INFO_VECHolder;
import unmapi.servicecfg.CARD_AUTHORIZE_VECHolder;
import unmapi.servicecfg.CardAuthorize;
import unmapi.servicecfg.CardAuthorizeInfo;
import unmapi.servicecfg.CardStateCode;
import unmapi.servicecfg.CardStatus;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.TransparentCmdIce;
import unmapi.servicecfg.VEC_MSBOARDMAPHolder;

public class BoardStatusHelper extends IBoardStatusHelper {

	private final Logger logger = Logger.getLogger(BoardStatusHelper.class);

	private RpcTransHelper helper;

	/**
	 * Carries the board-status and main-slot reads, while helper carries the authorization and
	 * transparent calls; both are built with the same settings, and only this one is also given
	 * the class name.
	 */
	private RpcTransHelper helperStatus;

	/**
	 * Maps an NE id to its listeners. A QueryThread keeps a reference to the list it found at
	 * start, so emptying that list is what stops the thread.
	 */
	private Map<Integer, List<IBoardStatusCallBack>> listenerMap = new ConcurrentHashMap<Integer, List<IBoardStatusCallBack>>();

	/**
	 * Both services are looked up once, when the helper is built, and are shared by all calls.
	 */
	private ICmStaticDataProvider cmStaticDataProvider = Lookup.getDefault().lookup(ICmStaticDataProvider.class);
	private IBoardStatusCache boardStatusCache = Lookup.getDefault().lookup(IBoardStatusCache.class);

	public BoardStatusHelper() {
		helper = new RpcTransHelper(true, 1210);
		helperStatus = new RpcTransHelper(true, 1210, BoardStatusHelper.class.getName());
	}

	/** 添加监听 **/
	public void addBoardStatusListener(IBoardStatusCallBack listener, ClientInfoBean info, int neId) {
		// Only the first listener for an NE creates the list and starts a polling thread. Later
		// listeners join the running thread's list, and a listener equal to one already present is
		// not added again.
		List<IBoardStatusCallBack> listeners = listenerMap.get(neId);
		if (listeners == null) {
			listeners = Collections.synchronizedList(new ArrayList<IBoardStatusCallBack>());
			listeners.add(listener);
			listenerMap.put(neId, listeners);
			startThread(info, neId);
		} else if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * 移除监听
	 */
	public void removeBoardStatusListener(IBoardStatusCallBack listener) {
		// The search compares by identity (==) across every NE, so a listener registered under
		// several NE ids is removed only from the first list that holds it.
		Integer neId = null;
		for (Integer key : listenerMap.keySet()) {
			List<IBoardStatusCallBack> listeners = listenerMap.get(key);
			for (IBoardStatusCallBack iBoardStatusCallBack : listeners) {
				if (iBoardStatusCallBack == listener) {
					neId = key;
					break;
				}
			}
			if (neId != null) {
				break;
			}
		}
		if (neId == null) {
			return;
		}
		List<IBoardStatusCallBack> listeners = listenerMap.get(neId);
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
			// An empty list ends its polling thread at the next loop check. Dropping the map entry
			// means a later add for this NE creates a new list and a new thread.
			if (listeners.isEmpty()) {
				listenerMap.remove(neId);
			}
			// The cache entry is cleared whenever any listener leaves, even when others remain for
			// the same NE.
			boardStatusCache.clearByNeId(neId);
			return;
		}
	}

	/**
	 * 订阅消息
	 */
	public boolean subscribeMessage(ClientInfoBean infoBean, int iSingleMatchId) {
		// Returns true without doing anything; the same holds for unSubscribMessage.
		return true;
	}

	/**
	 * 取消订阅消息
	 */
	public boolean unSubscribMessage() {
		return true;
	}

	private void startThread(ClientInfoBean info, int neId) {
		QueryThread queryThread = new QueryThread(neId, info);
		Thread thread = ThreadUtil.createThread(BoardStatusHelper.class, queryThread);
		thread.start();
	}

	/**
	 * 查询主用单板槽位号
	 */
	public ErrorCode getMainCardSlotNo(ClientInfoBean info, int neId, ConfigErrorMessage errorMessage,
			List<Integer> mainSlotNoList) {
		// Fills mainSlotNoList with the slot numbers the device reports as main. On a failed call
		// the error is logged and returned, and the list is left as it was.
		Map<String, String> pContext = new HashMap<String, String>();
		pContext.put("MsgID", String.valueOf(CommandMsgID.ANM_CARD_SLAVE_CMD.ordinal()));

		MsgInforIce msgInforIce = createMsgInforIce(info);

		VEC_MSBOARDMAPHolder outHolder = new VEC_MSBOARDMAPHolder();
		ErrorCodeIce errorCodeIce = helperStatus.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", pContext,
				msgInforIce, neId, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

		if (!ErrorCodeUtil.isSuccess(errorCode)) {
			String errorMsg = ErrorCodeUtil.getErrorMsg(errorCode);
			logger.error(errorMsg);
			return errorCode;
		}
		if (outHolder.value != null) {
			// The reply is a sequence of maps, each from slot number to a flag, and all matching
			// keys from every map are collected.
			for (Map<Integer, Integer> map : outHolder.value) {
				for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
					// 值为1表示主用单板，键为槽位号
					if (entry.getValue().intValue() == 1) {
						mainSlotNoList.add(entry.getKey());
					}
				}
			}
		}
		return errorCode;
	}

	class QueryThread implements Runnable {

		int neId;

		ClientInfoBean info;

		public QueryThread(int neIndex, ClientInfoBean bean) {
			neId = neIndex;
			info = bean;
		}

		@Override
		public void run() {
			// The listener list is read once here, so this thread serves only the list that
			// existed when it started.
			List<IBoardStatusCallBack> listeners = listenerMap.get(neId);
			List<BoardStatusBean> boardStatusList = new ArrayList<BoardStatusBean>();
			// Queries run at most every 300000 ms (5 minutes), with a check every 5 s. Because
			// lastQueryTime starts at 0, the first query runs at once.
			int queryInterval = 5 * 60000;
			int sleepTime = 5000;
			long lastQueryTime = 0;
			while (!ArrayUtils.isEmpty(listeners)) {
				if (System.currentTimeMillis() - lastQueryTime > queryInterval) {
					// One list object is cleared and refilled on each cycle, and the same object
					// is handed to the listeners and to the cache.
					boardStatusList.clear();
					ConfigErrorMessage errorMessage = new ConfigErrorMessage();
					queryBoardStatus(info, neId, boardStatusList, errorMessage);
					for (int index = 0; index < listeners.size(); ++index) {
						IBoardStatusCallBack listener = listeners.get(index);
						// Listeners always receive code 0, whatever queryBoardStatus returned.
						// After a failed query they get an empty list.
						listener.onUpdateBoardStatus(0, boardStatusList);
					}
					lastQueryTime = System.currentTimeMillis();
				}
				// An interrupt is logged and polling goes on; only an empty listener list ends the
				// loop.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ex) {
					logger.error(ex, ex);
				}
			}
		}
	}

	/**
	 * 查询所有单板状态
	 */
	public ErrorCode queryBoardStatus(ClientInfoBean info, int neId, List<BoardStatusBean> boardStatusList,
			ConfigErrorMessage errorMessage) {

		// Appends one BoardStatusBean per reported card to boardStatusList, which the caller owns,
		// and caches that list for the NE.
		Map<String, String> pContext = new HashMap<String, String>();
		pContext.put("MsgID", String.valueOf(CommandMsgID.ANM_CARD_STATUES_READ_CMD.ordinal()));

		MsgInforIce msgInforIce = createMsgInforIce(info);

		ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();

		CARDSTATUS_VECTORHolder cardStatusHolder = new CARDSTATUS_VECTORHolder();
		ErrorCodeIce errorCodeIce = helperStatus.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", pContext,
				msgInforIce, neId, 0, cardStatusHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

		if (!ErrorCodeUtil.isSuccess(errorCode)) {
			String errorMsg = ErrorCodeUtil.getErrorMsg(errorCode);
			// On failure the NE's cache entry is dropped, so readers do not get stale states.
			boardStatusCache.clearByNeId(neId);
			logger.error(errorMsg);
			return errorCode;
		}
		convertErrorMsg(neId, errorCodeIce, outHolder, errorMessage);
		for (CardStatus cardStatus : cardStatusHolder.value) {
			BoardStatusBean statusBean = changeIctToBeanForBoardStatusBean(neId, cardStatus);
			boardStatusList.add(statusBean);
		}
		// 更新缓存
		boardStatusCache.setBoardStatusByNeId(neId, boardStatusList);
		return errorCode;
	}

	/**
	 * 查询单板授权信息
	 */
	public ErrorCode queryCardAuthorizeInfo(ClientInfoBean info, int neId, List<CardAuthorizeBean> boardStatusList,
			ConfigErrorMessage errorMessage, int operatorId) {
		// Unlike the status query, this goes through helper and treats any nonzero error type as
		// failure, without logging it.
		long start = System.currentTimeMillis();
		Map<String, String> pContext = new HashMap<String, String>();
		pContext.put("MsgID", String.valueOf(CommandMsgID.ANM_CARD_AUTH_READ_CMD.ordinal()));

		MsgInforIce msgInforIce = createMsgInforIce(info);
		// The caller's operator id replaces the one set by createMsgInforIce.
		msgInforIce.iOperatorId = operatorId;

		ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();

		CARD_AUTHORIZE_INFO_VECHolder cardAuthorizeHolder = new CARD_AUTHORIZE_INFO_VECHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", pContext,
				msgInforIce, neId, 0, cardAuthorizeHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

		if (errorCode.getType() != 0) {
			return errorCode;
		}
		convertErrorMsg(neId, errorCodeIce, outHolder, errorMessage);
		// Beans are added in the order the device returned them, after whatever the list already
		// held.
		for (CardAuthorizeInfo cardAuthorizeInfo : cardAuthorizeHolder.value) {
			CardAuthorizeBean statusBean = changeIctToBeanForBoardStatusBean(cardAuthorizeInfo);
			boardStatusList.add(statusBean);
		}
		logger.info("queryCardAuthorizeInfo Return ,time : " + (System.currentTimeMillis() - start));
		return errorCode;
	}

	/** 设置单板授权 **/
	public ErrorCode setCardAuthorize(ClientInfoBean info, int neId, List<CardAuthorizeBean> boardStatusList,
			ConfigErrorMessage errorMessage, int operatorId) {
		logger.info("Call setCardAuthorize ,time : " + System.currentTimeMillis());

		CARD_AUTHORIZE_VECHolder cardAuthorizeHolder = new CARD_AUTHORIZE_VECHolder();
		// Each bean becomes one CardAuthorize in list order. An empty list sends an empty array.
		CardAuthorize[] cards = new CardAuthorize[boardStatusList.size()];
		int size = boardStatusList.size();
		for (int index = 0; index < size; ++index) {
			cards[index] = changBeanToIceForCardAuthorize(boardStatusList.get(index));
		}
		cardAuthorizeHolder.value = cards;

		Map<String, String> pContext = new HashMap<String, String>();
		pContext.put("MsgID", String.valueOf(CommandMsgID.ANM_CARD_AUTH_WRITE_CMD.ordinal()));

		MsgInforIce msgInforIce = createMsgInforIce(info);
		msgInforIce.iOperatorId = operatorId;

		// Receives the device's result code for the write, separate from the transport error in
		// errorCodeIce.
		IntHolder errorCodeHolder = new IntHolder();

		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", pContext,
				msgInforIce, neId, cardAuthorizeHolder, errorCodeHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

		if (errorCode.getType() != 0) {
			return errorCode;
		}
		// The device code is stored and also turned into text by IBusinessErrorCodeHelper, which
		// is looked up on each call. The text is set as the only entry of the message's object
		// error list.
		errorMessage.setErrorCode(errorCodeHolder.value);
		List<ObjectErrorMessage> objectErrors = new ArrayList<ObjectErrorMessage>();
		ObjectErrorMessage errorObject = new ObjectErrorMessage();
		IBusinessErrorCodeHelper errorCodeHelper = Lookup.getDefault().lookup(IBusinessErrorCodeHelper.class);
		BusinessBean businessBean = new BusinessBean();
		businessBean.setNeID(neId);
		ObjectErrorMessage objErrorMessage = errorCodeHelper.getErrorString(businessBean, errorCodeHolder.value);

		errorObject.setErrorString(objErrorMessage.getErrorString());
		objectErrors.add(errorObject);
		errorMessage.setObjectError(objectErrors);

		logger.info("setCardAuthorize Return ,time : " + System.currentTimeMillis());
		return errorCode;
	}

	/** 转化返回给客户端的错误信息 **/
	private void convertErrorMsg(int neId, ErrorCodeIce errorCodeIce, ClientMsgRspDataIceHolder outHolder,
			ConfigErrorMessage errorMessage) {
		// Acts only when both the error type and the code are zero. A missing response body sets
		// error code 1, and otherwise the result of every object in the reply is parsed into the
		// same ConfigErrorMessage.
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
				ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError, resultIce.iErrCode, businessBean);
			}
		}
	}

	/**
	 * Copies the client's session identity into a new message with flag 0 and a timeout of 60. The
	 * user id is cast from long to int, so values outside the int range are truncated.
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
	 * 转化Bean对象
	 */
	private static BoardStatusBean changeIctToBeanForBoardStatusBean(int neId, CardStatus cardStatus) {
		// Copies the card's raw fields one to one, tags the bean with the NE id, and maps the
		// state code through the single-argument overload.
		BoardStatusBean statusBean = new BoardStatusBean();
		statusBean.setAuthBoardType(cardStatus.nAuthorizesBoardType);
		statusBean.setCheckedBoardType(cardStatus.nCheckedBoardType);
		statusBean.setExtendField(cardStatus.byExtendsCode);
		statusBean.setStatusType(changeIctToBeanForBoardStatusBean(cardStatus));
		statusBean.setSlotNo(cardStatus.boardAddr);
		statusBean.setSlaver(cardStatus.bSlaver);
		statusBean.setNeId(neId);
		return statusBean;
	}

	/**
	 * 转化Bean对象
	 */
	private static CardAuthorizeBean changeIctToBeanForBoardStatusBean(CardAuthorizeInfo cardStatus) {
		CardAuthorizeBean statusBean = new CardAuthorizeBean();
		// The id is the string form of the Ice object itself, not a field of it.
		statusBean.setId(String.valueOf(cardStatus));
		statusBean.setNetworkCfg(cardStatus.nMemoryType); // 网络配置
		statusBean.setDeviceCfg(cardStatus.nAuthorizeType); // 设备配置
		statusBean.setRealCfg(cardStatus.nActureType); // 实配置
		statusBean.setSlotNo(cardStatus.nSlotNum);
		return statusBean;
	}

	/** BeanToIce **/
	private static CardAuthorize changBeanToIceForCardAuthorize(CardAuthorizeBean boardStatus) {
		CardAuthorize cardAuthorize = new CardAuthorize();
		// Both values are cast to short, so out-of-range values wrap; for example, a slot number
		// of 70000 is sent as 4464.
		cardAuthorize.nAuthorizeType = (short) boardStatus.getSetCardAuth();
		cardAuthorize.nSlotNum = (short) boardStatus.getSlotNo();
		return cardAuthorize;
	}

	/**
	 * 转化成存储的状态
	 */
	private static BoardStatuType changeIctToBeanForBoardStatusBean(CardStatus cardStatus) {
		// Most device states map to a stored state of the same meaning. ONLINE becomes NORMAL, and
		// NO_INFO and any state not listed become UNKOWN.
		CardStateCode cardStateCode = cardStatus.enuStateCode;
		switch (cardStateCode) {
		case EN_CARD_STATE_ONLINE:
			return BoardStatuType.EN_CARD_STATE_NORMAL;
		case EN_CARD_STATE_OFFLINE:
			return BoardStatuType.EN_CARD_STATE_OFFLINE;
		case EN_CARD_STATE_UNAUTH_HAVEBOARD:
			return BoardStatuType.EN_CARD_STATE_UNAUTH_HAVEBOARD;
		case EN_CARD_STATE_AUTH_NOBOARD:
			return BoardStatuType.EN_CARD_STATE_AUTH_NOBOARD;
		case EN_CARD_STATE_AUTH_HAVESAMEBOARD:
			return BoardStatuType.EN_CARD_STATE_AUTH_HAVESAMEBOARD;
		case EN_CARD_STATE_AUTH_HAVEDIFFBOARD:
			return BoardStatuType.EN_CARD_STATE_AUTH_HAVENOTSAMEBOARD;
		case EN_CARD_STATE_SLAVEBOARD:
			return BoardStatuType.EN_CARD_STATE_SLAVEBOARD;
		case EN_CARD_STATE_NO_INFO:
			return BoardStatuType.EN_CARD_STATE_UNKOWN;
		default:
			return BoardStatuType.EN_CARD_STATE_UNKOWN;
		}
	}

	/**
	 * Sends a transparent command about one board and appends the returned status bytes to
	 * statusData. Null client, NE or board gives null instead of an ErrorCode.
	 */
	public ErrorCode queryBoardStatusAN500615(ClientInfoBean clientInfo, NEBean ne, BoardBean board,
			List<Byte> statusData) {
		if (clientInfo == null || ne == null || board == null) {
			return null;
		}
		int neId = ne.getObjId();
		int boardId = board.getObjId();
		MsgInforIce msgInforIce = new MsgInforIce();
		msgInforIce.strProtocolHead = "PS0504";
		msgInforIce.iLoginIndex = clientInfo.getLoginIndex();
		msgInforIce.iUserIndex = (int) clientInfo.getUserId();
		msgInforIce.strUserName = clientInfo.getUserName();
		msgInforIce.strUsertType = clientInfo.getUserType();
		msgInforIce.strClientIp = clientInfo.getClientIP();
		// Unlike createMsgInforIce, this sets a protocol head and takes the operator id from the
		// client's access id.
		msgInforIce.iOperatorId = clientInfo.getAccessId();
		msgInforIce.iFlag = 0;
		msgInforIce.iTimeOut = 60;

		// PS0504
		Map<String, String> contextMap = new HashMap<String, String>();
		contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_TRANSPARENT_CMD.ordinal()));

		TransparentCmdIce cmdIce = new TransparentCmdIce();
		cmdIce.stPCapHeader = new PCapHeaderIce();
		cmdIce.iObjectID = boardId;
		cmdIce.iNEID = neId;

		short neNo = ne.getObjNo().shortValue();
		int unmBoardType = board.getBoardType();
		// The board type sent to the device comes from the static data entry for the board's
		// stored type.
		short deviceBoardType = (short) cmStaticDataProvider.getBoardTypeById(unmBoardType).getBoardtype();
		short slotNo = board.getSlotNo().shortValue();
		int strPayLoadLength = 7;
		// Board types 950 and 896 get a 9-byte payload that carries the NE number as two
		// big-endian bytes. Other types get 7 bytes with only the NE number's low byte. For
		// example, neNo 258 becomes 0x01 0x02 in the long form but just 0x02 in the short one.
		// Slot number 3 is 0x00 0x03 in both.
		if (unmBoardType == 950 || unmBoardType == 896) {
			strPayLoadLength = 9;
			cmdIce.strPayLoad = new byte[] { (byte) (neNo >> 8), (byte) (neNo), (byte) 0, (byte) 1,
					(byte) (deviceBoardType >> 8), (byte) deviceBoardType, (byte) -16, (byte) (slotNo >> 8),
					(byte) slotNo };
		} else {
			cmdIce.strPayLoad = new byte[] { (byte) neNo, (byte) 1, (byte) (deviceBoardType >> 8),
					(byte) deviceBoardType, (byte) -16, (byte) (slotNo >> 8), (byte) slotNo };
		}

		ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", contextMap,
				msgInforIce, cmdIce, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		// Every object result in the reply is appended to the same statusData list, one after
		// another.
		if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {
			ClientMsgRspDataIce dataIce = outHolder.value;
			Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
			for (Map.Entry<Integer, MsgResultIce> entry : map.entrySet()) {
				MsgResultIce resultIce = entry.getValue();
				MsgDataIce msgDadaIce = resultIce.stMsgData;
				byte[] data = msgDadaIce.strBinary;
				short cmdState = (short)data[0];
				// Bytes are parsed only when the first byte is 1; any other value adds nothing for
				// that result.
				if(cmdState==1) {
					// The status block starts after the payload length plus 3 bytes, at offset 10
					// for a 7-byte payload or 12 for a 9-byte one. It begins with a 2-byte
					// big-endian length, so 0x01 0x2C gives 300 bytes.
					int offset = strPayLoadLength + 3;
					int size = (data[offset]&0xff)<<8;
					size += (data[offset+1]&0xff);
					offset += 2;
					// copyOfRange fills with zeros past the end of data, so a length larger than
					// the reply still adds size bytes.
					byte[] outData = Arrays.copyOfRange(data, offset, offset+size);
					for(byte b:outData) {
						statusData.add(b);
					}
					if (unmBoardType == 950 || unmBoardType == 896) {
						// 获取板件状态数据
						offset += size;
						// The 2-byte big-endian port count follows the status block, and its raw
						// bytes are kept in statusData ahead of the port data.
						int portDataCount = (data[offset]&0xff)<<8;
						portDataCount += (data[offset+1]&0xff);
						statusData.add(data[offset]);
						statusData.add(data[offset+1]);
						offset += 2;
						// Each port record takes 167 bytes: 7 skipped, then 160 copied. With 2
						// ports the data must be at least offset + 334 long, or no port bytes are
						// added at all, though the 2-byte count is already in statusData.
						if(data.length >= offset + 167 * portDataCount) {
							for(int i=0; i<portDataCount; i++) {
								offset += 7;
								byte[] portData = Arrays.copyOfRange(data, offset, offset+160);
								offset += 160;
								for(byte b:portData) {
									statusData.add(b);
								}
							}
						}
					}
				}
			}
		}
		// Returns the converted transport error, whatever the device's command state byte held.
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
}
