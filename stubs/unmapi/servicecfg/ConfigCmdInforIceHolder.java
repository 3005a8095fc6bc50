// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ConfigCmdInforIceHolder extends Ice.Holder<ConfigCmdInforIce> {
    public ConfigCmdInforIceHolder() {
    }

    public ConfigCmdInforIceHolder(ConfigCmdInforIce value) {
        super(value);
    }
}
