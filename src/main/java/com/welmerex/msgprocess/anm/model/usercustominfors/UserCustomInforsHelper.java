/*
 * Client for a remote user custom-data service. Add, modify, query and delete each convert their
 * input beans into RPC structures, put them in an input holder and call a named method of one
 * fixed service through the shared RpcTransHelper. The returned code is converted to an ErrorCode,
 * and on a zero code the output holder is turned into result beans. Add and modify send full
 * records, while query and delete send only user id and function key pairs. A null or empty input
 * list returns a new ErrorCode without any remote call. The single-key query fills in the
 * logged-in user's id and hands back only content bytes.
 */
package com.welmerex.msgprocess.anm.model.usercustominfors;

import com.welmerex.api.CurrentUser;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.nm.usercustominfors.IUserCustomInforsHelper;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforCondition;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforData;

import java.util.ArrayList;
import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.QueryConditionIce;
import unmapi.servicecfg.QueryConditionVectorIceHolder;
import unmapi.servicecfg.UserCustomDataIce;
import unmapi.servicecfg.UserCustomDataVectorIceHolder;

/**
 * 提供帮助类来方便调用服务。
 *
 */
public class UserCustomInforsHelper implements IUserCustomInforsHelper {

	/**
	 * Built once in the constructor and shared by all four remote operations.
	 */
	private RpcTransHelper helper;

	/**
	 * 服务名
	 */
	private static final String SERVICE_NAME = "unmservicecfg-1";

	/**
	 * Constructor with default implement.
	 */
	public UserCustomInforsHelper() {
		// Delegates with a timeout of 0; how 0 is treated is up to RpcTransHelper.
		this(0);
	}

	/**
     * Constructor with default implement.
     * @param timeOutSeconds the timeout in seconds to set for the Ice-Helper.
     */
    public UserCustomInforsHelper(int timeOutSeconds) {
        helper = new RpcTransHelper(true,timeOutSeconds);
    }
	
