// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.core;

public interface IConfigTreeManager {
    ConfigTreeNode find(long id);
}
