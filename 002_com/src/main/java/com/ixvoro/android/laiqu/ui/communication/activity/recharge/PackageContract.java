/*
 * Declares the package list screen's pair. The presenter loads the packages for a site code, and
 * the view receives them through showPackages or is told of a failed load through showLoadError.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import com.ixvoro.android.laiqu.model.response.PackageListModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * Contract between the package list screen and PackageListPresenter.
 */
public interface PackageContract {

    interface PackageView extends BaseView {
        void showPackages(List<PackageListModel> packages);

        void showLoadError();
    }

    interface PackagePresenter extends BasePresenter2 {
        void loadPackageList(int siteCode);
    }
}
