// Stand-in for the client's table cell model, which no registry serves: a text cell checked against a pattern.
package com.welmerex.interfaces.table;

public class StringCellModel extends AbstractCellModel {
    private final String pattern;
    private boolean allowEmpty;

    public StringCellModel(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public boolean isAllowEmpty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }
}
