// Stand-in for the client's interface of the object identifier service, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.FlagBean;
import com.welmerex.interfaces.bean.cm.PortBean;
import com.welmerex.interfaces.bean.cm.PortDescription;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IFlagSettingHelper {
    ErrorCode setObjectIdentifier(ClientInfoBean clientInfoBean, List<FlagBean> flagBeans);

    ErrorCode getObjectIdentifier(ClientInfoBean clientInfoBean, int objectId, int portNo, List<FlagBean> flagBeans);

    ErrorCode getObjectIdentifiers(ClientInfoBean clientInfoBean, int objectId, List<PortBean> portBeans, List<FlagBean> flagBeans);

    ErrorCode deleteObjectIdentifier(ClientInfoBean clientInfoBean, List<FlagBean> flagBeans);

    ErrorCode queryObjectIdentifier(ClientInfoBean clientInfoBean, int[] arNeIds, String identifier, int maxCount, List<FlagBean> flagBeans);

    ErrorCode syncPortDescFromDevice(ClientInfoBean clientInfoBean, Map<Integer, List<Integer>> neBoardMap, Map<Integer, List<PortDescription>> nePortDesMap);

    ErrorCode syncPortDescFromNm(ClientInfoBean clientInfoBean, List<Integer> neIds);

    ErrorCode getPortsIdentifierByNeIds(ClientInfoBean clientInfoBean, int[] neIds, Vector<FlagBean> neFlagBeans);

    ErrorCode getPortsIdentifierByPorts(ClientInfoBean clientInfoBean, int[] objectIds, Vector<FlagBean> flagBeans);

    ErrorCode setPortsIdentifier(ClientInfoBean clientInfoBean, Vector<FlagBean> flagBeans);
}
