// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.staticdata;

public interface ICmStaticDataProvider {
    int getBoardTypeIdByAccessBoardType(int accessBoardType);

    com.welmerex.interfaces.bean.cm.BoardTypeBean getBoardTypeById(int boardTypeId);
}
