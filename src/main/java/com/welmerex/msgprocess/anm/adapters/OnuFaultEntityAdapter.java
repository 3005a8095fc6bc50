/*
 * Converts ONU protection log records from ICE into beans, and turns a search bean into the ICE
 * log query. The query builder copies each criterion into the query struct. It also computes a
 * bitmask in which each bit marks a criterion the caller actually supplied, as tested by
 * MiscUtils.isNullOrEmpty. Both methods are static and share no state.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultConditionBean;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultProjectBean;

import unmapi.onuProtectLog.ONU_PROTECT_LOG_INFO;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_QUERY;

/**
 * OnuFaultProjectEntity转换
 *
 */
public class OnuFaultEntityAdapter {

    /**
     * This is a direct field copy in which the ICE serial number iSerial becomes the bean's seq.
     * The input must be non-null.
     */
    public static OnuFaultProjectBean getOnuFaultFromIce(
            ONU_PROTECT_LOG_INFO onuFaultIce) {
        OnuFaultProjectBean onuFaultBean = new OnuFaultProjectBean();
        onuFaultBean.setSeq(onuFaultIce.iSerial);
        onuFaultBean.setAuthno(onuFaultIce.iAuthno);
        onuFaultBean.setBoardType(onuFaultIce.iBoardType);
        onuFaultBean.setLogInfo(onuFaultIce.strLogInfo);
        onuFaultBean.setLogTime(onuFaultIce.strLogTime);
        onuFaultBean.setOltIp(onuFaultIce.strOltIp);
        onuFaultBean.setOnuMac(onuFaultIce.strOnuMac);
        onuFaultBean.setOnuSlotNo(onuFaultIce.iOnuSlotNo);
        onuFaultBean.setOnuSlotType(onuFaultIce.iOnuSlotType);
        onuFaultBean.setOnuType(onuFaultIce.iOnuType);
        onuFaultBean.setPonNo(onuFaultIce.iPonNo);
        onuFaultBean.setSlotNo(onuFaultIce.iSlotNo);
        onuFaultBean.setiStatus(onuFaultIce.iStatus);

        return onuFaultBean;
    }

    /**
     * Each criterion is copied into the query, and ulMask then records which criteria are
     * non-empty.
     */
    public static ONU_PROTECT_LOG_QUERY getIceOnuProjectSearchCondition(
            OnuFaultConditionBean searchCondition) {
        ONU_PROTECT_LOG_QUERY iceSearchCondition = new ONU_PROTECT_LOG_QUERY();

        // The time bounds are copied as strings without parsing or validation.
        iceSearchCondition.strMaxLogTime = searchCondition.getMaxLogTime();
        iceSearchCondition.strMinLogTime = searchCondition.getMinLogTime();
        // Dashes are removed from the MAC and the result is lowercased, so "AA-BB-CC" becomes
        // "aabbcc". A null MAC leaves the field at its default, as the mask check below allows
        // for an empty value.
        if (searchCondition.getOnuMac() != null) {
            iceSearchCondition.strOnuMac = searchCondition.getOnuMac()
                    .replace("-", "").toLowerCase();
        }
        iceSearchCondition.vecAuthNo = ArrayUtils.toArray(searchCondition
                .getVecAuthNo());
        // The OLT IP list is copied into an array of the same size; a null list is skipped.
        if (searchCondition.getVecOltIp() != null) {
            iceSearchCondition.vecOltIp = new String[searchCondition
                    .getVecOltIp().size()];
            searchCondition.getVecOltIp().toArray(iceSearchCondition.vecOltIp);
        }
        iceSearchCondition.vecOnuSlotNo = ArrayUtils.toArray(searchCondition
                .getVecOnuSlotNo());
        iceSearchCondition.vecOnuType = ArrayUtils.toArray(searchCondition
                .getVecOnuType());
        iceSearchCondition.vecPonNo = ArrayUtils.toArray(searchCondition
                .getVecPonNo());
        iceSearchCondition.vecSlotNo = ArrayUtils.toArray(searchCondition
                .getVecSlotNo());
        iceSearchCondition.vecStatus = ArrayUtils.toArray(searchCondition
                .getVecStatus());

        // Bit layout: slot 0x02, PON 0x04, ONU type 0x08, status 0x10, OLT IP 0x20, MAC 0x40, max
        // time 0x80, min time 0x100, auth number 0x200, ONU slot 0x400. Bit 0x01 is never set
        // here. For example, giving only slots and a MAC yields 0x02 | 0x40 = 0x42.
        int mask = 0;

        if (!MiscUtils.isNullOrEmpty(searchCondition.getVecSlotNo())) {
            mask |= 0x02;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getVecPonNo())) {
            mask |= 0x04;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getVecOnuType())) {
            mask |= 0x08;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getVecStatus())) {
            mask |= 0x10;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getVecOltIp())) {
            mask |= 0x20;
        }
        // The MAC bit is tested on the bean's raw value, before dashes are removed and the value
        // is lowercased.
        if (!MiscUtils.isNullOrEmpty(searchCondition.getOnuMac())) {
            mask |= 0x40;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getMaxLogTime())) {
            mask |= 0x80;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getMinLogTime())) {
            mask |= 0x100;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getVecAuthNo())) {
            mask |= 0x200;
        }
        if (!MiscUtils.isNullOrEmpty(searchCondition.getVecOnuSlotNo())) {
            mask |= 0x400;
        }

        // The mask is set after all the fields, and only the bits whose criterion was non-empty
        // are on.
        iceSearchCondition.ulMask = mask;

        return iceSearchCondition;
    }
}
