// Stand-in for the client's table cell model, which no registry serves.
package com.welmerex.interfaces.table;

public abstract class AbstractCellModel implements java.io.Serializable {
}
