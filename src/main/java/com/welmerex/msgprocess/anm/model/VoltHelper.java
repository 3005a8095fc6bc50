/*
 * Reads, creates, updates and deletes VOLT resource records on a physical NE through Ice RPC, and
 * converts between AnmVoltResourceIce structures and VOLTInfoBean objects. It answers slot, port
 * and ONU membership questions against a VOLT's slice objects. Those answers decide which tree
 * nodes, table rows and ports are hidden for an NE whose virtual number is nonzero. NE beans are
 * resolved from the config tree first, then from the property bean manager, then from CmService.
 * The listener list drives a bus subscription: the first listener added starts it, removing the
 * last one ends it, and each message refetches the NE's VOLTs and notifies every listener.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.ByteSeqHolder;
import Ice.IntHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmService;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.CommonBizUtil;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.dualtree.DefaultDualTreeNode;
import com.welmerex.component.dualtree.cmtree.BoardNode;
import com.welmerex.component.dualtree.cmtree.OntNode;
import com.welmerex.component.dualtree.cmtree.PortNode;
import com.welmerex.component.tree.ITreeNodeFilter;
import com.welmerex.component.tree.TristateMutableTreeNode;
import com.welmerex.component.util.ConfigUtils;
import com.welmerex.component.util.CoreUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.IVOLTMsgListener;
import com.welmerex.interfaces.IVoltHelper;
import com.welmerex.interfaces.anm.biz.HardCodingMsgType;
import com.welmerex.interfaces.bean.AbstractTypeBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.LogicDomainBean;
import com.welmerex.interfaces.bean.cm.LogicDomainSimpleBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.cm.NESimpleBean;
import com.welmerex.interfaces.bean.cm.NePropertyBean;
import com.welmerex.interfaces.bean.cm.PortBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.bean.volt.VOLTInfoBean;
import com.welmerex.interfaces.bean.volt.VOLTObjectInfo;
import com.welmerex.interfaces.bean.volt.VOLTResourceCollection;
import com.welmerex.interfaces.cm.IPortFilter;
import com.welmerex.interfaces.core.BoardConfigBean;
import com.welmerex.interfaces.core.ConfigBean;
import com.welmerex.interfaces.core.ConfigBeanObject;
import com.welmerex.interfaces.core.ConfigTreeNode;
import com.welmerex.interfaces.core.IPropertyBeanManager;
import com.welmerex.interfaces.core.OntConfigBean;
import com.welmerex.interfaces.core.PortConfigBean;
import com.welmerex.interfaces.nm.AbstractNmFrame;
import com.welmerex.interfaces.nm.NmWindowManager;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.BizHardCodingAdapter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.jidesoft.range.IntegerRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.servicecfg.AnmSlotPortIce;
import unmapi.servicecfg.AnmVoltResourceIce;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.OnuPairIce;
import unmapi.servicecfg.VecVoltResIceHolder;

/**
 * This class is a realization of {@link IVoltHelper}
 * @see IVoltHelper
 *
 */
public class VoltHelper implements IVoltHelper {
	/**
	 * Looked up once when the helper is built. It supplies the NE map that getVNeId scans and is
	 * the second lookup stage in getNeBean.
	 */
	private final IPropertyBeanManager propertyBeanManager = Lookup.getDefault().lookup(IPropertyBeanManager.class);
	/**
	 * One RPC helper shared by the read, create, update and delete calls and by getVoltInfo.
	 */
	private final RpcTransHelper helper = new RpcTransHelper(true, 10);
	private final Logger logger = Logger.getLogger(VoltHelper.class);
	/**
	 * Answers whether an NE type supports VOLT and gives the maximum ONU count for a board type.
	 */
	private final ICmStaticDataProvider cmStaticProvider = Lookup.getDefault().lookup(ICmStaticDataProvider.class);
	/**
	 * Set by subscribeMessage and used by unSubscribrMessage. It stays null until the first
	 * subscription.
	 */
	private RpcMsgSubSubscriber templMsgSubScriber;
	/**
	 * Copy-on-write, so fireResourceModified iterates a snapshot while listeners are added or
	 * removed. addIfAbsent keeps each listener in the list at most once.
	 */
	private final CopyOnWriteArrayList<IVOLTMsgListener> listeners = Lists.newCopyOnWriteArrayList();

	
	/**
	 * Returned by getVOLTsMaxNumber whatever physical NE is asked about.
	 */
	private static final int VOLTS_MAX_NUMBER = 8;
	/**
	 * Detail code returned with type 120 when the RPC succeeds but its result map has no entry for
	 * the target NE.
	 */
	private static final int BIZ_ERROR_CODE_DATA = 41;
	/**
	 * Because this is true, filters that return its negation keep every port (false), while the
	 * null-port case in getPortFilter returns true.
	 */
	private static final boolean NOT_FILTER_PYSICAL_NE = true;
	
	
	
	/**
	 * Returns 0 when the NE cannot be resolved, the same value a physical NE reports.
	 */
	private int getVirtualNo(int neId) {
		return getVirtualNo(getNeBean(neId));
	}
	
	/**
	 * A null bean yields 0, so an unresolvable NE is treated as not being a business VOLT.
	 */
	private int getVirtualNo(NEBean neBean) {
		if (neBean != null) {
			return neBean.getVirtualNo();
		}
		return 0;
	}
	/**
	 * Tries the config tree payload first, then the property bean manager, then a remote CmService
	 * lookup. A remote failure is logged and null is returned, so callers must handle null.
	 */
	private NEBean getNeBean(int neId) {
		Object objectBean = getObjectBean(neId);
		if (objectBean instanceof NEBean) {
			return (NEBean)objectBean;
		}
		AbstractTypeBean bean = propertyBeanManager.find(neId);
		// The cast through Object lets this instanceof test compile whatever the declared relation
		// between AbstractTypeBean and NEBean.
		if ((Object)bean instanceof NEBean) {
			return (NEBean)(Object)bean;
		}
		
		// This is the last and only remote stage of the lookup. It is reached only when neither
		// local source holds an NEBean.
		try {
			return CmService.getNE(neId);
		} catch (Exception ex) {
			logger.error(ex, ex);
		}
		return null;
	}
	
	/**
	 * Walks config tree node, then config bean, then ConfigBeanObject, then payload. A null at any
	 * step gives null, and the payload may be of any bean type.
	 */
	private Object getObjectBean(int id) {
		ConfigTreeNode configNode = CoreUtils.getIConfigTreeManager().find(id);
		if (configNode != null) {
			ConfigBean  configBean = configNode.getConfigBean();
			if (configBean != null) {
				ConfigBeanObject cbObject = configBean.getObject();
				if (cbObject != null) {
					return cbObject.getObject();
				}
			}
		}
		return null;
	}
	
	/**
	 * @see IVoltHelper#isBusinessVOlt(int)
	 */
	public boolean isBusinessVOlt(int neId) {
		// Resolves the bean through the three-stage lookup before applying the bean-based test.
		return isBusinessVOlt(getNeBean(neId));
	}
	
