// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.cfgsync;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncNe;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncResult;
import com.welmerex.interfaces.subscriber.IConfigSyncListener;

import java.util.List;

public interface ICfgSyncHelper {
    ErrorCode getCfgSyncTaskList(List<ConfigSyncNe> result) throws Exception;

    ErrorCode execSyncTask(List<Integer> neIds, int optionType);

    ErrorCode delSyncTask(List<Integer> neIds);

    ErrorCode stopSyncTask(List<Integer> neIds);

    ErrorCode retryFailue(List<Integer> neIds);

    ErrorCode getCfgSyncResultList(Integer neId, List<ConfigSyncResult> result) throws Exception;

    boolean startSubscriber(IConfigSyncListener recerver);

    boolean cancleSubscriber();

    void clearCache();
}
