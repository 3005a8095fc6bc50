/*
 * Implements IPonPmProfileMsgProcess by opening two bus subscriptions: one for performance-profile
 * changes on topic UnmPerfProfileChange and one for profile-to-NE bindings on
 * UnmNeToPerfProfileChange. Each subscribe method builds an anonymous RpcMsgSubProcessorBase that
 * checks the topic name and switches on the inherited m_iThisSubType. It then decodes the matching
 * Ice holder and converts it to beans through PmProfileAdapter before calling the listener passed
 * in. The resulting subscribers are kept in two fields so the unsubscribe methods can release
 * them. Subtypes without a case are ignored.
 */
package com.welmerex.msgprocess.anm.subscriber;

import Ice.IntHolder;

import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.interfaces.anm.bean.NeBindPmProfileBean;
import com.welmerex.interfaces.anm.bean.PonPmProfileBean;
import com.welmerex.interfaces.anm.subscriber.IPonPmProfileBindNeCallBack;
import com.welmerex.interfaces.anm.subscriber.IPonPmProfileListener;
import com.welmerex.interfaces.anm.subscriber.IPonPmProfileMsgProcess;
import com.welmerex.interfaces.bean.AbstractBean;
import com.welmerex.interfaces.bean.DeleteBean;
import com.welmerex.interfaces.bean.OperType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.PmProfileAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

import unmapi.globalservice.NeToPerfProfileVecIceHolder;
import unmapi.globalservice.PerfProfileIce;
import unmapi.globalservice.PerfProfileIdVecIceHolder;
import unmapi.globalservice.PerfProfileToNeMapIceHolder;
import unmapi.globalservice.PerfProfileVecIceHolder;

public class PonPmProfileMsgProcesser implements IPonPmProfileMsgProcess {

    private final Logger logger = Logger.getLogger(PonPmProfileMsgProcesser.class);

    /**
     * Profile-change subscriber; null until subscribePmProfileMsg runs and overwritten by each
     * later call to it.
     */
    private RpcMsgSubSubscriber pmProfileMsgSubject;

    /**
     * Binding-change subscriber; null until subscribePmProfileBindMsg runs and overwritten by each
     * later call to it.
     */
    private RpcMsgSubSubscriber pmProfileBindMsgSubject;


