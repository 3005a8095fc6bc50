/*
 * Bridges the IPTV quality interface to a remote task service over RPC. Task beans are converted
 * to Ice structs and sent to start or stop monitoring. VMOS or RTP result structs fetched for one
 * network element and instance are converted back into beans. All four public operations go
 * through the single RpcTransHelper field and turn the returned ErrorCodeIce into an ErrorCode via
 * UserEntityAdapter. Result conversion also decodes each result's byte payload into per-sample
 * detail: detail beans for VMOS and rows of a Vector table for RTP. A private generator builds
 * random VMOS results of the same shape.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.DateTimeUtil;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.anm.iptv.DetectionPoint;
import com.welmerex.interfaces.anm.iptv.IIptvHelper;
import com.welmerex.interfaces.anm.iptv.IptvQualityTaskBean;
import com.welmerex.interfaces.anm.iptv.MonitorType;
import com.welmerex.interfaces.anm.iptv.RtpQualityResultBean;
import com.welmerex.interfaces.anm.iptv.VmosQualityDetailBean;
import com.welmerex.interfaces.anm.iptv.VmosQualityResultBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.openide.util.Exceptions;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.IptvMonitorType;
import unmapi.servicecfg.IptvQualityTaskIce;
import unmapi.servicecfg.IptvQualityTaskIceVectHolder;
import unmapi.servicecfg.RTPDataIce;
import unmapi.servicecfg.RTPDataIceVectHolder;
import unmapi.servicecfg.RtpQualityResultIce;
import unmapi.servicecfg.RtpQualityResultVectHolder;
import unmapi.servicecfg.VMOSDataIce;
import unmapi.servicecfg.VMOSDataIceVectHolder;
import unmapi.servicecfg.VMOSQualityResultIce;
import unmapi.servicecfg.VMOSQualityResultVectHolder;

/**
 * @ClassName IptvHelper
 * @Deacription IPTV质量检测接口实现
 */
public class IptvHelper implements IIptvHelper {

    private static Logger logger = Logger.getLogger(IptvHelper.class);

    /**
     * Shared by all four remote calls; each call names the service "anmtaskhandleservice" and the
     * remote method as strings.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);

    @Override
    public ErrorCode startIptvQualityTask(List<IptvQualityTaskBean> tasks) {
        // Converts the tasks, in list order, into a same-sized array. An empty list sends an empty
        // array, while a null list or a null element throws before any call is made.
        IptvQualityTaskIceVectHolder inHolder = new IptvQualityTaskIceVectHolder();
        int size = tasks.size();
        IptvQualityTaskIce[] ices = new IptvQualityTaskIce[size];
        for (int i = 0; i < size; i++) {
            IptvQualityTaskIce ice = changeBeanToIce(tasks.get(i));
            ices[i] = ice;
        }
        inHolder.value = ices;
        // The converted result code is the only outcome; no task data comes back.
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "",
                "RpcStartIptvQualityTask", inHolder, 0, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    @Override
    public ErrorCode stopIptvQualityTask(List<IptvQualityTaskBean> tasks) {
        // The request is built exactly as in startIptvQualityTask; only the remote method name
        // differs.
        IptvQualityTaskIceVectHolder inHolder = new IptvQualityTaskIceVectHolder();
        int size = tasks.size();
        IptvQualityTaskIce[] ices = new IptvQualityTaskIce[size];
        for (int i = 0; i < size; i++) {
            IptvQualityTaskIce ice = changeBeanToIce(tasks.get(i));
            ices[i] = ice;
        }
        inHolder.value = ices;
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "",
                "RpcStopIptvQualityTask", inHolder, 0, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    @Override
    public ErrorCode getVmosQualityResult(int neId, int instanceId, List<VmosQualityResultBean> results) {
        // The remote call fills this holder, and it is only read after the error code reports
        // success.
        VMOSQualityResultVectHolder outHolder = new VMOSQualityResultVectHolder();
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "",
                "RpcGetIptvQualityResult", neId, instanceId, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // On failure the converted error is returned and results is left as the caller passed it.
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            return errorCode;
        }
        // Beans are appended rather than replacing existing entries, and the sort below also
        // reorders anything already in the list.
        for (VMOSQualityResultIce ice : outHolder.value) {
            VmosQualityResultBean bean = changeVmosIceToBean(ice);
            results.add(bean);
        }
        // results is sorted in place, latest start time first.
        results.sort((result1, result2) -> {
            // For start times at minute 00 and minute 05 of the same hour, the comparator returns
            // 1 for the earlier one, so the 05 entry ends up first. Equal times compare as 0 and
            // keep their relative order, since List.sort is stable.
            Date result1Date = DateTimeUtil.getDateFromDateTimeStr(result1.getStartTime());
            Date result2Date = DateTimeUtil.getDateFromDateTimeStr(result2.getStartTime());
            // The start times are parsed with DateTimeUtil. If it returns null, before() throws a
            // NullPointerException.
            return result1Date.before(result2Date) ? 1 : (result1Date.after(result2Date) ? -1 : 0);
        });
        // Success returns a newly constructed ErrorCode rather than the converted one.
        return new ErrorCode();
    }

    @Override
    public ErrorCode getRtpQualityResult(int neId, int instanceId, List<RtpQualityResultBean> results) {
        // Same flow as the VMOS query, but results are appended without sorting, in the order the
        // service returned them.
        RtpQualityResultVectHolder outHolder = new RtpQualityResultVectHolder();
        ErrorCodeIce errorCodeIce = helper.call("anmtaskhandleservice", "",
                "RpcGetRtpQualityResult", neId, instanceId, 0, outHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            return errorCode;
        }
        for (RtpQualityResultIce ice : outHolder.value) {
            RtpQualityResultBean bean = changeRtpIceToBean(ice);
            results.add(bean);
        }
        return new ErrorCode();
    }

    /**
     * 将 IptvQualityTaskBean 转成 IptvQualityTaskIce
     * @param bean IptvQualityTaskBean
     * @return IptvQualityTaskIce
     */
    private IptvQualityTaskIce changeBeanToIce(IptvQualityTaskBean bean) {
        // Copies five fields; the monitor type is mapped through changeMonitorTypeToIce rather
        // than assigned directly.
        IptvQualityTaskIce ice = new IptvQualityTaskIce();
        ice.iInstanceId = bean.getInstanceId();
        ice.iInterval = bean.getInterval();
        ice.iNeId = bean.getNeId();
        ice.iTimeout = bean.getTimeout();
        ice.eMonitorType = changeMonitorTypeToIce(bean.getMonitorType());
        return ice;
    }

