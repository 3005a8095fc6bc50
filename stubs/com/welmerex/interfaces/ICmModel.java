// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.pm.CollectObjectBean;
import com.welmerex.interfaces.bean.pm.ParentCollectObjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.BeanAdaptException;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;

import java.util.Map;
import java.util.Vector;

public interface ICmModel {
    /** The collect objects under each parent's NE, by the id of the object (shelf) they sit in. */
    Map<Long, Vector<CollectObjectBean>> queryCollectObjects(ClientInfoBean clientInfo, ParentCollectObjectBean[] parents);

    /** The NE of that id. */
    NEBean getNE(ClientInfoBean clientInfo, int neId) throws IceException, BeanAdaptException, QueryException;
}
