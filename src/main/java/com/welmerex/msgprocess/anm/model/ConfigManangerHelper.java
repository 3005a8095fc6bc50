/*
 * Sends one object-configuration request to unmcfgsyncnewservice. operateConfig converts a
 * CfgParaBean with ConfigManagerAdapter and wraps the caller's client info in an operator holder
 * with id -1. It then calls SynObjectConfig through an RpcTransHelper and maps the returned Ice
 * error code into an ErrorCode.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.anm.configmanager.CfgParaBean;
import com.welmerex.interfaces.anm.configmanager.IConfigManangerHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.msgprocess.anm.adapters.ConfigManagerAdapter;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.cfgsync.ANM_CfgSynParaHolder;
import unmapi.cfgsync.OBJECTTOCMDERRCODMAPHolder;

public class ConfigManangerHelper implements IConfigManangerHelper{
    
    private RpcTransHelper helper;

    public ConfigManangerHelper() {
        helper = new RpcTransHelper(true);
    }
    
    @Override
    public ErrorCode operateConfig(ClientInfoBean clientInfoBean, CfgParaBean paraBean) throws IceException {
        LogUtil.debug(ConfigManangerHelper.class, "start excute config");
        OperatorInforIceHolder operatorInfor = getOperatorInfo(clientInfoBean, -1);
        ANM_CfgSynParaHolder inHolder = new ANM_CfgSynParaHolder();
        inHolder.value = ConfigManagerAdapter.changeToSynPara(paraBean);
        OBJECTTOCMDERRCODMAPHolder outHolder = new OBJECTTOCMDERRCODMAPHolder();
        // Argument order is service, empty string, RPC name, three inputs, three outputs; 0 and
        // IIntPaddingHolder.VALUE fill the unused slots.
        ErrorCodeIce errorCodeIce = helper.call(
                "unmcfgsyncnewservice",
                "",
                "SynObjectConfig", //接口名
                operatorInfor, //入参
                inHolder, //入参
                0, //入参
                outHolder, //出参
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE//异常
                );
        // A null reply becomes an IceException with an empty message instead of a returned code.
        if (errorCodeIce == null) {
            throw new IceException("");
        }
        // Only iType and lCode are copied into the returned ErrorCode.
        return new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        
    }

    /**
     * Builds the operator descriptor directly from clientInfoBean; the user id is narrowed with an
     * int cast and the user type is stored as its string form.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean, int operationId) {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();
        ice.stClientInfor = new ClientInforIce();
        ice.stClientInfor.iUserIndex = (int)clientInfoBean.getUserId();
        ice.stClientInfor.iLoginIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();
        ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
        ice.iOperatorId  = operationId;
        iceHolder.value = ice;
        return iceHolder;
    }
    

}
