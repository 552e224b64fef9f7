/*
 * Pairs the staff-adding view with its presenter. sendSmsCaptcha ends in onSmsCodeSent,
 * verifySubAccount in onSubAccountVerified, and addStaff and registerStaff in one of the two add
 * callbacks. Any failure goes to showError with the error's code and text instead.
 */
package com.ixvoro.android.laiqu.ui.my.info.user.manage;

import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.request.UserAddReqModel;
import com.ixvoro.android.laiqu.model.response.BindSubAccountVerifyResModel;
import com.ixvoro.android.laiqu.model.response.UserAddNoPhoneResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

/**
 * Adding a staff member: SMS captcha, sub-account check of the phone, then add or register.
 */
public interface UserAddContract {

    interface View extends BaseView {
        void onSmsCodeSent();

        void showError(int code, String message);

        void onSubAccountVerified(BindSubAccountVerifyResModel result);

        void onAddStaffSuccess();

        void onAddNoPhoneSuccess(UserAddNoPhoneResModel result);
    }

    interface Presenter extends BasePresenter2 {
        void sendSmsCaptcha(SmsCaptchaReqModel request);

        void verifySubAccount(String mobile, String smsCode);

        /**
         * Without a mobile the staff member is added with a password only (onAddNoPhoneSuccess);
         * with one, the registered number is added (onAddStaffSuccess).
         */
        void addStaff(UserAddReqModel request);

        void registerStaff(UserAddReqModel request);
    }
}
