// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.iptv;

import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;

public interface IIptvHelper {
    ErrorCode startIptvQualityTask(List<IptvQualityTaskBean> tasks);

    ErrorCode stopIptvQualityTask(List<IptvQualityTaskBean> tasks);

    ErrorCode getVmosQualityResult(int neId, int instanceId, List<VmosQualityResultBean> results);

    ErrorCode getRtpQualityResult(int neId, int instanceId, List<RtpQualityResultBean> results);
}
