// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ObjectErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;

public interface IBusinessErrorCodeHelper {
    String getErrorStrByCode(long code);

    void loadNeErrorProtocol(long neID);

    void removeNeErrorProtocol(long neID);

    PBProtocolBean getProtocol(long neId, long errorCode);

    ObjectErrorMessage getErrorString(BusinessBean businessBean, long mainErrorCode, long detailErrorCode);

    String getErrorString(long neId, long mainErrorCode, long detailErrorCode);

    ObjectErrorMessage getErrorString(BusinessBean businessBean, long detailErrorCode);

    String getErrorString(long neId, long detailErrorCode);

    String getAllErrors(long neId, long code);
}
