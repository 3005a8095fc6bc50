// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu.svlan;

import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IOnuSvlanHelper {
    ErrorCode syncSvlanData(int neId, Map<Integer, Map<Integer, Set<Integer>>> selectedObjects,
            IOnuSvlanResultCallBack resultCallBack);

    ErrorCode querySvlanData(int neId, Map<Integer, Map<Integer, Set<Integer>>> selectedObjects,
            List<OnuSvlanInfo> resultBeans);

    ErrorCode batchModifySvlan(int neId, Map<Integer, Map<Integer, Set<Integer>>> selectedObjects,
            List<SvlanModificationRule> rules, IOnuSvlanResultCallBack resultCallBack);
}
