// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.staticdata;

import com.welmerex.interfaces.bean.cm.BoardTypeBean;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;
import java.util.List;
import java.util.Map;

public interface ICmStaticDataProvider {
    int getBoardTypeIdByAccessBoardType(int accessBoardType);

    /** The board types of each PON type. */
    Map<Integer, List<Integer>> getPonTypeMap();

    boolean isGPONOnt(int ontType);

    boolean isEPONOnt(int ontType);

    boolean isXGPONOnt(int ontType);

    String getNETypeById(int neType);

    BoardTypeBean getBoardTypeById(int boardType);

    OntTypeBean getOntTypesById(int ontType);

    boolean isAN5516Series(int neType);

    boolean isSupportVolt(int neType);

    int getPonMaxONUCount(int boardType);
}
