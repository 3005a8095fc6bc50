// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.staticdata;

import com.welmerex.interfaces.bean.cm.BoardTypeBean;
import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;

public interface ICmStaticDataProvider {
    int getBoardTypeIdByAccessBoardType(int accessBoardType);

    String getNETypeById(int neType);

    BoardTypeBean getBoardTypeById(int boardType);

    OntTypeBean getOntTypesById(int ontType);

    boolean isAN5516Series(int neType);
}
