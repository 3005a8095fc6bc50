// Stand-in for the client's bean, which no registry serves: a vOLT resource-collection template.
package com.welmerex.interfaces.bean.volt;

public class VOLTRCTemplate implements java.io.Serializable {
    private int no;
    private String name;
    private VOLTResBusiBean businessBean;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VOLTResBusiBean getBusinessBean() {
        return businessBean;
    }

    public void setBusinessBean(VOLTResBusiBean businessBean) {
        this.businessBean = businessBean;
    }
}
