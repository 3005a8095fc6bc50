/*
 * Stand-in for the client's data model (IDataModel), which no registry serves: it holds the ONTs
 * of each NE that a run puts in.
 */
package com.welmerex.api;

import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.nm.IDataModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataModelStandIn implements IDataModel {

    public static final Map<Integer, OntBean[]> ONTS_OF_NE = new ConcurrentHashMap<Integer, OntBean[]>();

    @Override
    public OntBean[] getONTByNe(ClientInfoBean clientInfo, int neId) {
        return ONTS_OF_NE.get(neId);
    }
}
