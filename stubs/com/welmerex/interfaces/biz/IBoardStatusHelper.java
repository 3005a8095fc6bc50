// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.BoardStatusBean;
import com.welmerex.interfaces.bean.cm.CardAuthorizeBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public abstract class IBoardStatusHelper {
    public abstract void addBoardStatusListener(IBoardStatusCallBack listener, ClientInfoBean info, int neId);

    public abstract void removeBoardStatusListener(IBoardStatusCallBack listener);

    public abstract boolean subscribeMessage(ClientInfoBean infoBean, int iSingleMatchId);

    public abstract boolean unSubscribMessage();

    public abstract ErrorCode getMainCardSlotNo(ClientInfoBean info, int neId, ConfigErrorMessage errorMessage,
            List<Integer> mainSlotNoList);

    public abstract ErrorCode queryBoardStatus(ClientInfoBean info, int neId, List<BoardStatusBean> boardStatusList,
            ConfigErrorMessage errorMessage);

    public abstract ErrorCode queryCardAuthorizeInfo(ClientInfoBean info, int neId,
            List<CardAuthorizeBean> boardStatusList, ConfigErrorMessage errorMessage, int operatorId);

    public abstract ErrorCode setCardAuthorize(ClientInfoBean info, int neId, List<CardAuthorizeBean> boardStatusList,
            ConfigErrorMessage errorMessage, int operatorId);

    public abstract ErrorCode queryBoardStatusAN500615(ClientInfoBean clientInfo, NEBean ne, BoardBean board,
            List<Byte> statusData);
}
