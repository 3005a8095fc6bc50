// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalcfgtemplate;

public final class BoardSerialKeyIceHolder extends Ice.Holder<BoardSerialKeyIce> {
    public BoardSerialKeyIceHolder() {
    }

    public BoardSerialKeyIceHolder(BoardSerialKeyIce value) {
        super(value);
    }
}
