/*
 * Defines the view and presenter interfaces for the peer-business status screen. In
 * PeerBusinessStatusPresenter, each Presenter call ends in a View2 callback, an error toast, or
 * both.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.model.request.PeerBusinessReqModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessToGuoGuoResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

public interface PeerBusinessContract {


    /**
     * Callbacks the presenter invokes after each request returns. PeerBusinessStatusPresenter
     * passes 1 for success and 0 for failure to onEnableResult and onDisableResult.
     */
    interface View2 extends BaseView {

        /**
         * 显示状态列表
         */
        void showStatusList(List<PeerBusinessToGuoGuoResModel> statusList);

        /**
         * 显示当前业务状态
         */
        void showStatus(int pendingCount);

        /**
         * 开通结果
         */
        void onEnableResult(int result);

        /**
         * 关闭结果
         */
        void onDisableResult(int result);


        /**
         * 状态更改成功
         */
        void onChangeSuccess();
    }

    interface Presenter extends BasePresenter2 {

        /**
         * 开通业务
         */
        void enableBusiness(PeerBusinessReqModel model);

        /**
         * 切换状态
         */
        void changeStatus(PeerBusinessToGuoGuoResModel model);

        /**
         * 载入业务状态
         */
        void loadBusinessStatus();

        /**
         * 关闭业务
         */
        void disableBusiness(PeerBusinessReqModel model);

        /**
         * 获取状态列表
         */
        void loadStatusList();
    }
}
