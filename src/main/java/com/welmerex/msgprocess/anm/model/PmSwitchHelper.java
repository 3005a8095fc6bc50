/*
 * Sets a single PM switch through a synchronous "RpcSetPmSwitch" call on "unmglobalservice". The
 * operator info and a PmSwitchParamIce copied from the bean are sent, and the integer the service
 * writes into the out holder is returned once isSetSucceed accepts the error code. isSetSucceed
 * either returns true or throws, so callers see failures as IceException or QueryException.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.pm.PmSwitchBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.interfaces.pm.IPmSwitchHelpr;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.globalcfgtemplate.PmSwitchParamIce;

public class PmSwitchHelper implements IPmSwitchHelpr {
	
	private RpcTransHelper helper = new RpcTransHelper(true);

	/**
	 * Example: a reply with iType 0 and lCode 5 counts as success, because failure requires both
	 * to be nonzero, so out.value is returned.
	 */
	public int setPmSwitch(ClientInfoBean info, PmSwitchBean switchBean) throws IceException,QueryException {
		
		OperatorInforIce infoIce = UserEntityAdapter.getIceOperatorInfo(info);
		
		PmSwitchParamIce pmSwitchParamIce = getPmSwitchParamIce(switchBean);
		// Filled by the RPC call and read only after the error code check passes.
		IntHolder out = new IntHolder();
		
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice",
				"", "RpcSetPmSwitch", infoIce, pmSwitchParamIce, 0, out,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		if(isSetSucceed(errorCodeIce)) {
			return out.value;
		}
		
		return 0;
	}

	//设置成功返回true；errorCodeIce为空时抛出IceException，出错时抛出QueryException
	private boolean isSetSucceed(ErrorCodeIce errorCodeIce) throws IceException,QueryException {
		
		// A missing error code raises IceException with an empty message.
		if(errorCodeIce == null) {
			throw new IceException("");
		}
		
		//iType与lCode均非0时视为失败
		else if(errorCodeIce.iType != 0 && errorCodeIce.lCode != 0) {
			
			// Converted to the bean ErrorCode so that the QueryException carries it.
			ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
			
			QueryException exception = new QueryException(errorCode);
			throw exception;
		}
		
		return true;
	}

	/**
	 * Copies only the NE id, object id and open flag; no other fields of the Ice struct are set.
	 */
	private PmSwitchParamIce getPmSwitchParamIce(PmSwitchBean bean) {
		PmSwitchParamIce ice = new PmSwitchParamIce();
		ice.iNEID=bean.iNEID;
		ice.iObjectID=bean.iObjectID;
		ice.bOpen=bean.bOpen;
		
		return ice;
	}

}
