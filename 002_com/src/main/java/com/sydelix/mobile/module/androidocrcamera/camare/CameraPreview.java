/*
 * Runs the back camera's preview on this surface and reports each shot through
 * OnCameraStatusListener. The surface callbacks drive the lifecycle: surfaceCreated marks the
 * surface ready and calls start, and surfaceDestroyed clears the mark and calls stop. So a start
 * called earlier only opens the camera, and the preview begins once the surface arrives. The
 * camera field is the one shared handle, and every other method returns early while it is null.
 * setFocus drives the FocusView given to setFocusView through its focusing and outcome states.
 */
package com.sydelix.mobile.module.androidocrcamera.camare;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * The back camera's preview; takePicture hands the JPEG to the listener's onCameraStopped.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";

    /** Told the picture taken (JPEG bytes; null when the camera failed). */
    public interface OnCameraStatusListener {
        void onCameraStopped(byte[] data);
    }

    /**
     * Null before start, after stop, and when opening failed.
     */
    private Camera camera;
    /**
     * Lets start tell whether setPreviewDisplay can be called yet.
     */
    private boolean surfaceReady;
    private FocusView focusView;
    private OnCameraStatusListener listener;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    /** Opens the camera and shows its preview (once the surface is there). */
    public void start() {
        if (camera == null) {
            try {
                // Camera.open takes the first back-facing camera and throws when it is busy or
                // forbidden. That failure is logged and the view stays without a camera.
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.e(TAG, "camera unavailable", e);
                return;
            }
        }
        // Camera.open can also return null when there is no back camera, hence this check. Without
        // a ready surface the preview is left for surfaceCreated.
        if (camera != null && surfaceReady) {
            try {
                camera.setPreviewDisplay(getHolder());
                camera.startPreview();
            } catch (IOException e) {
                Log.e(TAG, "preview failed", e);
            }
        }
    }

    /** Stops the preview and lets the camera go. */
    public void stop() {
        if (camera != null) {
            // Releasing frees the camera for other apps. The null keeps a later stop from
            // releasing it twice and lets start open it anew.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture() {
        if (camera == null) {
            // Without a camera the listener still gets a call, with null, so its caller is not
            // left waiting.
            if (listener != null) {
                listener.onCameraStopped(null);
            }
            return;
        }
        // Only the JPEG callback is given, so the listener receives the compressed bytes.
        camera.takePicture(null, null, (data, taken) -> {
            if (listener != null) {
                listener.onCameraStopped(data);
            }
        });
    }

    public void enableFlash() {
        flash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void disableFlash() {
        flash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void flash(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // The mode is set only when the camera lists it as supported; otherwise the call does
        // nothing, with no error.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** Focuses again (the phone moved); the focus frame shows while it focuses and its outcome. */
    public void setFocus() {
        if (camera == null) {
            return;
        }
        if (focusView != null) {
            // Shows the white frame before focusing starts. The callback below replaces it with
            // the outcome.
            focusView.setFocusState(true, false);
        }
        try {
            // The outcome state is green when focusing succeeded and hidden when it failed.
            camera.autoFocus((success, focused) -> {
                if (focusView != null) {
                    focusView.setFocusState(false, success);
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "focus failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the mark before stop means a start that runs while no surface exists will not
        // bind the preview.
        surfaceReady = false;
        stop();
    }
}
