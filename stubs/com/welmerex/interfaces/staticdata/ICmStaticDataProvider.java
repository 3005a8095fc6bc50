// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.staticdata;

import com.welmerex.interfaces.bean.cm.ont.OntTypeBean;

public interface ICmStaticDataProvider {
    OntTypeBean getOntTypesById(int ontTypeId);

    int getBoardTypeIdByAccessBoardType(int accessBoardType);
}
