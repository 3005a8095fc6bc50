// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class ImportConfigFile implements java.io.Serializable {
    private int ftpType;
    private String serverIp;
    private String username;
    private String password;
    private String fileName;

    public int getFtpType() {
        return ftpType;
    }

    public void setFtpType(int ftpType) {
        this.ftpType = ftpType;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
