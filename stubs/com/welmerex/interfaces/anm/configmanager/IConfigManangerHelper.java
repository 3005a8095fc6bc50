// Stand-in for the client's config manager interface, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;

public interface IConfigManangerHelper {
    ErrorCode operateConfig(ClientInfoBean clientInfoBean, CfgParaBean paraBean) throws IceException;
}
