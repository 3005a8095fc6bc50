// Stand-in for the bus client's padding argument, which no registry serves.
package com.welmerex.busclient;

import Ice.IntHolder;

public interface IIntPaddingHolder {
    /** Fills the unused trailing arguments of a call. */
    IntHolder VALUE = new IntHolder(0);
}
