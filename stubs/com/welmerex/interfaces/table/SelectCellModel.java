// Stand-in for the client's table cell model, which no registry serves: a select list.
package com.welmerex.interfaces.table;

import java.util.ArrayList;
import java.util.List;

public class SelectCellModel extends AbstractCellModel {
    private List<SelectItem> items = new ArrayList<SelectItem>();

    public List<SelectItem> getItems() {
        return items;
    }

    public void setItems(List<SelectItem> items) {
        this.items = items;
    }
}