    /**
     * 将 MonitorType 转成 IptvMonitorType
     * @param monitorType MonitorType
     * @return IptvMonitorType
     */
    private IptvMonitorType changeMonitorTypeToIce(MonitorType monitorType) {
        // A null monitor type throws NullPointerException from the switch; any constant other than
        // VMOS and RTP maps to MONITOR_TYPE_NULL.
        switch (monitorType) {
            case VMOS:
                return IptvMonitorType.MONITOR_TYPE_VMOS;
            case RTP:
                return IptvMonitorType.MONITOR_TYPE_RTP;
            default:
                return IptvMonitorType.MONITOR_TYPE_NULL;
        }
    }

    /**
     * mock VMOS 质量检测结果
     * @param results 质量检测结果列表
     */
    private void mockData(List<VmosQualityResultBean> results) {
        // Builds ten results with 300 random detail samples each, shaped like decoded VMOS
        // results.
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            VmosQualityResultBean iptvQualityResultBean = new VmosQualityResultBean();
            // Minutes below 10 need a leading zero: i = 0 and 1 give minutes 00 and 05, i = 2
            // gives 10, and i = 9 gives 45.
            if (i < 2) {
                iptvQualityResultBean.setStartTime("2021-06-09 10:0" + i * 5 + ":17");
            } else {
                iptvQualityResultBean.setStartTime("2021-06-09 10:" + i * 5 + ":17");
            }
            // End time is five minutes after start, so only i = 0 (end minute 05) needs padding; i
            // = 9 ends at minute 50.
            if (i < 1) {
                iptvQualityResultBean.setEndTime("2021-06-09 10:0" + (i + 1) * 5 + ":17");
            } else {
                iptvQualityResultBean.setEndTime("2021-06-09 10:" + (i + 1) * 5 + ":17");
            }
            iptvQualityResultBean.setInstanceId(1);
            iptvQualityResultBean.setNeId(1);
            iptvQualityResultBean.setOnuNo(1);
            iptvQualityResultBean.setOnuPortNo(1);
            iptvQualityResultBean.setPortNo(1);
            iptvQualityResultBean.setSlotNo(1);
            iptvQualityResultBean.setDetectionPoint(DetectionPoint.TRUNK_GROUP);
            List<VmosQualityDetailBean> detailBeans = new ArrayList<>();
            for (int j = 0; j < 300; j++) {
                VmosQualityDetailBean vmosQualityDetailBean = new VmosQualityDetailBean();
                // Sequence numbers run on across results: result i covers i*300 to i*300+299, so
                // result 3 starts at 900.
                vmosQualityDetailBean.setSequence(i * 300 + j);
                // nextInt(30) gives 0 to 29, so VMOS falls between 2.5 and 5.4 in steps of 0.1.
                vmosQualityDetailBean.setVmos((random.nextInt(30) + 25.0) / 10.0);
                // DF ranges from 30 to 119. A value above the current maximum only updates the
                // maximum. Otherwise it sets the minimum when it is lower or when the minimum is
                // still 0, which here counts as unset.
                int detailDf = random.nextInt(90) + 30;
                if (detailDf > iptvQualityResultBean.getMaxDf()) {
                    iptvQualityResultBean.setMaxDf(detailDf);
                } else if (detailDf < iptvQualityResultBean.getMinDf() || iptvQualityResultBean.getMinDf() == 0) {
                    iptvQualityResultBean.setMinDf(detailDf);
                }
                vmosQualityDetailBean.setDf(detailDf);

                // MLR ranges from 30 to 109 and is tracked the same way as DF.
                int detailMlr = random.nextInt(80) + 30;
                if (detailMlr > iptvQualityResultBean.getMaxMlr()) {
                    iptvQualityResultBean.setMaxMlr(detailMlr);
                } else if (detailMlr < iptvQualityResultBean.getMinMlr() || iptvQualityResultBean.getMinMlr() == 0) {
                    iptvQualityResultBean.setMinMlr(detailMlr);
                }
                vmosQualityDetailBean.setMlr(detailMlr);

                // PLR ranges from 10 to 39 and is tracked the same way.
                int detailPlr = random.nextInt(30) + 10;
                if (detailPlr > iptvQualityResultBean.getMaxPlr()) {
                    iptvQualityResultBean.setMaxPlr(detailPlr);
                } else if (detailPlr < iptvQualityResultBean.getMinPlr() || iptvQualityResultBean.getMinPlr() == 0) {
                    iptvQualityResultBean.setMinPlr(detailPlr);
                }
                vmosQualityDetailBean.setPlr(detailPlr);
                detailBeans.add(vmosQualityDetailBean);
            }
            iptvQualityResultBean.setDetailList(detailBeans);
            results.add(iptvQualityResultBean);
        }
    }

    /**
     * 将 VMOSQualityResultIce 转成 VmosQualityResultBean
     * @param ice VMOSQualityResultIce
     * @return VmosQualityResultBean
     */
    private VmosQualityResultBean changeVmosIceToBean(VMOSQualityResultIce ice) {
        // Copies identity and location fields one-to-one; the Ice type code becomes a
        // DetectionPoint via getDetectionPoint.
        VmosQualityResultBean resultBean = new VmosQualityResultBean();
        resultBean.setInstanceId(ice.m_iInstanceId);
        resultBean.setNeId(ice.m_iNeId);
        resultBean.setOnuNo(ice.m_iOnuNo);
        resultBean.setOnuPortNo(ice.m_iOnuPortNo);
        resultBean.setPortNo(ice.m_iPortNo);
        resultBean.setSlotNo(ice.m_iSlotNo);
        resultBean.setDetectionPoint(DetectionPoint.getDetectionPoint(ice.m_iType));
        // The bean's start time takes m_strBeginTime, and its begin time takes m_strStartTime;
        // getVmosQualityResult sorts on the start time set here.
        resultBean.setStartTime(ice.m_strBeginTime);
        resultBean.setRemainingTime(ice.m_iRemainingTime);
        resultBean.setEndTime(ice.m_strEndTime);
        resultBean.setBeginTime(ice.m_strStartTime);
        // Detail samples are decoded from the byte payload; a decoding failure yields an empty
        // list instead of an exception.
        resultBean.setDetailList(changeDetailStringToList(ice.m_strResultData));
        return resultBean;
    }

    /**
     * 将 VmosQualityResultBean 质量检测的字节数据转换为 VmosQualityDetailBean 数组信息
     * @param resultData 质量检测的字节数据
     * @return List<VmosQualityDetailBean> 质量检测的数组信息
     */
    private List<VmosQualityDetailBean> changeDetailStringToList(byte[] resultData) {
        List<VmosQualityDetailBean> detailBeans = new ArrayList<>();
        VMOSDataIceVectHolder vectHolder = new VMOSDataIceVectHolder();
        try {
            // An empty payload skips decoding and returns an empty list. A null payload throws
            // NullPointerException here, which the catch below logs, also leaving the list empty.
            if (resultData.length >= 1) {
                RawSerializeTool tool = new RawSerializeTool();
                // Decodes with RawSerializeTool and padding holders, whereas the RTP payload goes
                // through SerializeTool with IntHolders, so each payload keeps its own tool.
                tool.load(resultData, vectHolder,
                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

                for (VMOSDataIce vMOSDataIce : vectHolder.value) {
                    VmosQualityDetailBean detailBean = new VmosQualityDetailBean();
                    detailBean.setDf(vMOSDataIce.m_fDF);
                    detailBean.setMlr(vMOSDataIce.m_iMLR);
                    detailBean.setPlr(vMOSDataIce.m_iPLR);
                    detailBean.setVmos(vMOSDataIce.m_fVMOS);
                    detailBean.setSequence(vMOSDataIce.m_iSequence);
                    detailBeans.add(detailBean);
                }
            }
        } catch (Exception ex) {
            // A failure in load happens before any sample is added, so the list stays empty; the
            // error is only logged.
            LogUtil.error(ex);
        }
        return detailBeans;
    }

    /**
     * 将 RtpQualityResultIce 转成 RtpQualityResultBean
     * @param ice RtpQualityResultIce
     * @return RtpQualityResultBean
     */
    private RtpQualityResultBean changeRtpIceToBean(RtpQualityResultIce ice) {
        RtpQualityResultBean bean = new RtpQualityResultBean();
        // Copies the RTP summary counters and location fields one-to-one.
        bean.setNeId(ice.m_iNeId);
        bean.setInstanceId(ice.m_iInstanceId);
        bean.setDetectionPoint(DetectionPoint.getDetectionPoint(ice.m_iType));
        bean.setSlotNo(ice.m_iSlotNo);
        bean.setPortNo(ice.m_iPortNo);
        bean.setOnuNo(ice.m_iOnuNo);
        bean.setOnuPortNo(ice.m_iOnuPortNo);
        bean.setStartTime(ice.m_strStartTime);
        bean.setRemainingTime(ice.m_iRemainingTime);
        bean.setNormalPeriods(ice.m_iNormalPeriods);
        bean.setNullPeriods(ice.m_iNullPeriods);
        bean.setLostPeriods(ice.m_iLostPeriods);
        bean.setErrorRtpPacketNum(ice.m_iErrorRTPPacketNum);
        bean.setDuplicatePacketNum(ice.m_iDuplicatePacketNum);
        bean.setMaximumJitter(ice.m_iMaxJitterPacket);
        bean.setMaximumTimeBetweenRTCP(ice.m_iMaxRTCPPacket);
        // 解析RTP明细数据，每条记录转为一行
        RTPDataIceVectHolder rtpDataVectHolder = new RTPDataIceVectHolder();
        // An empty payload is not decoded. A null one throws NullPointerException, which is caught
        // and printed, so the table below is built only if the holder value was filled.
        try {
            if (ice.m_strResultData.length >= 1) {
                SerializeTool tool = new SerializeTool();
                tool.load(ice.m_strResultData, rtpDataVectHolder, new IntHolder(),
                        new IntHolder(), new IntHolder(), new IntHolder());
            }
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        // Each RTPDataIce becomes one row of seven columns in this order: time, begin serial
        // number, end serial number, then received, dropped, error and duplicate packet counts.
        // Column positions follow this add order.
        Vector rtpData = new Vector();
        if (rtpDataVectHolder.value != null) {
            for (RTPDataIce rTPDataIce : rtpDataVectHolder.value) {
                Vector rtpRowData = new Vector();
                rtpRowData.add(rTPDataIce.m_strTime);
                rtpRowData.add(rTPDataIce.m_iBeginSerialNo);
                rtpRowData.add(rTPDataIce.m_iEndSerialNo);
                rtpRowData.add(rTPDataIce.m_iReceivePacketNum);
                rtpRowData.add(rTPDataIce.m_iDropPacketNum);
                rtpRowData.add(rTPDataIce.m_iErrorPacketNum);
                rtpRowData.add(rTPDataIce.m_iDuplicatePacketNum);
                rtpData.add(rtpRowData);
            }
        }
        // An empty Vector is set when nothing was decoded, so the bean never carries a null table.
        bean.setRtpData(rtpData);
        return bean;
    }
}
