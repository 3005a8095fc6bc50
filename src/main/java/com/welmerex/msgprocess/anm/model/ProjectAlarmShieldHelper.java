/*
 * Moves project alarm shield records between client beans and the "unmalarmglobalservice" service
 * through one RpcTransHelper per instance. Loading turns each returned
 * RPC_PROJECT_ALARM_SHIELD_ITEM into an AlarmProjectShieldBean marked as not new. Saving sends the
 * beans back through changeBeansToIce together with each bean's new flag, and deletion sends
 * integer ids unboxed by toArr. Each method builds operation info and an RPC context from the
 * client info and returns the translated error code, and loading appends to the caller's list only
 * on success.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.am.AlarmProjectShieldBean;
import com.welmerex.interfaces.anm.am.IProjectAlarmShieldHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.alarm.RPC_NO_VECTORHolder;
import unmapi.alarm.RPC_PROJECT_ALARM_SHIELD_ITEM;
import unmapi.alarm.RPC_PROJECT_ALARM_SHIELD_VECTORHolder;

/**  
 * 
 * Description: 实现工程告警屏蔽接口
 *  
 */
public class ProjectAlarmShieldHelper implements IProjectAlarmShieldHelper {

    /**
     * Set in the constructor and shared by all three remote calls.
     */
    private RpcTransHelper helper = null;

    public ProjectAlarmShieldHelper() {
        this.helper = new RpcTransHelper(true);
    }

    /**
     * 加载工程告警屏蔽信息
     * {@inheritDoc}
     */
    @Override
    public ErrorCode getLoadProjectAlarmShield(ClientInfoBean clientInfoBean, List<AlarmProjectShieldBean> projectAlarmShieldList) {

        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfoBean);

        RPC_PROJECT_ALARM_SHIELD_VECTORHolder outHolder = new RPC_PROJECT_ALARM_SHIELD_VECTORHolder();
        // Nothing is sent, since both input slots are 0, and the records arrive in outHolder.
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmalarmglobalservice",
                "",
                "LoadProjectAlarmShield",
                UserEntityAdapter.getRpcContextMap(clientInfoBean),
                operationInfoIce,
                0,
                0,
                outHolder,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        if (ErrorCodeUtil.isSuccess(errorCode)) {
            for (RPC_PROJECT_ALARM_SHIELD_ITEM shieldItem : outHolder.value) {
                AlarmProjectShieldBean bean = new AlarmProjectShieldBean(shieldItem.iNeId,
                        shieldItem.bAutoFinish,
                        shieldItem.strStartDateTime,
                        shieldItem.strEndDateTime,
                        shieldItem.bFinish);
                // Records read from the service are flagged as existing, so a later save of the
                // same beans passes isNew as false for them.
                bean.setNew(false);
                // Appended after any existing entries, because the list is not cleared first.
                projectAlarmShieldList.add(bean);
            }
        }
        return errorCode;
    }

    /**
     * Copies each bean field by field and keeps the list order; an empty list yields an empty
     * array, not null.
     */
    private RPC_PROJECT_ALARM_SHIELD_VECTORHolder changeBeansToIce(
            List<AlarmProjectShieldBean> projectAlarmShieldList) {
        RPC_PROJECT_ALARM_SHIELD_VECTORHolder holder = new RPC_PROJECT_ALARM_SHIELD_VECTORHolder();
        List<RPC_PROJECT_ALARM_SHIELD_ITEM> vecDest = new ArrayList<>();
        for (AlarmProjectShieldBean bean : projectAlarmShieldList) {
            // isNew is sent as a sixth field, while loading sets that flag through setNew(false)
            // instead of through the constructor.
            vecDest.add(new RPC_PROJECT_ALARM_SHIELD_ITEM(bean.getNeId(),
                    bean.isAutoFinish(),
                    bean.getStartDateTime(),
                    bean.getEndDateTime(),
                    bean.isFinish(),
                    bean.isNew()));
        }
        holder.value = vecDest.toArray(new RPC_PROJECT_ALARM_SHIELD_ITEM[vecDest.size()]);
        return holder;
    }

    /**
     * 保存工程告警屏蔽信息
     * {@inheritDoc}
     */
    @Override
    public ErrorCode saveProjectAlarmShield(ClientInfoBean clientInfoBean, List<AlarmProjectShieldBean> projectAlarmShieldList) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfoBean);

        RPC_PROJECT_ALARM_SHIELD_VECTORHolder inHolder = changeBeansToIce(projectAlarmShieldList);
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmalarmglobalservice",
                                                          "",
                "SaveProjectAlarmShield",
                                                          UserEntityAdapter.getRpcContextMap(clientInfoBean),
                                                          operationInfoIce,
                                                          inHolder,
                                                          0,
                                                          IIntPaddingHolder.VALUE,
                                                          IIntPaddingHolder.VALUE,
                                                          IIntPaddingHolder.VALUE);
        // Only the overall code comes back, and no result for individual records is read.
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Unboxes the ids in order, so [3, 8] becomes {3, 8}; a null element throws
     * NullPointerException during unboxing.
     */
    private int[] toArr(List<Integer> ids) {
        int[] arr = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            arr[i] = ids.get(i);
        }
        return arr;
    }

    /**
     * 删除工程告警屏蔽信息
     * {@inheritDoc}
     */
    @Override
    public ErrorCode deleteProjectAlarmShield(ClientInfoBean clientInfoBean, List<Integer> id) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        RPC_NO_VECTORHolder inHolder = new RPC_NO_VECTORHolder();
        // An empty id list produces an empty array, and that array is still sent.
        inHolder.value = toArr(id);

        ErrorCodeIce errorCodeIce = helper.callWithContext("unmalarmglobalservice",
                "",
                "DelProjectAlarmShield",
                UserEntityAdapter.getRpcContextMap(clientInfoBean),
                operationInfoIce,
                inHolder,
                0,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

}
