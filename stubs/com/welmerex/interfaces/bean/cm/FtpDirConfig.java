// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

import java.util.Map;

public class FtpDirConfig implements java.io.Serializable {
    private boolean bEnable;
    private Map<Integer, DirForTask> dirMap;

    public boolean isbEnable() {
        return bEnable;
    }

    public void setbEnable(boolean bEnable) {
        this.bEnable = bEnable;
    }

    public Map<Integer, DirForTask> getDirMap() {
        return dirMap;
    }

    public void setDirMap(Map<Integer, DirForTask> dirMap) {
        this.dirMap = dirMap;
    }
}
