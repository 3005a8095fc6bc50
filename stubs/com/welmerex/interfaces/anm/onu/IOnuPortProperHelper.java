// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.NEBean;

import java.util.List;
import java.util.Map;

public interface IOnuPortProperHelper {
    ErrorCode savePortData(int neId, List<UserPropertyBean> beans);

    ErrorCode queryPortData(NEBean neBean, Map<Integer, Map<Integer, Map<Integer, UserPropertyBean>>> selectedObjects,
            List<UserPropertyBean> resultList);

    ErrorCode querySinglePortData(int neId, int objID, int portNo, boolean isOnt, List<UserPropertyBean> beans);

    ErrorCode deleteData(int neId, List<UserPropertyBean> beans);
}
