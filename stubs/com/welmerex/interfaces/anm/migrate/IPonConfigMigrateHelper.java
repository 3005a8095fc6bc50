// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IPonConfigMigrateHelper {
    ErrorCode getAllMigrateTask(ClientInfoBean clientInfoBean, List<MigrateTaskBean<Long>> beanList);

    ErrorCode addMigrateTask(ClientInfoBean clientInfoBean, MigrateTaskBean<Long> migrateTaskBean);

    ErrorCode modifyMigrateTask(ClientInfoBean clientInfoBean, MigrateTaskBean<Long> migrateTaskBean);

    ErrorCode deleteMigrateTask(ClientInfoBean clientInfoBean, Long taskId);

    ErrorCode addMigrateObject(ClientInfoBean clientInfoBean, MigrateGroupBean<Long> migrateGroupBean);

    ErrorCode modifyMigrateObject(ClientInfoBean clientInfoBean, MigrateGroupBean migrateGroupBean);

    ErrorCode deleteMigrateObject(ClientInfoBean clientInfoBean, Long taskId, Long objectId);

    ErrorCode startMigrateTask(ClientInfoBean clientInfoBean, Long taskId);

    ErrorCode stopMigrateTask(ClientInfoBean clientInfoBean, Long taskId, boolean bRollback);

    ErrorCode deleteMigrateSrcOnu(ClientInfoBean clientInfoBean, Long taskId);

    ErrorCode getAllMigrateObject(ClientInfoBean clientInfoBean, Long taskId, List<MigrateGroupBean<Long>> groupBeans);

    ErrorCode checkoutMigrateTask(ClientInfoBean clientInfoBean, Long taskId);

    void setGroupCallBack(IMigrateGroupCallBack cb);

    IMigrateGroupCallBack getGroupCallBack();
}
