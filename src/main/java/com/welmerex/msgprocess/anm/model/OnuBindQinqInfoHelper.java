/*
 * Fetches the QinQ bindings of a single ONU over RPC and turns each returned record into an
 * OnuQinqResultBean appended to the caller's list. The request is a one-entry map from neId to an
 * array holding onuId. The reply is read back with the same two keys, first neId and then onuId.
 * The converted RPC error code is returned whether or not any beans were added, so callers must
 * check it even when the list grew.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.onu.IOnuBindQinqInfoHelper;
import com.welmerex.interfaces.anm.onu.OnuQinqResultBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.NeIdToOnuIdsMapIceHolder;
import unmapi.servicecfg.NeIdToOnuQinqResultMapIceHolder;
import unmapi.servicecfg.QinqResultIce;

public class OnuBindQinqInfoHelper implements IOnuBindQinqInfoHelper {

	/**
	 * Built once per instance and reused by every query this object makes.
	 */
	private RpcTransHelper helper = new RpcTransHelper(true);

	@Override
	public ErrorCode queryOnuBindQinqInfo(ClientInfoBean info, int neId, int onuId, List<OnuQinqResultBean> beans) {
		// The request holds exactly one entry, neId -> {onuId}, which is why the reply is looked
		// up by those same two keys further down.
		Map<Integer, int[]> neIdToOnuIdsMapIce = new HashMap<>();
		int[] onuIds = { onuId };
		neIdToOnuIdsMapIce.put(neId, onuIds);
		NeIdToOnuIdsMapIceHolder inParamHolder = new NeIdToOnuIdsMapIceHolder();
		inParamHolder.value = neIdToOnuIdsMapIce;

		NeIdToOnuQinqResultMapIceHolder outParamHolder = new NeIdToOnuQinqResultMapIceHolder();
		// The routing argument is neId turned into its decimal string, e.g. neId 7 becomes "7".
		ErrorCodeIce errorCodeIce = helper.call("unmservicecfg", neId + "", "ServiceCfgGetOnuBindQinqInfo",
				inParamHolder, 0, 0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		Map<Integer, Map<Integer, QinqResultIce[]>> resultMap = outParamHolder.value;
		QinqResultIce[] resultBean;
		OnuQinqResultBean bean;
		// An absent or empty outer map, or no inner map for this neId, leaves beans unchanged
		// while the error code is still returned.
		if (!MiscUtils.isNullOrEmpty(resultMap)) {
			Map<Integer, QinqResultIce[]> resMap = resultMap.get(neId);
			if (!MiscUtils.isNullOrEmpty(resMap)) {
				resultBean = resMap.get(onuId);
				// Records are appended in reply order, and the caller's list is never cleared, so
				// earlier entries stay in front.
				for (int i = 0; i < resultBean.length; i++) {
					QinqResultIce ice = resultBean[i];
					bean = changeIceToBean(ice);
					beans.add(bean);
				}
			}
		}
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Copies the name and index, then the old VLAN, action and new VID of each of the four rule
	 * groups, field by field with no checks.
	 */
	private OnuQinqResultBean changeIceToBean(QinqResultIce ice) {
		OnuQinqResultBean onuQinqResultBean = new OnuQinqResultBean();
		onuQinqResultBean.setQinqName(ice.strQinqName);
		onuQinqResultBean.setQinqIndex(ice.iQinqIndex);
		onuQinqResultBean.setFirstOldVlan(ice.iFirstOldVlan);
		onuQinqResultBean.setFirstAction(ice.iFirstAction);
		onuQinqResultBean.setFirstNewVid(ice.iFirstNewVid);
		onuQinqResultBean.setSecondOldVlan(ice.iSecondOldVlan);
		onuQinqResultBean.setSecondAction(ice.iSecondAction);
		onuQinqResultBean.setSecondNewVid(ice.iSecondNewVid);
		onuQinqResultBean.setThirdOldVlan(ice.iThirdOldVlan);
		onuQinqResultBean.setThirdAction(ice.iThirdAction);
		onuQinqResultBean.setThirdNewVid(ice.iThirdNewVid);
		onuQinqResultBean.setFourOldVlan(ice.iFourOldVlan);
		onuQinqResultBean.setFourAction(ice.iFourAction);
		onuQinqResultBean.setFourNewVid(ice.iFourNewVid);
		return onuQinqResultBean;
	}

}
