/*
 * Turns numeric error codes into display text, using a resource bundle keyed by hex code and, for
 * device errors, protocol descriptions fetched per NE type from the "unmservicecfg" service.
 * loadNeErrorProtocol fills a cache keyed by NE type under a write lock, and getProtocol reads
 * that cache under a read lock to find the entry whose command code equals the detail code. The
 * private four-argument getErrorString loads, looks up and decodes that entry's protobuf format
 * into a localized name, and otherwise falls back to bundle text. getAllErrors tries the bundle
 * first and then the protocol path. The NE type for an id comes from the config tree found through
 * Lookup.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.LogUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ObjectErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.cm.NESimpleBean;
import com.welmerex.interfaces.biz.IBusinessErrorCodeHelper;
import com.welmerex.interfaces.core.ConfigBean;
import com.welmerex.interfaces.core.ConfigBeanObject;
import com.welmerex.interfaces.core.ConfigTreeNode;
import com.welmerex.interfaces.core.IConfigTreeManager;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.PBProtoVectorIceHolder;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtoQueryCondIceHolder;
import unmapi.servicecfg.ProtocolFormatNode;

public class BusinessErrorCodeHelper implements IBusinessErrorCodeHelper {

    private RpcTransHelper helper = new RpcTransHelper(true);
    /**
     * Cache from NE type id to protocol entries, guarded by lock. Every NE whose type cannot be
     * resolved maps to -1, so all of them share one cached list.
     */
    private Map<Integer, List<PBProtocolBean>> protocolMap;
    private ResourceBundle bundle = NbBundle.getBundle(BusinessErrorCodeHelper.class.getCanonicalName());
    private ReadWriteLock lock = new ReentrantReadWriteLock(false);

    public BusinessErrorCodeHelper() {
        this.protocolMap = new HashMap<Integer, List<PBProtocolBean>>();
    }

    /**
     * The cast to int keeps only the low 32 bits, so 0x100000022 gives hex "22". The lowercase key
     * is tried first and then the uppercase one, so 171 looks up "ab" and then "AB".
     */
    public String getErrorStrByCode(long code) {
        final String hexValue = Integer.toHexString((int) code);
        // A negative code skips the bundle lookup, so -1 yields the unknown-type text followed by
        // "ffffffff".
        if (code < 0) {
            return (bundle.getString("unKnownTypeErrorCode") + hexValue);
        }
        if (bundle.containsKey(hexValue)) {
            //查找key为hex（code）的错误信息
            final String errMsg = bundle.getString(hexValue);
            return (errMsg);
        }
        if (bundle.containsKey(hexValue.toUpperCase())) {
            final String errMsg = bundle.getString(hexValue.toUpperCase());
            return (errMsg);
        }
        final String result = (bundle.getString("unKnownTypeErrorCode") + hexValue);
        return (result);
    }

    /**
     * The write lock is held across the whole remote call, so readers in getProtocol wait until
     * the load ends. The method returns at once when the NE's type is already cached.
     */
    public void loadNeErrorProtocol(long neID) {
        lock.writeLock().lock();
        try {
            final int neType = getNeTypeId(neID);
            if (this.protocolMap.containsKey(neType)) {
                return;
            }
            final ProtoQueryCondIce conditionIce = new ProtoQueryCondIce();
            conditionIce.iObjectID = (int) neID;//读取的nes对象id
            conditionIce.bReadError = true;//true表示读错误信息
            conditionIce.iErrCode = 0;//默认0
            final ProtoQueryCondIceHolder inHolder = new ProtoQueryCondIceHolder();
            inHolder.value = conditionIce;
            final PBProtoVectorIceHolder outHolder = new PBProtoVectorIceHolder();
            // The reply list comes back through outHolder, and the returned ErrorCodeIce reports
            // whether the call succeeded.
            final ErrorCodeIce errorCodeIce =
                    helper.call("unmservicecfg", neID + "", "ServiceCfgGetPBProto", inHolder.value, 0, 0, outHolder,
                            IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            // The list is stored only when both iType and lCode are 0, so a failed call caches
            // nothing and is tried again on the next lookup.
            if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {
                final List<PBProtocolBean> list = new ArrayList<PBProtocolBean>();
                for (final PBProtoIce protoIce : outHolder.value) {
                    try {
                        final String protoName = new String(protoIce.strProtoName, "GBK");
                        final PBProtocolBean bean =
                                new PBProtocolBean(protoIce.iFunctionID, protoIce.iCmdCode, null, protoIce.iObjectType,
                                        protoName, protoIce.strPBBinary);
                        list.add(bean);
                    } catch (Exception ex) {
                        // An entry whose name fails GBK decoding or whose bean cannot be built is
                        // logged and skipped, so the stored list can be shorter than the reply or
                        // empty.
                        LogUtil.error(ex);
                    }
                }
                // The list is cached per type although it was queried for one NE id, so later NEs
                // of the same type reuse this NE's list.
                this.protocolMap.put(neType, list);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * This drops the cached list for the NE's whole type, so every NE of that type is reloaded on
     * its next lookup.
     */
    public void removeNeErrorProtocol(long neID) {
        lock.writeLock().lock();
        try {
            final int neType = getNeTypeId(neID);
            this.protocolMap.remove(neType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Matches the error code against the protocol command code and returns the first hit. The map
     * is read under the read lock.
     */
    public PBProtocolBean getProtocol(long neId, long errorCode) {
        // The type is resolved before taking the lock, and the scan below runs on the list after
        // the lock is released.
        final int neType = getNeTypeId(neId);
        final List<PBProtocolBean> list;
        lock.readLock().lock();
        try {
            list = this.protocolMap.get(neType);
        } finally {
            lock.readLock().unlock();
        }
        // The result is null when the type has no cached list or when no command code matches.
        if (list != null) {
            for (final PBProtocolBean bean : list) {
                if (errorCode == bean.getCmdCode()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 获取错误信息
     *
     * @param businessBean 业务对象
     * @param mainErrorCode 主错误码
     * @param detailErrorCode 详细错误码
     * @return ObjectErrorMessage 错误信息
     */
    @Override
    public ObjectErrorMessage getErrorString(BusinessBean businessBean, long mainErrorCode, long detailErrorCode) {
        final ObjectErrorMessage objectErrorMessage = new ObjectErrorMessage();
        final String errorString = getErrorString(businessBean.getNeID(), mainErrorCode, detailErrorCode);
        objectErrorMessage.setErrorString(errorString);
        return (objectErrorMessage);
    }

    /**
     * The Chinese name is used under a China locale and the English one otherwise, and either is
     * decoded from GBK bytes.
     */
    private String getLocalMsg(ProtocolFormatNode.PageNodeInfo nodeInfo) throws UnsupportedEncodingException {
        final String msg;
        if (MiscUtils.isLocalChina()) {
            msg = new String(nodeInfo.getStNamePair().getStrCName().toByteArray(), "GBK");
        } else {
            msg = new String(nodeInfo.getStNamePair().getStrEName().toByteArray(), "GBK");
        }
        return msg;
    }

    /**
     * 获取错误信息
     *
     * @param neId 网元ID
     * @param mainErrorCode 主错误码
     * @param detailErrorCode 详细错误码
     * @return String 错误信息
     */
    public String getErrorString(long neId, long mainErrorCode, long detailErrorCode) {
        // Main-code parsing is enabled, so the 0x22 special case below can apply.
        return getErrorString(neId, mainErrorCode, detailErrorCode, true);
    }

    /**
     * 获取错误信息
     *
     * @param businessBean 业务对象
     * @param detailErrorCode 详细错误码
     * @return ObjectErrorMessage 错误信息
     */
    @Override
    public ObjectErrorMessage getErrorString(BusinessBean businessBean, long detailErrorCode) {
        final ObjectErrorMessage objectErrorMessage = new ObjectErrorMessage();
        final String errorString = getErrorString(businessBean.getNeID(), detailErrorCode);
        objectErrorMessage.setErrorString(errorString);
        return (objectErrorMessage);
    }

    /**
     * 获取错误信息
     *
     * @param neId 网元ID
     * @param detailErrorCode 详细错误码
     * @return String 错误信息
     */
    @Override
    public String getErrorString(long neId, long detailErrorCode) {
        // Main-code parsing is off, so the Integer.MAX_VALUE main code never affects the text.
        return getErrorString(neId, Integer.MAX_VALUE, detailErrorCode, false);
    }

    private String getErrorString(long neId, long mainErrorCode, long detailErrorCode, boolean bParseMainErrorCode) {
        final String devErrorPrefix = bundle.getString("deviceError");
        // A zero detail code returns ":0x0" without loading any protocol.
        if (detailErrorCode == 0) {
            return devErrorPrefix + bundle.getString("unKnownError") + ":0x0";
        }
        // Loading must come before getProtocol; it does nothing when the type is already cached.
        this.loadNeErrorProtocol(neId);
        final PBProtocolBean errorProtocolBean = getProtocol(neId, detailErrorCode);
        if (errorProtocolBean != null) {
            try {
                final ProtocolFormatNode.ProtoFormat formatNode =
                        ProtocolFormatNode.ProtoFormat.parseFrom(errorProtocolBean.getProtoFormat());
                final ProtocolFormatNode.PageNodeInfo nodeInfo = formatNode.getStProtoBaseInfor().getStPageNodeInfo();
                return devErrorPrefix + getLocalMsg(nodeInfo);
            } catch (InvalidProtocolBufferException ex) {
                LogUtil.error(ex);
            } catch (UnsupportedEncodingException ex) {
                LogUtil.error(ex);
            }
            // Null is returned only when the format cannot be parsed or the name cannot be
            // decoded, and getAllErrors turns this null into unknown-type text.
            return (null);
        } else {
            if (bParseMainErrorCode) {
                final String value = Integer.toHexString((int) detailErrorCode);
                // Detail 34 (hex "22") with main code 1 gives partSuccess, and any other main code
                // gives failed. Every other detail code gives unknown text, so 255 yields ":0xff".
                if (value.equals("22")) {
                    if (mainErrorCode == 1) {
                        return devErrorPrefix + bundle.getString("partSuccess");
                    } else {
                        return devErrorPrefix + bundle.getString("failed");
                    }
                } else {
                    return devErrorPrefix + bundle.getString("unKnownError") + ":0x" + value;
                }
            } else {
                final String value = Integer.toHexString((int) detailErrorCode);
                return devErrorPrefix + bundle.getString("unKnownError") + ":0x" + value;
            }
        }
    }

    /**
     * Unlike getErrorStrByCode, a negative code is not short-circuited here, so it goes through
     * both bundle keys and then the protocol path.
     */
    public String getAllErrors(long neId, long code) {
        final String hexValue = Integer.toHexString((int) code);
        if (bundle.containsKey(hexValue)) {
            //查找key为hex（code）的错误信息
            final String errMsg = bundle.getString(hexValue);
            return (errMsg);
        }
        if (bundle.containsKey(hexValue.toUpperCase())) {
            final String errMsg = bundle.getString(hexValue.toUpperCase());
            return (errMsg);
        }
        // This uses the two-argument overload, so no main code is considered and 0x22 gets no
        // special text here.
        final String err = getErrorString(neId, code);
        if (err == null) {
            return (bundle.getString("unKnownTypeErrorCode") + hexValue);
        } else {
            return err;
        }
    }

    /**
     * The result is -1 when the config object or its payload is missing, or when the payload is
     * neither an NESimpleBean nor an NEBean.
     */
    private int getNeTypeId(long neId) {
        IConfigTreeManager configTreeManager =
                Lookup.getDefault().lookup(IConfigTreeManager.class);
        ConfigTreeNode neNode = configTreeManager.find(neId);
        ConfigBean configBean = neNode.getConfigBean();
        ConfigBeanObject configObjectBean = configBean.getObject();
        if (configObjectBean == null) {
            return -1;
        }
        Object neBean = configObjectBean.getObject();
        if (neBean == null) {
            return -1;
        }
        if (neBean instanceof NESimpleBean) {
            NESimpleBean bean = (NESimpleBean) neBean;
            return bean.getiNEType();
        } else if (neBean instanceof NEBean) {
            NEBean bean = (NEBean) neBean;
            return bean.getNeType();
        } else {
            return -1;
        }
    }
}
