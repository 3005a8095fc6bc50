/*
 * Reads and writes the phone numbers bound to ONU voice ports through RPCs to the
 * "unmglobalservice" service. getVoicePhones turns pairs of ONU id and port number into query
 * parameters, calls GetVoicePortPhone and, on success, maps the reply back into a list aligned
 * with the input pairs. setVoicePhones pairs each port with the phone number at the same index,
 * tags each with the NE id and sends them through SetVoicePortPhone. Both methods convert the
 * client info into operation info, then convert the returned ice error code into an ErrorCode,
 * sharing the one RpcTransHelper made per instance.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.onu.IOnuVoicePhoneHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalcfgtemplate.VoicePortPhoneIce;
import unmapi.globalcfgtemplate.VoicePortPhoneSeqIceHolder;
import unmapi.globalservice.ObjectQueryParamIce;
import unmapi.globalservice.ObjectQueryParamSeqIceHolder;

public class OnuVoicePhoneHelper implements IOnuVoicePhoneHelper {

	private RpcTransHelper helper = null;

	public OnuVoicePhoneHelper() {
		helper = new RpcTransHelper(true);
	}

	/**
	 * Pairs that are null or not exactly two long are skipped, so the query can be shorter than
	 * the input; for example [[5,1], null, [7,2]] yields two query parameters.
	 */
	private ObjectQueryParamSeqIceHolder changeBeanToIce(
			List<Integer[]> ontPortArrs) {
		ObjectQueryParamSeqIceHolder inHolder = new ObjectQueryParamSeqIceHolder();
		List<ObjectQueryParamIce> voicePortQueryParamIces = new ArrayList<ObjectQueryParamIce>();
		for (Integer[] arr : ontPortArrs) {
			if (arr == null || arr.length != 2)
				continue;
			voicePortQueryParamIces.add(new ObjectQueryParamIce(arr[0]
					.intValue(), arr[1].intValue()));
		}
		inHolder.value = voicePortQueryParamIces
				.toArray(new ObjectQueryParamIce[voicePortQueryParamIces.size()]);
		return inHolder;
	}

	/**
	 * Appends exactly one entry per input pair, in input order, without clearing phoneNums first.
	 * Each pair scans the whole reply, and if several reply entries match, the last one wins.
	 */
	private void changeIceToBeans(List<Integer[]> ontPortArrs,
			VoicePortPhoneSeqIceHolder holder, List<String> phoneNums) {
		for (int i = 0; i < ontPortArrs.size(); i++) {
			Integer[] arr = ontPortArrs.get(i);
			// entries left out of the query get null so the indexes still line up
			if (arr == null || arr.length != 2) {
				phoneNums.add(null);
				continue;
			}
			int ontId = arr[0].intValue();
			int portNo = arr[1].intValue();
			// stays null when the reply holds no entry for this ONU port
			String phoneNum = null;
			for (VoicePortPhoneIce ice : holder.value) {
				if (ice.iObjectId == ontId && ice.iPortNo == portNo) {
					phoneNum = ice.strPhoneNum;
				}
			}
			phoneNums.add(phoneNum);
		}
	}

	@Override
	public ErrorCode getVoicePhones(ClientInfoBean clientInfoBean,
			List<Integer[]> ontPortArrs, List<String> phoneNums) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		ObjectQueryParamSeqIceHolder inHolder = changeBeanToIce(ontPortArrs);
		VoicePortPhoneSeqIceHolder outHolder = new VoicePortPhoneSeqIceHolder();
		// unused output slots of the RPC are filled with padding holders
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"GetVoicePortPhone", operationInfoIce, inHolder, 0, outHolder,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);
		// On failure phoneNums is left untouched, so callers must check the returned code before
		// reading it.
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			changeIceToBeans(ontPortArrs, outHolder, phoneNums);
		}
		return errorCode;
	}

	@Override
	public ErrorCode setVoicePhones(ClientInfoBean clientInfoBean, int neId,
			List<Integer[]> ontPortArrs, List<String> phoneNums) {
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfoBean);
		VoicePortPhoneSeqIceHolder inHolder = new VoicePortPhoneSeqIceHolder();
		List<VoicePortPhoneIce> voicePortPhoneIces = new ArrayList<VoicePortPhoneIce>();
		// Unlike the get path, nothing is skipped here: each entry is read as [ONU id, port], and
		// index i of phoneNums goes with index i of ontPortArrs, so phoneNums needs at least as
		// many entries.
		for (int i = 0; i < ontPortArrs.size(); i++) {
			Integer[] arr = ontPortArrs.get(i);
			String phoneNum = phoneNums.get(i);
			// The same neId goes into every entry.
			voicePortPhoneIces.add(new VoicePortPhoneIce(arr[0].intValue(),
					arr[1].intValue(), neId, phoneNum));
		}
		inHolder.value = voicePortPhoneIces
				.toArray(new VoicePortPhoneIce[voicePortPhoneIces.size()]);
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "",
				"SetVoicePortPhone", operationInfoIce, inHolder, 0,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

}
