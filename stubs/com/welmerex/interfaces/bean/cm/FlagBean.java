// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

import com.welmerex.interfaces.bean.NodeType;

public class FlagBean implements java.io.Serializable {
    private int objectId;
    private int portNo;
    private int neId;
    private NodeType nodeType;
    private String identifier;

    public FlagBean() {
    }

    public FlagBean(int objectId, int portNo, int neId, NodeType nodeType, String identifier) {
        this.objectId = objectId;
        this.portNo = portNo;
        this.neId = neId;
        this.nodeType = nodeType;
        this.identifier = identifier;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getPortNo() {
        return portNo;
    }

    public int getNeId() {
        return neId;
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    public String getIdentifier() {
        return identifier;
    }
}
