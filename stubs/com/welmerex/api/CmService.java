// Stand-in for the client's configuration-model service, which no registry serves: NEs and boards held in maps.
package com.welmerex.api;

import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.LogicDomainBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.exception.BeanAdaptException;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CmService {

    public static final Map<Integer, NEBean> NES = new ConcurrentHashMap<Integer, NEBean>();
    public static final Map<Integer, LogicDomainBean> LOGIC_DOMAINS = new ConcurrentHashMap<Integer, LogicDomainBean>();
    public static final Map<Integer, BoardBean> BOARDS = new ConcurrentHashMap<Integer, BoardBean>();

    private CmService() {
    }

    public static LogicDomainBean getLogicDomain(int logicId) {
        return LOGIC_DOMAINS.get(logicId);
    }

    public static NEBean getNE(int neId) {
        return NES.get(neId);
    }

    /** The board, or null; the client's model fails with the exceptions declared. */
    public static BoardBean getBoard(int boardId) throws IceException, BeanAdaptException, QueryException {
        return BOARDS.get(boardId);
    }
}
