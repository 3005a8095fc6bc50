/*
 * Listens on the ONU group change topic and forwards changes to a single group made by other
 * logins to the local dispatcher. startSubscrib stores this client's login index, uses it as the
 * match id, and must run before onRecv, because until then the stored index stays -1. onRecv
 * decodes the operator, change type and group, drops messages from this client's own login and
 * those missing a group or change type, and then dispatches [OperationType, OnuGroupInfo]. The
 * dispatched group has no area name set.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.IntHolder;

import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupInfo;
import com.welmerex.interfaces.anm.onuconcentrate.OperationType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import org.openide.util.Lookup;

import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.onugroup.GroupChangeTypeHolder;
import unmapi.onugroup.OnuGroupInfoIceHolder;

public class OnuConcentrateGroupMsgProcesser extends AbstractProcesser {
    /**
     * Holds this client's login index once startSubscrib runs, and -1 before that.
     */
    private int curUserLoginIndex = -1;

    @Override
    public void startSubscrib(String... matchs) {
        String topic = "OnuGroupChangeTopic";
        ClientInfoBean clientInfo = getClientInfoBean();
        int matchId = clientInfo.getLoginIndex();
        curUserLoginIndex = matchId;
        subscriber(this, topic, "", matchId, 0);
    }

    @Override
    protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
        // While the inherited m_iThisSubType is -1, messages are ignored before any decoding.
        if (m_iThisSubType == -1) {
            return;
        }
        OperatorInforIceHolder operatorHolder = new OperatorInforIceHolder();
       OnuGroupInfoIceHolder groupInfoIceHolder = new OnuGroupInfoIceHolder();
        GroupChangeTypeHolder groupChangeTypeHolder = new GroupChangeTypeHolder();
        RawSerializeTool tool = new RawSerializeTool();
        // The holder order must match how the publisher serialized the message; the two trailing
        // IntHolders absorb values that are not used.
        tool.load(inStream, operatorHolder, groupChangeTypeHolder, groupInfoIceHolder, new IntHolder(), new IntHolder());
        OperatorInforIce operatorInforIce = operatorHolder.value;
        if (null != operatorInforIce) {
            int loginIndex = operatorInforIce.stClientInfor.iLoginIndex;
            // Skips changes that originated from this same login.
            if (curUserLoginIndex == loginIndex) {
                return;
            }
        }
        if (groupInfoIceHolder.value == null || groupChangeTypeHolder.value == null) {
            return;
        }
        // The conversion runs only after the null checks above, so groupInfoIceHolder.value is
        // non-null here.
        OnuGroupInfo group = OnuConcentrateAdapter.converGroupIceToBean(groupInfoIceHolder.value);
        OperationType operationType = OnuConcentrateAdapter.convertOperationType(groupChangeTypeHolder.value);
        IMsgDispather dispather = Lookup.getDefault().lookup(IMsgDispather.class);
        // The operation type may be null for an unrecognized change type and is dispatched as is.
        dispather.deployBeans(this, new Object[]{operationType, group});
    }
}
