// Stand-in for the client's static data model (IStaticDataModel): the data sets that a run puts in, by name.
package com.welmerex.api;

import com.welmerex.interfaces.IStaticDataModel;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.data.StaticDataSet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StaticDataModelStandIn implements IStaticDataModel {

    public static final Map<String, StaticDataSet> DATA_SETS = new ConcurrentHashMap<String, StaticDataSet>();

    /** Copies the named set into dataSet; a name it does not hold is an error of type 100, code 0x02. */
    @Override
    public ErrorCode getDataSet(String name, StaticDataSet dataSet) {
        StaticDataSet held = DATA_SETS.get(name);
        if (held == null) {
            return new ErrorCode(100, 0x02);
        }
        dataSet.setData(held.getData());
        dataSet.setRowCount(held.getRowCount());
        dataSet.setColCount(held.getColCount());
        return new ErrorCode();
    }
}
