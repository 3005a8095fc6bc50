/*
 * Stand-in for the client's property-bean manager (IPropertyBeanManager): it holds the NE
 * properties that a run puts in, by NE id.
 */
package com.welmerex.api;

import com.welmerex.interfaces.bean.AbstractTypeBean;
import com.welmerex.interfaces.bean.cm.NePropertyBean;
import com.welmerex.interfaces.core.IPropertyBeanManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyBeanManagerStandIn implements IPropertyBeanManager {

    public static final Map<Integer, NePropertyBean> NES = new ConcurrentHashMap<Integer, NePropertyBean>();

    @Override
    public AbstractTypeBean find(int id) {
        return NES.get(id);
    }

    @Override
    public Map<Integer, NePropertyBean> getNeMap() {
        return NES;
    }
}
