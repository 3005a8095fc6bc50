// Stand-in for the client's bean, which no registry serves: one table of a configuration page.
package com.welmerex.interfaces.bean.biz;

import java.util.ArrayList;
import java.util.List;

public class TableElement implements java.io.Serializable {
    private int index;
    private String name;
    private String eName;
    private TableStyle style = TableStyle.TABLE;
    private boolean virtual;
    private boolean canAddRow;
    private List<FieldElement> fieldElements = new ArrayList<FieldElement>();
    private List<Integer> relateTables = new ArrayList<Integer>();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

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

    public TableStyle getStyle() {
        return style;
    }

    public void setStyle(TableStyle style) {
        this.style = style;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public boolean isCanAddRow() {
        return canAddRow;
    }

    public void setCanAddRow(boolean canAddRow) {
        this.canAddRow = canAddRow;
    }

    public List<FieldElement> getFieldElements() {
        return fieldElements;
    }

    public FieldElement getFieldElement(int index) {
        return fieldElements.get(index);
    }

    public void setFieldElements(List<FieldElement> fieldElements) {
        this.fieldElements = fieldElements;
    }

    public void addFieldElements(List<FieldElement> fields) {
        fieldElements.addAll(fields);
    }

    /** The indexes of the tables nested in this one. */
    public List<Integer> getRelateTables() {
        return relateTables;
    }

    public void addRelateTable(int tableIndex) {
        relateTables.add(tableIndex);
    }
}
