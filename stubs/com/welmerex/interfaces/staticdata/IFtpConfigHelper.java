// Stand-in for the client's interface of the FTP directory configuration, which no registry serves.
package com.welmerex.interfaces.staticdata;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.FtpDirConfig;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IFtpConfigHelper {
    ErrorCode getDirForTaskCode(ClientInfoBean info, FtpDirConfig ftpDirConfig);
}
