/*
 * Sends PON performance-profile operations from client beans to the "unmglobalservice" service
 * through remote calls. Every public method follows the same path. It derives operation info and
 * an RPC context from the client info, and it converts input beans to Ice structures through
 * PmProfileAdapter. It then calls a named remote method through the shared RpcTransHelper and
 * translates the returned ErrorCodeIce. Finally it copies the output holders back into
 * caller-supplied lists or maps, so those arguments must be non-null when they are written. Most
 * methods write them only when the call succeeds, while the NE unbinding and sync methods write
 * them whenever a result array came back.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.bean.NeBindPmProfileBean;
import com.welmerex.interfaces.anm.bean.PmProfileErrMsgBean;
import com.welmerex.interfaces.anm.bean.PonPmProfileBean;
import com.welmerex.interfaces.anm.biz.IPonPmProfileHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.PmProfileAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.globalservice.NeToPerfProfileIce;
import unmapi.globalservice.NeToPerfProfileVecIceHolder;
import unmapi.globalservice.NeToProfileIdMapIceHolder;
import unmapi.globalservice.PerfNeIdVecIceHolder;
import unmapi.globalservice.PerfProfileIce;
import unmapi.globalservice.PerfProfileToNeMapIceHolder;
import unmapi.globalservice.PerfProfileVecIceHolder;
import unmapi.globalservice.PonPerfProfileResultVecIceHolder;

/**  
 * 
 * Description: PON性能模板接口的实现
 *  
 */
public class PonPmProfileHelper implements IPonPmProfileHelper {
    /**
     * Created once in the constructor and shared by every remote call this instance makes.
     */
    private final RpcTransHelper helper;

    public PonPmProfileHelper() {
        helper = new RpcTransHelper(true);
    }

