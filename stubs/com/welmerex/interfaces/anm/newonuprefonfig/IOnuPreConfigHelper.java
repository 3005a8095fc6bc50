// Stand-in for the client's ONU pre-configuration service interface, which no registry serves.
package com.welmerex.interfaces.anm.newonuprefonfig;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

import unmapi.onupredeploy.OltQinqCfgIce;
import unmapi.onupredeploy.VeipServiceCfgIce;

public interface IOnuPreConfigHelper {
    ErrorCode executeBusinessConfig(ClientInfoBean info, List<VecDataBean> listbBeans, IOnuPreConfigCallBack callBack);

    ErrorCode querryBusinessConfig(ClientInfoBean info, VecDataBean vecBeans, IOnuPreConfigCallBack callBack);

    ErrorCode queryExecutingConfig(ClientInfoBean info, List<VecDataBean> listbBeans, IOnuPreConfigCallBack callBack);

    ErrorCode queryRecordedConfig(ClientInfoBean info, List<VecDataBean> listbBeans, IOnuPreConfigCallBack callBack);

    Boolean subscribeMessage(ClientInfoBean info);

    Boolean unSubscribeMessage();

    void setCallBack(String name, IOnuPreConfigCallBack callBack);

    void setOnuTypeNo(Map<String, Integer> onuTypeNo);

    void setOnuName(Map<Integer, String> onuName);

    QinqDataBean convertQinqIceToBean(OltQinqCfgIce oltQinqCfgIce);

    OltQinqCfgIce convertQinqBeanToIce(QinqDataBean qinqDataBean);

    VeipDataBean convertVeipIceToBean(VeipServiceCfgIce veipServiceCfgIce);

    VeipServiceCfgIce convertVeipBeanToIce(VeipDataBean veipDataBean);

    boolean isSubscribeStarted();

    void colsed();
}
