// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.cm;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.am.OnuVersionBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.nm.ObjectType;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IBoardSoftAndHardVersionHelper {
    ErrorCode getDeviceVersionInfo(ClientInfoBean clientInfo, List<Integer> neIds,
            Map<Integer, Map<Integer, Map<Integer, String>>> versionMap);

    ErrorCode queryVersionInfo(int neId, ObjectType objectType, Vector<OnuVersionBean> versions);
}
