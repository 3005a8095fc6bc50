// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public final class ErrorCodeIceHolder extends Ice.Holder<ErrorCodeIce> {
    public ErrorCodeIceHolder() {
    }

    public ErrorCodeIceHolder(ErrorCodeIce value) {
        super(value);
    }
}
