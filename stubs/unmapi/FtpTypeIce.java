// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public enum FtpTypeIce {
    FTPTYPE_FTP, FTPTYPE_SFTP, FTPTYPE_TFTP
}
