// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.core;

import com.welmerex.interfaces.bean.AbstractTypeBean;
import com.welmerex.interfaces.bean.cm.NePropertyBean;

import java.util.Map;

public interface IPropertyBeanManager {
    AbstractTypeBean find(int id);

    Map<Integer, NePropertyBean> getNeMap();
}
