// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IOnuTypeReplaceHelper {
    ErrorCode onuTypeInfoReplace(ClientInfoBean clientInfoBean, List<OnuTypeReplaceInfo> onuInfoBeans);
}
