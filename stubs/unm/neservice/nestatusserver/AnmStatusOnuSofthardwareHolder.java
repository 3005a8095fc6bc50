// Stand-in for the server's Ice type, which no registry serves.
package unm.neservice.nestatusserver;

public final class AnmStatusOnuSofthardwareHolder extends Ice.Holder<AnmStatusOnuSofthardware> {
    public AnmStatusOnuSofthardwareHolder() {
    }

    public AnmStatusOnuSofthardwareHolder(AnmStatusOnuSofthardware value) {
        super(value);
    }
}
