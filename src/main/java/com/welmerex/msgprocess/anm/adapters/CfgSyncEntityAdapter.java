/*
 * Converts configuration-sync task and result records received over Ice into the program's own
 * beans. It fills in NE, board and ONT names and types, caching each in one of three static
 * concurrent maps keyed by id. convert and convertCfgSyncTaskBeanListFromIce turn task parameters
 * into ConfigSyncNe rows. convertCfgResultDetail walks one NE result down through its boards and
 * their ONUs, producing one ConfigSyncResult per command through getConfigSyncResult. A first
 * lookup of an uncached NE also starts a background thread that fills the ONT cache for that NE,
 * and clearCache empties all three maps so later lookups query again.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmService;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.manager.ResourceManager;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.configmanager.CfgDetailBean;
import com.welmerex.interfaces.anm.configmanager.ICfgMgrStaticDataProvider;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncNe;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncResult;
import com.welmerex.interfaces.cfgsync.bean.NeTarget;
import com.welmerex.interfaces.cfgsync.bean.SimpleTarget;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.interfaces.nm.IDataModel;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.cfgsync.BoardResultInfoIce;
import unmapi.cfgsync.CfgSyncErrCode;
import unmapi.cfgsync.CfgSyncOperType;
import unmapi.cfgsync.CfgSyncTaskParamIce;
import unmapi.cfgsync.CmdResultInfoIce;
import unmapi.cfgsync.NeResultInfoIce;
import unmapi.cfgsync.OnuResultInfoIce;
import unmapi.servicecfg.MsgResultIce;

/**
 * Holds only static members, so the caches and providers below are shared by every caller in the
 * process.
 */
public class CfgSyncEntityAdapter {

	/**
	 * Entries stay until clearCache runs; nothing else removes them.
	 */
	private static Map<Integer, NeTarget> mNECACHE = new ConcurrentHashMap<>();
	private static Map<Integer, SimpleTarget> mBOARDCACHE = new ConcurrentHashMap<>();
	/**
	 * Written both by getOntBean and by the prefetch thread that getNe starts.
	 */
	private static Map<Integer, SimpleTarget> mONTCACHE = new ConcurrentHashMap<>();

	private static ICmStaticDataProvider cmStaticDataProvider = Lookup.getDefault().lookup(ICmStaticDataProvider.class);

	private static IDataModel dataModel = Lookup.getDefault().lookup(IDataModel.class);

	private static ICfgMgrStaticDataProvider dataProvider = Lookup.getDefault().lookup(ICfgMgrStaticDataProvider.class);

	/**
	 * After this call, every getNe, getBoardBean and getOntBean call goes back to CmService or
	 * dataModel until the maps refill.
	 */
	public static void clearCache() {
		mNECACHE.clear();
		mBOARDCACHE.clear();
		mONTCACHE.clear();
	}

	/**
	 * Copies only code and type; a null input yields null, and that null is what
	 * convertCfgResultDetail then passes to ErrorCodeUtil.isSuccess.
	 */
	public static ErrorCode getErrorCodeFromIce(ErrorCodeIce eCodeIce) {
		if (eCodeIce == null) {
			return null;
		}
		ErrorCode errorCode = new ErrorCode();
		errorCode.setCode(eCodeIce.lCode);
		errorCode.setType(eCodeIce.iType);
		return errorCode;
	}

	public static UnmBusClientInfo getBusClientInfo(ClientInfoBean clientInfoBean) {
		UnmBusClientInfo busClientInfo = new UnmBusClientInfo();
		busClientInfo.setLogonIP(clientInfoBean.getClientIP());
		busClientInfo.setLogonIndex(clientInfoBean.getLoginIndex());
		busClientInfo.setLogonUserName(clientInfoBean.getUserName());
		// The random string is a fixed prefix plus the login index, so login index 7 gives
		// "ramdon7".
		busClientInfo.setRamString("ramdon" + clientInfoBean.getLoginIndex());
		return busClientInfo;
	}

