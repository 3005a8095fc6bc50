/*
 * Runs device read and configuration queries against back-end RPC services and converts between
 * client beans and generated Ice structures. Two transport paths are used: direct named calls
 * through the shared RpcTransHelper, and raw command frames that sendCommand forwards to an
 * IExtraBusinessHelper found through Lookup. Every command-frame reader follows one sequence:
 * optionally serialize a request with RawSerializeTool.save, send it with a command code and a
 * HardCodingMsgID ordinal under the shared protocol head, stop if no bytes came back, then load
 * the reply into a sequence holder and flatten it into caller-supplied lists. Results leave
 * through those lists and maps, while the returned ErrorCode carries status. The instance keeps
 * only the helper and protocol head, both set once in the constructor.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.ByteSeqHolder;
import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ConfigUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.anm.bizextra.DownloadFileInfoBean;
import com.welmerex.interfaces.anm.bizextra.HcuDischargeTestData;
import com.welmerex.interfaces.anm.bizextra.HguInterconnectBean;
import com.welmerex.interfaces.anm.bizextra.HguMacBean;
import com.welmerex.interfaces.anm.bizextra.IExtraBusinessHelper;
import com.welmerex.interfaces.anm.bizextra.ISpecialBusinessHelper;
import com.welmerex.interfaces.anm.bizextra.LineCardMacLearningBean;
import com.welmerex.interfaces.anm.bizextra.McuMacLearningBean;
import com.welmerex.interfaces.anm.bizextra.NGnUpLinkUniqueBean;
import com.welmerex.interfaces.anm.bizextra.OltMacAddressBean;
import com.welmerex.interfaces.anm.bizextra.PonMacAddressBean;
import com.welmerex.interfaces.anm.bizextra.PortMacLearningBean;
import com.welmerex.interfaces.anm.onu.OnuMacAddressBean;
import com.welmerex.interfaces.anm.onu.OnuVoiceCfgBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.extra.OltMacAddressV4Bean;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.msgprocess.adapters.BizConverter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.FtpInfoIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.ConfigExportInfoIce;
import unmapi.globalservice.HeadAndTailMacIce;
import unmapi.globalservice.HguMacAndVendorInfoIce;
import unmapi.globalservice.NeOnuVoiceVlanIce;
import unmapi.globalservice.NeOnuVoiceVlanIceHolder;
import unmapi.globalservice.NgnUpdateIce;
import unmapi.globalservice.NgnUplinkuserUniqueIce;
import unmapi.globalservice.OnuVenderInfoIce;
import unmapi.globalservice.OnuVoiceVlanIce;
import unmapi.globalservice.VecVoiceVlanCountNeIceHolder;
import unmapi.globalservice.VendorAndMacAndNameInfoIce;
import unmapi.globalservice.VendorAndMacAndNameInfoIceHolder;
import unmapi.globalservice.vecNgnUniqueIceHolder;
import unmapi.inspection.ByteVectorIceHolder;
import unmapi.servicecfg.AN5220MacAddrTableIce;
import unmapi.servicecfg.ChargeQueryParam;
import unmapi.servicecfg.ChargeResult;
import unmapi.servicecfg.GetONTVoiceCfgType;
import unmapi.servicecfg.GetOnuMacListIce;
import unmapi.servicecfg.GetOnuMacListIceHolder;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.LineCardMACLearningTableIce;
import unmapi.servicecfg.LineCardMACLearningTableSeqIceHolder;
import unmapi.servicecfg.LineCardMacAddrPvcInfoIce;
import unmapi.servicecfg.LineCardMacAddrReadIce;
import unmapi.servicecfg.LineCardMacAddrReadIceHolder;
import unmapi.servicecfg.LineCardMacAddrReadSeqIceHolder;
import unmapi.servicecfg.MCUMACLearningTableIce;
import unmapi.servicecfg.MCUMACLearningTableReadIce;
import unmapi.servicecfg.MCUMACLearningTableReadIceHolder;
import unmapi.servicecfg.MCUMACLearningTableReadSeqIceHolder;
import unmapi.servicecfg.MCUMACLearningTableSeqIceHolder;
import unmapi.servicecfg.MCXAMACLearningTableIce;
import unmapi.servicecfg.MCXAMACLearningTableSeqIceHolder;
import unmapi.servicecfg.MCXAMacAddrReadIce;
import unmapi.servicecfg.MCXAMacAddrReadIceHolder;
import unmapi.servicecfg.MCXAMacAddrReadSeqIceHolder;
import unmapi.servicecfg.MacAddressRetIce;
import unmapi.servicecfg.MacAddressTableIce;
import unmapi.servicecfg.NeChargeCollectResult;
import unmapi.servicecfg.NewOltMacAddressRetIce;
import unmapi.servicecfg.NewOltMacAddressRetSeqIceHolder;
import unmapi.servicecfg.ONTVoiceCfgIce;
import unmapi.servicecfg.ONTVoiceCfgMapIceHolder;
import unmapi.servicecfg.ONTVoiceCfgVectorIceHolder;
import unmapi.servicecfg.OltMacAddressRetIce;
import unmapi.servicecfg.OltMacAddressRetIceHolder;
import unmapi.servicecfg.OltMacAddressRetSeqIceHolder;
import unmapi.servicecfg.OnuMacAddressRetIce;
import unmapi.servicecfg.OnuMacAddressRetSeqIceHolder;
import unmapi.servicecfg.PonMacAddressRetIce;
import unmapi.servicecfg.PonMacAddressRetSeqIceHolder;
import unmapi.servicecfg.PortMACLearningPvcInfoIce;
import unmapi.servicecfg.PortMACLearningTableIce;
import unmapi.servicecfg.PortMACLearningTableSeqIceHolder;
import unmapi.servicecfg.SerializeType;
import unmapi.servicecfg.vecNeChargeCollectResultHolder;
import unmapi.servicecfg.vecQueryParamHolder;

/**
 * Each call builds its own holders and serializer instances, so the only state shared between
 * calls is the two fields below.
 */
public class SpecialBusinessHelper implements ISpecialBusinessHelper {

    /**
     * Shared client for the named-service calls; getNeTypeByIp builds its own instance instead,
     * with an extra argument of 15.
     */
    private RpcTransHelper helper;
    /**
     * Protocol head put on every sendCommand frame; each reader copies it into a local before the
     * call.
     */
    private String protocHead;

    public SpecialBusinessHelper() {
        // protocHead is fixed at TR0101 here and never reassigned anywhere in the class.
        helper = new RpcTransHelper(true);
        protocHead = "TR0101";
    }

