/*
 * Converts pre-configuration table rows into protobuf payloads, sends them to a remote module
 * batched per network element, and converts query replies back into rows with the same column
 * shape. doPreConfig first appends extra derived commands to the bean list. It then passes each
 * bean, by function ID, to a writer that serializes chosen columns and may change the bean's
 * function ID and goal port. The query paths decode either a PreConfigData array or a
 * length-prefixed byte stream, put device columns chosen by NE type first, and add payload columns
 * per function ID. Every remote call goes through one shared RpcTransHelper.
 */
package com.welmerex.msgprocess.anm.model.northinterface;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.anm.northinterface.IPreConfigHelper;
import com.welmerex.interfaces.anm.northinterface.ObjectGoalBean;
import com.welmerex.interfaces.anm.northinterface.OnuWhiteListBean;
import com.welmerex.interfaces.anm.northinterface.PreConfigStructBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.am.BeanUtil;
import com.welmerex.interfaces.bean.cm.NePropertyBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.core.IPropertyBeanManager;
import com.welmerex.interfaces.table.SelectItem;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import unmapi.ErrorCodeIce;
import unmapi.extendmodule.InterfaceOperInfo;
import unmapi.extendmodule.NothIfCmdDataIce;
import unmapi.extendmodule.NothIfCmdDataIceHolder;
import unmapi.extendmodule.NothIfCmdInfoIce;
import unmapi.extendmodule.NothIfCmdInfoIceHolder;
import unmapi.extendmodule.NothinterfaceStruct;
import unmapi.extendmodule.NothinterfaceStructCombine;
import unmapi.extendmodule.ObjectGoalIce;
import unmapi.extendmodule.PonTransfer;
import unmapi.extendmodule.PonTransferHolder;
import unmapi.extendmodule.PreConfig;
import unmapi.extendmodule.PreConfigData;
import unmapi.extendmodule.SeqPreConfigDataHolder;
import unmapi.extendmodule.SeqPreConfigHolder;
import unmapi.extendmodule.WhitelistType;
import unmapi.extendmodule.stAddWhiteList;
import unmapi.extendmodule.stAddWhiteListHolder;
import unmapi.log.IntSeqIceHolder;

/**
 * 此类的描述 本类封装与预配置相关的操作
 */
public class PreConfigHelper implements IPreConfigHelper {

    //与总线通信封装的对象
    private RpcTransHelper helper;
    /**
     * Only writeToVoiceBusinessConfig logs through this logger, for its enum fallbacks; the other
     * methods report through LogUtil or Exceptions.
     */
    private Logger logger = Logger.getLogger(PreConfigHelper.class);
    /**
     * Supplies the localized "enable" text that writeToPortEnabled compares against. NbBundle
     * resolves it from the bundle of this class's package, so a missing key surfaces as a
     * MissingResourceException at that call.
     */
    private ResourceBundle bundle = NbBundle.getBundle(PreConfigHelper.class);

    /**
     * The helper is created once per instance and reused by every remote call in this class.
     */
    public PreConfigHelper() {
        helper = new RpcTransHelper(true);
    }

    /**
     * Adds extra commands to the same list it receives and returns that list, so the caller's list
     * is changed in place. A null or empty list is returned as is. All extras come after all
     * originals, so doPreConfig handles them last. Example: [41006, 41015] becomes [41006, 41015,
     * 41087, 41007, 41019].
     */
    private List<PreConfigStructBean> reOrganizePreConfgBeans(List<PreConfigStructBean> preConfigBeans) {
        if (null == preConfigBeans || preConfigBeans.isEmpty()) {
            return preConfigBeans;
        }
        PreConfigStructBean extraPreConfigStructBean1 = null;
        PreConfigStructBean extraPreConfigStructBean2 = null;
        PreConfigStructBean extraPreConfigStructBean3 = null;
        PreConfigStructBean extraPreConfigStructBean4 = null;
        // Extras are collected apart and added after the loop so the list being iterated is never
        // modified, which would throw ConcurrentModificationException. It also means extras are
        // not themselves expanded again.
        List<PreConfigStructBean> extraPreConfigStructBeans = new ArrayList<PreConfigStructBean>();
        // Every bean carrying 41006, 41015 or 88888 is cloned into its extra commands.
        for (PreConfigStructBean preConfigStructBean : preConfigBeans) {
            int functionId = preConfigStructBean.getFunctionId();
            if (functionId == 41006) {
                extraPreConfigStructBean1 = new PreConfigStructBean();
                // The bean created on the line above is replaced right away by the clone. Only the
                // clone's function ID is changed, and the writers for 41087, 41007 and 41019 read
                // their columns at positions taken from the source bean's layout.
                extraPreConfigStructBean1 = (PreConfigStructBean) BeanUtil.clone(preConfigStructBean);
                //VOIP 业务命令外加一个TID
                extraPreConfigStructBean1.setFunctionId(41087);
                extraPreConfigStructBeans.add(extraPreConfigStructBean1);
            } else if (functionId == 41015) {
                //宽带业务下发时 另外增加一条lan口上行业务命令和另外增加一条端口开关下发
                extraPreConfigStructBean2 = new PreConfigStructBean();
                extraPreConfigStructBean2 = (PreConfigStructBean) BeanUtil.clone(preConfigStructBean);
                extraPreConfigStructBean2.setFunctionId(41007);
                extraPreConfigStructBeans.add(extraPreConfigStructBean2);
                extraPreConfigStructBean3 = new PreConfigStructBean();
                extraPreConfigStructBean3 = (PreConfigStructBean) BeanUtil.clone(preConfigStructBean);
                extraPreConfigStructBean3.setFunctionId(41019);
                extraPreConfigStructBeans.add(extraPreConfigStructBean3);
            } else if (functionId == 88888) {
                //限定设备类型的公共属性中增加ONU附加信息下发选项
                extraPreConfigStructBean4 = new PreConfigStructBean();
                extraPreConfigStructBean4 = (PreConfigStructBean) BeanUtil.clone(preConfigStructBean);
                extraPreConfigStructBean4.setFunctionId(30028);
                extraPreConfigStructBeans.add(extraPreConfigStructBean4);
            }
        }
        // Because this mutates the caller's list, running doPreConfig twice on one list expands it
        // twice. Example: [41015] becomes [41015, 41007, 41019] after the first call, and the
        // second call adds another 41007 and 41019.
        preConfigBeans.addAll(extraPreConfigStructBeans);
        return preConfigBeans;
    }

