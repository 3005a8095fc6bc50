// Stand-in for the client's bean, which no registry serves: a tab of a configuration page.
package com.welmerex.interfaces.bean.biz.otnm;

import java.util.List;

public class TabElement implements java.io.Serializable {
    private String cnName;
    private List<TabPageElement> pages;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public List<TabPageElement> getPages() {
        return pages;
    }

    public void setPages(List<TabPageElement> pages) {
        this.pages = pages;
    }
}
