/*
 * Stand-in for the client's configuration model (ICmModel): it holds the collect objects of each
 * NE, by the id of the shelf they sit in, and the NEs, that a run puts in.
 */
package com.welmerex.api;

import com.welmerex.interfaces.ICmModel;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.pm.CollectObjectBean;
import com.welmerex.interfaces.bean.pm.ParentCollectObjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class CmModelStandIn implements ICmModel {

    /** NE id to shelf id to the collect objects on that shelf. */
    public static final Map<Integer, Map<Long, Vector<CollectObjectBean>>> COLLECT_OBJECTS =
            new ConcurrentHashMap<Integer, Map<Long, Vector<CollectObjectBean>>>();

    @Override
    public Map<Long, Vector<CollectObjectBean>> queryCollectObjects(ClientInfoBean clientInfo,
            ParentCollectObjectBean[] parents) {
        Map<Long, Vector<CollectObjectBean>> result = new HashMap<Long, Vector<CollectObjectBean>>();
        for (ParentCollectObjectBean parent : parents) {
            result.putAll(COLLECT_OBJECTS.getOrDefault(parent.getNeId(), new HashMap<Long, Vector<CollectObjectBean>>()));
        }
        return result;
    }

    /** The NEs by id. */
    public static final Map<Integer, NEBean> NES = new ConcurrentHashMap<Integer, NEBean>();

    /** The NE of that id; a query for an NE the model does not hold fails. */
    @Override
    public NEBean getNE(ClientInfoBean clientInfo, int neId) throws QueryException {
        NEBean ne = NES.get(neId);
        if (ne == null) {
            throw new QueryException(new ErrorCode(1, neId));
        }
        return ne;
    }
}
