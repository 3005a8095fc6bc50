// Stand-in for the client's listener interface, which no registry serves.
package com.welmerex.interfaces.subscriber;

import com.welmerex.interfaces.bean.cm.ont.OnuCapSetRelateNeBean;

import java.util.List;

public interface IOnuCapabilitySetBindNeCallBack {
    void onTemplateBindNe(List<OnuCapSetRelateNeBean> beans);

    void onTemplateUnbindNe(List<OnuCapSetRelateNeBean> beans);

    void onAllTemplatesUnbindNe(int[] neIds);
}
