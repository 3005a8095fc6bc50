// Stand-in for the server's Ice enum, which no registry serves. Its values are guessed: no file names them.
package unmapi.extendmodule;

public enum PonTransferSubCheckIce {
    SUB_CHECK_PASSED,
    SUB_CHECK_FAILED
}
