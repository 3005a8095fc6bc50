// Stand-in for the client's listener of statistic profile changes, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

import java.util.List;

public interface IStatisticMsgListener {
    void onAddProfile(int loginIndex, List<StatisticProfileBean> profileBeans);

    void onModifyProfile(int loginIndex, List<StatisticProfileBean> profileBeans);

    void onDeleteProfile(int loginIndex, List<StatisticProfileBean> profileBeans);
}
