/*
 * Pairs the peer business settings screen with its presenter. loadPeerBusinessList ends in
 * showPeerBusinessList or onLoadFailed. Enabling and disabling each report an int result,
 * changeStatus reports the new status, and loadErrorList fills showErrorList.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.model.request.PeerBusinessReqModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessErrorResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessToGuoGuoResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * Contract of the peer business settings: the business list, enabling and disabling a business,
 * its push status and the error list.
 */
public interface PeerBusinessSettingContract {

    interface View2 extends BaseView {
        void showPeerBusinessList(List<PeerBusinessResModel> peerBusinesses);

        void onLoadFailed();

        void onEnableResult(int result);

        /**
         * 1 on success, 0 on failure.
         */
        void onDisableResult(int result);

        /**
         * Receives the status after changeStatus.
         */
        void onStatusChanged(int status);

        void showErrorList(List<PeerBusinessErrorResModel> errors);
    }

    interface Presenter extends BasePresenter2 {
        void loadPeerBusinessList();

        void enableBusiness(PeerBusinessReqModel reqModel);

        void disableBusiness(PeerBusinessReqModel reqModel);

        void changeStatus(PeerBusinessToGuoGuoResModel model);

        void loadErrorList();
    }
}
