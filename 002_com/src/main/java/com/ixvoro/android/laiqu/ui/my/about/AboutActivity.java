/*
 * Shows the About page: version text, a share image sized from the screen width, and links to the
 * agreement and privacy pages. Clicks go to the AboutPresenter created in initPresenter, which
 * saves or shares the image. Saving first passes a storage permission check, and the permission
 * result callback retries the save. Rapid taps on the share image count toward opening the network
 * monitor screen.
 */
package com.ixvoro.android.laiqu.ui.my.about;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.PermissionUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.databinding.AboutBinding;
import com.ixvoro.android.laiqu.ui.BindingView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.netmonitor.view.NetMonitorHomeActivity;
import com.ixvoro.android.route.Router;

public class AboutActivity extends AppCompatActivity implements BindingView, AboutContract.AboutViewContract {

    private AboutBinding binding;
    private AboutContract.AboutPresenterContract presenter;

    /**
     * Counts consecutive fast taps on the share image. Any tap that KeyboardUtil.isFastClick does
     * not report as fast resets it to 0.
     */
    private int tapCount = 0;

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
        this.binding = (AboutBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new AboutPresenter(this);
    }

    @Override
    public void initView() {
        binding.versionText.setText(String.format("版本号 %s-%d", "v6.7.6", Integer.valueOf(293)));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.shareImage.getLayoutParams();
        // The width is two thirds of the screen and the height keeps a 78:100 ratio. For example,
        // a 1080 px screen gives 720 by 923, because integer division drops the .07.
        layoutParams.width = KeyboardUtil.getScreenWidth(this) * 2 / 3;
        layoutParams.height = layoutParams.width * 100 / 78;
        binding.shareImage.setLayoutParams(layoutParams);

        binding.shareImage.setOnClickListener(this::onVersionClicked);
        binding.saveImageButton.setOnClickListener(this::onSaveImageClicked);
        binding.shareButton.setOnClickListener(this::onShareClicked);
        binding.agreementText.setOnClickListener(this::onUserAgreementClicked);
        binding.privacyText.setOnClickListener(this::onPrivacyClicked);
    }

    private void onVersionClicked(View view) {
        if (KeyboardUtil.isFastClick()) {
            tapCount++;
            // Taps 6, 7 and 8 toast the remaining count of 3, 2 and 1.
            if (tapCount >= 6 && tapCount <= 8) {
                ToastUtil.show("再点击" + (9 - tapCount) + "次进入隐藏页面");
            }
        } else {
            tapCount = 0;
        }

        // Only the fast branch can raise tapCount to 9. A tenth fast tap moves past 9, so the
        // screen opens once per run of taps.
        if (tapCount == 9) {
            startActivity(new Intent(this, NetMonitorHomeActivity.class));
        }
    }

    private void onSaveImageClicked(View view) {
        // When the check returns true, the save runs at once. Otherwise the result arrives in
        // onRequestPermissionsResult under the same code 1001.
        if (PermissionUtil.checkAndRequest(this, 1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            presenter.onSaveImageClick(binding.shareContent);
        }
    }

    private void onShareClicked(View view) {
        presenter.onShare();
    }

    private void onUserAgreementClicked(View view) {
        //用户服务协议
        Router.build("/web/BestWebActivity").withString("url",
                getResources().getString(R.string.user_service_agreement_url)).navigate();
    }

    private void onPrivacyClicked(View view) {
        //隐私权政策
        Router.build("/web/BestWebActivity").withString("url",
                getResources().getString(R.string.user_privacy_url)).navigate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This must match the request code used in onSaveImageClicked.
        if (requestCode == 1001) {
            if (!PermissionUtil.isAllGranted(grantResults)) {
                ToastUtil.show("未获取相册权限,无法保存至相册");
            } else {
                presenter.onSaveImageClick(binding.shareContent);
            }
        }
    }

    @Override
    public String getPageTitle() {
        return "关于";
    }

    @Override
    public int getLayoutId() {
        return R.layout.about;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return null;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
