/*
 * Reads and edits IP tables held by the unmsphere_server service through rpc_get_iptable,
 * rpc_set_iptable and rpc_del_iptable. Each method converts the IpTableType into the wire enum
 * with getTypeIce. queryIps checks the result with isQuerySucceed and reports failure as an
 * exception. addIps and deleteIps return the converted ErrorCode instead.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.northrule.IpTableType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.INorthRuleHelper;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unmapi.ErrorCodeIce;
import unmapi.sphere.RPC_IPTABLE_TYPE;
import unmapi.sphere.StringSeqHolder;

public class NorthRuleHelper implements INorthRuleHelper {
    
    private RpcTransHelper helper = new RpcTransHelper(true);
    
    /**
     * Returns the table as a new list. A null string array from the server yields an empty list
     * rather than null.
     */
    @Override
    public List<String> queryIps(ClientInfoBean clientInfoBean, IpTableType type)
            throws IceException, QueryException {
        
        RPC_IPTABLE_TYPE typeIce = getTypeIce(type);
        
        StringSeqHolder strSeqHolder = new StringSeqHolder();
        ErrorCodeIce ret = helper.call("unmsphere_server", "", "rpc_get_iptable", typeIce, 0, 0, strSeqHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        
        if(isQuerySucceed(ret)){
            String[] value = strSeqHolder.value;
            List<String> list = new ArrayList<String>();
            if(value==null){
                return list;
            }
            list.addAll(Arrays.asList(value));
            return list;
        }
        throw new RuntimeException("could not find the result..");
    }
    
    // query failed will be throw exception .
    private boolean isQuerySucceed(ErrorCodeIce errorCodeIce) throws IceException, QueryException{
        // A null result is reported as an IceException with an empty message, kept apart from
        // error codes that the server returned.
        if(errorCodeIce == null) {
            throw new IceException("");
        }
        if(errorCodeIce.iType!=0 && errorCodeIce.lCode!=0){
            throw new QueryException(new ErrorCode(errorCodeIce.iType,errorCodeIce.lCode));
        }
        
        return true;
    }

    @Override
    public ErrorCode addIps(ClientInfoBean clientInfoBean, IpTableType type,List<String> ips) {
        StringSeqHolder strSeqHolder = new StringSeqHolder();
        // ips is copied in list order into an array of the same size. A null ips list throws a
        // NullPointerException at ips.size().
        String[] value = new String[ips.size()];
        strSeqHolder.value=value;
        for (int i = 0; i < value.length; i++) {
            value[i]=ips.get(i);
        }
        RPC_IPTABLE_TYPE typeIce = getTypeIce(type);
        // Unlike queryIps, this method does not throw on a server error; it returns the error as
        // the converted ErrorCode.
        ErrorCodeIce errorCodeIce = helper.call("unmsphere_server", "", "rpc_set_iptable", typeIce, strSeqHolder,0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }

    @Override
    public ErrorCode deleteIps(ClientInfoBean clientInfoBean, IpTableType type,List<String> ips) {
        StringSeqHolder strSeqHolder = new StringSeqHolder();
        String[] value = new String[ips.size()];
        strSeqHolder.value=value;
        for (int i = 0; i < value.length; i++) {
            value[i]=ips.get(i);
        }
        RPC_IPTABLE_TYPE typeIce = getTypeIce(type);
        // Same conversion as addIps; only the RPC name differs.
        ErrorCodeIce errorCodeIce = helper.call("unmsphere_server", "", "rpc_del_iptable", typeIce, strSeqHolder,0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return errorCode;
    }
    
    /**
     * Maps by position: the IpTableType value must equal the ordinal of an RPC_IPTABLE_TYPE
     * constant, so value 1 picks the second constant. A value with no match returns null, and
     * callers pass that null on to the RPC. A null type throws a NullPointerException.
     */
    private RPC_IPTABLE_TYPE getTypeIce(IpTableType type){
        int value = type.getValue();
        
        RPC_IPTABLE_TYPE [] ices = RPC_IPTABLE_TYPE.values();
        for(RPC_IPTABLE_TYPE ice:ices){
            if(ice.ordinal()==value){
                return ice;
            }
        }
        
        return null;
    }

}
