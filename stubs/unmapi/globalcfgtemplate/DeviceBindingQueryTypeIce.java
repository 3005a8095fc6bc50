// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public enum DeviceBindingQueryTypeIce {
    DEVBINDING_QUERY_BY_TEMPLATE_ID, DEVBINDING_QUERY_BY_NE_ID, DEVBINDING_QUERY_BY_TEMPLATE_AND_NE_ID
}
