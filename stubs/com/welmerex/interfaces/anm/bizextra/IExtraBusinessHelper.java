// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

import Ice.ByteSeqHolder;

import com.welmerex.interfaces.anm.biz.CommandParamBean;
import com.welmerex.interfaces.anm.biz.HardCodingMsgType;
import com.welmerex.interfaces.anm.onu.IOnuReplaceStatusCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BaseDataBean;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IExtraBusinessHelper {
    IExtraBusinessHelper newInstance(int timeout);

    ErrorCode importConfig(ClientInfoBean clientInfoBean, BusinessBean business, int cmdCode,
            ImportConfigFile bean, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode importConfigAN5220(ClientInfoBean clientInfoBean, BusinessBean business,
            ImportConfigFile bean, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode importConfigAN600017(ClientInfoBean clientInfoBean, BusinessBean business,
            ImportConfigFile bean, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode sendCmd(ClientInfoBean clientInfoBean, BusinessBean business,
            CommandParamBean cmdBean, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode sendCmd(ClientInfoBean clientInfoBean, BusinessBean business,
            CommandParamBean cmdBean, ConfigErrorMessage errorMessage, int timeOut) throws Exception;

    void sendCommand(ClientInfoBean clientInfoBean, BusinessBean business, int cmdCode,
            int cmdType, int functionId, int hardCodingMsgId, String strProtocolHead,
            byte[] inputData, ByteSeqHolder outputData, ErrorCode errorCode,
            ConfigErrorMessage errorMessage, int serializeType, boolean isDB);

    ErrorCode getTime(ClientInfoBean clientInfoBean, BusinessBean business, int cmdCode,
            SysTimeBean bean, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode sendCommandTimeAdjust(ClientInfoBean clientInfoBean, BusinessBean business,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode resetBackUp(ClientInfoBean clientInfoBean, BusinessBean business, int cmdCode,
            ConfigErrorMessage errorMessag) throws Exception;

    ErrorCode read(ClientInfoBean clientInfoBean, BusinessBean business, boolean isReadFromDB,
            int cmdCode, HardCodingMsgType hardCodingMsgType, String protocalHead,
            BaseDataBean dataBean, ConfigErrorMessage errorMessage);

    ErrorCode write(ClientInfoBean clientInfoBean, BusinessBean business, boolean isWriteToDB,
            int cmdCode, HardCodingMsgType hardCodingMsgType, String strProtocolHead,
            BaseDataBean dataBean, ConfigErrorMessage errorMessage);

    ErrorCode write(ClientInfoBean clientInfoBean, BusinessBean business, boolean isWriteToDB,
            int cmdCode, HardCodingMsgType hardCodingMsgType, BaseDataBean dataBean,
            ConfigErrorMessage errorMessage);

    ErrorCode delete(ClientInfoBean clientInfoBean, BusinessBean business, boolean isDeleteDB,
            int cmdCode, HardCodingMsgType hardCodingMsgType, String strProtocolHead,
            BaseDataBean dataBean, ConfigErrorMessage errorMessage);

    ErrorCode readCircuitIDFormat(ClientInfoBean clientInfoBean, BusinessBean business,
            ConfigErrorMessage errorMessag, boolean isRead, CircuitIDFormatBean bean) throws Exception;

    ErrorCode readCircuitIDFormat5220(ClientInfoBean clientInfoBean, BusinessBean business,
            ConfigErrorMessage errorMessag, boolean isRead, CircuitIDFormatBean bean) throws Exception;

    ErrorCode readCircuitIDFormatFromDatabase(ClientInfoBean clientInfoBean,
            BusinessBean business, ConfigErrorMessage errorMessag, boolean isRead,
            CircuitIDFormatBean bean) throws Exception;

    ErrorCode getPhoneNumberByNeID(int neId, Vector<V5NGNUplinkPhoneNumberData> vecData);

    ErrorCode sendCatchLooseLineCommand(ClientInfoBean info, Map<String, String> commandParams)
            throws Exception;

    ErrorCode getCatchLineInfo(ClientInfoBean info, Map<String, String> commandParams,
            List<Map<String, String>> result) throws Exception;

    ErrorCode copyONUCfgData(ClientInfoBean info, int srcONUId, int dstONUId);

    ErrorCode writeDeviceConfiguration(ClientInfoBean clientInfoBean,
            IOnuReplaceStatusCallBack callBack, BusinessBean bean, PageDataBean pageData,
            ConfigErrorMessage errorMessage);
}
