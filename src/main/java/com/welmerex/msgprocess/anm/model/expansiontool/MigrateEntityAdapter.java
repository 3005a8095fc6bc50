/*
 * Static converters between the unmapi.servicecfg migration structures and the migration beans,
 * with no state of their own. Bean-bound calls turn a task or a migration group into its bean
 * form; nested source and destination objects and enum values go through the smaller converters
 * below. Structure-bound calls go the other way: null IDs become 0, null task strings become "",
 * and null lists or destination objects become empty arrays or default structures. Bean-bound
 * calls add no such guards, so null fields in the incoming structure either pass through or throw.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import com.welmerex.interfaces.anm.migrate.MigrateDstObject;
import com.welmerex.interfaces.anm.migrate.MigrateGroupBean;
import com.welmerex.interfaces.anm.migrate.MigrateObjectBean;
import com.welmerex.interfaces.anm.migrate.MigrateTaskBean;
import com.welmerex.interfaces.anm.migrate.MigrateType;
import com.welmerex.interfaces.anm.migrate.TaskStatus;

import java.util.ArrayList;
import java.util.List;

import unmapi.servicecfg.DstObjectIce;
import unmapi.servicecfg.MigrateModeEnum;
import unmapi.servicecfg.MigrateObjectIce;
import unmapi.servicecfg.MigrateTaskIce;
import unmapi.servicecfg.SrcObjectIce;
import unmapi.servicecfg.TaskStatusEunm;

public class MigrateEntityAdapter {

	/**
	 * Only the forward and rollback modes are mapped; any other mode gives null. A null argument
	 * throws NullPointerException because equals is called on it.
	 */
	public static MigrateType convertMigrateModeIceToBean(
			MigrateModeEnum enIceModelEunm) {
		if (enIceModelEunm
				.equals(MigrateModeEnum.MigrateModeGoForward)) {
			return MigrateType.GOFORWORD;
		} else if (enIceModelEunm.equals(MigrateModeEnum.MigrateModeRollBack)) {
			return MigrateType.ROLLBACK;
		}
		return null;
	}

	public static MigrateModeEnum convertMigrateTypeToIce(
			MigrateType enSBeanModeEunm) {
		// Uses getValue() as an index into values(), which lists constants in declaration order,
		// so a value of 1 selects the second declared mode. A value outside the array's range
		// throws ArrayIndexOutOfBoundsException.
		return MigrateModeEnum.values()[enSBeanModeEunm.getValue()];
	}

	/**
	 * Maps each of the twelve listed status constants one to one. A null argument throws
	 * NullPointerException at the switch.
	 */
	public static TaskStatus convertTaskStatusEunmToBean(
			TaskStatusEunm enIceTaskStatusEunm) {
		switch (enIceTaskStatusEunm) {
		case TaskStatus_Init:
			return TaskStatus.INIT;

		case TaskStatus_Checking:
			return TaskStatus.CHECKING;

		case TaskStatus_Migrating:
			return TaskStatus.MIGRATING;

		case TaskStatus_Rollbacking:
			return TaskStatus.ROLLBACKING;

		case TaskStatus_CheckComplete:
			return TaskStatus.CHECKCOMPLETE;

		case TaskStatus_MigrateComplete:
			return TaskStatus.MIGRATECOMPLETE;

		case TaskStatus_RollbackComplete:
			return TaskStatus.ROLLBACKCOMPLETE;

		case TaskStatus_SrcOnuDeleting:
			return TaskStatus.SRCONUDELETING;

		case TaskStatus_SrcOnuDeleted:
			return TaskStatus.SRCONUDELETED;

		case TaskStatus_Interrupting:
			return TaskStatus.INTERRUPTING;

		case TaskStatus_Interrupted:
			return TaskStatus.INTERRUPTED;

		case TaskStatus_Check_Interrupted:
			return TaskStatus.CHECKINTERRUPTED;

		// Any constant not listed above becomes a null bean status rather than an error.
		default:
			return null;
		}
	}

	/**
	 * Inverse of convertTaskStatusEunmToBean, with the same twelve pairs. A null status throws at
	 * the switch, so convertMigrateTaskToIce checks for null before calling it.
	 */
	public static TaskStatusEunm convertTaskStatusToIce(TaskStatus enTaskStatus) {

		switch (enTaskStatus) {
		case INIT:
			return TaskStatusEunm.TaskStatus_Init;

		case CHECKING:
			return TaskStatusEunm.TaskStatus_Checking;

		case MIGRATING:
			return TaskStatusEunm.TaskStatus_Migrating;

		case ROLLBACKING:
			return TaskStatusEunm.TaskStatus_Rollbacking;

		case CHECKCOMPLETE:
			return TaskStatusEunm.TaskStatus_CheckComplete;

		case MIGRATECOMPLETE:
			return TaskStatusEunm.TaskStatus_MigrateComplete;

		case ROLLBACKCOMPLETE:
			return TaskStatusEunm.TaskStatus_RollbackComplete;

		case SRCONUDELETING:
			return TaskStatusEunm.TaskStatus_SrcOnuDeleting;

		case SRCONUDELETED:
			return TaskStatusEunm.TaskStatus_SrcOnuDeleted;

		case INTERRUPTING:
			return TaskStatusEunm.TaskStatus_Interrupting;

		case INTERRUPTED:
			return TaskStatusEunm.TaskStatus_Interrupted;

		case CHECKINTERRUPTED:
			return TaskStatusEunm.TaskStatus_Check_Interrupted;

		default:
			return null;
		}
	}

	/**
	 * Copies every task field into a new bean. Strings are passed through unchanged, including
	 * nulls, and an unmapped status becomes null.
	 */
	public static MigrateTaskBean<Long> convertMigrateTaskIceToBean(
			MigrateTaskIce task) {
		MigrateTaskBean<Long> migrateTaskBean = new MigrateTaskBean<Long>();

		// The explicit long cast is needed because Java will not box an int straight into a Long.
		migrateTaskBean.setTaskID((long) task.taskID);
		migrateTaskBean.setTaskName(task.taskName);
		migrateTaskBean.setEnStatus(convertTaskStatusEunmToBean(task.enStatus));
		migrateTaskBean.setCreateUserID(task.createUserID);
		migrateTaskBean.setCheckTime(task.checkTime);
		migrateTaskBean.setCreateTime(task.createTime);
		migrateTaskBean.setUpdateTime(task.updateTime);
		
		migrateTaskBean.setStartTime(task.startTime);
		migrateTaskBean.setEndTime(task.endTime);
		
		migrateTaskBean.setTaskParam(task.taskParam);
		migrateTaskBean.setTaskResult(task.taskResult);

		return migrateTaskBean;
	}

	/**
	 * Builds a task structure that never carries a null string or null status: missing strings
	 * become "" and a missing status becomes Init. createUserID is copied without a null check.
	 */
	public static MigrateTaskIce convertMigrateTaskToIce(
			MigrateTaskBean<Long> migrateTaskBean) {
		MigrateTaskIce migrateTaskIce = new MigrateTaskIce();

		// When the ID is null, taskID keeps the value the new structure was created with.
		// intValue() keeps only the low 32 bits, so 4294967297L becomes 1.
		if (null != migrateTaskBean.getTaskID()) {
			migrateTaskIce.taskID = migrateTaskBean.getTaskID().intValue();
		}
		migrateTaskIce.taskName = migrateTaskBean.getTaskName();
		if (null != migrateTaskBean.getEnStatus()) {
			migrateTaskIce.enStatus = convertTaskStatusToIce(migrateTaskBean
					.getEnStatus());
		} else {
			migrateTaskIce.enStatus = TaskStatusEunm.TaskStatus_Init;
		}
		migrateTaskIce.createUserID = migrateTaskBean.getCreateUserID();
		// The same null-to-"" substitution is repeated for each of the seven string fields below.
		migrateTaskIce.checkTime = migrateTaskBean.getCheckTime() == null ? ""
				: migrateTaskBean.getCheckTime();
		migrateTaskIce.createTime = migrateTaskBean.getCreateTime() == null ? ""
				: migrateTaskBean.getCreateTime();
		migrateTaskIce.updateTime = migrateTaskBean.getUpdateTime() == null ? ""
				: migrateTaskBean.getUpdateTime();
		
		migrateTaskIce.startTime = migrateTaskBean.getStartTime() == null? ""
				: migrateTaskBean.getStartTime();
		migrateTaskIce.endTime = migrateTaskBean.getEndTime() == null? ""
				: migrateTaskBean.getEndTime();
		
		migrateTaskIce.taskParam = migrateTaskBean.getTaskParam() == null ? ""
				: migrateTaskBean.getTaskParam();
		migrateTaskIce.taskResult = migrateTaskBean.getTaskResult() == null ? ""
				: migrateTaskBean.getTaskResult();

		return migrateTaskIce;
	}

	/**
	 * Builds a group bean from a migration object. The source-object array and the destination
	 * object are converted by the helpers below, and both throw if the structure holds null there.
	 */
	public static MigrateGroupBean<Long> convertMigrateObjectIceToBean(
			MigrateObjectIce migrateObjectIce) {
		MigrateGroupBean<Long> migrateGroupBean = new MigrateGroupBean<Long>();
		migrateGroupBean.setTaskID((long) migrateObjectIce.taskID);
		migrateGroupBean
				.setObjectGroupID((long) migrateObjectIce.objectGroupID);
		// The structure's objectName becomes the bean's group name.
		migrateGroupBean.setGroupName(migrateObjectIce.objectName);
		migrateGroupBean
				.setObjectBeans(convertSrcObjectListToBean(migrateObjectIce.vecSrcObj));
		migrateGroupBean.setDstObject(convertDstObjectToBean(migrateObjectIce.dstObj));
		migrateGroupBean.setSrcOltStr(migrateObjectIce.strSrcOlt);
		migrateGroupBean.setSrcObjectStr(migrateObjectIce.strSrcObject);
		migrateGroupBean.setDstOltStr(migrateObjectIce.strDstOlt);
		migrateGroupBean.setDstObjectStr(migrateObjectIce.strDstObject);
		return migrateGroupBean;
	}

	/**
	 * Produces one bean per source entry, in array order. An empty array gives an empty list, and
	 * a null array throws at the for-each.
	 */
	public static List<MigrateObjectBean> convertSrcObjectListToBean(
			SrcObjectIce[] srcObjectIces) {
		List<MigrateObjectBean> objectBeans = new ArrayList<MigrateObjectBean>();

		for (SrcObjectIce srcObjectIce : srcObjectIces) {
			MigrateObjectBean migrateObjectBean = new MigrateObjectBean();
			migrateObjectBean.setSrcOltID(srcObjectIce.srcOltID);
			migrateObjectBean.setSrcSlotNo(srcObjectIce.srcSlotNo);
			migrateObjectBean.setSrcPonNo(srcObjectIce.srcPonNo);

			List<Integer> onus = new ArrayList<Integer>();
			// Boxes each ONU number, so {3, 7} becomes the list [3, 7].
			for (int onuId : srcObjectIce.srcOnuNo) {
				onus.add(onuId);
			}
			migrateObjectBean.setSrcOnuNo(onus);
			objectBeans.add(migrateObjectBean);
		}
		return objectBeans;
	}

	/**
	 * Copies the OLT, slot and PON numbers. A null argument throws NullPointerException.
	 */
	public static MigrateDstObject convertDstObjectToBean(DstObjectIce dstObject) {
		MigrateDstObject migrateDstObject = new MigrateDstObject();
		migrateDstObject.setDstOltID(dstObject.dstOltID);
		migrateDstObject.setDstSlotNo(dstObject.dstSlotNo);
		migrateDstObject.setDstPonNo(dstObject.dstPonNo);
		return migrateDstObject;
	}
	
	/**
	 * Uses the all-fields constructor, so the arguments must stay in the structure's field order:
	 * task ID, group ID, name, update time, sources, destination, then the four display strings.
	 * Null IDs become 0, long IDs are cut to int, and the strings are passed through even when
	 * null.
	 */
	public static MigrateObjectIce convertMigrateGroupToIce(
			MigrateGroupBean<Long> migrateGroupBean) {
		MigrateObjectIce migrateObjectIce = new MigrateObjectIce(
				migrateGroupBean.getTaskID() == null ? 0 : migrateGroupBean
						.getTaskID().intValue(),
				migrateGroupBean.getObjectGroupID() == null ? 0
						: migrateGroupBean.getObjectGroupID().intValue(),
				migrateGroupBean.getGroupName(), migrateGroupBean
						.getUpdateTime(), convertMigrateObjectsToIces(migrateGroupBean.getObjectBeans()), 
						convertMigrateDstObjectToIce(migrateGroupBean.getDstObject()),
						migrateGroupBean.getSrcOltStr(), migrateGroupBean.getSrcObjectStr(),
						migrateGroupBean.getDstOltStr(), migrateGroupBean.getDstObjectStr());
		return migrateObjectIce;
	}

	public static SrcObjectIce[] convertMigrateObjectsToIces(
			List<MigrateObjectBean> migrateObjectBeans) {
		// Null and empty lists both give a zero-length array, so the group structure never
		// receives a null source sequence from here.
		if (null == migrateObjectBeans || migrateObjectBeans.isEmpty()) {
			return new SrcObjectIce[0];
		}

		SrcObjectIce[] srcObjectIces = new SrcObjectIce[migrateObjectBeans
				.size()];

		for (int index = 0; index < migrateObjectBeans.size(); ++index) {
			srcObjectIces[index] = convertSrcObjectIce(migrateObjectBeans
					.get(index));
		}

		return srcObjectIces;
	}

	public static SrcObjectIce convertSrcObjectIce(
			MigrateObjectBean migrateObjectBean) {

		// Null and empty ONU lists both give an empty int array. Any other list is unboxed element
		// by element, so a null element throws NullPointerException.
		List<Integer> onus = migrateObjectBean.getSrcOnuNo();

		int[] srcOnus = null;
		if (null == migrateObjectBean.getSrcOnuNo()
				|| migrateObjectBean.getSrcOnuNo().isEmpty()) {
			srcOnus = new int[0];
		} else {
			srcOnus = new int[onus.size()];
			for (int index = 0; index < onus.size(); ++index) {
				srcOnus[index] = onus.get(index);
			}
		}

		// Positional arguments follow the structure's order: OLT, slot, PON, ONU numbers.
		SrcObjectIce srcObjectIce = new SrcObjectIce(
				migrateObjectBean.getSrcOltID(),
				migrateObjectBean.getSrcSlotNo(),
				migrateObjectBean.getSrcPonNo(),srcOnus);

		return srcObjectIce;
	}
	
	public static DstObjectIce convertMigrateDstObjectToIce(
			MigrateDstObject dstObject) {
		// A missing destination becomes a default-constructed structure rather than null.
		if(dstObject == null){
			return new DstObjectIce();
		}

		DstObjectIce dstObjectIce = new DstObjectIce(
				dstObject.getDstOltID(), dstObject.getDstSlotNo(), 
				dstObject.getDstPonNo());
		return dstObjectIce;
	}
	
}
