/*
 * Declares both sides of the SMS verification screen: the presenter requests codes, verifies them
 * and checks mobiles, and each outcome comes back through one View callback.
 */
package com.ixvoro.android.laiqu.ui.verify;

import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.response.MobileExistResModel;
import com.ixvoro.android.laiqu.model.response.VerifySmsCodeResultResModel;
import com.ixvoro.android.laiqu.ui.base.BaseView;
import com.ixvoro.android.laiqu.ui.base.IPresenter;

public interface SmsVerifyContract {

    interface View extends BaseView {
        void onCaptchaSent();

        void showNetError(NetException e);

        void onSmsCodeVerified(VerifySmsCodeResultResModel model);

        void showError(int code, String errorMessage);

        void onMobileChecked(MobileExistResModel model);

        void onMobileBound();
    }

    /**
     * The type passed to verifySmsCode is the flow name, such as userRegister, which the view
     * later switches on.
     */
    interface Presenter extends IPresenter {

        /**
         *  发送验证码
         */
        void sendCaptcha(SmsCaptchaReqModel model);

        void checkMobile(String mobile);

        void verifySmsCode(String mobile, String code, String type);

        void checkMobileRegistered(String mobile);
    }
}
