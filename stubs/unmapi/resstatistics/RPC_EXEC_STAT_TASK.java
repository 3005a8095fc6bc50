// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

import unmapi.FtpInfoIce;

/**
 * Unlike a slice2java struct, this has no equals, hashCode or clone, so tasks with matching fields
 * compare unequal by identity.
 */
public class RPC_EXEC_STAT_TASK implements java.io.Serializable {
    public RPC_EXEC_STAT_BASE stExecStatBase;
    public int[] arNeIds;
    public boolean bExport;
    public int iMaxRetCount;
    public boolean bSingleOnuResStat;
    public int iNEID;
    public int iONUID;
    public boolean bLoadArObjectIds;
    public java.util.Map<Integer, int[]> neToObjectIdsMap;
    public String[] arStatTaskExtendInfo;
    public FtpInfoIce stFtpInfo;

    public RPC_EXEC_STAT_TASK() {
    }

    public RPC_EXEC_STAT_TASK(RPC_EXEC_STAT_BASE stExecStatBase, int[] arNeIds, boolean bExport, int iMaxRetCount, boolean bSingleOnuResStat, int iNEID, int iONUID, boolean bLoadArObjectIds, java.util.Map<Integer, int[]> neToObjectIdsMap, String[] arStatTaskExtendInfo, FtpInfoIce stFtpInfo) {
        this.stExecStatBase = stExecStatBase;
        this.arNeIds = arNeIds;
        this.bExport = bExport;
        this.iMaxRetCount = iMaxRetCount;
        this.bSingleOnuResStat = bSingleOnuResStat;
        this.iNEID = iNEID;
        this.iONUID = iONUID;
        this.bLoadArObjectIds = bLoadArObjectIds;
        this.neToObjectIdsMap = neToObjectIdsMap;
        this.arStatTaskExtendInfo = arStatTaskExtendInfo;
        this.stFtpInfo = stFtpInfo;
    }
}
