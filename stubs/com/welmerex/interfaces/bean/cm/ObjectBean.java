// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

import com.welmerex.interfaces.bean.NodeType;

public class ObjectBean implements java.io.Serializable {
    private int objectId;
    private int objectNo;
    private String objectName;
    private NodeType type;

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getObjectNo() {
        return objectNo;
    }

    public void setObjectNo(int objectNo) {
        this.objectNo = objectNo;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public NodeType getType() {
        return type;
    }

    public void setType(NodeType type) {
        this.type = type;
    }
}
