/*
 * Reads and writes per-user password display settings for business items through remote calls to
 * the "unmglobalservice" service. readBizConfigInfo loads the list of business items with their
 * names and page indexes. readDatabase fetches each requested user's settings into a map keyed by
 * user id, and writeDatabase stores one user's settings. Both database methods send operator
 * details built by getOperatorInfo from the client info, tagged with a read or a modify operation
 * id.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.biz.BizConfigBean;
import com.welmerex.interfaces.anm.biz.BizPasswordBean;
import com.welmerex.interfaces.anm.biz.IWifiWebPasswordHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.globalservice.PasswordPrevilegeManageIce;
import unmapi.globalservice.PasswordPrevilegeManageVectorIceHolder;
import unmapi.globalservice.UserPasswordPrevilegeIce;
import unmapi.globalservice.UserPasswordPrevilegeVectorIceHolder;
import unmapi.globalservice.mapUserIdToPassPreIceHolder;

public class WifiWebPasswordHelper implements IWifiWebPasswordHelper {

	/**
	 * Passed with true to the transport below; it is public, so other classes can read it.
	 */
	public static final int TIMEOUT = 1210;
	
	private static Logger logger = Logger.getLogger(WifiWebPasswordHelper.class);
	
	private RpcTransHelper helper = new RpcTransHelper(true, TIMEOUT);
	
	/**
	 * Operation ids stamped onto the operator info: the first by readDatabase, the second by
	 * writeDatabase.
	 */
	private static final int OPERATION_READ = 65571;
	private static final int OPERATION_MODIFY = 65572;
	
	@Override
	public ErrorCode writeDatabase(ClientInfoBean clientInfoBean, int userId,
			List<BizPasswordBean> bizPasswords) {
		UserPasswordPrevilegeVectorIceHolder userPasswordHolder = new UserPasswordPrevilegeVectorIceHolder();
		// Builds one record per list entry, in list order, each tagged with userId; an empty list
		// sends an empty array.
		UserPasswordPrevilegeIce[] ices = new UserPasswordPrevilegeIce[bizPasswords.size()];
		for (int i = 0; i < ices.length; i++) {
			UserPasswordPrevilegeIce ice = new UserPasswordPrevilegeIce();
			ice.iBizId = bizPasswords.get(i).getBizId();
			ice.iShowPassword = bizPasswords.get(i).getPassWordMode();
			ice.iUserId = userId;
			ices[i] = ice;
		}
		userPasswordHolder.value = ices;
		// getOperatorInfo is given -1, and that id is replaced right after by the modify id.
		OperatorInforIceHolder operatorHolder = getOperatorInfo(clientInfoBean, -1);
		operatorHolder.value.iOperatorId = OPERATION_MODIFY;
		
		// userId is sent both as a plain argument and inside each record.
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "SetUserPasswordPrevilege", userId,
				userPasswordHolder, operatorHolder, IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

	/**
	 * Appends to the caller's list only on success; on failure the list is untouched and the error
	 * code is returned.
	 */
	@Override
	public ErrorCode readBizConfigInfo(ClientInfoBean clientInfoBean,
			List<BizConfigBean> bizConfigBeans) {
		
		PasswordPrevilegeManageVectorIceHolder outHolder = new PasswordPrevilegeManageVectorIceHolder();
		
		// No operator info is sent for this call, unlike the two database methods.
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "LoadPasswordPrevilegeBusiness",
				0, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			for (PasswordPrevilegeManageIce passwordPrevilegeManageIce : outHolder.value) {
				BizConfigBean bizConfigBean = new BizConfigBean();
				bizConfigBean.setBizId(passwordPrevilegeManageIce.iBizId);
				bizConfigBean.setCnName(passwordPrevilegeManageIce.strBizChineseName);
				bizConfigBean.setEnName(passwordPrevilegeManageIce.strBizEnlishName);
				// Page indexes arrive as one comma-separated string and are parsed by
				// getPageIndexList.
				bizConfigBean.setPageIndex(getPageIndexList(passwordPrevilegeManageIce.strPageIndex));
				
				bizConfigBeans.add(bizConfigBean);
			}
		}
		
		return errorCode;
	}
	
	
	/**
	 * Splits on commas and drops empty parts, so "1,,3," gives [1, 3]; a part that is not a plain
	 * integer, such as " 2" with a space, makes Integer.parseInt throw NumberFormatException.
	 */
	public static List<Integer> getPageIndexList(String pageIndexString) {
		List<String> pageIndexStrList = Splitter.on(",").omitEmptyStrings().splitToList(pageIndexString);
		List<Integer> pageIndexList = Lists.newArrayList();
		for (String index : pageIndexStrList) {
			pageIndexList.add(Integer.parseInt(index));
		}
		return pageIndexList;
	}
	

	@Override
	public ErrorCode readDatabase(ClientInfoBean clientInfoBean,
			Vector<Integer> userIds,
			Map<Integer, List<BizPasswordBean>> userBizPasswords) {
		// 如果读取成功，数据通过传入的Map返回，key为userId, value为List<BizPasswordBean>
		mapUserIdToPassPreIceHolder outHolder = new mapUserIdToPassPreIceHolder();
		OperatorInforIceHolder operatorHolder = getOperatorInfo(clientInfoBean, -1);
		operatorHolder.value.iOperatorId = OPERATION_READ;
		
		// Copies the Vector into an int array, unboxing each element, so a null entry throws
		// NullPointerException.
		int[] userIdArr = new int[userIds.size()];
		for (int i = 0; i < userIdArr.length; i++) {
			userIdArr[i] = userIds.get(i);
		}
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetUserPasswordPrevilege",
				userIdArr, operatorHolder, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			// Adds or replaces one entry per user id the service returns; requested users that are
			// not returned get no entry, and the map's other entries stay.
			outHolder.value.keySet().forEach(userId -> {
				UserPasswordPrevilegeIce[] userPasswordPrevilegeIce = outHolder.value.get(userId);
				List<BizPasswordBean> bizPasswords = new ArrayList<>();
				// Keeps the service's record order within each user's list.
				for(UserPasswordPrevilegeIce previlegeIce : userPasswordPrevilegeIce) {
					BizPasswordBean bizPasswordBean = new BizPasswordBean();
					bizPasswordBean.setBizId(previlegeIce.iBizId);
					bizPasswordBean.setPassWordMode(previlegeIce.iShowPassword);
					bizPasswords.add(bizPasswordBean);
				}
				userBizPasswords.put(userId, bizPasswords);
			});
		}
		return errorCode;
	}
	
	/**
	 * Fills the client part from the login bean; the user type is sent as its decimal string, for
	 * example 2 becomes "2".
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
