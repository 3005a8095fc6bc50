// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.nm;

import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;

public interface IDataModel {
    OntBean getONT(ClientInfoBean clientInfo, int ontId) throws QueryException;

    OntBean[] getONTByNe(ClientInfoBean clientInfo, int neId) throws QueryException;
}
