// Stand-in for the client's listener of PM profile changes, which no registry serves.
package com.welmerex.interfaces.anm.subscriber;

import com.welmerex.interfaces.bean.AbstractBean;

import java.util.List;

public interface IPonPmProfileListener {
    void onRecive(List<AbstractBean> beans);
}
