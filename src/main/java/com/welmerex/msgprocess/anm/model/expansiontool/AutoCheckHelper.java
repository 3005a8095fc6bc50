/*
 * Wraps the inspection server's template and check-item calls behind the profile interface,
 * converting data between application beans and Ice structures. Each method builds operator info
 * from the client bean and issues one call to the "unminspectserver" service through the shared
 * RpcTransHelper. It then maps the returned ErrorCodeIce into an ErrorCode. The query methods fill
 * caller-supplied collections only after the call reports a zero error type, and update reuses the
 * add path, so both send the same save request.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.anm.autocheck.CheckItemBean;
import com.welmerex.interfaces.anm.autocheck.IAutoCheckHelper;
import com.welmerex.interfaces.anm.autocheck.ProfileBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.AutoCheckProfileAdapter;

import java.util.List;
import java.util.Map;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.globalcfgtemplate.IntVectorIceHolder;
import unmapi.inspection.CheckItemIce;
import unmapi.inspection.CheckItemMapIceHolder;
import unmapi.inspection.CheckTemplateIce;
import unmapi.inspection.CheckTemplateMapIceHolder;
import unmapi.inspection.CheckTemplateVectorIceHolder;

public class AutoCheckHelper implements IAutoCheckHelper {
    /**
     * Created once per instance and reused by every method for all calls.
     */
    private RpcTransHelper helper;

    public AutoCheckHelper() {
	this.helper = new RpcTransHelper(true);
    }

    /**
     * Fills profileBeans with every template the server returns. On a nonzero error type it
     * returns early and leaves the list untouched.
     */
    @Override
    public ErrorCode queryAllProfile(final ClientInfoBean clientInfo,
	    final List<ProfileBean> profileBeans) {
	final OperatorInforIce iceOper = UserEntityAdapter
		.getIceOperatorInfo(clientInfo);
	CheckTemplateMapIceHolder templateMapHolder = new CheckTemplateMapIceHolder();
	ErrorCodeIce ecError = this.helper
		.call(
			"unminspectserver", "",
			"InspectionGetAllCheckTemplate", iceOper, 0, 0,
			templateMapHolder, IIntPaddingHolder.VALUE,
			IIntPaddingHolder.VALUE);
	ErrorCode errCode = UserEntityAdapter.getErrorCodeFromIce(ecError);
	if (errCode.getType() != 0) {
	    return errCode;
	}
	Map<Integer, CheckTemplateIce> templateMap = templateMapHolder.value;
	// Clearing happens only after a successful call, so the list is replaced rather than appended
	// to. Its order follows the returned map's iteration order.
	profileBeans.clear();
	for (Map.Entry<Integer, CheckTemplateIce> entry : templateMap.entrySet()) {
	    CheckTemplateIce value = entry.getValue();
	    ProfileBean bean = AutoCheckProfileAdapter.changeIceToTemplate(value);
	    profileBeans.add(bean);
	}
	return errCode;
    }

    /**
     * Saves one template and copies the index of the first saved template back into the bean, so
     * later update or delete calls can use it.
     */
    @Override
    public ErrorCode addProfile(final ClientInfoBean clientInfo, final ProfileBean bean) {
	final OperatorInforIce iceOper = UserEntityAdapter
		.getIceOperatorInfo(clientInfo);
	CheckTemplateVectorIceHolder iceTemplateHolder = new CheckTemplateVectorIceHolder();
	CheckTemplateIce ice = AutoCheckProfileAdapter.changeTemplateToIce(bean);
	iceTemplateHolder.value = new CheckTemplateIce[]{ice};
	CheckTemplateVectorIceHolder savedTemplateHolder = new CheckTemplateVectorIceHolder();
	ErrorCodeIce ecError = this.helper
		.call(
			"unminspectserver", "",
			"InspectionSaveCheckTemplate", iceOper,
			iceTemplateHolder.value, 0, savedTemplateHolder,
			IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
	CheckTemplateIce[] templates = savedTemplateHolder.value;
	// An empty saved array leaves the bean's index as it was.
	if (templates.length != 0) {
	    bean.setIndex(templates[0].iIndex);
	}
	return UserEntityAdapter.getErrorCodeFromIce(ecError);
    }

    /**
     * Sends exactly the same save request as add and likewise refreshes the bean's index from the
     * saved result.
     */
    @Override
	public ErrorCode updateProfile(final ClientInfoBean clientInfo,
			final ProfileBean bean) {
    	return this.addProfile(clientInfo, bean);
	}

    /**
     * Deletes one template by the bean's index. The vector returned in errMsgIceHolder is not
     * read, so only the call's error code decides the result.
     */
    @Override
	public ErrorCode deleteProfile(final ClientInfoBean clientInfo,
		final ProfileBean bean) {
	final OperatorInforIce iceOper = UserEntityAdapter
		.getIceOperatorInfo(clientInfo);
	IntVectorIceHolder iceTemplateHolder = new IntVectorIceHolder();
	iceTemplateHolder.value = new int[]{bean.getIndex()};
	IntVectorIceHolder errMsgIceHolder = new IntVectorIceHolder();
	ErrorCodeIce ecError = this.helper.call(
		"unminspectserver", "", "InspectionDeleteCheckTemplate", iceOper,
		iceTemplateHolder.value, 0, errMsgIceHolder,
		IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
	return UserEntityAdapter.getErrorCodeFromIce(ecError);
    }

	/**
	 * Adds one CheckItemBean per returned item, keyed by the server map's key rather than by the
	 * item's own index. The map is not cleared first, so entries under other keys remain and
	 * entries under equal keys are overwritten.
	 */
	@Override
	public ErrorCode queryCheckItem(ClientInfoBean clientInfo,
			Map<Integer, CheckItemBean> checkItemMap) {
		final OperatorInforIce iceOper = UserEntityAdapter
				.getIceOperatorInfo(clientInfo);
		CheckItemMapIceHolder checkItemMapHolder = new CheckItemMapIceHolder();
		ErrorCodeIce ecError = this.helper
				.call("unminspectserver",
						"", "InspectionGetAllCheckItem", iceOper, 0, 0,
						checkItemMapHolder, IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE);
		ErrorCode errCode = UserEntityAdapter.getErrorCodeFromIce(ecError);
		// A nonzero type means failure, and the caller's map is then left unchanged.
		if (errCode.getType() != 0) {
			return errCode;
		}

		Map<Integer, CheckItemIce> checkItemMapIce = checkItemMapHolder.value;

		for (Map.Entry<Integer, CheckItemIce> entry : checkItemMapIce
				.entrySet()) {
			int iId = entry.getKey();
			CheckItemIce value = entry.getValue();
			CheckItemBean bean = new CheckItemBean();
			bean.setIndex(value.iIndex);
			bean.setCName(value.strName);
			bean.setEName(value.strNameE);
			bean.setDesp(value.strDesp);
			bean.setEDesp(value.strDespE);
			checkItemMap.put(iId, bean);
		}
		return errCode;
	}
}
