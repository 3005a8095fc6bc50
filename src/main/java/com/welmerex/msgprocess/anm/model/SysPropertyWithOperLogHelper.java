/*
 * Stores system properties on the global service as byte arrays, adding a key that is not yet
 * there and modifying one that is. addProperty first asks the service whether the key exists
 * through a ReadProperty call, then sends either AddSystemParam or ModifySystemParam by way of
 * updateProperty. updateProperty always sends ModifySystemParam. Values that are already byte[]
 * are sent as they are; any other value is serialized first. Failures are shown as an alert on the
 * add path and only logged on the update path.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.StringSeqHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.core.ISysPropertyWithOperLogHelper;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.fc.filedb.ObjectByteArrayOutputStream;
import org.openide.util.Exceptions;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.PropertyMapIceHolder;

public class SysPropertyWithOperLogHelper implements ISysPropertyWithOperLogHelper{
    private Logger logger = Logger.getLogger(SysPropertyWithOperLogHelper.class);
    
    private RpcTransHelper helper = new RpcTransHelper(true);

    @Override
    public ErrorCode addProperty(String key, Serializable value,
            ClientInfoBean clientInfoBean) {
        // A one-entry map, because the service calls take a map from key to bytes.
        Map<String, byte[]> map = new HashMap<String, byte[]>();
        try {
            // A byte[] is sent unchanged; any other Serializable goes through
            // ObjectByteArrayOutputStream, so the stored bytes depend on the runtime type of
            // value.
            if (value instanceof byte[]) {
                map.put(key, (byte[]) value);
            } else {
                map.put(key, ObjectByteArrayOutputStream.serialize(value)
                        .toByteArray());
            }
        } catch (IOException ioEx) {
            // On an IOException the trace is printed and the method carries on with the map as it
            // stands.
            Exceptions.printStackTrace(ioEx);
        }
        // The existence check is a separate RPC made before the write, so an add costs two calls;
        // an existing key is routed to updateProperty, which builds its own map from value again.
        if(!containProperty(key)){
            ErrorCode errorCode = rpcAddProperty(map, clientInfoBean);
            if(!ErrorCodeUtil.isSuccess(errorCode)){
                // On this path a failure is shown to the user as an alert, while updateProperty
                // only logs it.
                ErrorCodeUtil.showAlertMsg(errorCode);
            }
            return errorCode;
        }
        else{
            return updateProperty(key, value,clientInfoBean);
        }
    }
    
    /**
     * Sends the map through AddSystemParam with the client's operation info; the out holder is
     * filled by the call but not read here.
     */
    private ErrorCode rpcAddProperty(Map<String, byte[]> map,
            ClientInfoBean clientInfoBean) {
        PropertyMapIceHolder in = new PropertyMapIceHolder();
        PropertyMapIceHolder out = new PropertyMapIceHolder();
        in.value = map;
        ErrorCodeIce errCode = helper.call("unmglobalservice", "", "AddSystemParam",
                in, UserEntityAdapter.getIceOperationInfo(clientInfoBean), 0, out, 
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode res = UserEntityAdapter.getErrorCodeFromIce(errCode);
        return res;
    }
    
    /**
     * Reads just this one key and returns true only when the read succeeds, the returned map is
     * non-null and it holds the key; a failed read therefore counts as absent and leads
     * addProperty to add.
     */
    private boolean containProperty(String key){
        StringSeqHolder inKeyList = new StringSeqHolder();
        String[] tmp = new String[1];
        tmp[0] = key;
        inKeyList.value = tmp;
        PropertyMapIceHolder out = new PropertyMapIceHolder();
        // This read sends no client operation info, only the key list and two zero ints.
        ErrorCodeIce errCode = helper.call("unmglobalservice", "", "ReadProperty",
               inKeyList, 0, 0, out, 
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode res = UserEntityAdapter.getErrorCodeFromIce(errCode);
        if(ErrorCodeUtil.isSuccess(res)&&(null!=out.value)
                &&out.value.containsKey(key)){
            return true;
        }
        return false;
    }

    @Override
    public ErrorCode updateProperty(String key, Serializable value,
            ClientInfoBean clientInfoBean) {
        Map<String, byte[]> map = new HashMap<String, byte[]>();
        try {
            if (value instanceof byte[]) {
                map.put(key, (byte[]) value);
            } else {
                map.put(key, ObjectByteArrayOutputStream.serialize(value)
                        .toByteArray());
            }
        } catch (IOException ioEx) {
            Exceptions.printStackTrace(ioEx);
        }
        // No existence check is made here, so the modify is sent for any key and the returned
        // error code alone decides the result.
        ErrorCode errorCode = rpcModifyProperty(map, clientInfoBean);
        if(!ErrorCodeUtil.isSuccess(errorCode)){
            logger.error(ErrorCodeUtil.getErrorCodeMsg(errorCode));
        }
        return errorCode;
    }
    
    /**
     * Same shape as rpcAddProperty, but the call is ModifySystemParam.
     */
    private ErrorCode rpcModifyProperty(Map<String, byte[]> map,
            ClientInfoBean clientInfoBean) {
        PropertyMapIceHolder in = new PropertyMapIceHolder();
        PropertyMapIceHolder out = new PropertyMapIceHolder();
        in.value = map;
        ErrorCodeIce errCode = helper.call("unmglobalservice", "", "ModifySystemParam",
                in, UserEntityAdapter.getIceOperationInfo(clientInfoBean), 0, out, 
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode res = UserEntityAdapter.getErrorCodeFromIce(errCode);
        return res;
    }
}