	/**
	 * @see IVoltHelper#isBusinessVOlt(NEBean)
	 */
	public boolean isBusinessVOlt(NEBean neBean) {
		// Both tests must pass. For example, a VOLT-capable type with virtual number 3 is a
		// business VOLT, while the same type with virtual number 0, or a type that does not
		// support VOLT, is not.
		if (neBean != null && cmStaticProvider.isSupportVolt(neBean.getNeType())) {
			return getVirtualNo(neBean) > 0;
		}
		return false;
	}
	
	/**
	 * @see IVoltHelper#isSupportVolt(int)
	 */
	public boolean isSupportVolt(int neType) {
		return cmStaticProvider.isSupportVolt(neType);
	}
	
	/**
	 * @see IVoltHelper#isVNoZeroAndParentVLogic(int)
	 */
	public boolean isVNoZeroAndParentVLogic(int neId) {
		// True for an NE with virtual number 0 (or an unresolvable one) whose config-tree parent
		// is a logic domain of type 2.
		return !isBusinessVOlt(neId) && isParentVLogic(neId);
	}
	
	public boolean isParentVLogic(int neId) {
		// Only the config tree is consulted here. An NE that is absent from the tree, or whose
		// parent chain has a null link, gives false.
		ConfigTreeNode configNode = CoreUtils.getIConfigTreeManager().find(neId);
		if (configNode == null) {
			return false;
		}
		ConfigBean  parentBean = configNode.getParent();
		if (parentBean == null) {
			return false;
		}
		ConfigBeanObject pbObject = parentBean.getObject();
		if (pbObject == null) {
			return false;
		}
		Object parentObjectBean = pbObject.getObject();
		if (parentObjectBean == null) {
			return false;
		}
		// Logic type 2 is the value tested here and in isVLogicDomain. A parent of any other bean
		// class leaves the result false.
		boolean isVLogicDomain = false;
		if (parentObjectBean instanceof LogicDomainBean) {
			LogicDomainBean logicDomainBean = (LogicDomainBean)parentObjectBean;
			isVLogicDomain = logicDomainBean.getLogicType() == 2;
		} else if (parentObjectBean instanceof LogicDomainSimpleBean) {
			LogicDomainSimpleBean  simpleBean = (LogicDomainSimpleBean)parentObjectBean;
			isVLogicDomain =  simpleBean.getLogicType() == 2;
		}
		return isVLogicDomain;
	}
	
	/**
	 * @see IVoltHelper#isVLogicDomain(int)
	 */
	public boolean isVLogicDomain(int logicId) {
		// Stays 0 when the remote lookup fails, so a failed lookup yields false.
		int logicType = 0;
		Object objectBean = getObjectBean(logicId);
		if (objectBean instanceof LogicDomainBean) {
			LogicDomainBean logicDomainBean = (LogicDomainBean)objectBean;
			logicType = logicDomainBean.getLogicType();
		} else if (objectBean instanceof LogicDomainSimpleBean) {
			LogicDomainSimpleBean logicDomainBean = (LogicDomainSimpleBean)objectBean;
			logicType = logicDomainBean.getLogicType();
		} else {
			// Reached only when the config tree holds neither logic domain bean class for this id.
			try {
				LogicDomainBean logicDomainBean = CmService.getLogicDomain(logicId);
				logicType = logicDomainBean.getLogicType();
			} catch(Exception ex) {
				logger.error(ex, ex);
			}
		}
		return logicType == 2;
	}
	
	/**
	 * @see IVoltHelper#getVNeId(String, int)
	 */
	public int getVNeId(String ip, int vOltId) {
		// Linear scan of the property NE map that returns the first key in map iteration order
		// matching both IP and virtual number, or 0 when none matches. getVirtualNo may itself
		// fall back to CmService for each entry, and ip must be non-null because equals is called
		// on it.
		for (Map.Entry<Integer, NePropertyBean> entry : propertyBeanManager.getNeMap().entrySet()) {
			if (ip.equals(entry.getValue().getIp()) && getVirtualNo(entry.getValue().getId()) == vOltId) {
				return entry.getKey();
			}
		}
		return 0;
	}
	
