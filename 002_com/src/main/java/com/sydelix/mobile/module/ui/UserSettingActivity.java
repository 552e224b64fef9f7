/*
 * Shows a settings screen with two rows, keyboard settings and a payment QR code. Tapping a row
 * opens its screen, but only while the user is logged in. The screen view and each row tap are
 * reported to UIFabric under one screen tag.
 */
package com.sydelix.mobile.module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.layout.LineLayout;
import com.sydelix.mobile.module.utils.UIFabric;

/**
 * 个人中心设置页面
 */
public class UserSettingActivity extends BaseActivity implements View.OnClickListener {
    private LineLayout mKeyboardSetting;
    private LineLayout mQrCodeView;
    
    /** UI打点 */
    private static final String UI_TAG = "设置";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        init();
        UIFabric.screenEvent(UI_TAG);
        initLayout();
    }

    /**
     * 初始化布局信息
     */
    private void initLayout() {
        mKeyboardSetting = findViewById(R.id.keyboard_setting);
        mKeyboardSetting.setOnClickListener(this);
        mKeyboardSetting.setLiLtRt(R.drawable.keyboard_08af83, "键盘设置", "");

        mQrCodeView = findViewById(R.id.qr_code_linelayout);
        mQrCodeView.setOnClickListener(this);
        mQrCodeView.setLiLtRt(R.drawable.tag_qr_code_180, "收款二维码","");
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        // The login check comes before the row lookup, so when logged out a tap only shows a
        // toast.
        if (!Util.isLogin(this)) {
            Toast.makeText(UserSettingActivity.this, "请登录！", Toast.LENGTH_SHORT) .show();
            return;
        }
        Intent intent = new Intent();
        if (resId == R.id.keyboard_setting) {
            UIFabric.onClickEvent(UI_TAG, "键盘设置");
            intent.setClass(UserSettingActivity.this, KeyBoardActivity.class);
        }
        else if(resId == R.id.qr_code_linelayout){
            UIFabric.onClickEvent(UI_TAG, "收款二维码");
            intent.setClass(this, GatheringActivity.class);
        }
        // Only the two rows register this listener, so the intent has a target class whenever this
        // line runs.
        startActivity(intent);
    }
}
