// Stand-in for the client's bean, which no registry serves: the data of a configuration page.
package com.welmerex.interfaces.bean.biz;

import java.util.ArrayList;
import java.util.List;

public class PageDataBean implements java.io.Serializable {
    private List<TableDataBean> tableDatas = new ArrayList<TableDataBean>();
    private byte[] headReservdData;

    public byte[] getHeadReservdData() {
        return headReservdData;
    }

    public void setHeadReservdData(byte[] headReservdData) {
        this.headReservdData = headReservdData;
    }

    public List<TableDataBean> getTableDatas() {
        return tableDatas;
    }

    public void setTableDatas(List<TableDataBean> tableDatas) {
        this.tableDatas = tableDatas;
    }

    public boolean hasTableData() {
        return !tableDatas.isEmpty();
    }

    public int getTableSize() {
        return tableDatas.size();
    }

    public TableDataBean getTableData(int position) {
        return tableDatas.get(position);
    }

    /** The table whose index is the given one, or null. */
    public TableDataBean getTableDataByIndex(int index) {
        for (TableDataBean table : tableDatas) {
            if (table != null && table.getIndex() == index) {
                return table;
            }
        }
        return null;
    }

    public void addTableData(TableDataBean table) {
        tableDatas.add(table);
    }

    public void clearTableDatas() {
        tableDatas.clear();
    }

    /** Each table's index and row count, then its rows, a line each. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (TableDataBean table : tableDatas) {
            text.append("table ").append(table.getIndex()).append(", ").append(table.getRowCount()).append(" rows\n");
            for (int row = 0; row < table.getRowCount(); row++) {
                text.append("  ").append(table.getNodeData(row)).append('\n');
            }
        }
        return text.toString();
    }
}
