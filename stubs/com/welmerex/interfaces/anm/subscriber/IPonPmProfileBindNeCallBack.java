// Stand-in for the client's listener of PM profile bindings, which no registry serves.
package com.welmerex.interfaces.anm.subscriber;

import com.welmerex.interfaces.anm.bean.NeBindPmProfileBean;

import java.util.List;

public interface IPonPmProfileBindNeCallBack {
    void onProfileBindNe(List<NeBindPmProfileBean> beans);

    void onProfileUnbindNe(List<NeBindPmProfileBean> beans);
}
