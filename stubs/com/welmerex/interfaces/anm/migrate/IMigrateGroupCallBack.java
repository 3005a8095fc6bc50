// Stand-in for the client's callback interface, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

public interface IMigrateGroupCallBack {
    void onUpdateMigrateTask(MigrateTaskBean<Long> taskBean);
}
