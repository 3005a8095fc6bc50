// Stand-in for the client's interface of the business relevance service, which no registry serves.
package com.welmerex.interfaces.anm.relevance;

import com.welmerex.interfaces.bean.biz.BusinessBean;

public interface IBusinessRelevanceHelper {
    boolean addRelevanceListener(IBusinessRelevanceListener listener);

    boolean removeRelevanceListener(IBusinessRelevanceListener listener);

    void clearRelevanceListeners();

    void notifyRelevantDataChanged(BusinessBean business, Boolean isFromDatabase);
}
