// Stand-in for the client's bean, which no registry serves: a configuration page with tabs and rules.
package com.welmerex.interfaces.bean.biz.otnm;

import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.RuleElement;

import java.util.List;

public class NecfgPageElement extends PageElement {
    private List<TabElement> tabElements;
    private TabElement showTabElement;
    private List<RuleElement> rules;

    public List<TabElement> getTabElements() {
        return tabElements;
    }

    public void setTabElements(List<TabElement> tabElements) {
        this.tabElements = tabElements;
    }

    public TabElement getShowTabElement() {
        return showTabElement;
    }

    public void setShowTabElement(TabElement showTabElement) {
        this.showTabElement = showTabElement;
    }

    public List<RuleElement> getRules() {
        return rules;
    }

    public void setRules(List<RuleElement> rules) {
        this.rules = rules;
    }
}
