package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.configmanager.CfgObjectBean;
import com.welmerex.interfaces.anm.configmanager.CfgOperationType;
import com.welmerex.interfaces.anm.configmanager.CfgParaBean;
import com.welmerex.interfaces.anm.configmanager.CfgTaskBean;
import com.welmerex.interfaces.anm.configmanager.IConfigManangerHelper;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.cfgsync.ANM_CfgDataObject;
import unmapi.cfgsync.ANM_CfgSynPara;
import unmapi.cfgsync.CfgDataOperator;

class ConfigManangerHelperTest {

    @Test
    void operateConfigSendsTheSyncParametersAndReturnsTheServersCode() throws Exception {
        ServerStandIn.reset();
        // The server refuses a sync asked for another login than the operator's.
        ServerStandIn.answer("unmcfgsyncnewservice", "SynObjectConfig", call -> {
            OperatorInforIce operator = (OperatorInforIce) call.arg(0);
            ANM_CfgSynPara para = (ANM_CfgSynPara) call.arg(1);
            // Equal login indexes give type 0 and code 0; any other pair gives type 2 and code
            // 7001.
            return para.m_lUserLoginIndex == operator.stClientInfor.iLoginIndex
                    ? new ErrorCodeIce(0, 0, "", "") : new ErrorCodeIce(2, 7001, "not the operator's login", "");
        });
        CfgObjectBean object = new CfgObjectBean();
        object.setNeId(12);
        object.setNeType(3);
        // Object id 5 maps to command ids 7 and 8, which must arrive as an int array under the
        // same key.
        object.setCommandMap(Map.of(5, List.of(7, 8)));
        CfgParaBean para = new CfgParaBean();
        para.setObjectMap(Map.of(12, object));
        para.setUserIndex(2);
        // UPLOAD has to be sent as CfgDataOperator.Upload.
        para.setOperationType(CfgOperationType.UPLOAD);
        para.setTaskBean(new CfgTaskBean());

        ErrorCode code = Lookup.getDefault().lookup(IConfigManangerHelper.class)
                .operateConfig(ClientInfoFactory.create(0), para);

        assertEquals(2, code.getType());
        assertEquals(7001L, code.getCode());
        // Argument 1 of the recorded call is the sync parameter the helper built, read back after
        // the call returns.
        ANM_CfgSynPara sent = (ANM_CfgSynPara) ServerStandIn.lastCall("SynObjectConfig").arg(1);
        assertEquals(CfgDataOperator.Upload, sent.m_lOperator);
        ANM_CfgDataObject sentObject = sent.m_cfgDataObjectMap.get(12);
        // NE id 12 and NE type 3 become the system id and system type of the object stored under
        // key 12.
        assertEquals(List.of(12, 3), List.of(sentObject.m_ulSystemID, sentObject.m_iSystemType));
        assertArrayEquals(new int[] {7, 8}, sentObject.m_ulObjectIDToCmdIDMap.get(5));
        // A task id of 0 is sent as no task.
        assertEquals(-1, sent.m_stTaskId.m_lTaskId);
    }
}
