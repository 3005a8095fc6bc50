/*
 * Converts performance-monitoring profile data between bean types and ICE types: profile
 * definitions in both directions, NE-to-profile bindings in both directions, and per-profile error
 * results from ICE to beans. List and array conversions stream element by element through the
 * single-object converters, so output order follows input order. Error results pass their nested
 * command-error part to cfgCmdErrInfoIceToBean, which hands the decoding to ErrorCodeAdapter with
 * the NE id attached.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.manager.ResourceManager;
import com.welmerex.interfaces.anm.bean.NeBindPmProfileBean;
import com.welmerex.interfaces.anm.bean.PmProfileErrMsgBean;
import com.welmerex.interfaces.anm.bean.PonPmProfileBean;
import com.welmerex.interfaces.bean.NameValue;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import unmapi.globalservice.CfgCmdErrorInfoIce;
import unmapi.globalservice.NeToPerfProfileIce;
import unmapi.globalservice.NeToPerfProfileVecIceHolder;
import unmapi.globalservice.PerfProfileIce;
import unmapi.globalservice.PonPerfProfileResultVecIceHolder;

public class PmProfileAdapter {

    /**
     * The private constructor keeps the class static-only.
     */
    private PmProfileAdapter() {
    }

    public static PonPmProfileBean changeIceToBeanForPmProfile(PerfProfileIce perfProfileIce) {
        PonPmProfileBean ponPmProfileBean = new PonPmProfileBean();
        ponPmProfileBean.setProfileId(perfProfileIce.iProfileId);
        ponPmProfileBean.setProfileName(perfProfileIce.strProfileName);
        // The int array of status codes is boxed into a list, and the count is taken from that
        // list's size, so the two always agree.
        List<Integer> pmCodes = Arrays.stream(perfProfileIce.vecStatusCode).boxed().collect(Collectors.toList());
        ponPmProfileBean.setSelectedPmCodes(pmCodes);
        ponPmProfileBean.setPmCodeCount(pmCodes.size());
        // Flag 0 shows the "no" message and any other value shows "yes", both looked up under
        // CfgSyncEntityAdapter's resources; the NameValue keeps the raw number as a string, e.g.
        // flag 1 gives (yes-text, "1").
        int defaultFlag = perfProfileIce.iProfileFlag;
        String text = defaultFlag == 0
                ? ResourceManager.getMessage(CfgSyncEntityAdapter.class, "no")
                : ResourceManager.getMessage(CfgSyncEntityAdapter.class, "yes");
        ponPmProfileBean.setDefaultProfileFlag(new NameValue(text, Integer.toString(defaultFlag)));
        return ponPmProfileBean;
    }

    public static PerfProfileIce[] changeBeanToIceForPmProfile(List<PonPmProfileBean> ponPmProfileBeans) {
        return ponPmProfileBeans.stream()
                .map(PmProfileAdapter::changeBeanToIceForPmProfile)
                .toArray(PerfProfileIce[]::new);
    }

    public static PerfProfileIce changeBeanToIceForPmProfile(PonPmProfileBean ponPmProfileBean) {
        PerfProfileIce perfProfileIce = new PerfProfileIce();
        // Only the NameValue's value string is read back, so the display text is dropped; a value
        // that is not a decimal integer makes parseInt throw NumberFormatException.
        perfProfileIce.iProfileFlag = Integer.parseInt(ponPmProfileBean.getDefaultProfileFlag().value);
        perfProfileIce.iProfileId = ponPmProfileBean.getProfileId();
        perfProfileIce.strProfileName = ponPmProfileBean.getProfileName();
        // Each code is unboxed here, so a null element in the list throws NullPointerException.
        perfProfileIce.vecStatusCode = ponPmProfileBean.getSelectedPmCodes().stream().mapToInt(Integer::intValue).toArray();
        return perfProfileIce;
    }

    public static List<NeBindPmProfileBean> changeIceToBeanForNeBindProfile(NeToPerfProfileVecIceHolder neToPerfVecIceHolder) {
        // Each ICE entry becomes one binding bean of NE id and profile id, keeping array order.
        return Arrays.stream(neToPerfVecIceHolder.value)
                .map(o -> new NeBindPmProfileBean(o.iNeId, o.iProfileId))
                .collect(Collectors.toList());
    }

    public static NeToPerfProfileVecIceHolder changeBeanToIceForNeBindProfile(List<NeBindPmProfileBean> neBindPmProfileBeans) {
        NeToPerfProfileIce[] neToPerfProfileIces = neBindPmProfileBeans.stream()
                .map(PmProfileAdapter::neBindPmProfileBeanToIce)
                .toArray(NeToPerfProfileIce[]::new);
        return new NeToPerfProfileVecIceHolder(neToPerfProfileIces);
    }

    public static NeToPerfProfileIce neBindPmProfileBeanToIce(NeBindPmProfileBean neBindPmProfileBean) {
        NeToPerfProfileIce neToPerfProfileIce = new NeToPerfProfileIce();
        neToPerfProfileIce.iNeId = neBindPmProfileBean.getNeId();
        neToPerfProfileIce.iProfileId = neBindPmProfileBean.getProfileId();
        return neToPerfProfileIce;
    }

    public static List<PmProfileErrMsgBean> errMsgIceToBean(PonPerfProfileResultVecIceHolder errMsgVec) {
        // The nested command-error info is decoded with the same NE id as the result entry it
        // belongs to.
        return Arrays.stream(errMsgVec.value)
                .map(o -> new PmProfileErrMsgBean(o.iProfileId, o.iNeId, o.strProfileName,
                        o.iErrCode, o.iErrType, cfgCmdErrInfoIceToBean(o.iNeId, o.stCfgCmdErrorInfoIce)))
                .collect(Collectors.toList());
    }

    public static CfgCmdErrorInfoBean cfgCmdErrInfoIceToBean(int neId, CfgCmdErrorInfoIce cfgCmdErrInfoIce) {
        CfgCmdErrorInfoBean cfgCmdErrInfoBean = new CfgCmdErrorInfoBean();
        cfgCmdErrInfoBean.setStrCmdName(cfgCmdErrInfoIce.strCmdName);
        ConfigErrorMessage configErrorMessage = new ConfigErrorMessage();
        BusinessBean businessBean = new BusinessBean();
        businessBean.setNeID(neId);
        // parseErrorMessage receives the new ConfigErrorMessage together with the NE id wrapped in
        // a BusinessBean; its return value is ignored, and that same message object is attached
        // below.
        ErrorCodeAdapter.parseErrorMessage(configErrorMessage, cfgCmdErrInfoIce.stMsgErrorIce, businessBean);
        cfgCmdErrInfoBean.setConfigErrorMessage(configErrorMessage);
        return cfgCmdErrInfoBean;
    }
}
