/*
 * Reads, creates, updates and deletes VOLT resource collection templates through remote calls to
 * the "unmglobalservice" service, and reports most outcomes in a message box. Each public
 * interface method builds client info with the same numeric code. It hands that info to a private
 * method, which converts it to an OperationInfoIce, makes one RpcTransHelper call and maps the
 * returned ErrorCodeIce to an ErrorCode. A template crosses the wire as an id, a name and a JSON
 * string: Gson serialises the business bean on write and parses it back on read. isNameExist
 * reuses the read path to check a name against all stored templates.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.controls.MessageBox;
import com.welmerex.component.manager.ResourceManager;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.IVoltRCTemplateHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.bean.volt.VOLTRCTemplate;
import com.welmerex.interfaces.bean.volt.VOLTResBusiBean;
import com.welmerex.interfaces.core.IMessageBox;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.VOltResTemplateIce;
import unmapi.globalservice.VecVOltResTemplateIceHolder;
import unmapi.servicecfg.IntSeqIceHolder;

/**
 * VOLT资源采集模板业务交互类
 *
 */
public class VoltRCTemplateHelper implements IVoltRCTemplateHelper {
	
	/**
	 * Single transport instance shared by read, update, create and delete.
	 */
	private RpcTransHelper helper = new RpcTransHelper(true);
	/** 国际化 */
	private final ResourceBundle resource = ResourceManager.getBundle(
			VoltRCTemplateHelper.class);
	/** 消息框 */
	private IMessageBox messageBox = new MessageBox();
	
	
	/**
	 * Fills the caller's list in place and returns only success or failure; on failure an error
	 * message is shown and the list is left unchanged.
	 */
	@Override
	public boolean readVOLTResourceCollectionTemplates(List<VOLTRCTemplate> templateBeans) {
		ErrorCode errorCode = read(
				ClientInfoFactory.create(
						820104), templateBeans);
		// Uses this class's own isSuccess, which needs both the type and the code to be zero.
		if(!isSuccess(errorCode)) {
			printMessage(resource.getString("executeFailed_temp"), MessageBox.ERROR_TYPE);
			return false;
		}
		return true;
	}

	/**
	 * Shows a message for both outcomes, so callers need not report the result themselves.
	 */
	@Override
	public boolean updateVOLTResourceCollectionTemplate(VOLTRCTemplate bean) {
		ErrorCode errorCode = update(
				ClientInfoFactory.create(
						820104), bean);
		if(isSuccess(errorCode)) {
			printMessage(resource.getString("excuteSuccess"), MessageBox.DEFAULT_TYPE);
			return true;
		} else {
			printMessage(resource.getString("excuteFailed"), MessageBox.ERROR_TYPE);
		}
		return false;
	}

	@Override
	public boolean createVOLTResourceCollectionTemplate(VOLTRCTemplate bean) {
		ErrorCode errorCode = create(
				ClientInfoFactory.create(
						820104), bean);
		if(isSuccess(errorCode)) {
			printMessage(resource.getString("excuteSuccess"), MessageBox.DEFAULT_TYPE);
			return true;
		} else {
			printMessage(resource.getString("excuteFailed"), MessageBox.ERROR_TYPE);
		}
		return false;
	}

	/**
	 * All ids go in one call, so the single result covers the whole batch.
	 */
	@Override
	public boolean deleteVOLTResourceCollectionTemplate(int[] ids) {
		ErrorCode errorCode = delete(
				ClientInfoFactory.create(
						820104), ids);
		if(isSuccess(errorCode)) {
			printMessage(resource.getString("excuteSuccess"), MessageBox.DEFAULT_TYPE);
			return true;
		} else {
			printMessage(resource.getString("excuteFailed"), MessageBox.ERROR_TYPE);
		}
		return false;
	}
	
	/**
	 * 从底层读取VOLTRCTemplate
	 * 
	 * @param clientInfo
	 *            客户操作信息
	 * @param templateBeans 要填充的bean
	 * 
	 * @return 错误码
	 */
	private ErrorCode read(ClientInfoBean clientInfo,
			List<VOLTRCTemplate> templateBeans) {

		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfo);
		
