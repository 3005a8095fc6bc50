// Stand-in for the client's error adapter, which no registry serves.
package com.welmerex.common.data;

import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;

import unmapi.servicecfg.MsgErrorIce;

public final class ErrorCodeAdapter {

    private ErrorCodeAdapter() {
    }

    /** Puts the device's result code of one object into the message (1 is success). */
    public static void parseErrorMessage(ConfigErrorMessage message, MsgErrorIce error, int errCode,
            BusinessBean business) {
        message.setErrorCode(errCode);
    }
}
