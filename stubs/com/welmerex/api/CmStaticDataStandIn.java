/*
 * Stand-in for the client's static data of the configuration model (ICmStaticDataProvider): it
 * holds the board type of each access board type and the ONT types that a run puts in.
 */
package com.welmerex.api;

import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CmStaticDataStandIn implements ICmStaticDataProvider {

    public static final Map<Integer, Integer> BOARD_TYPE_OF_ACCESS_TYPE = new ConcurrentHashMap<Integer, Integer>();

    public static final Map<Integer, OntTypeBean> ONT_TYPES = new ConcurrentHashMap<Integer, OntTypeBean>();

    @Override
    public OntTypeBean getOntTypesById(int ontTypeId) {
        return ONT_TYPES.get(ontTypeId);
    }

    @Override
    public int getBoardTypeIdByAccessBoardType(int accessBoardType) {
        Integer boardType = BOARD_TYPE_OF_ACCESS_TYPE.get(accessBoardType);
        return boardType == null ? -1 : boardType;
    }
}
