/*
 * Builds the extra-information view of an ONT, which currently holds only its online time. The
 * online time string comes from the IMsgProcessHelper service found through the NetBeans Lookup.
 * It is then re-parsed and formatted by getDisplayTime according to the global time mode.
 * getOntExtraInfoBean wraps the result in a read-only property bean keyed by the localized
 * "onlineTime" label. getOntOnlineTime returns the same formatted string on its own.
 */
package com.welmerex.msgprocess.anm.ontextrainfo;

import com.welmerex.cm.ont.actions.OntPropertyAction;
import com.welmerex.component.manager.ResourceManager;
import com.welmerex.component.util.DateTimeUtil;
import com.welmerex.interfaces.IQueryOntExtraInfo;
import com.welmerex.interfaces.bean.OntPropertyBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.localsetting.global.GlobalLocalSettingMgr;
import com.welmerex.msgprocess.anm.helper.IMsgProcessHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * ONT附加信息查询，包括在线时间。
 * 
 */
public class QueryOntExtraInfo implements IQueryOntExtraInfo {
    /**
     * Supplies the "onlineTime" and "onlineTimeDes" texts, which serve both as the map key and as
     * the property's name and description.
     */
    private ResourceBundle bundle = NbBundle
            .getBundle(QueryOntExtraInfo.class);

    @Override
    public Map<String, List<OntPropertyBean>> getOntExtraInfoBean(OntBean bean) {
        Map<String, List<OntPropertyBean>> map = new HashMap<String, List<OntPropertyBean>>();

        ResourceManager.getResourceMap(OntPropertyAction.class);

        // 获取业务接口
        IMsgProcessHelper msgProcessHelper = Lookup
                .getDefault().lookup(IMsgProcessHelper.class);
        List<OntPropertyBean> list = new ArrayList<OntPropertyBean>();
        // The raw helper string is not stored as is; getOnlineProperty passes it through
        // getDisplayTime first.
        list.add(this.getOnlineProperty(msgProcessHelper.getOntOnlineTime(bean)));
        // The map key equals the bean's property name, so the result holds exactly one entry whose
        // list has one bean.
        map.put(this.bundle.getString("onlineTime"), list);

        return map;
    }

    /**
     * Applies the same conversion as the property bean path but returns only the formatted string.
     */
    public String getOntOnlineTime(OntBean bean) {
        // 获取业务接口
        IMsgProcessHelper msgProcessHelper = Lookup
                .getDefault().lookup(IMsgProcessHelper.class);
        String time = msgProcessHelper.getOntOnlineTime(bean);
        
        String result = this.getDisplayTime(time);
        
        return result;
    }

    /**
     * 返回在线时间属性对象，时间按全局设置转换后显示
     * 
     * @param time 在线时间字符串
     * @return 在线时间属性对象
     */
    private OntPropertyBean getOnlineProperty(String time) {
        OntPropertyBean onlineBean = new OntPropertyBean();
        String onlinePropertyName = this.bundle.getString("onlineTime");
        String onlinePropertyNameDes = this.bundle.getString("onlineTimeDes");
        String displayTime = this.getDisplayTime(time);

        onlineBean.setPropertyName(onlinePropertyName);
        onlineBean.setPropertyDes(onlinePropertyNameDes);
        onlineBean.setPropertyValue(displayTime);
        onlineBean.setType("String");
        // Marks the value as a plain, non-editable string in the property view.
        onlineBean.setIsEditable(false);

        return onlineBean;
    }

    /**
     * 基于全局设置保证时间的正确呈现
     * 
     * @param time 查询的时间字符串
     * @return 根据当前全局时间设置处理后的显示时间
     */
    private String getDisplayTime(String time) {
        Date date = null;
        //根据全局配置处理时间的显示
        boolean isUsedUTC = GlobalLocalSettingMgr.getSetting().getTimeMode() == 1;
        if (isUsedUTC) {
            //保留当前系统时间，不转换
            date = DateTimeUtil.getDateFromDateTimeStr(time);
        } else {
            //转系统时间，如果是UTC时间，需要做转换
            date = DateTimeUtil.getDateFromUTCDateTimeStr(time);
        }
        // Whichever parser ran, the Date is formatted back to text by the same DateTimeUtil
        // formatter.
        return DateTimeUtil.getDateTimeStr(date);
    }
}
