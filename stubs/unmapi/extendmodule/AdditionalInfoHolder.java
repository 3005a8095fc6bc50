// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class AdditionalInfoHolder extends Ice.Holder<AdditionalInfo> {
    public AdditionalInfoHolder() {
    }

    public AdditionalInfoHolder(AdditionalInfo value) {
        super(value);
    }
}
