package com.ixvoro.android.laiqu.ui.login;

import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.ui.base.status.StatusContract;

import java.util.List;

/**
 * Contract between the login screen and its presenter.
 */
public interface LoginContract {
    /**
     * Callbacks the presenter makes on the login screen. In LoginActivity, showMessage("登录")
     * resets the loading state instead of showing text.
     */
    interface View2 extends StatusContract.IStatusView {
        /**
         * 显示提示消息
         *
         * @param msg 显示的的信息
         */
        void showMessage(String msg);

        /**
         * 停止页面加载
         */
        void stopLoading();

        /**
         * 跳转到账户绑定界面
         *
         * @param code     微信code
         * @param nickname 微信用户名
         */
        void navigateToBindAccount(String code, String nickname);

        /**
         * 登录成功, 进入主页面
         */
        void onLoginSuccess();

        /**
         * 登录失败
         *
         * @param status  服务器返回错误编码
         * @param message 显示错误信息
         */
        void showLoginError(int status, String message);

        /**
         * 用户无服务点时 跳转至注册页面
         */
        void onNoServiceSite();

        /**
         * 显示锁定服务点弹窗
         *
         * @param response    服务器返回数据
         * @param model       服务点登录请求参数
         * @param status      锁定状态
         * @param openService 开通的服务点列表
         */
        void showSiteLocked(SiteLoginResModel response, final SiteLoginReqModel model, int status, final List<UserInfo.OpenService> openService);
    }

    /**
     * Login actions the screen asks for. The results come back through View2 callbacks.
     */
    interface Presenter extends StatusContract.IStatusPresenter {
        /**
         * 提供给页面的登陆方法
         */
        void login(LoginReqModel model);

        /**
         * 绑定用户帐号
         *
         * @param code 微信code
         */
        void bindAccount(String code);

        /**
         * 微信登录
         */
        void loginWithWechat();

        /**
         * 使用服务点登录
         * @param model 服务点登录请求参数
         * @param serviceList 开通的服务点列表
         */
        void loginWithSite(SiteLoginReqModel model, List<UserInfo.OpenService> serviceList);
    }
}
