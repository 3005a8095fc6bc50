// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class FtpBean implements java.io.Serializable {
    private byte[] ftpCommonIp;
    private String ftpName;
    private String ftpIp;
    private int protocolType;
    private String userName;
    private String password;
    private String path;
    private int port;

    public String getFtpName() {
        return ftpName;
    }

    public void setFtpName(String ftpName) {
        this.ftpName = ftpName;
    }

    public String getFtpIp() {
        return ftpIp;
    }

    public void setFtpIp(String ftpIp) {
        this.ftpIp = ftpIp;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public byte[] getFtpCommonIp() {
        return ftpCommonIp;
    }

    public void setFtpCommonIp(byte[] ftpCommonIp) {
        this.ftpCommonIp = ftpCommonIp;
    }
}
