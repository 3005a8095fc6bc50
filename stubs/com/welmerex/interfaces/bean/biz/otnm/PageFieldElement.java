// Stand-in for the client's bean, which no registry serves: a table field laid out on a tab page.
package com.welmerex.interfaces.bean.biz.otnm;

import com.welmerex.interfaces.bean.biz.FieldElement;

import java.util.List;

public class PageFieldElement implements java.io.Serializable {
    private int relatvieIndex;
    private FieldElement relativeFieldElement;
    private List<TabPageItemElement> items;

    public int getRelatvieIndex() {
        return relatvieIndex;
    }

    public void setRelatvieIndex(int relatvieIndex) {
        this.relatvieIndex = relatvieIndex;
    }

    public FieldElement getRelativeFieldElement() {
        return relativeFieldElement;
    }

    public void setRelativeFieldElement(FieldElement relativeFieldElement) {
        this.relativeFieldElement = relativeFieldElement;
    }

    public List<TabPageItemElement> getItems() {
        return items;
    }

    public void setItems(List<TabPageItemElement> items) {
        this.items = items;
    }
}
