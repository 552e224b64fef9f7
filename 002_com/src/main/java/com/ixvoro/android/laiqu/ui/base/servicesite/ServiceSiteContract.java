/*
 * The view shows the sites the presenter loads. ServiceSitePresenter sends only
 * dispatchOrSendManId to the server and returns type unchanged to showServiceSites, so one view
 * can tell which call each list answers.
 */
package com.ixvoro.android.laiqu.ui.base.servicesite;

import com.ixvoro.android.laiqu.model.response.UnBindServiceSiteResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * The service sites a courier account can still be bound to.
 */
public interface ServiceSiteContract {

    interface View extends BaseView {
        /**
         * @param type the type given to loadServiceSites
         */
        void showServiceSites(int type, List<UnBindServiceSiteResModel> services);
    }

    interface Presenter extends BasePresenter2 {
        void loadServiceSites(int type, long dispatchOrSendManId);
    }
}
