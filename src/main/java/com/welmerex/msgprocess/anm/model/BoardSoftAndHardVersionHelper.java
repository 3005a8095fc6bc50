/*
 * Collects software and hardware version strings for network elements and their boards and ONUs by
 * calling two remote services through one shared RpcTransHelper. getDeviceVersionInfo queries the
 * NE status server twice per NE, once for ONU data and once for board data. It decodes each
 * returned byte array with RawSerializeTool and fills a nested map keyed by NE, object ID and
 * version-type ordinal. queryVersionInfo instead asks the service-config server for a list of
 * boards or ONUs. It then overlays versions from the status server wherever a record with the same
 * ID exists, adding one OnuVersionBean per listed object.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.am.OnuVersionBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.cm.IBoardSoftAndHardVersionHelper;
import com.welmerex.interfaces.nm.ObjectType;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import unm.neservice.nestatusserver.AnmStatusBoardSofthardware;
import unm.neservice.nestatusserver.AnmStatusBoardSofthardwareHolder;
import unm.neservice.nestatusserver.AnmStatusOnuSofthardware;
import unm.neservice.nestatusserver.AnmStatusOnuSofthardwareHolder;
import unm.neservice.nestatusserver.NeStatusQueryIce;
import unm.neservice.nestatusserver.NeStatusResultSeqIceHolder;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.necfg.ObjectItemIce;
import unmapi.servicecfg.BoardVersionMsgIce;
import unmapi.servicecfg.DeviceVersionType;
import unmapi.servicecfg.NeAllCardAndOnuVersionMsgIce;
import unmapi.servicecfg.NeAllCardAndOnuVersionMsgIceHolder;
import unmapi.servicecfg.OnuVersionMsgIce;

public class BoardSoftAndHardVersionHelper implements IBoardSoftAndHardVersionHelper {
    /**
     * Created once in the constructor and shared by every remote call in this class.
     */
    private RpcTransHelper helper;

    public BoardSoftAndHardVersionHelper() {
        this.helper = new RpcTransHelper(true);
    }

    // Re-keys the version map by the ordinal of each DeviceVersionType.
    private Map<Integer, String> changeMap(Map<DeviceVersionType, String> map) {
        Map<Integer, String> newMap = new HashMap<Integer, String>();
        DeviceVersionType type = null;
        for (Map.Entry<DeviceVersionType, String> entry : map.entrySet()) {
            type = entry.getKey();
            // Enum keys are unique, so no two entries collide. The integer keys follow the
            // declaration order of DeviceVersionType, so reordering its constants changes the keys
            // callers see.
            newMap.put(Integer.valueOf(type.ordinal()), entry.getValue());
        }
        return newMap;
    }

    /**
     * Always returns success (0, 0). A failed call or a decoding error for an NE only leaves that
     * NE's entry missing or partial in versionMap, so callers must inspect the map rather than the
     * result. An empty neIds list returns success with versionMap unchanged.
     */
    public ErrorCode getDeviceVersionInfo(ClientInfoBean clientInfo, List<Integer> neIds,
            Map<Integer, Map<Integer, Map<Integer, String>>> versionMap) {
        OperatorInforIce operator = UserEntityAdapter.getIceOperatorInfo(clientInfo);

        ErrorCodeIce errorCodeIce;
        for (Integer neId : neIds) {
            // The query and the result holder are reused for both calls on this NE; only the
            // function key changes between them.
            NeStatusQueryIce query = new NeStatusQueryIce();
            NeStatusResultSeqIceHolder result = new NeStatusResultSeqIceHolder();

            query.m_strFunctionKey = "unmapi.necfg.OnuSofthardwareIccodeBorndateIce";
            ObjectItemIce obj = new ObjectItemIce();
            obj.m_iNeID = neId;
            obj.m_iBoardID = -1;
            ObjectItemIce[] objs = { obj };
            query.m_seqObjs = objs;
            errorCodeIce = helper.call("abstractnestatusserver", "", "StrGetAbstractNeStatus", operator, query, 0,
                    result, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            ErrorCode errorCode = new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
            if (ErrorCodeUtil.isSuccess(errorCode)) {
                RawSerializeTool tool = new RawSerializeTool();
                try {
                    // The ONU map is put into versionMap only after every record decodes. A
                    // decoding exception therefore drops all ONU versions for this NE, while a
                    // failed call leaves any existing entry for this NE untouched.
                    Map<Integer, Map<Integer, String>> version = new HashMap<Integer, Map<Integer, String>>();
                    for (byte[] data : result.value) {
                        AnmStatusOnuSofthardwareHolder holder = new AnmStatusOnuSofthardwareHolder();
                        tool.load(data, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                        AnmStatusOnuSofthardware status = holder.value;
                        Map<DeviceVersionType, String> onuVersion = new HashMap<DeviceVersionType, String>();
                        onuVersion.put(DeviceVersionType.CPU_VER, status.strCpuWare);
                        onuVersion.put(DeviceVersionType.FIRMWARE_VER, status.strFirmWare);
                        onuVersion.put(DeviceVersionType.HARDWARE_VER, status.strHardWare);
                        onuVersion.put(DeviceVersionType.IAD_HARDWARE_VER, status.strIadHardWare);
                        onuVersion.put(DeviceVersionType.IAD_SOFTWARE_VER, status.strIadSoftWare);
                        onuVersion.put(DeviceVersionType.TDM_HARDWARE_VER, status.strTMDHardWare);

                        // Keyed by the ONU object ID; a repeated ID keeps the last decoded record.
                        version.put(status.iObjectId, changeMap(onuVersion));
                    }
                    versionMap.put(neId, version);
                } catch (Exception e) {
                    LogUtil.error(e);
                }
            }

            // Switching only the function key makes the second call ask for board data on the same
            // NE with the same object list.
            query.m_strFunctionKey = "unmapi.necfg.BoardSofthardwareIce";
            errorCodeIce = helper.call("abstractnestatusserver", "", "StrGetAbstractNeStatus", operator, query, 0,
                    result, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            errorCode = new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
            if (ErrorCodeUtil.isSuccess(errorCode)) {
                RawSerializeTool tool = new RawSerializeTool();
                try {
                    // Board entries join the ONU map for this NE, which is created here when the
                    // ONU step stored nothing. Both steps share one key space, so a board ID equal
                    // to an ONU object ID replaces that ONU's versions.
                    Map<Integer, Map<Integer, String>> version = versionMap.get(neId);
                    if (version == null) {
                        version = new HashMap<Integer, Map<Integer, String>>();
                        versionMap.put(neId, version);
                    }
                    for (byte[] data : result.value) {
                        AnmStatusBoardSofthardwareHolder holder = new AnmStatusBoardSofthardwareHolder();
                        tool.load(data, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                        AnmStatusBoardSofthardware status = holder.value;
                        Map<DeviceVersionType, String> boardVersion = new HashMap<DeviceVersionType, String>();
                        boardVersion.put(DeviceVersionType.SOFTWARE_VER, status.strBoardSoftWare);
                        boardVersion.put(DeviceVersionType.HARDWARE_VER, status.strBoardHardWare);

                        // Unlike the ONU step, each board is stored as soon as it decodes, so an
                        // exception mid-loop keeps the boards decoded before it.
                        version.put(status.iBoardId, changeMap(boardVersion));
                    }

                } catch (Exception e) {
                    LogUtil.error(e);
                }
            }

        }
        return new ErrorCode(0, 0L);
    }

    /**
     * Returns the converted code of the config call even after beans were added. When the out
     * holder has no value, nothing is added. Object types other than BOARD and ONT add no beans.
     */
    public ErrorCode queryVersionInfo(int neId, ObjectType objectType, Vector<OnuVersionBean> versions) {
        // Any object type other than ONT is sent as 2.
        int iObjectType = 2;
        if (objectType == ObjectType.ONT) {
            iObjectType = 4;
        }
        NeAllCardAndOnuVersionMsgIceHolder outParamHolder = new NeAllCardAndOnuVersionMsgIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmservicecfg", neId + "", "ServiceCfgGetNeAllBoardAndOnuMsg", neId,
                iObjectType, 0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        NeAllCardAndOnuVersionMsgIce result = outParamHolder.value;
        if (result == null) {
            return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        }

        if (objectType == ObjectType.BOARD) {
            // Fetched once before the loop. After a failed status call this map is empty, so every
            // bean falls back to the versions in the config message.
            Map<Integer, AnmStatusBoardSofthardware> boardMap = this.getBoardSofthardwareMap(neId);
            BoardVersionMsgIce[] bvms = result.vecBoardVersionMsgVectorIce;
            for (int i = 0; i < bvms.length; i++) {
                BoardVersionMsgIce boardIce = bvms[i];
                OnuVersionBean bean = this.changeBoardVersionIceToBean(boardIce,
                        boardMap.get(boardIce.iObjectId));
                versions.add(bean);
            }
        }

        if (objectType == ObjectType.ONT) {
            Map<Integer, AnmStatusOnuSofthardware> onuMap = this.getOnuSofthardwareMap(neId);
            OnuVersionMsgIce[] ovms = result.vecOnuVersionMsgVectorIce;
            for (int i = 0; i < ovms.length; i++) {
                OnuVersionMsgIce onuIce = ovms[i];
                // Status records are matched on the ONU object ID, not on slot, PON or ONU number.
                OnuVersionBean bean = this.changeOnuVersionIceToBean(onuIce, onuMap.get(onuIce.iONUObjectId));
                versions.add(bean);
            }
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Identity fields always come from the config message. Only the two version strings prefer the
     * status record when one is given; for example, a null status yields ice.strSoftVersion and
     * ice.strHardVersion.
     */
    private OnuVersionBean changeBoardVersionIceToBean(BoardVersionMsgIce ice, AnmStatusBoardSofthardware value) {
        OnuVersionBean bean = new OnuVersionBean();
        bean.setSlotNo(ice.iSlotNo);
        bean.setBoardId(ice.iObjectId);
        bean.setBoardName(ice.strCardName);
        bean.setBoardTypeNo(ice.iBoardType);
        bean.setBoardType(ice.strCardType);
        if (value == null) {
            bean.setSoftwareVersion(ice.strSoftVersion);
            bean.setHardwareVersion(ice.strHardVersion);
        } else {
            bean.setSoftwareVersion(value.strBoardSoftWare);
            bean.setHardwareVersion(value.strBoardHardWare);
        }

        return bean;
    }

    /**
     * Slot, board, PON, ONU number, name and type always come from the config message. The six
     * version strings come from the status record when it is present and from the config message
     * otherwise.
     */
    private OnuVersionBean changeOnuVersionIceToBean(OnuVersionMsgIce ice, AnmStatusOnuSofthardware value) {
        OnuVersionBean bean = new OnuVersionBean();
        bean.setSlotNo(ice.iSlotNo);
        bean.setBoardId(ice.iBoardObjectId);
        bean.setPonNo(ice.iPonNo);
        bean.setOnuNo(ice.iOnuNo);
        bean.setOnuId(ice.iONUObjectId);
        bean.setOnuName(ice.strOnuName);
        bean.setOnuTypeNo(ice.iOnuType);
        bean.setOnuType(ice.strOnuType);
        if (value == null) {
            bean.setCpuVersion(ice.strCpuVersion);
            bean.setFirmwareVersion(ice.strFirmwareVersion);
            bean.setHardwareVersion(ice.strHardwareVersion);
            bean.setIadHardwareVersion(ice.strIADHardwareVersion);
            bean.setIadSoftwareVersion(ice.strIADSoftwareVersion);
            bean.setTdmHardwareVersion(ice.strTDMHardwareVersion);
        } else {
            bean.setCpuVersion(value.strCpuWare);
            bean.setFirmwareVersion(value.strFirmWare);
            bean.setHardwareVersion(value.strHardWare);
            bean.setIadHardwareVersion(value.strIadHardWare);
            bean.setIadSoftwareVersion(value.strIadSoftWare);
            // The status record's TMD field feeds the TDM hardware version.
            bean.setTdmHardwareVersion(value.strTMDHardWare);
        }

        return bean;
    }

    /**
     * Unlike getDeviceVersionInfo, this builds its operator from ClientInfoFactory.create(0)
     * rather than from a caller's client info. It returns an empty map on a failed call. A
     * decoding exception is logged, and the records decoded before it are still returned.
     */
    private Map<Integer, AnmStatusOnuSofthardware> getOnuSofthardwareMap(int neId) {
        ClientInfoBean clientInfo = ClientInfoFactory.create(0);
        OperatorInforIce operator = UserEntityAdapter.getIceOperatorInfo(clientInfo);

        NeStatusQueryIce query = new NeStatusQueryIce();
        query.m_strFunctionKey = "unmapi.necfg.OnuSofthardwareIccodeBorndateIce";
        ObjectItemIce obj = new ObjectItemIce();
        obj.m_iNeID = neId;
        obj.m_iBoardID = -1;
        ObjectItemIce[] objs = { obj };
        query.m_seqObjs = objs;
        NeStatusResultSeqIceHolder result = new NeStatusResultSeqIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("abstractnestatusserver", "", "StrGetAbstractNeStatus", operator, query,
                0, result, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            RawSerializeTool tool = new RawSerializeTool();
            Map<Integer, AnmStatusOnuSofthardware> versionMap = new HashMap<Integer, AnmStatusOnuSofthardware>();
            try {
                for (byte[] data : result.value) {
                    AnmStatusOnuSofthardwareHolder holder = new AnmStatusOnuSofthardwareHolder();
                    tool.load(data, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                            IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                    AnmStatusOnuSofthardware status = holder.value;
                    versionMap.put(status.iObjectId, status);
                }
            } catch (Exception e) {
                LogUtil.error(e);
            }
            return versionMap;
        } else {
            return new HashMap<Integer, AnmStatusOnuSofthardware>();
        }
    }

    /**
     * Mirrors getOnuSofthardwareMap for boards, keyed by iBoardId; a repeated board ID keeps the
     * last record.
     */
    private Map<Integer, AnmStatusBoardSofthardware> getBoardSofthardwareMap(int neId) {
        ClientInfoBean clientInfo = ClientInfoFactory.create(0);
        OperatorInforIce operator = UserEntityAdapter.getIceOperatorInfo(clientInfo);

        NeStatusQueryIce query = new NeStatusQueryIce();
        query.m_strFunctionKey = "unmapi.necfg.BoardSofthardwareIce";
        ObjectItemIce obj = new ObjectItemIce();
        obj.m_iNeID = neId;
        obj.m_iBoardID = -1;
        ObjectItemIce[] objs = { obj };
        query.m_seqObjs = objs;
        NeStatusResultSeqIceHolder result = new NeStatusResultSeqIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("abstractnestatusserver", "", "StrGetAbstractNeStatus", operator, query,
                0, result, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            RawSerializeTool tool = new RawSerializeTool();
            Map<Integer, AnmStatusBoardSofthardware> versionMap = new HashMap<Integer, AnmStatusBoardSofthardware>();
            try {
                for (byte[] data : result.value) {
                    AnmStatusBoardSofthardwareHolder holder = new AnmStatusBoardSofthardwareHolder();
                    tool.load(data, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                            IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                    AnmStatusBoardSofthardware status = holder.value;
                    versionMap.put(status.iBoardId, status);
                }
            } catch (Exception e) {
                LogUtil.error(e);
            }
            return versionMap;
        } else {
            return new HashMap<Integer, AnmStatusBoardSofthardware>();
        }
    }
}