		// Output holder whose value the service fills with the stored templates.
		VecVOltResTemplateIceHolder outHolder = new VecVOltResTemplateIceHolder();
			
		// Arguments follow the service and method names positionally, so their order and count
		// must stay as written.
		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice",
				"",
				"RpcGetVOltResTemplate",
				operationInfoIce,
				0,
				0,
				outHolder,
				IIntPaddingHolder.VALUE,
				IIntPaddingHolder.VALUE);

		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		// Returns before the holder is read, so on failure nothing is added to the list.
		if (!ErrorCodeUtil.isSuccess(errorCode)) {
			return errorCode;
		}
		VOltResTemplateIce[] value = outHolder.value;
		VOLTRCTemplate bean = null;
		// Appends one new bean per returned record and keeps existing entries, so an empty list
		// must be passed to avoid duplicates.
		for (VOltResTemplateIce tempIce : value) {
			bean = new VOLTRCTemplate();
			changeIceToBeanForVOLTRCTemplate(clientInfo, tempIce, bean);
			templateBeans.add(bean);
		}
		return errorCode;
	}
	
	/**
	 * 更新VOLTRCTemplate
	 * 
	 * @param clientInfo
	 *            客户操作信息
	 * 
	 * @param bean
	 *            bean
	 * @return 错误码
	 */
	private ErrorCode update(ClientInfoBean clientInfo, VOLTRCTemplate bean) {

		// 创建底层要更新OperationInfoIce的数据
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(clientInfo);
		
		VOltResTemplateIce templateIce = new VOltResTemplateIce();
		changeBeanToIceForVOLTRCTemplate(bean, templateIce);
		
		VecVOltResTemplateIceHolder vectorIce = new VecVOltResTemplateIceHolder();
		// The service takes an array, so the single template is wrapped as a one-element array.
		vectorIce.value = new VOltResTemplateIce[]{templateIce};
		// 向底层更新
		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice",
				"",
				"RpcModifyVOltResTemplate",
				operationInfoIce, vectorIce,
				0,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE);

		// 返回操作结果
		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);
		return errorCode;
	}
	
	/**
	 * VOLT资源采集模板信息写到底层
	 * 
	 * @param info
	 *            客户操作信息
	 * 
	 * @param bean
	 *            bean
	 * 
	 * @return 错误码
	 */
	private ErrorCode create(ClientInfoBean info, VOLTRCTemplate bean) {
		
		// 创建底层要更新OperationInfoIce的数据
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		
		VOltResTemplateIce templateIce = new VOltResTemplateIce();
		changeBeanToIceForVOLTRCTemplate(bean, templateIce);
				
		VecVOltResTemplateIceHolder vectorIce = new VecVOltResTemplateIceHolder();
		vectorIce.value = new VOltResTemplateIce[]{templateIce};
		// 向底层更新
		ErrorCodeIce errorCodeIce = helper.call(
				"unmglobalservice",
				"",
				"RpcAddVOltResTemplate",
				operationInfoIce, vectorIce,
				0,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE);

		// 返回操作结果
		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);
		return errorCode;
	}
	
	/**
	 * 删除VOLTRCTemplate
	 * 
	 * @param info ClientInfoBean
	 * @param ids 删除模板id集合
	 * 
	 * @return ErrorCode
	 */
	private ErrorCode delete(ClientInfoBean info, int[] ids) {
		
		// 打包底层数据
		OperationInfoIce operationInfoIce = UserEntityAdapter
				.getIceOperationInfo(info);
		// The caller's ids array is placed in the holder as is.
		IntSeqIceHolder intSeqIceHolder = new IntSeqIceHolder();
		intSeqIceHolder.value = ids;
		
		// 调用底层
		ErrorCodeIce errorCodeIce =  helper.call(
				"unmglobalservice",
				"",
				"RpcDelVOltResTemplate",
				operationInfoIce, intSeqIceHolder,
				0,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE);
		
		// 返回操作结果
		ErrorCode errorCode = UserEntityAdapter
				.getErrorCodeFromIce(errorCodeIce);
		return errorCode;
	}
	
	/**
	 * 由ice数据转换成VOLTRCTemplate
	 * 
	 * @param clientInfo
	 *            客户操作信息
	 * @param tempIce ice
	 * @param bean bean
	 */
	private void changeIceToBeanForVOLTRCTemplate(ClientInfoBean clientInfo,
			VOltResTemplateIce tempIce, VOLTRCTemplate bean) {
		
		// Id and name are copied directly; the content string is JSON that Gson parses into the
		// business bean.
		bean.setNo(tempIce.iTemplateId);
		bean.setName(tempIce.strTemplateName);
		
		VOLTResBusiBean b = new Gson().fromJson(tempIce.strContent, VOLTResBusiBean.class);
		bean.setBusinessBean(b);
	}
	
	/**
	 * 由VOLTRCTemplate转换成ice数据
	 * 
	 * @param bean 数据bean
	 * 
	 * @param ice ice
	 */
	private void changeBeanToIceForVOLTRCTemplate(VOLTRCTemplate bean,
			VOltResTemplateIce ice) {

		ice.iTemplateId = bean.getNo();
		ice.strTemplateName = bean.getName();
		// Inverse of the parse in changeIceToBeanForVOLTRCTemplate, so the business bean's fields
		// must round-trip through Gson.
		ice.strContent = new Gson().toJson(bean.getBusinessBean());
	}
	
	/**
	 * 验证错误码是不是success
	 * 
	 * @param errCode 错误码
	 * 
	 * @return false不是SUCCESS
	 */
	public static boolean isSuccess(ErrorCode errCode) {
		// Null counts as failure, and success needs type 0 and code 0; for example, type 0 with
		// code 5 returns false.
		if (errCode != null && errCode.getType() == 0
				&& errCode.getCode() == 0L) {
			return true;
		}
		return false;
	}
	
	private void printMessage(String msg, String type) {
		// Messages are dropped when setMessageBox has set null.
		if (messageBox != null) {
			messageBox.showMessage(msg, type);
		}
	}
	
	/**
	 * 显示错误信息
	 * 
	 * @param errorCode ErrorCode
	 * 
	 * @param errorMessage ConfigErrorMessage
	 */
	private void printError(ErrorCode errorCode, ConfigErrorMessage errorMessage) {
		// Shows the error code's message first, then each message from the config error list, one
		// box per entry.
		if (errorCode != null && !ErrorCodeUtil.isSuccess(errorCode)) {
			printMessage(ErrorCodeUtil.getErrorCodeMsg(errorCode),
					MessageBox.ERROR_TYPE);
		}

		if (errorMessage != null && !ErrorCodeUtil.isSuccess(errorMessage)) {
			List<String> errors = ErrorCodeUtil.getErrorMsgs(errorMessage);
			for (String error : errors) {
				printMessage(error, MessageBox.ERROR_TYPE);
			}
		}
	}
	
	public IMessageBox getMessageBox() {
		return messageBox;
	}

	/**
	 * Replaces the MessageBox created with this object; null turns off all messages from
	 * printMessage.
	 */
	public void setMessageBox(IMessageBox messageBox) {
		this.messageBox = messageBox;
	}
	
	@Override
	public boolean isNameExist(VOLTRCTemplate bean) {
		boolean isExist = false;
		// A number of 0 marks a template that is not yet stored.
		boolean isNew = (bean.getNo() == 0);
		
		List<VOLTRCTemplate> templateBeans = new ArrayList<>(); 
		// Reads every template from the service on each check; a failed read also shows the
		// read-failure message.
		readVOLTResourceCollectionTemplates(templateBeans);
		
		if (isNew) {
			// A new template clashes with any stored template of the same name; the bean's name
			// must not be null, because equals is called on it.
			for (VOLTRCTemplate b : templateBeans) {
				if (bean.getName().equals(b.getName())) {
					return true;
				}
			}
		} else {
			// A stored template may keep its own name, so a match counts only when the numbers
			// differ; for example, renaming template 3 to a name held by template 5 returns true,
			// but keeping its own name returns false.
			for (VOLTRCTemplate b : templateBeans) {
				if (bean.getName().equals(b.getName())
						&& bean.getNo() != b.getNo()) {
					return true;
				}
			}
		}
		
		return isExist;
	}

}
