// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class DirForTask implements java.io.Serializable {
    private int id;
    private String dir;
    private String nameFormat;

    public DirForTask() {
    }

    public DirForTask(int id, String dir, String nameFormat) {
        this.id = id;
        this.dir = dir;
        this.nameFormat = nameFormat;
    }

    public int getId() {
        return id;
    }

    public String getDir() {
        return dir;
    }

    public String getNameFormat() {
        return nameFormat;
    }
}
