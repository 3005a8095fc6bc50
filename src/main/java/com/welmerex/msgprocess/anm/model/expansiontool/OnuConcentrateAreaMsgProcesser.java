/*
 * Listens on the ONU group area change topic and forwards each change made by another login to the
 * local dispatcher. startSubscrib records this client's login index and uses it as the match id;
 * onRecv later compares that index with the operator who sent the change. startSubscrib must run
 * before onRecv, otherwise the index is still -1 and no change is filtered out. Each accepted
 * message is decoded, converted through OnuConcentrateAdapter and dispatched as the pair
 * [OperationType, OnuGroupArea].
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.IntHolder;

import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupArea;
import com.welmerex.interfaces.anm.onuconcentrate.OperationType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import org.openide.util.Lookup;

import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.onugroup.GroupChangeTypeHolder;
import unmapi.onugroup.OnuGroupAreaIceHolder;

public class OnuConcentrateAreaMsgProcesser extends AbstractProcesser {
    /**
     * -1 until startSubscrib runs; afterwards it holds this client's login index, which onRecv
     * uses to drop changes this client made itself.
     */
    private int curUserLoginIndex = -1;
    @Override
    public void startSubscrib(String... matchs) {
        String topic="OnuGroupAreaChangeTopic";
        ClientInfoBean clientInfo=getClientInfoBean();
        int matchId=clientInfo.getLoginIndex();
        curUserLoginIndex=matchId;
        subscriber(this, topic,"", matchId,0);
    }

    @Override
    protected void onRecv(String strThisTopic, byte[] inStream)  throws Exception {  
       // Returns without decoding anything while the inherited m_iThisSubType is -1.
       if (m_iThisSubType == -1)
        {
            return;
        }
       OperatorInforIceHolder operatorHolder = new OperatorInforIceHolder();
       OnuGroupAreaIceHolder groupAreaIceHolder = new OnuGroupAreaIceHolder();
       GroupChangeTypeHolder groupChangeTypeHolder = new GroupChangeTypeHolder();
       RawSerializeTool tool = new RawSerializeTool();
       // The holders must be passed in the order the publisher wrote them: operator, change type,
       // area, then two ints that are read and discarded.
       tool.load(inStream, operatorHolder,groupChangeTypeHolder,groupAreaIceHolder,new IntHolder(), new IntHolder());
       OperatorInforIce operatorInforIce=operatorHolder.value;
       if(null!=operatorInforIce){
           int loginIndex=operatorInforIce.stClientInfor.iLoginIndex;
           // Changes this client made itself are skipped, because they are already reflected
           // locally.
           if(curUserLoginIndex==loginIndex){
               return;
           }
       }
       // A message without an area or a change type is ignored.
       if(groupAreaIceHolder.value==null||groupChangeTypeHolder.value==null){
       		return;
       }
       OnuGroupArea groupArea= OnuConcentrateAdapter.converAreaIceToBean(groupAreaIceHolder.value);
       OperationType operationType=OnuConcentrateAdapter.convertOperationType(groupChangeTypeHolder.value);
       IMsgDispather dispather=Lookup.getDefault().lookup(IMsgDispather.class);
       // operationType may still be null if the change type is not recognized; the pair is
       // dispatched regardless.
       dispather.deployBeans(this,new Object[]{operationType,groupArea});
    }
}
