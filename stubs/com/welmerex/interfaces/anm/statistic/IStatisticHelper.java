// Stand-in for the client's interface of the statistic service, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

import com.welmerex.cm.tree.SelectObjNodeType;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.FileExportSplitBySizeBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IStatisticHelper {
    boolean subscribeMessage(ClientInfoBean infoBean, int iSingleMatchId);

    boolean unSubscribrMessage();

    boolean addStatisticMsgListener(IStatisticMsgListener listener);

    boolean removeStatisticMsgListener(IStatisticMsgListener listener);

    ErrorCode addProfile(ClientInfoBean info, List<StatisticProfileBean> profileBeans);

    ErrorCode deleteProfile(ClientInfoBean info, List<StatisticProfileBean> profileBeans);

    ErrorCode modifyProfile(ClientInfoBean info, List<StatisticProfileBean> profileBeans);

    ErrorCode getProfileBean(ClientInfoBean info, SelectObjNodeType nodeType, List<StatisticProfileBean> profileBeans);

    ErrorCode execStatisticCall(ClientInfoBean info, StstisticTaskBean taskBean, IStatisticQueryCallBack callBack);

    ErrorCode openStatisticFile(ClientInfoBean clientInfoBean, String fileName, List<byte[]> bs) throws Exception;

    ErrorCode getExportFileSplitSetting(ClientInfoBean info, FileExportSplitBySizeBean bean);

    ErrorCode setExportFileSplitSetting(ClientInfoBean info, FileExportSplitBySizeBean bean);
}
