// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.onuquery;

public final class mapBoardToOnuResultIceHolder extends Ice.Holder<java.util.Map<Integer, ONTQueryResultIce[]>> {
    public mapBoardToOnuResultIceHolder() {
    }

    public mapBoardToOnuResultIceHolder(java.util.Map<Integer, ONTQueryResultIce[]> value) {
        super(value);
    }
}
