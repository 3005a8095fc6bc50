/*
 * Turns pulled report messages from a physical-configuration detection into PhyConfigInfoBean
 * results and hands each to an IPhyDeviceConfigCallBack together with the pull-call topic.
 * onBaselineRecv and onBatchRecv share one loop that decodes each non-empty raw message into an
 * AnmPhyConfigInfoIce; subtypes -2 and -3 go to the inherited onRecv instead. During conversion
 * getNmTypeMap asks ICmModel for the collect objects of the network element, and the slot-to-type
 * map it builds decides each board's nmBoardType and online flag. When the pull call ends, the
 * callback gets a null bean with the end error code, then is cleared and the processor is
 * cancelled.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.common.data.boardsyn.AnmBoardInfoBean;
import com.welmerex.common.data.boardsyn.IPhyDeviceConfigCallBack;
import com.welmerex.common.data.boardsyn.PhyConfigInfoBean;
import com.welmerex.component.util.CoreUtils;
import com.welmerex.interfaces.ICmModel;
import com.welmerex.interfaces.bean.pm.CollectObjectBean;
import com.welmerex.interfaces.bean.pm.ParentCollectObjectBean;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.servicecfg.AnmBoardInfoIce;
import unmapi.servicecfg.AnmPhyConfigInfoIce;
import unmapi.servicecfg.AnmPhyConfigInfoIceHolder;

/**
 * 实体初始化上报 单盘版
 */
public class PhyDetectProcessor extends PullCallProcessorBase
{
    private Logger logger = Logger.getLogger(PhyDetectProcessor.class);

    /**
     * Receiver of every decoded result and of the end notice; set in the constructor and set to
     * null by onPullCallEnd.
     */
    private IPhyDeviceConfigCallBack callBack;

    public PhyDetectProcessor(UnmBusClientInfo unmBusClientInfo,
            IPhyDeviceConfigCallBack callBack)
    {
        super(unmBusClientInfo);
        this.callBack = callBack;
    }

    @Override
    protected void onRemoveKeyMsg(long i64Key)
    {

    }