    /**
     * 预配置下发
     *
     * @param preConfigBeans
     * @return
     */
    public ErrorCode doPreConfig(ClientInfoBean info, List<PreConfigStructBean> preConfigBeans) {
        // Reassigning is only for readability; the same list object comes back. A null list comes
        // back as null, and the for loop below then throws NullPointerException.
        preConfigBeans = reOrganizePreConfgBeans(preConfigBeans);
        //Context上下文设置，客户端的身份信息
        UserEntityAdapter.getRpcContextMap(info);
        NothinterfaceStruct.ServiceInfo serviceInfo = NothinterfaceStruct.ServiceInfo.getDefaultInstance();
        System.out.println(serviceInfo);
        // One operInfo object is shared by every PreConfig built below, with goal 1 and operation
        // 2. addWhiteList uses the same pair, deleteWhiteList uses operation 3, and
        // queryPonCfgForCutover uses goal 0 and operation 1.
        InterfaceOperInfo operInfo = new InterfaceOperInfo();
        operInfo.m_iGoal = 1;
        operInfo.m_iOperation = 2;
        operInfo.m_iUserId = (int) info.getUserId();
        // PreConfig方法的参数Map，key为网元ID
        Map<Integer, List<PreConfig>> neConfigMap = new HashMap<Integer, List<PreConfig>>();
        // Each bean gets its own output stream, so the bytes of one command never mix with
        // another's.
        for (PreConfigStructBean preConfigBean : preConfigBeans) {
            int functionId = preConfigBean.getFunctionId();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Stays false for any function ID not listed below, so such beans are left out of the
            // request entirely.
            boolean rtnValue = false;
            if (functionId == 30) {
                rtnValue = writeToOntBandWidthConfig(outputStream, preConfigBean);
            } else if (functionId == 40) {
                //广播视频
                rtnValue = writeToIptvConfig(outputStream, preConfigBean);
            } else if (functionId == 41018) {
                //处理HG220的WAN配置
                rtnValue = writeToHG220WANConfig(outputStream, preConfigBean.getColDatas());
            } else if (functionId == 41015) {
                rtnValue = writeToBroadBandBusinessConfig(outputStream, preConfigBean);
            } else if (functionId == 41007) {
                rtnValue = writeToLanPortAttrConfig(outputStream, preConfigBean);
            } else if (functionId == 41014) {
                rtnValue = writeToQinqConfig(outputStream, preConfigBean);
            } else if (functionId == 41017) {
                rtnValue = writeToSoftSwitchParamConfig(outputStream, preConfigBean.getColDatas());
            } else if (functionId == 41006) {
                //语音业务下发部分
                rtnValue = writeToVoiceBusinessConfig(outputStream, preConfigBean);
            } else if (functionId == 88888) {
                //ONU公共属性设备类型
                rtnValue = writeToOnuDevicePublicConfigAttrConfig(outputStream, preConfigBean);
            }else if (functionId == 41087) {
                //VOIP业务ONU命令要求增加TID
                rtnValue = writeVoipBusinessRtpTid(outputStream, preConfigBean);
            }else if (functionId == 41019) {
                //端口开关
                rtnValue = writeToPortEnabled(outputStream, preConfigBean);
            }else if (functionId == 30028) {
                //ONU附加信息
                rtnValue = writeToOnuAdditionInfo(outputStream, preConfigBean);
            }
            // A writer returns false when a required value is absent, for example a zero CVLAN in
            // writeSetPortToIGMPCfg or an empty bandwidth in writeToLanPortAttrConfig, or when
            // serialization fails. That bean is then skipped and the rest still go out.
            if (!rtnValue) {
                continue;
            }
            // For 41017 and 41018 the writers return true without writing, so this array is empty
            // and a PreConfig with empty seqInData is still queued.
            byte[] bytes = outputStream.toByteArray();
            // This has to run after the writer call. Several writers set the goal bean's ONT port
            // number, and some change the bean's function ID, for example 88888 becomes 41037.
            // Both the port and the final function ID are read from the bean here and below.
            ObjectGoalIce objectGoalIce = new ObjectGoalIce();
            chagneObjectGoalBeanToIce(preConfigBean.getGoalBean(), objectGoalIce);
            //对网元ID进行聚合分类
            Integer neId = preConfigBean.getGoalBean().getNeID();
            List<PreConfig> preConfigList = neConfigMap.get(neId);
            if (preConfigList == null) {
                preConfigList = new ArrayList<PreConfig>();
                neConfigMap.put(neId, preConfigList);
            }
            PreConfig preConfig = new PreConfig();
            // Reads the function ID after the writer ran, so the server receives the rewritten ID,
            // for example 41037 rather than 88888.
            preConfig.iFuncType = preConfigBean.getFunctionId();
            preConfig.operInfo = operInfo;
            preConfig.stObjectGoalIce = objectGoalIce;
            preConfig.seqInData = bytes;
            preConfigList.add(preConfig);
        }
        //按照网元分发
        for (Map.Entry<Integer, List<PreConfig>> entry : neConfigMap.entrySet()) {
            // One DoPreConfig call goes out per NE, carrying all of that NE's commands as one
            // array.
            Integer neId = entry.getKey();
            SeqPreConfigHolder inHolder = new SeqPreConfigHolder();
            List<PreConfig> preConfigList = entry.getValue();
            inHolder.value = preConfigList.toArray(new PreConfig[preConfigList.size()]);
            NothIfCmdDataIceHolder outHolder = new NothIfCmdDataIceHolder();
            ErrorCodeIce errorCodeIce = helper.call("unmextendmoduleserver-1", "",
                    "DoPreConfig", inHolder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            //将ICE的返回值转成Java的错误码对象
            ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            // The first failing NE ends the method with its error. NEs already sent stay applied
            // and the remaining NEs are never sent. Example: if NEs A, B and C are iterated and B
            // fails, A was sent and C is not.
            if (!ErrorCodeUtil.isSuccess(errorCode)) {
                return errorCode;
            }
        }
        // Also returned when every bean was skipped and the map is empty, in which case no remote
        // call was made.
        return new ErrorCode();
    }

    /**
     * 对ONT带宽进行组包
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToOntBandWidthConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // Only the last two columns are read, whatever the row length. Example: [ip, slot, port,
        // ont, "512", "1024"] gives up 512 and down 1024. A row with fewer than two columns is
        // rejected.
        List<Object> rowData = preConfigBean.getColDatas();
        if (rowData.size() < 2) {
            return false;
        }
        int size = rowData.size();
        String upBandWidhtValue = rowData.get(size - 2).toString();
        String downBandWidhtValue = rowData.get(size - 1).toString();
        NothinterfaceStruct.BandWidthInfo.Builder ontBandWidthConfigBuild = NothinterfaceStruct.BandWidthInfo.newBuilder();
        // Integer.valueOf throws NumberFormatException for blank or non-numeric text. Nothing here
        // catches it, so the exception leaves doPreConfig.
        ontBandWidthConfigBuild.setIMaxBandWidthUp(Integer.valueOf(upBandWidhtValue));
        ontBandWidthConfigBuild.setIMaxBandWidthDn(Integer.valueOf(downBandWidhtValue));
        NothinterfaceStruct.BandWidthInfo ontBandWidthConfig = ontBandWidthConfigBuild.build();
        try {
            // Serializing into a ByteArrayOutputStream; any IOException is logged and the bean
            // reported as not written.
            ontBandWidthConfig.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * 对设备语音端口配置进行组包
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToVoicePortConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // Expects the first column to be a List of at least eight strings, in the order the 41005
        // branch of convertDataCol builds them. Only entry 2 (password) and entry 5 (user name)
        // reach the payload, and the protocol is always SIP.
        List<Object> rowData = preConfigBean.getColDatas();
        if (null == rowData || rowData.isEmpty()) {
            return false;
        }
        // An unchecked cast: a first column that is not a List throws ClassCastException, and a
        // list shorter than eight entries throws IndexOutOfBoundsException on the reads below.
        List<String> list = (List<String>) rowData.get(0);
        int isvlanid = getIntValue(list.get(0));
        int iuv = getIntValue(list.get(1));
        String strPassword = getValue(list.get(2));
        getValue(list.get(3));
        getValue(list.get(4));
        String strUserName = getValue(list.get(5));
        getValue(list.get(6));
        getValue(list.get(7));

        NothinterfaceStructCombine.SetVoicePortCfgInfo.Builder setVoicePortCfgInfoBuild = NothinterfaceStructCombine.SetVoicePortCfgInfo.newBuilder();
        setVoicePortCfgInfoBuild.setIPT(NothinterfaceStruct.ProtocolType.PROTOCOLTYPE_SIP);
        setVoicePortCfgInfoBuild.setStrUserName(strUserName);
        setVoicePortCfgInfoBuild.setStrPassWord(strPassword);
        NothinterfaceStructCombine.SetVoicePortCfgInfo setVoicePortCfgInfo = setVoicePortCfgInfoBuild.build();
        try {
            setVoicePortCfgInfo.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * 对设备数据端口配置进行组包
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToDataPortConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // Needs at least six columns but reads only 0 to 4. That is the order cvlan, svlan, uv,
        // vci, vpi, which matches the string columns convertDataCol builds for 41046 before the
        // port. Any unparseable column becomes 0 through getIntValue.
        List<Object> rowData = preConfigBean.getColDatas();
        if (rowData.size() < 6) {
            return false;
        }
        int icVlan = getIntValue(rowData.get(0));
        int isVlan = getIntValue(rowData.get(1));
        int iuv = getIntValue(rowData.get(2));
        int ivci = getIntValue(rowData.get(3));
        int ivpi = getIntValue(rowData.get(4));
        NothinterfaceStructCombine.LanOrPonPortVlanInfo.Builder lanOrPonPortVlanInfoBuilder = NothinterfaceStructCombine.LanOrPonPortVlanInfo.newBuilder();
        lanOrPonPortVlanInfoBuilder.setICvlan(icVlan);
        lanOrPonPortVlanInfoBuilder.setISvlan(isVlan);
        lanOrPonPortVlanInfoBuilder.setIUv(iuv);
        lanOrPonPortVlanInfoBuilder.setIVci(ivci);
        lanOrPonPortVlanInfoBuilder.setIVpi(ivpi);
        NothinterfaceStructCombine.LanOrPonPortVlanInfo lanOrPonPortVlanInfo = lanOrPonPortVlanInfoBuilder.build();
        try {
            lanOrPonPortVlanInfo.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex);
            return false;
        }
        return true;
    }

    /**
     * 取字符串值
     *
     * @param value
     * @return
     */
    private String getValue(Object value) {
        // A SelectItem contributes its selected value's text, anything else its own toString, both
        // trimmed; null gives "". Example: a SelectItem holding " 10 " yields "10".
        if (value instanceof SelectItem) {
            return ((SelectItem) value).getValue().toString().trim();
        } else if (value != null) {
            return value.toString().trim();
        } else {
            return "";
        }
    }

    /**
     * 取int值
     *
     * @param value
     * @return
     */
    private int getIntValue(Object value) {
        // Any exception, including the NumberFormatException from parsing "", is logged and mapped
        // to 0. Example: " 42 " gives 42, while null or "abc" gives 0. Callers therefore cannot
        // tell a real 0 from a missing value.
        try {
            String str = getValue(value);
            return Integer.parseInt(str);
        } catch (Exception ex) {
            LogUtil.error(ex);
            return 0;
        }
    }

    /**
     * 对设备软交换业务配置进行组包
     *
     * @param outputStream
     * @param rowData
     * @return
     */
    private boolean writeToSoftSwitchParamConfig(ByteArrayOutputStream outputStream, List<Object> rowData) {
        // Writes nothing and returns true, so doPreConfig still queues a 41017 command with empty
        // payload bytes.
        return true;
    }

    /**
     * 对设备HG220下WAN配置进行组包
     *
     * @param outputStream
     * @param rowData
     * @return
     */
    private boolean writeToHG220WANConfig(ByteArrayOutputStream outputStream, List<Object> rowData) {
        // Writes nothing and returns true, so doPreConfig still queues a 41018 command with empty
        // payload bytes.
        return true;
    }

    /**
     * 对设备QINQ配置进行组包
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToQinqConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        List<Object> rowData = preConfigBean.getColDatas();
        // Exactly nine columns are required. A queried 41014 row for NE types 113, 244 or 502 has
        // four device columns plus five VLAN columns, so it fits this check with the VLAN values
        // at indexes 4 to 8. For types 99 and 103 the six device columns make eleven, and such a
        // row is rejected.
        if (rowData.size() != 9) {
            return false;
        }
        String sVlanValue = rowData.get(4).toString();
        String cVlanValue = rowData.get(5).toString();
        String uVlanValue = rowData.get(6).toString();
        String sCosValue = rowData.get(7).toString();
        String cCosValue = rowData.get(8).toString();
        NothinterfaceStructCombine.LanOrPonPortVlanInfo.Builder lanOrPonPortVlanInfoBuild = NothinterfaceStructCombine.LanOrPonPortVlanInfo.newBuilder();
        // Integer.valueOf throws on blank or non-numeric text, and the exception is not caught
        // here. Unlike the other writers, this one leaves the goal bean's ONT port as given.
        lanOrPonPortVlanInfoBuild.setISvlan(Integer.valueOf(sVlanValue));
        lanOrPonPortVlanInfoBuild.setICvlan(Integer.valueOf(cVlanValue));
        lanOrPonPortVlanInfoBuild.setIUv(Integer.valueOf(uVlanValue));
        lanOrPonPortVlanInfoBuild.setIScos(Integer.valueOf(sCosValue));
        lanOrPonPortVlanInfoBuild.setICcos(Integer.valueOf(cCosValue));
        NothinterfaceStructCombine.LanOrPonPortVlanInfo lanOrPonPortVlanInfo = lanOrPonPortVlanInfoBuild.build();
        try {
            lanOrPonPortVlanInfo.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * 限定设备类型的公共属性配置
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToOnuDevicePublicConfigAttrConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // Its result is exactly that of writeSetPortToIGMPCfg, which does all the work and also
        // rewrites the function ID.
        List<Object> rowData = preConfigBean.getColDatas();
        //设置端口IGMP参数配置
        boolean result = writeSetPortToIGMPCfg(outputStream, preConfigBean);
        if (!result) {
           return false;
        }
        return true;
    }

    /**
     * 设备限定类型的公共属性IGMP配置参数
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeSetPortToIGMPCfg(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // The ID becomes 41037 before any check, so it changes even when the method then returns
        // false. In that case doPreConfig skips the bean anyway.
        preConfigBean.setFunctionId(41037);
        List<Object> rowData = preConfigBean.getColDatas();
        int cVlan = getIntValue(rowData.get(12));
        // Zero covers a blank or unparseable column 12 as well, since getIntValue maps those to 0.
        // Returning here also avoids reading column 37.
        if (0 == cVlan) {
            return false;
        }
        // Column 37 is read only after a non-zero CVLAN, so the row must have at least 38 columns
        // in that case.
        int onuPortNo = getIntValue(rowData.get(37));
        // Setting the port on the goal bean is what makes doPreConfig's later
        // chagneObjectGoalBeanToIce call send it.
        preConfigBean.getGoalBean().setOntPortNo(onuPortNo);
        NothinterfaceStruct.ServiceInfo.Builder builder = NothinterfaceStruct.ServiceInfo.newBuilder();
        builder.setICvlanId(cVlan);
        // Exactly one multicast service entry carrying only the CVLAN goes into the
        // DataServiceCfg.
        builder.setIServiceType(NothinterfaceStruct.ServiceCfgType.SERVICECFGTYPE_MULTICAST);
        NothinterfaceStructCombine.DataServiceCfg.Builder dataServiceCfgBuilder = NothinterfaceStructCombine.DataServiceCfg.newBuilder();
        dataServiceCfgBuilder.addVecService(builder.build());
        NothinterfaceStructCombine.DataServiceCfg dataServiceCfg = dataServiceCfgBuilder.build();
        try {
            dataServiceCfg.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * VOIP时下发RTP TID
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeVoipBusinessRtpTid(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // Beans with 41087 are created as clones of 41006 beans in reOrganizePreConfgBeans, so
        // setting the same ID again changes nothing for them. Column 8 is the same port column
        // writeToVoiceBusinessConfig reads, and column 5 is sent as the profile name.
        preConfigBean.setFunctionId(41087);
        List<Object> rowData = preConfigBean.getColDatas();
        String voipRtpTid = getValue(rowData.get(5));
        int onuPortNo = getIntValue(rowData.get(8));
        preConfigBean.getGoalBean().setOntPortNo(onuPortNo);
        NothinterfaceStruct.ProfileBindInfo.Builder profileBindInfoBuilder = NothinterfaceStruct.ProfileBindInfo.newBuilder();
        profileBindInfoBuilder.setStrProfileName(voipRtpTid);
        NothinterfaceStruct.ProfileBindInfo profileBindInfo = profileBindInfoBuilder.build();
        try {
            profileBindInfo.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * 设备上行lan口配置
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToLanPortAttrConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // Beans with 41007 come from clones of 41015 beans, so column 10 is the same port column
        // writeToBroadBandBusinessConfig reads.
        preConfigBean.setFunctionId(41007);
        List<Object> rowData = preConfigBean.getColDatas();
        String upBandValue = getValue(rowData.get(7));
        // getValue returns "" rather than null, so a blank or missing bandwidth ends here. The
        // clone is then not sent while its 41015 source still is.
        if (null == upBandValue || "".equals(upBandValue)) {
            return false;
        }
        int onuPortNo = getIntValue(rowData.get(10));
        preConfigBean.getGoalBean().setOntPortNo(onuPortNo);
        NothinterfaceStructCombine.CfgLanPort.Builder cfgLanPortbuilder = NothinterfaceStructCombine.CfgLanPort.newBuilder();
        cfgLanPortbuilder.setStrBW(upBandValue);
        NothinterfaceStructCombine.CfgLanPort cfgLanPort = cfgLanPortbuilder.build();
        try {
            cfgLanPort.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * 端口开/关端开
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToPortEnabled(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        preConfigBean.setFunctionId(41019);
        List<Object> rowData = preConfigBean.getColDatas();
        String enabledFlag = getValue(rowData.get(9));
        int onuPortNo = getIntValue(rowData.get(10));
        preConfigBean.getGoalBean().setOntPortNo(onuPortNo);
        NothinterfaceStruct.ObjectEnable.Builder objectEnableBuilder = NothinterfaceStruct.ObjectEnable.newBuilder();
        // The comparison ignores case. Any other text, including an empty column 9, produces
        // DISABLE.
        if (bundle.getString("enable").equalsIgnoreCase(enabledFlag)) {
            objectEnableBuilder.setIEnable(NothinterfaceStruct.AdminStatus.ENABLE);
        } else {
            objectEnableBuilder.setIEnable(NothinterfaceStruct.AdminStatus.DISABLE);
        }
        // The class type is always PORT_DATA; only the enable flag varies with the row.
        objectEnableBuilder.setIClassType(NothinterfaceStruct.ObjClassType.PORT_DATA);
        NothinterfaceStruct.ObjectEnable objectEnable = objectEnableBuilder.build();
        try {
            objectEnable.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * Beans with 30028 are clones of 88888 beans. Column 4 is sent as the ONU name and column 5 as
     * its description.
     */
    private boolean writeToOnuAdditionInfo(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        preConfigBean.setFunctionId(30028);
        List<Object> rowData = preConfigBean.getColDatas();
        String onuName = getValue(rowData.get(4));
        // String.getBytes replaces characters the charset cannot map, so such characters in the
        // name come back from the round trip as '?', while the description keeps them.
        try {
            // The GBK bytes of the name are decoded again as GBK. The description below gets no
            // such step.
            onuName = new String(onuName.getBytes("GBK"), "GBK");
        } catch (UnsupportedEncodingException ex) {
            // If GBK were unavailable, the trimmed name is kept as is and the method carries on.
            Exceptions.printStackTrace(ex);
        }
        String onuDesc = getValue(rowData.get(5));
        NothinterfaceStruct.OnuAdditionInfo.Builder onuAdditionInfoBuilder = NothinterfaceStruct.OnuAdditionInfo.newBuilder();
        onuAdditionInfoBuilder.setStrName(onuName);
        onuAdditionInfoBuilder.setStrDesc(onuDesc);
        NothinterfaceStruct.OnuAdditionInfo onuAdditionInfo = onuAdditionInfoBuilder.build();
        try {
            onuAdditionInfo.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * Reads columns 4, 5, 6, 10 and 11 with no length check, so a row with fewer than twelve
     * columns throws IndexOutOfBoundsException. Each unparseable number becomes 0.
     */
    private boolean writeToBroadBandBusinessConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        List<Object> rowData = preConfigBean.getColDatas();
        int cVlan = getIntValue(rowData.get(4));
        int vpi = getIntValue(rowData.get(5));
        int vci = getIntValue(rowData.get(6));
        String strbw = getValue(rowData.get(9));
        int onuPortNo = getIntValue(rowData.get(10));
        int ccos = getIntValue(rowData.get(11));
        // The ONT port goes onto the goal bean, and doPreConfig reads it from there after this
        // call.
        preConfigBean.getGoalBean().setOntPortNo(onuPortNo);
        NothinterfaceStructCombine.LanOrPonPortVlanInfo.Builder lanOrPonPortVlanInfoBuilder = NothinterfaceStructCombine.LanOrPonPortVlanInfo.newBuilder();
        lanOrPonPortVlanInfoBuilder.setICvlan(cVlan);
        lanOrPonPortVlanInfoBuilder.setIVpi(vpi);
        lanOrPonPortVlanInfoBuilder.setIVci(vci);
        lanOrPonPortVlanInfoBuilder.setICcos(ccos);
        NothinterfaceStructCombine.LanOrPonPortVlanInfo lanOrPonPortVlanInfo = lanOrPonPortVlanInfoBuilder.build();
        try {
            lanOrPonPortVlanInfo.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex);
            return false;
        }
        return true;
    }

    /**
     * 设备语音业务配置
     *
     * @param outputStream
     * @param preConfigBean
     * @return
     */
    private boolean writeToVoiceBusinessConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        // An empty row returns false, but a non-empty row must reach index 20, that is 21 columns,
        // or the reads below throw IndexOutOfBoundsException.
        List<Object> rowData = preConfigBean.getColDatas();
        if (null == rowData || rowData.isEmpty()) {
            return false;
        }
        String voipUserTid = getValue(rowData.get(4));
        String stpRegdm = getValue(rowData.get(6));
        String stpUserName = getValue(rowData.get(7));
        int onuPortNo = getIntValue(rowData.get(8));
        int viopVlan = getIntValue(rowData.get(9));
        int ccos = getIntValue(rowData.get(10));
        String eid = getValue(rowData.get(11));
        String mgcip1 = getValue(rowData.get(12));
        String mgcip2 = getValue(rowData.get(13));
        String pt = getValue(rowData.get(14));
        String ipmode = getValue(rowData.get(15));
        String pppoeuser = getValue(rowData.get(16));
        String pppoepwd = getValue(rowData.get(17));
        String ip = getValue(rowData.get(18));
        String ipMask = getValue(rowData.get(19));
        String ipGateWay = getValue(rowData.get(20));
        // The port from column 8 travels on the goal bean, not in the payload.
        preConfigBean.getGoalBean().setOntPortNo(onuPortNo);
        NothinterfaceStructCombine.SetVoicePortCfgInfo.Builder setVoicePortCfgInfoBuild = NothinterfaceStructCombine.SetVoicePortCfgInfo.newBuilder();
        setVoicePortCfgInfoBuild.setStrSIPREGDM(stpRegdm);
        setVoicePortCfgInfoBuild.setStrUserName(stpUserName);
        setVoicePortCfgInfoBuild.setStrMGCIP1(mgcip1);
        setVoicePortCfgInfoBuild.setStrMGCIP2(mgcip2);
        setVoicePortCfgInfoBuild.setIcvlan(viopVlan);
        setVoicePortCfgInfoBuild.setIcvlancos(ccos);
        setVoicePortCfgInfoBuild.setStrDomainName(eid);
        setVoicePortCfgInfoBuild.setStrDomainUser(voipUserTid);
        setVoicePortCfgInfoBuild.setStrIPAddress(ip);
        setVoicePortCfgInfoBuild.setStrIPMask(ipMask);
        setVoicePortCfgInfoBuild.setStrGateway(ipGateWay);
        try {
            // A non-numeric column 15 throws NumberFormatException. For a number with no matching
            // constant, the generated valueOf returns null and the builder setter rejects it.
            // Either way the catch falls back to DHCP and logs a warning.
            setVoicePortCfgInfoBuild.setIIPMode(NothinterfaceStruct.IPMode.valueOf(Integer.parseInt(ipmode)));//IPMODE_DHCP
        } catch (Exception e) {
            setVoicePortCfgInfoBuild.setIIPMode(NothinterfaceStruct.IPMode.IPMODE_DHCP);
            logger.warn(e, e);
        }
        try {
            // The same fallback applies to column 14: any unparseable or unknown value becomes
            // SIP, with a warning logged.
            setVoicePortCfgInfoBuild.setIPT(NothinterfaceStruct.ProtocolType.valueOf(Integer.parseInt(pt)));//PROTOCOLTYPE_SIP
        } catch (Exception e) {
            setVoicePortCfgInfoBuild.setIPT(NothinterfaceStruct.ProtocolType.PROTOCOLTYPE_SIP);
            logger.warn(e, e);
        }
        setVoicePortCfgInfoBuild.setStrPPPoeUser(pppoeuser);
        setVoicePortCfgInfoBuild.setStrPPPoePswd(pppoepwd);
        NothinterfaceStructCombine.SetVoicePortCfgInfo setVoicePortCfgInfo = setVoicePortCfgInfoBuild.build();
        try {
            setVoicePortCfgInfo.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * Column 4 is the group limit, column 6 the ONT port and column 7 the leave mode. Each
     * unparseable value becomes 0 rather than failing the bean.
     */
    private boolean writeToIptvConfig(ByteArrayOutputStream outputStream, PreConfigStructBean preConfigBean) {
        List<Object> rowData = preConfigBean.getColDatas();
        int maxGrp = getIntValue(rowData.get(4));
        int onuPortNo = getIntValue(rowData.get(6));
        int flMode = getIntValue(rowData.get(7));
        preConfigBean.getGoalBean().setOntPortNo(onuPortNo);
        NothinterfaceStruct.MulticastPortCfg.Builder multicastPortCfgBuilder = NothinterfaceStruct.MulticastPortCfg.newBuilder();
        multicastPortCfgBuilder.setIMaxOnlineGroups(maxGrp);
        multicastPortCfgBuilder.setILeaveMode(flMode);
        NothinterfaceStruct.MulticastPortCfg multicastPortCfg = multicastPortCfgBuilder.build();
        try {
            multicastPortCfg.writeTo(outputStream);
        } catch (IOException ex) {
            LogUtil.error(ex); 
            return false;
        }
        return true;
    }

    /**
     * 预配置查询
     *
     * @param goalBean 查询目标
     * @param preConfigBeans 预配置查询结果
     * @return 错误码
     */
    public ErrorCode queryPreConfig(ClientInfoBean info, ObjectGoalBean goalBean,
            List<PreConfigStructBean> preConfigBeans) {
        // Results are appended to the caller's list, which is not cleared first, and only when the
        // call succeeds.
        UserEntityAdapter.getRpcContextMap(info);
        Integer neId = goalBean.getNeID();
        // Only the NE ID is filled in. The remaining goal fields keep the defaults of a new
        // ObjectGoalIce.
        ObjectGoalIce inHolder = new ObjectGoalIce();
        inHolder.m_iNEID = neId;
        SeqPreConfigDataHolder outHolder = new SeqPreConfigDataHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmextendmoduleserver-1", "",
                "QueryPreConfig", inHolder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        //将ICE的返回值转成Java的错误码对象
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            return errorCode;
        }
        PreConfigData[] datas = outHolder.value;
        // The NE type from the request's goal decides the device columns of every returned row.
        convertData(goalBean, datas, preConfigBeans);
        return errorCode;
    }

    /**
     * 增加空值
     *
     * @param count
     * @param colList
     */
    private void addEmptyValue(int count, List<Object> colList) {
        // Used on parse failures so a row keeps the same column count as a good one. Example: a
        // failed 41014 parse adds five "" values, keeping a type-113 row at nine columns.
        for (int index = 0; index < count; index++) {
            colList.add("");
        }
    }

    /**
     * 获取此设备的设备属性
     *
     * @param neType 网元类型
     * @param objectGoalIce 设备属性
     * @return
     */
    private List<Object> getOjbectList(int neType, ObjectGoalIce objectGoalIce) {
        // Types 99 and 103 give six columns (IP, slot, port, goal ID, "", ""). Types 113, 244 and
        // 502 give four (IP, slot, port, ONT number). Any other type gives none, so payload
        // columns then start at index 0.
        List<Object> objectInfo = new ArrayList<Object>();
        if (neType == 99 || neType == 103) {
            objectInfo.add(getNeIpById(objectGoalIce.m_iNEID));
            objectInfo.add(objectGoalIce.m_iSlotNo);
            objectInfo.add(objectGoalIce.m_iPortNo);
            objectInfo.add(objectGoalIce.m_strGoalId);
            objectInfo.add("");
            objectInfo.add("");
        } else if (neType == 113 || neType == 244 || neType == 502) {
            objectInfo.add(getNeIpById(objectGoalIce.m_iNEID));
            objectInfo.add(objectGoalIce.m_iSlotNo);
            objectInfo.add(objectGoalIce.m_iPortNo);
            objectInfo.add(objectGoalIce.m_iOntNo);
        }
        return objectInfo;
    }

    /**
     * 获取此NE的IP属性
     *
     * @param neId
     * @return
     */
    private String getNeIpById(int neId) {
        // The IPropertyBeanManager is looked up again on every call. An NE ID missing from its map
        // yields "" instead of an IP.
        IPropertyBeanManager propertyBeanManager = Lookup.getDefault().lookup(IPropertyBeanManager.class);
        NePropertyBean bean = propertyBeanManager.getNeMap().get(neId);
        return bean == null ? "" : bean.getIp();
    }

    /**
     * No input is sent; the three zero arguments fill the call's parameter slots. NE IDs are
     * appended to the caller's list only on success, so on failure the list is left as it was.
     */
    public ErrorCode queryPreCfgNe(ClientInfoBean info, List<Integer> neList) {
        UserEntityAdapter.getRpcContextMap(info);
        IntSeqIceHolder neListHolder = new IntSeqIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmextendmoduleserver-1", "",
                "QueryPreCfgNe", 0, 0, 0, neListHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        //将ICE的返回值转成Java的错误码对象
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            for (int neId : neListHolder.value) {
                neList.add(neId);
            }
        }
        return errorCode;
    }

