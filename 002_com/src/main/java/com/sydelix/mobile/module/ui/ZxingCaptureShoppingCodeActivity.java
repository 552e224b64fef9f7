/*
 * Drives the old Camera API from the preview surface's lifecycle. surfaceCreated opens the camera
 * and starts a preview with this class as the frame callback. onPreviewFrame passes each frame to
 * CameraLayout.decodeFrame until one decodes, then returns its text and finishes. The camera is
 * released both in onPause and when the surface is destroyed. releaseCamera nulls the field, so
 * the second call does nothing.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.zxingScanCode.CameraLayout;

import java.io.IOException;

/**
 * Scans the quick-order bind code with the camera (ZXing decodes the preview frames) and returns
 * the text as "resultString".
 */
public class ZxingCaptureShoppingCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private TextView mPromptTv;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set on the first decode, so frames still queued before the camera is released cannot return
     * a second result.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_capture_shopping_code);
        Title.setBack(this);
        Title.setTitle(this, "扫描快单绑定码");
        mPromptTv = findViewById(R.id.capture_prompt_tv);
        ((SurfaceView) findViewById(R.id.capture_preview_sv)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                mPromptTv.setText("无法打开相机");
                return;
            }
            // Rotates the on-screen preview a quarter turn for portrait. The frame bytes and the
            // preview size passed to decoding are unaffected.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            mPromptTv.setText("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (done || data == null) {
            return;
        }
        // Dimensions are read for each frame from the camera's current parameters, so the buffer
        // is decoded with the preview size in effect.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = CameraLayout.decodeFrame(reader, data, size.width, size.height);
        if (result != null) {
            done = true;
            Intent intent = new Intent();
            intent.putExtra("resultString", result.getText());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before stopPreview and release, so no frame arrives for a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
