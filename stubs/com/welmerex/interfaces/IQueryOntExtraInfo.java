// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.OntPropertyBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;

import java.util.List;
import java.util.Map;

public interface IQueryOntExtraInfo {
    Map<String, List<OntPropertyBean>> getOntExtraInfoBean(OntBean bean);

    String getOntOnlineTime(OntBean bean);
}
