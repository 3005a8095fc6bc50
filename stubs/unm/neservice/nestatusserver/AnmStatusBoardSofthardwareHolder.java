// Stand-in for the server's Ice type, which no registry serves.
package unm.neservice.nestatusserver;

public final class AnmStatusBoardSofthardwareHolder extends Ice.Holder<AnmStatusBoardSofthardware> {
    public AnmStatusBoardSofthardwareHolder() {
    }

    public AnmStatusBoardSofthardwareHolder(AnmStatusBoardSofthardware value) {
        super(value);
    }
}
