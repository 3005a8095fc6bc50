// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class vecQueryParamHolder extends Ice.Holder<ChargeQueryParam[]> {
    public vecQueryParamHolder() {
    }

    public vecQueryParamHolder(ChargeQueryParam[] value) {
        super(value);
    }
}
