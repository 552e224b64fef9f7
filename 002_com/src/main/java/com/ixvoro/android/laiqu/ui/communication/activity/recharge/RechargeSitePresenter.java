/*
 * Loads site data for the site view: the sites bound to the account, the open service for one
 * site, and the appointment scan rate. Each method sends one request through the inherited
 * apiClient and forwards the reply to a matching view method. None of them shows a loading
 * indicator, though two callback paths dismiss one shown elsewhere.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.AppointmentSiteCodeReqModel;
import com.ixvoro.android.laiqu.model.request.RunOutAccountReqModel;
import com.ixvoro.android.laiqu.model.response.AppointmentScanRateResModel;
import com.ixvoro.android.laiqu.model.response.BindSiteResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class RechargeSitePresenter extends BasePresenter<SiteContract.SiteView> implements SiteContract.SitePresenter {

    public RechargeSitePresenter(SiteContract.SiteView view) {
        super(view);
    }

    public void loadBindSites() {
        apiClient.getBindSite(new ResultCallback<BindSiteResModel>() {
            @Override
            public void onSuccess(BindSiteResModel bindSiteResModel) {
                // Only a null reply dismisses the loading indicator here; a non-null reply passes
                // its bindList to the view and leaves the indicator as it is.
                if (bindSiteResModel != null) {
                    getView().showBindSites(bindSiteResModel.bindList);
                } else {
                    LoadingUtil.dismiss();
                }
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }


    @Override
    public void loadOpenService(int siteCode) {
        RunOutAccountReqModel model = new RunOutAccountReqModel(siteCode);
        apiClient.fetchOpenService(model, new ResultCallback<UserInfo.OpenService>() {
            @Override
            public void onSuccess(UserInfo.OpenService openService) {
                // The reply's isAdmin is replaced with the flag from the cached user info's open
                // service that has the same serviceSiteCode. If several match, the last one wins;
                // if none match, the server value stays.
                for (UserInfo.OpenService openService2 : AccountUtil.getInstance().getUserInfo().openService) {
                    if (openService2.serviceSiteCode.equals(openService.serviceSiteCode)) {
                        openService.isAdmin = openService2.isAdmin;
                    }
                }
                getView().showOpenService(openService);
            }

            @Override
            public void onError(NetException e) {
                ToastUtil.show(e.getErrorMessage());

                getView().showLoadError();
            }
        });
    }

    @Override
    public void loadAppointmentScanRate(AppointmentSiteCodeReqModel appointmentSiteCodeReqModel) {
        apiClient.getAppointmentScanRateBySite(appointmentSiteCodeReqModel, new ResultCallback<AppointmentScanRateResModel>() {
            @Override
            public void onSuccess(AppointmentScanRateResModel appointmentScanRateResModel) {
                getView().showAppointmentScanRate(appointmentScanRateResModel);
            }

            @Override
            public void onError(NetException e) {
                // The view is called in both branches, with null on failure, so
                // showAppointmentScanRate must accept a null model.
                getView().showAppointmentScanRate(null);
                ToastUtil.show(e.getErrorMessage());

            }
        });
    }


}
