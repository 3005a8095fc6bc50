// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class FtpBean implements java.io.Serializable {
    private String ftpIp;
    private String ftpCommonIp;
    private int protocolType;
    private String userName;
    private String password;
    private String ftpName;
    private int port;

    public String getFtpIp() {
        return ftpIp;
    }

    public void setFtpIp(String ftpIp) {
        this.ftpIp = ftpIp;
    }

    public String getFtpCommonIp() {
        return ftpCommonIp;
    }

    public void setFtpCommonIp(String ftpCommonIp) {
        this.ftpCommonIp = ftpCommonIp;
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

    public String getFtpName() {
        return ftpName;
    }

    public void setFtpName(String ftpName) {
        this.ftpName = ftpName;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
