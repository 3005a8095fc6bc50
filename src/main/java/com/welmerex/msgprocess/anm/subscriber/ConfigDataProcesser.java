/*
 * Subscribes to the configuration synchronization progress topic for the current login and turns
 * each received message into a dispatched event. startSubscrib registers this processor for the
 * topic with the client's login index. onRecv then decodes the payload according to the inherited
 * m_iThisSubType, drops messages whose decoded login index differs from the client's, and hands
 * the index and decoded value to the IMsgDispather found through the default Lookup. The subtype
 * is compared with ordinals of CFGSYNCMD_PROGRESS_SUB_MESSAGE, so reordering that enum's constants
 * would change which branch each subtype takes.
 */
package com.welmerex.msgprocess.anm.subscriber;

import Ice.IntHolder;

import com.welmerex.busclient.SerializeTool;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.anm.adapters.ConfigManagerAdapter;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import org.openide.util.Lookup;

import unmapi.cfgsync.CFGSYNCMD_PROGRESS_SUB_MESSAGE;
import unmapi.cfgsync.CfgSynTaskIdHolder;
import unmapi.cfgsync.NEIDTOCMDIDMAPHolder;
import unmapi.cfgsync.NEIDTOOBJECTTOCMDERRCODMAPHolder;
import unmapi.cfgsync.OBJECTIDTOCFGSTATUSMAPHolder;
import unmapi.cfgsync.OBJECTIDTOCMDIDMAPHolder;

/**
 * 配置消息的订阅处理类
 * @ClassName ConfigDataProcesser
 **/
public class ConfigDataProcesser extends AbstractProcesser {
    @Override
    public void startSubscrib(String... matchs) {
        String chStrThisTopic ="object_cfg_syn_progress_topic";
        ClientInfoBean clientInfoBean = getClientInfoBean();
        int loginIndex = clientInfoBean.getLoginIndex();
        // Passes this instance as the handler, together with the client's login index, an empty
        // match string and -1.
        subscriber(this,chStrThisTopic,"",loginIndex,-1);
    }
    @Override
    protected void onRecv(String strThisTopic,byte[] inStream) throws Exception {
        // Messages whose subtype is -1 are dropped before any decoding or dispatch.
        if(m_iThisSubType == -1){
            return;
        }else{
            try {
                // The dispatcher and serializer are obtained afresh for every message rather than
                // cached.
                IMsgDispather dispather = Lookup.getDefault().lookup(IMsgDispather.class);
                SerializeTool serializeTool = new SerializeTool();
                IntHolder loginIndex = new IntHolder();
                CfgSynTaskIdHolder taskIdHolder = new CfgSynTaskIdHolder();
                Object value = null;
                // Each branch loads the same leading holders, login index then task id, followed
                // by a payload holder whose type depends on the subtype. The last two IntHolders
                // take fields this class does not read. Only the final-end branch converts its map
                // through ConfigManagerAdapter; the others pass the Ice map on unchanged. For a
                // subtype matching no branch nothing is loaded, so loginIndex keeps its default 0
                // and value stays null.
                if(m_iThisSubType == CFGSYNCMD_PROGRESS_SUB_MESSAGE.CMD_REQUEST_FINAL_END.ordinal()){
                    NEIDTOOBJECTTOCMDERRCODMAPHolder neidtoobjectAndErrorcodMapHolder = new NEIDTOOBJECTTOCMDERRCODMAPHolder();
                    serializeTool.load(inStream,loginIndex,taskIdHolder,neidtoobjectAndErrorcodMapHolder,new IntHolder(),new IntHolder());
                    value = ConfigManagerAdapter.changeToCfgErrorCodeMap(neidtoobjectAndErrorcodMapHolder.value);
                    LogUtil.debug(ConfigDataProcesser.class,"end excute config");
                }else if(m_iThisSubType == CFGSYNCMD_PROGRESS_SUB_MESSAGE.CMD_REQUEST_NOTIFY_OBJ_SUPPORT_CMD.ordinal()){
                    NEIDTOCMDIDMAPHolder neidToCmdidMapHolder = new NEIDTOCMDIDMAPHolder();
                    serializeTool.load(inStream,loginIndex,taskIdHolder,neidToCmdidMapHolder,new IntHolder(),new IntHolder());
                    value = neidToCmdidMapHolder.value;
                }else if(m_iThisSubType == CFGSYNCMD_PROGRESS_SUB_MESSAGE.CMD_REQUEST_NOTIFY_DIFF_CFG_CMD.ordinal()){
                    OBJECTIDTOCMDIDMAPHolder objectIdToCmdIdMapHolder = new OBJECTIDTOCMDIDMAPHolder();
                    serializeTool.load(inStream,loginIndex,taskIdHolder,objectIdToCmdIdMapHolder,new IntHolder(),new IntHolder());
                    value = objectIdToCmdIdMapHolder.value;
                }else if(m_iThisSubType == CFGSYNCMD_PROGRESS_SUB_MESSAGE.CMD_REQUEST_NOTIFY_DB_CFG_STATUS.ordinal()){
                    OBJECTIDTOCFGSTATUSMAPHolder objectIdToCfgStatusMapHolder = new OBJECTIDTOCFGSTATUSMAPHolder();
                    serializeTool.load(inStream,loginIndex,taskIdHolder,objectIdToCfgStatusMapHolder,new IntHolder(),new IntHolder());
                    value = objectIdToCfgStatusMapHolder.value;
                }
                // The filter uses the index decoded from the message, so it can only run after
                // loading. Example: a client logged in with index 3 drops a message carrying index
                // 5.
                int index = loginIndex.value;
                if(index!=getClientInfoBean().getLoginIndex()){
                    return;
                }
                // Listeners receive a two-element array: the login index boxed as an Integer, then
                // the decoded value.
                dispather.deployBeans(this,m_iThisSubType,new Object[]{index,value});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
