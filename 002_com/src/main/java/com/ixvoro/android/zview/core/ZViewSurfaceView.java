/*
 * Shows the camera preview and feeds its frames, one at a time, to a ZViewDetector. surfaceCreated
 * opens the camera, sets the display orientation, starts the preview and starts frame delivery.
 * Each onPreviewFrame sends one frame to the detector and then re-arms the one-shot callback while
 * shooting is true, so the next frame comes only after the detect call returns. cutRect caches the
 * capture region in frame pixels; surfaceChanged clears it so the next frame works it out again.
 * surfaceDestroyed, or a failed open, releases the camera and stops the detector.
 */
package com.ixvoro.android.zview.core;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixvoro.android.zview.core.log.ZLog;

import java.util.Collections;

/**
 * ZView's camera preview: opens the camera when its surface comes up, and while shots are on hands
 * each preview frame (NV21) with the capture region to the ZViewDetector.
 */
public class ZViewSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "ZViewSurfaceView";

    /** Capture bounds in view pixels (left, top, right, bottom); right or bottom 0 means the whole view. */
    public int cutLeft;
    public int cutTop;
    public int cutRight;
    public int cutBottom;
    /** The capture bounds in the upright frame's pixels, worked out on the next frame; null after the bounds change. */
    public Rect cutRect;

    private final int cameraId;
    private Camera camera;
    /**
     * Sensor orientation in degrees from CameraInfo; it is sent to the detector with every frame
     * and used to turn the frame upright in frameRegion.
     */
    private int rotation;
    /**
     * Rotation handed to setDisplayOrientation and reused by focusAt, so the focus mapping matches
     * what the user sees.
     */
    private int displayOrientation;
    private boolean mirrored;
    private ZViewDetector detector;
    /**
     * Gates both detection and re-arming of the one-shot callback; when it is false, the frame
     * chain stops after the callback already pending.
     */
    private boolean shooting;

    public ZViewSurfaceView(Context context, int cameraId) {
        super(context);
        this.cameraId = cameraId;
        getHolder().addCallback(this);
    }

    public void setDetector(ZViewDetector detector) {
        this.detector = detector;
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            rotation = info.orientation;
            mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // A front camera's preview is mirrored, so its rotation is counted the other way:
            // rotation 270 gives (360 - 270) % 360 = 90, and rotation 0 stays 0; a back camera
            // uses rotation as is.
            displayOrientation = mirrored ? (360 - rotation) % 360 : rotation;
            camera.setDisplayOrientation(displayOrientation);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Frame delivery starts as soon as the preview runs, so detection begins without a
            // separate call.
            startShotPreview();
        } catch (Exception e) {
            ZLog.error(TAG, "open camera " + cameraId + " failed", e);
            // On any failure the camera is released and left null, so later calls such as focusAt
            // and startShotPreview do nothing.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The view or preview size may have changed, so the cached region is dropped and the next
        // frame works it out again.
        cutRect = null;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** Frames go to the detector again, one at a time. */
    public void startShotPreview() {
        shooting = true;
        if (camera != null) {
            // A one-shot callback fires once; onPreviewFrame re-arms it, which keeps a single
            // frame in flight at a time.
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void stopShotPreview() {
        // Only clears the flag: a callback already armed still fires once, returns early and does
        // not re-arm, which ends the chain.
        shooting = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Returning here without re-arming ends frame delivery until startShotPreview is called
        // again.
        if (!shooting || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        if (detector != null) {
            // Worked out lazily on a frame, when the view has been laid out and the preview size
            // is known.
            if (cutRect == null) {
                cutRect = frameRegion(size.width, size.height);
            }
            detector.detect(data, size.width, size.height, rotation, cutRect);
        }
        // shooting is read again after detect, so a stop that happens while detect runs keeps the
        // callback from being re-armed.
        if (shooting && camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /** The capture bounds scaled from the view onto the frame turned upright by rotation. */
    private Rect frameRegion(int previewWidth, int previewHeight) {
        // At 90 or 270 degrees the upright frame swaps width and height. For example, a 1280x720
        // preview at 90 degrees gives a 720x1280 frame; a 1080x1920 view with cut (0, 480, 1080,
        // 1440) maps to (0, 480*1280/1920 = 320, 720, 1440*1280/1920 = 960).
        boolean turned = rotation == 90 || rotation == 270;
        int frameW = turned ? previewHeight : previewWidth;
        int frameH = turned ? previewWidth : previewHeight;
        int viewW = getWidth();
        int viewH = getHeight();
        // Before layout the view has no size to scale from, so the whole frame is used.
        if (viewW <= 0 || viewH <= 0) {
            return new Rect(0, 0, frameW, frameH);
        }
        int right = cutRight > 0 ? cutRight : viewW;
        int bottom = cutBottom > 0 ? cutBottom : viewH;
        Rect r = new Rect(cutLeft * frameW / viewW, cutTop * frameH / viewH, right * frameW / viewW, bottom * frameH / viewH);
        // intersect clips r to the frame when they overlap; a cut lying wholly outside the frame
        // falls back to the whole frame.
        if (!r.intersect(0, 0, frameW, frameH)) {
            r.set(0, 0, frameW, frameH);
        }
        return r;
    }

    /** Focuses on a square of size view pixels around (x, y). */
    public void focusAt(int x, int y, int size) {
        if (camera == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        try {
            // focus areas run from -1000 to 1000 over the sensor
            Matrix matrix = new Matrix();
            // The matrix maps camera area units to view pixels: mirror for a front camera, rotate
            // as the display is turned, scale the 2000-unit span onto the view, then move the
            // origin to the view's centre.
            matrix.setScale(mirrored ? -1 : 1, 1);
            matrix.postRotate(displayOrientation);
            matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            // Inverted so it maps the other way, from view pixels into area units. On a 1080x1920
            // view, a back camera at 90 degrees and a 100-pixel square at the centre come out at
            // about (-52, -93, 52, 93).
            matrix.invert(matrix);
            RectF mapped = new RectF(x - size / 2f, y - size / 2f, x + size / 2f, y + size / 2f);
            matrix.mapRect(mapped);
            // Taps near an edge push the square past the sensor span, so each side is clamped to
            // -1000..1000.
            Rect area = new Rect(Math.max(Math.round(mapped.left), -1000), Math.max(Math.round(mapped.top), -1000),
                    Math.min(Math.round(mapped.right), 1000), Math.min(Math.round(mapped.bottom), 1000));
            Camera.Parameters parameters = camera.getParameters();
            // Focus areas are set only when the camera supports any; autoFocus still runs
            // otherwise, with the camera's own choice of area.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus(null);
        } catch (Exception e) {
            ZLog.warn(TAG, "focus failed", e);
        }
    }

    public void releaseCamera() {
        // Cleared first so a frame callback arriving during teardown returns early instead of
        // touching a released camera.
        shooting = false;
        if (camera != null) {
            // The callback is removed before stopping and releasing, so nothing re-arms on this
            // camera object.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (detector != null) {
            // The detector is stopped even when no camera was open, as after a failed open.
            detector.stop();
        }
    }
}
