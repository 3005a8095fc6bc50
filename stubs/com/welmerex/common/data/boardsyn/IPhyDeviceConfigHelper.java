// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.common.data.boardsyn;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.SyncBoardStatBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.NoPermissionException;

import java.util.List;
import java.util.Map;

public interface IPhyDeviceConfigHelper {
    boolean isANM();

    ErrorCode startDetectPhyConfig(ClientInfoBean clientInfo, Map<Integer, List<Integer>> anmMap, int[] otnmNeIds,
            AbstractPhyDeviceConfigCallback callBack) throws IceException, NoPermissionException;

    ErrorCode stopDetectPhyConfig(ClientInfoBean clientInfoBean) throws IceException, NoPermissionException;

    ErrorCode syncNeBoards(ClientInfoBean clientInfoBean, int syncMode, Map<Integer, List<BoardBean>> neIdToBoardInforMap,
            Map<Integer, List<SyncBoardStatBean>> backMap) throws IceException, NoPermissionException;
}
