// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.extra;

public class RuleClause implements java.io.Serializable {
    public byte cFieldFlag;
    public byte cOperator;
    public byte[] arFieldBuffer;

    public RuleClause() {
    }

    public RuleClause(byte cFieldFlag, byte cOperator, byte[] arFieldBuffer) {
        this.cFieldFlag = cFieldFlag;
        this.cOperator = cOperator;
        this.arFieldBuffer = arFieldBuffer;
    }
}
