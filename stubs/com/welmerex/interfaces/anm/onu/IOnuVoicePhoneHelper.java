// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IOnuVoicePhoneHelper {
    ErrorCode getVoicePhones(ClientInfoBean clientInfoBean, List<Integer[]> ontPortArrs, List<String> phoneNums);

    ErrorCode setVoicePhones(ClientInfoBean clientInfoBean, int neId, List<Integer[]> ontPortArrs,
            List<String> phoneNums);
}
