// Stand-in for the client's ONU pre-configuration table utility, which no registry serves: a VLAN action is shown as its number's text.
package com.welmerex.interfaces.anm.newonuprefonfig;

public final class BeanUtil {

    private BeanUtil() {
    }

    /** The text the table shows for a VLAN action number. */
    public static String getActionShow(int action) {
        return String.valueOf(action);
    }

    /** The VLAN action number of a shown text; null for none. */
    public static Integer getActionValue(String show) {
        return show == null ? null : Integer.valueOf(show);
    }
}
