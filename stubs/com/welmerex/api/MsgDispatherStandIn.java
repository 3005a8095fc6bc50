/*
 * Stand-in for the client application's message dispatcher, which no registry serves. It keeps
 * what the processors deploy, in order, so that a run can read it.
 */
package com.welmerex.api;

import com.welmerex.interfaces.subscriber.IMsgDispather;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgDispatherStandIn implements IMsgDispather {

    /** One deployment: its source, its sub type (-1 when none was given) and its beans. */
    public static final class Deployed {
        public final Object source;
        public final int subType;
        public final Object[] beans;

        Deployed(Object source, int subType, Object[] beans) {
            this.source = source;
            this.subType = subType;
            this.beans = beans;
        }
    }

    private final List<Deployed> deployed = new CopyOnWriteArrayList<Deployed>();

    @Override
    public void deployBeans(Object source, Object... beans) {
        deployed.add(new Deployed(source, -1, beans));
    }

    @Override
    public void deployBeans(Object source, int subType, Object[] beans) {
        deployed.add(new Deployed(source, subType, beans));
    }

    public List<Deployed> getDeployed() {
        return deployed;
    }
}
