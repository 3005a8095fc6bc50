// Stand-in for the client's bean, which no registry serves.
package com.welmerex.common.data.task;

public class TaskQueryConditionBean implements java.io.Serializable {
    private Object id;
    private boolean isQueryLast;
    private String startUtcFrom;
    private String endUtcTo;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public boolean isIsQueryLast() {
        return isQueryLast;
    }

    public void setIsQueryLast(boolean isQueryLast) {
        this.isQueryLast = isQueryLast;
    }

    public String getStartUtcFrom() {
        return startUtcFrom;
    }

    public void setStartUtcFrom(String startUtcFrom) {
        this.startUtcFrom = startUtcFrom;
    }

    public String getEndUtcTo() {
        return endUtcTo;
    }

    public void setEndUtcTo(String endUtcTo) {
        this.endUtcTo = endUtcTo;
    }
}
