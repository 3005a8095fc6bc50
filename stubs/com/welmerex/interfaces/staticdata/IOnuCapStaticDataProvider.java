// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.staticdata;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OnuCapabilityTemplateBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IOnuCapabilitySetBindNeCallBack;
import com.welmerex.interfaces.subscriber.IOnuCapabilitySetListener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public interface IOnuCapStaticDataProvider {
    Map<Integer, OnuCapabilityTemplateBean> getOnuCapsMap();

    void addOnuCapToMap(OnuCapabilityTemplateBean bean);

    void removeOnuCapFromMap(Integer templateId);

    ErrorCode loadData();

    OnuCapabilityTemplateBean getOnuCapById(int templateId);

    OnuCapabilityTemplateBean getOnuCapByMD5(String md5);

    boolean subscribeOnuCapabilitySetMessage(ClientInfoBean info, IOnuCapabilitySetListener callBack, int msgBaseLine);

    boolean subscribeOnuCapabilitySetBindNeMessage(ClientInfoBean info, IOnuCapabilitySetBindNeCallBack callBack,
            int msgBaseLine);

    boolean unSubscribeOnuCapabilitySetBindNeMessage();

    Map<Integer, List<Integer>> getOnuCapSupAlmCodes(TreeMap<Integer, List<Integer>> map);

    Map<Integer, List<Integer>> getOnuCapSupPmCodes(TreeMap<Integer, List<Integer>> map);

    Map<Integer, List<Integer>> getOnuCapSupEventCodes(TreeMap<Integer, List<Integer>> map);
}
