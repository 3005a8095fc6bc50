// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

import com.welmerex.interfaces.anm.onu.OnuMacAddressBean;
import com.welmerex.interfaces.anm.onu.OnuVoiceCfgBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.extra.OltMacAddressV4Bean;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;

import java.util.List;
import java.util.Map;

public interface ISpecialBusinessHelper {
    ErrorCode getOnuInfo(ClientInfoBean info, int neId, int type, Map<Integer, OnuVoiceCfgBean> map,
            List<OnuVoiceCfgBean> listUserIndexBeans);

    ErrorCode getOltMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<OltMacAddressBean> oltMacAddressBeans, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode getOldOltMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<OltMacAddressBean> oltMacAddressBeans, ConfigErrorMessage errorMessage, int slot)
            throws Exception;

    ErrorCode getOltMacAddV4Table(ClientInfoBean clientInfoBean, BusinessBean business,
            List<OltMacAddressV4Bean> oltMacAddressV4Beans, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode getPonMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<PonMacAddressBean> ponMacAddressBeans, ConfigErrorMessage errorMessage, int hasCapability)
            throws Exception;

    ErrorCode getOnuMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<OnuMacAddressBean> onuMacAddressBeans, Object selectObject,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode getOnuMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<OnuMacAddressBean> onuMacAddressBeans, int slotNo, int ponNo, int onuNo,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode getMcuMacLearningTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<McuMacLearningBean> output, ConfigErrorMessage errorMessage, int slotNo) throws Exception;

    ErrorCode getPortMacLearningTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<PortMacLearningBean> output, ConfigErrorMessage errorMessage, int slotNo) throws Exception;

    int getNeTypeByIp(String ip, String userName) throws IceException, QueryException;

    ErrorCode getHguInterconnect(ClientInfoBean clientInfoBean, List<HguInterconnectBean> output,
            List<HguInterconnectBean> factoryOutput);

    ErrorCode setHguInterconnect(ClientInfoBean clientInfoBean, List<HguInterconnectBean> output,
            List<HguInterconnectBean> factoryOutput);

    ErrorCode checkOnuVoiceVlanCount(ClientInfoBean clientInfoBean, int vlanId, int onuId, int neId,
            Map<Integer, Boolean> resultMap);

    ErrorCode getLineCardMacLearningTable(ClientInfoBean clientInfoBean, BusinessBean business,
            List<LineCardMacLearningBean> output, ConfigErrorMessage errorMessage, int slotNo) throws Exception;

    ErrorCode getMcuMacLearningTable5220(ClientInfoBean clientInfoBean, BusinessBean business,
            List<McuMacLearningBean> output, ConfigErrorMessage errorMessage, int slotNo) throws Exception;

    ErrorCode checkPhoneUsername(ClientInfoBean clientInfoBean, int neId, List<NGnUpLinkUniqueBean> beans);

    ErrorCode getHcuDischargeTestData(ClientInfoBean clientInfo, int neId, int taskId,
            List<HcuDischargeTestData> dataList);

    ErrorCode getFileFromFtp(ClientInfoBean info, FtpBean ftpBean, String fileName, List<byte[]> bs)
            throws Exception;

    ErrorCode getFileFromDevice(ClientInfoBean info, FtpBean ftpBean,
            DownloadFileInfoBean downloadFileInfoBean, List<byte[]> bs) throws Exception;
}
