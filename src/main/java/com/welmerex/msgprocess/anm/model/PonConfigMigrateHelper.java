/*
 * Passes migration-task and migration-object operations to the remote "anmtaskhandleservice"
 * through one shared RpcTransHelper. Each remote method builds operator info from the client info
 * and converts beans to Ice structures with MigrateEntityAdapter. It then makes one call made of
 * the service name, an empty string, the operation name, the operator, two scalar or holder
 * arguments and three output slots, with unused slots filled by IIntPaddingHolder.VALUE. The
 * returned ErrorCodeIce becomes an ErrorCode, and only on success are output holders read back.
 * Results reach the caller by appending to a caller-supplied list, by overwriting the caller's
 * task bean, or through the optional group callback after object changes.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.migrate.IMigrateGroupCallBack;
import com.welmerex.interfaces.anm.migrate.IPonConfigMigrateHelper;
import com.welmerex.interfaces.anm.migrate.MigrateGroupBean;
import com.welmerex.interfaces.anm.migrate.MigrateTaskBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.model.expansiontool.MigrateEntityAdapter;

import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.servicecfg.MigrateObjectIce;
import unmapi.servicecfg.MigrateObjectIceHolder;
import unmapi.servicecfg.MigrateTaskIce;
import unmapi.servicecfg.MigrateTaskIceHolder;
import unmapi.servicecfg.vecMigrateObjectHolder;
import unmapi.servicecfg.vecMigrateTaskHolder;

public class PonConfigMigrateHelper implements IPonConfigMigrateHelper
{

    /**
     * One helper instance carries every remote call this object makes, so all operations share its
     * connection settings.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);
    
    /**
     * Stays null until setGroupCallBack is called. After a successful add, modify or delete of a
     * migration object, it receives the task as the server returned it.
     */
    private IMigrateGroupCallBack callBack;

    @Override
    public ErrorCode getAllMigrateTask(ClientInfoBean clientInfoBean, List<MigrateTaskBean<Long>> beanList)
    {
        // The vector holder goes in the first output slot, and the call fills its value with every
        // task the service reports.
        vecMigrateTaskHolder vecMigreateHolder = new vecMigrateTaskHolder();
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        // Both scalar slots carry 0 here, since listing tasks needs no id. The two trailing output
        // slots are padding so the call keeps the same argument layout as the other operations.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "GetAllMigrateTask",
                                                    operatorInforIce,
                                                    0,
                                                    0,
                                                    vecMigreateHolder,
                                                   IIntPaddingHolder.VALUE,
                                                   IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // The holder is read only after success. On failure beanList is left exactly as passed in
        // and the caller sees only the error code.
        if (ErrorCodeUtil.isSuccess(errorCode))
        {
            MigrateTaskIce[] taskIces = vecMigreateHolder.value;
            // Each converted task is appended, and the list is never cleared. A caller passing a
            // list that already holds two tasks, when the service returns three, ends up with five
            // entries.
            for(MigrateTaskIce taskIce : taskIces)
            {
                beanList.add(MigrateEntityAdapter.convertMigrateTaskIceToBean(taskIce));
            }
        }
        
        return errorCode;
    }

    @Override
    public ErrorCode addMigrateTask(ClientInfoBean clientInfoBean, MigrateTaskBean<Long> migrateTaskBean)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        // Input and output use separate holders, so the service's reply does not overwrite the
        // request while it is being sent.
        MigrateTaskIceHolder inHolder = new MigrateTaskIceHolder();
        MigrateTaskIceHolder outHolder = new MigrateTaskIceHolder();
        // The bean is converted before the call. Any conversion failure happens locally, and no
        // remote call is made.
        inHolder.value = MigrateEntityAdapter.convertMigrateTaskToIce(migrateTaskBean);
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "AddMigrateTask",
                                                    operatorInforIce,
                                                    inHolder,
                                                    0,
                                                    outHolder,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if(ErrorCodeUtil.isSuccess(errorCode))
        {
            MigrateTaskBean<Long> result = MigrateEntityAdapter.convertMigrateTaskIceToBean(outHolder.value);
            // Copies the server's version of the task into the caller's own bean rather than
            // returning a new one. A bean created without an id therefore carries the
            // server-assigned task id, times and status after a successful add.
            copyData(migrateTaskBean, result);
        }
        return errorCode;
    }

    @Override
    public ErrorCode modifyMigrateTask(ClientInfoBean clientInfoBean, MigrateTaskBean<Long> migrateTaskBean)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        MigrateTaskIceHolder inHolder = new MigrateTaskIceHolder();
        inHolder.value = MigrateEntityAdapter.convertMigrateTaskToIce(migrateTaskBean);
        // The converted task travels in the first argument slot and nothing comes back except the
        // error code. Unlike addMigrateTask, the caller's bean is not refreshed with server-side
        // values.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "ModifyMigrateTask",
                                                    operatorInforIce,
                                                    inHolder,
                                                    0,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode deleteMigrateTask(ClientInfoBean clientInfoBean, Long taskId)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        // taskId.intValue() narrows the Long to int: a null taskId throws NullPointerException
        // before any call, and an id above the int range wraps, e.g. 4294967301 (2^32 + 5) is sent
        // as 5.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "DeleteMigrateTask",
                                                    operatorInforIce,
                                                    taskId.intValue(),
                                                    0,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode addMigrateObject(ClientInfoBean clientInfoBean, MigrateGroupBean<Long> migrateGroupBean)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        MigrateObjectIceHolder inHolder = new MigrateObjectIceHolder();
        // The group bean is converted first because its Ice form supplies the task id for the
        // scalar slot of the call.
        inHolder.value = MigrateEntityAdapter.convertMigrateGroupToIce(migrateGroupBean);
        MigrateTaskIceHolder outHolder = new MigrateTaskIceHolder();
        // The owning task id is sent both as its own argument and inside the object in the second
        // slot. The first output slot receives the whole task after the object is added, not just
        // the new object.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "AddMigrateObject",
                                                    operatorInforIce,
                                                    inHolder.value.taskID,
                                                    inHolder,
                                                    outHolder,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode))
        {
            // The reply is converted back to a task bean only so the callback can be told about
            // it. The caller of this method receives just the error code.
            MigrateTaskBean<Long> taskBean = MigrateEntityAdapter.convertMigrateTaskIceToBean(outHolder.value);
            // With no callback registered, a successful add still returns success, but the updated
            // task is converted and then dropped.
            if (callBack != null)
            {
                callBack.onUpdateMigrateTask(taskBean);
            }
        }
        return errorCode;
    }

    @Override
    public ErrorCode modifyMigrateObject(ClientInfoBean clientInfoBean, MigrateGroupBean migrateGroupBean)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        MigrateObjectIceHolder inHolder = new MigrateObjectIceHolder();
        inHolder.value = MigrateEntityAdapter.convertMigrateGroupToIce(migrateGroupBean);
        MigrateTaskIceHolder outHolder = new MigrateTaskIceHolder();
        // Same argument layout and result handling as addMigrateObject; only the operation name
        // differs. The object, including its task id, comes from the converted group bean.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "ModifyMigrateObject",
                                                    operatorInforIce,
                                                    inHolder.value.taskID,
                                                    inHolder,
                                                    outHolder,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode))
        {
            // As with adding, the refreshed task reaches listeners only through the callback and
            // is never returned to the caller.
            MigrateTaskBean<Long> taskBean = MigrateEntityAdapter.convertMigrateTaskIceToBean(outHolder.value);
            if (callBack !=null)
            {
                callBack.onUpdateMigrateTask(taskBean);
            }
        }
        return errorCode;
    }

    @Override
    public ErrorCode deleteMigrateObject(ClientInfoBean clientInfoBean, Long taskId, Long objectId)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        MigrateTaskIceHolder outHolder = new MigrateTaskIceHolder();
        // The object is identified by the two narrowed ids in the scalar slots, so no group bean
        // is converted. The task after deletion comes back in the first output slot.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "DeleteMigrateObject",
                                                    operatorInforIce,
                                                    taskId.intValue(),
                                                    objectId.intValue(),
                                                    outHolder,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode))
        {
            // The task is re-read from the reply so listeners see it without the removed object,
            // provided a callback is set.
            MigrateTaskBean<Long> taskBean = MigrateEntityAdapter.convertMigrateTaskIceToBean(outHolder.value);
            if (callBack !=null)
            {
                callBack.onUpdateMigrateTask(taskBean);
            }
        }
        return errorCode;
    }

    @Override
    public ErrorCode startMigrateTask(ClientInfoBean clientInfoBean, Long taskId)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        // Only the task id is meaningful here. The second scalar slot carries 0 and all three
        // output slots are padding, so the outcome is reported only through the error code.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "StartMigrateTask",
                                                    operatorInforIce,
                                                    taskId.intValue(),
                                                    0,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode stopMigrateTask(ClientInfoBean clientInfoBean, Long taskId, 
            boolean bRollback)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        // The rollback flag is sent in the second scalar slot, where the other task operations
        // send 0 or an object id.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "StopMigrateTask",
                                                    operatorInforIce,
                                                    taskId.intValue(),
                                                    bRollback,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode deleteMigrateSrcOnu(ClientInfoBean clientInfoBean, Long taskId)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        // Same shape as startMigrateTask: the narrowed task id, a 0 in the second slot, and no
        // output apart from the error code.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "DeleteMigrateSrcOnu",
                                                    operatorInforIce,
                                                    taskId.intValue(),
                                                    0,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode getAllMigrateObject(ClientInfoBean clientInfoBean,
            Long taskId,
            List<MigrateGroupBean<Long>> groupBeans)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        vecMigrateObjectHolder objectsHolder = new vecMigrateObjectHolder();
        // The task id chooses which task's objects are listed, and the vector holder in the first
        // output slot receives them.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "GetAllMigrateObject",
                                                    operatorInforIce,
                                                    taskId.intValue(),
                                                    0,
                                                    objectsHolder,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // Only on success are the objects converted. A failed call leaves groupBeans untouched.
        if (ErrorCodeUtil.isSuccess(errorCode))
        {
            MigrateObjectIce[] objectIces = objectsHolder.value;
            // Each object is converted with convertMigrateObjectIceToBean and appended in the
            // order the service returned them. Existing entries in groupBeans are kept.
            for (MigrateObjectIce objectIce : objectIces)
            {
                groupBeans.add(MigrateEntityAdapter.convertMigrateObjectIceToBean(objectIce));
            }
        }
        return errorCode;
    }

    @Override
    public ErrorCode checkoutMigrateTask(ClientInfoBean clientInfoBean, Long taskId)
    {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        // The remote operation is named "MigrateTaskValidate". Any validation outcome reaches the
        // caller only through the returned error code, since no output holder is read.
        ErrorCodeIce errorCodeIce     = helper.call("anmtaskhandleservice",
                                                    "",
                                                    "MigrateTaskValidate",
                                                    operatorInforIce,
                                                    taskId.intValue(),
                                                    0,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE,
                                                    IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public void setGroupCallBack(IMigrateGroupCallBack cb)
    {
        // Replaces any earlier callback. Passing null turns off notifications for later object
        // changes.
        this.callBack = cb;
    }

    @Override
    public IMigrateGroupCallBack getGroupCallBack()
    {
        return this.callBack;
    }
    
    /**
     * Copies eleven task properties from the server's result into the caller's bean, so the caller
     * keeps the same object reference. Properties not set here keep whatever value the caller gave
     * them.
     */
    private void copyData(MigrateTaskBean<Long> migrateTaskBean, MigrateTaskBean<Long> result)
    {
        // The task id is copied first. After this the caller's bean refers to the task as stored
        // by the service.
        migrateTaskBean.setTaskID(result.getTaskID());
        migrateTaskBean.setCheckResult(result.getCheckResult());
        migrateTaskBean.setCheckTime(result.getCheckTime());
        migrateTaskBean.setCreateTime(result.getCreateTime());
        migrateTaskBean.setCreateUserID(result.getCreateUserID());
        migrateTaskBean.setEnStatus(result.getEnStatus());
        migrateTaskBean.setEndTime(result.getEndTime());
        migrateTaskBean.setTaskName(result.getTaskName());
        migrateTaskBean.setTaskParam(result.getTaskParam());
        migrateTaskBean.setTaskResult(result.getTaskResult());
        migrateTaskBean.setUpdateTime(result.getUpdateTime());
    }

}
