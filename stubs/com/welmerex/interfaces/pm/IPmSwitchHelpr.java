// Stand-in for the client's interface of the PM switch service, which no registry serves.
package com.welmerex.interfaces.pm;

import com.welmerex.interfaces.bean.pm.PmSwitchBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;

public interface IPmSwitchHelpr {
    int setPmSwitch(ClientInfoBean info, PmSwitchBean switchBean) throws IceException, QueryException;
}
