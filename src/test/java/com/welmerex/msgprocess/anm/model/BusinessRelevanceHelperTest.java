/*
 * Checks IBusinessRelevanceHelper: a listener registers the data its page depends on, and only a
 * change notice that matches it triggers refreshRelevantData. It also checks that adding or
 * removing the same listener twice reports false the second time. Refreshes are counted, and a
 * latch lets the test wait for them.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.interfaces.anm.relevance.BusinessRelevanceBean;
import com.welmerex.interfaces.anm.relevance.IBusinessRelevanceHelper;
import com.welmerex.interfaces.anm.relevance.IBusinessRelevanceListener;
import com.welmerex.interfaces.bean.biz.BusinessBean;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

class BusinessRelevanceHelperTest {

    /**
     * Builds a BusinessBean with only an NE id and a config id set.
     */
    private static BusinessBean business(int neId, int configId) {
        BusinessBean business = new BusinessBean();
        business.setNeID(neId);
        business.setConfigID(configId);
        return business;
    }

    @Test
    void aPageRefreshesWhenDataItDependsOnChanges() throws Exception {
        IBusinessRelevanceHelper helper = Lookup.getDefault().lookup(IBusinessRelevanceHelper.class);
        CountDownLatch refreshed = new CountDownLatch(1);
        AtomicInteger refreshes = new AtomicInteger();
        // The dependency is NE 8, config 500, with isFromDatabase true.
        BusinessRelevanceBean vlans = new BusinessRelevanceBean();
        vlans.setNeID(8);
        vlans.setConfigID(500);
        vlans.setIsFromDatabase(true);
        // The ONU page of NE 8 shows the VLANs stored for NE 8.
        IBusinessRelevanceListener onuPage = new IBusinessRelevanceListener() {
            public List<BusinessRelevanceBean> getRelevanceBeans() {
                return List.of(vlans);
            }

            public BusinessBean getBusinessBean() {
                return business(8, 600);
            }

            public void refreshRelevantData() {
                refreshes.incrementAndGet();
                refreshed.countDown();
            }
        };

        assertTrue(helper.addRelevanceListener(onuPage));
        // A second add of the same listener returns false.
        assertFalse(helper.addRelevanceListener(onuPage));
        // The first three notices each differ from the dependency in one way: the flag, then the
        // NE, then the config. Only the fourth matches in all three.
        helper.notifyRelevantDataChanged(business(8, 500), false);
        helper.notifyRelevantDataChanged(business(9, 500), true);
        helper.notifyRelevantDataChanged(business(8, 501), true);
        helper.notifyRelevantDataChanged(business(8, 500), true);

        // The test waits up to 5 seconds for the refresh, so it still passes if the helper
        // refreshes on another thread.
        assertTrue(refreshed.await(5, TimeUnit.SECONDS));
        // Only the matching notice refreshed the page.
        assertEquals(1, refreshes.get());
        assertTrue(helper.removeRelevanceListener(onuPage));
        assertFalse(helper.removeRelevanceListener(onuPage));
    }
}
