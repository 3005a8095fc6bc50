/*
 * Checks that addProperty and updateProperty send the property as a serialized value together with
 * the operator's OperationInfoIce. One answer handles both server methods; it stores the values
 * and logs user, operation id, method and keys. The log therefore shows that each call went to its
 * own method with the client's operation id.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.core.ISysPropertyWithOperLogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fc.filedb.ObjectByteArrayOutputStream;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;

class SysPropertyWithOperLogHelperTest {

    @Test
    void addAndUpdateReachTheServerWithTheOperatorsLogEntry() throws Exception {
        ServerStandIn.reset();
        Map<String, byte[]> stored = new HashMap<String, byte[]>();
        List<String> log = new ArrayList<String>();
        // The server keeps the properties and logs each change under its operator and operation.
        ServerStandIn.Answer change = call -> {
            Map<String, byte[]> values = (Map<String, byte[]>) call.arg(0);
            OperationInfoIce operation = (OperationInfoIce) call.arg(1);
            stored.putAll(values);
            log.add(operation.stClientInfor.strUserName + " " + operation.lOperationId + " " + call.method + " " + values.keySet());
            return new ErrorCodeIce(0, 0, "", "");
        };
        ServerStandIn.answer("unmglobalservice", "AddSystemParam", change);
        ServerStandIn.answer("unmglobalservice", "ModifySystemParam", change);
        ServerStandIn.answer("unmglobalservice", "ReadProperty", call -> {
            String key = ((String[]) call.arg(0))[0];
            // Answers with the single asked key when stored, else an empty map.
            call.out(3, stored.containsKey(key) ? Map.of(key, stored.get(key)) : Map.of());
            return new ErrorCodeIce(0, 0, "", "");
        });
        ISysPropertyWithOperLogHelper helper = Lookup.getDefault().lookup(ISysPropertyWithOperLogHelper.class);

        // The number given to ClientInfoFactory.create shows up as the operation id, 820401 for
        // the add and 820402 for the update.
        helper.addProperty("ftp.port", 21, ClientInfoFactory.create(820401));
        helper.updateProperty("ftp.port", 2121, ClientInfoFactory.create(820402));

        assertEquals(List.of("admin 820401 AddSystemParam [ftp.port]", "admin 820402 ModifySystemParam [ftp.port]"), log);
        // The stored bytes must deserialize through ObjectByteArrayOutputStream to the updated
        // value 2121, so update overwrote the added 21.
        assertEquals(2121, ObjectByteArrayOutputStream.getObject(stored.get("ftp.port")));
    }
}
