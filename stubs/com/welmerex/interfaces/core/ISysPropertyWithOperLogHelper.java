// Stand-in for the client's interface for system properties with an operation log, which no registry serves.
package com.welmerex.interfaces.core;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.io.Serializable;

public interface ISysPropertyWithOperLogHelper {
    ErrorCode addProperty(String key, Serializable value, ClientInfoBean clientInfoBean);

    ErrorCode updateProperty(String key, Serializable value, ClientInfoBean clientInfoBean);
}
