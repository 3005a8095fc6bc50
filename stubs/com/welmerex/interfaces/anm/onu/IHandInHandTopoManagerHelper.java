// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.HandInHandTopoBean;
import com.welmerex.interfaces.bean.cm.OnuRelationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public interface IHandInHandTopoManagerHelper {
    ErrorCode queryAllHandInHandTopo(Vector<HandInHandTopoBean> vecHandInHandTopoBeans);

    ErrorCode queryOneHandInHandTopo(String strSrcPon, Vector<HandInHandTopoBean> vecHandInHandTopoBeans);

    ErrorCode queryHandInHandTopoByNeId(int neId, Vector<HandInHandTopoBean> vecHandInHandTopoBeans);

    ErrorCode addHandInHandTopo(Vector<HandInHandTopoBean> vecHandInHandTopoBeans);

    ErrorCode addOnuRelation(Vector<OnuRelationBean> vecOnuRelations);

    ErrorCode modifyHandInHandTopo(Vector<HandInHandTopoBean> vecHandInHandTopoBeans);

    ErrorCode modifyOnuRelation(Vector<OnuRelationBean> vecOnuRelations);

    ErrorCode deleteHandInHandTopo(int[] topoIds);

    ErrorCode deleteOnuRelation(int onuRelationId);

    ErrorCode queryOnuRTTValue(int neId, int[] ontIds, HashMap<Integer, Integer> mapOnuRTTValues);

    ErrorCode queryOnuOnlineStatus(int neId, int[] ids, List<OnuStateBean> stateBeans);

    ErrorCode recieveRelatedOntInfo(int neId, IHandInHandTopoCallback callBack);
}
