// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.am.onu;

import com.welmerex.interfaces.bean.ErrorCode;

public interface IOntHelper {
    ErrorCode batchQueryOnu(String queryCondition, int queryType, IOntBatchQueryCallBack callBack);
}
