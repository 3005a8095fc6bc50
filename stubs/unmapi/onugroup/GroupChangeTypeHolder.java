// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public final class GroupChangeTypeHolder extends Ice.Holder<GroupChangeType> {
    public GroupChangeTypeHolder() {
    }

    public GroupChangeTypeHolder(GroupChangeType value) {
        super(value);
    }
}
