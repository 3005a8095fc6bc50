// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm;

import com.welmerex.interfaces.anm.onu.OnuMacAddressRepeatabilityValidatedData;
import com.welmerex.interfaces.anm.onu.OnuMacAddressRepeatedResultData;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.HashMap;
import java.util.Vector;

public interface IMacAddressRepeatabilityValidatedHelper {
    ErrorCode validateOnuMacAddressRepeatability(ClientInfoBean clientInfo,
            Vector<OnuMacAddressRepeatabilityValidatedData> validatedDatas,
            HashMap<String, Vector<OnuMacAddressRepeatedResultData>> resultMap);
}
