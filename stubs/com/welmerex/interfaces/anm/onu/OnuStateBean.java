// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuStateBean implements java.io.Serializable {
    private int onuId;
    private boolean isOnline;
    private boolean chargeOverDue;

    public int getOnuId() {
        return onuId;
    }

    public void setOnuId(int onuId) {
        this.onuId = onuId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isChargeOverDue() {
        return chargeOverDue;
    }

    public void setChargeOverDue(boolean chargeOverDue) {
        this.chargeOverDue = chargeOverDue;
    }
}
