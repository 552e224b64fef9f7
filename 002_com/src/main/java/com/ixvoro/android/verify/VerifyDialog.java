/*
 * Base for the captcha dialogs. instanceConfig must be set before onCreate, which builds the
 * CaptchaClient from it. It also holds the retry count and instance id that its subclasses share
 * while they fetch an instance, load an image and submit an answer.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixvoro.android.kit.view.BestFragment;

public class VerifyDialog extends BestFragment {
    protected VerifyConfig instanceConfig;
    protected CaptchaClient presenter;
    /**
     * Failed submissions since the view was created; subclasses compare it with
     * instanceConfig.getMaxRetries().
     */
    protected int retryCount = 0;
    protected String instanceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (instanceConfig != null) {
            getComponent().getDelegate().setAutoRetry(instanceConfig.isAutoRetry());
            presenter = new CaptchaClient(instanceConfig);
        } else {
            dismissDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog takes 90% of the screen width, e.g. 972 px on a display 1080 px wide.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
