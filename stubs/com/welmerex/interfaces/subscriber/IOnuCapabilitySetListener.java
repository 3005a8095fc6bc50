// Stand-in for the client's listener interface, which no registry serves.
package com.welmerex.interfaces.subscriber;

import com.welmerex.interfaces.bean.AbstractBean;

import java.util.List;

public interface IOnuCapabilitySetListener {
    void onRecive(List<AbstractBean> beans);
}
