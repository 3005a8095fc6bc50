// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IBusinessHelper {
    ErrorCode initDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage);

    ErrorCode readDatabaseConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData);

    ErrorCode readDatabase(ClientInfoBean clientInfoBean, BusinessBean bean, PageDataBean pageData);

    ErrorCode writeDatabaseConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData);

    ErrorCode readDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, boolean updateWhenWrite, ConfigErrorMessage configErrorMessage);

    ErrorCode readFileConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, boolean updateWhenWrite, ConfigErrorMessage configErrorMessage, byte[] data);

    ErrorCode writeDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage);

    ErrorCode createOnDevice(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage);

    ErrorCode deleteDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean business, PageDataBean pageData, ConfigErrorMessage configErrorMessage);

    PageElement readPageElement(BusinessBean business);

    ErrorCode convertPayload2PageData(int neType, int pageIndex, byte[] payLoad, PageDataBean pageDataBean);
}
