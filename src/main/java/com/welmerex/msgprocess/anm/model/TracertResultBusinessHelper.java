/*
 * Answers traceroute result requests by delegating to the IBusinessHelper in the global Lookup,
 * reading either through the device-read path or from stored data.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.interfaces.anm.biz.IBusinessHelper;
import com.welmerex.interfaces.anm.biz.ITracertResultBusinessHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import org.openide.util.Lookup;

public class TracertResultBusinessHelper implements ITracertResultBusinessHelper
{

    /**
     * The helper is looked up on every call. If isWriteUpdate is true, the device-read path is
     * used and it can set errorMessage; otherwise only the database read runs and errorMessage is
     * left untouched.
     */
    public ErrorCode readTracertResult(ClientInfoBean clientInfoBean,
            BusinessBean bean, PageDataBean pageData, boolean isWriteUpdate,
            ConfigErrorMessage errorMessage)
    {
        IBusinessHelper helper = Lookup.getDefault().lookup(IBusinessHelper.class);
        ErrorCode errorCode = null;
        if (isWriteUpdate)
        {
            errorCode = helper.readDeviceConfiguration(clientInfoBean, bean, pageData,
                    isWriteUpdate, errorMessage);
        } else
        {
            errorCode = helper.readDatabaseConfiguration(clientInfoBean, bean,
                    pageData);
        }

        return errorCode;
    }

}
