// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.cm;

import java.util.Map;

public interface IGetOnuAffixHelper {
    Map<Integer, String> getOntLastOnLineTime(int neID);
}