    @Override
    protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo)
    {
        // A null bean with a non-null error code marks the end notice, which PhyDetectPullCallBack
        // tells apart from data reports by that error code.
        callBack.onRecievePhyConfigInfo(null,
                UserEntityAdapter.getErrorCodeFromIce(stRetCode), strPullCallTopic, 0);
        callBack = null;
        cancel();
    }

    @Override
    protected void onTopicRemoved()
    {
    }

    /**
     * Baseline messages take exactly the same decoding path as batch messages.
     */
    @Override
    public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception
    {
        onBatchRecv(stData);
    }

    @Override
    public void onBatchRecv(RPC_REPORT_MSG_DATA stData)
    {
        // One serializer instance is reused for every item in the batch.
        RawSerializeTool rawSerializeTool = new RawSerializeTool();
        // 循环解开消息
        for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData)
        {
            // Exceptions are caught per item and only logged, so one bad message does not stop the
            // remaining items from being processed.
            try
            {
                // 消息不为空才做后续处理
                if (0 != stMsg.m_arMsgRawData.length)
                {
                    // 判断消息的命令字是否为-2或-3
                    if (stMsg.m_iSubType == -2 || stMsg.m_iSubType == -3)
                    {
                        // Subtypes -2 and -3 are not decoded as board configuration; the subtype
                        // is recorded in the inherited field before the raw bytes are passed on.
                        m_iThisSubType = stMsg.m_iSubType;
                        onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                    }
                    // 其他命令字按单板配置信息解析
                    else {
                        IntHolder intHolder = new IntHolder();
                        AnmPhyConfigInfoIceHolder stAnmPhyConfigInfoIce = new AnmPhyConfigInfoIceHolder();
                        // Reads the raw bytes into an int holder and the configuration holder; the
                        // three trailing arguments are the padding constant.
                        rawSerializeTool.load(stMsg.m_arMsgRawData, intHolder,
                                stAnmPhyConfigInfoIce, IIntPaddingHolder.VALUE,
                                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                        // 解开消息转换为Bean
                        PhyConfigInfoBean phyConfigInfoBean = changeIceToBean(stAnmPhyConfigInfoIce.value);
                        // Data reports pass a null error code, and the topic lets the receiver
                        // ignore reports that belong to another pull call.
                        callBack.onRecievePhyConfigInfo(phyConfigInfoBean, null, strPullCallTopic, 0);
                    }
                }
            }
            catch (Exception ex)
            {
                logger.error(ex, ex);
            }
        }
    }

    /**
     * 单盘类把Ice转换为bean 作为中间量获得单板信息 最终是获得板卡是否在位
     */
    private PhyConfigInfoBean changeIceToBean(AnmPhyConfigInfoIce stAnmPhyConfigInfoIce)
    {

        PhyConfigInfoBean phyConfigInfoBean = new PhyConfigInfoBean();
        // errorCode
        phyConfigInfoBean.setErrorCode(stAnmPhyConfigInfoIce.ErrorCode);
        // neId
        phyConfigInfoBean.setNeId(stAnmPhyConfigInfoIce.NeObjectId);
        // shelfId
        phyConfigInfoBean.setShelfId(stAnmPhyConfigInfoIce.NodeObjectId);
        // 机框类型
        phyConfigInfoBean.setNewShelfType(stAnmPhyConfigInfoIce.iNewShelfType);
        // The network-model query runs for every decoded message, even when the error code below
        // keeps the boards from being parsed.
        Map<Integer, Integer> nmBoardTypeMap = getNmTypeMap(stAnmPhyConfigInfoIce);

        // The boards list is always set, so callers get an empty list rather than null when the
        // error code is not 0, 94 or 95.
        phyConfigInfoBean.setBoards(new ArrayList<AnmBoardInfoBean>());
        // 错误码为0、94、95时才解析单板信息
        if (phyConfigInfoBean.getErrorCode() == 0 || phyConfigInfoBean.getErrorCode() == 94
                || phyConfigInfoBean.getErrorCode() == 95)
        {
            for (AnmBoardInfoIce anmBoardInfo : stAnmPhyConfigInfoIce.BoardInfoSeq)
            {
                AnmBoardInfoBean anmBoardInfoBean = new AnmBoardInfoBean();
                // boardNo
                int slotNo = anmBoardInfo.BoardNo;
                anmBoardInfoBean.setBoardNo(slotNo);
                // type
                anmBoardInfoBean.setBoardType(anmBoardInfo.BoardType);
                // 默认在位
                anmBoardInfoBean.setOnLine(true);
                // portNum
                anmBoardInfoBean.setPortNum(anmBoardInfo.PortNum);

                // Example: if the map holds slot 3 with type 7, board 3 gets nmBoardType 7 and
                // stays online; a board in slot 5 with no map entry keeps nmBoardType unset and is
                // marked offline.
                Integer result = nmBoardTypeMap.get(slotNo);
                if (result != null)

                    anmBoardInfoBean.setNmBoardType(nmBoardTypeMap.get(slotNo));
                else
                    anmBoardInfoBean.setOnLine(false);
                phyConfigInfoBean.getBoards().add(anmBoardInfoBean);
            }
        }
        return phyConfigInfoBean;
    }

    /**
     * 查询板卡的对象类型 key:槽位号 value:类型
     */
    private Map<Integer, Integer> getNmTypeMap(AnmPhyConfigInfoIce stAnmPhyConfigInfoIce)
    {
        Map<Integer, Integer> nmBoardTypeMap = new HashMap();
        // 1 neId 2 shelfId
        int sysId = stAnmPhyConfigInfoIce.NeObjectId;
        // The returned map is keyed by Long, so the shelf id is boxed as a Long for the lookup; an
        // Integer key would never match and every board would come out offline.
        int frameId = stAnmPhyConfigInfoIce.NodeObjectId;
        // 调用服务
        ICmModel mdl = Lookup.getDefault().lookup(ICmModel.class);
        // 设置网元id
        ParentCollectObjectBean parentCollectBean = new ParentCollectObjectBean(sysId);
        // 查询数据
        Map<Long, Vector<CollectObjectBean>> colletObjectMap = mdl.queryCollectObjects(CoreUtils.create(0),
                new ParentCollectObjectBean[]
                {
                    parentCollectBean
                });

        // 从返回的map中按机框id获得单板结果
        Vector<CollectObjectBean> collectObjectBeanVector = colletObjectMap.get(new Long(frameId));
        // 把结果中的槽位号和类型取出来放到map中
        if (collectObjectBeanVector != null)
            for (CollectObjectBean collectObjectBean : collectObjectBeanVector)
            {
                // Only collect objects of class 10 are taken; if two share a slot number, the
                // later one overwrites the earlier.
                if (collectObjectBean.getObjectClass() == 10)
                {
                    // 槽位号
                    int boardNo = collectObjectBean.getObjectNo();
                    // 类型
                    int boardType = collectObjectBean.getObjectType();
                    // 放到map中
                    nmBoardTypeMap.put(boardNo, boardType);
                }
            }

        // Empty when the shelf has no entry in the query result.
        return nmBoardTypeMap;
    }

    @Override
    protected void onMapSubProcessor()
    {

    }
}
