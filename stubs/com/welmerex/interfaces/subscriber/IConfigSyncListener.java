// Stand-in for the client's listener interface, which no registry serves.
package com.welmerex.interfaces.subscriber;

import com.welmerex.interfaces.cfgsync.bean.ConfigSyncNe;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncResult;

import java.util.List;
import java.util.Map;

public interface IConfigSyncListener {
    void onSyncNeUpdate(ConfigSyncNe[] nes);

    void onSyncNeAddOrDeleate(List<ConfigSyncNe> nes, int changeType);

    void onSyncOptionResult(Map<Integer, List<ConfigSyncResult>> results);
}
