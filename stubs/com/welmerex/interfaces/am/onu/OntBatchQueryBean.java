// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.am.onu;

public class OntBatchQueryBean implements java.io.Serializable {
    private com.welmerex.interfaces.bean.cm.ont.OntBean ontBean;

    public com.welmerex.interfaces.bean.cm.ont.OntBean getOntBean() {
        return ontBean;
    }

    public void setOntBean(com.welmerex.interfaces.bean.cm.ont.OntBean ontBean) {
        this.ontBean = ontBean;
    }
}
