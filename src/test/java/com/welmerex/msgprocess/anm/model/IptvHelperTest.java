package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.iptv.DetectionPoint;
import com.welmerex.interfaces.anm.iptv.IIptvHelper;
import com.welmerex.interfaces.anm.iptv.IptvQualityTaskBean;
import com.welmerex.interfaces.anm.iptv.MonitorType;
import com.welmerex.interfaces.anm.iptv.RtpQualityResultBean;
import com.welmerex.interfaces.anm.iptv.VmosQualityResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.IptvMonitorType;
import unmapi.servicecfg.IptvQualityTaskIce;
import unmapi.servicecfg.RTPDataIce;
import unmapi.servicecfg.RtpQualityResultIce;
import unmapi.servicecfg.VMOSDataIce;
import unmapi.servicecfg.VMOSQualityResultIce;

class IptvHelperTest {

    private final IIptvHelper helper = Lookup.getDefault().lookup(IIptvHelper.class);

    @Test
    void qualityTasksStartAndStopAndTheirResultsComeBack() {
        ServerStandIn.reset();
        // The server measures the task it was asked about: one VMOS result with two samples, one RTP result with a row.
        ServerStandIn.answer("anmtaskhandleservice", "RpcGetIptvQualityResult", call -> {
            // The samples are packed with the bus client's serializer and travel as bytes inside
            // the result, so the helper has to unpack them into the detail list.
            byte[] samples = SerializeTool.toBytes(new VMOSDataIce[] {new VMOSDataIce(1, 4.2f, 55f, 40, 12),
                new VMOSDataIce(2, 3.5f, 60f, 45, 14)}, 0, 0, 0, 0);
            // The NE and instance ids are echoed from arguments 0 and 1, so the result matches
            // whatever the helper asked for, here 12 and 4.
            call.out(3, new VMOSQualityResultIce[] {new VMOSQualityResultIce((int) call.arg(0), (int) call.arg(1), 2,
                    1, 3, 7, 1, "2026-12-01 10:00:00", "2026-12-01 09:59:00", "2026-12-01 10:05:00", 30, samples)});
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("anmtaskhandleservice", "RpcGetRtpQualityResult", call -> {
            byte[] rows = SerializeTool.toBytes(new RTPDataIce[] {new RTPDataIce("10:00:01", 100, 199, 98, 2, 0, 1)}, 0, 0, 0, 0);
            call.out(3, new RtpQualityResultIce[] {new RtpQualityResultIce((int) call.arg(0), (int) call.arg(1), 0,
                    1, 3, 7, 1, "2026-12-01 10:00:00", 30, 50, 1, 2, 3, 4, 9, 8, rows)});
            return new ErrorCodeIce(0, 0, "", "");
        });
        IptvQualityTaskBean task = new IptvQualityTaskBean();
        task.setNeId(12);
        task.setInstanceId(4);
        task.setInterval(10);
        task.setMonitorType(MonitorType.RTP);

        // No answer is registered for the start and stop methods; the checks read the recorded
        // calls rather than a reply.
        assertEquals(0L, helper.startIptvQualityTask(List.of(task)).getCode());
        // Argument 0 of the last start call holds the converted tasks, with the bean's RTP type
        // sent as MONITOR_TYPE_RTP.
        IptvQualityTaskIce sent = ((IptvQualityTaskIce[]) ServerStandIn.lastCall("RpcStartIptvQualityTask").arg(0))[0];
        assertEquals(List.of(12, 4, 10, IptvMonitorType.MONITOR_TYPE_RTP), List.of(sent.iNeId, sent.iInstanceId, sent.iInterval, sent.eMonitorType));
        assertEquals(0L, helper.stopIptvQualityTask(List.of(task)).getCode());
        // Stopping sends the same task, identified here by instance 4.
        assertEquals(4, ((IptvQualityTaskIce[]) ServerStandIn.lastCall("RpcStopIptvQualityTask").arg(0))[0].iInstanceId);

        List<VmosQualityResultBean> vmos = new ArrayList<VmosQualityResultBean>();
        assertEquals(0L, helper.getVmosQualityResult(12, 4, vmos).getCode());
        VmosQualityResultBean result = vmos.get(0);
        // The result's start time is the server's begin time, paired with its end time.
        assertEquals(Arrays.asList(12, 4, DetectionPoint.TRUNK_GROUP, "2026-12-01 09:59:00", "2026-12-01 10:05:00", 2, 3.5, 45),
                Arrays.asList(result.getNeId(), result.getInstanceId(), result.getDetectionPoint(), result.getStartTime(),
                        result.getEndTime(), result.getDetailList().size(), result.getDetailList().get(1).getVmos(),
                        result.getDetailList().get(1).getMlr()));

        List<RtpQualityResultBean> rtp = new ArrayList<RtpQualityResultBean>();
        assertEquals(0L, helper.getRtpQualityResult(12, 4, rtp).getCode());
        // Here the detection point value 0 comes back as PON_PORT. The two values just before the
        // rows, 9 and 8, become maximum jitter and maximum time between RTCP, and each row becomes
        // a list of its seven values in order.
        assertEquals(Arrays.asList(DetectionPoint.PON_PORT, 9, 8, List.of(Arrays.asList("10:00:01", 100, 199, 98, 2, 0, 1))),
                Arrays.asList(rtp.get(0).getDetectionPoint(), rtp.get(0).getMaximumJitter(), rtp.get(0).getMaximumTimeBetweenRTCP(),
                        rtp.get(0).getRtpData()));
    }

    @Test
    void vmosResultsComeBackLatestStartTimeFirst() {
        ServerStandIn.reset();
        // The server hands the results back earliest first.
        ServerStandIn.answer("anmtaskhandleservice", "RpcGetIptvQualityResult", call -> {
            call.out(3, new VMOSQualityResultIce[] {
                new VMOSQualityResultIce(12, 4, 2, 1, 3, 7, 1, "", "2026-12-01 08:00:00", "", 0, new byte[0]),
                new VMOSQualityResultIce(12, 4, 2, 1, 3, 7, 1, "", "2026-12-01 08:05:00", "", 0, new byte[0])});
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<VmosQualityResultBean> vmos = new ArrayList<VmosQualityResultBean>();
        helper.getVmosQualityResult(12, 4, vmos);
        // The 08:05 result is listed first, although the server sent it second.
        assertEquals(List.of("2026-12-01 08:05:00", "2026-12-01 08:00:00"), vmos.stream().map(VmosQualityResultBean::getStartTime).toList());
    }
}
