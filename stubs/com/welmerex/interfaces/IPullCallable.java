// Stand-in for the client's handle on a running pull call, which no registry serves.
package com.welmerex.interfaces;

public interface IPullCallable {
    /** The topic that the pull call's records come on. */
    String getId();

    void cancel();
}
