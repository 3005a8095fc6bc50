// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CARDSTATUS_VECTORHolder extends Ice.Holder<CardStatus[]> {
    public CARDSTATUS_VECTORHolder() {
    }

    public CARDSTATUS_VECTORHolder(CardStatus[] value) {
        super(value);
    }
}
