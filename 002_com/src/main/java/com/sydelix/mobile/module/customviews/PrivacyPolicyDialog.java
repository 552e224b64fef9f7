/*
 * Shows the bundled privacy policy page in an XWebView and records the user's answer through
 * SPConfig.savePrivacyPolicy before closing. Back presses and outside touches cannot dismiss the
 * dialog. One of the two buttons must be pressed, and each press stores a value.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.SPConfig;

/**
 * 隐私政策弹窗
 **/
public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept so SPConfig can use it when saving the answer.
     */
    private Context context;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy_policy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        XWebView webView = findViewById(R.id.privacy_policy_wv);
        webView.loadUrl("file:///android_asset/best_privacy_policy.htm");
        findViewById(R.id.privacy_policy_cancel_tv).setOnClickListener(this);
        findViewById(R.id.privacy_policy_confirm_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.privacy_policy_confirm_tv) {
            SPConfig.savePrivacyPolicy(context, true);
        } else {
            SPConfig.savePrivacyPolicy(context, false);
        }
        dismiss();

    }

}
