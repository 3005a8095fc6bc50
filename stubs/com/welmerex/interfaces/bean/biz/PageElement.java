// Stand-in for the client's bean, which no registry serves: a configuration page's layout.
package com.welmerex.interfaces.bean.biz;

import java.util.ArrayList;
import java.util.List;

public class PageElement implements java.io.Serializable {
    private String name;
    private String eName;
    private List<TableElement> tableElements = new ArrayList<TableElement>();
    private List<Integer> filterObjTypes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEName() {
        return eName;
    }

    public void setEName(String eName) {
        this.eName = eName;
    }

    public List<TableElement> getTableElements() {
        return tableElements;
    }

    public void setTableElements(List<TableElement> tableElements) {
        this.tableElements = tableElements;
    }

    public int getTableSize() {
        return tableElements.size();
    }

    /** The table at this position. */
    public TableElement getTableElementByIndex(int position) {
        return tableElements.get(position);
    }

    public TableElement getTableElement(int position) {
        return tableElements.get(position);
    }

    public List<Integer> getFilterObjTypes() {
        return filterObjTypes;
    }

    public void setFilterObjTypes(List<Integer> filterObjTypes) {
        this.filterObjTypes = filterObjTypes;
    }

    /** The page's English name, then a line per table: its index, English name and fields. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.valueOf(eName));
        for (TableElement table : tableElements) {
            text.append("\n  table ").append(table.getIndex()).append(' ').append(table.getEName()).append(':');
            for (FieldElement field : table.getFieldElements()) {
                text.append(' ').append(field.getEName());
            }
        }
        return text.toString();
    }
}
