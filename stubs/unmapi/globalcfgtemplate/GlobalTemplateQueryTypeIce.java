// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public enum GlobalTemplateQueryTypeIce {
    GT_QUERY_BY_ID, GT_QUERY_BY_NAME, GT_QUERY_BY_DEV_TYPE, GT_QUERY_BY_TEMPLATE_TYPE, GT_QUERY_BY_DEV_AND_TEMPLATE_TYPE
}
