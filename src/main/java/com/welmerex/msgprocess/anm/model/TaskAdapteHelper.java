/*
 * Starts a pull call to anmtaskhandleservice carrying an FTP location and a file name, and streams
 * the OLT whole-package upgrade file information it reports back through a callback the caller
 * supplies. getOltUpgradeFileInfo builds an anonymous pull-call processor that forwards end,
 * key-removal and topic-removed events to the callback and turns each data message into an
 * UpgradeZipFileInfoBean. The callback is handed the processor before the RPC is sent, and result
 * reception starts only after the call returns. The returned code reflects only the start of the
 * call; the final outcome arrives through onPullCallEnd.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.task.ITaskAdapteHelper;
import com.welmerex.component.util.ConfigUtils;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.wholepackageupgrade.BoardTypeVersionInfo;
import com.welmerex.interfaces.bean.biz.wholepackageupgrade.UpgradeFileInfo;
import com.welmerex.interfaces.bean.biz.wholepackageupgrade.UpgradeZipFileInfoBean;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IOltUpgradeCallBack;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.TaskEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.FtpInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.servicecfg.BoardTypeVersionIce;
import unmapi.servicecfg.UpgradeSingleFileInfoIce;
import unmapi.servicecfg.UpgradeZipFileInfoIce;
import unmapi.servicecfg.UpgradeZipFileInfoIceHolder;

public class TaskAdapteHelper implements ITaskAdapteHelper{

	/**
	 * Created in the constructor and used for the single pull call this class makes.
	 */
	private RpcTransHelper helper;
    private Logger logger = Logger.getLogger(this.getClass());
    
    
    public TaskAdapteHelper() {
        helper = new RpcTransHelper(true);
    }
	/**
	 * 获取OLT全包升级文件信息
	 * @param stClientInfoBean 客户端信息
	 * @param ftpBean ftp信息
	 * @param fileName 文件名
	 * @param stOltUpgradeCallBack 升级文件信息回调
	 * @return 错误码
	 */
	@Override
	public ErrorCode getOltUpgradeFileInfo(ClientInfoBean stClientInfoBean,
			FtpBean ftpBean, String fileName,
			final IOltUpgradeCallBack stOltUpgradeCallBack) {
		UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(stClientInfoBean);
		// One processor per request, bound to the client's bus identity.
		PullCallProcessorBase pullCallProcBase = new PullCallProcessorBase(busClientInfo) {

            @Override
            public void onRemoveKeyMsg(long i64Key) {
                stOltUpgradeCallBack.onRemoveKeyMsg(i64Key);
            }

            @Override
            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                // The end code is converted and reported first, and only then is this processor
                // cancelled.
                stOltUpgradeCallBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                this.cancel();
            }

            @Override
            public void onTopicRemoved() {
                stOltUpgradeCallBack.onTopicRemoved();
            }

            // No sub-processors are mapped for this call.
            @Override
            protected void onMapSubProcessor() {

            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData)
					throws Exception {
                // Baseline data is handled exactly like a batch.
                onBatchRecv(stData);
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
            	// One deserializer is reused for every item in the batch.
            	RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        // Empty items are skipped and reach neither branch.
                        if (0 == stMsg.m_arMsgRawData.length) {
                            continue;
                        }
                        // sub types -2 and -3 are handed to the base processor
                        if (stMsg.m_iSubType == -2
                                || stMsg.m_iSubType == -3) {
                            // The sub type is recorded on the base field before onRecv is called
                            // with the raw bytes.
                            m_iThisSubType = stMsg.m_iSubType;
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                        } else {
                        	UpgradeZipFileInfoIceHolder stFileInfo = new UpgradeZipFileInfoIceHolder();
                        	// Every other item holds one serialized zip file record, decoded into
                        	// the holder.
                        	tool.load(stMsg.m_arMsgRawData, stFileInfo,
                        			IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                            // A null value after loading is skipped and produces no callback.
                            if (null != stFileInfo.value) {
                            	UpgradeZipFileInfoBean fileInfoBean = new UpgradeZipFileInfoBean();
                            	UpgradeZipFileInfoIce fileInfo = stFileInfo.value;
                            	fileInfoBean.setFileName(fileInfo.strFileName);
                            	fileInfoBean.setSize(fileInfo.lFileSize);
                            	fileInfoBean.setCrcCode(fileInfo.strCrcCode);
                            	fileInfoBean.setFileDescription(fileInfo.strDescribe);
                            	List<UpgradeFileInfo> fileInfos = new ArrayList<UpgradeFileInfo>();
                            	// The zip's inner files are copied one by one, each with its list
                            	// of board type and version pairs, keeping the reply order.
                            	for(UpgradeSingleFileInfoIce singleFileInfo : fileInfo.vecFile){
                            		UpgradeFileInfo deviceFileInfo = new UpgradeFileInfo();
                            		deviceFileInfo.setFileName(singleFileInfo.strFileName);
                            		deviceFileInfo.setSize(singleFileInfo.lFileSize);
                            		deviceFileInfo.setCrcCode(singleFileInfo.strCrcCode);
                            		deviceFileInfo.setVersion(singleFileInfo.strVersion);
                            		List<BoardTypeVersionInfo> matchedVersions = new ArrayList<BoardTypeVersionInfo>();
                            		for(BoardTypeVersionIce boardMatchInfo : singleFileInfo.vecMatchBoard){
                            			BoardTypeVersionInfo boardTypeVersionInfo = new BoardTypeVersionInfo();
                            			boardTypeVersionInfo.setBoardType(boardMatchInfo.strBoardType);
                            			boardTypeVersionInfo.setMatchedVersion(boardMatchInfo.strVerison);
                            			matchedVersions.add(boardTypeVersionInfo);
                            		}
                            		deviceFileInfo.setMatchedVersions(matchedVersions);
                            		fileInfos.add(deviceFileInfo);
                            	}
                            	fileInfoBean.setFileInfos(fileInfos);
                            	// One callback per decoded zip record.
                            	stOltUpgradeCallBack.onReceiveDatas(fileInfoBean);
                            } 
                        }
                    } catch (Exception ex) {
                    	// An exception on one item is logged and the loop moves on to the next
                    	// item, so the rest of the batch is still delivered.
                    	TaskAdapteHelper.this.logger.error(ex, ex);
                    }
                }
            }

        };
        // The callback is given the converted processor before the RPC is sent.
        stOltUpgradeCallBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(pullCallProcBase));
        FtpInfoIce ftpInfoIce = new FtpInfoIce();
        ftpInfoIce.strFtpName = ftpBean.getFtpName();
        ftpInfoIce.strServer = ftpBean.getFtpIp();
        // The FTP address is sent both as text and in the byte form produced by
        // ConfigUtils.generalIPToBytes.
        byte[] byFtpIp = ConfigUtils.generalIPToBytes(ftpBean.getFtpIp());
        ftpInfoIce.strCommonIP = byFtpIp;
        // The bean's protocol type is mapped to the Ice FTP type enum.
        ftpInfoIce.eFtpType = TaskEntityAdapter.getFTPTypeIceByFtpType(ftpBean.getProtocolType());
        ftpInfoIce.strUserName = ftpBean.getUserName();
        ftpInfoIce.strPassword = ftpBean.getPassword();
        ftpInfoIce.strFTPDirPath = ftpBean.getPath();
        ftpInfoIce.iPort = ftpBean.getPort();
		// The request carries the client's RPC context map, the processor, the FTP info and the
		// file name; the zero and holder arguments are passed as they are.
		ErrorCodeIce errorCodeIce =helper.pullCall("anmtaskhandleservice", "", "GetOltUpgrageFileInfo", 
                UserEntityAdapter.getRpcContextMap(stClientInfoBean), 
                pullCallProcBase,ftpInfoIce,fileName,0,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE,IIntPaddingHolder.VALUE);
        // Reception starts after pullCall returns, and it starts even when the returned code is an
        // error.
        pullCallProcBase.startRecvResult();
        // This code reports only whether the call started; the final result arrives through
        // onPullCallEnd.
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}

}
