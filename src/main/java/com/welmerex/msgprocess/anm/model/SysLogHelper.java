/*
 * Fetches the system run-log files from the global service in one RPC and returns them as one map
 * per file, keyed by file name and holding the file's content lines. getSyslogFile appends to the
 * list the caller passes in. It returns the converted error code in every case.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.ISysLogHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.SysLogFileIce;
import unmapi.globalservice.SysLogFileVectorIceHolder;

public class SysLogHelper implements ISysLogHelper {

    private RpcTransHelper helper = new RpcTransHelper(true);

    /**
     * 获取系统运行日志文件
     * @param info  操作客户端信息
     * @param syslogList  系统运行日志:文件名及文件内容
     * @return  错误码
     */
    @Override
    public ErrorCode getSyslogFile(ClientInfoBean info,
            List<Map<String, List<String>>> syslogList)
    {
        // The caller's client info becomes the operation info sent with the request.
        OperationInfoIce oi =UserEntityAdapter.getIceOperationInfo(info);
        SysLogFileVectorIceHolder stSysLogFileVector = new SysLogFileVectorIceHolder();
        // The empty string and the two zero ints are passed as they are; the file array comes back
        // in stSysLogFileVector.
        ErrorCodeIce errCode = helper.call("unmglobalservice", "", 
                "RpcGetSyslogFile", oi, 0, 0,  
                stSysLogFileVector,IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode res = UserEntityAdapter.getErrorCodeFromIce(errCode);
        // Nothing is added unless the converted code reports success, so on failure the caller's
        // list is returned unchanged.
        if(ErrorCodeUtil.isSuccess(res)){
            SysLogFileIce[] stSysLogFileIce = stSysLogFileVector.value;
            for (SysLogFileIce sysLogFileIceTemp : stSysLogFileIce) {
                // Each file gets its own single-entry map, so the list follows the order of files
                // in the reply.
                Map<String, List<String>> fileMap = new HashMap<String, List<String>>();
                List<String> fileContext = new ArrayList<String>();
                byte[][] fileCon = sysLogFileIceTemp.strFileContent;
                for (byte[] b : fileCon) {
                    // Each byte array becomes one string decoded with the platform default
                    // charset, kept in reply order; the file name below is decoded the same way.
                    fileContext.add(new String(b));
                }
                fileMap.put(new String(sysLogFileIceTemp.strFileName), fileContext);
                syslogList.add(fileMap);
            }
        }
        return res;
    }
}
