// Stand-in for the client's interface of the north-interface IP rules, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.northrule.IpTableType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;

import java.util.List;

public interface INorthRuleHelper {
    List<String> queryIps(ClientInfoBean clientInfoBean, IpTableType type) throws IceException, QueryException;

    ErrorCode addIps(ClientInfoBean clientInfoBean, IpTableType type, List<String> ips);

    ErrorCode deleteIps(ClientInfoBean clientInfoBean, IpTableType type, List<String> ips);
}
