/*
 * Defines the view and presenter interfaces for the Wx notify SMS-resend switch. The presenter
 * loads or sets an integer status, and the view shows it through showWxNotifyStatus.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.model.request.WxNotifyReqModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

/**
 * Description:微信通知补发短信首选项
 */

public interface WxNotifyContract {


    interface View2 extends BaseView {
        /**
         * 显示状态
         */
        void showWxNotifyStatus(int status);
    }

    interface Presenter extends BasePresenter2 {
        /**
         * 载入微信补发短信状态
         */
        void loadWxNotifyStatus();

        /**
         * 设置微信补发短信状态
         */
        void setWxNotifyStatus(WxNotifyReqModel reqModel);
    }
}
