/*
 * Slide puzzle dialog: the user drags a seek bar to move a cropped piece across the main image,
 * and the piece's centre is sent to the service as a percentage of the image width. Control runs
 * loadInstance, which stores instanceId, then loadImage, which shows the two bitmaps, then
 * submitSlide when the drag ends. Failures below the retry limit slide the bar back and load a new
 * image; success reports the validate token and closes the dialog. retryCount, instanceId,
 * instanceConfig and presenter come from VerifyDialog.
 */
package com.ixvoro.android.verify;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.data.Resource;

public class VerifySlideView extends VerifyDialog {

    private FrameLayout progressLayout;
    private TextView statusText;
    private ImageView verifyImageView;
    private ImageView cropImageView;
    private SeekBar seekBar;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_slide, container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restarting the count here makes maxRetries apply per created view.
        this.retryCount = 0;

        verifyImageView = view.findViewById(R.id.verifyIv);
        statusText = view.findViewById(R.id.statusTv);
        seekBar = view.findViewById(R.id.verifySb);
        cropImageView = (ImageView) findView(R.id.ivCropImage);
        TextView refreshBtn = view.findViewById(R.id.refreshBtn);
        progressLayout = view.findViewById(R.id.progressFl);

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });

        // The bar stays disabled until handleImage receives a reply, so no slide is submitted
        // before an instance and image request has finished.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps linearly to pixels, capped so the piece stays inside the image:
                // with a 300 px image and a 60 px piece, progress 50 gives 150 px, while progress
                // 90 gives 270, capped to 240.
                cropImageView.setTranslationX(Math.min((verifyImageView.getWidth() / 100f) * progress, verifyImageView.getWidth() - cropImageView.getWidth()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // One submission per drag, when the finger lifts.
                submitSlide(seekBar.getProgress());
            }
        });

        loadInstance();
    }

    private void loadInstance() {

        // Each call adds a new observer tied to this dialog's lifecycle, so its updates stop once
        // the dialog is destroyed.
        presenter.initCaptcha().asLiveData().observe(this, new Observer<Resource<BaseResponse<InstanceResponse>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<InstanceResponse>> response) {
                handleInstance(response);
            }

            public void handleInstance(Resource<BaseResponse<InstanceResponse>> response) {
                BaseResponse<InstanceResponse> responseData = response.getData();
                // A Resource without data is ignored and the overlay stays up; an unsuccessful
                // reply reports a failed outcome and stops, while success stores instanceId and
                // goes on to loadImage.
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
        // Without an instance, loadInstance runs first and calls loadImage back once it succeeds,
        // so the refresh button also works before any instance exists.
        if (instanceId == null) {
            loadInstance();
            return;
        }

        // Placeholders, zero offset, zero progress and a disabled bar are set before the request,
        // so the old puzzle cannot be dragged while the new one loads.
        verifyImageView.setImageResource(instanceConfig.getPlaceholderRes());
        cropImageView.setImageResource(instanceConfig.getPlaceholderRes());
        cropImageView.setTranslationX(0f);
        progressLayout.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);

        presenter.fetchImage(instanceId).asLiveData().observe(this, new Observer<Resource<BaseResponse<Object>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<Object>> response) {
                handleImage(response);
            }

            public void handleImage(Resource<BaseResponse<Object>> response) {
                BaseResponse<Object> responseData = response.getData();

                progressLayout.setVisibility(View.GONE);
                seekBar.setEnabled(true);

                // 获取图片数据
                if (responseData != null && responseData.data instanceof SlideData) {
                    log("获取图片成功");
                    SlideData slideData = (SlideData) responseData.data;
                    verifyImageView.setImageBitmap(slideData.imageBitmap);
                    // The piece is scaled by the main image's ratio: a 600 px view showing a 300
                    // px bitmap gives scale 2, so a 50 px crop bitmap is drawn 100 px wide; 1.0f
                    // forces float division.
                    float scale = 1.0f * verifyImageView.getWidth() / slideData.imageBitmap.getWidth();
                    cropImageView.getLayoutParams().width = (int) (slideData.cropImageBitmap.getWidth() * scale);
                    cropImageView.setLayoutParams(cropImageView.getLayoutParams());
                    cropImageView.setImageBitmap(slideData.cropImageBitmap);
                } else if (responseData == null || !responseData.success
                        || TextUtils.equals("5001", responseData.code)
                        || TextUtils.equals("5008", responseData.code)) {
                    // A null or unsuccessful reply, or code 5001 or 5008, requests a new instance;
                    // a successful reply with another payload only hides the overlay and enables
                    // the bar.
                    log("实例超时,重新获取实例");
                    loadInstance();
                }
            }
        });

    }

    /**
     * The answer uses the piece's drawn offset: with offset 150, piece width 60 and image width
     * 300, the centre is (150 + 30) / 300 * 100, sent as the string 60.0.
     */
    private void submitSlide(int progress) {
        // 滑块中心位置占图片宽度的百分比
        String verifyRes = String.valueOf((cropImageView.getTranslationX() + (cropImageView.getWidth() / 2d)) / verifyImageView.getWidth() * 100d);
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
                        // At the limit the bar slides back without loading a new image and is left
                        // disabled until the refresh button loads another one; with the default
                        // maxRetries of 10 this happens on the tenth failure.
                        resetProgress(false);
                        seekBar.setEnabled(false);
                        VerifyOutcome outcome = new VerifyOutcome(false, "超过最大次数");
                        reportOutcome(outcome);
                        log("超过最大次数");
                    } else {
                        // Each failure below the limit is reported too, with the service message
                        // or a fixed text when no reply data exists, so callers may see several
                        // failures before a success.
                        VerifyOutcome outcome = new VerifyOutcome(false, responseData == null ? "Service returned data error" : responseData.message);
                        reportOutcome(outcome);
                        log("角度验证失败");

                        // Passing true reloads the image after the bar has slid back, giving each
                        // retry a fresh puzzle.
                        resetProgress(true);
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText(R.string.verify_failed_retry);
                        statusText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The status text is hidden one second later, only while isAlive()
                                // is true.
                                if (isAlive()) {
                                    statusText.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                    }

                } else {
                    // 成功过直接返回
                    VerifyOutcome outcome = new VerifyOutcome(true, "");
                    // On success the outcome carries instanceId as code, the service's own code as
                    // message and the validate token as data.
                    outcome.code = instanceId;
                    outcome.message = responseData.data.code;
                    outcome.data = responseData.data.validate;
                    reportOutcome(outcome);
                    showToast(getString(R.string.verify_success));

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

    private void resetProgress(boolean reset) {
        // Animates progress from its current value down to 0 over 500 ms, with the bar disabled
        // while it runs; with reset set, the image is reloaded at the end.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(seekBar.getProgress(), 0);
        valueAnimator.setDuration(500).start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                seekBar.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (reset) {
                    loadImage();
                    seekBar.setEnabled(true);

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                seekBar.setProgress(progress);
                // Same mapping as onProgressChanged, so the piece follows the bar as it returns.
                cropImageView.setTranslationX(Math.min((verifyImageView.getWidth() / 100f) * progress, verifyImageView.getWidth() - cropImageView.getWidth()));
            }
        });
    }

}
