// Stand-in for the client's service type, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.Map;

public abstract class IStatusPageHelper {
    /** Puts the status field values of a board of an NE into statusFieldValueMap. */
    public abstract ErrorCode getStatusPageResult(ClientInfoBean clientInfoBean, int neId,
            int boardId, Map<Integer, String> statusFieldValueMap);
}
