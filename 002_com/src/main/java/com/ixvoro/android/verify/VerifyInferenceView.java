/*
 * Grid-puzzle captcha dialog: onViewCreated calls loadInstance, whose success stores instanceId
 * and calls loadImage, which fills the VerifyRecyclerView with the server's bitmaps. Dragging one
 * cell onto another yields the two cell ids, which are signed and sent by submitVerify. Success
 * reports the outcome and closes the dialog, while failure counts toward the retry limit and loads
 * a fresh image. Every request is observed as LiveData with this fragment as lifecycle owner, and
 * the refresh button re-runs loadImage.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.data.Resource;
import com.ixvoro.android.kit.view.BestFragment;

/**
 * 图片拼图认证.
 */
public class VerifyInferenceView extends VerifyDialog {

    private VerifyRecyclerView recyclerView;
    private TextView statusView;
    private TextView tipView;
    private FrameLayout progressLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_inference, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts with a full retry budget.
        retryCount = 0;

        recyclerView = (VerifyRecyclerView) findView(R.id.verifyIv);
        statusView = (TextView) findView(R.id.statusTv);
        tipView = (TextView) findView(R.id.tvImageText);
        progressLayout = (FrameLayout) findView(R.id.progressFl);

        findView(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadImage();
            }
        });

        loadInstance();
    }


    /**
     * 获取实例.
     */
    private void loadInstance() {
        presenter.initCaptcha().asLiveData().observe(this, new Observer<Resource<BaseResponse<InstanceResponse>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<InstanceResponse>> Resource) {
                handleResult(Resource);
            }

            public void handleResult(Resource<BaseResponse<InstanceResponse>> Resource) {
                // Emissions without data are ignored here, leaving the progress overlay visible.
                BaseResponse<InstanceResponse> response = Resource.getData();
                if (response != null) {
                    progressLayout.setVisibility(View.GONE);
                    if (response.success) {
                        log("获取实例成功");
                        //记录实例本次校验.
                        instanceId = response.data.instanceId;
                        loadImage();
                    } else {
                        reportOutcome(new VerifyOutcome(false, "实例获取失败"));
                        log("获取实例失败");
                    }
                }
            }
        });
    }


    /**
     * 加载图片.
     */
    private void loadImage() {
        // Without an instance there is nothing to fetch against, so one is requested first; its
        // success handler calls back into loadImage.
        if (instanceId == null) {
            loadInstance();
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        presenter.fetchImage(instanceId).asLiveData().observe(this, new Observer<Resource<BaseResponse<Object>>>() {

            @Override
            public void onChanged(Resource<BaseResponse<Object>> Resource) {
                handleResult(Resource);
            }

            public void handleResult(Resource<BaseResponse<Object>> Resource) {
                BaseResponse<Object> response = Resource.getData();
                // Progress is hidden on every emission, whether or not it carries images.
                progressLayout.setVisibility(View.GONE);
                if (response != null && response.data instanceof VerifyImages) {
                    log("获取图片成功");
                    VerifyImages imageData = (VerifyImages) response.data;
                    recyclerView.setInferenceImage(imageData);
                    recyclerView.setViewCallback(new BestFragment.ViewCallback<String[]>() {
                        @Override
                        public void onResult(String[] data) {
                            // A drag can call this once for each cell it passes; submissions are
                            // skipped while isSubmitting() reports true.
                            if (!isSubmitting()) {
                                // The signer turns the pair of cell ids, e.g. {"01","12"}, into
                                // the challenge string sent to the server.
                                String map = getComponent().getSigner().sign(data);
                                submitVerify(map);
                            }
                        }
                    });
                    tipView.setText(getString(R.string.verify_dialog_inference_image_tip));
                } else {
                    // A missing or unsuccessful response, or either of these codes, requests a new
                    // instance, which in turn reloads the image; a successful response whose data
                    // is not images is left alone.
                    if (response == null || !response.success ||
                            TextUtils.equals("5001", response.code) ||
                            TextUtils.equals("5008", response.code)) {
                        log("实例超时,重新获取实例");
                        loadInstance();
                    }
                }
            }
        });
    }


    /**
     * 提交校验.
     */
    private void submitVerify(String challengeSign) {
        setLoading(true);
        presenter.verifyFirst(instanceId, challengeSign)
                .asLiveData().observe(this, new Observer<Resource<BaseResponse<ValidateResponse>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<ValidateResponse>> Resource) {
                handleResult(Resource);
            }

            public void handleResult(Resource<BaseResponse<ValidateResponse>> Resource) {
                setLoading(false);
                BaseResponse<ValidateResponse> response = Resource.getData();
                // Success needs all three: a response, its success flag and a data body.
                if (response != null && response.success && response.data != null) {
                    VerifyOutcome result = new VerifyOutcome(true, "");
                    // The outcome carries the instance id in code, the server's code in message
                    // and the validate value in data.
                    result.code = instanceId;
                    result.message = response.data.code;
                    result.data = response.data.validate;
                    reportOutcome(result);
                    showToast(getString(R.string.verify_success));
                    runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    }, 500);
                } else {
                    retryCount += 1;
                    // With a limit of 3, the first two failures reload the image and the third
                    // reports the limit and stops; no new image is loaded after that.
                    if (retryCount >= instanceConfig.getMaxRetries()) {
                        VerifyOutcome result = new VerifyOutcome(false, "超过最大次数");
                        reportOutcome(result);
                        log("超过最大次数");
                    } else {
                        // A null response has no server message, so a fixed text is reported
                        // instead.
                        String message = response == null ? "Service returned data error" : response.message;
                        VerifyOutcome result = new VerifyOutcome(false, message);
                        reportOutcome(result);
                        log("角度验证失败");
                        loadImage();
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText(R.string.verify_failed_retry);
                        statusView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The hide runs a second later, by which time the fragment may be
                                // gone, so it checks isAlive() first.
                                if (isAlive()) {
                                    statusView.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                    }
                }
            }
        });
    }
}
