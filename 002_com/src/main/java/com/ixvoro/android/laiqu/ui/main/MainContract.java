/*
 * Declares the interface between the main view and its presenter: the presenter starts the main
 * view's background tasks, and the view receives the results that come back from them.
 */
package com.ixvoro.android.laiqu.ui.main;

import com.ixvoro.android.laiqu.model.request.PhoneBookReqModel;
import com.ixvoro.android.laiqu.model.response.PhoneBookResModel;
import com.ixvoro.android.laiqu.model.view.HomePopupModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface MainContract {

    /**
     * Implemented by MainPresenter, where most methods send a request and finish in an
     * asynchronous callback.
     */
    interface Presenter extends BasePresenter2 {

        void queryPhoneBook(PhoneBookReqModel phoneBookReqModel);

        // 地图定位
        void locate();

        // 处理主页弹窗信息
        void loadHomePopup();

        void syncVicuna();

        void processWayBills();

        /**
         * 上传网点审核信息
         */
        void uploadSiteCheckInfo();


        // 初始化发现模块
        void initDiscovery();

        void registerPush();

        /**
         * 尚未同步时，将当前的隐私号开启情况同步到服务器
         */
        void uploadSecretPhoneSwitch();
    }

    /**
     * MainPresenter calls both methods from network callbacks, after their requests finish.
     */
    interface View2 extends BaseView {

        /**
         * 显示云端电话本查询结果
         */
        void showPhoneBook(PhoneBookResModel model);

        void showHomePopup(HomePopupModel model);
    }

}
