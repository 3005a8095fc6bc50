/*
 * Stand-in for the client's data model (IDataModel): the ONTs that a run puts in, held in a map;
 * an ONT it does not hold is a query error of type 100, code 0x02.
 */
package com.welmerex.api;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.interfaces.nm.IDataModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataModelStandIn implements IDataModel {

    public static final Map<Integer, OntBean> ONTS = new ConcurrentHashMap<Integer, OntBean>();

    @Override
    public OntBean getONT(ClientInfoBean clientInfo, int ontId) throws QueryException {
        OntBean ont = ONTS.get(ontId);
        if (ont == null) {
            throw new QueryException(new ErrorCode(100, 0x02));
        }
        return ont;
    }

    @Override
    public OntBean[] getONTByNe(ClientInfoBean clientInfo, int neId) {
        return ONTS.values().stream().filter(ont -> ont.getNeId() == neId).toArray(OntBean[]::new);
    }
}
