/*
 * Stand-in for the client's error-code adapter, which no registry serves. It turns an object's
 * device result into the error message: device code 1 is success, any other code adds the
 * server's error text for the object's NE.
 */
package com.welmerex.common.data;

import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.ObjectErrorMessage;

import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;

public final class ErrorCodeAdapter {

    private ErrorCodeAdapter() {
    }

    public static void parseErrorMessage(ConfigErrorMessage errorMessage, MsgErrorIce error,
            int devErrCode, BusinessBean businessBean) {
        errorMessage.setErrorCode(devErrCode);
        if (devErrCode != 1) {
            ObjectErrorMessage objectError = new ObjectErrorMessage();
            objectError.setErrorString("NE " + businessBean.getNeID() + ": "
                    + (error == null ? "" : error.strErrorMsg) + " (" + devErrCode + ")");
            errorMessage.getObjectError().add(objectError);
        }
    }

    /** An object's error without a device code: the server's error text for the object's NE. */
    public static ConfigErrorMessage parseErrorMessage(ConfigErrorMessage errorMessage, MsgErrorIce error, BusinessBean businessBean) {
        ObjectErrorMessage objectError = new ObjectErrorMessage();
        objectError.setErrorString("NE " + businessBean.getNeID() + ": " + (error == null ? "" : error.strErrorMsg));
        errorMessage.getObjectError().add(objectError);
        return errorMessage;
    }

    /** The same, from a device's result; gives back errorMessage. */
    public static ConfigErrorMessage parseErrorMessage(ConfigErrorMessage errorMessage, MsgResultIce result,
            BusinessBean businessBean) {
        parseErrorMessage(errorMessage, result.stError, result.iErrCode, businessBean);
        return errorMessage;
    }
}
