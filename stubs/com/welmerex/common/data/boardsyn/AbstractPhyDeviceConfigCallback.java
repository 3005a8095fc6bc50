// Stand-in for the client's physical-config callback base, which no registry serves: it keeps the handle on the pull call.
package com.welmerex.common.data.boardsyn;

import com.welmerex.interfaces.IPullCallable;

public abstract class AbstractPhyDeviceConfigCallback implements IPhyDeviceConfigCallBack {
    private IPullCallable pullCallable;

    public IPullCallable getPullCallable() {
        return pullCallable;
    }

    public void setPullCallable(IPullCallable pullCallable) {
        this.pullCallable = pullCallable;
    }
}
