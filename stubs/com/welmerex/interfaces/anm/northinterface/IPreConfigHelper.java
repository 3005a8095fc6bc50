// Stand-in for the client's service interface of the north interface's pre-configuration, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IPreConfigHelper {
    ErrorCode doPreConfig(ClientInfoBean info, List<PreConfigStructBean> preConfigBeans);

    ErrorCode queryPreConfig(ClientInfoBean info, ObjectGoalBean goalBean, List<PreConfigStructBean> preConfigBeans);

    ErrorCode queryPreCfgNe(ClientInfoBean info, List<Integer> neList);

    ErrorCode addWhiteList(ClientInfoBean info, List<OnuWhiteListBean> onuWhiteListBeans);

    ErrorCode deleteWhiteList(ClientInfoBean info, List<OnuWhiteListBean> onuWhiteListBeans);

    ErrorCode queryPonCfgForCutover(ClientInfoBean info, ObjectGoalBean goalBean, int functionId,
            List<PreConfigStructBean> preConfigBeans);

    ErrorCode savePonCfgForCutover(ClientInfoBean info, List<PreConfigStructBean> preConfigBeans);

    ErrorCode doPonTransfer(ClientInfoBean info, ObjectGoalBean oldBean, ObjectGoalBean newBean);
}
