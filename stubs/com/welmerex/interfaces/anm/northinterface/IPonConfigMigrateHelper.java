// Stand-in for the client's service interface of the north interface's PON migration, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

import com.welmerex.interfaces.anm.onu.IOnuConfigMigrateCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IPonConfigMigrateHelper {
    ErrorCode execPonConfigMigrate(ClientInfoBean clientInfoBean, PonConfigMigrateReqBean ponConfigMigrateReqBean,
            int nMaxOnuService, List<Integer> listOnuSerivceBWMod);

    ErrorCode queryPonConfigMigrateProgress(ClientInfoBean clientInfoBean, int taskId,
            PonConfigMigrateExecResultBean execResultBean, PonConfigMigrateReqBean ponConfigMigrateReqBean);

    ErrorCode execOnuConfigMigrate(ClientInfoBean clientInfoBean, OnuConfigMigrateBean onuConfigMigrateBean,
            IOnuConfigMigrateCallBack reportCallBack);

    ErrorCode doPonTransfer(ClientInfoBean clientInfoBean, PonTransferReqBean ponTransferReqBean);

    ErrorCode queryPonTransferProgress(ClientInfoBean clientInfoBean,
            Map<PonTransStatusBean, List<PonTransStatusBean>> ponTransProgressMap, PonTransferReqBean ponTransferReqBean,
            List<Boolean> isContinueQueryList, List<Boolean> checkStateList);

    ErrorCode queryPonTransferCheck(ClientInfoBean clientInfoBean, Vector<PonTransferCheckBean> ponTransferCheckBeans);

    ErrorCode queryPonTransferConfigResult(ClientInfoBean clientInfoBean,
            TransferOnuConfigResultBean transferOnuConfigResultBean);
}
