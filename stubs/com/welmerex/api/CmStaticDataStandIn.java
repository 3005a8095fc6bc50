/*
 * Stand-in for the client's static data of the configuration model (ICmStaticDataProvider): it
 * holds the board type of each access board type, and the NE, board and ONT types and the NE types of
 * the AN5516 series, that a run puts in.
 */
package com.welmerex.api;

import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;

import com.welmerex.interfaces.bean.cm.BoardTypeBean;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CmStaticDataStandIn implements ICmStaticDataProvider {

    public static final Map<Integer, Integer> BOARD_TYPE_OF_ACCESS_TYPE = new ConcurrentHashMap<Integer, Integer>();
    public static final Map<Integer, String> NE_TYPES = new ConcurrentHashMap<Integer, String>();
    public static final Map<Integer, BoardTypeBean> BOARD_TYPES = new ConcurrentHashMap<Integer, BoardTypeBean>();
    public static final Map<Integer, OntTypeBean> ONT_TYPES = new ConcurrentHashMap<Integer, OntTypeBean>();
    public static final Set<Integer> AN5516_SERIES = ConcurrentHashMap.newKeySet();

    @Override
    public int getBoardTypeIdByAccessBoardType(int accessBoardType) {
        Integer boardType = BOARD_TYPE_OF_ACCESS_TYPE.get(accessBoardType);
        return boardType == null ? -1 : boardType;
    }

    @Override
    public String getNETypeById(int neType) {
        return NE_TYPES.get(neType);
    }

    @Override
    public BoardTypeBean getBoardTypeById(int boardType) {
        return BOARD_TYPES.get(boardType);
    }

    @Override
    public OntTypeBean getOntTypesById(int ontType) {
        return ONT_TYPES.get(ontType);
    }

    @Override
    public boolean isAN5516Series(int neType) {
        return AN5516_SERIES.contains(neType);
    }
}
