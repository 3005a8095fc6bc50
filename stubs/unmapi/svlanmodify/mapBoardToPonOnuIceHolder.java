// Stand-in for the server's Ice type, which no registry serves.
package unmapi.svlanmodify;

public final class mapBoardToPonOnuIceHolder extends Ice.Holder<java.util.Map<Integer,java.util.Map<Integer,int[]>>> {
    public mapBoardToPonOnuIceHolder() {
    }

    public mapBoardToPonOnuIceHolder(java.util.Map<Integer,java.util.Map<Integer,int[]>> value) {
        super(value);
    }
}
