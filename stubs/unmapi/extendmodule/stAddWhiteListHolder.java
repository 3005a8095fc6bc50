// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class stAddWhiteListHolder extends Ice.Holder<stAddWhiteList> {
    public stAddWhiteListHolder() {
    }

    public stAddWhiteListHolder(stAddWhiteList value) {
        super(value);
    }
}
