/*
 * Bridges inspection-profile (check template) and check-item beans to a remote task-handling
 * service over RPC. Each public operation converts beans to Ice structures where needed, calls one
 * named remote operation on the "anmtaskhandleservice" service through the shared RpcTransHelper,
 * and turns the returned ErrorCodeIce into an ErrorCode. After a successful add, delete or update,
 * the registered template listener is told of the change, so setInspectionProfileListener must be
 * called before those three operations. Private converters map enum values by ordinal and turn
 * null or empty Ice arrays into empty lists.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.expansiontool.IInspectionProfileHelper;
import com.welmerex.interfaces.anm.expansiontool.IInspectionTemplCallBack;
import com.welmerex.interfaces.anm.inspection.CheckGroup;
import com.welmerex.interfaces.anm.inspection.CheckItem;
import com.welmerex.interfaces.anm.inspection.CheckItemParam;
import com.welmerex.interfaces.anm.inspection.CheckProject;
import com.welmerex.interfaces.anm.inspection.CheckTemplateError;
import com.welmerex.interfaces.anm.inspection.CheckTemplateItem;
import com.welmerex.interfaces.anm.inspection.InspectionProfileBean;
import com.welmerex.interfaces.anm.inspection.ItemPair;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.model.expansiontool.AutoInspectionEntityAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.cfgsync.IntVectorIceHolder;
import unmapi.servicecfg.CheckGroupIce;
import unmapi.servicecfg.CheckItemIce;
import unmapi.servicecfg.CheckItemParamIce;
import unmapi.servicecfg.CheckProjectIce;
import unmapi.servicecfg.CheckProjectSeqIceHolder;
import unmapi.servicecfg.CheckTemplateErrorInfo;
import unmapi.servicecfg.CheckTemplateIce;
import unmapi.servicecfg.CheckTemplateItemIce;
import unmapi.servicecfg.CheckTemplateSeqIceHolder;
import unmapi.servicecfg.CheckType;
import unmapi.servicecfg.ItemPairIce;
import unmapi.servicecfg.LevelType;

public class InspectionHelper implements IInspectionProfileHelper {
	/**
	 * One RPC helper is shared by every remote call this instance makes.
	 */
	private RpcTransHelper helper = new RpcTransHelper(true);
	/**
	 * Set only through setInspectionProfileListener; add, remove and save dereference it after a
	 * successful call.
	 */
	private IInspectionTemplCallBack templListener;

	public InspectionHelper() {

	}

	/**
	 * Returns the id the service assigned to the new template, or 0 when the call fails. The
	 * profile passed in is changed, because its id is zeroed before conversion.
	 */
	@Override
	public int addInspectionProfile(ClientInfoBean clientInfo, InspectionProfileBean profile) {
		OperatorInforIce operInfo = UserEntityAdapter.getIceOperatorInfo(clientInfo);

		// Kept so the listener can match the caller's local entry to the one the service created.
		int oldId = profile.getId();
		// The template is sent with index 0; for example, a profile with id 17 goes out with
		// iIndex 0, and if the service returns index 42, the listener gets (17, bean with id 42)
		// and 42 is returned.
		profile.setId(0);
		CheckTemplateSeqIceHolder param = new CheckTemplateSeqIceHolder();
		CheckTemplateIce templateIce = changeProfileBeanToIce(profile);
		param.value = new CheckTemplateIce[] { templateIce };

		CheckTemplateSeqIceHolder retVal = new CheckTemplateSeqIceHolder();
		ErrorCodeIce errorCodeIce = this.helper.call("anmtaskhandleservice", "", "InspectionAddCheckTemplate", operInfo,
				param.value, 0, retVal, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			CheckTemplateIce[] returnVal = retVal.value;
			// If the service returns no template, the local profile, with id 0, goes to the
			// listener and 0 is returned.
			if (returnVal.length != 0) {
				profile = AutoInspectionEntityAdapter.changeProfileIceToBean(returnVal[0]);
			}
			this.templListener.onInspectionTemplTemplAdd(oldId, profile);
			return profile.getId();
		}
		// 0 signals failure, so callers cannot tell it apart from an assigned id of 0.
		return 0;
	}

	/**
	 * Deletes the templates whose ids are given, in one remote call, and returns the service's
	 * error code unchanged.
	 */
	@Override
	public ErrorCode removeInspectionProfile(ClientInfoBean clientInfo, int[] profileId) {
		OperatorInforIce operInfo = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		IntVectorIceHolder retVal = new IntVectorIceHolder();
		ErrorCodeIce errorCodeIce = this.helper.call("anmtaskhandleservice", "", "InspectionDeleteCheckTemplate",
				operInfo, profileId, 0, retVal, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			// The listener gets the same id array that was sent, not the ids in retVal.
			this.templListener.onInspectionTemplDelete(profileId);
		}
		return errorCode;
	}

	/**
	 * The vector is both input and output: the ids of its current entries select the templates to
	 * query, and on success its contents are replaced by the returned templates.
	 */
	@Override
	public ErrorCode getAllInspectionProfile(ClientInfoBean clientInfo,
			Vector<InspectionProfileBean> vecInspectionTempl) {
		// A null or empty vector yields an empty id array rather than null.
		int[] ids = null;
		if (vecInspectionTempl != null && vecInspectionTempl.size() > 0) {
			ids = new int[vecInspectionTempl.size()];
			for (int i = 0; i < vecInspectionTempl.size(); i++) {
				ids[i] = vecInspectionTempl.get(i).getId();
			}
		} else {
			ids = new int[0];
		}
		CheckTemplateSeqIceHolder retVal = new CheckTemplateSeqIceHolder();
		// Unlike the other calls, the id array is sent in place of operator information, with no
		// operator argument.
		ErrorCodeIce errorCodeIce = this.helper.call("anmtaskhandleservice", "", "InspectionQueryCheckTemplates", ids,
				0, 0, retVal, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

		// Any non-zero error type returns before clear(), so the caller's vector keeps its old
		// entries on failure.
		if (errorCode.getType() != 0) {
			return errorCode;
		}
		CheckTemplateIce[] returnVal = retVal.value;
		// Cleared before the empty check, so an empty reply leaves the vector empty and still
		// returns success.
		vecInspectionTempl.clear();
		if ((returnVal == null) || (returnVal.length <= 0)) {
			return errorCode;
		}
		for (int i = 0; i < returnVal.length; i++) {
			vecInspectionTempl.add(AutoInspectionEntityAdapter.changeProfileIceToBean(returnVal[i]));
		}

		return errorCode;
	}

	@Override
	public ErrorCode saveInspectionProfile(ClientInfoBean clientInfo, InspectionProfileBean profile) {
		OperatorInforIce operInfo = UserEntityAdapter.getIceOperatorInfo(clientInfo);
		CheckTemplateSeqIceHolder param = new CheckTemplateSeqIceHolder();
		CheckTemplateIce templateIce = changeProfileBeanToIce(profile);
		param.value = new CheckTemplateIce[] { templateIce };
		CheckTemplateSeqIceHolder retVal = new CheckTemplateSeqIceHolder();
		ErrorCodeIce errorCodeIce = this.helper.call("anmtaskhandleservice", "", "InspectionUpdateCheckTemplate",
				operInfo, param.value, 0, retVal, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			CheckTemplateIce[] returnVal = retVal.value;
			if (returnVal.length != 0) {
				profile = AutoInspectionEntityAdapter.changeProfileIceToBean(returnVal[0]);
			}
			this.templListener.onInspectionTemplModify(profile);
		}
		return errorCode;
	}

	@Override
	public void setInspectionProfileListener(IInspectionTemplCallBack msgCallBack) {
		this.templListener = msgCallBack;
	}

	/**
	 * Fetches the full check catalogue; the list is cleared and refilled only on success, and left
	 * untouched on failure.
	 */
	@Override
	public ErrorCode getAllCheckItems(ClientInfoBean clientInfo, List<CheckProject> checkProjectList) {
		CheckProjectSeqIceHolder returnVal = new CheckProjectSeqIceHolder();
		ErrorCodeIce errorCodeIce = this.helper.call("anmtaskhandleservice", "", "InspectionGetAllCheckItems", 0, 0, 0,
				returnVal, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if (ErrorCodeUtil.isSuccess(errorCode)) {
			CheckProjectIce[] projectsIce = returnVal.value;
			// An empty or null reply leaves an empty list with a success code.
			checkProjectList.clear();
			if ((projectsIce == null) || (projectsIce.length <= 0)) {
				return errorCode;
			}
			for (int i = 0; i < projectsIce.length; i++) {
				checkProjectList.add(changeProjectIceToBean(projectsIce[i]));
			}
		}
		return errorCode;
	}

	/**
	 * Builds the Ice template from a bean: id, type, name and remark, then one template item per
	 * bean item together with its error entries and value map.
	 */
	private CheckTemplateIce changeProfileBeanToIce(InspectionProfileBean profileBean) {
		CheckTemplateIce templateIce = new CheckTemplateIce();
		templateIce.iIndex = profileBean.getId();
		// The bean enum and the Ice enum must declare their constants in the same order; for
		// example, bean ordinal 2 maps to Ice constant 2, and an ordinal past the end of the Ice
		// enum throws ArrayIndexOutOfBoundsException.
		templateIce.eType = CheckType.values()[profileBean.getTemplateType().ordinal()];
		templateIce.strName = profileBean.getName();
		templateIce.strDesc = profileBean.getRemark();
		int itemsIceCount = 0;
		// When the bean has no item list, templateItems is not assigned and keeps the Ice object's
		// default.
		if (profileBean.getTemplateItems() != null) {
			itemsIceCount = profileBean.getTemplateItems().size();
			templateIce.templateItems = new CheckTemplateItemIce[itemsIceCount];
			for (int j = 0; j < itemsIceCount; j++) {
				List<CheckTemplateItem> vectemplItems = profileBean.getTemplateItems();
				CheckTemplateItem entityTemplateItem = vectemplItems.get(j);
				List<CheckTemplateError> vecErrors = entityTemplateItem.getCheckTemplateErrors();
				CheckTemplateErrorInfo[] errorInfos;
				// Null or empty error lists become a zero-length array.
				if ((vecErrors != null) && (vecErrors.size() > 0)) {
					errorInfos = new CheckTemplateErrorInfo[vecErrors.size()];
					for (int i = 0; i < errorInfos.length; i++) {
						CheckTemplateError errInfoItem = vecErrors.get(i);
						errorInfos[i] = new CheckTemplateErrorInfo(errInfoItem.getErrorId(),
								errInfoItem.getReasonCStr(), errInfoItem.getSugestionCStr());
					}
				} else {
					errorInfos = new CheckTemplateErrorInfo[0];
				}
				// The value map is passed by reference into the Ice item, and the level uses the
				// same ordinal mapping as the type.
				templateIce.templateItems[j] = new CheckTemplateItemIce(entityTemplateItem.getItemIndex(),
						entityTemplateItem.isSelected(),
						LevelType.values()[entityTemplateItem.getLevelType().ordinal()], errorInfos,
						entityTemplateItem.getValueMap());
			}
		}
		return templateIce;
	}

	/**
	 * Converts one catalogue project, nesting groups and their items; each group keeps its index,
	 * name, type and description.
	 */
	private CheckProject changeProjectIceToBean(CheckProjectIce projectIce) {
		CheckProject project = new CheckProject();
		project.setCheckType(com.welmerex.interfaces.anm.inspection.CheckType.values()[projectIce.projectType
				.ordinal()]);
		CheckGroupIce[] checkGroupsIce = projectIce.checkGroups;
		// With no groups, the project carries only its check type, with no name and no group list
		// set.
		if ((checkGroupsIce == null) || (checkGroupsIce.length <= 0)) {
			return project;
		}
		// The name depends only on the group count: more than one group gets the first literal,
		// exactly one gets the second.
		if (checkGroupsIce.length > 1) {
			project.setProjectName("检查项");
		} else {
			project.setProjectName("统计项");
		}
		List<CheckGroup> groups = new ArrayList<CheckGroup>();
		for (int i = 0; i < checkGroupsIce.length; i++) {
			int index = checkGroupsIce[i].iIndex;
			String name = checkGroupsIce[i].strName;
			int type = checkGroupsIce[i].iType;
			String desp = checkGroupsIce[i].strDesp;

			CheckGroup group = new CheckGroup(index, name, type, desp);
			List<CheckItem> items = new ArrayList<CheckItem>();
			CheckItemIce[] checkItemsIce = checkGroupsIce[i].checkItems;
			if ((checkItemsIce != null) && (checkItemsIce.length > 0)) {
				for (int j = 0; j < checkItemsIce.length; j++) {
					items.add(changeItemIceToBean(checkItemsIce[j]));
				}
			}
			group.setCheckItems(items);
			groups.add(group);
		}
		project.setCheckGroups(groups);
		return project;
	}

	/**
	 * Converts one catalogue item, including its error explanations, its parameters and each
	 * parameter's combo choices; null Ice arrays become empty lists.
	 */
	private CheckItem changeItemIceToBean(CheckItemIce itemIce) {
		CheckItem item = new CheckItem(itemIce.iIndex, itemIce.defaultSelected, itemIce.strName, itemIce.strDesp,
				com.welmerex.interfaces.anm.inspection.LevelType.values()[itemIce.eLevel.ordinal()]);
		List<CheckTemplateError> errors = new ArrayList<CheckTemplateError>();
		CheckTemplateErrorInfo[] errorInfos = itemIce.errorInfoSeq;
		if ((errorInfos != null) && (errorInfos.length > 0)) {
			for (int i = 0; i < errorInfos.length; i++) {
				errors.add(new CheckTemplateError(errorInfos[i].iErrId, errorInfos[i].strReasonC,
						errorInfos[i].strSuggestC));
			}
		}
		item.setCheckTemplateErrors(errors);
		List<CheckItemParam> itemParams = new ArrayList<CheckItemParam>();
		CheckItemParamIce[] itemParamsIce = itemIce.itemParams;
		if ((itemParamsIce != null) && (itemParamsIce.length > 0)) {
			for (int i = 0; i < itemParamsIce.length; i++) {
				String paramName = itemParamsIce[i].strName;
				// The placeholder is replaced by the Celsius unit for display, so a name such as
				// "Max {temperature}" becomes "Max °C". A null name throws here.
				if (paramName.contains("{temperature}")) {
					paramName = paramName.replace("{temperature}", "°C");
				}
				// Each parameter records the index of its owning item, along with its type,
				// default value and range fields as received.
				CheckItemParam itemParam = new CheckItemParam(itemIce.iIndex, itemParamsIce[i].iParamId, paramName,
						itemParamsIce[i].strDisplayType, itemParamsIce[i].bReadOnly, itemParamsIce[i].valueType,
						itemParamsIce[i].defaultValue, itemParamsIce[i].minValue, itemParamsIce[i].maxValue,
						itemParamsIce[i].relationGroup);
				ItemPairIce[] itemPairsIce = itemParamsIce[i].comboValues;
				List<ItemPair> pairs = new ArrayList<ItemPair>();
				// Each combo pair keeps its display text and value in that order.
				if ((itemPairsIce != null) && (itemPairsIce.length > 0)) {
					for (int j = 0; j < itemPairsIce.length; j++) {
						pairs.add(new ItemPair(itemPairsIce[j].strCDisplay, itemPairsIce[j].strValue));
					}
				}
				itemParam.setComboValues(pairs);
				itemParams.add(itemParam);
			}
		}
		item.setItemParams(itemParams);
		return item;
	}
}
