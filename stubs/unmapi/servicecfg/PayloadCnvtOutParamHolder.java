// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class PayloadCnvtOutParamHolder extends Ice.Holder<PayloadCnvtOutParam> {
    public PayloadCnvtOutParamHolder() {
    }

    public PayloadCnvtOutParamHolder(PayloadCnvtOutParam value) {
        super(value);
    }
}
