/*
 * Makes RPC calls for global configuration and converts between ICE structures and the program's
 * beans. readPageElement gets a protocol binary from queryConfigProtocol, parses it as a
 * ProtoFormat and has BusinessAdapter build a PageElement from it. getOUNIADIP sends ONU IAD IP
 * entries to a uniqueness check and merges the IP-to-ONU groups it gets back into the caller's
 * map, while deleteOUNIADIP sends a list of IPs for deletion. The two converters map an OntBean's
 * NE id, id, grant number and remark to NE id, ONU id, port number and IAD IP address, and back.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.cm.IGlobalConfigHelper;
import com.welmerex.msgprocess.adapters.BusinessAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.IadIpVectorIceHolder;
import unmapi.globalservice.MapIadIpToOnuPortIceHolder;
import unmapi.globalservice.OnuIadIpIce;
import unmapi.globalservice.OnuIadIpVectorIceHolder;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.PBProtoVectorIceHolder;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtoQueryCondIceHolder;
import unmapi.servicecfg.ProtocolFormatNode;

public class GlobalConfigHelper implements IGlobalConfigHelper {
    private static Logger logger = Logger.getLogger(BusinessHelper.class);

    private RpcTransHelper helper = new RpcTransHelper(true);

    @Override
    public PageElement readPageElement(ClientInfoBean clientInfoBean, BusinessBean business,
        int queryProtocolMode) {
        // A failed query yields an empty array rather than null, and that array still goes to the
        // parser; any exception from parsing or conversion is logged and null is returned.
        byte[] pbProtocolBean = queryConfigProtocol(business.getNeType(), business.getConfigID(),
            queryProtocolMode);
        try {
            ProtocolFormatNode.ProtoFormat formatNode = ProtocolFormatNode.ProtoFormat
                .parseFrom(pbProtocolBean);
            PageElement pageElement = BusinessAdapter.parsePageElement(formatNode);
            return pageElement;
        } catch (Exception e) {
            logger.error(e,e);
        }
        return null;
    }

    /**
     * 查询业务配置协议PB二进制流
     */
    private byte[] queryConfigProtocol(int neType, int configID, int queryProtocolMode) {
        ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();
        // configID is wrapped in a one-element array, so only that one configuration is requested;
        // queryProtocolMode goes in as the last field.
        inHolder.value = new ProtoQueryCondIce(-1, neType, new int[] {configID}, 1, false, false,
            0, false, queryProtocolMode);
        PBProtoVectorIceHolder outHolder = new PBProtoVectorIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmservicecfg-1", "", "ServiceCfgGetPBProto",
            inHolder.value, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // Success here means both the type and the code are 0.
        if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {
            for (PBProtoIce protoIce : outHolder.value){
                // The first entry whose command type equals the Command_ReadReturn ordinal wins;
                // if none matches, or the call failed, control falls through to the empty array at
                // the end.
                if (protoIce.iCmdType == CommandType.Command_ReadReturn.ordinal())
                    return protoIce.strPBBinary;
            }
        } else{
            logger.error("error to load PB proto, ne type ="+neType+"   configID="+configID);
        }
        return new byte[0];
    }
	@Override
	public ErrorCode getOUNIADIP(List<OntBean> beans, Map<String, List<OntBean>> map) {
		OnuIadIpVectorIceHolder inHolder = new OnuIadIpVectorIceHolder();
		inHolder.value=changeOntBeanToIadIpIces(beans);
		MapIadIpToOnuPortIceHolder outHolder = new MapIadIpToOnuPortIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "CheckIadIpUnique", inHolder.value, 0, 0,
			outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // The error code is returned unchanged, and the caller's map is filled even when the call
        // failed; putAll replaces any entry the caller already held under the same IP.
        ErrorCode errorCode = new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        map.putAll(changeIadIpIcesToOntBean(outHolder.value));
        return errorCode;
	}

	@Override
	public ErrorCode deleteOUNIADIP(List<String> ips) {
		IadIpVectorIceHolder inHolder = new IadIpVectorIceHolder();
		// IPs are copied in list order; an empty list sends a zero-length array.
		if(!ips.isEmpty()){
			String[] strs=new String[ips.size()];
			for(int i=0;i<ips.size();i++){
				strs[i]=ips.get(i);
			}
			inHolder.value=strs;
		}else{
			inHolder.value=new String[0];
		}
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "DeleteIadIp", inHolder.value, 0, 0,
			IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        return errorCode;
	}

	public OnuIadIpIce[] changeOntBeanToIadIpIces (List<OntBean> list){
		// A null list becomes an empty array, so the RPC input is never null.
		if(null==list){
			return new OnuIadIpIce[0];
		}
		OnuIadIpIce[] ices=new OnuIadIpIce[list.size()];
		for(int i=0;i<list.size(); i++){
			OnuIadIpIce ice=new OnuIadIpIce();
			ice.iNeID=list.get(i).getNeId();
			ice.iOnuID=list.get(i).getId();
			ice.iPortNo=list.get(i).getGrantNo();
			ice.strIadIpAddr=list.get(i).getRemark();
			ices[i]=ice;
		}
		return ices;
	}
	/**
	 * A null input gives an empty map, and IP keys whose array is null are left out, so
	 * {"a":[x],"b":null} becomes {"a":[bean built from x]}; an empty array still maps its IP to an
	 * empty list.
	 */
	public Map<String, List<OntBean>> changeIadIpIcesToOntBean(Map<String, OnuIadIpIce[]> value) {
		Map<String, List<OntBean>> map=new HashMap<String, List<OntBean>>();
		if(null==value){
			return map;
		}
		for(String ip:value.keySet()){
			OnuIadIpIce[] ices=value.get(ip);
			List<OntBean> list=new ArrayList<OntBean>();
			if(null!=ices){
				for(OnuIadIpIce ice:ices){
					OntBean bean=new OntBean();
					bean.setNeId(ice.iNeID);
					bean.setId(ice.iOnuID);
					bean.setGrantNo(ice.iPortNo);
					bean.setRemark(ice.strIadIpAddr);
					list.add(bean);
				}
				map.put(ip,list);
			}
		}
		return map;
	}
}
