/*
 * Turns an application message type into the numeric id of the matching HardCodingMsgID constant,
 * and then into a function id. The id is the constant's ordinal, so it depends only on the
 * declaration order of HardCodingMsgID. The function id adds one of two fixed offsets, chosen by
 * the small-machine flag. The enum overload of getHardCodingFunctionID chains the two steps. The
 * int overload can be called directly when a message id is already known.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.interfaces.anm.biz.HardCodingMsgType;

import unmapi.servicecfg.HardCodingMsgID;

public class BizHardCodingAdapter {

    /**
     * Returns the ordinal of the HardCodingMsgID constant that the switch picks for the given
     * type. A null type or an unlisted type returns 0. Zero is also the ordinal of
     * HardCodingMsgID's first constant, so the value alone does not show which case occurred.
     * Reordering or inserting constants in HardCodingMsgID shifts every ordinal after the change,
     * and with them every returned id.
     */
    public static int getHardCodingMsgId(HardCodingMsgType engineMsgType) {
        int nRet = 0;
        // The null check must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (engineMsgType == null) {
            return nRet;
        }
        // Most cases pick the HardCodingMsgID constant of the same name. A few pick a constant
        // whose name differs, so the source and target names must be checked together when adding
        // a case.
        switch (engineMsgType) {
            case ANM_IMPORT_CONFIG_FILE_CMD:
                nRet = HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_CMD.ordinal();
                break;
            case ANM_IMPORT_CONFIG_FILE_5116_CMD:
                nRet = HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_5116_CMD.ordinal();
                break;
            case ANM_EXPORT_CONFIG_FILE_CMD:
                nRet = HardCodingMsgID.ANM_EXPORT_CONFIG_FILE_CMD.ordinal();
                break;
            case ANM_SAVE_CONFIG_TO_FLASH_CMD:
                nRet = HardCodingMsgID.ANM_SAVE_CONFIG_TO_FLASH_CMD.ordinal();
                break;
            case ANM_SAVE_CONFIG_TO_FLASH_5116_CMD:
                nRet = HardCodingMsgID.ANM_SAVE_CONFIG_TO_FLASH_5116_CMD.ordinal();
                break;
            case ANM_FORCE_ROTATE_MAIN_AND_BACKUP_CMD:
                nRet = HardCodingMsgID.ANM_FORCE_ROTATE_MAIN_AND_BACKUP_CMD.ordinal();
                break;
            case ANM_RESET_BACKUP_BOARD_CMD:
                nRet = HardCodingMsgID.ANM_RESET_BACKUP_BOARD_CMD.ordinal();
                break;
            case ANM_RESET_BACKUP_BOARD_5116_CMD:
                nRet = HardCodingMsgID.ANM_RESET_BACKUP_BOARD_5116_CMD.ordinal();
                break;
            case ANM_SYSTEM_TIME_CMD:
                nRet = HardCodingMsgID.ANM_SYSTEM_TIME_CMD.ordinal();
                break;
            case ANM_CLEAR_FLASH_CONFIG_5116_CMD:
                nRet = HardCodingMsgID.ANM_CLEAR_FLASH_CONFIG_5116_CMD.ordinal();
                break;
            case ANM_CLEAR_FLASH_CONFIG_5220_CMD:
                nRet = HardCodingMsgID.ANM_CLEAR_FLASH_CONFIG_5116_CMD.ordinal();
                break;
            case ANM_FORCE_ROTATE_MAIN_AND_BACKUP_5116_CMD:
                nRet = HardCodingMsgID.ANM_FORCE_ROTATE_MAIN_AND_BACKUP_5116_CMD.ordinal();
                break;
            case ANM_REFRESH_GROUP_BROARDCAST_INFO_5116_CMD:
                nRet = HardCodingMsgID.ANM_REFRESH_GROUP_BROARDCAST_INFO_5116_CMD.ordinal();
                break;
            case ANM_PON_CFG_VALIDATE_5116_CMD:
                nRet = HardCodingMsgID.ANM_PON_CFG_VALIDATE_5116_CMD.ordinal();
                break;
            case ANM_PON_CFG_SHIFT_5116_CMD:
                nRet = HardCodingMsgID.ANM_PON_CFG_SHIFT_5116_CMD.ordinal();
                break;
            case ANM_PON_CFG_SHIFT_CONFIRM_5116_CMD:
                nRet = HardCodingMsgID.ANM_PON_CFG_SHIFT_CONFIRM_5116_CMD.ordinal();
                break;
            case ANM_RESET_BOARD_5116_CMD:
                nRet = HardCodingMsgID.ANM_RESET_BOARD_5116_CMD.ordinal();
                break;
            case ANM_POWER_MANAGE_5116_CMD:
                nRet = HardCodingMsgID.ANM_POWER_MANAGE_5116_CMD.ordinal();
                break;
            case ANM_CALL_IN_START_CMD:
                nRet = HardCodingMsgID.ANM_CALL_IN_START_CMD.ordinal();
                break;
            case ANM_CALL_IN_QUERY_CMD:
                nRet = HardCodingMsgID.ANM_CALL_IN_QUERY_CMD.ordinal();
                break;
            case ANM_CALL_IN_END_CMD:
                nRet = HardCodingMsgID.ANM_CALL_IN_END_CMD.ordinal();
                break;
            case ANM_CALL_OUT_START_CMD:
                nRet = HardCodingMsgID.ANM_CALL_OUT_START_CMD.ordinal();
                break;
            case ANM_CALL_OUT_QUERY_CMD:
                nRet = HardCodingMsgID.ANM_CALL_OUT_QUERY_CMD.ordinal();
                break;
            case ANM_CALL_OUT_END_CMD:
                nRet = HardCodingMsgID.ANM_CALL_OUT_END_CMD.ordinal();
                break;
            case ANM_ALARM_REPORT_PROFILEBIND_CMD:
                nRet = HardCodingMsgID.ANM_ALARM_REPORT_PROFILEBIND_CMD.ordinal();
                break;
            case ANM_EVENT_REPORT_PROFILEBIND_CMD:
                nRet = HardCodingMsgID.ANM_EVENT_REPORT_PROFILEBIND_CMD.ordinal();
                break;
            case ANM_ALARM_REVERSE:
                nRet = HardCodingMsgID.ANM_ALARM_REVERSE.ordinal();
                break;
            case ANM_PERFORMANCE_THRESHOLD_PROFILEBIND_CMD:
                nRet = HardCodingMsgID.ANM_PERFORMANCE_THRESHOLD_PROFILEBIND_CMD.ordinal();
                break;
            case ANM_ONUPORT_LAN_CMD:
                nRet = HardCodingMsgID.ANM_ONUPORT_LAN_CMD.ordinal();
                break;
            case ANM_ONUPORT_VOICE_CMD:
                nRet = HardCodingMsgID.ANM_ONUPORT_VOICE_CMD.ordinal();
                break;
            case ANM_ONUPORT_E1_CMD:
                nRet = HardCodingMsgID.ANM_ONUPORT_E1_CMD.ordinal();
                break;
            case ANM_ONUPORT_CATV_CMD:
                nRet = HardCodingMsgID.ANM_ONUPORT_CATV_CMD.ordinal();
                break;
            case ANM_ONUPORT_20_PORTVLAN:
                nRet = HardCodingMsgID.ANM_ONUPORT_20_PORTVLAN.ordinal();
                break;
            case ANM_FORCE_ROTATE_MAIN_AND_BACKUP_5116_AC_CMD:
                nRet = HardCodingMsgID.ANM_FORCE_ROTATE_MAIN_AND_BACKUP_5116_AC_CMD.ordinal();
                break;
            case ANM_ONUPORTRULE_ACL:
                nRet = HardCodingMsgID.ANM_ONUPORTRULE_ACL.ordinal();
                break;
            case ANM_ONUPORTRULE_QOS:
                nRet = HardCodingMsgID.ANM_ONUPORTRULE_QOS.ordinal();
                break;
            case ANM_ONUPORTRULE_STREAM_RATE_LIMIT:
                nRet = HardCodingMsgID.ANM_ONUPORTRULE_STREAM_RATE_LIMIT.ordinal();
                break;
            case ANM_PVC_ENABLE_READ_DEVICE_CMD:
                nRet = HardCodingMsgID.ANM_PVC_ENABLE_READ_DEVICE_CMD.ordinal();
                break;
            case ANM_REBOOT_SYSTEM_CMD:
                nRet = HardCodingMsgID.ANM_REBOOT_SYSTEM_CMD.ordinal();
                break;
            // The target constant's name differs from the case label: the list type resolves to
            // the unauthorize command id.
            case ANM_UNAUTH_ONU_LIST:
                nRet = HardCodingMsgID.ANM_UNAUTHORIZE_ONU_CMD.ordinal();
                break;
            // The target constant carries a _CMD suffix that the case label lacks.
            case ANM_MANUAL_AUTHORIZE_ONU:
                nRet = HardCodingMsgID.ANM_MANUAL_AUTHORIZE_ONU_CMD.ordinal();
                break;
            case ANM_ICMP_PING_START_CMD:
                nRet = HardCodingMsgID.ANM_ICMP_PING_START_CMD.ordinal();
                break;
            case ANM_ICMP_PING_END_CMD:
                nRet = HardCodingMsgID.ANM_ICMP_PING_END_CMD.ordinal();
                break;
            // This resolves to the read variant of the circuit-id format command, not a constant
            // of the same name.
            case ANM_CIRCUITID_FORMAT_CMD:
                nRet = HardCodingMsgID.ANM_CIRCUITID_FORMAT_READ_CMD.ordinal();
                break;
            case ANM_GROUP_CONFIG_TRUNK:
                nRet = HardCodingMsgID.ANM_GROUP_CONFIG_TRUNK.ordinal();
                break;
            case ANM_CONFIG_VOLT_RESOURCE:
                nRet = HardCodingMsgID.ANM_CONFIG_VOLT_RESOURCE.ordinal();
                break;
            // The target constant carries a _CMD suffix that the case label lacks.
            case ANM_LAN_PORT_SERVICE_PROFILE:
                nRet = HardCodingMsgID.ANM_LAN_PORT_SERVICE_PROFILE_CMD.ordinal();
                break;
            // Any type without its own case leaves nRet at 0. A new HardCodingMsgType constant
            // therefore silently gets id 0 until a case is added here.
            default:
                break;
        }
        // Every matched case assigns exactly once and breaks, so at most one ordinal is returned.
        return nRet;
    }

    /*
     * 根据消息类型和小机标志来决定报文ID
     */
    public static int getHardCodingFunctionID(HardCodingMsgType engineMsgType, boolean isSmallMachine) {
        // A null or unlisted type gets message id 0, so it still yields a function id: 30000 for a
        // small machine or 20000 otherwise.
        int engineMsgId = getHardCodingMsgId(engineMsgType);
        return getHardCodingFunctionID(engineMsgId, isSmallMachine);
    }

    // 根据MsgID和小机标志来决定报文ID
    public static int getHardCodingFunctionID(int engineMsgId, boolean isSmallMachine) {
        // The flag only selects the offset added to the message id. For example, message id 7
        // gives 30007 when the flag is true.
        if (isSmallMachine) {
            return engineMsgId + 30000;
        }
        else {
            // Without the flag the offset is 20000, so message id 7 gives 20007. The two results
            // differ by exactly 10000 for the same message id.
            return engineMsgId + 20000;
        }
    }
}
