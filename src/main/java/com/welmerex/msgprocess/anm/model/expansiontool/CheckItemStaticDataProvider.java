/*
 * Caches check item definitions keyed by index: loadData fills cacheMap through IAutoCheckHelper,
 * and getCheckItem reads from that map, returning null for any index that was not loaded.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import com.welmerex.component.util.CoreUtils;
import com.welmerex.interfaces.anm.autocheck.CheckItemBean;
import com.welmerex.interfaces.anm.autocheck.IAutoCheckHelper;
import com.welmerex.interfaces.anm.autocheck.ICheckItemStaticDataProvider;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.HashMap;
import java.util.Map;

import org.openide.util.Lookup;

public class CheckItemStaticDataProvider implements ICheckItemStaticDataProvider {
    private Map<Integer, CheckItemBean> cacheMap = new HashMap<Integer, CheckItemBean>();
    @Override
    public ErrorCode loadData() {
        IAutoCheckHelper helper = Lookup.getDefault().lookup(IAutoCheckHelper.class);
        // The map is passed for the helper to fill and is not cleared here first.
        ErrorCode errorCode = helper.queryCheckItem(CoreUtils.create(0), cacheMap);
        return errorCode;

    }
    @Override
    public CheckItemBean getCheckItem(int index) {
        return cacheMap.get(index);
    }
    
}
