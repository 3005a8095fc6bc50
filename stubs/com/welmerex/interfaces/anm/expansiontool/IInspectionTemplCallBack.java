// Stand-in for the client's listener of inspection profile changes, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.anm.inspection.InspectionProfileBean;

public interface IInspectionTemplCallBack {
    void onInspectionTemplTemplAdd(int oldId, InspectionProfileBean profile);

    void onInspectionTemplDelete(int[] profileIds);

    void onInspectionTemplModify(InspectionProfileBean profile);
}
