package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.core.ISystemProperty;
import com.welmerex.interfaces.table.SelectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fc.filedb.ObjectByteArrayOutputStream;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;

class AnmSystemPropertyTest {

    /**
     * One success code shared by every answer.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void propertiesLiveOnTheServerAndListenersHearTheChangesItPublishes() throws Exception {
        ServerStandIn.reset();
        // Plays the server's property store; values are kept in the form
        // ObjectByteArrayOutputStream.serialize produces.
        Map<String, byte[]> stored = new HashMap<String, byte[]>();
        // ftp.port is stored before any client call, so reading it shows that getProperty can
        // fetch a value it never wrote itself.
        stored.put("ftp.port", ObjectByteArrayOutputStream.serialize(21).toByteArray());
        // The server keeps the properties and publishes each change to the clients.
        ServerStandIn.Answer change = call -> {
            Map<String, byte[]> values = (Map<String, byte[]>) call.arg(0);
            stored.putAll(values);
            // AddProperty publishes event 1001 and ModifyProperty publishes 1002, each with the
            // map of values it was given.
            ServerStandIn.publish("property_change_topic", call.method.equals("AddProperty") ? 1001 : 1002, values);
            return OK;
        };
        ServerStandIn.answer("unmglobalservice", "AddProperty", change);
        ServerStandIn.answer("unmglobalservice", "ModifyProperty", change);
        ServerStandIn.answer("unmglobalservice", "DeleteProperty", call -> {
            String[] keys = (String[]) call.arg(0);
            // Deleting removes the listed keys from the store, then event 1003 is published with
            // the key array.
            stored.keySet().removeAll(List.of(keys));
            ServerStandIn.publish("property_change_topic", 1003, (Object) keys);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "ReadProperty", call -> {
            Map<String, byte[]> found = new HashMap<String, byte[]>();
            // Only keys the store holds are put in the reply, so a removed key is simply absent
            // from it.
            for (String key : (String[]) call.arg(0)) {
                if (stored.containsKey(key)) {
                    found.put(key, stored.get(key));
                }
            }
            call.out(3, found);
            return OK;
        });
        ISystemProperty property = Lookup.getDefault().lookup(ISystemProperty.class);
        List<String> heard = new ArrayList<String>();
        // Each event is recorded as "name newName oldValue", where the first two parts come from
        // the new SelectItem and the last from the old one.
        property.addPropertyListener(e -> heard.add(e.getPropertyName() + " " + ((SelectItem) e.getNewValue()).getName()
                + " " + ((SelectItem) e.getOldValue()).getValue()));

        assertEquals(0L, property.addProperty("alarm.color", "red").getCode());
        // Adding a key the server holds updates it.
        assertEquals(0L, property.addProperty("alarm.color", "blue").getCode());
        // The second add is stored as the serialized string "blue", replacing "red".
        assertEquals("blue", ObjectByteArrayOutputStream.getObject(stored.get("alarm.color")));
        assertEquals("blue", property.getProperty("alarm.color"));
        assertEquals(21, property.getProperty("ftp.port"));
        property.removeProperty("alarm.color");

        assertFalse(stored.containsKey("alarm.color"));
        assertNull(property.getProperty("alarm.color"));
        // The update carries the value it replaced.
        assertEquals(List.of("add alarm.color ", "update alarm.color red", "remove alarm.color blue"), heard);
    }

    @Test
    void aValueAddedAsRawBytesIsCachedAndHeard() throws Exception {
        ServerStandIn.reset();
        // The server publishes the add as it got it; it answers no reads, so the value comes from the cache.
        ServerStandIn.answer("unmglobalservice", "AddProperty", call -> {
            // The argument is published as received, so listeners hear exactly what the client
            // sent.
            ServerStandIn.publish("property_change_topic", 1001, call.arg(0));
            return OK;
        });
        ISystemProperty property = Lookup.getDefault().lookup(ISystemProperty.class);
        List<Object> heard = new ArrayList<Object>();
        property.addPropertyListener(e -> heard.add(e.getPropertyName() + " " + ((SelectItem) e.getNewValue()).getName()));

        // The value is given as bytes rather than an object.
        assertEquals(0L, property.addProperty("report.header", "NOC shift log".getBytes()).getCode());

        assertEquals("NOC shift log", new String((byte[]) property.getProperty("report.header")));
        assertTrue(heard.contains("add report.header"));
    }
}
