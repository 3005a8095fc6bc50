// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

import com.welmerex.interfaces.bean.AbstractTypeBean;

public class NePropertyBean extends AbstractTypeBean {
    private int id;
    private String ip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
