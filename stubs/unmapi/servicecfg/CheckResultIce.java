// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckResultIce implements java.io.Serializable {
    public String beginTime;
    public String endTime;
    public int score;
    public CheckUnitResultIce[] unitResultSeq;
    public CheckTemplateIce bindTemplate;

    public CheckResultIce() {
    }

    public CheckResultIce(String beginTime, String endTime, int score, CheckUnitResultIce[] unitResultSeq, CheckTemplateIce bindTemplate) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.score = score;
        this.unitResultSeq = unitResultSeq;
        this.bindTemplate = bindTemplate;
    }
}
