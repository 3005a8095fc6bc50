// Stand-in for the client's listener of relevant business data, which no registry serves.
package com.welmerex.interfaces.anm.relevance;

import com.welmerex.interfaces.bean.biz.BusinessBean;

import java.util.List;

public interface IBusinessRelevanceListener {
    List<BusinessRelevanceBean> getRelevanceBeans();

    BusinessBean getBusinessBean();

    void refreshRelevantData();
}
