/*
 * Stand-in for the client's static data of statistics (IStatisticsDataProvider): it holds the
 * statistic properties that a run puts in, by number; an unknown number gives a bean numbered -1.
 */
package com.welmerex.api;

import com.welmerex.interfaces.anm.statistic.IStatisticsDataProvider;
import com.welmerex.interfaces.anm.statistic.PropertyBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticsDataStandIn implements IStatisticsDataProvider {

    public static final Map<Integer, PropertyBean> PROPERTIES = new ConcurrentHashMap<Integer, PropertyBean>();

    @Override
    public PropertyBean getPropertyBean(int no) {
        PropertyBean bean = PROPERTIES.get(no);
        if (bean == null) {
            bean = new PropertyBean();
            bean.setNo(-1);
        }
        return bean;
    }
}
