// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OnuBaseInfoBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapErrorMsgBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapSetRelateNeBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapabilityTemplateBean;
import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;

import java.util.List;
import java.util.Map;

public interface IOnuCapabilitySetHelper {
    ErrorCode addOnuCapabilitySet(ClientInfoBean info, OnuCapabilityTemplateBean onuCapabilityBean,
            List<OnuCapErrorMsgBean> errorMsgBeans);

    ErrorCode addOnuCapabilitySets(ClientInfoBean clientInfo, List<OnuCapabilityTemplateBean> onuCapabilityBeans,
            List<OnuCapErrorMsgBean> errorMsgBeans);

    ErrorCode modifyOnuCapabilitySet(ClientInfoBean info, OnuCapabilityTemplateBean onuCapabilityBean,
            List<OnuCapErrorMsgBean> errorMsgBeans);

    ErrorCode deleteOnuCapabilitySet(ClientInfoBean info, int[] ids, List<OnuCapErrorMsgBean> errorMsgBeans);

    ErrorCode queryOnuCapabilitySetList(ClientInfoBean info, List<OnuCapabilityTemplateBean> onuCapabilityBeans);

    ErrorCode onuCapSetBindingToNe(ClientInfoBean info, List<OnuCapSetRelateNeBean> onuCapSetRelateNeBean,
            List<OnuCapErrorMsgBean> errorMsgBeans);

    ErrorCode delectBindingNeFromOnuCapSet(ClientInfoBean info, List<OnuCapSetRelateNeBean> onuCapSetRelateNeBean,
            List<OnuCapErrorMsgBean> errorMsgBeans);

    ErrorCode queryNeByOnuCapabilityIds(ClientInfoBean info, int[] onuCapabilityIds,
            Map<Integer, List<Integer>> onuCapabilityAndNeBeans);

    ErrorCode syncOnuCapabilitys(ClientInfoBean clientInfo, int neId, CfgCmdErrorInfoBean errorMsg);

    OnuCapabilityTemplateBean getOnuCapabilitys(ClientInfoBean clientInfo, OnuBaseInfoBean baseInfo,
            CfgCmdErrorInfoBean errorMsg) throws QueryException;

    OnuCapabilityTemplateBean getOnuCapabilityTemplateBean(int onuType);

    boolean isCapOnu(int onuType);

    boolean supportOnuCapSet(int neType, int lanPortServiceCfgVersion);
}
