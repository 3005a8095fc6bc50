// Stand-in for the client's static data of statistics, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

public interface IStatisticsDataProvider {
    /** The statistic property numbered no; a bean numbered -1 when there is none. */
    PropertyBean getPropertyBean(int no);
}
