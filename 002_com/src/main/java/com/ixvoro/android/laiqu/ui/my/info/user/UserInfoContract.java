/*
 * Defines the calls between the user settings screen and its presenter. The presenter side takes
 * requests for mobile checks, WeChat login, bind and unbind, logout and user info, and the view
 * side has callbacks that report each outcome.
 */
package com.ixvoro.android.laiqu.ui.my.info.user;

import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface UserInfoContract {

    interface Presenter extends BasePresenter2 {

        void changeMobile(LoginReqModel loginReqModel);

        void loginWithWechat(String code);

        /**
         * The view passes either an auth code with both other strings empty, or an empty code with
         * a verification key and a mobile.
         */
        void unbindWechat(String code, String mobile, String template);

        void logout();

        void loadUserInfo();

        void bindWechatAccount(String code);
    }

    interface View2 extends BaseView {

        void onMobileCheck(boolean hasMobile, boolean needVerify);

        void onLogout();

        void showBindState(int bindState, String nickname);

        void onWechatBound();

        void onWechatUnbound();

        void onWechatCheck();
    }
}
