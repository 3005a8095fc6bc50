// Stand-in for the client's bean, which no registry serves: a page of a tab.
package com.welmerex.interfaces.bean.biz.otnm;

import java.util.List;

public class TabPageElement implements java.io.Serializable {
    private String cnName;
    private String enName;
    private List<PageFieldElement> fields;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public List<PageFieldElement> getFields() {
        return fields;
    }

    public void setFields(List<PageFieldElement> fields) {
        this.fields = fields;
    }
}
