/*
 * Hooks each activity that implements BaseView into shared setup and teardown through application
 * lifecycle callbacks; other activities are ignored. On create it locks portrait and splits the
 * page title into an analytics page name and a toolbar title. It then sets the data-binding
 * content view, applies status bar styling and padding, and wires the toolbar back button. Last,
 * it calls initPresenter, initView and initData in that order. Two maps keyed by the view instance
 * carry the page name and the toolbar click subscription to the resume and destroy callbacks,
 * where they are reported, disposed and removed.
 */
package com.ixvoro.android.laiqu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.model.view.StatusBarModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.login.LoginActivity;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.laiqu.util.WindowUtil;
import com.jakewharton.rxbinding3.appcompat.RxToolbar;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * Activity生命周期监视
 */

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the toolbar navigation-click subscription per view; only views whose layout contains a
     * toolbar get an entry.
     */
    private Map<BaseView, Disposable> disposables = new HashMap<>();
    /**
     * Page name of each BaseView; its resume and destroy events report this value.
     */
    private Map<BaseView, String> pageNames = new HashMap<>();

    /**
     * Activity. onCreate()
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!(activity instanceof BaseView)) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BaseView acView = (BaseView) activity;
        String pageName;
        String title;
        String fullName = acView.getPageTitle();
        // Without "::" the whole title, even null, serves as both page name and toolbar title.
        // Example: "Home::Welcome" gives page name "Home" and title "Welcome"; "Home::" splits to
        // just ["Home"], so the title is empty.
        if (fullName == null || !fullName.contains("::")) {
            title = acView.getPageTitle();
            pageName = title;
        } else {
            // "页面名::标题" 格式
            String[] names = acView.getPageTitle().split("::");
            pageName = names[0];
            if (names.length > 1) {
                title = names[1];
            } else {
                title = "";
            }
        }
        pageNames.put(acView, pageName);
        AnalyticsTracker.onPageCreated(pageName);
        // The content view must be set before the toolbar lookup below, since findViewById
        // searches the content installed by this call.
        acView.setBinding(DataBindingUtil.setContentView(activity, acView.getLayoutId()));
        if (!(activity instanceof LoginActivity)) {
            WindowUtil.setStatusBarTransparent(activity);
        }
        StatusBarModel statusBarModel = acView.getStatusBarModel();
        AlipayUtil.applyStatusBarModel(activity, statusBarModel);
        // Adds the status bar height on top of the view's existing top padding rather than
        // replacing it.
        if (statusBarModel.paddingView != null) {
            statusBarModel.paddingView.setPadding(
                    statusBarModel.paddingView.getPaddingStart(),
                    statusBarModel.paddingView.getPaddingTop() + KeyboardUtil.getStatusBarHeight((Context) activity),
                    statusBarModel.paddingView.getPaddingEnd(),
                    statusBarModel.paddingView.getPaddingBottom()
            );
        }
        if (activity.findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // The top padding equals the status bar height, and the height grows by the same
            // amount, so the toolbar's own content keeps its original height below the bar. The
            // other padding sides are reset to zero.
            toolbar.setPadding(0, KeyboardUtil.getStatusBarHeight((Context) activity), 0, 0);
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height += KeyboardUtil.getStatusBarHeight((Context) activity);
            toolbar.setLayoutParams(layoutParams);
            // Requires every BaseView with a toolbar to be an AppCompatActivity;
            // getSupportActionBar is non-null right after setSupportActionBar.
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(toolbar);
            appCompatActivity.getSupportActionBar().setTitle(title);
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Navigation clicks act as a back press; the subscription is stored so
            // onActivityDestroyed can dispose it.
            Disposable disposable = RxToolbar.navigationClicks(toolbar).subscribe((e -> {
                navigateBack(activity, e);
            }));
            disposables.put(acView, disposable);
        }
        // The view's init hooks run last, after binding, status bar and toolbar are ready.
        acView.initPresenter();
        acView.initView();
        acView.initData();
    }

    /**
     * The click value is unused; the parameters only match the subscriber lambda.
     */
    private static void navigateBack(Activity activity, Unit click) throws Exception {
        activity.onBackPressed();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof BaseView) {
            // Reports the name stored at creation, looked up by the same activity instance.
            AnalyticsTracker.onPageResumed(pageNames.get(activity));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseView) {
            AnalyticsTracker.onPageDestroyed(pageNames.get(activity));
            BaseView acView = (BaseView) activity;
            if (acView.getPresenter() != null) {
                acView.getPresenter().onDestroy();
            }
            // With a view-owned container, the toolbar subscription is taken out of it before the
            // container is disposed; otherwise the stored subscription is disposed directly.
            if (acView.getDisposables() != null) {
                if (disposables.get(activity) != null) {
                    acView.getDisposables().remove(disposables.get(activity));
                }
                acView.getDisposables().dispose();
            } else {
                if (disposables.get(activity) != null) {
                    disposables.get(activity).dispose();
                }
            }
            // Removing both entries stops the maps from holding destroyed activities.
            disposables.remove(activity);
            pageNames.remove(activity);
        }
    }
}
