// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.staticdata;

import java.util.List;
import java.util.Map;

public interface ICmStaticDataProvider {
    int getBoardTypeIdByAccessBoardType(int accessBoardType);

    /** The board types of each PON type. */
    Map<Integer, List<Integer>> getPonTypeMap();

    boolean isGPONOnt(int ontType);

    boolean isEPONOnt(int ontType);

    boolean isXGPONOnt(int ontType);
}
