/*
 * Receives the results of a pull-style ONU state query and relays them to a caller-supplied
 * IOnuStateInfoQueryCallBack. The constructor binds the base processor to the bus identity derived
 * from the client info. Each received message is then decoded into a vector of ONU base info,
 * converted to beans and passed to onReceive. The base class's key-removal, end-of-call and
 * topic-removed hooks are forwarded unchanged to the same callback. Once the call is cancelled,
 * incoming messages are logged and discarded before any decoding.
 */
package com.welmerex.msgprocess.anm.subscriber;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.interfaces.anm.onuconcentrate.IOnuStateInfoQueryCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.model.expansiontool.OnuConcentrateAdapter;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.onugroup.VecOnuBaseInfoIceHolder;

/**
 * 同步方式获取ONU泛化信息类
 * @ClassName OnuStateInfoQueryProcesser
 **/
public class OnuStateInfoQueryProcesser extends PullCallProcessorBase {

    private IOnuStateInfoQueryCallBack callBack;
    private Logger logger = Logger.getLogger(OnuStateInfoQueryProcesser.class);

    public OnuStateInfoQueryProcesser(ClientInfoBean clientInfoBean, IOnuStateInfoQueryCallBack callBack) {
        super(UserEntityAdapter.getBusClientInfo(clientInfoBean));
        this.callBack = callBack;
    }

    @Override
    protected void onRecv(String strThisTopic, byte[] inStream) {    
        
        // The cancel check comes before super.onRecv, so a cancelled call skips the base handling
        // as well as the callback.
        if ( isCancled() ) {
            
            Logger.getLogger( getClass() ).info( "manual cancel strThisTopic is: " + strThisTopic );
            return;
        }        
        
        super.onRecv( strThisTopic, inStream );
        
        Logger.getLogger( getClass() ).info( "onRecv strThisTopic is: " + strThisTopic + "(" + m_iThisSubType + ")" );
        
        VecOnuBaseInfoIceHolder vecOnuBaseInfoIceHolder = new VecOnuBaseInfoIceHolder();
        unmarshallData( inStream, vecOnuBaseInfoIceHolder );
        // A failed decode is only logged in unmarshallData, which leaves value null, so this check
        // keeps onReceive from being called with nothing.
        if (vecOnuBaseInfoIceHolder.value != null) {
            callBack.onReceive(OnuConcentrateAdapter.convertOnuInfoIceToBean(vecOnuBaseInfoIceHolder.value));
        }
    }

    private void unmarshallData(byte[] inStream, Object outHolder) {
        try {
            RawSerializeTool serializeTool = new RawSerializeTool();
            // Only the first holder is read back; the four padding holders fill the remaining
            // positions of the load signature.
            serializeTool.load(inStream, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        } catch (Exception ex) {
            logger.error(ex);
        }
    }

    @Override
    protected void onRemoveKeyMsg(long i64Key) {
        callBack.onRemoveKeyMsg(i64Key);
    }

    @Override
    protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
        // The Ice error's type and code fields are copied into a plain ErrorCode, so the callback
        // receives no Ice types.
        callBack.onPullCallEnd(new ErrorCode(stRetCode.iType, stRetCode.lCode), strExtInfo);
    }
    @Override
    protected void onTopicRemoved() {
        callBack.onTopicRemoved();
    }
}
