/*
 * Fetches ONU first-online times from the remote "unmglobalservice" through one shared
 * RpcTransHelper. Both methods build operation info from a client info created with 0 and send a
 * QueryOnuFirstOnlineIce to "GetOnuFirstOnline". Each reads a map from ONU id to bytes out of the
 * output holder and decodes the values as UTF-8. The single-ONT form keeps one entry, while the
 * per-device form keeps every entry.
 */
package com.welmerex.msgprocess.anm.helper;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.openide.util.Exceptions;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.QueryOnuFirstOnlineIce;
import unmapi.globalservice.mapOnuToFirstOnlineTimeHolder;

public class MsgProcessHelper implements IMsgProcessHelper {
    
    /**
     * Created once with the flag true and used by both query methods.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);

    @Override
    public String getOntOnlineTime(OntBean bean) {
        ClientInfoBean info = ClientInfoFactory.create(0);
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(info);
        // Built from the ONT's own id with false, whereas the per-device query passes the device
        // id with true.
        QueryOnuFirstOnlineIce onlineIce = new QueryOnuFirstOnlineIce(bean.getId() , false);
        mapOnuToFirstOnlineTimeHolder outHolder = new mapOnuToFirstOnlineTimeHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetOnuFirstOnline",
                operationInfoIce, onlineIce, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        // A null or empty reply map gives null.
        if (outHolder != null && outHolder.value != null && outHolder.value.size() != 0) {
            Set<Integer> objects = outHolder.value.keySet();
            // Only the value under the first key in the key set's iteration order is used; any
            // other entries are ignored.
            Integer[] array = objects.toArray(new Integer[0]);
            byte[] bytes = outHolder.value.get(array[0]);
            String time = null;
            try {
                time = new String(bytes , "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                Exceptions.printStackTrace(ex);
            }
            return time;
        }
        return null;
    }

    @Override
    public Map<Integer, String> getOntOnlineTime(int neID) {
        HashMap<Integer , String> result = new HashMap<Integer , String>();
        ClientInfoBean info = ClientInfoFactory.create(0);
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(info);
        QueryOnuFirstOnlineIce onlineIce = new QueryOnuFirstOnlineIce(neID , true);
        mapOnuToFirstOnlineTimeHolder outHolder = new mapOnuToFirstOnlineTimeHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetOnuFirstOnline",
                operationInfoIce, onlineIce, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        // An empty or missing reply map leaves the result as an empty map rather than null.
        if (outHolder != null && outHolder.value != null) {
            Set<Integer> onuIDs = outHolder.value.keySet();
            for (Integer onuID : onuIDs) {
                byte[] bytes = outHolder.value.get(onuID);
                String time = null;
                try {
                    time = new String(bytes , "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    Exceptions.printStackTrace(ex);
                }
                // A value whose decoding failed is stored as null under its ONU id.
                result.put(onuID, time);
            }
        }
        return result;
    }
    
}
