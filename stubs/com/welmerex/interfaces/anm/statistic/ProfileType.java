// Stand-in for the client's kind of statistic profile, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

public enum ProfileType {
    LOGIC_STATISTIC,
    INFO_STATISTIC,
    NUM_STATISTIC
}
