// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.nm.usercustominfors;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforCondition;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforData;

import java.util.List;

public interface IUserCustomInforsHelper {
    ErrorCode addUserCustomInfors(List<UserCustomInforData> userCustomInforDataList,
            List<UserCustomInforData> userCustomInforDataResultList);

    ErrorCode queryUserCustomInfors(int functionKey, List<byte[]> userCustomInforDataContentResultList);

    ErrorCode queryUserCustomInfors(List<UserCustomInforCondition> userCustomInforConditionList,
            List<UserCustomInforData> userCustomInforDataResultList);

    ErrorCode updateUserCustomInfors(List<UserCustomInforData> userCustomInforDataList,
            List<UserCustomInforData> userCustomInforDataResultList);

    ErrorCode deleteUserCustomInfors(List<UserCustomInforCondition> userCustomInforConditionList);
}