    /**
     * Reads ONT voice configuration for one NE through one of two service calls chosen by type.
     * Type 2 calls ServiceCfgGetONTVoiceCfgOfPortByNEID, gets an array and fills
     * listUserIndexBeans. Any other type calls ServiceCfgGetONTVoiceCfgByNEID, gets a map and
     * fills map. Both collections are cleared only after a successful call, so on error the
     * caller's earlier contents survive.
     */
    @Override
    public ErrorCode getOnuInfo(ClientInfoBean info, int neId, int type, Map<Integer, OnuVoiceCfgBean> map, List<OnuVoiceCfgBean> listUserIndexBeans) {
        int iServiceType = 0;
        ErrorCodeIce errorCodeIce = null;
        ErrorCode errorCode = null;
        // 0 ONT的IP地址 1 ONT的H248域名 2 返回UsrIndex数据
        if (type == 2) {
            iServiceType = GetONTVoiceCfgType.GET_ONT_VOICE_CFG_USERINDEX.ordinal();
            ONTVoiceCfgVectorIceHolder outHolder = new ONTVoiceCfgVectorIceHolder();
            // The call is routed by service name plus the NE id as a string. The context map built
            // from the client info travels with the request.
            errorCodeIce = helper.callWithContext("unmservicecfg", Integer.toString(neId),
                    "ServiceCfgGetONTVoiceCfgOfPortByNEID",
                    UserEntityAdapter.getRpcContextMap(info), neId,
                    iServiceType, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            // A non-zero type is returned before either collection is touched.
            if (errorCode.getType() != 0) {
                return errorCode;
            }
            // Both collections are cleared even though this branch fills only the list, so the map
            // comes back empty for type 2.
            map.clear();
            listUserIndexBeans.clear();
            ONTVoiceCfgIce[] value = outHolder.value;
            // A null array still counts as success: the caller gets the success code with both
            // collections empty.
            if (value == null) {
                return errorCode;
            }
            // Each element is converted inside its own try, so one bad entry is logged and skipped
            // while the rest are still added.
            for (ONTVoiceCfgIce oNTVoiceCfgIce : value) {
                try {
                    OnuVoiceCfgBean voiceBean = new OnuVoiceCfgBean();
                    voiceBean.setSlotNo(oNTVoiceCfgIce.iSlotNo);
                    voiceBean.setPonNo(oNTVoiceCfgIce.iPonNo);
                    // The ONU number stored on the bean is taken from iAuthNo.
                    voiceBean.setOnuNo(oNTVoiceCfgIce.iAuthNo);
                    voiceBean.setOnuPort(oNTVoiceCfgIce.iPortNo);
                    voiceBean.setUserIndex(oNTVoiceCfgIce.lUserIndex);
                    listUserIndexBeans.add(voiceBean);
                } catch (Exception ex) {
                    LogUtil.error(ex);
                }
            }
        } else {
            // A type other than 0 or 1 leaves iServiceType at 0 from its initialiser, and that
            // value is sent as is.
            if (type == 0) {
                iServiceType = GetONTVoiceCfgType.GET_ONT_VOICE_CFG_ONTIP.ordinal();
            } else if (type == 1) {
                iServiceType = GetONTVoiceCfgType.GET_ONT_VOICE_CFG_ENDDOMAINNAME.ordinal();
            }
            ONTVoiceCfgMapIceHolder outHolder = new ONTVoiceCfgMapIceHolder();
            errorCodeIce = helper.callWithContext("unmservicecfg", Integer.toString(neId),
                    "ServiceCfgGetONTVoiceCfgByNEID",
                    UserEntityAdapter.getRpcContextMap(info), neId,
                    iServiceType, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            if (errorCode.getType() != 0) {
                return errorCode;
            }
            // Cleared here too; this branch fills only the map, so the list comes back empty.
            map.clear();
            listUserIndexBeans.clear();
            Map<Integer, ONTVoiceCfgIce> value = outHolder.value;
            if (value == null) {
                return errorCode;
            }
            // The service map's keys are reused unchanged as keys in the caller's map.
            for (Map.Entry<Integer, ONTVoiceCfgIce> entry : value.entrySet()) {
                try {
                    OnuVoiceCfgBean voiceBean = new OnuVoiceCfgBean();
                    ONTVoiceCfgIce voiceIce = entry.getValue();
                    voiceBean.setSlotNo(voiceIce.iSlotNo);
                    voiceBean.setPonNo(voiceIce.iPonNo);
                    voiceBean.setOnuNo(voiceIce.iAuthNo);
                    // iONTIP is an int that ConfigUtils formats as IPv4 text; the domain name goes
                    // through BizConverter.convertString.
                    voiceBean.setStaticIp(ConfigUtils.iPv4ToString(voiceIce.iONTIP));
                    voiceBean.setDomainName(BizConverter.convertString(voiceIce.strDomainName));
                    map.put(entry.getKey(), voiceBean);
                } catch (Exception ex) {
                    LogUtil.error(ex);
                }
            }
        }
        return errorCode;
    }

    /**
     * Reads the OLT MAC table with an empty request body under command code 678. errorCode starts
     * as a fresh ErrorCode and is handed to sendCommand; the same object is returned, so any
     * status written into it during the send reaches the caller. Each reply row becomes one
     * OltMacAddressBean appended to the caller's list, which is not cleared first.
     */
    @Override
    public ErrorCode getOltMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
                                       List<OltMacAddressBean> oltMacAddressBeans, ConfigErrorMessage errorMessage) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            int cmdCode = 678;
            int cmdType = PBProtocolType.READ.ordinal();
            String protocolHead = protocHead;
            int hardCode = HardCodingMsgID.ANM_OLT_MAC_ADDRESS_CMD.ordinal();
            // The read takes no parameters, so a zero-length array is sent rather than null.
            byte[] in = new byte[0];
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, protocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            // No reply bytes means nothing to parse; the status object is returned as the send
            // left it.
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            OltMacAddressRetSeqIceHolder outHolder = new OltMacAddressRetSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            // load decodes the raw reply into the sequence holder; if decoding throws, the catch
            // below logs it and the list is left unchanged.
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            // Slot, PON, VLAN and the formatted MAC are copied one row to one bean.
            for (OltMacAddressRetIce outIce : outHolder.value) {
                OltMacAddressBean bean = new OltMacAddressBean();
                bean.setMacAddress(ConfigUtils.macToString(outIce.strMacAddress));
                bean.setPonNo(outIce.iPonNo);
                bean.setSlotNo(outIce.iSlotNo);
                bean.setVlanId(outIce.iVlanId);
                oltMacAddressBeans.add(bean);
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Same reply handling as getOltMacAddTable, but the request carries a slot number and goes out
     * under command code 7 with the same HardCodingMsgID.
     */
    @Override
    public ErrorCode getOldOltMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
                                          List<OltMacAddressBean> oltMacAddressBeans, ConfigErrorMessage errorMessage, int slot) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            OltMacAddressRetIceHolder readIceHolder = new OltMacAddressRetIceHolder();
            // The struct is built only to carry the slot value; the struct itself is not
            // serialized.
            readIceHolder.value = new OltMacAddressRetIce();
            readIceHolder.value.iSlotNo = slot;
            RawSerializeTool serializeTool = new RawSerializeTool();
            ByteSeqHolder inHolder = new ByteSeqHolder();
            // Only the int iSlotNo is written into inHolder, so the request body is that single
            // value as encoded by RawSerializeTool.
            serializeTool.save(inHolder, readIceHolder.value.iSlotNo, 0, 0, 0, 0);

            int cmdCode = 7;
            int cmdType = PBProtocolType.READ.ordinal();
            String protocolHead = protocHead;
            int hardCode = HardCodingMsgID.ANM_OLT_MAC_ADDRESS_CMD.ordinal();
            byte[] in = inHolder.value;
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, protocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            OltMacAddressRetSeqIceHolder outHolder = new OltMacAddressRetSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (OltMacAddressRetIce outIce : outHolder.value) {
                OltMacAddressBean bean = new OltMacAddressBean();
                bean.setMacAddress(ConfigUtils.macToString(outIce.strMacAddress));
                bean.setPonNo(outIce.iPonNo);
                bean.setSlotNo(outIce.iSlotNo);
                bean.setVlanId(outIce.iVlanId);
                oltMacAddressBeans.add(bean);
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Newer form of the OLT MAC read: empty request, command code 2323, and each reply row yields
     * MAC, port info text, VLAN and MAC type in place of separate slot and PON numbers.
     */
    @Override
    public ErrorCode getOltMacAddV4Table(ClientInfoBean clientInfoBean, BusinessBean business, List<OltMacAddressV4Bean> oltMacAddressV4Beans, ConfigErrorMessage errorMessage) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            int cmdCode = 2323;
            int cmdType = PBProtocolType.READ.ordinal();
            String protocolHead = protocHead;
            int hardCode = HardCodingMsgID.ANM_OLT_MAC_ADDRESS_CMD.ordinal();
            byte[] in = new byte[0];
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, protocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            NewOltMacAddressRetSeqIceHolder outHolder = new NewOltMacAddressRetSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (NewOltMacAddressRetIce outIce : outHolder.value) {
                OltMacAddressV4Bean bean = new OltMacAddressV4Bean();
                bean.setMacAddress(ConfigUtils.macToString(outIce.strMacAddress));
                // strPonInfo is converted with BizConverter.convertString and stored as the bean's
                // port info.
                bean.setPortInfo(BizConverter.convertString(outIce.strPonInfo));
                bean.setVlanId(outIce.iVlanId);
                bean.setMacType(outIce.iMacType);
                oltMacAddressV4Beans.add(bean);
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Reads PON MAC addresses. Each reply entry holds one PON number plus a nested MAC list,
     * flattened so that every MAC becomes its own bean carrying the parent PON number, ONU id and
     * the three VLAN fields.
     */
    @Override
    public ErrorCode getPonMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
                                       List<PonMacAddressBean> ponMacAddressBeans, ConfigErrorMessage errorMessage, int hasCapability) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            // Default code is 679. For a board type in supportBoard, hasCapability 0 picks 2350
            // and 1 picks 5442, while any other value keeps 679. Example: board 0xFBC with
            // hasCapability 1 sends 5442; an unlisted board sends 679 whatever hasCapability is.
            int cmdCode = 679;
            if (supportBoard(business.getBoardType())) {
                if (hasCapability == 0) {
                    cmdCode = 2350;
                }
                if (hasCapability == 1) {
                    cmdCode = 5442;
                }
            }
            int cmdType = PBProtocolType.READ.ordinal();
            int hardCode = HardCodingMsgID.ANM_PON_MAC_ADDRESS_CMD.ordinal();
            byte[] in = new byte[0];
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            String protocolHead = protocHead;
            sendCommand(clientInfoBean, business, cmdCode, cmdType, protocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            PonMacAddressRetSeqIceHolder outHolder = new PonMacAddressRetSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (PonMacAddressRetIce outIce : outHolder.value) {
                MacAddressRetIce[] macArr = outIce.seqMacAddress;
                // A PON entry with no MAC list adds no bean at all, unlike the MCU readers, which
                // add a placeholder row.
                if (ArrayUtils.isNullOrEmpty(macArr)) {
                    continue;
                }
                for (MacAddressRetIce mac : macArr) {
                    PonMacAddressBean bean = new PonMacAddressBean();
                    bean.setMacAddress(ConfigUtils.macToString(mac.strMacAddress));
                    bean.setOnuId(mac.iOnuId);
                    bean.setVlanId(mac.iVlanId);
                    bean.setCvlanId(mac.iCvlanId);
                    bean.setSvlanId(mac.iSvlanId);
                    bean.setPonNo(outIce.iPonNo);
                    ponMacAddressBeans.add(bean);
                }
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Membership test against a fixed list of board type codes; the list is rebuilt on every call.
     */
    private boolean supportBoard(int boardType) {
        List<Integer> supportBoard = Arrays.asList(0x81C, 0x2588, 0x25A2, 0x278F, 0x25D5, 0x25D6, 0xFBC, 0xFBD, 0xFAA);
        return supportBoard.contains(boardType);
    }

    /**
     * Unpacks slot, PON id and grant number from the selected object and delegates to the int
     * overload. selectObject must be an OntBean; a wrong type or null throws inside the try, is
     * logged, and a fresh ErrorCode is returned with the list untouched.
     */
    @Override
    public ErrorCode getOnuMacAddTable(ClientInfoBean clientInfoBean,
                                       BusinessBean business,
                                       List<OnuMacAddressBean> onuMacAddressBeans
            , Object selectObject, ConfigErrorMessage errorMessage) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            OntBean ontBean = (OntBean) selectObject;
            int slotNo = ontBean.getSlotNo();
            int ponNo = ontBean.getPonId();
            // The grant number is what the overload receives as onuNo.
            int onuNo = ontBean.getGrantNo();
            return getOnuMacAddTable(clientInfoBean, business, onuMacAddressBeans, slotNo, ponNo, onuNo, errorMessage);
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Reads the MAC addresses behind one ONU. It sends a serialized GetOnuMacListIce holding slot,
     * PON and ONU number under command code 680. Each reply entry's MAC list is then flattened
     * into beans tagged with that entry's port type and ONU number.
     */
    public ErrorCode getOnuMacAddTable(ClientInfoBean clientInfoBean, BusinessBean business,
                                       List<OnuMacAddressBean> onuMacAddressBeans, int slotNo, int ponNo, int onuNo,
                                       ConfigErrorMessage errorMessage) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            GetOnuMacListIceHolder onuConditionIce = new GetOnuMacListIceHolder();

            onuConditionIce.value = new GetOnuMacListIce();
            onuConditionIce.value.iSlotNo = slotNo;
            onuConditionIce.value.iPonNo = ponNo;
            onuConditionIce.value.iOnuNo = onuNo;
            RawSerializeTool serializeTool = new RawSerializeTool();
            ByteSeqHolder inHolder = new ByteSeqHolder();
            // Here the whole holder is passed to save, unlike the slot-only request in
            // getOldOltMacAddTable.
            serializeTool.save(inHolder, onuConditionIce, 0, 0, 0, 0);

            int cmdCode = 680;
            int cmdType = PBProtocolType.READ.ordinal();
            String protocolHead = protocHead;
            int hardCode = HardCodingMsgID.ANM_ONU_MAC_ADDRESS_CMD.ordinal();
            byte[] in = inHolder.value;
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, protocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            OnuMacAddressRetSeqIceHolder outHolder = new OnuMacAddressRetSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            // Entries with a null or empty MAC list are skipped without a placeholder, as in the
            // PON reader.
            for (OnuMacAddressRetIce outIce : outHolder.value) {
                MacAddressRetIce[] macArr = outIce.seqMacAddress;
                if (ArrayUtils.isNullOrEmpty(macArr)) {
                    continue;
                }
                for (MacAddressRetIce mac : macArr) {
                    OnuMacAddressBean bean = new OnuMacAddressBean();
                    bean.setMacAddress(ConfigUtils.macToString(mac.strMacAddress));
                    bean.setVlanId(mac.iVlanId);
                    bean.setPortType(outIce.iPortType);
                    bean.setOnuNo(outIce.iOnuNo);

                    // strIP carries the address as text bytes. Each byte is cast to a char to
                    // rebuild a decimal string, which is parsed to an int and formatted as IPv4.
                    // Example: the bytes for the characters 1, 0 and 0 give the string 100, so the
                    // int 100 is passed to iPv4ToString.
                    StringBuilder builder = new StringBuilder("");
                    for (byte b : mac.strIP) {
                        builder.append((char) b);
                    }
                    // A string that is empty, out of int range, or holds anything other than an
                    // optional sign and digits makes Integer.valueOf throw. The outer catch then
                    // logs it, beans already added stay, and the remaining rows are not added.
                    String strIPAdd = ConfigUtils.iPv4ToString(Integer.valueOf(builder.toString()));
                    bean.setIP(strIPAdd);
                    // The Wi-Fi signal strength is copied straight from the reply row.
                    bean.setWifi(mac.iWifiSignalStrength);
                    onuMacAddressBeans.add(bean);
                }
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Reads the main-board MAC learning table for one slot. The request is a one-element sequence
     * of read structs, serialized as a whole. The reply is a sequence of per-port tables, each
     * with a total count and its MAC rows.
     */
    @Override
    public ErrorCode getMcuMacLearningTable(ClientInfoBean clientInfoBean,
                                            BusinessBean business,
                                            List<McuMacLearningBean> output,
                                            ConfigErrorMessage errorMessage, int slotNo) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            //请求数据
            MCUMACLearningTableReadIceHolder readIceHolder = new MCUMACLearningTableReadIceHolder();
            readIceHolder.value = new MCUMACLearningTableReadIce();
            readIceHolder.value.iSlotNo = slotNo;
            //读取该槽位所有端口下的mac学习表
            readIceHolder.value.iPortNo = 0xFFFF;
            // The service takes a sequence, so the single read struct is wrapped in a one-element
            // array.
            MCUMACLearningTableReadSeqIceHolder learningTableSeqIceHolder =
                    new MCUMACLearningTableReadSeqIceHolder(new MCUMACLearningTableReadIce[]{readIceHolder.value});
            RawSerializeTool serializeTool = new RawSerializeTool();
            ByteSeqHolder inHolder = new ByteSeqHolder();
            serializeTool.save(inHolder,
                    learningTableSeqIceHolder, 0, 0, 0, 0);

            // Command code depends on NE type: 222 sends 0x72F, 256 sends 0x33B, and any other
            // type sends 0x374. NE type 256 therefore shares code 0x33B with
            // getPortMacLearningTable.
            int cmdCode = 0x374;
            if (business.getNeType() == 222) {
                cmdCode = 0x72F;
            } else if (business.getNeType() == 256) {
                cmdCode = 0x33B;
            }
            int cmdType = PBProtocolType.READ.ordinal();
            int hardCode = HardCodingMsgID.ANM_MAIN_BOARD_MAC_LEARN_TABLE_CMD.ordinal();
            String strProtocolHead = protocHead;
            byte[] in = inHolder.value;
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, strProtocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            MCUMACLearningTableSeqIceHolder outHolder = new MCUMACLearningTableSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (MCUMACLearningTableIce outIce : outHolder.value) {
                MacAddressTableIce[] macIces = outIce.stMacTable;
                // A port with no MAC rows still yields one bean with its total count, a null MAC
                // and VLAN -1, so every reported port reaches the caller.
                if (ArrayUtils.isNullOrEmpty(macIces)) {
                    McuMacLearningBean bean = new McuMacLearningBean();
                    bean.setSlotNo(outIce.iSlotNo);
                    bean.setPonNo(outIce.iPortNo);
                    bean.setMacLearningNum(outIce.iTotalCount);
                    bean.setMacAddress(null);
                    bean.setVlanId(-1);
                    output.add(bean);
                    continue;
                }
                for (MacAddressTableIce ice : macIces) {
                    McuMacLearningBean bean = new McuMacLearningBean();
                    bean.setSlotNo(outIce.iSlotNo);
                    bean.setPonNo(outIce.iPortNo);
                    // iTotalCount is copied onto every row of the port, so a port with 3 MACs
                    // gives 3 beans all carrying the same count.
                    bean.setMacLearningNum(outIce.iTotalCount);
                    bean.setMacAddress(ConfigUtils.macToString(ice.strMacAddress));
                    bean.setVlanId(ice.iVlanId);
                    output.add(bean);
                }
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }


    /**
     * Uses the same request shape as getMcuMacLearningTable, but with the fixed command code 0x33B
     * and a three-level reply: port, then PVC entries, then MAC rows. A placeholder is emitted at
     * each empty level so no port or PVC is lost from the output.
     */
    @Override
    public ErrorCode getPortMacLearningTable(ClientInfoBean clientInfoBean,
                                             BusinessBean business,
                                             List<PortMacLearningBean> output,
                                             ConfigErrorMessage errorMessage, int slotNo) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            //请求数据
            MCUMACLearningTableReadIceHolder readIceHolder = new MCUMACLearningTableReadIceHolder();
            readIceHolder.value = new MCUMACLearningTableReadIce();
            readIceHolder.value.iSlotNo = slotNo;
            //读取该槽位所有端口下的mac学习表
            readIceHolder.value.iPortNo = 0xFFFF;
            MCUMACLearningTableReadSeqIceHolder learningTableSeqIceHolder =
                    new MCUMACLearningTableReadSeqIceHolder(new MCUMACLearningTableReadIce[]{readIceHolder.value});
            RawSerializeTool serializeTool = new RawSerializeTool();
            ByteSeqHolder inHolder = new ByteSeqHolder();
            serializeTool.save(inHolder,
                    learningTableSeqIceHolder, 0, 0, 0, 0);

            int cmdCode = 0x33B;
            int cmdType = PBProtocolType.READ.ordinal();
            int hardCode = HardCodingMsgID.ANM_PORT_MAC_LEARN_TABLE_CMD.ordinal();
            String strProtocolHead = protocHead;
            byte[] in = inHolder.value;
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, strProtocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            PortMACLearningTableSeqIceHolder outHolder = new PortMACLearningTableSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (PortMACLearningTableIce outIce : outHolder.value) {
                PortMACLearningPvcInfoIce[] pvcInfoIces = outIce.stPvcInfo;
                // A port without PVC info gets one bean with PVC index 0, count 0, null MAC and
                // VLAN 0; the VLAN placeholder here is 0, whereas the MCU readers use -1.
                if (ArrayUtils.isNullOrEmpty(pvcInfoIces)) {
                    PortMacLearningBean bean = new PortMacLearningBean();
                    bean.setSlotNo(outIce.iSlotNo);
                    bean.setPonNo(outIce.iPortNo);
                    bean.setPvcIndex(0);
                    bean.setMacLearningNum(0);
                    bean.setMacAddress(null);
                    bean.setVlanId(0);
                    output.add(bean);
                    continue;
                }
                // Example: a port with two PVCs, the first holding 2 MAC rows and the second none,
                // yields 3 beans: two real rows and one placeholder for the second PVC.
                for (PortMACLearningPvcInfoIce ice : pvcInfoIces) {
                    MacAddressTableIce[] macIces = ice.stMacTable;
                    // A PVC without MAC rows still reports its index and total count, with a null
                    // MAC.
                    if (ArrayUtils.isNullOrEmpty(macIces)) {
                        PortMacLearningBean bean = new PortMacLearningBean();
                        bean.setSlotNo(outIce.iSlotNo);
                        bean.setPonNo(outIce.iPortNo);
                        bean.setPvcIndex(ice.iPvcIndex);
                        bean.setMacLearningNum(ice.iTotalCount);
                        bean.setMacAddress(null);
                        bean.setVlanId(0);
                        output.add(bean);
                        continue;
                    }
                    for (MacAddressTableIce macAddressTableIce : macIces) {
                        PortMacLearningBean bean = new PortMacLearningBean();
                        bean.setSlotNo(outIce.iSlotNo);
                        bean.setPonNo(outIce.iPortNo);
                        bean.setPvcIndex(ice.iPvcIndex);
                        bean.setMacLearningNum(ice.iTotalCount);
                        bean.setMacAddress(ConfigUtils.macToString(macAddressTableIce.strMacAddress));
                        bean.setVlanId(macAddressTableIce.iVlanId);
                        output.add(bean);
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Forwards a raw command frame to the IExtraBusinessHelper registered in the default Lookup.
     * The protocol type is passed as -1, the serialization type as the Ice ordinal, and the last
     * flag as false. The reply lands in outputData, which callers read directly; the returned
     * array is that same reference.
     */
    private byte[] sendCommand(ClientInfoBean clientInfoBean,
                               BusinessBean business,
                               int cmdCode,
                               int cmdType,
                               String strProtocolHead,
                               int hardCodingMsgID,
                               byte[] inputData,
                               ByteSeqHolder outputData,
                               ErrorCode errorCode,
                               ConfigErrorMessage errorMessage) {
        // Lookup returns null when no implementation is registered. The next line would then throw
        // a NullPointerException, and each caller's catch logs it.
        IExtraBusinessHelper extraBusinessHelper = Lookup.getDefault().lookup(IExtraBusinessHelper.class);
        extraBusinessHelper.sendCommand(clientInfoBean,
                business,
                cmdCode,
                cmdType,
                -1, // iProtocolType,
                hardCodingMsgID,
                strProtocolHead,
                inputData,
                outputData,
                errorCode,
                errorMessage,
                SerializeType.SERIALIZE_TYPE_ICE.ordinal(), false);
        return outputData.value;
    }

    /**
     * Asks the global service for the NE type at an IP address, using a dedicated RpcTransHelper
     * built with an extra 15 argument. A RuntimeException from the transport is wrapped as
     * IceException, and a non-zero iType raises a RuntimeException with a fixed message.
     */
    @Override
    public int getNeTypeByIp(String ip, String userName) throws IceException, QueryException {
        IntHolder inHolder = new IntHolder();
        RpcTransHelper lctHelper = new RpcTransHelper(true, 15);
        ErrorCodeIce errorCodeIce;
        try {
            errorCodeIce = lctHelper.call(
                    "unmglobalservice",
                    "",
                    "GetNeTypeByIP",
                    ip,
                    0,
                    0,
                    inHolder,
                    IIntPaddingHolder.VALUE,
                    IIntPaddingHolder.VALUE);
        } catch (RuntimeException e) {
            throw new IceException(e);
        }
        // Only iType is checked; on success the NE type is read from the IntHolder.
        if (errorCodeIce.iType == 0) {
            return inHolder.value;
        } else {
            throw new RuntimeException("could not find the result..");
        }

    }

    /**
     * Reads vendor and MAC-section configuration in one call and splits it into two lists. output
     * gets one bean per HGU vendor entry, with its list of start and end MAC ranges. factoryOutput
     * gets one bean per ONU vendor entry, with its code and both name fields.
     */
    @Override
    public ErrorCode getHguInterconnect(ClientInfoBean clientInfoBean,
                                        List<HguInterconnectBean> output,
                                        List<HguInterconnectBean> factoryOutput) {
        VendorAndMacAndNameInfoIceHolder outHolder = new VendorAndMacAndNameInfoIceHolder();
        ErrorCodeIce errorCodeIce = helper.
                call("unmglobalservice", "", "GetVendorAndMacNameInfo", 0, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // On failure neither list is touched.
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            return errorCode;
        }

        // Both result arrays are iterated without null checks, so a successful reply must carry
        // both.
        for (HguMacAndVendorInfoIce ice : outHolder.value.vecHguMacAndVendorInfo) {
            HguInterconnectBean bean = new HguInterconnectBean();
            List<HguMacBean> hguMacBeans = new ArrayList<>();
            bean.setFactoryName(ice.strVendor);
            bean.setFactoryEnName(ice.strEVendor);
            bean.setEmsType(ice.iEmsType);
            bean.setFhResourceType(ice.iFHResType);
            bean.setRmsType(ice.iRealRmsType);
            bean.setDisplay(ice.strDisName);
            for (HeadAndTailMacIce headAndTailMacIce : ice.vecMacSections) {
                HguMacBean hguMacBean = new HguMacBean();
                // Range bounds are copied as strings, with no parsing.
                hguMacBean.setStartMac(headAndTailMacIce.strHeadMac);
                hguMacBean.setEndMac(headAndTailMacIce.strTailMac);
                hguMacBeans.add(hguMacBean);
            }
            bean.setHguMacBeans(hguMacBeans);
            output.add(bean);
        }

        for (OnuVenderInfoIce ice : outHolder.value.vecOnuVendorInfo) {
            HguInterconnectBean bean = new HguInterconnectBean();
            bean.setFactoryTypeId(ice.iCode);
            bean.setFactoryName(ice.strCname);
            bean.setFactoryEnName(ice.strEname);
            factoryOutput.add(bean);
        }
        return errorCode;
    }

    /**
     * Inverse of getHguInterconnect: rebuilds the Ice structure from the two lists, sends it with
     * WriteVendorAndMacNameInfo, and returns the converted status. Each bean in output must return
     * a non-null MAC list, since its size is read directly.
     */
    @Override
    public ErrorCode setHguInterconnect(ClientInfoBean clientInfoBean,
                                        List<HguInterconnectBean> output,
                                        List<HguInterconnectBean> factoryOutput) {
        int size = output.size();
        // Arrays are sized from the lists up front and filled by index, so element i of each list
        // maps to element i of its Ice array.
        HguMacAndVendorInfoIce[] vecHguMacAndVendorInfo = new HguMacAndVendorInfoIce[size];
        for (int i = 0; i < output.size(); i++) {
            HguInterconnectBean bean = output.get(i);
            HguMacAndVendorInfoIce ice = new HguMacAndVendorInfoIce();
            ice.strVendor = bean.getFactoryName();
            ice.strEVendor = bean.getFactoryEnName();
            ice.iEmsType = bean.getEmsType();
            ice.iFHResType = bean.getFhResourceType();
            ice.iRealRmsType = bean.getRmsType();
            ice.strDisName = bean.getDisplay();
            vecHguMacAndVendorInfo[i] = ice;
            HeadAndTailMacIce[] headAndTailMac = new HeadAndTailMacIce[bean.getHguMacBeans().size()];
            for (int j = 0; j < bean.getHguMacBeans().size(); j++) {
                HguMacBean macBean = bean.getHguMacBeans().get(j);
                HeadAndTailMacIce macIce = new HeadAndTailMacIce();
                macIce.strHeadMac = macBean.getStartMac();
                macIce.strTailMac = macBean.getEndMac();
                headAndTailMac[j] = macIce;
            }
            ice.vecMacSections = headAndTailMac;
        }

        int size1 = factoryOutput.size();
        OnuVenderInfoIce[] vecOnuVendorInfo = new OnuVenderInfoIce[size1];
        for (int i = 0; i < factoryOutput.size(); i++) {
            HguInterconnectBean bean = factoryOutput.get(i);
            OnuVenderInfoIce ice = new OnuVenderInfoIce();
            ice.iCode = bean.getFactoryTypeId();
            ice.strCname = bean.getFactoryName();
            ice.strEname = bean.getFactoryEnName();
            vecOnuVendorInfo[i] = ice;
        }

        // Both arrays go out together in one VendorAndMacAndNameInfoIce, the same shape the read
        // call returns.
        VendorAndMacAndNameInfoIceHolder inHolder = new VendorAndMacAndNameInfoIceHolder();
        VendorAndMacAndNameInfoIce infoIce = new VendorAndMacAndNameInfoIce();
        infoIce.vecHguMacAndVendorInfo = vecHguMacAndVendorInfo;
        infoIce.vecOnuVendorInfo = vecOnuVendorInfo;
        inHolder.value = infoIce;
        ErrorCodeIce errorCodeIce = this.helper.call("unmglobalservice", "", "WriteVendorAndMacNameInfo", inHolder, 0, 0, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Asks the global service about the capacity of one C-VLAN on one ONU of an NE, sending one NE
     * struct with one VLAN entry plus the operator info. When used is at or above max, resultMap
     * maps vlanId to true. Otherwise nothing is written, so a missing key means either below the
     * limit or a failed call.
     */
    @Override
    public ErrorCode checkOnuVoiceVlanCount(ClientInfoBean clientInfoBean, int vlanId, int onuId, int neId, Map<Integer, Boolean> resultMap) {
        boolean isUpperLimitNum = false;
        VecVoiceVlanCountNeIceHolder outParamHolder = new VecVoiceVlanCountNeIceHolder();

        //输入参数
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        NeOnuVoiceVlanIce stNe = new NeOnuVoiceVlanIce();
        OnuVoiceVlanIce stVlan = new OnuVoiceVlanIce();
        stVlan.iCvlanID = vlanId;
        stVlan.iOnuID = onuId;
        OnuVoiceVlanIce[] onuVoiceVlanArr = new OnuVoiceVlanIce[1];
        onuVoiceVlanArr[0] = stVlan;
        stNe.iNeID = neId;
        stNe.vecOnuVoiceVlan = onuVoiceVlanArr;
        NeOnuVoiceVlanIceHolder inParamHolder = new NeOnuVoiceVlanIceHolder(stNe);

        ErrorCodeIce errorCodeIce = this.helper.call("unmglobalservice", "", "OnuVoiceVlanCountCheck", operationInfoIce, inParamHolder, 0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            // Only the first result element is read, matching the one-entry request. Example: max
            // 8 and used 8 puts vlanId to true; used 7 adds nothing.
            int max = outParamHolder.value[0].iMax;
            int used = outParamHolder.value[0].iUsed;
            if (used >= max) {
                isUpperLimitNum = true;
                resultMap.put(vlanId, isUpperLimitNum);
            }
        }
        return errorCode;
    }

    /**
     * Line-card variant of getPortMacLearningTable: same three-level walk and placeholders, but
     * command code 0x124B, rack and frame numbers taken from the reply, and a MAC type on each
     * row. It reuses the port MAC learning HardCodingMsgID.
     */
    @Override
    public ErrorCode getLineCardMacLearningTable(ClientInfoBean clientInfoBean, BusinessBean business,
                                                 List<LineCardMacLearningBean> output,
                                                 ConfigErrorMessage errorMessage, int slotNo) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            //请求数据
            LineCardMacAddrReadIceHolder readIceHolder = new LineCardMacAddrReadIceHolder();
            readIceHolder.value = new LineCardMacAddrReadIce();
            readIceHolder.value.iSlotNo = slotNo;
            //读取该槽位所有端口下的mac学习表
            readIceHolder.value.iPortNo = 0xFFFF;
            LineCardMacAddrReadSeqIceHolder learningTableSeqIceHolder =
                    new LineCardMacAddrReadSeqIceHolder(new LineCardMacAddrReadIce[]{readIceHolder.value});
            RawSerializeTool serializeTool = new RawSerializeTool();
            ByteSeqHolder inHolder = new ByteSeqHolder();
            serializeTool.save(inHolder,
                    learningTableSeqIceHolder, 0, 0, 0, 0);

            int cmdCode = 0x124B;
            int cmdType = PBProtocolType.READ.ordinal();
            int hardCode = HardCodingMsgID.ANM_PORT_MAC_LEARN_TABLE_CMD.ordinal();
            String strProtocolHead = protocHead;
            byte[] in = inHolder.value;
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, strProtocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            LineCardMACLearningTableSeqIceHolder outHolder = new LineCardMACLearningTableSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (LineCardMACLearningTableIce outIce : outHolder.value) {
                LineCardMacAddrPvcInfoIce[] pvcInfoIces = outIce.vecPvcInfo;
                // Placeholders also set MAC type 0, alongside PVC 0, count 0 and VLAN 0.
                if (ArrayUtils.isNullOrEmpty(pvcInfoIces)) {
                    LineCardMacLearningBean bean = new LineCardMacLearningBean();
                    bean.setRackNo(outIce.iRackNo);
                    bean.setFrameNo(outIce.iFrameNo);
                    bean.setSlotNo(outIce.iSlotNo);
                    bean.setPonNo(outIce.iPortNo);
                    bean.setPvcIndex(0);
                    bean.setMacLearningNum(0);
                    bean.setMacAddress(null);
                    bean.setVlanId(0);
                    bean.setMacType(0);
                    output.add(bean);
                    continue;
                }
                for (LineCardMacAddrPvcInfoIce ice : pvcInfoIces) {
                    AN5220MacAddrTableIce[] macIces = ice.vecMacTable;
                    if (ArrayUtils.isNullOrEmpty(macIces)) {
                        LineCardMacLearningBean bean = new LineCardMacLearningBean();
                        bean.setRackNo(outIce.iRackNo);
                        bean.setFrameNo(outIce.iFrameNo);
                        bean.setSlotNo(outIce.iSlotNo);
                        bean.setPonNo(outIce.iPortNo);
                        bean.setPvcIndex(ice.iPvcIndex);
                        bean.setMacLearningNum(ice.iTotalCount);
                        bean.setMacAddress(null);
                        bean.setVlanId(0);
                        bean.setMacType(0);
                        output.add(bean);
                        continue;
                    }
                    for (AN5220MacAddrTableIce macAddressTableIce : macIces) {
                        LineCardMacLearningBean bean = new LineCardMacLearningBean();
                        bean.setRackNo(outIce.iRackNo);
                        bean.setFrameNo(outIce.iFrameNo);
                        bean.setSlotNo(outIce.iSlotNo);
                        bean.setPonNo(outIce.iPortNo);
                        bean.setPvcIndex(ice.iPvcIndex);
                        bean.setMacLearningNum(ice.iTotalCount);
                        bean.setMacAddress(ConfigUtils.macToString(macAddressTableIce.strMacAddress));
                        bean.setVlanId(macAddressTableIce.iVlanId);
                        bean.setMacType(macAddressTableIce.iMacType);
                        output.add(bean);
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Variant of getMcuMacLearningTable using the MCXA read and reply structs and the fixed
     * command code 0x124C. Rack and frame are set to the constant 1 rather than read from the
     * reply, and each bean also gets the port type and the per-row MAC type.
     */
    @Override
    public ErrorCode getMcuMacLearningTable5220(ClientInfoBean clientInfoBean, BusinessBean business, List<McuMacLearningBean> output, ConfigErrorMessage errorMessage, int slotNo) throws Exception {
        ErrorCode errorCode = new ErrorCode();
        try {
            //请求数据
            MCXAMacAddrReadIceHolder readIceHolder = new MCXAMacAddrReadIceHolder();
            readIceHolder.value = new MCXAMacAddrReadIce();
            readIceHolder.value.iSlotNo = slotNo;
            //读取该槽位所有端口下的mac学习表
            readIceHolder.value.iPortNo = 0xFFFF;
            MCXAMacAddrReadSeqIceHolder learningTableSeqIceHolder =
                    new MCXAMacAddrReadSeqIceHolder(new MCXAMacAddrReadIce[]{readIceHolder.value});
            RawSerializeTool serializeTool = new RawSerializeTool();
            ByteSeqHolder inHolder = new ByteSeqHolder();
            serializeTool.save(inHolder,
                    learningTableSeqIceHolder, 0, 0, 0, 0);

            int cmdCode = 0x124C;
            int cmdType = PBProtocolType.READ.ordinal();
            int hardCode = HardCodingMsgID.ANM_MAIN_BOARD_MAC_LEARN_TABLE_CMD.ordinal();
            String strProtocolHead = protocHead;
            byte[] in = inHolder.value;
            ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
            sendCommand(clientInfoBean, business, cmdCode, cmdType, strProtocolHead, hardCode, in, byteSeqHolder, errorCode, errorMessage);
            if (byteSeqHolder.value == null || byteSeqHolder.value.length == 0) {
                return errorCode;
            }
            MCXAMACLearningTableSeqIceHolder outHolder = new MCXAMACLearningTableSeqIceHolder();
            RawSerializeTool tool = new RawSerializeTool();
            tool.load(byteSeqHolder.value, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (MCXAMACLearningTableIce outIce : outHolder.value) {
                AN5220MacAddrTableIce[] macIces = outIce.vecMacTable;
                // As in the other MCU reader, an empty port still yields one bean with a null MAC
                // and VLAN -1; its MAC type is 0.
                if (ArrayUtils.isNullOrEmpty(macIces)) {
                    McuMacLearningBean bean = new McuMacLearningBean();
                    bean.setPortType(outIce.iPortType);
                    bean.setRackNo(1);
                    bean.setFrameNo(1);
                    bean.setSlotNo(outIce.iSlotNo);
                    bean.setPonNo(outIce.iPortNo);
                    bean.setMacLearningNum(outIce.iTotalCount);
                    bean.setMacAddress(null);
                    bean.setVlanId(-1);
                    bean.setMacType(0);
                    output.add(bean);
                    continue;
                }
                for (AN5220MacAddrTableIce ice : macIces) {
                    McuMacLearningBean bean = new McuMacLearningBean();
                    bean.setPortType(outIce.iPortType);
                    bean.setRackNo(1);
                    bean.setFrameNo(1);
                    bean.setSlotNo(outIce.iSlotNo);
                    bean.setPonNo(outIce.iPortNo);
                    bean.setMacLearningNum(outIce.iTotalCount);
                    bean.setMacAddress(ConfigUtils.macToString(ice.strMacAddress));
                    bean.setVlanId(ice.iVlanId);
                    bean.setMacType(ice.iMacType);
                    output.add(bean);
                }
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return errorCode;
    }

    /**
     * Checks phone numbers for uniqueness through NgnSipPhoneUnique. Each bean becomes one request
     * entry tagged with the same neId. On success, each result entry is matched back to a bean by
     * user index; that bean gets the uniqueness flag and, when duplicates are reported, a list of
     * NE id and user index pairs.
     */
    @Override
    public ErrorCode checkPhoneUsername(ClientInfoBean clientInfoBean, int neId, List<NGnUpLinkUniqueBean> beans) {
        vecNgnUniqueIceHolder outParamHolder = new vecNgnUniqueIceHolder();

        //输入参数
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        // Entries are filled in list order through the counter i, so request position follows bean
        // position.
        NgnUplinkuserUniqueIce[] stNEs = new NgnUplinkuserUniqueIce[beans.size()];
        int i = 0;
        for (NGnUpLinkUniqueBean bean : beans) {
            NgnUplinkuserUniqueIce stNe = new NgnUplinkuserUniqueIce();
            stNe.iNeID = neId;
            stNe.iUserIndex = bean.getiUserIndex();
            stNe.strPhone = bean.getStrPhone();
            stNEs[i] = stNe;
            i++;
        }

        vecNgnUniqueIceHolder inParamHolder = new vecNgnUniqueIceHolder(stNEs);

        ErrorCodeIce errorCodeIce = this.helper.call("unmglobalservice", "", "NgnSipPhoneUnique", operationInfoIce, inParamHolder, 0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            NgnUplinkuserUniqueIce[] result = outParamHolder.value;
            if (result != null && result.length > 0) {
                for (NgnUplinkuserUniqueIce iceData : result) {
                    // Matching is by user index alone and stops at the first hit, so of two beans
                    // sharing an index only the first is updated; a result index with no matching
                    // bean is ignored.
                    for (NGnUpLinkUniqueBean dataBean : beans) {

                        if (iceData.iUserIndex != dataBean.getiUserIndex()) {
                            continue;
                        }

                        dataBean.setbUnique(iceData.bUnique);
                        NgnUpdateIce[] items = iceData.vecRepeatedItem;
                        // setRepeatedInfos runs only when duplicates are listed, so a bean keeps
                        // any earlier repeated-info list when the new result has none.
                        if (items != null && items.length > 0) {
                            List<NGnUpLinkUniqueBean.RepeatedInfo> infos = new ArrayList<>();
                            for (NgnUpdateIce item : items) {
                                infos.add(new NGnUpLinkUniqueBean.RepeatedInfo(item.iNeID, item.iUserIndex));
                            }
                            dataBean.setRepeatedInfos(infos);
                        }
                        break;
                    }

                }
            }
        }
        return errorCode;
    }

    /**
     * Fetches charge performance results for one NE and task through GetChargePerformanceCollect,
     * routed by the NE id string. Each ChargeResult in every returned NE entry becomes one
     * HcuDischargeTestData tagged with the requested neId and taskId and appended to dataList.
     */
    @Override
    public ErrorCode getHcuDischargeTestData(ClientInfoBean clientInfo, int neId, int taskId, List<HcuDischargeTestData> dataList) {
        vecQueryParamHolder inHolder = new vecQueryParamHolder();
        ChargeQueryParam queryParam = new ChargeQueryParam();
        queryParam.iNEID = neId;
        queryParam.iTaskID = taskId;
        inHolder.value = new ChargeQueryParam[]{queryParam};
        vecNeChargeCollectResultHolder outHolder = new vecNeChargeCollectResultHolder();
        ErrorCodeIce errorCodeIce = this.helper.call("unmservicecfg", Integer.toString(neId), "GetChargePerformanceCollect",
                inHolder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // A null outer array or a null inner vecResult is skipped, so a successful call can still
        // leave dataList unchanged.
        if (ErrorCodeUtil.isSuccess(errorCode) && outHolder.value != null) {
            for (int i = 0; i < outHolder.value.length; i++) {
                NeChargeCollectResult result = outHolder.value[i];
                if (result.vecResult != null) {
                    for (int j = 0; j < result.vecResult.length; j++) {
                        ChargeResult resultIce = result.vecResult[j];
                        HcuDischargeTestData data = new HcuDischargeTestData();
                        data.setNeId(neId);
                        data.setTaskId(taskId);
                        // Despite the str prefix, strCurrent and strVolt are numeric and are cast
                        // to float; the collection time is copied as is.
                        data.setTotalBC((float) resultIce.strCurrent);
                        data.setBatteryDCV((float) resultIce.strVolt);
                        data.setCollectionTime(resultIce.strCollectTime);
                        dataList.add(data);
                    }
                }
            }
        }
        return errorCode;
    }


    /**
     * Has the global service fetch a named file from the FTP server described by ftpBean. On
     * success the contents are appended to bs as one byte array.
     */
    @Override
    public ErrorCode getFileFromFtp(ClientInfoBean info, FtpBean ftpBean, String fileName, List<byte[]> bs) throws Exception {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(info);
        ByteSeqHolder outParam1 = new ByteSeqHolder();
        // Every FtpBean field, including user name, password and port, is copied into the struct
        // sent with the call.
        FtpInfoIce ftp=new FtpInfoIce();
        ftp.strServer=ftpBean.getFtpIp();
        ftp.strCommonIP=ftpBean.getFtpCommonIp();
        ftp.strFtpName=ftpBean.getFtpName();
        ftp.strUserName=ftpBean.getUserName();
        ftp.strPassword=ftpBean.getPassword();
        ftp.iPort=ftpBean.getPort();
        ftp.strFTPDirPath=ftpBean.getPath();
        ErrorCodeIce errorCodeIce = this.helper.call("unmglobalservice", "", "RpcGetFileFromFTP",operationInfoIce,
                ftp,fileName,outParam1,IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(code)){
            // bs is not cleared, so any earlier elements stay ahead of the new one; on failure
            // nothing is added.
            bs.add(outParam1.value);
        }
        return code;
    }

    /**
     * Has the global service pull a configuration export from an NE. It uses the same FTP struct
     * as getFileFromFtp, plus a ConfigExportInfoIce naming the NE and the export file.
     */
    @Override
    public ErrorCode getFileFromDevice(ClientInfoBean info, FtpBean ftpBean, DownloadFileInfoBean downloadFileInfoBean, List<byte[]> bs) throws Exception {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(info);
        ByteVectorIceHolder outParam1 = new ByteVectorIceHolder();
        FtpInfoIce ftp=new FtpInfoIce();
        ftp.strServer=ftpBean.getFtpIp();
        ftp.strCommonIP=ftpBean.getFtpCommonIp();
        ftp.strFtpName=ftpBean.getFtpName();
        ftp.strUserName=ftpBean.getUserName();
        ftp.strPassword=ftpBean.getPassword();
        ftp.iPort=ftpBean.getPort();
        ftp.strFTPDirPath=ftpBean.getPath();
        ConfigExportInfoIce export=new ConfigExportInfoIce();
        export.iNeId=downloadFileInfoBean.getNeId();
        export.strExportFileName=downloadFileInfoBean.getFileName();
        // VRF name and VLAN interface IP are set only when the bean's series flag is true;
        // otherwise those fields keep whatever the new struct starts with.
        if (downloadFileInfoBean.isAn6000Series()){
            export.strVrfName=downloadFileInfoBean.getVrfName();
            export.strVlanInterfaceIp= downloadFileInfoBean.getVlanIp();
        }
        ErrorCodeIce errorCodeIce = this.helper.call("unmglobalservice", "", "RpcGetConfigFileFromNE",operationInfoIce,
                ftp,export,outParam1,IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode code = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // As in getFileFromFtp, exactly one array is appended on success and bs is left as it was
        // on failure.
        if (ErrorCodeUtil.isSuccess(code)){
            bs.add(outParam1.value);
        }
        return code;
    }
}
