// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.bean.cm.BoardStatusBean;

import java.util.List;

public interface IBoardStatusCache {
    List<BoardStatusBean> getBoardStatusByNeId(int neId);

    void setBoardStatusByNeId(int neId, List<BoardStatusBean> boardStatusBean);

    void clearAll();

    void clearByNeId(int neId);

    void updateBoardStatus(int neId);
}
