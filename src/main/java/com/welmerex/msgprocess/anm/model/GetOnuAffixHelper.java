/*
 * Asks the global service over RPC for per-ONU affix information of one network element and
 * reduces the reply to a map from ONU id to the text under info key 1. getOntLastOnLineTime builds
 * operator details from ClientInfoFactory.create(0) through getOperatorInfo, calls the service,
 * then walks the nested reply and keeps only non-blank entries.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.cm.IGetOnuAffixHelper;

import java.util.HashMap;
import java.util.Map;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.globalservice.IntVectorIceHolder;
import unmapi.globalservice.MapOnuAffixInfoIceHolder;

/**
 * 获取ONU附加信息现在只有上次上线时间
 *
 */
public class GetOnuAffixHelper implements IGetOnuAffixHelper {
    private RpcTransHelper helper = new RpcTransHelper(true);

    @Override
    public Map<Integer, String> getOntLastOnLineTime(int neID) {
        Map<Integer, String> result = new HashMap<Integer, String>();
        ClientInfoBean info = ClientInfoFactory.create(0);
        OperatorInforIceHolder operatorInfo = getOperatorInfo(info, 0);
        IntVectorIceHolder intVectorIceHolder = new IntVectorIceHolder();
        // The ONU id list is sent as an empty array, so the request names no ONU ids.
        intVectorIceHolder.value = new int[0];
        MapOnuAffixInfoIceHolder mapOnuAffixInfoIceHolder = new MapOnuAffixInfoIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcGetOnuAffixInfo", operatorInfo, neID,
            intVectorIceHolder.value, mapOnuAffixInfoIceHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // A failed call only raises an alert and execution carries on into the reply handling
        // below, which is why the reply map is checked for null.
        if(!ErrorCodeUtil.isSuccess(new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode))){
            ErrorCodeUtil.showAlertMsg(new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode));
        }
        Map<Integer, Map<Integer, String>> map = mapOnuAffixInfoIceHolder.value;
        if(map != null){
            for(Integer onuId : map.keySet()){
                Map<Integer, String> infoMap = map.get(onuId);
                if(infoMap != null){
                    for(Integer infoId : infoMap.keySet()){
                        // Only info key 1 is kept; for a reply {5:{1:" ",2:"x"}, 7:{1:"t"}} ONU 5
                        // is dropped because its text is blank, and the result is {7:"t"}.
                        if(infoId == 1){
                            String onuLastOnLineTime = infoMap.get(infoId);
                            if(onuLastOnLineTime != null && !onuLastOnLineTime.trim().equals("")){
                                result.put(onuId, onuLastOnLineTime);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Copies the login index, client IP, user name and the user type (as a string) into a new ICE
     * client record, and stores operationId as iOperatorId.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean, int operationId) {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();
        ice.stClientInfor.iUserIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();
        ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
        ice.iOperatorId = operationId;
        iceHolder.value = ice;
        return iceHolder;
    }

}
