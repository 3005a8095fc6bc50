// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public enum CfgTemplateOperationIce {
    CFGTEMPLATE_OP_SAVE, CFGTEMPLATE_OP_DELETE, CFGTEMPLATE_OP_BIND, CFGTEMPLATE_OP_UNBIND, CFGTEMPLATE_OP_COMPARE, CFGTEMPLATE_OP_RESTORE
}
