/*
 * Keeps a set of relevance listeners and, when a business object changes, refreshes in the
 * background each listener that watches it. Every access to the set synchronizes on the set
 * itself. A listener qualifies when its own business bean is on the same NE and one of its
 * relevance beans matches the changed object's config id, NE id and from-database flag. Each
 * matching relevance bean starts its own SwingWorker that calls refreshRelevantData.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.interfaces.anm.relevance.BusinessRelevanceBean;
import com.welmerex.interfaces.anm.relevance.IBusinessRelevanceHelper;
import com.welmerex.interfaces.anm.relevance.IBusinessRelevanceListener;
import com.welmerex.interfaces.bean.biz.BusinessBean;

import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingWorker;

/**
 * @see IBusinessRelevanceHelper
 */
public class BusinessRelevanceHelper implements IBusinessRelevanceHelper {

    /**
     * A HashSet, so adding a listener that is already present returns false and leaves one copy.
     */
    private final Set<IBusinessRelevanceListener> listeners;

    public BusinessRelevanceHelper() {
        listeners = new HashSet<IBusinessRelevanceListener>();
    }

    /**
     * @see IBusinessRelevanceHelper#addRelevanceListener(com.welmerex.interfaces.anm.relevance.IBusinessRelevanceListener)
     */
    @Override
    public boolean addRelevanceListener(IBusinessRelevanceListener listener) {
        // A null listener is rejected with false instead of being stored.
        if (listener == null) {
            return false;
        }
        synchronized (listeners) {
            return listeners.add(listener);
        }
    }

    /**
     * @see IBusinessRelevanceHelper#removeRelevanceListener(com.welmerex.interfaces.anm.relevance.IBusinessRelevanceListener)
     */
    @Override
    public boolean removeRelevanceListener(IBusinessRelevanceListener listener) {
        if (listener == null) {
            return false;
        }
        synchronized (listeners) {
            return listeners.remove(listener);
        }
    }

    /**
     * @see IBusinessRelevanceHelper#clearRelevanceListeners()
     */
    @Override
    public void clearRelevanceListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /**
     * A null business is ignored. The lock covers only matching and scheduling, because each
     * refresh runs later on a worker thread.
     */
    public void notifyRelevantDataChanged(final BusinessBean business, final Boolean isFromDatabase) {
        if (business == null) {
            return;
        }
        synchronized (listeners) {
            for (final IBusinessRelevanceListener listener : listeners) {
                // Listeners with no relevance beans, with no business bean, or on a different NE
                // are skipped before their beans are scanned.
                if (listener.getRelevanceBeans() == null || listener.getBusinessBean() == null || listener.getBusinessBean().getNeID() != business.
                        getNeID()) {
                    continue;
                }
                // A listener with two matching relevance beans gets two separate refreshes.
                for (final BusinessRelevanceBean relevance : listener.getRelevanceBeans()) {
                    if (relevance.getConfigID() == business.getConfigID() && relevance.getNeID() == business.getNeID() && relevance.
                            isIsFromDatabase() == isFromDatabase) {
                        final SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
                            @Override
                            protected Void doInBackground() throws Exception {
                                listener.refreshRelevantData();
                                return null;
                            }
                        };
                        // execute returns at once and runs doInBackground on a SwingWorker
                        // background thread, off the calling thread.
                        worker.execute();
                    }
                }
            }
        }
    }
}
