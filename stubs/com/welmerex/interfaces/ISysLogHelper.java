// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

public interface ISysLogHelper {
    ErrorCode getSyslogFile(ClientInfoBean info, List<Map<String, List<String>>> syslogList);
}
