// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.biz;

import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;

public interface IPBProtocolDataProvider {
    void loadNeProtocol(int neID, int neType);

    void removeNeProtocol(int neID);

    PBProtocolBean getProtocol(BusinessBean business, PBProtocolType type);
}
