// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class FieldElement implements java.io.Serializable {
    private String name;
    private String eName;
    private FieldStyle style;
    private int displayIndex;
    private boolean hide;
    private boolean editable;
    private boolean unique;
    private boolean allowEmpty;
    private Object defaultValue;
    private DataStyle dataStyle;
    private com.welmerex.interfaces.table.AbstractCellModel cellModel;
    private int index;
    private int displayType;
    private String indexName;
    private TableElement nestedTable;
    private java.util.List<FieldElement> chidren;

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

    public FieldStyle getStyle() {
        return style;
    }

    public void setStyle(FieldStyle style) {
        this.style = style;
    }

    public int getDisplayIndex() {
        return displayIndex;
    }

    public void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isUnique() {
        return unique;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    public boolean isAllowEmpty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public com.welmerex.interfaces.table.AbstractCellModel getCellModel() {
        return cellModel;
    }

    public void setCellModel(com.welmerex.interfaces.table.AbstractCellModel cellModel) {
        this.cellModel = cellModel;
    }

    public DataStyle getDataStyle() {
        return dataStyle;
    }

    public void setDataStyle(DataStyle dataStyle) {
        this.dataStyle = dataStyle;
    }

    /** Bits that mark what the column shows (slot 0x40 or 0x4000, port 0x80 or 0x8000, ONU 0x10000). */
    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getIndex() {
        return index;
    }

    public String getIndexName() {
        return indexName;
    }

    public TableElement getNestedTable() {
        return nestedTable;
    }

    public void setChidren(java.util.List<FieldElement> chidren) {
        this.chidren = chidren;
    }
}
