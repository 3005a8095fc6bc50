// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CARD_AUTHORIZE_INFO_VECHolder extends Ice.Holder<CardAuthorizeInfo[]> {
    public CARD_AUTHORIZE_INFO_VECHolder() {
    }

    public CARD_AUTHORIZE_INFO_VECHolder(CardAuthorizeInfo[] value) {
        super(value);
    }
}
