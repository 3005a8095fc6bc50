// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface ITracertResultBusinessHelper {
    ErrorCode readTracertResult(ClientInfoBean clientInfoBean, BusinessBean bean, PageDataBean pageData, boolean isWriteUpdate, ConfigErrorMessage errorMessage);
}
