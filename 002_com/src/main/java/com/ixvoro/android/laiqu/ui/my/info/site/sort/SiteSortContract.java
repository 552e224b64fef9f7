/*
 * Pairs the service-site sort screen with its presenter. The view sends an ordered request to
 * saveSort, and the presenter replies with a status through onMenuAction. The chosen list ends in
 * onSortSaved, reloaded first through loadBindSites when the status asks for it.
 */
package com.ixvoro.android.laiqu.ui.my.info.site.sort;

import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.model.request.ServiceSiteSortReqModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * 服务点排序
 */

public interface SiteSortContract {

    interface Presenter extends BasePresenter2 {

        void saveSort(ServiceSiteSortReqModel serviceSiteSortReqModel);

        void loadBindSites();
    }

    interface View2 extends BaseView {

        void onSortSaved(List<UserInfo.OpenService> openService);

        void onMenuAction(int whichMenu);
    }
}
