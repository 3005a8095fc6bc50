// Stand-in for the client's interface of the PM profile message service, which no registry serves.
package com.welmerex.interfaces.anm.subscriber;

import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IPonPmProfileMsgProcess {
    boolean subscribePmProfileMsg(ClientInfoBean info, IPonPmProfileListener callBack, int msgBaseLine);

    boolean subscribePmProfileBindMsg(ClientInfoBean info, IPonPmProfileBindNeCallBack callBack, int msgBaseLine);

    boolean unsubscribePmProfileMsg();

    boolean unsubscribePmProfileBindMsg();
}
