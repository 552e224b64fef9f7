/*
 * Chooses the first screen at launch. initView routes to the main screen only when a token, the
 * user info and the site info are all stored, and to login otherwise, both through
 * navigateClearTask. The screen uses no presenter, binding or disposables, so those BaseView hooks
 * return null or do nothing.
 */
package com.ixvoro.android.laiqu.ui.splash;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.route.Router;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The launcher: opens the main screen when a user is logged in (a token and the user's site are
 * stored), otherwise the login screen, and gives way to it.
 */
public class SplashActivity extends AppCompatActivity implements BaseView {

    @Override
    public String getPageTitle() {
        return "启动页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash;
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
    }

    @Override
    public BasePresenter2 getPresenter() {
        return null;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return null;
    }

    @Override
    public void initView() {
        AccountUtil account = AccountUtil.getInstance();
        // An empty token, or a missing user or site, sends the user to login even when the other
        // values are present.
        if (!TextUtils.isEmpty(account.getToken()) && account.getUserInfo() != null && account.getSiteInfo() != null) {
            Router.build("/main/MainActivity").navigateClearTask();
        } else {
            Router.build("/login/LoginActivity").navigateClearTask();
        }
    }
}
