/*
 * Word selection dialog: the user taps points on the image that match a list of words, and the
 * tapped points are sent to the service as JSON. loadInstance stores instanceId and calls
 * loadImage, which shows the image and word tip and sets a click listener that calls submitText.
 * Failures below the retry limit load a new image, while success reports the validate token and
 * closes the dialog. State is shared with VerifyDialog through retryCount, instanceId,
 * instanceConfig and presenter.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.data.Resource;

public class VerifyTextView extends VerifyDialog {

    private FrameLayout progressLayout;
    private TextView statusText;
    private VerifyImageView verifyImageView;
    private TextView tipText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_text, container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restarting the count here makes maxRetries apply per created view.
        this.retryCount = 0;

        verifyImageView = (VerifyImageView) findView(R.id.verifyIv);
        statusText = (TextView) findView(R.id.statusTv);
        tipText = (TextView) findView(R.id.tvImageText);
        progressLayout = (FrameLayout) findView(R.id.progressFl);
        View refreshBtn = findView(R.id.refreshBtn);

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });

        loadInstance();

    }

    private void loadInstance() {
        presenter.initCaptcha().asLiveData().observe(this, new Observer<Resource<BaseResponse<InstanceResponse>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<InstanceResponse>> response) {
                handleInstance(response);
            }

            public void handleInstance(Resource<BaseResponse<InstanceResponse>> response) {
                BaseResponse<InstanceResponse> responseData = response.getData();
                // A reply without data is ignored; an unsuccessful one reports a failed outcome,
                // while success stores instanceId and loads the image.
                if (responseData != null) {
                    progressLayout.setVisibility(View.GONE);
                    if (responseData.success) {
                        log("获取实例成功");
                        instanceId = responseData.data.instanceId;
                        loadImage();
                    } else {
                        reportOutcome(new VerifyOutcome(false, "实例获取失败"));
                        log("获取实例失败");
                    }
                }
            }
        });
    }

    private void loadImage() {
        // A missing instance triggers loadInstance, which calls loadImage again once it succeeds.
        if (instanceId == null) {
            loadInstance();
            return;
        }

        verifyImageView.setImageResource(instanceConfig.getPlaceholderRes());
        // The previous image's points are cleared before the new image is requested.
        verifyImageView.clearPoints();
        progressLayout.setVisibility(View.VISIBLE);

        presenter.fetchImage(instanceId).asLiveData().observe(this, new Observer<Resource<BaseResponse<Object>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<Object>> response) {
                handleImage(response);
            }

            public void handleImage(Resource<BaseResponse<Object>> response) {
                BaseResponse<Object> responseData = response.getData();

                progressLayout.setVisibility(View.GONE);

                // 获取图片数据
                if (responseData != null && responseData.data instanceof TextData) {
                    log("获取图片成功");
                    TextData verifyImages = (TextData) responseData.data;
                    verifyImageView.setImageBitmap(verifyImages.imageBitmap);
                    // The word count goes to setPointSize, and the tip shows the list in brackets,
                    // so words a and b give the tip text followed by [a, b]; without a list no
                    // click listener is set.
                    if (verifyImages.textList != null) {
                        verifyImageView.setPointSize(verifyImages.textList.size());
                        tipText.setText(getString(R.string.verify_dialog_text_image_tip) + " " + verifyImages.textList.toString());

                        // Each click on the image calls submitText with whatever points are
                        // recorded at that moment.
                        verifyImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitText();
                            }
                        });
                    }
                } else if (responseData == null || !responseData.success
                        || TextUtils.equals("5001", responseData.code)
                        || TextUtils.equals("5008", responseData.code)) {
                    // A null or unsuccessful reply, or code 5001 or 5008, requests a new instance;
                    // other replies only hide the overlay.
                    log("实例超时,重新获取实例");
                    loadInstance();
                }
            }
        });
    }

    private void submitText() {
        // The points from VerifyImageView become the answer as JSON text, using the kit's json
        // helper.
        String verifyRes = kit().json().toJson(verifyImageView.getPoints());
        presenter.verifyFirst(instanceId, verifyRes).asLiveData().observe(this, new Observer<Resource<BaseResponse<ValidateResponse>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<ValidateResponse>> r) {
                handleValidate(r);
            }

            public void handleValidate(Resource<BaseResponse<ValidateResponse>> r) {
                BaseResponse<ValidateResponse> responseData = r.getData();

                if (responseData == null || !responseData.success || responseData.data == null) {
                    retryCount++;
                    // 重试次数过多，直接返回本地错误
                    if (retryCount >= instanceConfig.getMaxRetries()) {
                        // At the limit the failure is reported with a local message, the points
                        // are cleared and no new image is loaded.
                        VerifyOutcome outcome = new VerifyOutcome(false, "超过最大次数");
                        reportOutcome(outcome);
                        verifyImageView.clearPoints();
                        log("超过最大次数");
                    } else {
                        // Each failure below the limit is reported as well, with the service
                        // message or a fixed text when no data came back; then a fresh image is
                        // loaded and the status text shows for one second.
                        VerifyOutcome outcome = new VerifyOutcome(false, responseData == null ? "Service returned data error" : responseData.message);
                        reportOutcome(outcome);
                        log("角度验证失败");

                        loadImage();
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText(R.string.verify_failed_retry);
                        statusText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The hide runs only while isAlive() is true.
                                if (isAlive()) {
                                    statusText.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                    }

                } else {
                    // 成功过直接返回
                    VerifyOutcome outcome = new VerifyOutcome(true, "");
                    // Success sets code to instanceId, message to the service's code and data to
                    // the validate token.
                    outcome.code = instanceId;
                    outcome.message = responseData.data.code;
                    outcome.data = responseData.data.validate;
                    reportOutcome(outcome);
                    showToast(getString(R.string.verify_success));

                    // The dialog is dismissed 500 ms after the success toast.
                    runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    }, 500);
                }
            }
        });
    }
}
