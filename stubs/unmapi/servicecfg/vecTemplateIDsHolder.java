// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class vecTemplateIDsHolder extends Ice.Holder<int[]> {
    public vecTemplateIDsHolder() {
    }

    public vecTemplateIDsHolder(int[] value) {
        super(value);
    }
}
