// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.data.StaticDataSet;

public interface IStaticDataModel {
    /** Fills dataSet with the static data set of that name. */
    ErrorCode getDataSet(String name, StaticDataSet dataSet);
}
