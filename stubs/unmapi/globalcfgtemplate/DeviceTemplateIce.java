// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public class DeviceTemplateIce implements java.io.Serializable {
    public TemplateBaseInfoIce stBaseInfo;
    public TemplateDetailInfoIce stDetailParam;

    public DeviceTemplateIce() {
    }

    public DeviceTemplateIce(TemplateBaseInfoIce stBaseInfo, TemplateDetailInfoIce stDetailParam) {
        this.stBaseInfo = stBaseInfo;
        this.stDetailParam = stDetailParam;
    }
}
