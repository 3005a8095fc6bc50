// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class VEC_MSBOARDMAPHolder extends Ice.Holder<java.util.Map<Integer, Integer>[]> {
    public VEC_MSBOARDMAPHolder() {
    }

    public VEC_MSBOARDMAPHolder(java.util.Map<Integer, Integer>[] value) {
        super(value);
    }
}
