// Stand-in for the client's query type of global templates, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

public enum GlobalTemplateQueryType {
    BY_ID, BY_NAME, BY_DEV_TYPE, BY_TEMPLATE_TYPE, BY_DEV_AND_TEMPLATE_TYPE
}
