// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.iptv;

public class VmosQualityDetailBean implements java.io.Serializable {
    private int sequence;
    private double vmos;
    private double df;
    private int mlr;
    private int plr;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public double getVmos() {
        return vmos;
    }

    public void setVmos(double vmos) {
        this.vmos = vmos;
    }

    public double getDf() {
        return df;
    }

    public void setDf(double df) {
        this.df = df;
    }

    public int getMlr() {
        return mlr;
    }

    public void setMlr(int mlr) {
        this.mlr = mlr;
    }

    public int getPlr() {
        return plr;
    }

    public void setPlr(int plr) {
        this.plr = plr;
    }
}
