// Stand-in for the server's Ice type, which no registry serves.
package unmapi.ponhandinhand;

public final class VecOnuRelationHolder extends Ice.Holder<OnuRelation[]> {
    public VecOnuRelationHolder() {
    }

    public VecOnuRelationHolder(OnuRelation[] value) {
        super(value);
    }
}
