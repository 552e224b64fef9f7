/*
 * Declares the recharge site screen's pair. The view is given bound sites, one site's open
 * service, the appointment scan rate or a load error. The presenter offers one load per site code
 * and one for the scan rate.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.model.request.AppointmentSiteCodeReqModel;
import com.ixvoro.android.laiqu.model.response.AppointmentScanRateResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * Contract between the recharge site screen and RechargeSitePresenter.
 */
public interface SiteContract {

    interface SiteView extends BaseView {
        void showBindSites(List<UserInfo.OpenService> bindSites);

        void showOpenService(UserInfo.OpenService openService);

        /**
         * Also called with null when the scan rate could not be loaded.
         */
        void showAppointmentScanRate(AppointmentScanRateResModel scanRate);

        void showLoadError();
    }

    /**
     * Both loads report back through the view methods above rather than through return values.
     */
    interface SitePresenter extends BasePresenter2 {
        void loadOpenService(int siteCode);

        void loadAppointmentScanRate(AppointmentSiteCodeReqModel appointmentSiteCodeReqModel);
    }
}
