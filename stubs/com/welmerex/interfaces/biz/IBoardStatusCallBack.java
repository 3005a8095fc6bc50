// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.cm.BoardStatusBean;

import java.util.List;

public interface IBoardStatusCallBack {
    void onUpdateBoardStatus(int status, List<BoardStatusBean> boardStatusList);
}
