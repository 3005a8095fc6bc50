/*
 * Subscribes to the save-success report topic, filtered by a network element id taken from the
 * first match argument. Each received message then becomes a bean carrying that id, which goes to
 * the dispatcher found through the global lookup. startSubscrib must run first, because onRecv
 * reads the id that it stores.
 */
package com.welmerex.msgprocess.anm.model.syncmdsavedcfg;

import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.syncmdsavedcfg.CmdSavedCfgMessageBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import org.openide.util.Lookup;

/**
 * 管理网 - 通知命令保存设备完成事件处理器。<br>
 *
 */
public class SynchronizeCmdSavedCfgMsgProcesser extends AbstractProcesser {

    /**
     * Stays 0 until startSubscrib gets a usable id. It is read by every onRecv call.
     */
    private int matchNeId;

    /**
     * 开始订阅<br>
     *
     * @param matchs String...
     */
    @Override
    public void startSubscrib(String... matchs) {
        String topic = "cfg_save_success_report";
        // With no argument or an empty first argument, nothing is subscribed and matchNeId keeps
        // its old value.
        if (null == matchs || matchs.length <= 0) {
            return;
        }
        String matchIdString = matchs[0];
        if (MiscUtils.isNullOrEmpty(matchIdString)) {
            return;
        }
        // Non-numeric text such as "abc" makes parseInt throw NumberFormatException.
        int matchId = Integer.parseInt(matchIdString);
        this.matchNeId = matchId;
        subscriber(this, topic, "", matchId, 0);
    }

    /**
     * 收到消息<br>
     *
     * @param strThisTopic String
     * @param inStream     byte[]
     * @throws Exception
     */
    @Override
    protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
        super.onRecv(strThisTopic, inStream);
        // 构造bean对象
        CmdSavedCfgMessageBean msgBean = new CmdSavedCfgMessageBean(matchNeId);
        // 获取消息分发器
        IMsgDispather dispather = Lookup.getDefault().lookup(IMsgDispather.class);
        // 执行消息分发
        dispather.deployBeans(this, new Object[]{msgBean});
    }

}
