// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class PCapHeaderIce implements java.io.Serializable {
    public String strSource;

    public PCapHeaderIce() {
    }

    public PCapHeaderIce(String strSource) {
        this.strSource = strSource;
    }
}