	@Override
	public ErrorCode addUserCustomInfors(List<UserCustomInforData> userCustomInforDataList,
			List<UserCustomInforData> userCustomInforDataResultList) {
		// This early return happens before the clear below, so a result list passed in here keeps
		// whatever it already held.
		if (null == userCustomInforDataList || userCustomInforDataList.isEmpty()) {
			return new ErrorCode();
		}

		if (null != userCustomInforDataResultList) {
			// Clearing before the call means an error code leaves the caller with an empty list
			// rather than stale data, since the adapter only appends.
			userCustomInforDataResultList.clear();
		}
		// 先做参数的转换。
		// 先将需要插入数据库的对象转换为ice结构。
		List<UserCustomDataIce> userCustomDataIceList = new ArrayList<>();
		for (UserCustomInforData userCustomInforData : userCustomInforDataList) {
			UserCustomDataIce userCustomDataIce = UserCustomInforsAdapter
					.convertUserCustomInforDataBeanToIce(userCustomInforData);

			// Null beans are dropped: three beans with one null send an array of two records.
			if (null != userCustomDataIce) {
				userCustomDataIceList.add(userCustomDataIce);
			}
		}

        // Sized to the list so toArray fills this exact array.
        UserCustomDataIce[] userCustomDataIces = new UserCustomDataIce[userCustomDataIceList.size()];
        userCustomDataIceList.toArray(userCustomDataIces);

		// 组装参数。
		UserCustomDataVectorIceHolder inParamHolder = new UserCustomDataVectorIceHolder();
		inParamHolder.value = userCustomDataIces;

		// 调用接口(方法)。
		UserCustomDataVectorIceHolder outParamHolder = new UserCustomDataVectorIceHolder();
		// AddUserCustom writes its returned records into outParamHolder. The remaining positional
		// slots get 0 and IIntPaddingHolder.VALUE, the same as in the update operation.
		ErrorCodeIce errorCodeIce = helper.call(SERVICE_NAME, "", "AddUserCustom", inParamHolder, 0,
				0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

		ErrorCode errorCode = UserCustomInforsAdapter.getErrorCodeFromIce(errorCodeIce);

		// 检查结果。
		if (errorCode.getCode() != 0) {
			return errorCode;
		}

		// 调用方法后的结果。
		UserCustomInforsAdapter.convertUserCustomInforDataIcesToBeans(outParamHolder, userCustomInforDataResultList);
		return errorCode;
	}

	@Override
	public ErrorCode queryUserCustomInfors(int functionKey, List<byte[]> userCustomInforDataContentResultList) {
		// 获取当前登录用户id。
		int userId = CurrentUser.getCurrentUserInfo().getUserInfo().getUserId();

		// 根据当前用户的userid和功能key查询。
		UserCustomInforCondition condition = new UserCustomInforCondition(userId, functionKey);
		List<UserCustomInforCondition> conditionList = new ArrayList<>();
		conditionList.add(condition);

		List<UserCustomInforData> resultList = new ArrayList<>();
		// Reuses the list-based query with one condition. For example, user 12 asking for key 5
		// sends the single pair (12, 5).
		ErrorCode errorCode = this.queryUserCustomInfors(conditionList, resultList);
		// 填充结果。
		for (UserCustomInforData userCustomInforData : resultList) {
			// Only the content bytes are kept; user id and function key are dropped. Results are
			// appended to the caller's list without clearing it first.
			byte[] resultContent = userCustomInforData.getUserCustomInforDataContent();
			userCustomInforDataContentResultList.add(resultContent);
		}
		return errorCode;
	}

	@Override
	public ErrorCode queryUserCustomInfors(List<UserCustomInforCondition> userCustomInforConditionList,
			List<UserCustomInforData> userCustomInforDataResultList) {
		if (null == userCustomInforConditionList || userCustomInforConditionList.isEmpty()) {
			return new ErrorCode();
		}

		if (null != userCustomInforDataResultList) {
			userCustomInforDataResultList.clear();
		}

		// 参数转换。
		List<QueryConditionIce> queryConditionIceList = new ArrayList<>();
		// 转换。
		for (UserCustomInforCondition userCustomInforCondition : userCustomInforConditionList) {
			// Maps each condition to one query structure, so conditions must be non-null elements.
			int userId = userCustomInforCondition.getUserId();
			int functionKey = userCustomInforCondition.getFunctionKey();

			QueryConditionIce queryConditionIce = new QueryConditionIce(userId, functionKey);
			queryConditionIceList.add(queryConditionIce);
		}

        QueryConditionIce[] queryConditionIces = new QueryConditionIce[queryConditionIceList.size()];
        queryConditionIceList.toArray(queryConditionIces);

		// 组装参数。
		QueryConditionVectorIceHolder inParamHolder = new QueryConditionVectorIceHolder();
		inParamHolder.value = queryConditionIces;

		// 调用接口(方法)。
		UserCustomDataVectorIceHolder outParamHolder = new UserCustomDataVectorIceHolder();
		// Same call shape as add, naming QueryUserCustom; matching records come back in
		// outParamHolder.
		ErrorCodeIce errorCodeIce = helper.call(SERVICE_NAME, "", "QueryUserCustom", inParamHolder, 0,
				0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

		ErrorCode errorCode = UserCustomInforsAdapter.getErrorCodeFromIce(errorCodeIce);

		// 检查结果。
		if (errorCode.getCode() != 0) {
			return errorCode;
		}

		// 调用方法后的结果。
		UserCustomInforsAdapter.convertUserCustomInforDataIcesToBeans(outParamHolder, userCustomInforDataResultList);

		return errorCode;
	}

	@Override
	public ErrorCode updateUserCustomInfors(List<UserCustomInforData> userCustomInforDataList,
			List<UserCustomInforData> userCustomInforDataResultList) {
		if (null == userCustomInforDataList || userCustomInforDataList.isEmpty()) {
			return new ErrorCode();
		}

		if (null != userCustomInforDataResultList) {
			userCustomInforDataResultList.clear();
		}
		// 先做参数的转换。
		// 先将需要修改数据库的对象转换为ice结构。
		List<UserCustomDataIce> userCustomDataIceList = new ArrayList<>();
		for (UserCustomInforData userCustomInforData : userCustomInforDataList) {
			UserCustomDataIce userCustomDataIce = UserCustomInforsAdapter
					.convertUserCustomInforDataBeanToIce(userCustomInforData);

			if (null != userCustomDataIce) {
				userCustomDataIceList.add(userCustomDataIce);
			}
		}

        UserCustomDataIce[] userCustomDataIces = new UserCustomDataIce[userCustomDataIceList.size()];
        userCustomDataIceList.toArray(userCustomDataIces);

		// 组装参数。
		UserCustomDataVectorIceHolder inParamHolder = new UserCustomDataVectorIceHolder();
		inParamHolder.value = userCustomDataIces;

		// 调用接口(方法)。
		UserCustomDataVectorIceHolder outParamHolder = new UserCustomDataVectorIceHolder();
		// Mirrors add but calls ModifyUserCustom; the records it returns fill the result list.
		ErrorCodeIce errorCodeIce = helper.call(SERVICE_NAME, "", "ModifyUserCustom", inParamHolder,
				0, 0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

		ErrorCode errorCode = UserCustomInforsAdapter.getErrorCodeFromIce(errorCodeIce);

		// 检查结果。
		if (errorCode.getCode() != 0) {
			return errorCode;
		}

		// 调用方法后的结果。
		UserCustomInforsAdapter.convertUserCustomInforDataIcesToBeans(outParamHolder, userCustomInforDataResultList);

		return errorCode;
	}

	/**
	 * Sends only id and key pairs, like the query. There is no output holder, and a padding value
	 * fills that slot, so only the error code comes back.
	 */
	@Override
	public ErrorCode deleteUserCustomInfors(List<UserCustomInforCondition> userCustomInforConditionList) {
		if (null == userCustomInforConditionList || userCustomInforConditionList.isEmpty()) {
			return new ErrorCode();
		}

		// 参数转换。
		List<QueryConditionIce> queryConditionIceList = new ArrayList<>();
		// 转换。
		for (UserCustomInforCondition userCustomInforCondition : userCustomInforConditionList) {
			int userId = userCustomInforCondition.getUserId();
			int functionKey = userCustomInforCondition.getFunctionKey();

			QueryConditionIce queryConditionIce = new QueryConditionIce(userId, functionKey);
			queryConditionIceList.add(queryConditionIce);
		}

        QueryConditionIce[] queryConditionIces = new QueryConditionIce[queryConditionIceList.size()];
        queryConditionIceList.toArray(queryConditionIces);

		// 组装参数。
		QueryConditionVectorIceHolder inParamHolder = new QueryConditionVectorIceHolder();
		inParamHolder.value = queryConditionIces;

		// 调用接口(方法)。
		ErrorCodeIce errorCodeIce = helper.call(SERVICE_NAME, "", "DeleteUserCustom", inParamHolder,
				0, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

		ErrorCode errorCode = UserCustomInforsAdapter.getErrorCodeFromIce(errorCodeIce);

		// 检查结果。
		if (errorCode.getCode() != 0) {
			return errorCode;
		}

		return errorCode;
	}

}
