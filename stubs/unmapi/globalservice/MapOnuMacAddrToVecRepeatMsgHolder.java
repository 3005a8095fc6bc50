// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class MapOnuMacAddrToVecRepeatMsgHolder extends Ice.Holder<java.util.Map<String,OnuMacAddrRepeatMsgIce[]>> {
    public MapOnuMacAddrToVecRepeatMsgHolder() {
    }

    public MapOnuMacAddrToVecRepeatMsgHolder(java.util.Map<String,OnuMacAddrRepeatMsgIce[]> value) {
        super(value);
    }
}
