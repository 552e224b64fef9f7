/*
 * Rotation captcha dialog: after loadInstance stores an instanceId, loadImage shows a placeholder,
 * fetches a bitmap and draws it rounded in an ImageView that the seek bar rotates by its progress.
 * Releasing the thumb submits the angle through submitRotation. Success reports the outcome and
 * closes the dialog. Failure animates the bar and image back to zero, then either loads a new
 * image or, at the retry limit, leaves the bar disabled. Requests are observed as LiveData with
 * this fragment as lifecycle owner.
 */
package com.ixvoro.android.verify;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.data.Resource;

/**
 * 角度拼接.
 */
public class VerifyRotateView extends VerifyDialog {

    private SeekBar seekBar;
    private ImageView imageView;
    private TextView statusView;
    private FrameLayout progressLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_rotate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        retryCount = 0;

        imageView = view.findViewById(R.id.verifyIv);
        statusView = view.findViewById(R.id.statusTv);
        seekBar = view.findViewById(R.id.verifySb);
        TextView refreshButton = view.findViewById(R.id.refreshBtn);
        progressLayout = view.findViewById(R.id.progressFl);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });

        // Kept disabled until an image response arrives in loadImage.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value is used directly as the rotation angle in degrees.
                imageView.setRotation(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release submits, so dragging through intermediate angles sends nothing.
                submitRotation(seekBar.getProgress());
            }
        });

        loadInstance();
    }

    /**
     * 加载实例.
     */
    private void loadInstance() {
        presenter.initCaptcha().asLiveData().observe(this, new Observer<Resource<BaseResponse<InstanceResponse>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<InstanceResponse>> Resource) {
                handleResult(Resource);
            }

            public void handleResult(Resource<BaseResponse<InstanceResponse>> Resource) {
                BaseResponse<InstanceResponse> response = Resource.getData();
                // Emissions without data are ignored, leaving the progress overlay shown.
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
        // No instance yet: request one; its success handler calls loadImage again.
        if (instanceId == null) {
            loadInstance();
            return;
        }
        // Resets the view to the placeholder, zero rotation and a disabled bar before the request,
        // so no angle can be submitted against the old image while the new one loads.
        imageView.setImageResource(instanceConfig.getPlaceholderRes());
        imageView.setRotation(0);
        progressLayout.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);

        presenter.fetchImage(instanceId).asLiveData().observe(this, new Observer<Resource<BaseResponse<Object>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<Object>> Resource) {
                handleResult(Resource);
            }

            public void handleResult(Resource<BaseResponse<Object>> Resource) {
                BaseResponse<Object> response = Resource.getData();
                progressLayout.setVisibility(View.GONE);
                // The bar is enabled on every emission, including failed ones.
                seekBar.setEnabled(true);
                if (response != null && response.data instanceof Bitmap) {
                    log("获取图片成功");
                    Bitmap bitmap = (Bitmap) response.data;
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    // A corner radius as large as the longer side rounds the image as far as it
                    // goes, so a square bitmap is drawn as a circle.
                    drawable.setCornerRadius(Math.max(bitmap.getWidth(), bitmap.getHeight()));
                    imageView.setImageDrawable(drawable);
                } else {
                    // A missing or unsuccessful response, or either listed code, requests a new
                    // instance, which then reloads the image.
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
     * 提交角度校验.
     */
    private void submitRotation(int rotation) {
        // The server is sent 360 minus the bar's progress, e.g. progress 90 sends "270".
        presenter.verifyFirst(instanceId, String.valueOf(360 - rotation))
                .asLiveData().observe(this, new Observer<Resource<BaseResponse<ValidateResponse>>>() {
            @Override
            public void onChanged(Resource<BaseResponse<ValidateResponse>> Resource) {
                handleResult(Resource);
            }

            public void handleResult(Resource<BaseResponse<ValidateResponse>> Resource) {
                BaseResponse<ValidateResponse> response = Resource.getData();
                if (response != null && response.success && response.data != null) {
                    VerifyOutcome result = new VerifyOutcome(true, "");
                    // The outcome carries the instance id in code, the server's code in message
                    // and the validate value in data; dismissal follows 500 ms later.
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
                    // With a limit of 3, the third failed submission rewinds the bar without
                    // reloading and leaves it disabled until the refresh button loads another
                    // image.
                    if (retryCount >= instanceConfig.getMaxRetries()) {
                        resetSeekBar(false);
                        seekBar.setEnabled(false);
                        VerifyOutcome result = new VerifyOutcome(false, "超过最大次数");
                        reportOutcome(result);
                        log("超过最大次数");
                    } else {
                        // A null response carries no message, so a fixed text is reported.
                        String message = response == null ? "Service returned data error" : response.message;
                        VerifyOutcome result = new VerifyOutcome(false, message);
                        reportOutcome(result);
                        log("角度验证失败");
                        // Animates back to zero, then loads a new image and re-enables the bar.
                        resetSeekBar(true);
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText(R.string.verify_failed_retry);
                        statusView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The hide runs a second later and the fragment may be gone by
                                // then, so it checks isAlive() first.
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


    /**
     * 校验失败重置图片.
     */
    private void resetSeekBar(final boolean reset) {
        // Animates the progress from its current value to 0 over 500 ms, and each frame sets both
        // the bar and the image rotation. With reset true, the end of the animation loads a new
        // image and enables the bar; with false it only rewinds.
        ValueAnimator objectAnimator = ValueAnimator.ofInt(seekBar.getProgress(), 0);
        objectAnimator.setDuration(500).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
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
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animationValue = (Integer) valueAnimator.getAnimatedValue();
                seekBar.setProgress(animationValue);
                imageView.setRotation(animationValue);
            }
        });
    }
}
