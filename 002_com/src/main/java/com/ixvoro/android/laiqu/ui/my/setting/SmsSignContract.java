/*
 * Defines the view and presenter interfaces for editing the SMS signature. The presenter loads the
 * current text into showSmsSign and saves a new one, confirming through onSaveSuccess.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.model.request.SmsSignSettingReqModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

/**
 * Description:短信签名首选项
 */

public interface SmsSignContract {

    interface View2 extends BaseView {
        /**
         * 显示短信签名
         */
        void showSmsSign(String text);

        /**
         * 保存成功
         */
        void onSaveSuccess();
    }

    interface Presenter extends BasePresenter2 {

        /**
         * 设置短信签名
         */
        void setSmsSign(SmsSignSettingReqModel model);

        /**
         * 获取短信签名
         */
        void loadSmsSign();
    }

}
