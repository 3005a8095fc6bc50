/*
 * Fetches the FTP directory configuration from "unmglobalservice" through GetFtpDirConfig and
 * copies it into the caller's FtpDirConfig, then returns the converted error code. The reply
 * holder is read before the error code is examined.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.DirForTask;
import com.welmerex.interfaces.bean.cm.FtpDirConfig;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.staticdata.IFtpConfigHelper;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.globalservice.DirForTaskIce;
import unmapi.globalservice.FtpDirConfigIce;
import unmapi.globalservice.FtpDirConfigIceHolder;

public class FtpConfigHelper implements IFtpConfigHelper {
	private Logger logger = Logger.getLogger(IFtpConfigHelper.class);
	private RpcTransHelper helper;
	/**
	 * One shared holder passed into both unused output slots of the call.
	 */
	private IntHolder padding = new IntHolder();
	public FtpConfigHelper()
	{
		helper = new RpcTransHelper(true);
	}

	@Override
	public ErrorCode getDirForTaskCode(ClientInfoBean info,
			FtpDirConfig ftpDirConfig) {
		Map<Integer,DirForTask> dataMap;
		OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(info);
		FtpDirConfigIceHolder  ftpDirConfigIceHolder = new FtpDirConfigIceHolder();
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "","GetFtpDirConfig", operatorInforIce, 0, 0, ftpDirConfigIceHolder, padding, padding);
		
		FtpDirConfigIce ftpDirConfigIce = ftpDirConfigIceHolder.value;
		// A missing reply marks the configuration disabled and leaves any existing dir map on
		// ftpDirConfig untouched.
		if(ftpDirConfigIce == null)
			ftpDirConfig.setbEnable(false);
		else
		{
			ftpDirConfig.setbEnable(ftpDirConfigIce.bEnable);
			Map<Integer, DirForTaskIce> iceMap = ftpDirConfigIce.dirMap;
			// The dir map is replaced only when the reply carries one; each key is used both as
			// the map key and as the DirForTask's own id.
			if(iceMap!= null)
			{
				dataMap = new HashMap<Integer, DirForTask>();
				for(Map.Entry<Integer, DirForTaskIce> entry:iceMap.entrySet())
				{
					dataMap.put(entry.getKey(), new DirForTask(entry.getKey(),entry.getValue().strDir,entry.getValue().strNameFormat));
				}
				ftpDirConfig.setDirMap(dataMap);
			}
		}
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		return errorCode;
	}

}
