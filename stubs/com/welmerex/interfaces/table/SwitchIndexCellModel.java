// Stand-in for the client's table cell model, which no registry serves: a switch interface index.
package com.welmerex.interfaces.table;

public class SwitchIndexCellModel extends AbstractCellModel {
    private InterfaceInfo interfaceInfo = new InterfaceInfo();

    public InterfaceInfo getInterfaceInfo() {
        return interfaceInfo;
    }
}
