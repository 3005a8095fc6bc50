// Stand-in for the client's error code bean, which no registry serves.
package com.welmerex.interfaces.bean;

import java.io.Serializable;

public class ErrorCode implements Serializable {
    private int type;
    private long code;
    private String msg;
    private String detailMsg;

    public ErrorCode() {
    }

    public ErrorCode(int type, long code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDetailMsg() {
        return detailMsg;
    }

    public void setDetailMsg(String detailMsg) {
        this.detailMsg = detailMsg;
    }

    @Override
    public String toString() {
        return "ErrorCode[" + type + ", " + code + "]";
    }
}
