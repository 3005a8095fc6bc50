// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CARD_AUTHORIZE_VECHolder extends Ice.Holder<CardAuthorize[]> {
    public CARD_AUTHORIZE_VECHolder() {
    }

    public CARD_AUTHORIZE_VECHolder(CardAuthorize[] value) {
        super(value);
    }
}
