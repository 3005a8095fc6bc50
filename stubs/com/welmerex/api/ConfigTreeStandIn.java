/*
 * Stand-in for the client's configuration tree (IConfigTreeManager): it holds the nodes that a
 * run puts in, by id.
 */
package com.welmerex.api;

import com.welmerex.interfaces.core.ConfigTreeNode;
import com.welmerex.interfaces.core.IConfigTreeManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigTreeStandIn implements IConfigTreeManager {

    private static final Map<Long, ConfigTreeNode> NODES = new ConcurrentHashMap<Long, ConfigTreeNode>();

    public static void put(ConfigTreeNode node) {
        NODES.put(node.getId(), node);
    }

    @Override
    public ConfigTreeNode find(long id) {
        return NODES.get(id);
    }
}
