/*
 * Declares lookups of ONU first-online times as strings, for one ONT or for every ONU of one
 * device.
 */
package com.welmerex.msgprocess.anm.helper;

import com.welmerex.interfaces.bean.cm.ont.OntBean;

import java.util.Map;

public interface IMsgProcessHelper {

    /**
     * 根据ONT获取ONU的首次上线时间，没有数据时为null
     * **/
    String getOntOnlineTime(OntBean ontBean);
    
    /**
     * 批量获取ONT的首次上线时间
     * @param neID - 设备ID
     * **/
    Map<Integer,String> getOntOnlineTime(int neID);
}