    public ErrorCode addWhiteList(ClientInfoBean info, List<OnuWhiteListBean> onuWhiteListBeans) {
        // Beans are grouped by NE ID, and one AddWhiteList call is made per NE, in HashMap
        // iteration order.
        Map<Integer, List<OnuWhiteListBean>> onuMap = new HashMap<Integer, List<OnuWhiteListBean>>();
        for (OnuWhiteListBean bean : onuWhiteListBeans) {
            Integer neId = bean.getNeId();
            List<OnuWhiteListBean> onuList = onuMap.get(neId);
            if (onuList == null) {
                onuList = new ArrayList<OnuWhiteListBean>();
                onuMap.put(neId, onuList);
            }
            onuList.add(bean);
        }
        InterfaceOperInfo operInfo = new InterfaceOperInfo();
        operInfo.m_iGoal = 1;
        operInfo.m_iOperation = 2;
        operInfo.m_iUserId = (int) info.getUserId();
        for (Map.Entry<Integer, List<OnuWhiteListBean>> entry : onuMap.entrySet()) {
            List<NothinterfaceStruct.WhiteList> whiteListList = new ArrayList<NothinterfaceStruct.WhiteList>();
            // Overwritten by every bean, so a whole NE batch is sent with the SN type of its last
            // bean. Example: a batch whose beans have types 0 then 1 is sent as PHY.
            int snType = 0;
            for (OnuWhiteListBean onuWhiteListBean : entry.getValue()) {
                NothinterfaceStruct.WhiteList.Builder whiteListBuild = NothinterfaceStruct.WhiteList.newBuilder();
                whiteListBuild.setISlotNo(onuWhiteListBean.getSlotNo());
                whiteListBuild.setIPonNo(onuWhiteListBean.getPonNo());
                whiteListBuild.setIOntNo(onuWhiteListBean.getOntNo());
                whiteListBuild.setIOnuType(onuWhiteListBean.getOnuType());
                //逻辑ID为空时使用OntNo
                String onuId = onuWhiteListBean.getOnuId();
                // A null or empty ONU ID falls back to the ONT number as text. Example: ONT 5 gets
                // ID "5".
                if (onuId == null || onuId.isEmpty()) {
                    whiteListBuild.setStrId(onuWhiteListBean.getOntNo() + "");
                } else {
                    whiteListBuild.setStrId(onuId);
                }
                snType = onuWhiteListBean.getSnType();
                whiteListBuild.setStrPasswd(onuWhiteListBean.getOnuPasswd());
                NothinterfaceStruct.WhiteList whiteList = whiteListBuild.build();
                whiteListList.add(whiteList);
            }
            NothinterfaceStruct.WhitePatchList.Builder whitePatchListBuilder = NothinterfaceStruct.WhitePatchList.newBuilder();
            whitePatchListBuilder.addAllStWhitePatch(whiteListList);
            NothinterfaceStruct.WhitePatchList whitePatchList = whitePatchListBuilder.build();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                whitePatchList.writeTo(outputStream);
            } catch (IOException ex) {
                LogUtil.error(ex);
                continue;
            }
            byte[] bytes = outputStream.toByteArray();
            try {
                // Parses the freshly written bytes back into a WhitePatchList. The result is not
                // kept, and a parse failure is only printed, so the call below goes ahead either
                // way.
                NothinterfaceStruct.WhitePatchList testWhitePatchList = NothinterfaceStruct.WhitePatchList.parseFrom(bytes);
                if (null != testWhitePatchList) {
                    testWhitePatchList.getStWhitePatchList();
                }
            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
            }
            int neId = entry.getKey();
            stAddWhiteList addWhiteList = new stAddWhiteList();
            addWhiteList.iNeId = neId;
            addWhiteList.operInfo = operInfo;
            addWhiteList.seqInData = bytes;
            // An SN type other than 0 or 1 leaves enumType as a new stAddWhiteList holds it.
            if (snType == 0) {
                addWhiteList.enumType = WhitelistType.WHITELISTTYPE_SN;
            } else if (snType == 1) {
                addWhiteList.enumType = WhitelistType.WHITELISTTYPE_PHY;
            }
            stAddWhiteListHolder inHolder = new stAddWhiteListHolder();
            inHolder.value = addWhiteList;
            NothIfCmdDataIceHolder outHolder = new NothIfCmdDataIceHolder();
            ErrorCodeIce errorCodeIce = helper.call("unmextendmoduleserver-1", "",
                    "AddWhiteList", inHolder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            //将ICE的返回值转成Java的错误码对象
            ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            // The first failing NE returns its error. Earlier NEs are already applied and later
            // ones are not sent.
            if (!ErrorCodeUtil.isSuccess(errorCode)) {
                return errorCode;
            }
        }
        return new ErrorCode();
    }

