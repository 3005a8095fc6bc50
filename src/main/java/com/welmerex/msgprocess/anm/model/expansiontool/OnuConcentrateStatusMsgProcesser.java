/*
 * Receives ONU state-change messages on a fixed topic, converts each payload to a list of
 * OnuStateInfo beans and passes that list to the message dispatcher. startSubscrib must run first:
 * it stores the current login index in curUserLoginIndex and uses that index as the subscription
 * match id. onRecv then decodes each raw payload and sends the result to the IMsgDispather that
 * the global Lookup supplies.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.IntHolder;

import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.interfaces.anm.onuconcentrate.OnuStateInfo;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.util.List;

import org.openide.util.Lookup;

import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.onugroup.VecOnuStateIceHolder;

/* 扩容工具中OnuConcentrate对象状态变更的消息处理类
 */
public class OnuConcentrateStatusMsgProcesser extends AbstractProcesser
{
    /**
     * Stays -1 until startSubscrib copies the client's login index here.
     */
    private int curUserLoginIndex =-1;

    @Override
    public void startSubscrib(String... matchs)
    {
        // The matchs arguments are not used; the topic and the match id are fixed here.
        String topic ="OnuStateChangeTopic";
        ClientInfoBean clientInfo =getClientInfoBean();
        int matchId =clientInfo.getLoginIndex();
        this.curUserLoginIndex =matchId;
        subscriber(this, topic, "", matchId, 0);
    }

    @Override
    protected void onRecv(String strThisTopic, byte[] inStream) throws Exception
    {
        // Returns without decoding while the inherited subscription type field is -1.
        if (m_iThisSubType == -1)
        {
            return;
        }
        OperatorInforIceHolder operatorHolder =new OperatorInforIceHolder();
        VecOnuStateIceHolder vecOnuStateIceHolder = new VecOnuStateIceHolder();
        RawSerializeTool tool = new RawSerializeTool();
        // Fills the ONU state holder from the payload; the four int holders get values that are
        // then dropped.
        tool.load(inStream, 
                vecOnuStateIceHolder,
                new IntHolder(),
                new IntHolder(),
                new IntHolder(),
                new IntHolder());
        //消息由当前用户自己触发时不处理
        OperatorInforIce operatorInforIce =operatorHolder.value;
        if(null != operatorInforIce)
        {
            int loginIndex =operatorInforIce.stClientInfor.iLoginIndex;
            if(curUserLoginIndex == loginIndex)
            {
                return;
            }
        }
        // If there is no state vector, handling ends and nothing is dispatched.
        if(vecOnuStateIceHolder.value == null)
        {
            return;
        }
        List<OnuStateInfo> onuStates = OnuConcentrateAdapter.converVecOnuStateIceToBean(vecOnuStateIceHolder.value);
        IMsgDispather dispather = Lookup.getDefault().lookup(IMsgDispather.class);
        // The list is sent as the only element of the argument array.
        dispather.deployBeans(this, new Object[]{onuStates});
    }

}
