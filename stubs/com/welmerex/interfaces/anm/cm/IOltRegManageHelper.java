// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.cm;

import com.welmerex.interfaces.anm.bizextra.OltRegBean;
import com.welmerex.interfaces.anm.bizextra.OltRmsBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IOltRegManageHelper {
    ErrorCode queryRMSEnableState(List<Integer> listNeId, ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans,
            ConfigErrorMessage errorMessage, BusinessBean business);

    ErrorCode sendRMSEnableState(ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans,
            ConfigErrorMessage errorMessage, BusinessBean business);

    ErrorCode queryRegEnableState(List<Integer> listNeId, ClientInfoBean clientInfoBean, List<OltRegBean> oltRegBeans,
            ConfigErrorMessage errorMessage, BusinessBean business);

    ErrorCode sendRegEnableState(ClientInfoBean clientInfoBean, List<OltRegBean> oltRegBeans,
            ConfigErrorMessage errorMessage, BusinessBean business);

    ErrorCode saveDatabase(ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans, List<OltRegBean> oltRegBeans);

    ErrorCode readDatabase(List<Integer> listNeId, ClientInfoBean clientInfoBean, List<OltRmsBean> oltRmsBeans,
            List<OltRegBean> oltRegBeans);

    int getMyErrorCode(ErrorCode errorCode);
}
