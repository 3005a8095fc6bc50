/*
 * Fills the caller's map with random placeholder values and returns a new ErrorCode, ignoring the
 * client and both ids.
 */
package com.welmerex.msgprocess.anm.mock;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IStatusPageHelper;

import java.util.Map;
import java.util.Random;

public class MockStatusPageHelper extends IStatusPageHelper{

    public ErrorCode getStatusPageResult(
            ClientInfoBean clientInfoBean, int neTypeId, int pageId,
            Map<Integer, String> result) {
        for(int i = 0; i < 15; i++){
            Random rand = new Random();
            // Keys fall in 1..21; a repeated key overwrites its entry, so at most 15 entries are
            // added per call.
            int dataKey = rand.nextInt(21) + 1;
            result.put(dataKey, "test_value_" + dataKey);
        }
        return new ErrorCode();
    }

}
