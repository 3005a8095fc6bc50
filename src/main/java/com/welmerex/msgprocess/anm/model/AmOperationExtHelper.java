/*
 * Looks up the management IP of one ONU through the remote GetOnuManageIP call and stores it, or
 * an error message, in the caller's AlmBean.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.am.IAmOperationExtHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.am.AlmBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import unmapi.ErrorCodeIce;
import unmapi.globalcfgtemplate.IntVectorIceHolder;
import unmapi.globalservice.Int2StringMapIceHolder;

public class AmOperationExtHelper implements IAmOperationExtHelper{

	private RpcTransHelper helper = new RpcTransHelper(true);

	@Override
	public ErrorCode queryONUIpByOnuId(ClientInfoBean info, int onuId,
			AlmBean result) {
		unmapi.globalcfgtemplate.IntVectorIceHolder inHolder = new unmapi.globalcfgtemplate.IntVectorIceHolder();
		unmapi.globalservice.Int2StringMapIceHolder outHolder = new unmapi.globalservice.Int2StringMapIceHolder();
		
		// The request carries a single id, and the reply map is keyed by that same id.
		inHolder.value = new int[]{onuId};
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetOnuManageIP", inHolder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		// On failure, the readable error text plus a CRLF is put into the manageip field instead
		// of an address.
		if(errorCode.getCode()!=0)
		{
			String errorMsg = ErrorCodeUtil.getErrorCodeMsg(errorCode) + "\r\n";
			result.setManageip(errorMsg);
			return errorCode;
		}else{
			String ip = null;
			if(outHolder!=null && outHolder.value!=null)
				ip = outHolder.value.get(onuId);
			result.setManageip(ip);
		}
		// Converts the same Ice status again, so it equals the success code checked above.
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

}
