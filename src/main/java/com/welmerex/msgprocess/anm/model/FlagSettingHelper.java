/*
 * Carries object identifiers and port descriptions between this program's beans and the remote
 * "unmglobalservice", using one shared RpcTransHelper. Each public method builds an
 * OperationInfoIce from the client info and wraps its input in an Ice holder. It then makes one
 * call through the helper, converts the returned ErrorCodeIce and, for queries, appends the
 * converted reply to a caller-supplied collection only when that code is a success. Node types are
 * mapped both ways between NodeType and OBJECT_TYPE, either as the enum or as its ordinal, and
 * unmatched values fall back to EN_OBJECT_NULL or NodeType.VIRTUAL. Most identifier operations
 * stamp operationId onto the operation info; the port description sync methods and
 * setPortsIdentifier do not.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.IFlagSettingHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.cm.FlagBean;
import com.welmerex.interfaces.bean.cm.PortBean;
import com.welmerex.interfaces.bean.cm.PortDescription;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.NePortDescriptionMapHolder;
import unmapi.globalservice.OBJECT_TYPE;
import unmapi.globalservice.ObjectIdentifierIce;
import unmapi.globalservice.ObjectIdentifierQueryParamIce;
import unmapi.globalservice.ObjectIdentifierQueryParamSeqIceHolder;
import unmapi.globalservice.ObjectIdentifierSeqIceHolder;
import unmapi.globalservice.ObjectNameQueryParamIce;
import unmapi.globalservice.ObjectPortNameIdentifierIce;
import unmapi.globalservice.ObjectQueryParamIce;
import unmapi.globalservice.ObjectQueryParamSeqIceHolder;
import unmapi.globalservice.PortDescriptionIce;
import unmapi.globalservice.PortNameQueryModel;
import unmapi.globalservice.VecObjectNameQueryParamIceHolder;
import unmapi.globalservice.VecObjectPortNameIdentifierIceHolder;
import unmapi.servicecfg.IntVectorIceHolder;

public class FlagSettingHelper implements IFlagSettingHelper {
	/**
	 * Created once in the constructor and reused by every remote call in this class.
	 */
	private RpcTransHelper helper = null;

	/**
	 * Written into lOperationId before the identifier calls; getIceOperationInfo supplies the rest
	 * of the operation info.
	 */
	private int operationId = 800106;

	public FlagSettingHelper() {
		helper = new RpcTransHelper(true);
	}

	/**
	 * A null or unlisted nodeType falls through every comparison and yields EN_OBJECT_NULL, so
	 * null does not throw here.
	 */
	private OBJECT_TYPE getObjectTypeIce(NodeType nodeType) {
		if (nodeType == NodeType.NET)
			return OBJECT_TYPE.EN_OBJECT_NE;
		if (nodeType == NodeType.BOARD)
			return OBJECT_TYPE.EN_OBJECT_BOARD;
		if (nodeType == NodeType.PORT)
			return OBJECT_TYPE.EN_OBJECT_BOARD_PORT;
		if (nodeType == NodeType.ONT)
			return OBJECT_TYPE.EN_OBJECT_ONU;
		if (nodeType == NodeType.ONT_PORT)
			return OBJECT_TYPE.EN_OBJECT_ONU_PORT;
		return OBJECT_TYPE.EN_OBJECT_NULL;
	}

	/**
	 * This is the inverse of getObjectTypeIce, except that EN_OBJECT_NULL and any other type
	 * become VIRTUAL, so VIRTUAL goes to EN_OBJECT_NULL and comes back as VIRTUAL.
	 */
	private NodeType getNodeTypeTypeIceType(OBJECT_TYPE objectType) {
		if (objectType == OBJECT_TYPE.EN_OBJECT_NE)
			return NodeType.NET;
		if (objectType == OBJECT_TYPE.EN_OBJECT_BOARD)
			return NodeType.BOARD;
		if (objectType == OBJECT_TYPE.EN_OBJECT_BOARD_PORT)
			return NodeType.PORT;
		if (objectType == OBJECT_TYPE.EN_OBJECT_ONU)
			return NodeType.ONT;
		if (objectType == OBJECT_TYPE.EN_OBJECT_ONU_PORT)
			return NodeType.ONT_PORT;
		return NodeType.VIRTUAL;
	}

	/**
	 * Builds one ObjectIdentifierIce per bean, keeping list order; an empty list gives an empty
	 * array and a null list throws on iteration.
	 */
	private ObjectIdentifierIce[] changeBeansToHolders(List<FlagBean> flagBeans) {
		List<ObjectIdentifierIce> ices = new ArrayList<ObjectIdentifierIce>();
		for (FlagBean flagBean : flagBeans) {
			ices.add(new ObjectIdentifierIce(flagBean.getObjectId(), flagBean
					.getPortNo(), flagBean.getNeId(),
					getObjectTypeIce(flagBean.getNodeType()), flagBean
							.getIdentifier(), ""));
		}
		return ices.toArray(new ObjectIdentifierIce[ices.size()]);
	}

	@Override
	public ErrorCode setObjectIdentifier(ClientInfoBean clientInfoBean,
			List<FlagBean> flagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		// This must be set after getIceOperationInfo, because it overwrites the id held in the
		// object that call returns.
		operationInfoIce.lOperationId = operationId;

		ObjectIdentifierSeqIceHolder inHolder = new ObjectIdentifierSeqIceHolder();
		inHolder.value = changeBeansToHolders(flagBeans);

		// Arguments are service name, an empty second argument, remote method name, operation
		// info, input holder and timeout 0, then three holder slots; a write returns nothing, so
		// every slot gets IIntPaddingHolder.VALUE.
		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice",
				"",
				"SetObjectIdentifier",
				operationInfoIce,
				inHolder,
				0,// dwTimeOut
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Looks up identifiers for one (objectId, portNo) pair. Results are appended to flagBeans
	 * without clearing it, so earlier contents stay in front.
	 */
	@Override
	public ErrorCode getObjectIdentifier(ClientInfoBean clientInfoBean,
			int objectId, int portNo, List<FlagBean> flagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		operationInfoIce.lOperationId = operationId;

		ObjectQueryParamSeqIceHolder inHolder = new ObjectQueryParamSeqIceHolder();
		inHolder.value = new ObjectQueryParamIce[] { new ObjectQueryParamIce(
				objectId, portNo) };

		ObjectIdentifierSeqIceHolder outHolder = new ObjectIdentifierSeqIceHolder();

		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"GetObjectIdentifier", operationInfoIce, inHolder,
				0,// dwTimeOut
				outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(errorCode)){
			// outHolder.value is read only on success; on failure flagBeans is left exactly as
			// passed in.
			flagBeans.addAll(changeHoldersToBeans(outHolder.value));
		}
		return errorCode;
	}

	/**
	 * This sends one query per PortBean, all sharing objectId; for example, objectId 5 with ports
	 * 1 and 2 sends (5,1) and (5,2) in one GetObjectIdentifier call. An empty portBeans list sends
	 * an empty array.
	 */
	@Override
	public ErrorCode getObjectIdentifiers(ClientInfoBean clientInfoBean,
			int objectId,List<PortBean> portBeans, List<FlagBean> flagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		operationInfoIce.lOperationId = operationId;

		ObjectQueryParamSeqIceHolder inHolder = new ObjectQueryParamSeqIceHolder();
		ObjectQueryParamIce[] input = new ObjectQueryParamIce[portBeans.size()];
		for(int ii = 0; ii< portBeans.size();ii++){
			input[ii] = new ObjectQueryParamIce(objectId, portBeans.get(ii).getPortNo());
		}
		inHolder.value = input;

		ObjectIdentifierSeqIceHolder outHolder = new ObjectIdentifierSeqIceHolder();

		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"GetObjectIdentifier", operationInfoIce, inHolder,
				0,// dwTimeOut
				outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(errorCode)){
			flagBeans.addAll(changeHoldersToBeans(outHolder.value));
		}
		return errorCode;
	}

	/**
	 * Same request shape as setObjectIdentifier but calls DelObjectIdentifier, so the beans only
	 * need enough fields to identify what to remove.
	 */
	@Override
	public ErrorCode deleteObjectIdentifier(ClientInfoBean clientInfoBean,
			List<FlagBean> flagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		operationInfoIce.lOperationId = operationId;

		ObjectIdentifierSeqIceHolder inHolder = new ObjectIdentifierSeqIceHolder();
		inHolder.value = changeBeansToHolders(flagBeans);

		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice",
				"",
				"DelObjectIdentifier",
				operationInfoIce,
				inHolder,
				0,// dwTimeOut
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Turns each returned ObjectIdentifierIce back into a FlagBean, in reply order, mapping the
	 * enum type through getNodeTypeTypeIceType.
	 */
	private List<FlagBean> changeHoldersToBeans(ObjectIdentifierIce[] ices) {
		List<FlagBean> flagBeans = new ArrayList<FlagBean>();
		for (ObjectIdentifierIce ice : ices) {
			flagBeans.add(new FlagBean(ice.iObjectId, ice.iPortNo, ice.iNeId,
					getNodeTypeTypeIceType(ice.eObjectType), ice.strIdentifier));
		}
		return flagBeans;
	}

	/**
	 * Searches for identifier across the given network element ids; the ids, text and maxCount
	 * travel together as a single query parameter, not one per id.
	 */
	@Override
	public ErrorCode queryObjectIdentifier(ClientInfoBean clientInfoBean,
			int[] arNeIds, String identifier, int maxCount,
			List<FlagBean> flagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		operationInfoIce.lOperationId = operationId;

		ObjectIdentifierQueryParamSeqIceHolder inHolder = new ObjectIdentifierQueryParamSeqIceHolder();
		inHolder.value = new ObjectIdentifierQueryParamIce[] { new ObjectIdentifierQueryParamIce(
				arNeIds, identifier, maxCount) };

		ObjectIdentifierSeqIceHolder outHolder = new ObjectIdentifierSeqIceHolder();

		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"QueryObjectIdentifier", operationInfoIce, inHolder,
				0,// dwTimeOut
				outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(errorCode)){
			flagBeans.addAll(changeHoldersToBeans(outHolder.value));
		}
		return errorCode;
	}

	/**
	 * Asks the service to read port descriptions for the listed boards of each network element,
	 * and writes the converted replies into nePortDesMap keyed by network element id. No
	 * operationId is set for this call.
	 */
	@Override
	public ErrorCode syncPortDescFromDevice(ClientInfoBean clientInfoBean,
			Map<Integer, List<Integer>> neBoardMap,
			Map<Integer, List<PortDescription>> nePortDesMap) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		
		NePortDescriptionMapHolder neBoardHolder = new NePortDescriptionMapHolder();
		Map<Integer, PortDescriptionIce[]> neBoards = new HashMap<Integer, PortDescriptionIce[]>();
		for(Map.Entry<Integer, List<Integer>> entry : neBoardMap.entrySet()){
			int neId = entry.getKey();
			List<Integer> boards = entry.getValue();
			// Each request entry carries only a board id and an empty description; one array is
			// built per network element, so a network element with no boards sends an empty array.
			PortDescriptionIce[] ices = new PortDescriptionIce[boards.size()];
			for(int i=0;i<boards.size();i++){
				PortDescriptionIce ice = new PortDescriptionIce();
				ice.iBoardId = boards.get(i);
				ice.strPortDesc = "";

				ices[i] = ice;
			}
			neBoards.put(neId, ices);
		}
		neBoardHolder.value = neBoards;
		
		NePortDescriptionMapHolder mapIceHolder = new NePortDescriptionMapHolder();

		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"ReadPortDescription", operationInfoIce, neBoardHolder,
				0,// dwTimeOut
				mapIceHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		// On failure nothing is written into nePortDesMap.
		if(!ErrorCodeUtil.isSuccess(errorCode))
			return errorCode;
		
		Map<Integer, PortDescriptionIce[]> map = mapIceHolder.value;
		// A null reply map, or a null array for one network element, is skipped while the error
		// code still reports success.
		if(map == null){
			return errorCode;
		}
		for(Map.Entry<Integer, PortDescriptionIce[]> entry : map.entrySet()){
			int neId = entry.getKey();
			PortDescriptionIce[] portDescIces = entry.getValue();
			if(portDescIces == null)
				continue;
			
			List<PortDescription> portDescs = new ArrayList<PortDescription>();
			for(PortDescriptionIce ice : portDescIces){
				PortDescription bean = changePortDescriptionIceToBean(ice);
				portDescs.add(bean);
			}
			// put replaces any list the caller already held for the same network element id
			// instead of merging with it.
			nePortDesMap.put(neId, portDescs);
		}
		return errorCode;
	}

	/**
	 * Sends only the network element ids to SetPortDescription; nothing comes back except the
	 * error code.
	 */
	@Override
	public ErrorCode syncPortDescFromNm(ClientInfoBean clientInfoBean,
			List<Integer> neIds) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);

		IntVectorIceHolder neVectorHolder = new IntVectorIceHolder();
		neVectorHolder.value = ArrayUtils.lstToArray(neIds);

		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"SetPortDescription", operationInfoIce, neVectorHolder,
				0,// dwTimeOut
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);
		return errorCode;
	}

	/**
	 * Copies board id, description, port number and slot number field by field.
	 */
	private PortDescription changePortDescriptionIceToBean(
			PortDescriptionIce ice) {
		PortDescription bean = new PortDescription();

		bean.setBoardId(ice.iBoardId);
		bean.setPortDesc(ice.strPortDesc);
		bean.setPortNo(ice.iPortNo);
		bean.setSlotNo(ice.iSlotNo);
		return bean;
	}

	/**
	 * Builds one MODEL_NE query per network element id and fetches port names and identifiers
	 * through GetBoardPortPropertyInfo.
	 */
	@Override
	public ErrorCode getPortsIdentifierByNeIds(ClientInfoBean clientInfoBean,
			int[] neIds,
			Vector<FlagBean>neFlagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		operationInfoIce.lOperationId = operationId;
		VecObjectNameQueryParamIceHolder inHolder = new VecObjectNameQueryParamIceHolder();
		Vector<ObjectNameQueryParamIce> objectNameQueryParamIces =
				new Vector<ObjectNameQueryParamIce>();
		for(int i=0;i<neIds.length;i++){
			ObjectNameQueryParamIce ice =
					new ObjectNameQueryParamIce();
			ice.m_eModel = PortNameQueryModel.MODEL_NE;
			ice.m_iNeId = neIds[i];
			objectNameQueryParamIces.add(ice);
		}
		inHolder.value = objectNameQueryParamIces
				.toArray(new ObjectNameQueryParamIce[objectNameQueryParamIces
						.size()]);

		VecObjectPortNameIdentifierIceHolder outHolder = new VecObjectPortNameIdentifierIceHolder();

		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"GetBoardPortPropertyInfo", operationInfoIce, inHolder,
				0,// dwTimeOut
				outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(errorCode)){
			// outHolder.value is an ObjectPortNameIdentifierIce array, so this calls the overload
			// at the end of the class, which can fall back to port names.
			neFlagBeans.addAll(changeHoldersToBeans(outHolder.value));
		}
		return errorCode;
	}

	/**
	 * Each objectId packs a board id and a port number in base 100.
	 */
	@Override
	public ErrorCode getPortsIdentifierByPorts(ClientInfoBean clientInfoBean,
			int[] objectIds,
			Vector<FlagBean> flagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		operationInfoIce.lOperationId = operationId;
		
		VecObjectNameQueryParamIceHolder inHolder = new VecObjectNameQueryParamIceHolder() ;
		Vector<ObjectNameQueryParamIce> objectNameQueryParamIces =
				new Vector<ObjectNameQueryParamIce>();
		for(int i=0;i<objectIds.length;i++){
			ObjectNameQueryParamIce ice =
					new ObjectNameQueryParamIce();
			ice.m_eModel = PortNameQueryModel.MODEL_BOARD_PORT;
			// This splits the packed id; for example, 1203 gives board 12 and port 3, so port
			// numbers above 99 cannot be expressed this way.
			ice.m_iBoardId = objectIds[i] / 100;
			ice.m_iPort = objectIds[i] %100;
			objectNameQueryParamIces.add(ice);
		}
		inHolder.value = objectNameQueryParamIces
				.toArray(new ObjectNameQueryParamIce[objectNameQueryParamIces
						.size()]);

		VecObjectPortNameIdentifierIceHolder outHolder = new VecObjectPortNameIdentifierIceHolder();

		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"GetBoardPortPropertyInfo", operationInfoIce, inHolder,
				0,// dwTimeOut
				outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(errorCode)){
			flagBeans.addAll(changeHoldersToBeans(outHolder.value));
		}
		return errorCode;
	}
	/**
	 * Saves port identifiers with SaveBoardPortPropertyInfo. Unlike the identifier calls above, it
	 * leaves lOperationId at whatever getIceOperationInfo set.
	 */
	@Override
	public ErrorCode setPortsIdentifier(ClientInfoBean clientInfoBean,
			Vector<FlagBean> flagBeans) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);


		ObjectIdentifierSeqIceHolder inHolder = new ObjectIdentifierSeqIceHolder();
		inHolder.value = changeBeansToHolders(flagBeans);

		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice",
				"",
				"SaveBoardPortPropertyInfo",
				operationInfoIce,
				inHolder,
				0,// dwTimeOut
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Each entry gets its identifier when that is non-blank after trimming, and otherwise the port
	 * name as the label; for example, an identifier of "  " yields strPortName.
	 */
	private Collection<? extends FlagBean> changeHoldersToBeans(
			ObjectPortNameIdentifierIce[] ices) {
		List<FlagBean> flagBeans = new ArrayList<FlagBean>();
		for (ObjectPortNameIdentifierIce ice : ices) {
			if(!ice.strIdentifier.trim().isEmpty()){
				flagBeans.add(new FlagBean(ice.iObjectId,
						ice.iPortNo, ice.iNeId,
						getNodeTypeTypeIceType(ice.iObjectType), ice.strIdentifier));
			}else{
				flagBeans.add(new FlagBean(ice.iObjectId,
						ice.iPortNo, ice.iNeId,
						getNodeTypeTypeIceType(ice.iObjectType), ice.strPortName));
			}
		}
		return flagBeans;
	}

	/**
	 * This compares the raw int against enum ordinals, so it only works while OBJECT_TYPE
	 * declaration order matches the integer codes the service sends.
	 */
	private NodeType getNodeTypeTypeIceType(int iObjectType) {
		if(iObjectType == OBJECT_TYPE.EN_OBJECT_NE.ordinal())
			return NodeType.NET;
		if(iObjectType == OBJECT_TYPE.EN_OBJECT_BOARD.ordinal())
			return NodeType.BOARD;
		if(iObjectType == OBJECT_TYPE.EN_OBJECT_BOARD_PORT.ordinal())
			return NodeType.PORT;
		if(iObjectType == OBJECT_TYPE.EN_OBJECT_ONU.ordinal())
			return NodeType.ONT;
		if(iObjectType == OBJECT_TYPE.EN_OBJECT_ONU_PORT.ordinal())
			return  NodeType.ONT_PORT;
		return NodeType.VIRTUAL;
	}
}
