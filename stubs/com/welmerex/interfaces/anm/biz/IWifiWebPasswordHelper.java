// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IWifiWebPasswordHelper {
    ErrorCode writeDatabase(ClientInfoBean clientInfoBean, int userId, List<BizPasswordBean> bizPasswords);

    ErrorCode readBizConfigInfo(ClientInfoBean clientInfoBean, List<BizConfigBean> bizConfigBeans);

    ErrorCode readDatabase(ClientInfoBean clientInfoBean, Vector<Integer> userIds,
            Map<Integer, List<BizPasswordBean>> userBizPasswords);
}
