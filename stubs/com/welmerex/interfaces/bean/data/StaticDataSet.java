// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.data;

public class StaticDataSet implements java.io.Serializable {
    private String[] data;
    private int rowCount;
    private int colCount;

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }
}
