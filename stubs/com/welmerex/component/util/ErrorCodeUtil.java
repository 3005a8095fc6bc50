// Stand-in for the client's error utilities, which no registry serves.
package com.welmerex.component.util;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;

public final class ErrorCodeUtil {

    private ErrorCodeUtil() {
    }

    public static boolean isSuccess(ErrorCode code) {
        return code.getType() == 0 && code.getCode() == 0;
    }

    /** A device result of 1 is success. */
    public static boolean isSuccess(ConfigErrorMessage message) {
        return message.getErrorCode() == 1;
    }
}
