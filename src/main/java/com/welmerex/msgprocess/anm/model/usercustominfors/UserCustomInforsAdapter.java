/*
 * Converts field by field between the RPC layer's structures and the application beans for error
 * codes and user custom data, in both directions. UserCustomInforsHelper uses these methods to
 * build request arrays from beans and to turn a reply holder back into result beans.
 */
package com.welmerex.msgprocess.anm.model.usercustominfors;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforCondition;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforData;

import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.UserCustomDataIce;
import unmapi.servicecfg.UserCustomDataVectorIceHolder;

/**
 * 提供适配器。
 *
 */
public class UserCustomInforsAdapter {
	/**
	 * 将ICE错误码转换为ErrorCode对象。<br>
	 *
	 * @param eCodeIce ErrorCodeIce
	 * @return ErrorCode，eCodeIce为null时返回null
	 */
	public static ErrorCode getErrorCodeFromIce(ErrorCodeIce eCodeIce) {
		if (eCodeIce == null) {
			return null;
		}

		ErrorCode errorCode = new ErrorCode();
		errorCode.setCode(eCodeIce.lCode);
		errorCode.setType(eCodeIce.iType);

		return errorCode;
	}

	/**
	 * 调用Ice方法添加或查询用户定制信息后，填充结果。
	 *
	 * @param outParamHolder
	 * @param userCustomInforDataResultList
	 */
	public static void convertUserCustomInforDataIcesToBeans(UserCustomDataVectorIceHolder outParamHolder,
			List<UserCustomInforData> userCustomInforDataResultList) {
		// Nothing is added if the holder, its array or the target list is null. The list is only
		// appended to, never cleared, so callers clear it beforehand when they want just the new
		// results.
		if (null == outParamHolder || null == outParamHolder.value || null == userCustomInforDataResultList) {
			return;
		}

		// 数组必然不为null。
		// 解析数组。
		UserCustomDataIce[] userCustomDataIces = outParamHolder.value;
		for (UserCustomDataIce userCustomDataIce : userCustomDataIces) {
			// A null array element becomes a null entry in the list rather than being skipped.
			UserCustomInforData userCustomInforData = convertUserCustomInforDataIceToBean(userCustomDataIce);
			userCustomInforDataResultList.add(userCustomInforData);
		}
	}

	/**
	 * 转换一个用户定制信息。
	 *
	 * @param userCustomDataIce
	 * @return 可能返回null
	 */
	public static UserCustomInforData convertUserCustomInforDataIceToBean(UserCustomDataIce userCustomDataIce) {
		if (null == userCustomDataIce) {
			return null;
		}

		int userId = userCustomDataIce.iUserID;
		int functionKey = userCustomDataIce.iFunctionKey;
		byte[] content = userCustomDataIce.DataByte;

		// 构造结果元素.
		UserCustomInforCondition condition = new UserCustomInforCondition(userId, functionKey);
		UserCustomInforData userCustomInforData = new UserCustomInforData(condition, content);

		return userCustomInforData;
	}

	/**
	 * Reverse of the method above. A null bean gives null, and the helper drops such nulls before
	 * sending. The bean's condition must be non-null, or the getCondition() calls throw
	 * NullPointerException.
	 */
	public static UserCustomDataIce convertUserCustomInforDataBeanToIce(UserCustomInforData userCustomInforData) {
		if (null == userCustomInforData) {
			return null;
		}

		int userId = userCustomInforData.getCondition().getUserId();
		int functionKey = userCustomInforData.getCondition().getFunctionKey();
		byte[] data = userCustomInforData.getUserCustomInforDataContent();

		// 构造一个ICE结构。
		UserCustomDataIce userCustomDataIce = new UserCustomDataIce(userId, functionKey, data);
		return userCustomDataIce;
	}
}
