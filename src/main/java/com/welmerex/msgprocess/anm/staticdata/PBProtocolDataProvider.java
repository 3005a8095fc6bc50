/*
 * Caches PB protocol entries per NE id. They are fetched on demand by the ServiceCfgGetPBProto
 * call to unmservicecfg through RpcTransHelper. loadNeProtocol queries at most once per NE until
 * removeNeProtocol drops that NE. getProtocol then picks an entry by config id and protocol type.
 * A read-write lock guards the map, and loading holds the write lock for the whole remote call, so
 * lookups wait while a load runs.
 */
package com.welmerex.msgprocess.anm.staticdata;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.anm.biz.IPBProtocolDataProvider;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.PBProtoVectorIceHolder;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtoQueryCondIceHolder;

public class PBProtocolDataProvider implements IPBProtocolDataProvider {
    private static Logger logger = Logger.getLogger(PBProtocolDataProvider.class);
    private RpcTransHelper helper = new RpcTransHelper(true);
    /**
     * NE id → protocols for that NE. There is no entry for NEs not loaded or whose load failed.
     */
    private Map<Integer, List<PBProtocolBean>> protocolMap;
    /**
     * Non-fair lock. The load and remove methods take the write lock, and getProtocol takes the
     * read lock.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock(false);
    
    public PBProtocolDataProvider() {
        protocolMap = new HashMap<Integer, List<PBProtocolBean>>();
    }
    
    /**
     * The containsKey check sits inside the write lock, so concurrent loads for the same NE make
     * only one remote call.
     */
    public void loadNeProtocol(int neID, int neType) {
        // the map is modified here, so the write lock is required
        lock.writeLock().lock();
        try {
            if (protocolMap.containsKey(neID)) {
                return;
            }
            ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();
            inHolder.value = new ProtoQueryCondIce(neID, neType, new int[0], 1, false, false, 0, false, 0);
            PBProtoVectorIceHolder outHolder = new PBProtoVectorIceHolder();
            ErrorCodeIce errorCodeIce = helper.call("unmservicecfg", neID + "", "ServiceCfgGetPBProto", inHolder.value, 0, 0, outHolder, IIntPaddingHolder.VALUE,
                    IIntPaddingHolder.VALUE);
            // Success only when both iType and lCode are zero. On failure nothing is stored, so
            // the next call queries again.
            if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {
                List<PBProtocolBean> list = new ArrayList<PBProtocolBean>();
                PBProtoIce[] protoIces = outHolder.value;
                for (PBProtoIce protoIce : protoIces) {
                    PBProtocolType type = PBProtocolType.getType(protoIce.iCmdType);
                    try {
                        // Names are decoded as GBK. An entry that fails to build is logged and
                        // skipped, and the other entries are kept.
                        String protoName = new String(protoIce.strProtoName, "GBK");
                        PBProtocolBean bean = new PBProtocolBean(protoIce.iFunctionID, protoIce.iCmdCode, type, protoIce.iObjectType, protoName, protoIce.strPBBinary);
                        list.add(bean);
                    } catch (Exception e) {
                        logger.error(e, e);
                    }
                }
                // Stored even when empty, so an NE without protocols is not queried again.
                protocolMap.put(neID, list);
            } else {
                logger.error("error to load PB proto, ne id =" + neID + "   ne type=" + neType);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    /**
     * Removing the entry makes the next loadNeProtocol for this NE query the server again.
     */
    public void removeNeProtocol(int neID) {
        lock.writeLock().lock();
        try {
            protocolMap.remove(neID);
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    @Override
    public PBProtocolBean getProtocol(BusinessBean business, PBProtocolType type) {
        int neId = business.getNeID();
        int configId = business.getConfigID();
        List<PBProtocolBean> list;
        // Only the map lookup is under the read lock. The list is scanned after unlocking, and the
        // shown code never changes a list after storing it.
        lock.readLock().lock();
        try {
            list = protocolMap.get(neId);
        } finally {
            lock.readLock().unlock();
        }
        if (list != null) {
            for (PBProtocolBean bean : list) {
                // The first match in server order is returned. The result is null when the NE is
                // not loaded or nothing matches.
                if (configId == bean.getConfigID() && type.equals(bean.getProtocolType())) {
                    return bean;
                }
            }
        }
        return null;
    }
}
