// Stand-in for the client's interface of the global configuration service, which no registry serves.
package com.welmerex.interfaces.cm;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

import unmapi.globalservice.OnuIadIpIce;

public interface IGlobalConfigHelper {
    PageElement readPageElement(ClientInfoBean clientInfoBean, BusinessBean business, int queryProtocolMode);

    ErrorCode getOUNIADIP(List<OntBean> beans, Map<String, List<OntBean>> map);

    ErrorCode deleteOUNIADIP(List<String> ips);

    OnuIadIpIce[] changeOntBeanToIadIpIces(List<OntBean> list);

    Map<String, List<OntBean>> changeIadIpIcesToOntBean(Map<String, OnuIadIpIce[]> value);
}