    /**
     * Decoded profile changes go to callBack.onRecive as AbstractBean lists; the boolean result
     * comes from starting the subscriber.
     */
    @Override
    public boolean subscribePmProfileMsg(ClientInfoBean info, IPonPmProfileListener callBack, int msgBaseLine) {
        RpcMsgSubProcessorBase processorBase = new RpcMsgSubProcessorBase() {

            @Override
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                // Messages whose topic name differs are ignored without decoding.
                if ("UnmPerfProfileChange".equals(strThisTopic)) {
                    SerializeTool tool = new SerializeTool();
                    // Subtype 1 adds, 2 modifies, 3 deletes by id and 4 carries a full
                    // synchronization. In every case the payload holder comes first in the load
                    // call and placeholder IntHolders fill the remaining positions.
                    switch (m_iThisSubType) {
                        case 1: {
                            PerfProfileVecIceHolder addProfileHolder = new PerfProfileVecIceHolder();
                            tool.load(inStream, addProfileHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onAddPmProfile(addProfileHolder);
                            break;
                        }
                        case 2: {
                            PerfProfileVecIceHolder modifyProfileHolder = new PerfProfileVecIceHolder();
                            tool.load(inStream, modifyProfileHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onModifyPmProfile(modifyProfileHolder);
                            break;
                        }
                        case 3: {
                            PerfProfileIdVecIceHolder delProfileHolder = new PerfProfileIdVecIceHolder();
                            tool.load(inStream, delProfileHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onDeletePmProfile(delProfileHolder);
                            break;
                        }
                        case 4: {
                            PerfProfileVecIceHolder syncProfileHolder = new PerfProfileVecIceHolder();
                            PerfProfileToNeMapIceHolder bindMapHolder = new PerfProfileToNeMapIceHolder();
                            tool.load(inStream, syncProfileHolder, bindMapHolder, new IntHolder(), new IntHolder(), new IntHolder());
                            onSyncPmProfile(syncProfileHolder);
                            break;
                        }
                    }
                }
            }

            // Converts each Ice profile, sets its oid to the decimal profile id (id 17 becomes
            // "17") and marks it create. The list is then copied into an AbstractBean list for the
            // listener. A null array throws inside the try and is only logged, so the listener is
            // not called for that message.
            private void onAddPmProfile(PerfProfileVecIceHolder addProfileHolder) {
                logger.info("onAddPmProfile begin.");
                try {
                    PerfProfileIce[] datas = addProfileHolder.value;
                    List<PonPmProfileBean> ponPmProfileBeans = Arrays.stream(datas).map(PmProfileAdapter::changeIceToBeanForPmProfile).collect(Collectors.toList());
                    ponPmProfileBeans.forEach(o -> {
                        o.setOid(String.valueOf(o.getProfileId()));
                        o.setOperType(OperType.create);
                    });
                    List<AbstractBean> beans = new ArrayList<>(ponPmProfileBeans);
                    callBack.onRecive(beans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }

            // Same conversion and oid rule as the add path, but every bean is tagged update.
            private void onModifyPmProfile(PerfProfileVecIceHolder modifyProfileHolder) {
                logger.info("onModifyPmProfile begin.");
                try {
                    PerfProfileIce[] datas = modifyProfileHolder.value;
                    List<PonPmProfileBean> ponPmProfileBeans = Arrays.stream(datas).map(PmProfileAdapter::changeIceToBeanForPmProfile).collect(Collectors.toList());
                    ponPmProfileBeans.forEach(o -> {
                        o.setOid(String.valueOf(o.getProfileId()));
                        o.setOperType(OperType.update);
                    });
                    List<AbstractBean> beans = new ArrayList<>(ponPmProfileBeans);
                    callBack.onRecive(beans);
                } catch (Exception e) {
                    logger.error(e, e);

                }

            }

            // Deletions carry only ids, so each id becomes a DeleteBean that uses the id for both
            // of its first two arguments; id 9 yields DeleteBean(9, 9, delete).
            private void onDeletePmProfile(PerfProfileIdVecIceHolder delProfileHolder) {
                logger.info("onDeletePmProfile begin.");
                try {
                    int[] datas = delProfileHolder.value;
                    List<AbstractBean> beans = Arrays.stream(datas).mapToObj(o -> new DeleteBean(o, o, OperType.delete)).collect(Collectors.toList());
                    callBack.onRecive(beans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }

            // Full synchronization reuses the update tag, so listeners receive synced profiles in
            // the same form as modified ones.
            private void onSyncPmProfile(PerfProfileVecIceHolder syncProfileHolder) {
                logger.info("onSyncPmProfile begin.");
                try {
                    PerfProfileIce[] datas = syncProfileHolder.value;
                    List<PonPmProfileBean> ponPmProfileBeans = Arrays.stream(datas).map(PmProfileAdapter::changeIceToBeanForPmProfile).collect(Collectors.toList());
                    ponPmProfileBeans.forEach(o -> {
                        o.setOid(String.valueOf(o.getProfileId()));
                        o.setOperType(OperType.update);
                    });
                    List<AbstractBean> beans = new ArrayList<>(ponPmProfileBeans);
                    callBack.onRecive(beans);
                } catch (Exception e) {
                    logger.error(e, e);

                }
            }

        };

        // The subscriber is built from the bus identity derived from the client info and the
        // processor above. startRecv receives msgBaseLine, and its result becomes this method's
        // result.
        pmProfileMsgSubject = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(info), processorBase, "UnmPerfProfileChange", 0);
        return pmProfileMsgSubject.startRecv(msgBaseLine);
    }

    /**
     * Decoded binding changes go to onProfileBindNe or onProfileUnbindNe; the boolean result comes
     * from starting the subscriber.
     */
    @Override
    public boolean subscribePmProfileBindMsg(ClientInfoBean info, IPonPmProfileBindNeCallBack callBack, int msgBaseLine) {
        RpcMsgSubProcessorBase processorBase = new RpcMsgSubProcessorBase() {
            @Override
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                // Subtype 1 is reported as a bind and 2 as an unbind. Both payloads are decoded
                // with NeToPerfProfileVecIceHolder, and any other subtype is ignored.
                if ("UnmNeToPerfProfileChange".equals(strThisTopic)) {
                    SerializeTool tool = new SerializeTool();
                    switch (m_iThisSubType) {
                        case 1: {
                            NeToPerfProfileVecIceHolder addBindHolder = new NeToPerfProfileVecIceHolder();
                            tool.load(inStream, addBindHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onBindPmProfile(addBindHolder);
                            break;
                        }
                        case 2: {
                            NeToPerfProfileVecIceHolder delBindHolder = new NeToPerfProfileVecIceHolder();
                            tool.load(inStream, delBindHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onUnbindPmProfile(delBindHolder);
                            break;
                        }
                    }
                }
            }

            // The whole holder, not just its value, is passed to the adapter, which produces the
            // NE binding beans. Conversion errors are logged and the listener is skipped.
            private void onBindPmProfile(NeToPerfProfileVecIceHolder addBindHolder) {
                logger.info("onBindPmProfile begin.");
                try {
                    List<NeBindPmProfileBean> bindBeans = PmProfileAdapter.changeIceToBeanForNeBindProfile(addBindHolder);
                    callBack.onProfileBindNe(bindBeans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }

            // Mirrors the bind path with the same conversion, but reports the beans through
            // onProfileUnbindNe.
            private void onUnbindPmProfile(NeToPerfProfileVecIceHolder delBindHolder) {
                logger.info("onUnbindPmProfile begin.");
                try {
                    List<NeBindPmProfileBean> bindBeans = PmProfileAdapter.changeIceToBeanForNeBindProfile(delBindHolder);
                    callBack.onProfileUnbindNe(bindBeans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }
        };

        pmProfileBindMsgSubject = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(info), processorBase, "UnmNeToPerfProfileChange", 0);
        return pmProfileBindMsgSubject.startRecv(msgBaseLine);
    }

    @Override
    public boolean unsubscribePmProfileMsg() {
        // If no subscription was ever made, this returns true, so callers can invoke it
        // unconditionally. The field is left set after unsubscribing.
        if (pmProfileMsgSubject != null) {
            return pmProfileMsgSubject.unsubscribe();
        }

        return true;
    }

    @Override
    public boolean unsubscribePmProfileBindMsg() {
        // Same rule as for profile changes: a missing subscriber counts as success.
        if (pmProfileBindMsgSubject != null) {
            return pmProfileBindMsgSubject.unsubscribe();
        }

        return true;
    }
}
