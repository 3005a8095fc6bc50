// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces;

import com.jidesoft.range.IntegerRange;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.bean.volt.VOLTInfoBean;
import com.welmerex.interfaces.cm.IPortFilter;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

public interface IVoltHelper {
    boolean isBusinessVOlt(int neId);

    boolean isBusinessVOlt(NEBean neBean);

    boolean isSupportVolt(int neType);

    boolean isVNoZeroAndParentVLogic(int neId);

    boolean isParentVLogic(int neId);

    boolean isVLogicDomain(int logicId);

    int getVNeId(String ip, int vOltId);

    ErrorCode readVOLTInfo(ClientInfoBean clientInfo, int neID, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage);

    ErrorCode createVOLT(ClientInfoBean clientInfo, VOLTInfoBean voltBean, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage);

    ErrorCode updateVOLT(ClientInfoBean clientInfo, VOLTInfoBean voltBean, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage);

    ErrorCode deleteVOLT(ClientInfoBean clientInfo, int physicalNeID, int voltId, List<VOLTInfoBean> voltBeans, ConfigErrorMessage errorMessage);

    int getVOLTsMaxNumber(int physicalNeID);

    boolean isContainSlot(VOLTInfoBean volt, int slot);

    boolean isContainPort(VOLTInfoBean volt, int slot, int port);

    boolean isContainONU(VOLTInfoBean volt, int slot, int port, int onuNo);

    List<IntegerRange> getOnuNoRanges(NEBean neBean, VOLTInfoBean volt, BoardBean board, int portNo);

    boolean shouldFilterTreeNode(NEBean neBean, VOLTInfoBean volt, DefaultMutableTreeNode node);

    Object getObjectTreeFilter(Object decoratedFilter);

    boolean shouldFilterNodeDataBean(NEBean neBean, VOLTInfoBean volt, TableElement tableElement, NodeDataBean rowNode);

    IPortFilter getPortFilter(NEBean neBean);

    List<VOLTInfoBean> getVoltInfo(int neId, boolean flag);

    VOLTInfoBean getCurrentVOLTInfo(NEBean neBean);

    boolean subscribeMessage(ClientInfoBean infoBean);

    boolean unSubscribrMessage();

    boolean addVOLTMsgListener(IVOLTMsgListener listener);

    boolean removeVOLTMsgListener(IVOLTMsgListener listener);

    boolean isSliceObjectsConsistency(VOLTInfoBean voltInfo1, VOLTInfoBean voltInfo2);

    Map<Integer, Map<Integer, Set<Integer>>> sliceObjectsToMap(VOLTInfoBean voltInfo);
}
