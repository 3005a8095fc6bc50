// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

public interface IAutoCheckHelper {
    ErrorCode queryAllProfile(ClientInfoBean clientInfo, List<ProfileBean> profileBeans);

    ErrorCode addProfile(ClientInfoBean clientInfo, ProfileBean bean);

    ErrorCode updateProfile(ClientInfoBean clientInfo, ProfileBean bean);

    ErrorCode deleteProfile(ClientInfoBean clientInfo, ProfileBean bean);

    ErrorCode queryCheckItem(ClientInfoBean clientInfo, Map<Integer, CheckItemBean> checkItemMap);
}
