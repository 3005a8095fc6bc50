/*
 * Forwards inspection-task requests from the client interface to remote services and brings the
 * replies back. Every method follows one path: turn beans or id lists into Ice holders with
 * AutoInspectionEntityAdapter, make one RpcTransHelper call on "unminspectserver" or
 * "anmtaskhandleservice", then turn the returned ErrorCodeIce into an ErrorCode. Where the call
 * fills a holder and returns success, the caller's list is cleared and refilled in place, so some
 * list parameters are both input and output. The methods up to deleteAllAutoInspectionTaskResult
 * pass exceptions on to the caller. The last three catch and log them instead and return an
 * ErrorCode that stays at its default when the call throws.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.expansiontool.AutoInspectionTaskBean;
import com.welmerex.interfaces.anm.expansiontool.CheckResultBean;
import com.welmerex.interfaces.anm.expansiontool.CurrentTaskStateBean;
import com.welmerex.interfaces.anm.expansiontool.IAutoInspectionHelper;
import com.welmerex.interfaces.anm.expansiontool.InspectionTaskParaBean;
import com.welmerex.interfaces.anm.expansiontool.InspectionTaskResultBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.inspection.ByteVectorIceHolder;
import unmapi.inspection.CheckTaskLogVectorIceHolder;
import unmapi.inspection.CurrentTaskStateVectorIceHolder;
import unmapi.inspection.InspectTaskInfoVectorIceHolder;
import unmapi.inspection.IntVectorIceHolder;
import unmapi.inspection.StringVectorIceHolder;
import unmapi.servicecfg.CheckResultIceHolder;
import unmapi.servicecfg.InspectionTaskExtendInfoIce;

public class AutoInspectionHelper implements IAutoInspectionHelper {

	/**
	 * The only shared state: one transport helper, built once in the constructor and used by every
	 * remote call in this class.
	 */
	private final RpcTransHelper helper;

	public AutoInspectionHelper() {
		helper = new RpcTransHelper(true);
	}

	/**
	 * Written into operatorInfo.iOperatorId before the add call; deleteOperationId and
	 * updateOperationId below are used the same way by delete and modify, while the other methods
	 * keep whatever getIceOperatorInfo set.
	 */
	private int addOperationId = 0X00015FF6;

	private int deleteOperationId = 0X00015FF7;
	
	private int updateOperationId = 0X00015FF8;
	
	private static Logger logger = Logger.getLogger(AutoInspectionHelper.class);

	/**
	 * beanList must be supplied by the caller and receives the reply; it is cleared only on
	 * success, so after a failed call it keeps its earlier contents.
	 */
	@Override
	public ErrorCode getAutoInspectionTask(final List<Integer> taskIdList,
			final List<AutoInspectionTaskBean> beanList) throws Exception {
		if (null == beanList) {
			throw new NullPointerException("Param beanList must be an empty list.");
		}
		IntVectorIceHolder taskIdsHolder = new IntVectorIceHolder();
		if (null == taskIdList) {
			// A null id list is not rejected: it is sent as an empty int array.
			taskIdsHolder.value = new int[0];
		} else {
			int idCount = taskIdList.size();
			int[] taskIds = new int[idCount];
			for (int i = 0; i < idCount; i++) {
				// Unboxes each id in order, so [3, 7] becomes int[]{3, 7}; a null element throws
				// NullPointerException here, before any remote call.
				taskIds[i] = taskIdList.get(i);
			}
			taskIdsHolder.value = taskIds;
		}
		InspectTaskInfoVectorIceHolder resultInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		// Each call passes six arguments after the method name. Unused leading slots get 0 and
		// unused trailing slots get IIntPaddingHolder.VALUE; the holder placed among the later
		// slots is the one read after the call returns.
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionGetTask", 
				taskIdsHolder, 0, 0,
				resultInfoHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(code)) {
			// Clearing first makes the list hold only the server's reply and not a mix with the
			// caller's old entries.
			beanList.clear();
			AutoInspectionEntityAdapter.convertAutoInspectionBeanListFromIce(resultInfoHolder.value, beanList);
		}
		return code;
	}

	/**
	 * An empty list returns success without any remote call. On success the caller's beans are
	 * replaced by the records the server sends back.
	 */
	@Override
	public ErrorCode addAutoInspectionTask(ClientInfoBean clientInfoBean,
			List<AutoInspectionTaskBean> beanList) throws Exception {
		if (null == beanList) {
			throw new NullPointerException("Param beanList must not be null.");
		}
		if (beanList.isEmpty()) {
			return AutoInspectionEntityAdapter.getSuccessErrorCode();
		}
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		operatorInfo.iOperatorId = addOperationId;
		InspectTaskInfoVectorIceHolder taskInfoHolder = new InspectTaskInfoVectorIceHolder();
		AutoInspectionEntityAdapter.convertIceHolderFromAutoInspectionBeanList(beanList, taskInfoHolder);
		
		InspectTaskInfoVectorIceHolder resultInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionAddTask", 
				operatorInfo, taskInfoHolder, 0,
				resultInfoHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		
		if (ErrorCodeUtil.isSuccess(code)) {
			beanList.clear();
			AutoInspectionEntityAdapter.convertAutoInspectionBeanListFromIce(resultInfoHolder.value, beanList);
		}
		return code;
	}

	/**
	 * Sends only task ids and returns only the status; nothing is written back to the caller, and
	 * an empty list returns success without a remote call.
	 */
	@Override
	public ErrorCode startTaskInspectionTask(ClientInfoBean clientInfoBean,
			List<Integer> taskIdList) throws Exception {
		if (null == taskIdList) {
			throw new NullPointerException("Param taskIdList must not be null.");
		}
		if (taskIdList.isEmpty()) {
			return AutoInspectionEntityAdapter.getSuccessErrorCode();
		}
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		IntVectorIceHolder taskIdsHolder = new IntVectorIceHolder();
		int idCount = taskIdList.size();
		int[] taskIds = new int[idCount];
		for (int i = 0; i < idCount; i++) {
			taskIds[i] = taskIdList.get(i);
		}
		taskIdsHolder.value = taskIds;
		InspectTaskInfoVectorIceHolder resultInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionImmediatelyTask", 
				operatorInfo, taskIdsHolder, 0,
				resultInfoHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		return AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Same flow as startTaskInspectionTask, calling "InspectionStopTask" instead.
	 */
	@Override
	public ErrorCode stopTaskInspectionTask(ClientInfoBean clientInfoBean,
			List<Integer> taskIdList) throws Exception {
		if (null == taskIdList) {
			throw new NullPointerException("Param taskIdList must not be null.");
		}
		if (taskIdList.isEmpty()) {
			return AutoInspectionEntityAdapter.getSuccessErrorCode();
		}
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		IntVectorIceHolder taskIdsHolder = new IntVectorIceHolder();
		int idCount = taskIdList.size();
		int[] taskIds = new int[idCount];
		for (int i = 0; i < idCount; i++) {
			taskIds[i] = taskIdList.get(i);
		}
		taskIdsHolder.value = taskIds;
		
		InspectTaskInfoVectorIceHolder resultInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionStopTask", 
				operatorInfo, taskIdsHolder, 0,
				resultInfoHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		return AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Sets the status field on the caller's own beans before sending, so they keep the new value
	 * even if the call fails. A null beanList throws NullPointerException at the loop, and an
	 * empty list is still sent.
	 */
	@Override
	public ErrorCode enableInspectionTask(ClientInfoBean clientInfoBean,
			List<AutoInspectionTaskBean> beanList, boolean enable)
			throws Exception {
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		InspectTaskInfoVectorIceHolder taskInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		for(AutoInspectionTaskBean bean: beanList) {
			// enable true stores 0 and enable false stores 1.
			bean.setiStatus(enable? 0:1);
		}
		AutoInspectionEntityAdapter.convertIceHolderFromAutoInspectionBeanList(beanList, taskInfoHolder);
		
		InspectTaskInfoVectorIceHolder resultInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionEnableTask", 
				operatorInfo, taskInfoHolder, 0,
				resultInfoHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

		return AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Stamps deleteOperationId into the operator info; an empty id list returns success without a
	 * remote call.
	 */
	@Override
	public ErrorCode deleteAutoInspectionTask(
			final ClientInfoBean clientInfoBean,
			final List<Integer> taskIdList) throws Exception {
		if (null == taskIdList) {
			throw new NullPointerException("Param taskIdList must not be null.");
		}
		if (taskIdList.isEmpty()) {
			return AutoInspectionEntityAdapter.getSuccessErrorCode();
		}
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		operatorInfo.iOperatorId = deleteOperationId;
		
		IntVectorIceHolder taskIdsHolder = new IntVectorIceHolder();
		int idCount = taskIdList.size();
		int[] taskIds = new int[idCount];
		for (int i = 0; i < idCount; i++) {
			taskIds[i] = taskIdList.get(i);
		}
		taskIdsHolder.value = taskIds;
		
		InspectTaskInfoVectorIceHolder resultInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionDeleteTask", 
				operatorInfo, taskIdsHolder, 0,
				resultInfoHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

		return AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Same pattern as addAutoInspectionTask with updateOperationId: on success the caller's list
	 * is replaced by the server's returned records.
	 */
	@Override
	public ErrorCode modifyAutoInspectionTask(ClientInfoBean clientInfoBean,
			List<AutoInspectionTaskBean> beanList) throws Exception {
		
		if (null == beanList) {
			throw new NullPointerException("Param beanList must not be null.");
		}
		if (beanList.isEmpty()) {
			return AutoInspectionEntityAdapter.getSuccessErrorCode();
		}
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		operatorInfo.iOperatorId = updateOperationId;
		InspectTaskInfoVectorIceHolder taskInfoHolder = new InspectTaskInfoVectorIceHolder();
		AutoInspectionEntityAdapter.convertIceHolderFromAutoInspectionBeanList(beanList, taskInfoHolder);
		
		InspectTaskInfoVectorIceHolder resultInfoHolder = new InspectTaskInfoVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionModifyTask", 
				operatorInfo, taskInfoHolder, 0,
				resultInfoHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		
		if (ErrorCodeUtil.isSuccess(code)) {
			beanList.clear();
			AutoInspectionEntityAdapter.convertAutoInspectionBeanListFromIce(resultInfoHolder.value, beanList);
		}
		return code;
	}

	/**
	 * Takes no input, so all three leading slots are 0; the caller's list is replaced only when
	 * the call succeeds.
	 */
	@Override
	public ErrorCode getCurrentAutoInspectionTaskState(
			List<CurrentTaskStateBean> beanList) throws Exception {
		if (null == beanList) {
			throw new NullPointerException("Param beanList must not be null.");
		}
		CurrentTaskStateVectorIceHolder stateHolder = new CurrentTaskStateVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionGetTaskStatus", 
				0, 0, 0,
				stateHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		
		if (ErrorCodeUtil.isSuccess(code)) {
			beanList.clear();
			AutoInspectionEntityAdapter.convertTaskStateBeanListFromIce(stateHolder.value, beanList);
		}
		return code;
	}

	@Override
	public ErrorCode getAutoInspectionTaskResult(int taskId,
			List<InspectionTaskResultBean> beanList) throws Exception {
		// A negative taskId is rejected before the call, with NullPointerException as the
		// exception type; zero and above are sent.
		if (taskId < 0) {
			throw new NullPointerException("Param taskId is not correct.");
		}
		if (null == beanList) {
			throw new NullPointerException("Param beanList must not be null.");
		}
		CheckTaskLogVectorIceHolder logHolder = new CheckTaskLogVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionGetTaskLog", 
				taskId, 0, 0,
				logHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		
		if (ErrorCodeUtil.isSuccess(code)) {
			beanList.clear();
			AutoInspectionEntityAdapter.convertTaskResultBeanListFromIce(logHolder.value, beanList);
		}
		return code;
	}

	/**
	 * The downloaded file arrives as one byte array and is appended to bs as a single element. bs
	 * is not cleared, so repeated calls add more elements, and bs is only touched on success.
	 */
	@Override
	public ErrorCode downloadInspectionTaskResult(
			ClientInfoBean clientInfoBean, String fileName, int taskId,
			List<byte[]> bs) throws Exception {
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		ByteVectorIceHolder fileHolder = new ByteVectorIceHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionDownloadFile", 
				operatorInfo, fileName, taskId,
				fileHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		
		if (ErrorCodeUtil.isSuccess(code)) {
			bs.add(fileHolder.value);
		}
		return code;
	}

	@Override
	public ErrorCode deleteAutoInspectionTaskResult(
			ClientInfoBean clientInfoBean, List<String> resultNameList, Integer taskId)
			throws Exception {
		// A null or empty name list, or a null taskId, throws before any remote call.
		if (null == resultNameList || resultNameList.isEmpty() || taskId == null) {
			throw new NullPointerException("Param fileName ,taskId must not be null.");
		}
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		StringVectorIceHolder fileNameParamHolder = new StringVectorIceHolder();
		int size = resultNameList.size();
		String[] fileNameArr = new String[size];
		for (int i = 0; i < size; i++) {
			fileNameArr[i] = resultNameList.get(i);
		}
		fileNameParamHolder.value = fileNameArr;
		
		// Every reply slot is padding, so this call returns only a status.
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionDeleteFile", 
				operatorInfo, taskId, fileNameParamHolder,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		
		return code;
	}

	@Override
	public ErrorCode deleteAllAutoInspectionTaskResult(
			ClientInfoBean clientInfoBean, Integer taskId)
			throws Exception {
		if (taskId == null) {
			throw new NullPointerException("taskId must not be null.");
		}
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		IntHolder taskIdParam = new IntHolder(taskId);
		taskIdParam.value = taskId;
		// taskId is passed as the Integer itself; the null check above guarantees it is set.
		ErrorCodeIce errorCodeIce = helper.call("unminspectserver", "", "InspectionDeleteAllFile", 
				operatorInfo, taskId, 0,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		ErrorCode code = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		
		return code;
	}

	/**
	 * 获取巡检报表详情
	 * @param clientInfoBean
	 * @param taskId
	 * @param executeIndex
	 * @param checkResultBean
	 * @return
	 */
	@Override
	public ErrorCode queryTaskDetailsResult(
			ClientInfoBean clientInfoBean, int taskId, int executeIndex, CheckResultBean checkResultBean) {
		// errorCode starts as a fresh ErrorCode, so if the call throws, the exception is logged
		// and that default object is returned.
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		CheckResultIceHolder detailHolder = new CheckResultIceHolder();
		ErrorCode errorCode = new ErrorCode();
		try {
			ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "", "GetInspectionDetailResult",
					operatorInfo, taskId,executeIndex, detailHolder,
					IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
			errorCode = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
			if (ErrorCodeUtil.isSuccess(errorCode)) {
				// The reply is converted into a new bean and its fields are then copied into the
				// caller's checkResultBean, which is how the result gets back to the caller.
				CheckResultBean resultBean =AutoInspectionEntityAdapter.convertIceToCheckResultBean(detailHolder.value);
				copyResult(resultBean,checkResultBean);
			}
		} catch (Exception e) {
			logger.error(e, e);
		}
		return errorCode;
	}

	/**
	 * Only a status comes back. Exceptions are logged, and the default ErrorCode is returned in
	 * their place.
	 */
	@Override
	public ErrorCode deleteReport(
			ClientInfoBean clientInfoBean, int taskId, int executeIndex) {
		OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		ErrorCode errorCode = new ErrorCode();
		try {
			ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "", "DelInspectionDetailResult",
					operatorInfo,taskId,executeIndex,
					IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
			errorCode = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return errorCode;
	}

	@Override
	public ErrorCode exportReport(
			ClientInfoBean clientInfoBean, int taskId, int executeIndex,
			InspectionTaskParaBean inspectionTaskBean) {
		final OperatorInforIce operatorInfo = AutoInspectionEntityAdapter.getIceOperatorInfo(clientInfoBean);
		ErrorCode errorCode = new ErrorCode();
		try {
			// Bundles the task id, execution index and converted task parameters into one
			// structure, passed in the second slot; iReExecuteOption is always sent as 0 here.
			InspectionTaskExtendInfoIce extendInfo = new InspectionTaskExtendInfoIce();
			extendInfo.iTaskId = taskId;
			extendInfo.iExecuteIndex = executeIndex;
			extendInfo.iReExecuteOption = 0;
			extendInfo.taskParam = AutoInspectionEntityAdapter.convertInspectionTaskParaBeanToIce(inspectionTaskBean);
			
			ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "", "ExportInspectionDetailResult",
					operatorInfo, extendInfo, 0,
					IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
			errorCode = AutoInspectionEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return errorCode;
	}
	
	/**
	 * Copies the five fields by reference: later changes to the profile bean or the unit-result
	 * collection are shared by both beans. A null source leaves the target untouched.
	 */
	private void copyResult(CheckResultBean resultBean, CheckResultBean checkResultBean) {
		if (resultBean == null) {
			return;
		}
		if (checkResultBean == null) {
			checkResultBean = new CheckResultBean();
		}
		checkResultBean.setBeginTime(resultBean.getBeginTime());
		checkResultBean.setEndTime(resultBean.getEndTime());
		checkResultBean.setProfileBean(resultBean.getProfileBean());
		checkResultBean.setScore(resultBean.getScore());
		checkResultBean.setCheckUnitResultBeans(resultBean.getCheckUnitResultBeans());
	}
}
