/*
 * Asks the global service which ONU MAC addresses are repeated and returns the repeats keyed by
 * MAC. The caller's validation data is converted to an Ice vector and sent through
 * GetOnuMacAddrRepeatMsg. The returned map is copied into the caller's resultMap, and the
 * service's error code is returned separately.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.anm.IMacAddressRepeatabilityValidatedHelper;
import com.welmerex.interfaces.anm.onu.OnuMacAddressRepeatabilityValidatedData;
import com.welmerex.interfaces.anm.onu.OnuMacAddressRepeatedResultData;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.globalservice.MapOnuMacAddrToVecRepeatMsgHolder;
import unmapi.globalservice.OnuMacAddrRepeatMsgIce;
import unmapi.globalservice.ValidationDataIce;
import unmapi.globalservice.VecValidationDataIceHolder;

public class MacAddressRepeatabilityValidatedHelper implements IMacAddressRepeatabilityValidatedHelper {
    private RpcTransHelper helper = new RpcTransHelper(true);
    /**
     * validatedDatas must not be null, and an empty vector sends an empty array. resultMap is
     * filled whenever the out value is non-null, whatever the returned error code.
     */
    @Override
    public ErrorCode validateOnuMacAddressRepeatability(
            ClientInfoBean clientInfo,
            Vector<OnuMacAddressRepeatabilityValidatedData> validatedDatas,
            HashMap<String, Vector<OnuMacAddressRepeatedResultData>> resultMap) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(clientInfo);
        VecValidationDataIceHolder inHolder = changeDatasToIce(validatedDatas);
        MapOnuMacAddrToVecRepeatMsgHolder outHolder = new MapOnuMacAddrToVecRepeatMsgHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetOnuMacAddrRepeatMsg", operatorInforIce, inHolder,
                0,outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (outHolder.value!=null) {
            addIceDataToResultMap(resultMap,outHolder.value);
        }
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    private VecValidationDataIceHolder changeDatasToIce(
            Vector<OnuMacAddressRepeatabilityValidatedData> validatedDatas) {
        VecValidationDataIceHolder inHolder = new VecValidationDataIceHolder();
        ArrayList<ValidationDataIce> validatedDataIces = new ArrayList<ValidationDataIce>();
        // Produces one ValidationDataIce per input item, in the same order; the ONU's own MAC and
        // the MAC being queried are sent as separate fields.
        for (OnuMacAddressRepeatabilityValidatedData data : validatedDatas) {
            ValidationDataIce ice = new ValidationDataIce();
            ice.m_iNeId = data.getNeId();
            ice.m_iBoardId = data.getBoardId();
            ice.m_iPonNo = data.getPonNo();
            ice.m_iOnuAuthorizationNo = data.getOnuAuthorizationNo();
            ice.m_strOnuMacAddr = data.getMacAddress();
            ice.m_strQueryMacAddr = data.getQueryMacAddress();
            validatedDataIces.add(ice);
        }
        inHolder.value = validatedDataIces.toArray(new ValidationDataIce[validatedDataIces.size()]);
        return inHolder;
    }

    private void addIceDataToResultMap(HashMap<String, Vector<OnuMacAddressRepeatedResultData>> resultMap,
                                  Map<String, OnuMacAddrRepeatMsgIce[] > result){
        // Each MAC key gets a new Vector with one result per repeat message, holding its NE ID, NE
        // name and ONU ID. resultMap.put replaces any existing entry for the same MAC and leaves
        // other keys untouched.
        for(String mac : result.keySet()){
            OnuMacAddrRepeatMsgIce[] ices = result.get(mac);
            Vector<OnuMacAddressRepeatedResultData> datas = new Vector<OnuMacAddressRepeatedResultData>();
            for(OnuMacAddrRepeatMsgIce  ice : ices){
                OnuMacAddressRepeatedResultData data = new OnuMacAddressRepeatedResultData();
                data.setNeId(ice.m_iNeId);
                data.setNeName(ice.m_strNeName);
                data.setOntId(ice.m_iOnuId);
                datas.add(data);
            }
            resultMap.put(mac, datas);
        }
    }
}
