// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuBusinessInfoBean implements java.io.Serializable {
    private int portNo;
    private String portName;
    private String dataCvlan;
    private String dataTvlan;
    private String dataSvlan;
    private String voiceCvlan;
    private String voiceSvlan;

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getDataCvlan() {
        return dataCvlan;
    }

    public void setDataCvlan(String dataCvlan) {
        this.dataCvlan = dataCvlan;
    }

    public String getDataTvlan() {
        return dataTvlan;
    }

    public void setDataTvlan(String dataTvlan) {
        this.dataTvlan = dataTvlan;
    }

    public String getDataSvlan() {
        return dataSvlan;
    }

    public void setDataSvlan(String dataSvlan) {
        this.dataSvlan = dataSvlan;
    }

    public String getVoiceCvlan() {
        return voiceCvlan;
    }

    public void setVoiceCvlan(String voiceCvlan) {
        this.voiceCvlan = voiceCvlan;
    }

    public String getVoiceSvlan() {
        return voiceSvlan;
    }

    public void setVoiceSvlan(String voiceSvlan) {
        this.voiceSvlan = voiceSvlan;
    }
}
