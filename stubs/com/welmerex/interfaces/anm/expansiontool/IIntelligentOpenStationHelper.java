// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import Ice.ByteSeqHolder;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IIntelligentOpenStationHelper {
    ErrorCode addTemplate(ClientInfoBean info, OpenStationTemplateBean bean, byte[] buffer);

    ErrorCode deleteTemplate(ClientInfoBean info, int[] templateIds);

    ErrorCode modifyTemplate(ClientInfoBean info, int templateId, String comment, byte[] buffer);

    ErrorCode queryAllTemplate(ClientInfoBean info, List<OpenStationTemplateBean> templateList, List<OpenStationRecordBean> recordList);

    ErrorCode downLoadTemplate(ClientInfoBean info, int templateId, ByteSeqHolder byteHolder);

    ErrorCode openStation(ClientInfoBean info, int templateId, int neType, int[] neIds);

    boolean subscribeOpenStationStateMessage(ClientInfoBean info, IOpenStationStateCallBack callBack);

    boolean unsubscribeOpenStationStateMessage();
}
