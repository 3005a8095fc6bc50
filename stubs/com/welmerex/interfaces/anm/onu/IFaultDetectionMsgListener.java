// Stand-in for the client's listener of detection template changes, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public interface IFaultDetectionMsgListener {
    void onAddTemplate(int loginIndex, FaultDetectionTemplate template);

    void onModifyTemplate(int loginIndex, FaultDetectionTemplate template);

    void onDeleteTemplate(int loginIndex, int templateId);
}
