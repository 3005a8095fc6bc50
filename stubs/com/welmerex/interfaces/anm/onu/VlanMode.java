// Stand-in for the client's enum, which no registry serves; constants guessed, in the order of the server's enum it is mapped from.
package com.welmerex.interfaces.anm.onu;

public enum VlanMode {
    TAG, UNTAG, TRANSPARENT
}
