// Stand-in for the client's listener interface, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.volt.VOLTInfoBean;

import java.util.List;

public interface IVOLTMsgListener {
    void onResourceModified(int neId, List<VOLTInfoBean> volts);
}
