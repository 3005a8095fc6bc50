/*
 * Stand-in for the client's static data of the configuration model (ICmStaticDataProvider): it
 * holds the board type of each access board type, the board types of each PON type and the PON
 * type of each ONT type that a run puts in.
 * holds the board type of each access board type, and the NE, board and ONT types and the NE types of
 * the AN5516 series, that a run puts in.
 */
package com.welmerex.api;

import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;

import java.util.List;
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
    /** The NE types that support vOLTs, and the most ONUs a PON port of each board type takes. */
    public static final Set<Integer> VOLT_NE_TYPES = ConcurrentHashMap.newKeySet();
    public static final Map<Integer, Integer> PON_MAX_ONU_COUNT = new ConcurrentHashMap<Integer, Integer>();

    public static final Map<Integer, List<Integer>> PON_TYPE_BOARDS = new ConcurrentHashMap<Integer, List<Integer>>();
    /** The PON type (1 EPON, 2 GPON, 16 XG-PON) of each ONT type. */
    public static final Map<Integer, Integer> PON_TYPE_OF_ONT = new ConcurrentHashMap<Integer, Integer>();

    @Override
    public int getBoardTypeIdByAccessBoardType(int accessBoardType) {
        Integer boardType = BOARD_TYPE_OF_ACCESS_TYPE.get(accessBoardType);
        return boardType == null ? -1 : boardType;
    }

    @Override
    public Map<Integer, List<Integer>> getPonTypeMap() {
        return PON_TYPE_BOARDS;
    }

    @Override
    public boolean isGPONOnt(int ontType) {
        return PON_TYPE_OF_ONT.getOrDefault(ontType, 0) == 2;
    }

    @Override
    public boolean isEPONOnt(int ontType) {
        return PON_TYPE_OF_ONT.getOrDefault(ontType, 0) == 1;
    }

    @Override
    public boolean isXGPONOnt(int ontType) {
        return PON_TYPE_OF_ONT.getOrDefault(ontType, 0) == 16;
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
    public boolean isSupportVolt(int neType) {
        return VOLT_NE_TYPES.contains(neType);
    }

    @Override
    public int getPonMaxONUCount(int boardType) {
        return PON_MAX_ONU_COUNT.getOrDefault(boardType, 0);
    }

    @Override
    public boolean isAN5516Series(int neType) {
        return AN5516_SERIES.contains(neType);
    }
}
