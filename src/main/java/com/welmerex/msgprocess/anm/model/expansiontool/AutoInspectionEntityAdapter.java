/*
 * Converts inspection data between application beans and Ice structures in both directions:
 * operator and error information, automatic inspection task lists with their serialized
 * parameters, task states and logs, nested check results, check templates, and export settings
 * with FTP details. Task parameters travel as a byte array inside each task record.
 * serializeFromBean produces that array when sending and deserializeFromIce reads it back, and
 * both log failures instead of throwing. Enum values are mapped between the two sides by ordinal
 * position, so each pair of enums must declare their constants in the same order. All methods are
 * static and keep no state.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.ByteSeqHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.UnmRpcReturnCODE;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.anm.expansiontool.AutoInspectionTaskBean;
import com.welmerex.interfaces.anm.expansiontool.AutoInspectionTaskTargetBean;
import com.welmerex.interfaces.anm.expansiontool.CheckItemResultBean;
import com.welmerex.interfaces.anm.expansiontool.CheckObjectBean;
import com.welmerex.interfaces.anm.expansiontool.CheckResultBean;
import com.welmerex.interfaces.anm.expansiontool.CheckUnitResultBean;
import com.welmerex.interfaces.anm.expansiontool.CurrentTaskStateBean;
import com.welmerex.interfaces.anm.expansiontool.InspectionTaskParaBean;
import com.welmerex.interfaces.anm.expansiontool.InspectionTaskResultBean;
import com.welmerex.interfaces.anm.expansiontool.SingleRowResultBean;
import com.welmerex.interfaces.anm.inspection.CheckTemplateError;
import com.welmerex.interfaces.anm.inspection.CheckTemplateItem;
import com.welmerex.interfaces.anm.inspection.CheckType;
import com.welmerex.interfaces.anm.inspection.InspectionProfileBean;
import com.welmerex.interfaces.anm.inspection.LevelType;
import com.welmerex.interfaces.anm.inspection.ResultType;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.cm.ProtocolTypeEnum;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.ErrorCodeIceHolder;
import unmapi.FtpInfoIce;
import unmapi.FtpTypeIce;
import unmapi.OperatorInforIce;
import unmapi.inspection.CheckTaskLogIce;
import unmapi.inspection.CheckTaskParaIce;
import unmapi.inspection.CheckTaskParaIceHolder;
import unmapi.inspection.CurrentTaskStateIce;
import unmapi.inspection.InspectTaskInfoIce;
import unmapi.inspection.InspectTaskInfoVectorIceHolder;
import unmapi.inspection.ObjectStructIce;
import unmapi.servicecfg.CheckItemResultIce;
import unmapi.servicecfg.CheckObjectIce;
import unmapi.servicecfg.CheckResultIce;
import unmapi.servicecfg.CheckTemplateErrorInfo;
import unmapi.servicecfg.CheckTemplateIce;
import unmapi.servicecfg.CheckTemplateItemIce;
import unmapi.servicecfg.CheckUnitResultIce;
import unmapi.servicecfg.ExportLocationType;
import unmapi.servicecfg.InspectionTaskParaIce;
import unmapi.servicecfg.SingleRowResultIce;

public class AutoInspectionEntityAdapter {

    /**
     * Returns null for a null input instead of an error object, so callers must check before
     * reading the type.
     */
    public static ErrorCode getErrorCodeFromIce(final ErrorCodeIce eCodeIce) {
        if (eCodeIce == null) {
            return null;
        }
        ErrorCode errorCode = new ErrorCode();
        errorCode.setCode(eCodeIce.lCode);
        errorCode.setType(eCodeIce.iType);
        return errorCode;
    }

    /**
     * Returns an ErrorCode built by its default constructor, with no code or type assigned here.
     */
    public static ErrorCode getSuccessErrorCode() {
        ErrorCode errorCode = new ErrorCode();
        return errorCode;
    }

    /**
     * 获取操作者信息
     * @param clientInfoBean
     */
    public static OperatorInforIce getIceOperatorInfo(
            final ClientInfoBean clientInfoBean) {
        OperatorInforIce operInfo = new OperatorInforIce();
        operInfo.stClientInfor = new ClientInforIce();
        operInfo.stClientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
        // The user id is narrowed to int, so values outside the int range wrap around.
        operInfo.stClientInfor.iUserIndex = (int) clientInfoBean.getUserId();
        operInfo.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        operInfo.stClientInfor.strUserName = clientInfoBean.getUserName();
        operInfo.stClientInfor.strUsertType = clientInfoBean.getUserType();
        operInfo.iOperatorId = clientInfoBean.getAccessId();
        return operInfo;
    }

    /**
    * 转换自动巡检任务列表
    * @param taskInfoIces
    * @param beanList
    */
    public static void convertAutoInspectionBeanListFromIce(
            InspectTaskInfoIce[] taskInfoIces,
            List<AutoInspectionTaskBean> beanList) {
        // A null or empty input array returns early without clearing beanList, so an empty server
        // result leaves the caller's previous entries in place.
        if (null == taskInfoIces || 0 == taskInfoIces.length || null == beanList) {
            return;
        }

        // Otherwise the list is replaced: it is cleared here, then filled with one bean per task
        // in array order.
        beanList.clear();

        int count = taskInfoIces.length;
        for (int i = 0; i < count; i++) {
            AutoInspectionTaskBean bean = new AutoInspectionTaskBean();
            InspectTaskInfoIce beanIce = taskInfoIces[i];
            bean.setiTaskNo(beanIce.iTaskNo);
            bean.setiTaskType(beanIce.iTaskType);
            bean.setiTaskPeriod(beanIce.iTaskPeriod);
            bean.setiStatus(beanIce.iStatus);
            bean.setStrTaskName(beanIce.strTaskName);
            bean.setStrTaskStartTime(beanIce.strTaskStartTime);
            bean.setStrTaskEndTime(beanIce.strTaskEndTime);
            bean.setStrTaskNextTime(beanIce.strTaskNextTime);
            bean.setUserName(beanIce.strUserName);
            bean.setExportSucc(beanIce.bExportSucc);
            bean.setExportFail(beanIce.bExportFail);

            byte[] taskParam = beanIce.strPara;


            // strPara holds the bytes written by serializeFromBean. If they cannot be decoded the
            // result is null, and the bean keeps its default template id and target list.
            CheckTaskParaIce taskParaIce = deserializeFromIce(taskParam);
            if (null != taskParaIce) {
                int profileId = taskParaIce.iCheckTempleteID;
                // getTaskParam() is written to directly, so a new task bean must already hold a
                // parameter object.
                bean.getTaskParam().setiCheckTempleteID(profileId);

                ObjectStructIce[] targetIces = taskParaIce.vecObject;
                int targetCount = targetIces.length;
                // Each ObjectStructIce becomes one target bean with its id, number and name, kept
                // in the same order.
                List<AutoInspectionTaskTargetBean> targetBeans = new ArrayList<AutoInspectionTaskTargetBean>(
                        targetCount);
                for (int j = 0; j < targetCount; j++) {
                    ObjectStructIce targetIceBean = targetIces[j];
                    AutoInspectionTaskTargetBean targetBean = new AutoInspectionTaskTargetBean();
                    targetBean.setiObjectID(targetIceBean.iObjectID);
                    targetBean.setiObjectNo(targetIceBean.iObjectNo);
                    targetBean.setStrObjName(targetIceBean.strObjName);
                    targetBeans.add(targetBean);
                }
                bean.getTaskParam().setiCheckTargetObjectList(targetBeans);
            }
            beanList.add(bean);
        }
    }

    /**
     * Builds one InspectTaskInfoIce per bean and stores the whole array in iceHolder, replacing
     * any previous value; an empty list yields an empty array. Each bean's template id and targets
     * are packed into a CheckTaskParaIce and serialized into strPara, which
     * convertAutoInspectionBeanListFromIce reverses.
     */
    public static void convertIceHolderFromAutoInspectionBeanList(
            List<AutoInspectionTaskBean> beanList,
            InspectTaskInfoVectorIceHolder iceHolder) {
        int count = beanList.size();
        InspectTaskInfoIce[] taskInfoIces = new InspectTaskInfoIce[count];
        for (int i = 0; i < count; i++) {
            AutoInspectionTaskBean bean = beanList.get(i);
            InspectTaskInfoIce beanIce = new InspectTaskInfoIce();

            beanIce.iTaskNo = bean.getiTaskNo();
            beanIce.iTaskType = bean.getiTaskType();
            beanIce.iTaskPeriod = bean.getiTaskPeriod();
            beanIce.iStatus = bean.getiStatus();
            beanIce.strTaskName = bean.getStrTaskName();
            beanIce.strTaskStartTime = bean.getStrTaskStartTime();
            beanIce.strTaskEndTime = bean.getStrTaskEndTime();
            beanIce.strTaskNextTime = bean.getStrTaskNextTime();
            beanIce.strUserName = bean.getUserName();
            beanIce.bExportSucc = bean.isExportSucc();
            beanIce.bExportFail = bean.isExportFail();

            CheckTaskParaIce ice = new CheckTaskParaIce();
            ice.iCheckTempleteID = bean.getTaskParam().getiCheckTempleteID();

            // The task parameter and its target list must be non-null here, because size() is read
            // from the list directly.
            List<AutoInspectionTaskTargetBean> targetBean = bean.getTaskParam().getiCheckTargetObjectList();
            ObjectStructIce[] vecObject = new ObjectStructIce[targetBean.size()];
            for (int j = 0; j < targetBean.size(); j++) {
                ObjectStructIce objectIceBean = new ObjectStructIce();
                AutoInspectionTaskTargetBean taskTargetbean = targetBean.get(j);
                objectIceBean.iObjectID = taskTargetbean.getiObjectID();
                objectIceBean.iObjectNo = taskTargetbean.getiObjectNo();
                objectIceBean.strObjName = taskTargetbean.getStrObjName();
                vecObject[j] = objectIceBean;
            }
            ice.vecObject = vecObject;

            // If serialization fails, strPara becomes an empty byte array and the task is still
            // added.
            beanIce.strPara = serializeFromBean(ice);
            taskInfoIces[i] = beanIce;
        }
        iceHolder.value = taskInfoIces;
    }

    /**
     * Appends one state bean per entry without clearing beanList, unlike the task-list conversion.
     * Null or empty input leaves the list unchanged.
     */
    public static void convertTaskStateBeanListFromIce(
            CurrentTaskStateIce[] taskStateIces,
            List<CurrentTaskStateBean> beanList) {
        if (null == taskStateIces || 0 == taskStateIces.length || null == beanList) {
            return;
        }
        int count = taskStateIces.length;
        for (int i = 0; i < count; i++) {
            CurrentTaskStateBean bean = new CurrentTaskStateBean();
            CurrentTaskStateIce beanIce = taskStateIces[i];
            bean.setiTaskNo(beanIce.iTaskNo);
            bean.setiState(beanIce.iState);
            bean.setiProgress(beanIce.iProgress);
            bean.setStrTaskStartTime(beanIce.strTaskStartTime);
            beanList.add(bean);
        }
    }

    /**
     * Also appends without clearing, mapping each log entry to a result bean with its state,
     * times, file name and duration.
     */
    public static void convertTaskResultBeanListFromIce(
            CheckTaskLogIce[] taskLogIces,
            List<InspectionTaskResultBean> beanList) {
        if (null == taskLogIces || 0 == taskLogIces.length || null == beanList) {
            return;
        }
        int count = taskLogIces.length;
        for (int i = 0; i < count; i++) {
            InspectionTaskResultBean bean = new InspectionTaskResultBean();
            CheckTaskLogIce beanIce = taskLogIces[i];
            bean.setiTaskNo(beanIce.iTaskNo);
            bean.setiState(beanIce.iState);
            bean.setStrTaskStartTime(beanIce.strTaskStartTime);
            bean.setStrTaskEndTime(beanIce.strTaskEndTime);
            bean.setStrFileName(beanIce.strFileName);
            bean.setStrDurationTime(beanIce.strDurationTime);
            beanList.add(bean);
        }
    }

    /**
     * Only a thrown exception counts as failure here: it is logged and null is returned. The error
     * code the tool places in errCodeHolder is not read.
     */
    public static CheckTaskParaIce deserializeFromIce(final byte[] extend) {
        CheckTaskParaIceHolder extendHolder = new CheckTaskParaIceHolder();
        try {
            SerializeTool tool = new SerializeTool();
            ErrorCodeIceHolder errCodeHolder = new ErrorCodeIceHolder();
            tool.load(extend, errCodeHolder, extendHolder,
                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

            return extendHolder.value;
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return null;
    }

    /**
     * 序列化巡检任务参数
     * @return byte[]
     */
    public static byte[] serializeFromBean(CheckTaskParaIce ice) {
        // Encodes the parameter structure into bytes. Any exception is logged and an empty array
        // is returned rather than null.
        ByteSeqHolder holder = new ByteSeqHolder();
        try {
            SerializeTool tool = new SerializeTool();
            UnmRpcReturnCODE errCode = new UnmRpcReturnCODE();
            tool.save(holder, errCode, ice, 0, 0);
            return holder.value;
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return new byte[0];
    }

	/**
	 * Builds the full result tree. It copies the times and score, then nests one bean per unit
	 * result, each holding its item results, and each item holding its row results and row object.
	 * It also attaches the bound template converted by changeProfileIceToBean.
	 */
	public static CheckResultBean convertIceToCheckResultBean(
			CheckResultIce ice) {
		CheckResultBean checkResultBean = new CheckResultBean();
		checkResultBean.setBeginTime(ice.beginTime);
		checkResultBean.setEndTime(ice.endTime);
		checkResultBean.setScore(ice.score);
		checkResultBean.setCheckUnitResultBeans(convertIceToCheckUnitResultBean(ice.unitResultSeq));
		checkResultBean.setProfileBean(changeProfileIceToBean(ice.bindTemplate));
		return checkResultBean;
	}

	private static CheckUnitResultBean[] convertIceToCheckUnitResultBean(
			CheckUnitResultIce[] unitResultSeq) {
		// The unit and item sequences must be non-null; output arrays keep the input length and
		// order, and an empty sequence yields an empty array.
		CheckUnitResultBean[] resultBeans =new CheckUnitResultBean[unitResultSeq.length];
		for(int i=0;i<unitResultSeq.length;i++) {
			CheckUnitResultBean resultBean =new CheckUnitResultBean();
			resultBean.setUnitId(unitResultSeq[i].iUnitId);
			resultBean.setUnitScore(unitResultSeq[i].unitScore);
			CheckItemResultBean[] itemResultBeans =new CheckItemResultBean[unitResultSeq[i].itemResultSeq.length];
			for(int j=0;j<unitResultSeq[i].itemResultSeq.length;j++) {
				itemResultBeans[j] = convertIcetoCheckItemResultBean(unitResultSeq[i].itemResultSeq[j]);
			}
			resultBean.setCheckItemResultBeans(itemResultBeans);
			resultBeans[i] = resultBean ;
		}
		return resultBeans;
	}

	/**
	 * A null input yields a bean with default fields instead of null, so the arrays built above
	 * contain no null items.
	 */
	public static CheckItemResultBean convertIcetoCheckItemResultBean(
			CheckItemResultIce resultIce) {
		CheckItemResultBean bean = new CheckItemResultBean();
		if(resultIce !=null) {
			bean.setItemIndex(resultIce.iItemIndex);
			bean.setItemScore(resultIce.itemScore);
			// ResultType is looked up by the Ice enum's ordinal. For example, the Ice constant at
			// position 2 maps to ResultType.values()[2], so both enums need the same order and
			// ResultType needs at least as many constants.
			bean.setResultType(ResultType.values()[resultIce.eResult.ordinal()]);
			bean.setSingleRowResultBeans(convertIceToSingleRowResultBeans(resultIce.rowResultSeq));
		}
		return bean;
	}

	private static SingleRowResultBean[] convertIceToSingleRowResultBeans(
			SingleRowResultIce[] rowResultSeq) {
		SingleRowResultBean[] beans = new SingleRowResultBean[rowResultSeq.length];
		for(int i=0; i<rowResultSeq.length;i++) {
			SingleRowResultBean rowBean =new SingleRowResultBean();
			rowBean.setErrorCode(rowResultSeq[i].iErrorCode);
			rowBean.setParamValues(rowResultSeq[i].paramValues);
			// Each row's CheckObjectIce becomes a CheckObjectBean with its id, number and name.
			rowBean.setRowObject(convertIceToRowObject(rowResultSeq[i].rowObject));
			beans[i] = rowBean;
		}
		return beans;
	}

	private static CheckObjectBean convertIceToRowObject(
			CheckObjectIce rowObject) {
		CheckObjectBean bean = new CheckObjectBean();
		bean.setObjectID(rowObject.iObjectID);
		bean.setObjectNo(rowObject.iObjectNo);
		bean.setObjectName(rowObject.objectName);
		return bean;
	}

	/**
	 * Converts a template and its items. Null or empty item and error arrays become empty lists
	 * rather than null, so the bean carries a list in each case.
	 */
	public static InspectionProfileBean changeProfileIceToBean(
			CheckTemplateIce checkTemplateIce) {
		InspectionProfileBean profileBean = new InspectionProfileBean();
		profileBean.setId(checkTemplateIce.iIndex);
		profileBean.setName(checkTemplateIce.strName);
		profileBean.setRemark(checkTemplateIce.strDesc);
		// The template type is mapped by ordinal, as are the item levels below.
		profileBean.setTemplateType(CheckType.values()[checkTemplateIce.eType.ordinal()]);
		CheckTemplateItemIce[] templateItemIces = checkTemplateIce.templateItems;
		List<CheckTemplateItem> templateItems = new ArrayList<CheckTemplateItem>();
		if(templateItemIces != null && templateItemIces.length > 0){
			for(int i=0;i<templateItemIces.length;i++){
				CheckTemplateErrorInfo[] errorInfos = templateItemIces[i].errorInfoSeq;
				List<CheckTemplateError> errors = new ArrayList<CheckTemplateError>();
				if(errorInfos !=null && errorInfos.length>0 ) {
					for(int j=0;j<errorInfos.length;j++) {
						// Each error keeps only its id, strReasonC and strSuggestC.
						errors.add(new CheckTemplateError(errorInfos[j].iErrId,errorInfos[j].strReasonC,errorInfos[j].strSuggestC));
					}
				}
				// Each item carries its index, selection flag, ordinal-mapped level, error list
				// and index2Value as given.
				templateItems.add(new CheckTemplateItem(templateItemIces[i].itemIndex,templateItemIces[i].selected,LevelType.values()[templateItemIces[i].eLevel.ordinal()],errors,templateItemIces[i].index2Value));
			}
		}
		profileBean.setTemplateItems(templateItems);
		return profileBean;
	}

	/**
	 * Builds the export parameters for an inspection task. The location enum is mapped by ordinal,
	 * and a null FTP bean still yields an FtpInfoIce.
	 */
	public static InspectionTaskParaIce convertInspectionTaskParaBeanToIce(
			InspectionTaskParaBean inspectionTaskBean) {
		InspectionTaskParaIce ice = new InspectionTaskParaIce();
		ice.eLocation = ExportLocationType.values()[inspectionTaskBean.geteLocation().ordinal()];
		ice.iCheckTemplateID = inspectionTaskBean.getTemplateId();
		ice.iExportType = inspectionTaskBean.getExportType();
		ice.localFilePath = inspectionTaskBean.getLocalFilePath();
		ice.ftpServerInfo = convertFtpInfoIce(inspectionTaskBean.getFtpBean());
		return ice;
	}

	/**
	 * A null bean returns an FtpInfoIce left at its defaults. Otherwise it copies the server,
	 * common address, protocol type, user name, password, name, port and directory.
	 */
	public static FtpInfoIce convertFtpInfoIce(FtpBean ftpBean) {
		FtpInfoIce ice = new FtpInfoIce();
		if(ftpBean !=null) {
			ice.strServer = ftpBean.getFtpIp();
			ice.strCommonIP = ftpBean.getFtpCommonIp();
			ice.eFtpType = getFTPTypeIceByFtpType(ftpBean.getProtocolType());
			ice.strUserName = ftpBean.getUserName();
            ice.strPassword = ftpBean.getPassword();
			ice.strFtpName = ftpBean.getFtpName();
			ice.iPort = ftpBean.getPort();
			ice.strFTPDirPath = ftpBean.getPath();
		}
		return ice;
	}

	/**
	 * Compares the protocol code with the FTP, SFTP and TFTP node-type values, and any code
	 * matching none of them falls back to FTPTYPE_FTP. For example, the SFTP value returns
	 * FTPTYPE_SFTP, while an unrecognized code returns FTPTYPE_FTP.
	 */
	public static FtpTypeIce getFTPTypeIceByFtpType(
			int protocolType) {
		FtpTypeIce ftpTypeIce = FtpTypeIce.FTPTYPE_FTP;
		if (protocolType == ProtocolTypeEnum
				.getNodeTypeValue(ProtocolTypeEnum.FTP)) {
			ftpTypeIce = FtpTypeIce.FTPTYPE_FTP;
		} else if (protocolType == ProtocolTypeEnum
				.getNodeTypeValue(ProtocolTypeEnum.SFTP)) {
			ftpTypeIce = FtpTypeIce.FTPTYPE_SFTP;
		} else if (protocolType == ProtocolTypeEnum
				.getNodeTypeValue(ProtocolTypeEnum.TFTP)) {
			ftpTypeIce = FtpTypeIce.FTPTYPE_TFTP;
		}
		return ftpTypeIce;
	}

}
