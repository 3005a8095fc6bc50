// Stand-in for the client's configuration model service, which no registry serves: the boards a run puts in, by id.
package com.welmerex.api;

import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.exception.BeanAdaptException;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CmService {

    public static final Map<Integer, BoardBean> BOARDS = new ConcurrentHashMap<Integer, BoardBean>();

    private CmService() {
    }

    public static BoardBean getBoard(int boardId) throws IceException, BeanAdaptException, QueryException {
        BoardBean board = BOARDS.get(boardId);
        if (board == null) {
            throw new QueryException("no board " + boardId);
        }
        return board;
    }
}
