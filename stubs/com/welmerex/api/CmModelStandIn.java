/*
 * Stand-in for the client's configuration model (ICmModel): it holds the collect objects of each
 * NE, by the id of the shelf they sit in, that a run puts in.
 */
package com.welmerex.api;

import com.welmerex.interfaces.ICmModel;
import com.welmerex.interfaces.bean.pm.CollectObjectBean;
import com.welmerex.interfaces.bean.pm.ParentCollectObjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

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
}
