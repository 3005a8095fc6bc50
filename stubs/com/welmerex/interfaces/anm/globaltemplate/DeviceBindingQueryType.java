// Stand-in for the client's query type of template bindings, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

public enum DeviceBindingQueryType {
    BY_TEMPLATE_ID, BY_NE_ID, BY_TEMPLATE_AND_NE_ID
}
