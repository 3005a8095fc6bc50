/*
 * Static conversions used by the MSAN result query. They turn a timing-task result structure into
 * a TaskResultBean with its ObjectBean, and a TaskQueryConditionBean into the server's query
 * condition. They also build the bus client identity from the login information. Nothing is cached
 * between calls.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.common.data.task.TaskQueryConditionBean;
import com.welmerex.common.data.task.TaskResultBean;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.cm.ObjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import unmapi.timingtask.RPC_OBJECT_INFOR;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_INFOR;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_QUERY_CONDITION;

public class MsanTaskAdapter {

	/**
	 * The execution number, iExecNo, is stored as the bean's exe time, and the receive time is
	 * copied as a string.
	 */
	public static TaskResultBean getTaskResultBeanFromIce(RPC_TIMINGTASK_RESULT_INFOR stSrc) {

		TaskResultBean dstTaskResultBean = new TaskResultBean();
		dstTaskResultBean.setTaskId(stSrc.stResultBase.iTaskId);
		dstTaskResultBean.setExeTime(stSrc.stResultBase.iExecNo);
		dstTaskResultBean.setReceiveTime(stSrc.stResultBase.strRecvTime);
		dstTaskResultBean.setObjectBean(changeIceToBeanForObjectBean(stSrc.stObjectInfor));
		dstTaskResultBean.setNeId(stSrc.iNeID);

		return dstTaskResultBean;
	}

	/**
	 * Copies ID, number and name, then maps the six listed object types to node types. Any other
	 * type leaves the bean's type unset, and a null type throws at the switch.
	 */
	public static ObjectBean changeIceToBeanForObjectBean(RPC_OBJECT_INFOR stSrc) {

		ObjectBean dstObjectBean = new ObjectBean();

		dstObjectBean.setObjectId(stSrc.iObjectID);
		dstObjectBean.setObjectNo(stSrc.iObjectNo);
		dstObjectBean.setObjectName(stSrc.strObjectName);

		switch (stSrc.eObjectType) {
		case RPC_OBJECT_GLP:
			dstObjectBean.setType(NodeType.LOGICFIELD);
			break;
		case RPC_OBJECT_NE:
			dstObjectBean.setType(NodeType.NET);
			break;
		case RPC_OBJECT_BOARD:
			dstObjectBean.setType(NodeType.BOARD);
			break;
		case RPC_OBJECT_BOARD_PORT:
			dstObjectBean.setType(NodeType.PORT);
			break;
		case RPC_OBJECT_ONU:
			dstObjectBean.setType(NodeType.ONT);
			break;
		case RPC_OBJECT_ONU_PORT:
			dstObjectBean.setType(NodeType.ONT_PORT);
			break;
		default:
			break;
		}

		return dstObjectBean;
	}

	static public RPC_TIMINGTASK_RESULT_QUERY_CONDITION getIceForQueryCondition(
			TaskQueryConditionBean condition) {
		RPC_TIMINGTASK_RESULT_QUERY_CONDITION conditionIce = new RPC_TIMINGTASK_RESULT_QUERY_CONDITION();

		// The cast assumes getId() holds an Integer; any other type throws ClassCastException.
		conditionIce.iTaskId = (Integer) condition.getId();
		conditionIce.bGetLastOne = condition.isIsQueryLast();
		conditionIce.strStartTime = condition.getStartUtcFrom();
		conditionIce.strEndTime = condition.getEndUtcTo();

		return conditionIce;
	}

	/**
	 * Copies the client IP, login index and user name into a new bus client info.
	 */
	public static UnmBusClientInfo getBusClientInfo(ClientInfoBean clientInfo) {
		UnmBusClientInfo busClientInfo = new UnmBusClientInfo();

		busClientInfo.setLogonIP(clientInfo.getClientIP());
		busClientInfo.setLogonIndex(clientInfo.getLoginIndex());
		busClientInfo.setLogonUserName(clientInfo.getUserName());
		// The string is the fixed prefix plus the login index, so index 12 gives "ramdon12".
		busClientInfo.setRamString("ramdon" + clientInfo.getLoginIndex());

		return busClientInfo;
	}

}