	public static OperatorInforIce getIceOperatorInfo(ClientInfoBean clientInfoBean) {
		OperatorInforIce operInfo = new OperatorInforIce();

		operInfo.stClientInfor = new ClientInforIce();
		operInfo.stClientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
		// The user id is narrowed to int by this cast, so ids beyond the int range lose their high
		// bits.
		operInfo.stClientInfor.iUserIndex = (int) clientInfoBean.getUserId();

		operInfo.stClientInfor.strClientIp = clientInfoBean.getClientIP();
		operInfo.stClientInfor.strUserName = clientInfoBean.getUserName();
		operInfo.stClientInfor.strUsertType = clientInfoBean.getUserType();

		operInfo.iOperatorId = clientInfoBean.getAccessId();

		return operInfo;
	}

	/**
	 * Serves from cache when possible; otherwise reads the NE from CmService and caches its name,
	 * type name, type id and IP. Returns null when the NE is absent or the lookup throws, which is
	 * logged.
	 */
	private static NeTarget getNe(int neId) {

		if (mNECACHE.containsKey(neId)) {
			return mNECACHE.get(neId);
		}
		try {
			NEBean ne = CmService.getNE(neId);
			if (ne == null) {
				return null;
			}
			final NeTarget target = new NeTarget();
			target.setTargetName(ne.getName());
			target.setTargetType(cmStaticDataProvider.getNETypeById(ne.getNeType()));
			target.setTypeId(ne.getNeType());
			target.setIp(ne.getIp());
			// The NE is cached before the prefetch thread starts, so the thread is only launched
			// on a cache miss for this NE.
			mNECACHE.put(neId, target);
			// Prefetches every ONT of this NE in the background. ONTs already cached are left
			// alone, and ONTs whose type is unknown are not cached, so getOntBean will query those
			// later. Failures are only logged, and the thread name is reset to "free" only when
			// the loop finishes.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.currentThread().setName("init board and onu");
						OntBean[] onts = dataModel.getONTByNe(ClientInfoFactory.create(0), neId);
						for (OntBean ont : onts) {
							if (mONTCACHE.containsKey(ont.getId())) {
								continue;
							}
							SimpleTarget target = new SimpleTarget();
							target.setTargetName(ont.getName());
							OntTypeBean type = cmStaticDataProvider.getOntTypesById(ont.getType());
							if (type != null) {
								target.setTargetType(type.getName());
								mONTCACHE.put(ont.getId(), target);
							}
						}
						Thread.currentThread().setName("free");
					} catch (Exception e) {
						LogUtil.error(e);
					}
				}
			}

			).start();
			// Returns without waiting for the prefetch, so the ONT cache may still lack this NE's
			// ONTs for a while.
			return target;
		} catch (Exception e) {
			LogUtil.error(e);
		}

		return null;
	}

	private static SimpleTarget getBoardBean(int boardId) {
		if (mBOARDCACHE.containsKey(boardId)) {
			return mBOARDCACHE.get(boardId);
		}
		try {
			BoardBean board = CmService.getBoard(boardId);
			if (board == null) {
				return null;
			}
			SimpleTarget target = new SimpleTarget();
			target.setTargetName(board.getBoardDisplayName());
			// If getBoardTypeById returns null, getTypeName throws a NullPointerException. That is
			// caught below as a RuntimeException, so the board is neither cached nor logged and
			// the method returns null.
			target.setTargetType(cmStaticDataProvider.getBoardTypeById(board.getBoardType()).getTypeName());
			mBOARDCACHE.put(boardId, target);
			return target;
		} catch (RuntimeException e) {
			// 单板或单板类型不存在时不记录日志
		} catch (Exception e) {
			LogUtil.error(e);
			return null;
		}
		return null;
	}

	/**
	 * ONT lookup through dataModel with a cache in front. A QueryException with type 100 and code
	 * 0x02 returns null silently, and any other failure is logged before returning null.
	 */
	private static SimpleTarget getOntBean(int ontId) {
		if (mONTCACHE.containsKey(ontId)) {
			return mONTCACHE.get(ontId);
		}
		try {
			OntBean ont = dataModel.getONT(ClientInfoFactory.create(0), ontId);
			if (ont == null) {
				return null;
			}
			SimpleTarget target = new SimpleTarget();
			target.setTargetName(ont.getName());
			// An unknown ONT type makes getName throw here, which the generic catch logs, and the
			// ONT is not cached.
			target.setTargetType(cmStaticDataProvider.getOntTypesById(ont.getType()).getName());
			mONTCACHE.put(ontId, target);
			return target;
		} catch (QueryException e) {
			ErrorCode errorCode = e.getErrorCode();
			if (errorCode != null && errorCode.getType() == 100 && errorCode.getCode() == 0x02) {
				return null;
			} else {
				LogUtil.error(e);
			}
			return null;
		} catch (Exception e) {
			LogUtil.error(e);
			return null;
		}
	}

	/**
	 * When the NE cannot be found, only the name is filled, as its numeric id; NE 1024 becomes
	 * "1024" with type and IP left unset.
	 */
	public static ConfigSyncNe convert(CfgSyncTaskParamIce param) {
		ConfigSyncNe r = new ConfigSyncNe();
		r.setNeId(param.iNeId);
		NeTarget ne = getNe(param.iNeId);

		if (ne != null) {
			r.setNeName(ne.getTargetName());
			r.setNeType(ne.getTypeId());
			r.setNeTypeStr(ne.getTargetType());
			r.setNeIP(ne.getIp());
		} else {
			r.setNeName(String.valueOf(param.iNeId));
		}
		r.setProgress(param.iProgress);
		// Status, result and operation type are stored as enum ordinals, so their meaning depends
		// on the declaration order of the Ice enums.
		r.setStatus(param.enStatus.ordinal());
		r.setResult(param.enResult.ordinal());
		r.setOptType(param.enOperType.ordinal());
		r.setStartTime(param.strStartTime);
		r.setEndTime(param.strEndTime);
		return r;
	}

	/**
	 * Appends to the caller's list; a null or empty array adds nothing.
	 */
	public static void convertCfgSyncTaskBeanListFromIce(CfgSyncTaskParamIce[] value, List<ConfigSyncNe> result) {
		if (value != null && value.length > 0) {
			for (CfgSyncTaskParamIce v : value) {
				result.add(convert(v));
			}
		}
	}


	/**
	 * Builds a failed row with result -1. Target and type come from the NE, or both become the id
	 * string when the NE is unknown.
	 */
	private static ConfigSyncResult getErrorConfigSyncResult(ErrorCode errorCode, int neId) throws Exception {
		ConfigSyncResult csr = new ConfigSyncResult();
		NeTarget ne = getNe(neId);
		if (ne != null) {
			csr.setTarget(ne.getTargetName());
			csr.setTargetType(ne.getTargetType());
		} else {
			csr.setTarget(String.valueOf(neId));
			csr.setTargetType(String.valueOf(neId));
		}
		csr.setResult(-1);
		csr.setReason(ErrorCodeUtil.getErrorMsg(errorCode));
		return csr;
	}

	/**
	 * Returns a fresh ErrorCode on every path. For an unknown NE nothing is put into results.
	 * Otherwise the list is registered under neId before it is filled, replacing any earlier list
	 * for that NE. conatinsNe prefixes every target with the NE name and a colon.
	 */
	public static ErrorCode convertCfgResultDetail(NeResultInfoIce value, Map<Integer, List<ConfigSyncResult>> results,
			boolean conatinsNe) {
		List<ConfigSyncResult> datas = new LinkedList<>();
		int neId = value.iNeId;
		NeTarget ne = null;
		try {
			ne = getNe(neId);
		} catch (Exception e) {
			LogUtil.error(e);
		}
		if (ne == null) {
			LogUtil.debugln("can not find ne by id:" + neId);
			return new ErrorCode();
		}
		results.put(neId, datas);
		ErrorCodeIce errorCodeIce = value.oErrorCode;
		ErrorCode errorCode = getErrorCodeFromIce(errorCodeIce);

		BoardResultInfoIce[] boards = value.vecBoardResult;
		String neName = "";
		if (conatinsNe) {
			// For example, NE "OLT1" with board "Slot3" gives target "OLT1:Slot3", and ONT "ont5"
			// on it gives "OLT1:Slot3:ont5".
			neName = ne.getTargetName() + ":";
		}

		if (boards != null) {
			for (BoardResultInfoIce b : boards) {
				Integer boardId = b.iBoardId;
				
				SimpleTarget board = null;
				String boardName = null;
				String typeName = null;
				try {
					board = getBoardBean(boardId);
					if (board != null) {
						boardName = board.getTargetName();
						typeName = board.getTargetType();
					} else {
						boardName = String.valueOf(boardId);
						typeName = String.valueOf(boardId);
					}
				} catch (Exception e) {
					LogUtil.error(e);
				}
				// Boards that cannot be resolved are skipped with all their ONUs; the id-based
				// fallback names set above never reach a row.
				if (board != null) {
					CmdResultInfoIce[] boardDetails = b.vecCmdInfo;
					// vecCmdInfo is iterated without a null check, unlike vecOnuResult below.
					for (CmdResultInfoIce r : boardDetails) {
						datas.add(getConfigSyncResult(neId, neName + boardName, typeName, ne.getTypeId(), value.enOperType, r));
					}

					OnuResultInfoIce[] onuResult = b.vecOnuResult;
					if (onuResult != null) {
						for (OnuResultInfoIce onu : onuResult) {
							Integer onuId = onu.iOnuId;
							try {
								SimpleTarget ont = getOntBean(onuId);
								// Rows are built only for ONTs that resolve to a cached or queried
								// target; unknown ONTs produce nothing.
								if (ont != null) {
									String ontName = ont.getTargetName();
									String onttypeName = ont.getTargetType();
									CmdResultInfoIce[] ontDetails = onu.vecCmdInfo;
									for (CmdResultInfoIce r : ontDetails) {
										datas.add(getConfigSyncResult(neId, neName + boardName + ":" + ontName, onttypeName, ne.getTypeId(), value.enOperType, r));
									}
								}
							} catch (Exception e) {
								LogUtil.error(e);
							}
						}
					}
				}
			}
		}
		// An NE-level error adds one extra row after all board and ONT rows.
		if (!ErrorCodeUtil.isSuccess(errorCode)) {
			try {
				datas.add(getErrorConfigSyncResult(errorCode, neId));
			} catch (Exception e) {
				LogUtil.error(e);
			}
		}
		return new ErrorCode();
	}

	/**
	 * 
	 * @param neId
	 *            网元 id
	 * @param targetName
	 *            目标显示名称（单板或ONU）
	 * @param targetTypeName
	 *            目标的type name
	 * @param neTypeId
	 *            网元的 type id
	 * @param enOperType
	 *            操作类型
	 * @param ri
	 *            cmd信息
	 * @return 命令的同步结果
	 */
	private static ConfigSyncResult getConfigSyncResult(int neId, String targetName, String targetTypeName, int neTypeId, CfgSyncOperType enOperType, CmdResultInfoIce ri) {
		ConfigSyncResult csr = new ConfigSyncResult();
		int cmdId = ri.iCmdId;
		String cmdName = getCommandNameByCode(neTypeId, cmdId);
		ErrorCodeIce stErrorCode = ri.stErrorCode;

		// getCommandNameByCode returns an empty string when no config data exists, and then the
		// target is left without a command suffix.
		if ("".equals(cmdName)) {
			csr.setTarget(targetName);
		} else {
			csr.setTarget(targetName + ":" + cmdName);
		}
		csr.setTargetType(targetTypeName);

		boolean isSuccess = true;

		// For a compare, an identical CRC gives 1 and a differing CRC gives 2. An empty download
		// DB also gives 2 with the DbEmpty reason, and any other code gives -1 and counts as
		// failure.
		if (enOperType == CfgSyncOperType.CFGSYNCCOMPARE) {
			if (stErrorCode.lCode == CfgSyncErrCode.CFG_SYNC_CRC_IDENTICAL.ordinal()) {
				csr.setResult(1);
			} else if (stErrorCode.lCode == CfgSyncErrCode.CFG_SYNC_CRC_UNIDENTICAL.ordinal()) {
				csr.setResult(2);
			} else if (stErrorCode.lCode == CfgSyncErrCode.CFG_SYNC_DOWNLOAD_BD_EMPTY.ordinal()) {
				csr.setResult(2);
				csr.setReason(ResourceManager.getMessage(CfgSyncEntityAdapter.class, "DbEmpty"));
			} else {
				csr.setResult(-1);
				isSuccess = false;
			}
		} else {
			// For other operations, an identical CRC or success gives 0, with a reason only for
			// the identical case. An empty DB gives -1 with the DbEmpty reason only for a
			// download, and anything else gives -1 and counts as failure.
			if (stErrorCode.lCode == CfgSyncErrCode.CFG_SYNC_CRC_IDENTICAL.ordinal()) {
				csr.setReason(ResourceManager.getMessage(CfgSyncEntityAdapter.class, "CRC_IDENTICAL"));
				csr.setResult(0);
			} else if (stErrorCode.lCode == CfgSyncErrCode.CFG_SYNC_SUCCESS.ordinal()) {
				csr.setResult(0);
			} else if (enOperType == CfgSyncOperType.CFGSYNCDOWNLOAD && stErrorCode.lCode == CfgSyncErrCode.CFG_SYNC_DOWNLOAD_BD_EMPTY.ordinal()) {
				csr.setResult(-1);
				csr.setReason(ResourceManager.getMessage(CfgSyncEntityAdapter.class, "DbEmpty"));
			} else {
				csr.setResult(-1);
				isSuccess = false;
			}
		}
		// A device-returned error falls into a failure branch above, and its reason comes only
		// from the parsed device message; if that yields no messages, the reason stays unset.
		if (stErrorCode.lCode == CfgSyncErrCode.CFG_SYNC_DEV_RETURN_ERROR.ordinal()) {
			MsgResultIce msgResultIce = ri.stMsgResult;
			ConfigErrorMessage configErrorMessage = getConfigErrorMessage(msgResultIce, neId);
			List<String> msgList = ErrorCodeUtil.getErrorMsgs(configErrorMessage);
			StringBuilder errDetailBuilder = new StringBuilder();
			if (!MiscUtils.isNullOrEmpty(msgList)) {
				for (String objectErrorMessage : msgList) {
					// Messages are concatenated with no separator between them.
					errDetailBuilder.append(objectErrorMessage);
				}
				csr.setReason(errDetailBuilder.toString());
			}
		} else if (!isSuccess) {
			// Other failures get a reason looked up from an ErrorCode rebuilt from the Ice type
			// and code.
			ErrorCode ec = new ErrorCode(stErrorCode.iType, stErrorCode.lCode);
			csr.setReason(ErrorCodeUtil.getErrorCodeMsg(ec));
		}
		return csr;
	}

	/**
	 * A null message result yields an empty ConfigErrorMessage. Otherwise parsing gets a
	 * BusinessBean carrying only the NE id.
	 */
	private static ConfigErrorMessage getConfigErrorMessage(MsgResultIce msgResultIce, int neId) {
		ConfigErrorMessage configErrorMessage = new ConfigErrorMessage();
		if (msgResultIce == null)
			return configErrorMessage;
		BusinessBean businessBean = new BusinessBean();
		businessBean.setNeID(neId);
		ErrorCodeAdapter.parseErrorMessage(configErrorMessage, msgResultIce.stError, msgResultIce.iErrCode, businessBean);
		return configErrorMessage;
	}

	/**
	 * The display name is whatever CfgDetailBean.toString returns for this NE type and command id.
	 */
	private static String getCommandNameByCode(int neTypeId, int cmdId) {
		CfgDetailBean detailBean = dataProvider.getNeConfigData(neTypeId, cmdId);
		if (detailBean != null) {
			return detailBean.toString();
		} else {
			return "";
		}
	}
}
