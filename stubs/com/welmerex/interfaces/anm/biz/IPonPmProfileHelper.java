// Stand-in for the client's interface of the PON PM profile service, which no registry serves.
package com.welmerex.interfaces.anm.biz;

import com.welmerex.interfaces.anm.bean.NeBindPmProfileBean;
import com.welmerex.interfaces.anm.bean.PmProfileErrMsgBean;
import com.welmerex.interfaces.anm.bean.PonPmProfileBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

public interface IPonPmProfileHelper {
    ErrorCode addPonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfileList);

    ErrorCode modifyPonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfileList,
            List<PmProfileErrMsgBean> pmProfileErrMsgList);

    ErrorCode deletePonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfile,
            List<PmProfileErrMsgBean> pmProfileErrMsg);

    ErrorCode queryPonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfile);

    ErrorCode queryNeProfileBindStatus(ClientInfoBean clientInfo, Map<Integer, List<Integer>> neIdList);

    ErrorCode queryProfileNeBindStatus(ClientInfoBean clientInfo, int[] neIds, Map<Integer, List<Integer>> neIdList);

    ErrorCode ponPmProfileBindingToNe(ClientInfoBean clientInfo, List<NeBindPmProfileBean> neBindProfileList,
            List<PmProfileErrMsgBean> pmProfileErrMsgList);

    ErrorCode deleteBindedProfileFromNe(ClientInfoBean clientInfo, List<NeBindPmProfileBean> neBindProfile,
            List<PmProfileErrMsgBean> pmProfileErrMsgList);

    ErrorCode syncProfiles(ClientInfoBean clientInfo, int[] neIds, List<PmProfileErrMsgBean> pmProfileErrMsgList);
}