    @Override
    public ErrorCode addPonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfileList) {

        OperationInfoIce operationIce = UserEntityAdapter.getIceOperationInfo(clientInfo);
        PerfProfileIce[] perfProfileIce = PmProfileAdapter.changeBeanToIceForPmProfile(ponPmProfileList);
        PerfProfileVecIceHolder ponPmProfileInfos = new PerfProfileVecIceHolder(perfProfileIce);
        PerfProfileVecIceHolder newPonPmProfileInfos = new PerfProfileVecIceHolder();
        // Sends the converted profiles as input, and the call fills newPonPmProfileInfos with the
        // profiles it returns, so that holder must exist before the call.
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "AddPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationIce, ponPmProfileInfos, 0, newPonPmProfileInfos,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode err = UserEntityAdapter.getErrorCodeFromIce(errorCode);
        // On failure the caller's list is left exactly as it was passed in, because the list is
        // cleared only after this check.
        if (!ErrorCodeUtil.isSuccess(err)) {
            return err;
        }
        // Replaces the caller's list instead of appending to it: after success the list holds the
        // profiles from newPonPmProfileInfos, converted back by changeIceToBeanForPmProfile, not
        // the beans that were sent.
        ponPmProfileList.clear();
        ponPmProfileList.addAll(Arrays.stream(newPonPmProfileInfos.value)
                .map(PmProfileAdapter::changeIceToBeanForPmProfile).collect(Collectors.toList()));

        // Translates the same ErrorCodeIce again, so this returns the same success code that was
        // checked above.
        return UserEntityAdapter.getErrorCodeFromIce(errorCode);
    }

    @Override
    public ErrorCode modifyPonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfileList,
            List<PmProfileErrMsgBean> pmProfileErrMsgList) {
        OperationInfoIce operationIce = UserEntityAdapter.getIceOperationInfo(clientInfo);
        PerfProfileIce[] perfProfile = PmProfileAdapter.changeBeanToIceForPmProfile(ponPmProfileList);
        PerfProfileVecIceHolder pf = new PerfProfileVecIceHolder(perfProfile);
        PonPerfProfileResultVecIceHolder modifyResult = new PonPerfProfileResultVecIceHolder();
        // ModifyPerfProfile returns an outcome for each profile in modifyResult as well as the
        // overall code.
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "ModifyPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationIce, pf, 0, modifyResult, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode errCode = UserEntityAdapter.getErrorCodeFromIce(errorCode);
        // The messages for each profile are appended only on overall success, and the list is
        // never cleared, so reusing one list across calls builds up entries.
        if (ErrorCodeUtil.isSuccess(errCode)) {
            pmProfileErrMsgList.addAll(PmProfileAdapter.errMsgIceToBean(modifyResult));
        }
        return errCode;
    }

    @Override
    public ErrorCode deletePonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfile,
            List<PmProfileErrMsgBean> pmProfileErrMsg) {
        OperationInfoIce operationIce = UserEntityAdapter.getIceOperationInfo(clientInfo);
        PerfProfileIce[] perfProfile = PmProfileAdapter.changeBeanToIceForPmProfile(ponPmProfile);
        PerfProfileVecIceHolder pf = new PerfProfileVecIceHolder(perfProfile);
        PonPerfProfileResultVecIceHolder deleteResult = new PonPerfProfileResultVecIceHolder();
        // Same exchange as modification, but it calls DelPerfProfile, and deleteResult carries the
        // outcome for each profile.
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "DelPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationIce, pf, 0, deleteResult, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode errCode = UserEntityAdapter.getErrorCodeFromIce(errorCode);
        if (ErrorCodeUtil.isSuccess(errCode)) {
            pmProfileErrMsg.addAll(PmProfileAdapter.errMsgIceToBean(deleteResult));
        }
        return errCode;
    }

    @Override
    public ErrorCode queryPonPmProfile(ClientInfoBean clientInfo, List<PonPmProfileBean> ponPmProfile) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfo);
        PerfProfileVecIceHolder data = new PerfProfileVecIceHolder();
        // No collection is sent, since both input slots are 0, and the profiles come back in data.
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "QueryPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationInfoIce, 0, 0, data, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode err = UserEntityAdapter.getErrorCodeFromIce(errorCode);
        if (ErrorCodeUtil.isSuccess(err)) {
            // Appends the converted profiles after any entries the caller already placed in the
            // list.
            ponPmProfile.addAll(Arrays.stream(data.value).map((profileIce) -> {
                return PmProfileAdapter.changeIceToBeanForPmProfile(profileIce);
            }).collect(Collectors.toList()));
        }
        return err;
    }

    @Override
    public ErrorCode queryNeProfileBindStatus(ClientInfoBean clientInfo, Map<Integer, List<Integer>> neIdList) {

        OperationInfoIce operationIce = UserEntityAdapter.getIceOperationInfo(clientInfo);

        PerfProfileToNeMapIceHolder neMap = new PerfProfileToNeMapIceHolder();
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "QueryPerfProfileToNe",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationIce, 0, 0, neMap, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode err = UserEntityAdapter.getErrorCodeFromIce(errorCode);
        if (!ErrorCodeUtil.isSuccess(err)) {
            return err;
        }
        // Copies each profile id and its NE id array into the caller's map, and put overwrites an
        // existing key, so old entries for returned ids are replaced while other keys stay.
        neMap.value.keySet().forEach((profileId) -> {
            int[] nes = neMap.value.get(profileId);
            List<Integer> nesList = new ArrayList<>();
            // A null array becomes an empty list, so each returned key maps to a non-null list;
            // for example {5 -> [10, 11], 7 -> null} yields {5=[10, 11], 7=[]}.
            if (nes != null) {
                nesList = Arrays.stream(nes).boxed().collect(Collectors.toList());
            }
            neIdList.put(profileId, nesList);
        });
        return err;
    }

    @Override
    public ErrorCode queryProfileNeBindStatus(ClientInfoBean clientInfo, int[] neIds, Map<Integer, List<Integer>> neIdList) {

        OperationInfoIce operationIce = UserEntityAdapter.getIceOperationInfo(clientInfo);
        PerfNeIdVecIceHolder neIdHolder = new PerfNeIdVecIceHolder(neIds);
        NeToProfileIdMapIceHolder map = new NeToProfileIdMapIceHolder();
        // Only the ids in neIds are sent, and the reply map comes back in map.
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "QueryNeToPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationIce, neIdHolder, 0, map, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode err = UserEntityAdapter.getErrorCodeFromIce(errorCode);
        if (!ErrorCodeUtil.isSuccess(err)) {
            return err;
        }
        // Same copying rule as queryNeProfileBindStatus: a null array maps to an empty list, and
        // existing keys are overwritten.
        map.value.keySet().forEach((key) -> {
             int[] nes = map.value.get(key);
            List<Integer> nesList = new ArrayList<>();
            if (nes != null) {
                nesList = Arrays.stream(nes).boxed().collect(Collectors.toList());
            }
            neIdList.put(key, nesList);
        });
        return err;
    }

    @Override
    public ErrorCode ponPmProfileBindingToNe(ClientInfoBean clientInfo, List<NeBindPmProfileBean> neBindProfileList,
            List<PmProfileErrMsgBean> pmProfileErrMsgList) {

        OperationInfoIce operationIce = UserEntityAdapter.getIceOperationInfo(clientInfo);

        // Each binding bean is converted in list order, so the Ice array matches neBindProfileList
        // index for index.
        NeToPerfProfileIce[] value = neBindProfileList.stream()
                .map(PmProfileAdapter::neBindPmProfileBeanToIce)
                .toArray(NeToPerfProfileIce[]::new);
        NeToPerfProfileVecIceHolder nePro = new NeToPerfProfileVecIceHolder(value);
        PonPerfProfileResultVecIceHolder bindResult = new PonPerfProfileResultVecIceHolder();
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "AddNeToPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationIce, nePro, 0, bindResult, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode err = UserEntityAdapter.getErrorCodeFromIce(errorCode);
        // Binding outcomes are appended only when the overall call succeeds.
        if (ErrorCodeUtil.isSuccess(err)) {
            pmProfileErrMsgList.addAll(PmProfileAdapter.errMsgIceToBean(bindResult));
        }
        return err;
    }

    @Override
    public ErrorCode deleteBindedProfileFromNe(ClientInfoBean clientInfo, List<NeBindPmProfileBean> neBindProfile,
            List<PmProfileErrMsgBean> pmProfileErrMsgList) {

        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfo);

        NeToPerfProfileIce[] neToProfileIce = neBindProfile.stream().map(PmProfileAdapter::neBindPmProfileBeanToIce).toArray(NeToPerfProfileIce[]::new);
        NeToPerfProfileVecIceHolder del = new NeToPerfProfileVecIceHolder(neToProfileIce);
        PonPerfProfileResultVecIceHolder deleteResult = new PonPerfProfileResultVecIceHolder();
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "DelNeToPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationInfoIce, del, 0, deleteResult, IIntPaddingHolder
                        .VALUE, IIntPaddingHolder.VALUE);
        // Unlike the bind path, the error code is not checked here: results are appended whenever
        // the reply array is non-null, so entries can be added even when the returned code is a
        // failure.
        if (deleteResult.value != null) {
            pmProfileErrMsgList.addAll(PmProfileAdapter.errMsgIceToBean(deleteResult));
        }
        // The code is translated only after the results are copied, and the translation does not
        // depend on them.
        return UserEntityAdapter.getErrorCodeFromIce(errorCode);
    }

    @Override
    public ErrorCode syncProfiles(ClientInfoBean clientInfo, int[] neIds, List<PmProfileErrMsgBean> pmProfileErrMsgList) {

        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfo);

        // Sync is driven by NE ids alone, and no profile data is sent.
        PerfNeIdVecIceHolder neIdHolder = new PerfNeIdVecIceHolder(neIds);
        PonPerfProfileResultVecIceHolder syncResult = new PonPerfProfileResultVecIceHolder();
        ErrorCodeIce errorCode = helper.callWithContext("unmglobalservice", "", "SyncPerfProfile",
                UserEntityAdapter.getRpcContextMap(clientInfo), operationInfoIce, neIdHolder, 0, syncResult, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        // As in the unbinding path, results are appended for any non-null reply, whatever code is
        // returned.
        if (syncResult.value != null) {
            pmProfileErrMsgList.addAll(PmProfileAdapter.errMsgIceToBean(syncResult));

        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCode);
    }

}
