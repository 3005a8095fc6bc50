/*
 * Stand-in for the client's error-code utility, which no registry serves. Only type 0 with code 0
 * is success; the alert the client would show is written to the log.
 */
package com.welmerex.component.util;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.ObjectErrorMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class ErrorCodeUtil {

    private ErrorCodeUtil() {
    }

    public static boolean isSuccess(ErrorCode errorCode) {
        return errorCode != null && errorCode.getType() == 0 && errorCode.getCode() == 0;
    }

    /** A device result of 1 is success. */
    public static boolean isSuccess(ConfigErrorMessage message) {
        return message.getErrorCode() == 1;
    }

    /** The server's message for the code, or the type and code when it sent none. */
    public static String getErrorCodeMsg(ErrorCode errorCode) {
        if (errorCode.getMsg() != null && !errorCode.getMsg().isEmpty()) {
            return errorCode.getMsg();
        }
        return "error " + errorCode.getType() + "/" + errorCode.getCode();
    }

    public static String getErrorMsg(ErrorCode errorCode) {
        return getErrorCodeMsg(errorCode);
    }

    public static void showAlertMsg(ErrorCode errorCode) {
        Logger.getLogger(ErrorCodeUtil.class).warn(getErrorCodeMsg(errorCode));
    }

    /** The error text of each object of the message, in order. */
    public static List<String> getErrorMsgs(ConfigErrorMessage errorMessage) {
        List<String> messages = new ArrayList<String>();
        for (ObjectErrorMessage objectError : errorMessage.getObjectError()) {
            messages.add(objectError.getErrorString());
        }
        return messages;
    }
}
