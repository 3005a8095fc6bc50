// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.anm.inspection.CheckProject;
import com.welmerex.interfaces.anm.inspection.InspectionProfileBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Vector;

public interface IInspectionProfileHelper {
    int addInspectionProfile(ClientInfoBean clientInfo, InspectionProfileBean profile);

    ErrorCode removeInspectionProfile(ClientInfoBean clientInfo, int[] profileId);

    ErrorCode getAllInspectionProfile(ClientInfoBean clientInfo, Vector<InspectionProfileBean> vecInspectionTempl);

    ErrorCode saveInspectionProfile(ClientInfoBean clientInfo, InspectionProfileBean profile);

    void setInspectionProfileListener(IInspectionTemplCallBack msgCallBack);

    ErrorCode getAllCheckItems(ClientInfoBean clientInfo, List<CheckProject> checkProjectList);
}
