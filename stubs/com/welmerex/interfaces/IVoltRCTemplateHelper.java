// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.volt.VOLTRCTemplate;
import com.welmerex.interfaces.core.IMessageBox;

import java.util.List;

public interface IVoltRCTemplateHelper {
    boolean readVOLTResourceCollectionTemplates(List<VOLTRCTemplate> templateBeans);

    boolean updateVOLTResourceCollectionTemplate(VOLTRCTemplate bean);

    boolean createVOLTResourceCollectionTemplate(VOLTRCTemplate bean);

    boolean deleteVOLTResourceCollectionTemplate(int[] ids);

    boolean isNameExist(VOLTRCTemplate bean);

    IMessageBox getMessageBox();

    void setMessageBox(IMessageBox messageBox);
}
