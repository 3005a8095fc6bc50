/*
 * Connects device-capability data on the RPC bus with the application beans. getDeviceCapability
 * fetches the data with a direct call to the unmglobalservice service. subscribeCapabilityMsg
 * registers one subscriber per neId, and its handler passes pushed changes to a listener. Both
 * paths decode the wire structure through setCapabilityFromIce, which fills a
 * DeviceCapabilityBean. Subscribers are held in a map keyed by neId. Subscribe and unsubscribe
 * must be paired per neId so the map matches what is registered on the bus.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.ICmModel;
import com.welmerex.interfaces.anm.devicecapability.BatchCfgCapabilityBean;
import com.welmerex.interfaces.anm.devicecapability.CapabilityBean;
import com.welmerex.interfaces.anm.devicecapability.DeviceCapabilityBean;
import com.welmerex.interfaces.anm.devicecapability.IDataModelExt;
import com.welmerex.interfaces.anm.devicecapability.IDeviceCapabilityChangeCallBack;
import com.welmerex.interfaces.anm.devicecapability.SlotStatusBean;
import com.welmerex.interfaces.anm.devicecapability.SystemStatusBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.devicecap.RPC_DEVICE_CAPABILITY;
import unmapi.devicecap.RPC_DEVICE_CAPABILITYHolder;
import unmapi.devicecap.RPC_SLOT_STATUS;
import unmapi.devicecap.RPC_SYSTEM_STATUS;
import unmapi.servicecfg.CommandMsgID;

public class NmModelExt implements IDataModelExt{
	
	private RpcTransHelper helper = new RpcTransHelper(true);
	private ICmModel cmModel;

	public NmModelExt(){
		// Resolved once per instance from the default Lookup, which yields null when no ICmModel
		// is registered.
		cmModel = Lookup.getDefault().lookup(ICmModel.class);
	}
	
	/**
	 * Holds at most one subscriber per neId. An entry exists only while its subscriber has started
	 * receiving and has not been removed by unSubscribeCapabilityMsg.
	 */
	private Map<Integer,RpcMsgSubSubscriber> mapCapabilitySubscriber = new HashMap<Integer, RpcMsgSubSubscriber>();

	@Override
	public boolean subscribeCapabilityMsg(ClientInfoBean clientInfoBean,int neId,final IDeviceCapabilityChangeCallBack callBack) {
		// A repeat call for an already subscribed neId returns true at once and keeps the first
		// subscriber, so the callBack passed this time is never registered.
		if(mapCapabilitySubscriber.containsKey(neId)){
			return true;
		}

		// The handler captures neId and callBack, so each subscriber serves exactly one neId and
		// one listener.
		RpcMsgSubProcessorBase msgProcessor = new RpcMsgSubProcessorBase() {

			@Override
			protected void onMapSubProcessor() {
			}

			@Override
			protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
				SerializeTool tool = new SerializeTool();
				IntHolder                       neIdHolder = new IntHolder();
				IntHolder                       iCapType = new IntHolder();
				RPC_DEVICE_CAPABILITYHolder	    capHoder = new RPC_DEVICE_CAPABILITYHolder();
				// The payload is read in order as neId, capability type and then the capability
				// structure; iCapType is read but not used further.
				tool.load(inStream, neIdHolder, iCapType, capHoder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
				
				// Messages on the topic for other neIds are dropped; for example, a subscriber for
				// 5 ignores a message carrying 7.
				if(neIdHolder.value!=neId){
					return;
				}
				
				// Each message gets a fresh bean, so a listener never receives a bean that is
				// reused between notifications.
				DeviceCapabilityBean deviceCapability = new DeviceCapabilityBean();
				setCapabilityFromIce(deviceCapability, capHoder.value);
				
				callBack.onChange(deviceCapability);
			}
		};
		
		// Binds the handler to the UnmDeviceCapabilityChange topic for this neId, using the
		// caller's bus client info.
		RpcMsgSubSubscriber subScriber = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(clientInfoBean), msgProcessor,"UnmDeviceCapabilityChange" ,neId);
		
		// The entry is stored only after startRecv succeeds, so a failed start lets a later
		// subscribe call for this neId try again.
		boolean started = subScriber.startRecv(0);
		if(started){
			mapCapabilitySubscriber.put(neId, subScriber);
		}
		return started;
	}

	@Override
	public boolean unSubscribeCapabilityMsg(ClientInfoBean clientInfoBean,int neId) {
		RpcMsgSubSubscriber subScriber = mapCapabilitySubscriber.get(neId);
		if(subScriber == null){
			return false;
		}
		// The entry is removed before unsubscribe runs, so even when unsubscribe returns false the
		// map no longer holds it and a later subscribe builds a new subscriber.
		mapCapabilitySubscriber.remove(neId);

		return subScriber.unsubscribe();
	}

	/**
	 * Fills the caller's deviceCapability in place and returns the converted error code. On
	 * failure the bean is left untouched.
	 */
	@Override
	public ErrorCode getDeviceCapability(ClientInfoBean clientInfoBean,int neId,DeviceCapabilityBean deviceCapability,boolean getAfterSyn) {

		OperatorInforIce operInfoIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
		
		RPC_DEVICE_CAPABILITYHolder outHolder = new RPC_DEVICE_CAPABILITYHolder();
		
		Map<String, String> contextMap=new HashMap<String, String>();
        // The call context carries MsgID as the decimal text of the ANM_HARD_CODING_CMD ordinal.
        contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_HARD_CODING_CMD.ordinal()));
		// getAfterSyn is passed straight to the service, and the result comes back through
		// outHolder.
		ErrorCodeIce errorCodeIce = helper.callWithContext("unmglobalservice", "", "GetDeviceCapability",contextMap, operInfoIce, neId, getAfterSyn,outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			return errorCode;
		}
		
		setCapabilityFromIce(deviceCapability,outHolder.value);
		
		return errorCode;
	}
	
	/**
	 * Replaces the capability, batch config caps, QinQ, Rms and system statuses on
	 * deviceCapability with new objects built from ice. Both ice and ice.stCapability must be
	 * non-null, or a NullPointerException follows.
	 */
	private void setCapabilityFromIce(DeviceCapabilityBean deviceCapability,RPC_DEVICE_CAPABILITY ice){
		CapabilityBean capability=new CapabilityBean();
		capability.setAlarmCfgVersion(ice.stCapability.iAlarmCfgVersion);
		capability.setAlarmType(ice.stCapability.iAlarmType);
		capability.setCtrlMulticast(ice.stCapability.iCtrlMulticast);
		capability.setDeviceCapa(ice.stCapability.strDeviceCapa);
		capability.setHaveAuthorizeOnu(ice.stCapability.iHaveAuthorizeOnu);
		capability.setIpV6CfgVersion(ice.stCapability.iIPV6CfgVersion);
		capability.setLanPortServiceCfgVersion(ice.stCapability.iLanPortServiceCfgVersion);
		capability.setNgnCfgVersion(ice.stCapability.iNgnCfgVersion);
		capability.setOnuQueueScheduleVersion(ice.stCapability.iONUQueueScheduleVersion);
		capability.setProfileBindIdVersion(ice.stCapability.iProfileBindIdVersion);
		capability.setRetry(ice.stCapability.bRetry);
		capability.setVlanVersion(ice.stCapability.iVlanVersion);
		capability.setVoiceCfgVersion(ice.stCapability.iVoiceCfgVersion);
		capability.setI1516Version(ice.stCapability.i1516Version);
		capability.setCatvServiceVersion(ice.stCapability.iCATVServiceVersion);
		capability.setCfgSynVersion(ice.stCapability.iCfgSynVersion);
		capability.setCmdQueryParaVersion(ice.stCapability.cCMDQueryParameterVersion);
		capability.setWanAndlanServiceVersion(ice.stCapability.cWanAndLanService);
		capability.setDualUplinkVersion(ice.stCapability.cDualUplinkProtection);
		capability.setTimeSynchronization(ice.stCapability.cTimeSynchronization);
		capability.setOnuVersion(ice.stCapability.cOnuVersion);
		capability.setPonUnique(ice.stCapability.cPonUnique);
		capability.setTrapReceiverConfigVersion(ice.stCapability.cTrapReceiverCfgVersion);
		capability.setManagerServerACL(ice.stCapability.cManageServerACL);
		capability.setVeipDataServiceConfig(ice.stCapability.cVeipCfg);
		capability.setLicenseResource(ice.stCapability.cLicenseResource);
		capability.setDdbaAndONUProfileConfig(ice.stCapability.cGponDbaOnuProfile);
		capability.setMacLearningTableOnPon(ice.stCapability.cPonMacLearning);
		capability.setPreJoinGroupsConfig(ice.stCapability.cPreJoinGroups);
		capability.setGponDbaOnuProfileNew(ice.stCapability.cGponDbaOnuProfileNew);
		capability.setVrfNameCap(ice.stCapability.cVRFCapability);
		
		// A null array on the wire becomes an empty list, so these collections are never null on
		// the bean. For example, two batch entries where the second has null arTemplateTypes give
		// two beans, the second with an empty template list.
		List<BatchCfgCapabilityBean> lstBatchCfgCapability=new ArrayList<BatchCfgCapabilityBean>();
		
		if(ice.arBatchConfigCaps!=null){
			for (int i = 0; i < ice.arBatchConfigCaps.length; i++) {
				BatchCfgCapabilityBean batchCfgCapability = new BatchCfgCapabilityBean();
				batchCfgCapability.setCmdId(ice.arBatchConfigCaps[i].iCmdId);
				List<Integer> templateTypes = new ArrayList<Integer>();
				
				if(ice.arBatchConfigCaps[i].arTemplateTypes!=null){
					for(int templateType:ice.arBatchConfigCaps[i].arTemplateTypes){
						templateTypes.add(templateType);
					}
				}
				
				batchCfgCapability.setTemplateTypes(templateTypes);
				lstBatchCfgCapability.add(batchCfgCapability);
			}
		}
		
		// Slot statuses are nested under each system status, and the wire order is kept at both
		// levels.
		List<SystemStatusBean> systemStatuses = new ArrayList<SystemStatusBean>();
		if(ice.arSysStatuses!=null){
			for(RPC_SYSTEM_STATUS rpcSysStatus:ice.arSysStatuses){
				SystemStatusBean systemStatus=new SystemStatusBean();
				systemStatus.setType(rpcSysStatus.iType);
				List<SlotStatusBean> lstSlotStatusBean=new ArrayList<SlotStatusBean>();
                if(rpcSysStatus.arSlotStatuses!=null){
                	for(RPC_SLOT_STATUS rpcSlotStatus:rpcSysStatus.arSlotStatuses){
                		SlotStatusBean slotStatusBean = new SlotStatusBean();
                		slotStatusBean.setSlotNo(rpcSlotStatus.iSlotNo);
                		slotStatusBean.setStatus(rpcSlotStatus.iStatus);
                		lstSlotStatusBean.add(slotStatusBean);
                	}
                }
                systemStatus.setSlotStatuses(lstSlotStatusBean);
                systemStatuses.add(systemStatus);
			}
		}
		deviceCapability.setCapability(capability);
		deviceCapability.setBatchConfigCaps(lstBatchCfgCapability);
		deviceCapability.setQinQ(ice.iQinQ);
		deviceCapability.setRms(ice.iRms);
		deviceCapability.setSystemStatuses(systemStatuses);
	}
}