	/**
	 * @see IVoltHelper#readVOLTInfo(ClientInfoBean, int, List, ConfigErrorMessage)
	 */
	public ErrorCode readVOLTInfo(ClientInfoBean clientInfo, int neID, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage) {
		// A read carries an empty resource vector. Serialization happens before any RPC, and a
		// failure returns (120, 100000) without contacting the service.
		RawSerializeTool serializeTool = new RawSerializeTool();
		ByteSeqHolder byteSeqOut = new ByteSeqHolder();
		VecVoltResIceHolder inHolder = new VecVoltResIceHolder();
		inHolder.value = new AnmVoltResourceIce[0];
		try {
			serializeTool.save(byteSeqOut, inHolder, 0, 0, 0, 0);
		}catch (Exception ex) {
			logger.error(ex,ex);
			return new ErrorCode(120, 100000L);
		}
		
		// The function id is derived from the hard-coding message id. The command is a Read with
		// code 5130 addressed to neID.
		int hardCodingMsgID = BizHardCodingAdapter.getHardCodingMsgId(HardCodingMsgType.ANM_CONFIG_VOLT_RESOURCE);
		HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(neID, hardCodingMsgID);
		
		cmdInforIce.strIceBytes = byteSeqOut.value;
		cmdInforIce.iCmdType = CommandType.Command_Read.ordinal();
		cmdInforIce.iFunctionID = BizHardCodingAdapter.getHardCodingFunctionID(hardCodingMsgID, false);
		cmdInforIce.iCmdCode = 5130L;
		
		// Only the read sets iFlag. Create and update use operator id 820102 and delete uses
		// 820103, all with the same timeout value 180.
		MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
		msgInforIce.iOperatorId = 820101;
		msgInforIce.iTimeOut = 180;
		msgInforIce.iFlag = 1;
		
		// The context tells the service which message id the payload belongs to, here the ordinal
		// of ANM_SPECIAL_CMD.
		Map<String, String> contextMap = new HashMap<String, String>();
		contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));
		ClientMsgRspDataIceHolder msgDataOutHolder = new ClientMsgRspDataIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", 
				"" + neID,
				"ServiceCfgMsg",
				contextMap,
				msgInforIce,
				cmdInforIce,
				0, 
				msgDataOutHolder,
				IIntPaddingHolder.VALUE, 
				IIntPaddingHolder.VALUE);
		
		// A transport failure skips parsing and is returned as converted below. On success the
		// per-object result keyed by neID is required, and a missing entry returns (120, 41).
		if (errorCodeIce.iType == 0) {
			ClientMsgRspDataIce dataIce = msgDataOutHolder.value;
			Map<Integer, MsgResultIce> resultMap = dataIce.mapObjIDToMsgResult;
			MsgResultIce resultIce = resultMap.get(neID);
			if (resultIce == null) {
				return new ErrorCode(120, BIZ_ERROR_CODE_DATA);
			}
			BusinessBean businessBean = new BusinessBean();
			businessBean.setNeID(neID);
			// The device error is copied into the caller's errorMessage whatever its value. The
			// method's own return value reflects only the transport status.
			ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError,  resultIce.iErrCode, businessBean);
			// Only result code 1 carries a payload. A decode failure returns (120, 100001), and
			// decoded VOLTs are appended to voltBeans without clearing it.
			if (resultIce.iErrCode == 1) {
				VecVoltResIceHolder voltResOutHolder = new VecVoltResIceHolder();
				try {
					serializeTool.load(resultIce.stMsgData.strBinary, voltResOutHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
				}catch (Exception ex) {
					logger.error(ex, ex);
					return new ErrorCode(120, 100001L);
				}
				voltResOutHolder2VOLTInfoBeans(voltResOutHolder, voltBeans);
			}
		}
	
		// Returned even when the device result code was not 1, so callers learn of device-level
		// failures only through errorMessage.
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	
	/**
	 * Appends to the caller's list. A null vector adds nothing.
	 */
	private void voltResOutHolder2VOLTInfoBeans(VecVoltResIceHolder  voltResOutHolder, List<VOLTInfoBean> voltBeans) {
		if (voltResOutHolder.value != null) {
			AnmVoltResourceIce[] ices = voltResOutHolder.value;
			for(AnmVoltResourceIce ice : ices) {
				voltBeans.add(anmVoltResource2Bean(ice));
			}
		}
	}
	
	/**
	 * Builds a bean from one device record. The physical NE IP is filled only when the property
	 * map knows the NE, and the virtual NE id is found by scanning every NE through getVNeId.
	 */
	private VOLTInfoBean anmVoltResource2Bean(AnmVoltResourceIce ice) {
		VOLTInfoBean bean = new VOLTInfoBean();
		bean.setPhysicalNeID(ice.iNeId);
		bean.setVoltID(ice.iVoltId);
		bean.setVoltName(ice.strName);
		bean.setAlarmReportMode(ice.iAlarmReportMode);
		
		// If decoding throws, the error is logged and the IP stays empty, so the bean is still
		// built.
		String ip = "";
		try {
			ip = ConfigUtils.newByteToIp(ice.commIP);
		}
		catch (Exception ex) {
			logger.error(ex,ex);
		}
		
		// Strips an IPV4; or IPV6; tag from the decoded text, the reverse of the tag added in
		// anmVoltResource2Ice.
		ip =ip.replace("IPV4;", "").replace("IPV6;", "");
		bean.setIP(ip);
		NePropertyBean physicalNeProperty = propertyBeanManager.getNeMap().get(bean.getPhysicalNeID());
		if (physicalNeProperty != null) {
			bean.setPhysicalNeIP(physicalNeProperty.getIp());
		}
		bean.setVirtualNeID(getVNeId(bean.getActualIP(), bean.getVoltID()));
		VOLTResourceCollection collection = new VOLTResourceCollection();
		collection.setMaxDynamicMACAddress(ice.iMaxDynamicMacNum);
		collection.setMaxMulticastGroupNumber(ice.iMaxMultiGroupNum);
		collection.setMaxServiceVLANNumber(ice.iMaxServiceVlanNum);
		collection.setMaxTerminalUserNumber(ice.iMaxUserNum);
		bean.setResourceCollection(collection);
		
		List<VOLTObjectInfo> voltObjects = Lists.newArrayList();
		// Each slot-port entry is converted with this VOLT's physical NE id. vecSlotPort must be
		// non-null.
		for (AnmSlotPortIce anmSlotPortIce : ice.vecSlotPort) {
			voltObjects.add(anmSlotPor2Bean(bean.getPhysicalNeID(), anmSlotPortIce));
		}
		bean.setVoltObjects(voltObjects);
		return bean;
	}
	
	/**
	 * The address type is chosen by the IPv4 check, so anything that is not valid IPv4 is tagged as
	 * IPv6.
	 */
	private AnmVoltResourceIce anmVoltResource2Ice(VOLTInfoBean bean) {
		AnmVoltResourceIce ice = new AnmVoltResourceIce();
		ice.iNeId = bean.getPhysicalNeID();
		ice.iVoltId = bean.getVoltID();
		ice.strName = bean.getVoltName();
		ice.iAlarmReportMode = bean.getAlarmReportMode();
		String ipPrefix = MiscUtils.isValidIPV4(bean.getIP())? "IPV4;": "IPV6;";
		try {
			ice.commIP = ConfigUtils.newIpToByte(ipPrefix + bean.getIP());
		}
		catch (Exception ex) {
			logger.error(ex,ex);
		}
		// The bean must carry a non-null resource collection and a non-null object list, since
		// both are dereferenced without checks.
		VOLTResourceCollection collection = bean.getResourceCollection();
		ice.iMaxDynamicMacNum = collection.getMaxDynamicMACAddress();
		ice.iMaxMultiGroupNum = collection.getMaxMulticastGroupNumber();
		ice.iMaxServiceVlanNum = collection.getMaxServiceVLANNumber();
		ice.iMaxUserNum = collection.getMaxTerminalUserNumber();
		
		List<VOLTObjectInfo> voltObjects = bean.getVoltObjects();
		ice.vecSlotPort = new AnmSlotPortIce[voltObjects.size()];
		for (int i = 0; i< voltObjects.size(); i++) {
			VOLTObjectInfo objInfo = voltObjects.get(i);
			AnmSlotPortIce slotPortIce = new AnmSlotPortIce();
			slotPortIce.iPortNo = objInfo.getPortNo();
			slotPortIce.iSlotNo = objInfo.getSlotNo();
			List<IntegerRange> integerRanges = objInfo.getOnuNoRanges();
			// With a null range list, vecOnuPair is left as the ice object was constructed.
			if (integerRanges != null) {
				slotPortIce.vecOnuPair = new OnuPairIce[integerRanges.size()];
				for (int j = 0; j < integerRanges.size(); j++) {
					IntegerRange range = integerRanges.get(j);
					OnuPairIce pairIce = new OnuPairIce();
					// Each range becomes one pair. For example, ONU range 1..16 is sent as iStart
					// 1, iEnd 16.
					pairIce.iStart = range.getMin();
					pairIce.iEnd = range.getMax();
					slotPortIce.vecOnuPair[j] = pairIce;
				}
			}
			ice.vecSlotPort[i] = slotPortIce;
		}
		return ice;
	}
	
	/**
	 * Builds one slice object from a device slot-port entry. vecOnuPair must be non-null because
	 * it is iterated directly.
	 */
	private VOLTObjectInfo anmSlotPor2Bean(int neId, AnmSlotPortIce ice) {
		VOLTObjectInfo objectInfo = new VOLTObjectInfo();
		objectInfo.setSlotNo(ice.iSlotNo);
		objectInfo.setPortNo(ice.iPortNo);
		// A pair with 65535 at either end is dropped. For example, (1, 32) is kept and (65535,
		// 65535) is skipped, so an entry may end with an empty range list.
		List<IntegerRange> integerRanges = Lists.newArrayList();
		for(OnuPairIce onuPairIce : ice.vecOnuPair) {
			IntegerRange range  = onuPair2Bean(onuPairIce);
			// 65535 marks an invalid ONU number
			if (range.getMin() != 65535 && range.getMax() != 65535) {
				integerRanges.add(range);
			}
		}
		objectInfo.setOnuNoRanges(integerRanges);
		return objectInfo;	
	}
	
	private IntegerRange onuPair2Bean(OnuPairIce ice) {
		return new IntegerRange(ice.iStart, ice.iEnd);
	}
	
	/**
	 * @see IVoltHelper#createVOLT(ClientInfoBean, VOLTInfoBean, List, ConfigErrorMessage)
	 */
	public ErrorCode createVOLT(ClientInfoBean clientInfo, VOLTInfoBean voltBean, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage) {
		// Sends a one-element vector built from voltBean as a Write with code 5130 and operator id
		// 820102, addressed to the bean's physical NE. The response is parsed as in readVOLTInfo,
		// appending returned VOLTs to voltBeans.
		RawSerializeTool serializeTool = new RawSerializeTool();
		ByteSeqHolder byteSeqOut = new ByteSeqHolder();
		VecVoltResIceHolder inHolder = new VecVoltResIceHolder();
		AnmVoltResourceIce voltIce = anmVoltResource2Ice(voltBean);
		inHolder.value = new AnmVoltResourceIce[1];
		inHolder.value[0] = voltIce;
		
		try {
			serializeTool.save(byteSeqOut, inHolder, 0, 0, 0, 0);
		}catch (Exception ex) {
			logger.error(ex,ex);
			return new ErrorCode(120, 100000L);
		}
		
		int physicalNeID = voltBean.getPhysicalNeID();
		int hardCodingMsgID = BizHardCodingAdapter.getHardCodingMsgId(HardCodingMsgType.ANM_CONFIG_VOLT_RESOURCE);
		HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(physicalNeID, hardCodingMsgID);
		
		cmdInforIce.strIceBytes = byteSeqOut.value;
		cmdInforIce.iCmdType = CommandType.Command_Write.ordinal();
		cmdInforIce.iFunctionID = BizHardCodingAdapter.getHardCodingFunctionID(hardCodingMsgID, false);
		cmdInforIce.iCmdCode = 5130L;
		
		MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
		msgInforIce.iOperatorId = 820102;
		msgInforIce.iTimeOut = 180;
		
		Map<String, String> contextMap = new HashMap<String, String>();
		contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));
		ClientMsgRspDataIceHolder msgDataOutHolder = new ClientMsgRspDataIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", 
				"" + physicalNeID,
				"ServiceCfgMsg",
				contextMap,
				msgInforIce,
				cmdInforIce,
				0, 
				msgDataOutHolder,
				IIntPaddingHolder.VALUE, 
				IIntPaddingHolder.VALUE);
	
		if (errorCodeIce.iType == 0) {
			ClientMsgRspDataIce dataIce = msgDataOutHolder.value;
			Map<Integer, MsgResultIce> resultMap = dataIce.mapObjIDToMsgResult;
			MsgResultIce resultIce = resultMap.get(physicalNeID);
			if (resultIce == null) {
				return new ErrorCode(120, BIZ_ERROR_CODE_DATA);
			}
			BusinessBean businessBean = new BusinessBean();
			businessBean.setNeID(physicalNeID);
			ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError,  resultIce.iErrCode, businessBean);
			if (resultIce.iErrCode == 1) {
				VecVoltResIceHolder voltResOutHolder = new VecVoltResIceHolder();
				try {
					serializeTool.load(resultIce.stMsgData.strBinary, voltResOutHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
				}catch (Exception ex) {
					logger.error(ex, ex);
					return new ErrorCode(120, 100001L);
				}
				voltResOutHolder2VOLTInfoBeans(voltResOutHolder, voltBeans);
			}
		}
	
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	
	/**
	 * @see IVoltHelper#updateVOLT(ClientInfoBean, VOLTInfoBean, List, ConfigErrorMessage)
	 */
	public ErrorCode updateVOLT(ClientInfoBean clientInfo, VOLTInfoBean voltBean, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage) {
		// Builds the same kind of request as createVOLT: same command type, code, operator id and
		// timeout. Nothing in the request marks it as an update rather than a create.
		RawSerializeTool serializeTool = new RawSerializeTool();
		ByteSeqHolder byteSeqOut = new ByteSeqHolder();
		VecVoltResIceHolder inHolder = new VecVoltResIceHolder();
		AnmVoltResourceIce voltIce = anmVoltResource2Ice(voltBean);
		inHolder.value = new AnmVoltResourceIce[1];
		inHolder.value[0] = voltIce;
		
		try {
			serializeTool.save(byteSeqOut, inHolder, 0, 0, 0, 0);
		}catch (Exception ex) {
			logger.error(ex,ex);
			return new ErrorCode(120, 100000L);
		}
		
		int physicalNeID = voltBean.getPhysicalNeID();
		int hardCodingMsgID = BizHardCodingAdapter.getHardCodingMsgId(HardCodingMsgType.ANM_CONFIG_VOLT_RESOURCE);
		HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(physicalNeID, hardCodingMsgID);
		
		cmdInforIce.strIceBytes = byteSeqOut.value;
		cmdInforIce.iCmdType = CommandType.Command_Write.ordinal();
		cmdInforIce.iFunctionID = BizHardCodingAdapter.getHardCodingFunctionID(hardCodingMsgID, false);
		cmdInforIce.iCmdCode = 5130L;
		
		MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
		msgInforIce.iOperatorId = 820102;
		msgInforIce.iTimeOut = 180;
		
		Map<String, String> contextMap = new HashMap<String, String>();
		contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));
		ClientMsgRspDataIceHolder msgDataOutHolder = new ClientMsgRspDataIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", 
				"" + physicalNeID,
				"ServiceCfgMsg",
				contextMap,
				msgInforIce,
				cmdInforIce,
				0, 
				msgDataOutHolder,
				IIntPaddingHolder.VALUE, 
				IIntPaddingHolder.VALUE);
	
		if (errorCodeIce.iType == 0) {
			ClientMsgRspDataIce dataIce = msgDataOutHolder.value;
			Map<Integer, MsgResultIce> resultMap = dataIce.mapObjIDToMsgResult;
			MsgResultIce resultIce = resultMap.get(physicalNeID);
			if (resultIce == null) {
				return new ErrorCode(120, BIZ_ERROR_CODE_DATA);
			}
			BusinessBean businessBean = new BusinessBean();
			businessBean.setNeID(physicalNeID);
			ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError,  resultIce.iErrCode, businessBean);
			if (resultIce.iErrCode == 1) {
				VecVoltResIceHolder voltResOutHolder = new VecVoltResIceHolder();
				try {
					serializeTool.load(resultIce.stMsgData.strBinary, voltResOutHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
				}catch (Exception ex) {
					logger.error(ex, ex);
					return new ErrorCode(120, 100001L);
				}
				voltResOutHolder2VOLTInfoBeans(voltResOutHolder, voltBeans);
			}
		}
	
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	
	/**
	 * @see IVoltHelper#deleteVOLT(ClientInfoBean, int, int, List, ConfigErrorMessage)
	 */
	public ErrorCode deleteVOLT(ClientInfoBean clientInfo, int physicalNeID, int voltId, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage) {
		// Only the NE id and VOLT id are filled in the record sent. The command is a Delete with
		// code 5131 and operator id 820103, and the response is parsed as in the other calls.
		RawSerializeTool serializeTool = new RawSerializeTool();
		ByteSeqHolder byteSeqOut = new ByteSeqHolder();
		VecVoltResIceHolder inHolder = new VecVoltResIceHolder();
		AnmVoltResourceIce voltIce = new AnmVoltResourceIce();
		voltIce.iNeId = physicalNeID;
		voltIce.iVoltId = voltId;
		inHolder.value = new AnmVoltResourceIce[1];
		inHolder.value[0] = voltIce;
		
		try {
			serializeTool.save(byteSeqOut, inHolder, 0, 0, 0, 0);
		}catch (Exception ex) {
			logger.error(ex,ex);
			return new ErrorCode(120, 100000L);
		}
		
		int hardCodingMsgID = BizHardCodingAdapter.getHardCodingMsgId(HardCodingMsgType.ANM_CONFIG_VOLT_RESOURCE);
		HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(physicalNeID, hardCodingMsgID);
		
		cmdInforIce.strIceBytes = byteSeqOut.value;
		cmdInforIce.iCmdType = CommandType.Command_Delete.ordinal();
		cmdInforIce.iFunctionID = BizHardCodingAdapter.getHardCodingFunctionID(hardCodingMsgID, false);
		cmdInforIce.iCmdCode = 5131L;
		
		MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
		msgInforIce.iOperatorId = 820103;
		msgInforIce.iTimeOut = 180;
		
		Map<String, String> contextMap = new HashMap<String, String>();
		contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));
		ClientMsgRspDataIceHolder msgDataOutHolder = new ClientMsgRspDataIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", 
				"" + physicalNeID,
				"ServiceCfgMsg",
				contextMap,
				msgInforIce,
				cmdInforIce,
				0, 
				msgDataOutHolder,
				IIntPaddingHolder.VALUE, 
				IIntPaddingHolder.VALUE);
	
		if (errorCodeIce.iType == 0) {
			ClientMsgRspDataIce dataIce = msgDataOutHolder.value;
			Map<Integer, MsgResultIce> resultMap = dataIce.mapObjIDToMsgResult;
			MsgResultIce resultIce = resultMap.get(physicalNeID);
			if (resultIce == null) {
				return new ErrorCode(120, BIZ_ERROR_CODE_DATA);
			}
			BusinessBean businessBean = new BusinessBean();
			businessBean.setNeID(physicalNeID);
			ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError,  resultIce.iErrCode, businessBean);
			if (resultIce.iErrCode == 1) {
				VecVoltResIceHolder voltResOutHolder = new VecVoltResIceHolder();
				try {
					serializeTool.load(resultIce.stMsgData.strBinary, voltResOutHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
				}catch (Exception ex) {
					logger.error(ex, ex);
					return new ErrorCode(120, 100001L);
				}
				voltResOutHolder2VOLTInfoBeans(voltResOutHolder, voltBeans);
			}
		}
	
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	
	/**
	 * @see IVoltHelper#getVOLTsMaxNumber(int)
	 */
	public int getVOLTsMaxNumber(int physicalNeID) {
		// The argument is not used.
		return VOLTS_MAX_NUMBER;
	}
	
	/**
	 * @see IVoltHelper#isContainSlot(VOLTInfoBean, int)
	 */
	public boolean isContainSlot(VOLTInfoBean volt, int slot) {
		// Matches on slot number alone, whatever the port or exclusivity of the object.
		if (volt == null || volt.getVoltObjects() == null) {
			return false;
		}
		for (VOLTObjectInfo voltObject : volt.getVoltObjects()) {
			if (voltObject.getSlotNo() == slot) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @see IVoltHelper#isContainPort(VOLTInfoBean, int, int)
	 */
	public boolean isContainPort(VOLTInfoBean volt, int slot, int port) {
		// A board-exclusive object on the slot contains every port. For example, a board-exclusive
		// object on slot 2 makes isContainPort(v, 2, 7) true.
		if (volt == null || volt.getVoltObjects() == null) {
			return false;
		}
		for (VOLTObjectInfo voltObject : volt.getVoltObjects()) {
			if (voltObject.getSlotNo() !=  slot) {
				continue;
			}
			if (voltObject.isBoardExclusive()) {
				return true;
			}
			if(voltObject.getPortNo() == port) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @see IVoltHelper#isContainONU(VOLTInfoBean, int, int, int)
	 */
	public boolean isContainONU(VOLTInfoBean volt, int slot, int port, int onuNo) {
		 // Checks board exclusivity first, then port exclusivity on the matching port, then the
		 // ONU ranges of that port. With ranges 1..8 and 20..24, ONU 22 is contained and ONU 10 is
		 // not. The range list must be non-null when reached.
		 if (volt == null || volt.getVoltObjects() == null) {
			 return false;
		 }
		 for (VOLTObjectInfo voltObject : volt.getVoltObjects()) {
			 if (voltObject.getSlotNo() !=  slot) {
				 continue;
			 }
			 if (voltObject.isBoardExclusive()) {
				 return true;
			 }
			 if (voltObject.getPortNo() == port) {
				 if (voltObject.isPortExclusive()) {
					 return true;
				 }
				 List<IntegerRange> onuRanges = voltObject.getOnuNoRanges();
				 for (IntegerRange onuRange : onuRanges) {
					 if (onuRange.contains(onuNo)) {
						 return true;
					 }
				 }
			 }
		 }
		 
		 return false;
	}
	
	/**
	 * @see IVoltHelper#getOnuNoRanges(NEBean, VOLTInfoBean, BoardBean, int)
	 */
	public List<IntegerRange> getOnuNoRanges(NEBean neBean, VOLTInfoBean volt, BoardBean board ,int portNo) {
		// Returns null when the NE or board is null, or when a business VOLT has no VOLT data. A
		// physical NE (virtual number 0) gets the whole range 1..max, for example 1..64 when the
		// board type allows 64 ONUs.
		if (neBean == null || board == null) {
			return null;
		}
		
		List<IntegerRange> ranges = Lists.newArrayList();
		int onuMaxCount = cmStaticProvider.getPonMaxONUCount(board.getBoardType());
		if (neBean.getVirtualNo() == 0) {
			ranges.add(new IntegerRange(1, onuMaxCount));
			return ranges;
		}else {
			if (volt == null || volt.getVoltObjects() == null) {
				return null;
			}
			// Ranges from every non-exclusive object on the same slot and port are merged. An
			// empty list means the VOLT holds nothing on that port.
			for (VOLTObjectInfo voltObject : volt.getVoltObjects()) {
				if (voltObject.getSlotNo() !=  board.getSlotNo()) {
					continue;
				}
				else {
					// A board-exclusive object, or a port-exclusive one on portNo, yields the full range.
					if (voltObject.isBoardExclusive() || (voltObject.isPortExclusive() && voltObject.getPortNo() == portNo)) {
						ranges.clear();
						ranges.add(new IntegerRange(1, onuMaxCount));
						return ranges;
					} else if (voltObject.getPortNo() == portNo) {
						ranges.addAll(voltObject.getOnuNoRanges());
					}
				}
			}
		}
		return ranges;
	}
	
	
	/**
	 * @see IVoltHelper#shouldFilterTreeNode(NEBean, VOLTInfoBean, DefaultMutableTreeNode)
	 */
	public boolean shouldFilterTreeNode(NEBean neBean, VOLTInfoBean volt, DefaultMutableTreeNode node) {
		// Returns true only for a port or ONU node whose numbers all resolved positive and that
		// the VOLT does not contain. Physical NEs, missing inputs and all other node kinds are
		// kept (false).
		if (neBean == null) {
			return false;
		}
		if (neBean.getVirtualNo() == 0) {
			return false;
		}
		if (volt == null || node == null) {
			return false;
		}
		NodeType nodeType = null;
		int slotNo = 0;
		int portNo = 0;
		int onuNo = 0;
		// Dual-tree nodes take their numbers from the parent chain, board above port above ONT. A
		// broken chain leaves the numbers at 0, so the node is kept.
		if ((Object)node instanceof DefaultDualTreeNode) {
			if ((Object)node instanceof BoardNode) {
				BoardNode boardNode = (BoardNode)(Object)node;
				nodeType = boardNode.getNodeType();
				slotNo = boardNode.getNo();
			} else if ((Object)node instanceof PortNode) {
				PortNode portNode = (PortNode)(Object)node;
				nodeType = portNode.getNodeType();
				if (portNode.getParent() instanceof BoardNode) {
					slotNo = ((BoardNode)portNode.getParent()).getNo();
					portNo = portNode.getNo();
				}
			} else if((Object)node instanceof OntNode) {
				OntNode onuNode = (OntNode)(Object)node;
				nodeType = onuNode.getNodeType();
				if (onuNode.getParent() instanceof PortNode) {
					PortNode portNode = (PortNode)onuNode.getParent();
					if (portNode.getParent() instanceof BoardNode) {
						slotNo = ((BoardNode)portNode.getParent()).getNo();
						portNo = portNode.getNo();
						onuNo = onuNode.getNo();
					}
				}
			}
		} else if (node instanceof TristateMutableTreeNode) {
			// Tristate nodes take their numbers from the attached config bean, and only when the
			// bean class matches the node type.
			TristateMutableTreeNode treeNode = (TristateMutableTreeNode)node;
			nodeType = treeNode.getType();
			ConfigBean configBean = treeNode.getObject();
			if (nodeType == NodeType.BOARD && (Object)configBean instanceof BoardConfigBean) {
				BoardConfigBean boardConfig = (BoardConfigBean)(Object)configBean;
				slotNo = boardConfig.getBoardNo();
			}
			if (nodeType == NodeType.PORT && (Object)configBean instanceof PortConfigBean) {
				PortConfigBean portConfig = (PortConfigBean)(Object)configBean;
				slotNo = portConfig.getBoardNo();
				portNo = portConfig.getPortNo();
			} else if (nodeType == NodeType.ONT && (Object)configBean instanceof OntConfigBean) {
				OntConfigBean onuConfig = (OntConfigBean)(Object)configBean;
				slotNo = onuConfig.getBoardNo();
				portNo = onuConfig.getPortNo();
				onuNo = onuConfig.getOntNo();
			}
		}
		// Board numbers are gathered above but never tested, so a board node always returns false.
		if (nodeType == NodeType.PORT ) {
			if (slotNo > 0 && portNo > 0 ) {
				return !isContainPort(volt, slotNo, portNo);
			}
		}
		else if (nodeType == NodeType.ONT ) {
			if (slotNo > 0 && portNo > 0 && onuNo > 0) {
				return !isContainONU(volt, slotNo, portNo, onuNo);
			}
		}
		return false;
	}
	
	/**
	 * @see IVoltHelper#getObjectTreeFilter(Object)
	 */
	public Object getObjectTreeFilter(Object decoratedFilter) {
		// An argument that is not an ITreeNodeFilter is dropped. The new filter then returns true
		// for nodes it does not decide itself.
		ITreeNodeFilter filter = null;
		if (decoratedFilter instanceof ITreeNodeFilter) {
			filter = (ITreeNodeFilter)decoratedFilter;
		}
		return new VOLTTreeNodeFilter(filter);
	}
	
	/**
	 * @see IVoltHelper#shouldFilterNodeDataBean(NEBean, VOLTInfoBean, TableElement, NodeDataBean)
	 */
	public boolean shouldFilterNodeDataBean(NEBean neBean, VOLTInfoBean volt, TableElement tableElement, NodeDataBean rowNode) {
		// Kept (false) for a physical NE or missing inputs. Otherwise the slot, port and ONU
		// numbers are read from the row's cells and tested against the VOLT.
		if (neBean == null) {
			return false;
		}
		if (neBean.getVirtualNo() == 0) {
			return false;
		}
		if (volt == null ||tableElement == null || tableElement.getFieldElements() == null || rowNode == null) {
			return false;
		}
		int slotNo = 0;
		int portNo = 0;
		int onuNo = 0;
		// Columns are scanned up to the smaller of the field count and the row's child count. The
		// first nonzero value for each of slot, port and ONU wins, and the else-if order means a
		// column carrying both slot and port bits counts as slot.
		for (int col = 0; col < tableElement.getFieldElements().size(); col++) {
			if (rowNode.getChildCount() <= col) {
				 break;
			}
			FieldElement fieldElement = tableElement.getFieldElement(col);
			NodeDataBean cellNode = rowNode.getChildAt(col);
			if (fieldElement != null && cellNode != null) {
				int displayType = fieldElement.getDisplayType();
				// display type bits mark the slot, port and ONU columns
				if ((displayType & 0x40 ) !=0 || (displayType & 0x4000 )!= 0) {
					Long slotValue = getLongValue(cellNode);
					if (slotValue != null && slotNo == 0) {
						slotNo = slotValue.intValue();
					}
				}
				else if ((displayType & 0x80 ) !=0 || (displayType & 0x8000 )!= 0) {
					Long portValue = getLongValue(cellNode);
					if (portValue != null && portNo == 0) {
						portNo = portValue.intValue();
					}
				}
				else if ((displayType & 0x10000 ) !=0) {
					Long onuValue = getLongValue(cellNode);
					if (onuValue != null && onuNo == 0) {
						onuNo = onuValue.intValue();
					}
				}
			}
		}
		
		// A row without a port column is kept. A port or ONU value of 65535 or more keeps the row.
		// For example, slot 3 port 2 ONU 5 against a VOLT holding slot 3 port 2 with range 1..4
		// passes the port test, fails the ONU test, and is filtered.
		if (portNo > 0 ) {
			if (portNo >= 65535 ) {
				return false;
			}
			if (!isContainPort(volt, slotNo, portNo)) {
				return true;
			}
			if (onuNo > 0) {
				if (onuNo >= 65535) {
					return false;
				}
				if (!isContainONU(volt, slotNo, portNo, onuNo)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * @see IVoltHelper#getPortFilter(NEBean)
	 */
	public IPortFilter getPortFilter(NEBean neBean) {
		// For a null NE, a physical NE, or an NE whose current VOLT cannot be found, the returned
		// filter keeps every port.
		if (neBean == null) {
			return new IPortFilter() {
				@Override
				public boolean shouldFilterPort(PortBean port) {
					return !NOT_FILTER_PYSICAL_NE;
				}
			};
		}
		if (neBean.getVirtualNo() == 0) {
			return new IPortFilter() {
				@Override
				public boolean shouldFilterPort(PortBean port) {
					return !NOT_FILTER_PYSICAL_NE;
				}
			};
		}
		// The VOLT is captured once when the filter is built, so later resource changes are not
		// seen by this filter. A null port is filtered; any other port is kept only when the VOLT
		// contains it.
		final VOLTInfoBean voltInfo = getCurrentVOLTInfo(neBean);
		if (voltInfo == null) {
			return new IPortFilter() {
				@Override
				public boolean shouldFilterPort(PortBean port) {
					return !NOT_FILTER_PYSICAL_NE;
				}
			};
		}
		return new IPortFilter() {
			@Override
			public boolean shouldFilterPort(PortBean  port) {
				if (port == null) {
					return NOT_FILTER_PYSICAL_NE;
				}
				return !isContainPort(voltInfo,  port.getBoardNo(),  port.getPortNo());
			}
		};
	}
	
	
	/**
	 * Integer values are widened and Long values returned as they are. Anything else is parsed
	 * from its text, and blank or unparsable text gives null. Only the emptiness test trims, so
	 * "12" gives 12 while " 12" fails to parse and gives null.
	 */
	private Long getLongValue(NodeDataBean node) {
		if (node != null && node.getValue() != null) {
			Object value = node.getValue();
			String valueString = value.toString();
			if (value instanceof Integer) {
				return (long)((Integer)value).intValue();
			} else if(value instanceof Long) {
				return (Long)value;
			}
			else {
				valueString = value.toString();
				if (!valueString.trim().isEmpty()) {
					try {
						return Long.valueOf(valueString);
					}
					catch(Exception ex) {
						// not a number
					}
				}
			}
		}
		return null;
	}
	

	@Override
	public List<VOLTInfoBean> getVoltInfo(int neId, boolean flag) {
		List<VOLTInfoBean> voltBeans = new ArrayList<VOLTInfoBean>();
		ClientInfoBean clientInfoBean = ClientInfoFactory.create(0);
		OperatorInforIce ice = new OperatorInforIce();
		ice.stClientInfor = new ClientInforIce();
		ice.stClientInfor.iUserIndex = clientInfoBean.getLoginIndex();
		ice.stClientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
		ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
		ice.stClientInfor.strUserName = clientInfoBean.getUserName();
		ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
		ice.iOperatorId = 820101;
		VecVoltResIceHolder voltResOutHolder = new VecVoltResIceHolder();
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcGetDevResource"
				, ice, neId, flag, voltResOutHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			voltResOutHolder2VOLTInfoBeans(voltResOutHolder, voltBeans);
		} else {
			logger.error("Call 'RpcGetDevResource' error: "+ ErrorCodeUtil.getErrorMsg(errorCode));
		}
		return voltBeans;
	}

	/**
	 * Prefers the VOLT that an open NM frame for the NE reports. Otherwise it fetches the NE's
	 * VOLTs through whatever IVoltHelper Lookup supplies and picks the one whose id equals the
	 * NE's virtual number. It returns null when neither source matches.
	 */
	public VOLTInfoBean getCurrentVOLTInfo(NEBean neBean) {
		if (neBean == null) {
			return null;
		}
		int neId = neBean.getObjId();
		AbstractNmFrame frame = NmWindowManager.getDefault().getNmFrame(neId);
		if (frame != null) {
			VOLTInfoBean voltBean = frame.getObjectService().getCurrentVoltInfo();
			if (voltBean != null) {
				return voltBean;
			}
		}
		
		IVoltHelper voltHelper= Lookup.getDefault().lookup(IVoltHelper.class);
		List<VOLTInfoBean> voltBeans = voltHelper.getVoltInfo(neId, false);
		if (voltBeans != null) {
			for (VOLTInfoBean voltBean : voltBeans) {
				if (voltBean.getVoltID() == neBean.getVirtualNo()) {
					return voltBean;
				}
			}
		}
		return null;
	}
	
	/**
	 * Each message on volt_resource_change_topic carries an NE id. onRecv decodes it, refetches
	 * that NE's VOLTs synchronously through getVoltInfo, and passes them to every listener. Each
	 * call replaces the stored subscriber and returns whether receiving started.
	 */
	public boolean subscribeMessage(ClientInfoBean infoBean) {
		RpcMsgSubProcessorBase templSubProcessorBase = new RpcMsgSubProcessorBase() {
			@Override
			protected void onMapSubProcessor() {
			}

			@Override
			protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
				SerializeTool  tool = new SerializeTool();
				IntHolder outHolder = new IntHolder();
				tool.load(inStream, outHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
				int neId = outHolder.value;
				fireResourceModified(neId, getVoltInfo(neId, false));
			}
		};
		templMsgSubScriber = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(infoBean), templSubProcessorBase ,"volt_resource_change_topic", 0);
		boolean result = templMsgSubScriber.startRecv(0);
		return result;
	}
	
	/**
	 * Acts on the subscriber stored by the latest subscribeMessage. It needs subscribeMessage to
	 * have run first, since the field starts null.
	 */
	public  boolean unSubscribrMessage() {
		return templMsgSubScriber.unsubscribe();
	}
	
	/**
	 * The first listener added triggers subscribeMessage.
	 */
	public boolean addVOLTMsgListener(IVOLTMsgListener listener) {
		boolean result = listeners.addIfAbsent(listener);
		// The subscription starts only when this add took the list from empty to one listener. A
		// duplicate add returns false without resubscribing, and the subscribe result is not
		// reported.
		if (result && listeners.size() == 1) {
			subscribeMessage(ClientInfoFactory.create(0));;
		}
		return result;
	}
	
	public boolean removeVOLTMsgListener(IVOLTMsgListener listener) {
		// The size check runs even when remove returned false, so removing an absent listener from
		// an empty list also unsubscribes.
		boolean result = listeners.remove(listener);
		if (listeners.size() <= 0) {
			unSubscribrMessage();
		}
		return result;
	}
	
	/**
	 * Listeners are called in insertion order on the receiving thread. An exception from one
	 * listener stops delivery to the rest.
	 */
	private void fireResourceModified(int neId, List<VOLTInfoBean> infos) {
		for (IVOLTMsgListener listener : listeners) {
			listener.onResourceModified(neId, infos);
		}
	}
	
	/**
	 * Compares two VOLTs by their slot to port to ONU-number maps. Equal sizes plus one-way
	 * containment make this a full equality test. For example, ranges 1..3 and the pair 1..2, 3..3
	 * both expand to {1,2,3} and compare equal. A null VOLT maps to an empty map.
	 */
	public boolean isSliceObjectsConsistency(VOLTInfoBean voltInfo1, VOLTInfoBean voltInfo2) {
		
		Map<Integer, Map<Integer, Set<Integer>>> map1 = sliceObjectsToMap(voltInfo1);
		Map<Integer, Map<Integer, Set<Integer>>> map2 = sliceObjectsToMap(voltInfo2);
		if (map1.size() != map2.size()) {
			return false;
		}
		for (Map.Entry<Integer, Map<Integer, Set<Integer>>> enrty1 : map1.entrySet()) {
			int slot = enrty1.getKey();
			Map<Integer, Set<Integer>> portOnuMap1 = enrty1.getValue();
			Map<Integer, Set<Integer>> portOnuMap2 = map2.get(slot);
			if (portOnuMap2 == null || portOnuMap2.size() != portOnuMap1.size()) {
				return false;
			}
			for (Map.Entry<Integer, Set<Integer>> portEntry1 :portOnuMap1.entrySet()) {
				int port = portEntry1.getKey();
				Set<Integer> onuSet1 = portEntry1.getValue();
				
				Set<Integer> onuSet2 = portOnuMap2.get(port);
				if (onuSet2 == null || onuSet1.size() != onuSet2.size()) {
					return  false;
				}
				
				for(Integer onuNumber : onuSet1) {
					if (!onuSet2.contains(onuNumber)) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Board-exclusive objects register their slot with an empty port map. Port-exclusive objects,
	 * and objects with null ranges, register their port with an empty ONU set, so these cases
	 * compare equal to one another. Every ONU number in each range is enumerated, and
	 * getVoltObjects must be non-null.
	 */
	public Map<Integer, Map<Integer, Set<Integer>>> sliceObjectsToMap(VOLTInfoBean voltInfo) {
		Map<Integer, Map<Integer, Set<Integer>>> slotPortOnuMap = Maps.newHashMap();
		if (voltInfo == null) {
			return slotPortOnuMap;
		}
		for (VOLTObjectInfo voltObject : voltInfo.getVoltObjects()) {
			Map<Integer, Set<Integer>> portOnuMap = slotPortOnuMap.get(voltObject.getSlotNo());
			if (portOnuMap == null) {
				portOnuMap = Maps.newHashMap();
				slotPortOnuMap.put(voltObject.getSlotNo(), portOnuMap);
			}
			if (voltObject.isBoardExclusive()) {
				continue;
			}
			Set<Integer> onuSet = portOnuMap.get(voltObject.getPortNo());
			if (onuSet == null) {
				onuSet = Sets.newHashSet();
				portOnuMap.put(voltObject.getPortNo(), onuSet);
			}
			
			if (!voltObject.isPortExclusive() && voltObject.getOnuNoRanges() != null) {
				for(IntegerRange range: voltObject.getOnuNoRanges()) {
					for(int i = range.getMin(); i <= range.getMax(); i++) {
						onuSet.add(i);
					}
				}
			}
		}
		return slotPortOnuMap;
	}
	
	/**
	 * Tree filter that decides nodes belonging to VOLT-capable NEs and hands every other node to
	 * the wrapped filter. NE beans and non-empty VOLT lists are cached per NE for the filter's
	 * lifetime with no invalidation. An empty VOLT result is not cached, so it is fetched again on
	 * each lookup.
	 */
	public class VOLTTreeNodeFilter extends ITreeNodeFilter {
		private ITreeNodeFilter decoratedFilter;
		private Map<Integer, NEBean> neCacheMap = new ConcurrentHashMap<Integer, NEBean>();
		private Map<Integer, List<VOLTInfoBean>> voltsCacheMap = new ConcurrentHashMap<Integer, List<VOLTInfoBean>>();
		
	
		public VOLTTreeNodeFilter(ITreeNodeFilter decoratedFilter) {
			this.decoratedFilter = decoratedFilter;
		}
	
		/**
		 * A resolved bean is cached under its own object id. A null result is not cached, so the
		 * lookup is retried next time.
		 */
		private NEBean getNe(int neId) {
			if (neCacheMap.containsKey(neId)) {
				return neCacheMap.get(neId);
			}
			NEBean neBean = VoltHelper.this.getNeBean(neId);
			if (neBean != null) {
				neCacheMap.put(neBean.getObjId(), neBean);
			}
			return neBean;
		}
		
		private  List<VOLTInfoBean> getVolts(int neId) {
			if (voltsCacheMap.containsKey(neId)) {
				return voltsCacheMap.get(neId);
			}
			List<VOLTInfoBean> volts = getVoltInfo(neId, false);
			if (volts != null && !volts.isEmpty()) {
				voltsCacheMap.put(neId, volts);
				return volts;
			}
			return new ArrayList<VOLTInfoBean>();
		}
		
		/**
		 * Uses the cache, then the config tree, then CmService. An NESimpleBean supplies the type
		 * without being cached, and a failed remote lookup gives -1.
		 */
		private int getNeType(int neId) {
			if (neCacheMap.containsKey(neId)) {
				return neCacheMap.get(neId).getNeType();
			}
			Object objectBean = VoltHelper.this.getObjectBean(neId);
			if (objectBean instanceof NEBean) {
				NEBean neBean = (NEBean)objectBean;
				neCacheMap.put(neBean.getObjId(), neBean);
				return neBean.getNeType();
			}
			else if (objectBean instanceof NESimpleBean) {
				return ((NESimpleBean)objectBean).getiNEType();
			}
			
			try {
				NEBean neBean = CmService.getNE(neId);
				neCacheMap.put(neBean.getObjId(), neBean);
				return neBean.getNeType();
			} catch (Exception ex) {
				logger.error(ex, ex);
			}
			return -1;
		}
		
		/**
		 * Returns the VOLT whose id equals the NE's virtual number. It returns null when the NE is
		 * unknown or no VOLT matches.
		 */
		private VOLTInfoBean getVoltInfoOfNe(int neId) {
			NEBean neBean = getNe(neId);
			if (neBean == null) {
				return null;
			}
			List<VOLTInfoBean> volts = getVolts(neId);
			if (volts != null && !volts.isEmpty()) {
				for (VOLTInfoBean  volt : volts) {
					if (volt.getVoltID() == neBean.getVirtualNo()) {
						return volt;
					}
				}
				return null;
			}
			return null;
		}
		
		@Override
		public boolean filterNode(TristateMutableTreeNode node) {
			if (node.getObject() != null) {
				int neId = node.getObject().getNetId();
				NEBean neBean = getNe(neId);
				if ( neId > 0 && VoltHelper.this.isSupportVolt(getNeType(neId))) {
					VOLTInfoBean volt = getVoltInfoOfNe(neId);
					return VoltHelper.this.shouldFilterTreeNode(neBean, volt, node);
				}
			}
			if (decoratedFilter != null) {
				return decoratedFilter.filterNode(node);
			}
			return true;
		}
	}
}
