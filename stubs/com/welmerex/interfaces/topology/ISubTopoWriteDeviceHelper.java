// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.topology;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.topology.OnuSplitterBean;
import com.welmerex.interfaces.bean.topology.TopoNodeBean;

import java.util.List;
import java.util.Map;

public interface ISubTopoWriteDeviceHelper {
    ErrorCode writeDevice(Map<Integer, List<TopoNodeBean>> topoMap, NEBean neBean, ConfigErrorMessage errorMsg);

    ErrorCode writeConfigDevice(List<OnuSplitterBean> onuSplitterBeans, NEBean neBean, ConfigErrorMessage errorMsg);

    List<OnuSplitterBean> readDevice(List<BoardBean> boardBeans, NEBean neBean);
}
