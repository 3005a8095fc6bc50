/*
 * Sends an ONU replacement request to "RpcOnuReplace" on "unmglobalservice" and returns the reply
 * as an ErrorCode. onuTypeInfoReplace converts the client info to operation info and converts the
 * first replacement entry. It then makes the call through a shared RpcTransHelper and copies code,
 * type, detail message and message from the reply.
 */
package com.welmerex.msgprocess.anm.helper;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.anm.biz.IOnuTypeReplaceHelper;
import com.welmerex.interfaces.anm.biz.OnuTypeReplaceInfo;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.OnuReplaceIce;

public class OnuTypeReplaceHelper implements IOnuTypeReplaceHelper {
    private final RpcTransHelper helper = new RpcTransHelper(true, 1210);

    @Override
    public ErrorCode onuTypeInfoReplace(ClientInfoBean clientInfoBean, List<OnuTypeReplaceInfo> onuInfoBeans) {
        ErrorCode errorCode = new ErrorCode();
        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        // Only the first list element is sent; an empty list makes List.get(0) throw
        // IndexOutOfBoundsException.
        OnuReplaceIce onuReplaceIce = convertToOnuReplaceIce(onuInfoBeans.get(0));
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcOnuReplace",
                stOperation, onuReplaceIce, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        errorCode.setCode(errorCodeIce.lCode);
        errorCode.setType(errorCodeIce.iType);
        errorCode.setDetailMsg(errorCodeIce.steDetailMsg);
        errorCode.setMsg(errorCodeIce.strErrorMsg);
        return errorCode;
    }

    /**
     * Copies the NE id, slot, PON, ONU number, new physical id and new ONU type into a fresh
     * request object.
     */
    private OnuReplaceIce convertToOnuReplaceIce(OnuTypeReplaceInfo info) {
        OnuReplaceIce newOnuReplace = new OnuReplaceIce();
        newOnuReplace.iNeId = info.getNeId();
        newOnuReplace.iSlotNo = info.getSlotNo();
        newOnuReplace.iPonNo = info.getPonNo();
        newOnuReplace.iOnuNo = info.getOnuNo();
        newOnuReplace.strNewPhyId = info.getNewPhyId();
        newOnuReplace.iNewOnuType = info.getNewOnuType();
        return newOnuReplace;
    }
}
