// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuDeviceInfoBean implements java.io.Serializable {
    private final int id;
    private final int type;
    private final String equipmentId;
    private final String vendorId;

    public OnuDeviceInfoBean(int id, int type, String equipmentId, String vendorId) {
        this.id = id;
        this.type = type;
        this.equipmentId = equipmentId;
        this.vendorId = vendorId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getVendorId() {
        return vendorId;
    }
}
