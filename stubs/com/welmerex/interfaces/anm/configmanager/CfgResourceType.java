// Stand-in for the client's enum of resources that configuration supports, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

public enum CfgResourceType {
    NE, BOARD, ONT
}
