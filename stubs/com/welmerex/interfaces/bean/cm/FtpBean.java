// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class FtpBean implements java.io.Serializable {
    private String ftpName;
    private String ftpIp;
    private String userName;
    private String password;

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
}
