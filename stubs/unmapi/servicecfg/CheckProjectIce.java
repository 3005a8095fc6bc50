// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckProjectIce implements java.io.Serializable {
    public CheckType projectType;
    public CheckGroupIce[] checkGroups;

    public CheckProjectIce() {
    }

    public CheckProjectIce(CheckType projectType, CheckGroupIce[] checkGroups) {
        this.projectType = projectType;
        this.checkGroups = checkGroups;
    }
}
