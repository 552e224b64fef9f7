/*
 * Acts as a BaseView whose callbacks set the screen up. initPresenter creates a MainPresenter
 * bound to this activity, initView attaches MyFragment over the content area, and initData sends
 * the presenter's start requests one after another. initPresenter must run before initData, which
 * calls the presenter directly. Results come back through MainContract.View2, where only the home
 * popup is drawn. The fragment is kept in a field so activity results can reach it.
 */
package com.ixvoro.android.laiqu.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.model.response.PhoneBookResModel;
import com.ixvoro.android.laiqu.model.view.HomePopupModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.my.MyFragment;
import com.ixvoro.android.route.Router;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The main screen: hosts the "我的" tab and, once open, runs the presenter's start actions (receiver
 * book, waybill counters, site check info, discovery, push, secret phone switch, location and the
 * home popup).
 */
public class MainActivity extends AppCompatActivity implements BaseView, MainContract.View2 {

    private MainContract.Presenter presenter;
    /**
     * Set in initView; onActivityResult forwards results to it.
     */
    private MyFragment myFragment;

    @Override
    public String getPageTitle() {
        return "主页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return null;
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        myFragment = new MyFragment();
        // commitNow adds the fragment at once instead of on a later pass, so it is attached as
        // soon as initView returns.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, myFragment).commitNow();
    }

    /**
     * The "我的" tab starts the SMS verification from this activity, so its result is handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on initView having created myFragment.
        myFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // presenter is null until initPresenter runs, so it must be called first.
        presenter.syncVicuna();
        presenter.processWayBills();
        presenter.uploadSiteCheckInfo();
        presenter.initDiscovery();
        presenter.registerPush();
        presenter.uploadSecretPhoneSwitch();
        presenter.locate();
        presenter.loadHomePopup();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The phone book search belongs to the home tab, which the project does not hold.
     */
    @Override
    public void showPhoneBook(PhoneBookResModel model) {
    }

    /**
     * Shows the popup's image; a tap opens its link and is remembered, so a popup shown "until
     * clicked" stops showing.
     */
    @Override
    public void showHomePopup(HomePopupModel model) {
        Dialog dialog = new Dialog(this);
        ImageView image = new ImageView(this);
        // Glide fills the image view asynchronously, so the dialog can show before the picture
        // arrives.
        Glide.with(this).load(model.bgImgUrl).into(image);
        image.setOnClickListener(v -> {
            dialog.dismiss();
            // A popup without a link only closes. Nothing is saved in that case, so its clicked
            // state stays as it was.
            if (!TextUtils.isEmpty(model.linkUrl)) {
                model.isClickLink = true;
                // The model, now marked as clicked, is stored as JSON under the config key shown,
                // where a later popup load can read it.
                SPConfig2.getInstance().putString(293, JsonUtils.toJson(model));
                // Opens the link in the in-app web page, passed as the "url" extra.
                Router.build("/web/BestWebActivity").withString("url", model.linkUrl).navigate();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