    /**
     * Unlike the other queries, this one passes the RPC context map explicitly through
     * callWithContext and addresses the service together with the NE ID. Every decoded record is
     * tagged with the requested functionId.
     */
    public ErrorCode queryPonCfgForCutover(ClientInfoBean info, ObjectGoalBean goalBean, int functionId,
            List<PreConfigStructBean> preConfigBeans) {
        Map<String, String> pContext = UserEntityAdapter.getRpcContextMap(info);
        Integer neId = goalBean.getNeID();
        NothIfCmdInfoIceHolder stInputInfoHolder1 = new NothIfCmdInfoIceHolder();
        NothIfCmdDataIceHolder stInputInfoHolder2 = new NothIfCmdDataIceHolder();
        NothIfCmdInfoIce stInputInfo = new NothIfCmdInfoIce();
        stInputInfoHolder1.value = stInputInfo;
        NothIfCmdDataIce nothIfCmdDataIce = new NothIfCmdDataIce();
        stInputInfoHolder2.value = nothIfCmdDataIce;
        stInputInfo.m_iEMSFuncId = functionId;
        InterfaceOperInfo operInfo = new InterfaceOperInfo();
        operInfo.m_iGoal = 0;
        operInfo.m_iOperation = 1;
        operInfo.m_iUserId = (int) info.getUserId();
        stInputInfo.m_stOperInfo = operInfo;
        ObjectGoalIce objectGoalIce = new ObjectGoalIce();
        chagneObjectGoalBeanToIce(goalBean, objectGoalIce);
        stInputInfo.m_stObjecInfo = objectGoalIce;
        NothIfCmdDataIceHolder stOutDataHolder = new NothIfCmdDataIceHolder();
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmextendmoduleserver", neId.toString(),
                "ServiceNothIfCmd", pContext, stInputInfoHolder1, stInputInfoHolder2, 0,
                stOutDataHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        //将ICE的返回值转成Java的错误码对象
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            return errorCode;
        }
        // The reply is a four-byte header followed by records. Each record is a two-byte object
        // length, the object bytes, a two-byte value length and the value bytes.
        NothIfCmdDataIce data = stOutDataHolder.value;
        byte[] datas = data.m_strBinary;
        StringBuilder sBuilder = new StringBuilder();
        // The header bytes are rendered into sBuilder, but the builder is replaced at the first
        // record, so they do not affect parsing. The reply must still hold at least four bytes or
        // this loop throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < 4; index++) {
            sBuilder.append(changeByteToString(datas[index]));
        }
        //依次解析：对象长度、对象数据、值长度、值数据
        int startIndex = 4;
        // Each two-byte length is the concatenation of both bytes as decimal text. Example: bytes
        // 1 and 2 give "01" + "02" = "0102", a length of 102, so bytes 0 to 99 act as base-100
        // digits. A record cut short throws ArrayIndexOutOfBoundsException.
        while (startIndex < datas.length) {
            sBuilder = new StringBuilder();
            sBuilder.append(changeByteToString(datas[startIndex]));
            startIndex++;
            sBuilder.append(changeByteToString(datas[startIndex]));
            startIndex++;
            int objectLenth = Integer.valueOf(sBuilder.toString());
            byte[] objectData = new byte[objectLenth];
            for (int index = 0; index < objectLenth; index++) {
                objectData[index] = datas[startIndex];
                startIndex++;
            }
            sBuilder = new StringBuilder();
            sBuilder.append(changeByteToString(datas[startIndex]));
            startIndex++;
            sBuilder.append(changeByteToString(datas[startIndex]));
            startIndex++;
            int valueLenth = Integer.valueOf(sBuilder.toString());
            byte[] valueData = new byte[valueLenth];
            for (int index = 0; index < valueLenth; index++) {
                valueData[index] = datas[startIndex];
                startIndex++;
            }
            // Each record produces at most one bean, appended to the caller's list. The device
            // columns follow the NE type of the request's goal.
            convertData(goalBean.getNeType(), objectData, valueData, functionId, preConfigBeans);
        }
        return errorCode;
    }

    /**
     * Prefixes "0" to any value below 10. Example: 7 gives "07" and 42 gives "42". Negative values
     * are also below 10, so -3 gives "0-3".
     */
    private String changeByteToString(byte datas) {
        int b = datas;
        if (b < 10) {
            return "0" + b;
        }
        return String.valueOf(b);
    }

    /**
     * Null or empty object or value bytes drop the record silently. Status is always 1 here,
     * because the stream carries no status.
     */
    private void convertData(int neType, byte[] objDatas, byte[] dataBytes, int functionId, List<PreConfigStructBean> preConfigBeans) {
        if (objDatas == null) {
            return;
        }
        if (objDatas.length == 0) {
            return;
        }
        if (dataBytes == null) {
            return;
        }
        if (dataBytes.length == 0) {
            return;
        }
        NothinterfaceStruct.ObjectInfo objectInfo = null;
        try {
            // On a parse failure the stack trace is printed, objectInfo stays null, and the record
            // is dropped below.
            objectInfo = NothinterfaceStruct.ObjectInfo.parseFrom(objDatas);
        } catch (InvalidProtocolBufferException ex) {
            Exceptions.printStackTrace(ex);
        }
        if (objectInfo == null) {
            return;
        }
        ObjectGoalBean newObjectGoalBean = new ObjectGoalBean();
        chagneObjectInfoToBean(objectInfo, newObjectGoalBean);
        ObjectGoalIce objectGoalIce = new ObjectGoalIce();
        // The goal goes through ObjectGoalIce only to feed getOjbectList and convertDataCol. The
        // Ice copy has shelf -1, while the stored bean keeps the shelf parsed from the stream.
        chagneObjectGoalBeanToIce(newObjectGoalBean, objectGoalIce);
        List<Object> colList = new ArrayList<Object>();
        List<Object> objectInfoCols = getOjbectList(neType, objectGoalIce);
        colList.addAll(objectInfoCols);
        convertDataCol(functionId, objectGoalIce, dataBytes, colList);
        PreConfigStructBean structBean = new PreConfigStructBean();
        structBean.setFunctionId(functionId);
        structBean.setStatus(1);
        structBean.setGoalBean(newObjectGoalBean);
        structBean.setColDatas(colList);
        preConfigBeans.add(structBean);
    }

    public ErrorCode savePonCfgForCutover(ClientInfoBean info, List<PreConfigStructBean> preConfigBeans) {
        // Saving takes the full doPreConfig path, including the in-place expansion of the caller's
        // list with derived commands.
        return doPreConfig(info, preConfigBeans);
    }

    /**
     * 解析为Java bean
     *
     * @param goalBean
     * @param datas
     * @param preConfigBeans
     */
    private void convertData(ObjectGoalBean goalBean, PreConfigData[] datas, List<PreConfigStructBean> preConfigBeans) {
        // One bean per returned record, with its status copied from the record. All records use
        // the NE type of the query goal, not a type of their own.
        for (PreConfigData data : datas) {
            int functionId = data.m_iEMSFuncId;
            int status = data.m_iStatus;
            ObjectGoalIce objectGoalIce = data.m_stObjecInfo;
            byte[] dataBytes = data.m_strBinary;
            ObjectGoalBean newObjectGoalBean = new ObjectGoalBean();
            chagneObjectGoalIceToBean(objectGoalIce, newObjectGoalBean);
            List<Object> colList = new ArrayList<Object>();
            List<Object> objectInfo = getOjbectList(goalBean.getNeType(), objectGoalIce);
            colList.addAll(objectInfo);
            convertDataCol(functionId, objectGoalIce, dataBytes, colList);
            PreConfigStructBean structBean = new PreConfigStructBean();
            structBean.setFunctionId(functionId);
            structBean.setStatus(status);
            structBean.setGoalBean(newObjectGoalBean);
            structBean.setColDatas(colList);
            preConfigBeans.add(structBean);
        }
    }

    /**
     * 数据列增加额外属性
     *
     * @param functionId
     * @param objectGoalIce
     * @param dataBytes
     * @param colList
     */
    private void convertDataCol(int functionId, ObjectGoalIce objectGoalIce, byte[] dataBytes, List<Object> colList) {
        // Function IDs 30, 41006, 41005, 41016, 41046 and 41014 append payload columns. Any other
        // ID leaves only the device columns.
        if (functionId == 30) {
            //带宽配置
            try {
                NothinterfaceStruct.BandWidthInfo bandWidthInfo = NothinterfaceStruct.BandWidthInfo.parseFrom(dataBytes);
                int upBandWidth = (int) bandWidthInfo.getIMaxBandWidthUp();
                int downBandWidth = (int) bandWidthInfo.getIMaxBandWidthDn();
                // Up, then down, become the last two columns, which are exactly the ones
                // writeToOntBandWidthConfig reads back.
                colList.add(upBandWidth);
                colList.add(downBandWidth);
            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
                addEmptyValue(2, colList);
            }
        } else if (functionId == 41006) {
            //语音配置
            try {
                NothinterfaceStructCombine.SetVoicePortCfgInfo setVoicePortCfgInfo
                        = NothinterfaceStructCombine.SetVoicePortCfgInfo.parseFrom(dataBytes);
                // The port comes from the goal object, not from the voice payload.
                Integer portNo = objectGoalIce.m_iOntPortNo;
                //状态默认启动
                Integer portStatus = 1;
                Integer phoneNum = setVoicePortCfgInfo.getIPhoneNumber();
                String userName = setVoicePortCfgInfo.getStrUserName();
                Integer iadIpMode = setVoicePortCfgInfo.getIIPMode().getNumber();
                String iadIp = setVoicePortCfgInfo.getStrIPAddress();
                String iadMask = setVoicePortCfgInfo.getStrIPMask();
                String iadGateway = setVoicePortCfgInfo.getStrGateway();
                Integer vlanId = setVoicePortCfgInfo.getIcvlan();
                Integer svlanId = setVoicePortCfgInfo.getIsvlan();
                String domainName = setVoicePortCfgInfo.getStrDomainName();
                String sipUserName = setVoicePortCfgInfo.getStrDomainUser();
                String sipUserPassword = setVoicePortCfgInfo.getStrPassWord();
                Integer silenceSwitch = setVoicePortCfgInfo.getISilenceSwitch();
                colList.add(portNo);
                colList.add(portStatus);
                colList.add(phoneNum);
                colList.add(userName);
                colList.add(iadIpMode);
                colList.add(iadIp);
                colList.add(iadMask);
                colList.add(iadGateway);
                colList.add(vlanId);
                colList.add(svlanId);
                colList.add(domainName);
                colList.add(sipUserName);
                colList.add(sipUserPassword);
                colList.add(silenceSwitch);
            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
                // Fourteen blanks match the fourteen values added on success.
                addEmptyValue(14, colList);
            }
        } else if (functionId == 41005) {
            // One column is added per port, each a list of eight strings in the order
            // writeToVoicePortConfig reads them. On a parse failure no columns are added, so the
            // row length varies for this ID.
            try {
                NothinterfaceStructCombine.VoicePortCfgInfoList voicePortCfgInfoList
                        = NothinterfaceStructCombine.VoicePortCfgInfoList.parseFrom(dataBytes);
                List<NothinterfaceStructCombine.VoicePortCfgInfo> subList = voicePortCfgInfoList.getVecPortInfoList();
                if (null != subList) {
                    for (NothinterfaceStructCombine.VoicePortCfgInfo voicePortCfgInfo : subList) {
                        List<String> list = new ArrayList<String>();
                        int imgId = voicePortCfgInfo.getIMGID();
                        int iOnuPort = voicePortCfgInfo.getIONUPort();
                        String strPassword = voicePortCfgInfo.getStrPassWord();
                        String strSipPhone = voicePortCfgInfo.getStrSipPhone();
                        String strTid = voicePortCfgInfo.getStrTID();
                        String strUserName = voicePortCfgInfo.getStrUserName();
                        NothinterfaceStruct.ControlMode controlMode = voicePortCfgInfo.getEControlMode();
                        NothinterfaceStruct.FaxMode faxMode = voicePortCfgInfo.getEFaxMode();
                        list.add(String.valueOf(imgId));
                        list.add(String.valueOf(iOnuPort));
                        list.add(strPassword);
                        list.add(strSipPhone);
                        list.add(strTid);
                        list.add(strUserName);
                        // Enum toString gives the constant name, so these two entries hold names
                        // rather than numbers.
                        list.add(controlMode.toString());
                        list.add(faxMode.toString());
                        colList.add(list);
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
            }
        } else if (functionId == 41016) {
            try {
                NothinterfaceStruct.ONULanPortServiceInfo onuLanPortServiceInfo
                        = NothinterfaceStruct.ONULanPortServiceInfo.parseFrom(dataBytes);
                Integer portNo = objectGoalIce.m_iOntPortNo;
                //状态默认启动
                Integer portStatus = 1;
                Integer vlanMode = onuLanPortServiceInfo.getIVlanMode();
                Integer cvlanId = onuLanPortServiceInfo.getICVLAN();
                Integer cvlanCos = onuLanPortServiceInfo.getICvlanCos();
                Integer svlanId = onuLanPortServiceInfo.getISVLAN();
                Integer svlanCos = onuLanPortServiceInfo.getISvlanCos();
                Integer tvlanId = onuLanPortServiceInfo.getITranslateValn();
                Integer tvlanCos = onuLanPortServiceInfo.getITranlateCos();
                String qinqTemplte = onuLanPortServiceInfo.getStrQinQProfileName();
                Integer upMinBandWidth = onuLanPortServiceInfo.getIUpMINGuaranteedBandwidth();
                Integer upMaxBandWidth = onuLanPortServiceInfo.getIUpMAXAllowedBandwidth();
                Integer upFixBandWidth = onuLanPortServiceInfo.getIUpstreamFixedBandwidth();
                Integer downMinBandWidth = onuLanPortServiceInfo.getIDownMINGuaranteed();
                Integer downMaxBandWidth = onuLanPortServiceInfo.getIDownMAXAllowedBandwidth();
                Integer downFixBandWidth = onuLanPortServiceInfo.getIDownstreamBandwidth();
                colList.add(portNo);
                colList.add(portStatus);
                colList.add(vlanMode);
                colList.add(cvlanId);
                colList.add(cvlanCos);
                colList.add(svlanId);
                colList.add(svlanCos);
                colList.add(tvlanId);
                colList.add(tvlanCos);
                colList.add(qinqTemplte);
                colList.add(upMinBandWidth);
                colList.add(upMaxBandWidth);
                colList.add(upFixBandWidth);
                colList.add(downMinBandWidth);
                colList.add(downMaxBandWidth);
                colList.add(downFixBandWidth);
            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
                // Sixteen blanks match the sixteen values added on success.
                addEmptyValue(16, colList);
            }
        } else if (functionId == 41046) {
            //端口SVLAN_CVLAN_UV配置
            try {
                NothinterfaceStructCombine.OntPortVlanInfo ontPortVlanInfo
                        = NothinterfaceStructCombine.OntPortVlanInfo.parseFrom(dataBytes);
                int portNo = objectGoalIce.m_iOntPortNo;
                int icVlan = ontPortVlanInfo.getICvlan();
                int isVlan = ontPortVlanInfo.getISvlan();
                int iuv = ontPortVlanInfo.getIUV();
                int ivci = ontPortVlanInfo.getIVci();
                int ivpi = ontPortVlanInfo.getIVpi();
                // Stored as strings in the order cvlan, svlan, uv, vci, vpi, port. The first five
                // follow the order writeToDataPortConfig reads.
                colList.add(String.valueOf(icVlan));
                colList.add(String.valueOf(isVlan));
                colList.add(String.valueOf(iuv));
                colList.add(String.valueOf(ivci));
                colList.add(String.valueOf(ivpi));
                colList.add(String.valueOf(portNo));
            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
                addEmptyValue(6, colList);
            }
        } else if (functionId == 41014) {
            //QINQ配置
            try {
                NothinterfaceStructCombine.LanOrPonPortVlanInfo lanOrPonPortVlanInfo
                        = NothinterfaceStructCombine.LanOrPonPortVlanInfo.parseFrom(dataBytes);
                int svlan = lanOrPonPortVlanInfo.getISvlan();
                int cvlan = lanOrPonPortVlanInfo.getICvlan();
                int iuvlan = lanOrPonPortVlanInfo.getIUv();
                int scos = lanOrPonPortVlanInfo.getIScos();
                int icos = lanOrPonPortVlanInfo.getICcos();
                // Added in the order svlan, cvlan, uv, scos, ccos, which is exactly the order
                // writeToQinqConfig reads at indexes 4 to 8.
                colList.add(svlan);
                colList.add(cvlan);
                colList.add(iuvlan);
                colList.add(scos);
                colList.add(icos);
            } catch (InvalidProtocolBufferException ex) {
                Exceptions.printStackTrace(ex);
                addEmptyValue(5, colList);
            }
        }
    }

    /**
     * 对ICE对象组包
     *
     * @param goalBean
     * @param goalIce
     */
    private void chagneObjectGoalBeanToIce(ObjectGoalBean goalBean, ObjectGoalIce goalIce) {
        goalIce.m_iGoalIdType = goalBean.getGoalIdType();
        goalIce.m_iNEID = goalBean.getNeID();
        goalIce.m_iOntNo = goalBean.getOntNo();
        goalIce.m_iOntPortNo = goalBean.getOntPortNo();
        goalIce.m_iPortNo = goalBean.getPortNo();
        // The shelf is always sent as -1; the bean's own shelf number is never read on this path.
        goalIce.m_iShelfNo = -1;
        goalIce.m_iSlotNo = goalBean.getSlotNo();
        goalIce.m_strGoalId = goalBean.getGoalId();
    }

    /**
     * Copies every field back, including the shelf, so beans built from query replies carry
     * whatever shelf the reply held.
     */
    private void chagneObjectGoalIceToBean(ObjectGoalIce goalIce, ObjectGoalBean goalBean) {
        goalBean.setGoalIdType(goalIce.m_iGoalIdType);
        goalBean.setNeID(goalIce.m_iNEID);
        goalBean.setOntNo(goalIce.m_iOntNo);
        goalBean.setOntPortNo(goalIce.m_iOntPortNo);
        goalBean.setPortNo(goalIce.m_iPortNo);
        goalBean.setShelfNo(goalIce.m_iShelfNo);
        goalBean.setSlotNo(goalIce.m_iSlotNo);
        goalBean.setGoalId(goalIce.m_strGoalId);
    }

    private void chagneObjectInfoToBean(NothinterfaceStruct.ObjectInfo objectInfo, ObjectGoalBean goalBean) {
        // The object's extend type and extend detail become the goal ID type and goal ID.
        goalBean.setGoalIdType(objectInfo.getIExtendType());
        goalBean.setNeID(objectInfo.getINeId());
        goalBean.setOntNo(objectInfo.getIOntNo());
        goalBean.setOntPortNo(objectInfo.getIOntPortNo());
        goalBean.setPortNo(objectInfo.getIPortNo());
        goalBean.setShelfNo(objectInfo.getIShelfNo());
        goalBean.setSlotNo(objectInfo.getISlotNo());
        goalBean.setGoalId(objectInfo.getStrExtendDetail());
    }

    /**
     * Builds the same per-NE whitelist batches as addWhiteList and sends them through the same
     * AddWhiteList remote method. Only operation 3 marks the request as a delete, and no
     * parse-back step is done here. The batch's SN type again comes from the last bean in each NE
     * group.
     */
    public ErrorCode deleteWhiteList(ClientInfoBean info, List<OnuWhiteListBean> onuWhiteListBeans) {
        Map<Integer, List<OnuWhiteListBean>> onuMap = new HashMap<Integer, List<OnuWhiteListBean>>();
        for (OnuWhiteListBean bean : onuWhiteListBeans) {
            Integer neId = bean.getNeId();
            List<OnuWhiteListBean> onuList = onuMap.get(neId);
            if (onuList == null) {
                onuList = new ArrayList<OnuWhiteListBean>();
                onuMap.put(neId, onuList);
            }
            onuList.add(bean);

        }
        InterfaceOperInfo operInfo = new InterfaceOperInfo();
        operInfo.m_iGoal = 1;
        operInfo.m_iOperation = 3;
        operInfo.m_iUserId = (int) info.getUserId();
        for (Map.Entry<Integer, List<OnuWhiteListBean>> entry : onuMap.entrySet()) {
            List<NothinterfaceStruct.WhiteList> whiteListList = new ArrayList<NothinterfaceStruct.WhiteList>();
            int snType = 0;
            for (OnuWhiteListBean onuWhiteListBean : entry.getValue()) {
                NothinterfaceStruct.WhiteList.Builder whiteListBuild = NothinterfaceStruct.WhiteList.newBuilder();
                whiteListBuild.setISlotNo(onuWhiteListBean.getSlotNo());
                whiteListBuild.setIPonNo(onuWhiteListBean.getPonNo());
                whiteListBuild.setIOntNo(onuWhiteListBean.getOntNo());
                whiteListBuild.setIOnuType(onuWhiteListBean.getOnuType());
                snType = onuWhiteListBean.getSnType();
                //逻辑ID为空时使用OntNo
                String onuId = onuWhiteListBean.getOnuId();
                if (onuId == null || onuId.isEmpty()) {
                    whiteListBuild.setStrId(onuWhiteListBean.getOntNo() + "");
                } else {
                    whiteListBuild.setStrId(onuId);
                }
                whiteListBuild.setStrPasswd(onuWhiteListBean.getOnuPasswd());
                NothinterfaceStruct.WhiteList whiteList = whiteListBuild.build();
                whiteListList.add(whiteList);
            }
            NothinterfaceStruct.WhitePatchList.Builder whitePatchListBuilder = NothinterfaceStruct.WhitePatchList.newBuilder();
            whitePatchListBuilder.addAllStWhitePatch(whiteListList);
            NothinterfaceStruct.WhitePatchList whitePatchList = whitePatchListBuilder.build();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                whitePatchList.writeTo(outputStream);
            } catch (IOException ex) {
                LogUtil.error(ex);
                // A write failure skips this NE and continues with the next.
                continue;
            }
            byte[] bytes = outputStream.toByteArray();

            int neId = entry.getKey();
            stAddWhiteList addWhiteList = new stAddWhiteList();
            addWhiteList.iNeId = neId;
            addWhiteList.operInfo = operInfo;
            addWhiteList.seqInData = bytes;

            if (snType == 0) {
                addWhiteList.enumType = WhitelistType.WHITELISTTYPE_SN;
            } else if (snType == 1) {
                addWhiteList.enumType = WhitelistType.WHITELISTTYPE_PHY;
            }

            stAddWhiteListHolder inHolder = new stAddWhiteListHolder();
            inHolder.value = addWhiteList;
            NothIfCmdDataIceHolder outHolder = new NothIfCmdDataIceHolder();
            ErrorCodeIce errorCodeIce = helper.call("unmextendmoduleserver-1", "",
                    "AddWhiteList", inHolder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
            // As in addWhiteList, the first failing NE returns at once, leaving earlier NEs
            // applied and later ones unsent.
            if (!ErrorCodeUtil.isSuccess(errorCode)) {
                return errorCode;
            }
        }
        return new ErrorCode();
    }

    public ErrorCode doPonTransfer(ClientInfoBean info, ObjectGoalBean oldBean, ObjectGoalBean newBean) {
        PonTransferHolder inHolder = new PonTransferHolder();
        PonTransfer ponTransfer = new PonTransfer();
        inHolder.value = ponTransfer;
        ObjectGoalIce stNewPon = new ObjectGoalIce();
        chagneObjectGoalBeanToIce(newBean, stNewPon);
        ObjectGoalIce stOldPon = new ObjectGoalIce();
        chagneObjectGoalBeanToIce(oldBean, stOldPon);
        // Exactly one source PON is sent, wrapped in an array, with the new bean as destination.
        // Both goals are converted with shelf -1.
        ponTransfer.stSrcPon = new ObjectGoalIce[] {stOldPon};
        ponTransfer.stDstPon = stNewPon;
        NothIfCmdDataIceHolder outHolder = new NothIfCmdDataIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmextendmoduleserver-1", "",
                "DoPonTransfer", inHolder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        //将ICE的返回值转成Java的错误码对象
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // The error code from the call is returned as is on failure; success yields a fresh
        // ErrorCode.
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            return errorCode;
        }
        return new ErrorCode();
    }
}
