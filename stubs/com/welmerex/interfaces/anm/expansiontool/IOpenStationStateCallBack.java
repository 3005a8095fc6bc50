// Stand-in for the client's callback interface, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public interface IOpenStationStateCallBack {
    void updateOpenStationState(OpenStationRecordBean record);

    void addTemplate(OpenStationTemplateBean template);

    void deleteTemplate(int[] templateIds);

    void modifyTemplate(OpenStationTemplateBean template);
}
