/*
 * Runs a create, read, update and delete cycle of VOLT resource collection templates through the
 * helper, against server answers that keep the templates in a TreeMap keyed by id. The add answer
 * numbers templates from the count and refuses a name it already holds, the modify and delete
 * answers edit the map, and the get answer returns the map's values with a status that a flag can
 * turn into a failure. A message box installed by the test records what the helper shows, and the
 * last assertion checks those messages in call order.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IVoltRCTemplateHelper;
import com.welmerex.interfaces.bean.volt.VOLTRCTemplate;
import com.welmerex.interfaces.bean.volt.VOLTResBusiBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.VOltResTemplateIce;

class VoltRCTemplateHelperTest {

    /**
     * Resolved once for each test instance; the test installs its message box before making any
     * call.
     */
    private final IVoltRCTemplateHelper helper = Lookup.getDefault().lookup(IVoltRCTemplateHelper.class);

    /**
     * Sets only the number, name and maximum terminal users; number 0 is used for a new template
     * and 1 for the one the server stored first.
     */
    private static VOLTRCTemplate template(int no, String name, int users) {
        VOLTRCTemplate template = new VOLTRCTemplate();
        template.setNo(no);
        template.setName(name);
        template.setBusinessBean(new VOLTResBusiBean());
        template.getBusinessBean().setMaxTerminalUserNumber(users);
        return template;
    }

    /**
     * Fills a fresh list, so each call sees only what the server holds now; the boolean result is
     * ignored.
     */
    private List<VOLTRCTemplate> read() {
        List<VOLTRCTemplate> templates = new ArrayList<VOLTRCTemplate>();
        helper.readVOLTResourceCollectionTemplates(templates);
        return templates;
    }

    @Test
    void createReadUpdateAndDeleteTemplates() {
        // The server numbers new templates, refuses a name it holds, and fails reads once told to.
        ServerStandIn.reset();
        Map<Integer, VOltResTemplateIce> held = new TreeMap<Integer, VOltResTemplateIce>();
        // A one-element array, so that the answer lambda can see a flag the test flips later
        // without reassigning a captured local.
        boolean[] readFails = {false};
        ServerStandIn.answer("unmglobalservice", "RpcAddVOltResTemplate", call -> {
            VOltResTemplateIce added = ((VOltResTemplateIce[]) call.arg(1))[0];
            // A duplicate name returns error code 1 without storing anything, which makes the
            // second create of "small" fail.
            if (held.values().stream().anyMatch(t -> t.strTemplateName.equals(added.strTemplateName))) {
                return new ErrorCodeIce(1, 7, "name in use", "");
            }
            // The id comes from the count, so the first template added gets id 1, which the read
            // below expects.
            added.iTemplateId = held.size() + 1;
            held.put(added.iTemplateId, added);
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "RpcModifyVOltResTemplate", call -> {
            VOltResTemplateIce changed = ((VOltResTemplateIce[]) call.arg(1))[0];
            held.put(changed.iTemplateId, changed);
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "RpcDelVOltResTemplate", call -> {
            for (int id : (int[]) call.arg(1)) {
                held.remove(id);
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetVOltResTemplate", call -> {
            // The templates are sent even when the status is a failure, so the failing read at the
            // end receives data and must still return false.
            call.out(3, held.values().toArray(new VOltResTemplateIce[0]));
            return readFails[0] ? new ErrorCodeIce(1, 9, "", "") : new ErrorCodeIce(0, 0, "", "");
        });
        List<String> shown = new ArrayList<String>();
        helper.setMessageBox((message, type) -> shown.add(type + ": " + message));

        assertTrue(helper.createVOLTResourceCollectionTemplate(template(0, "small", 100)));
        // The same name with a different user count is refused by the server and produces the
        // error message.
        assertFalse(helper.createVOLTResourceCollectionTemplate(template(0, "small", 200)));
        VOLTRCTemplate back = read().get(0);
        assertEquals(List.of(1, "small", 100), List.of(back.getNo(), back.getName(),
                back.getBusinessBean().getMaxTerminalUserNumber()));
        // A new template (number 0) named like the held one clashes, but template 1 does not clash
        // with its own name.
        assertTrue(helper.isNameExist(template(0, "small", 1)));
        assertFalse(helper.isNameExist(template(1, "small", 1)));

        // Number 1 makes the modify answer replace the stored entry rather than add another.
        assertTrue(helper.updateVOLTResourceCollectionTemplate(template(1, "large", 900)));
        assertEquals(900, read().get(0).getBusinessBean().getMaxTerminalUserNumber());
        assertTrue(helper.deleteVOLTResourceCollectionTemplate(new int[] {1}));
        assertEquals(0, read().size());
        readFails[0] = true;
        // The read fails through the status alone and adds the last, error message.
        assertFalse(helper.readVOLTResourceCollectionTemplates(new ArrayList<VOLTRCTemplate>()));
        // Five messages: create succeeded, duplicate failed, update succeeded, delete succeeded
        // and the read failed; the successful reads and the name checks show nothing.
        assertEquals(List.of("default: The operation succeeded.", "error: The operation failed.",
                "default: The operation succeeded.", "default: The operation succeeded.",
                "error: Reading the templates failed."), shown);
    }
}
