/*
 * Hosts a camera preview surface with an overlay view stacked above it, and connects both to one
 * detector whose results go to a ZViewCallback. openBackCamera and openFrontCamera pick a camera
 * index by facing and pass it to openCamera(int), which builds the surface and the overlay and
 * copies the stored capture region and overlay scale into them. Settings such as the capture
 * region and the scale are kept in fields, so they can be set before a camera is opened and are
 * also pushed into views that already exist. stopCamera and removeViews tear both views down so
 * that the next open builds fresh ones. Touches draw a focus marker and, when the finger lifts,
 * ask the surface to focus there.
 */
package com.ixvoro.android.zview.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvoro.android.zview.core.log.ZLog;
import com.ixvoro.android.zview.core.model.ScanResult;

/**
 * 整体控件
 *
 */
public class ZView extends FrameLayout {

    /**
     * 日志开关，默认关闭
     **/
    public static boolean debugEnabled;

    /**
     * Capture bounds in pixels, as converted by setCaptureRegion; openCamera copies them into a
     * surface created later.
     */
    public int captureLeft;
    public int captureTop;
    public int captureRight;
    public int captureBottom;

    // 用于视图展示和识别模块相匹配的参数,比如当SurfaceView宽/高为(480,792)，识别裁减图片为(480,792),则scaleX/scaleY = (1,1)
    public float overlayScaleX = 1;
    /**
     * Kept here so an overlay created later by openCamera receives the same scale.
     */
    public float overlayScaleY = 1;


    public ZViewCallback zViewCallback;
    public boolean displayDetectionResult = true;
    public boolean manualFocusEnabled = true;

    public ZViewSurfaceView surfaceView;
    public ZViewOverlayView overlayView;

    /**
     * Camera id last passed to openCamera(int); a different id there makes the existing views be
     * torn down first. getMode reports the detector's mode, not this field.
     */
    public int mode;

    /**
     * Results are handled only while a callback is set; with no callback the result is dropped and
     * the preview keeps running.
     */
    public final ZViewDetector.DetectionListener detectionListener = new ZViewDetector.DetectionListener() {
        @Override
        public void onDetected(ScanResult scanResult) {
            if (ZView.this.zViewCallback != null) {
                // The preview is stopped before the callback runs, so a callback that wants
                // another scan has to call startShotPreview.
                surfaceView.stopShotPreview();
                ZView.this.zViewCallback.onResult(scanResult);
            }
        }
    };

    /**
     * Field initializers run before the constructor body, so the detector and its listener both
     * exist when the constructor sets the mode and attaches the listener.
     */
    public final ZViewDetector detector = new ZViewDetector(this);

    public ZView(Context context) {
        this(context, null);
    }

    public ZView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every new instance starts the detector in mode 1, whichever constructor is used.
        detector.setMode(1);
        detector.detectionListener = detectionListener;

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to other handlers when manual focus is off.
                if (!manualFocusEnabled) {
                    return false;
                }
                postInvalidate();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (overlayView != null) {
                    // The marker is moved on every event (down, move and up) so it follows the
                    // finger, and its size is always 200 pixels; the camera is asked to focus only
                    // once, on ACTION_UP.
                    overlayView.setFocusPoint(x, y, 200);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (surfaceView != null) {
                        surfaceView.focusAt(x, y, 200);
                    }
                }
                // Consuming the event keeps the later MOVE and UP events coming to this listener.
                return true;
            }
        });
    }


    /**
     * 切换摄像头
     */
    public void toggleCamera() {
        // An attached surface is closed; otherwise the back camera is opened, so repeated calls
        // alternate between closed and back camera open.
        if (surfaceView != null && surfaceView.getParent() != null) {
            surfaceView.releaseCamera();
            removeViews();
        } else {
            openBackCamera();
        }
    }

    /**
     * Delegates to the surface and only logs a warning when no camera has been opened.
     */
    public void startShotPreview(){
        if(null!=surfaceView){
            surfaceView.startShotPreview();
        } else {
            ZLog.warnMessage("ZView","startShotPreview failed,surfaceView is null");
        }
    }

    public void stopShotPreview(){
        if(null!=surfaceView){
            surfaceView.stopShotPreview();
        } else {
            ZLog.warnMessage("ZView","stopShotPreview failed,surfaceView is null");
        }
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        openBackCamera();
    }

    /**
     * 打开后置摄像头
     */
    public boolean openBackCamera() {
        // Any open surface is released first; the loop opens the first camera whose facing is
        // back, and returns false with the camera left closed if there is none.
        stopCamera();
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                openCamera(camIdx);
                return true;
            }
        }
        return false;
    }

    /**
     * 打开前置摄像头
     */
    public boolean openFrontCamera() {
        // Same steps as openBackCamera, but it opens the first front-facing camera.
        stopCamera();
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras(); // get cameras number

        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo); // get camerainfo
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                openCamera(camIdx);
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭相机
     */
    public void stopCamera() {
        // Only a surface that is still attached to this layout is released and removed.
        if (surfaceView != null&&surfaceView.getParent() != null) {
            surfaceView.releaseCamera();
            // removeViews需要在releaseCamera()之后调用
            removeViews();
        }
    }

    public void openCamera(int cameraId) {
        // With an existing surface and the same id nothing is rebuilt, because the creation block
        // below runs only while surfaceView is null.
        if (surfaceView != null && this.mode != cameraId) {
            surfaceView.releaseCamera();
            removeViews();
        }

        this.mode = cameraId;

        // 只添加一次Camera(SurfaceView 不能重复执行)
        if (surfaceView == null) {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            surfaceView = new ZViewSurfaceView(getContext(), cameraId);
            surfaceView.setId(View.generateViewId());
            surfaceView.setDetector(detector);
            surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Index 0 puts the preview beneath the overlay, which is added at index 1.
            addView(surfaceView, 0);

            // The stored region is applied to the new surface, and cutRect is cleared along with
            // the bounds, just as setCaptureRegion does for a live surface.
            surfaceView.cutLeft = this.captureLeft;
            surfaceView.cutTop = this.captureTop;
            surfaceView.cutRight = this.captureRight;
            surfaceView.cutBottom = this.captureBottom;
            surfaceView.cutRect = null;

            overlayView = new ZViewOverlayView(getContext());
            overlayView.setId(View.generateViewId());
            overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(overlayView, 1);

            // The overlay takes origin plus size; for example a region of 100,200 to 980,1400
            // becomes width 880 and height 1200.
            overlayView.setDisplayRegion(this.captureLeft, this.captureTop, this.captureRight - this.captureLeft, this.captureBottom - this.captureTop);
            overlayView.setDisplayScale(this.overlayScaleX, this.overlayScaleY);

        }
    }

    /**
     * 获取当前的相机
     *
     * @return 当前相机，未打开时为null
     */
    public Camera getCamera() {
        if (surfaceView != null) {
            return surfaceView.getCamera();
        } else {
            return null;
        }
    }

    /**
     * @return 获取当前使用的ZViewDetector
     */
    public ZViewDetector getDetector() {
        return detector;
    }

    /**
     * 获取当前的模式
     *
     * @return 当前模式，detector为空时返回-1
     */
    public int getMode() {
        if (detector != null) {
            return detector.getMode();
        } else {
            ZLog.errorMessage("ZView","getMode fail detector is null");
            return -1;
        }
    }

    /**
     * 获取OverlayView
     *
     * @return OverlayView
     */
    public ZViewOverlayView getOverlayView() {
        return overlayView;
    }

    /**
     * 获取SurfaceView
     *
     * @return surfaceView
     */
    public ZViewSurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * Clears keep-screen-on, detaches both children and nulls the fields, so the next openCamera
     * sees surfaceView as null and builds new views; it needs an Activity context as well.
     */
    public final void removeViews() {

        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        removeView(surfaceView);
        surfaceView = null;

        removeView(overlayView);
        overlayView = null;
    }

    /**
     * 如果需要显示识别框则为true，反之为false
     *
     * @param displayDetectionResult true:开启显示识别框
     */
    public void setDisplayDetectionResult(boolean displayDetectionResult) {
        this.displayDetectionResult = displayDetectionResult;
    }

    /**
     * 设置是否启用半屏检测
     *
     * @param halfScreenEnabled true为启用
     */
    public void setHalfScreenEnabled(boolean halfScreenEnabled) {
        Context context = getContext();
        if (detector != null && context != null) {
            detector.setHalfScreenEnabled(context, halfScreenEnabled);
        } else {
            ZLog.errorMessage("ZView","setHalfScreenEnabled fail: context is null or detector is null ");
        }
    }

    /**
     * 是否允许手动触发对焦
     *
     * @param manualFocusEnabled 支持手动对焦
     */
    public void setManualFocusEnabled(boolean manualFocusEnabled) {
        this.manualFocusEnabled = manualFocusEnabled;
    }

    /**
     * 设置当前的检测模式
     *
     * @param mode 检测模式
     */
    public void setMode(int mode) {
        if (detector != null) {
            detector.setMode(mode);

        } else {
            ZLog.errorMessage("ZView","setMode fail detector is null");
        }
    }

    /**
     * 是否需要返回在黑框内已加框的原尺寸图片,等同于 {@link #setNeedBarSrcPic(boolean bool)}
     * Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    @Deprecated
    public void setNeedBarFullPic(boolean bool) {
        // Kept only as an alias; it just forwards to setNeedBarSrcPic.
        setNeedBarSrcPic(bool);
    }

    /**
     * 是否需要返回黑框内已加框的原尺寸图片,Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    public void setNeedBarPic(boolean bool) {
        // Each of these setters writes one output flag straight into the detector and logs a
        // warning if there is no detector.
        ZViewDetector d = this.detector;
        if (null != d) {
            d.needBarPic = bool;
        } else {
            ZLog.warnMessage("ZView","setNeedBarPic fail,detector is null");
        }
    }

    /**
     * 是否需要返回在黑框内未加框的原尺寸图片,Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    public void setNeedBarRawPic(boolean bool) {
        ZViewDetector d = this.detector;
        if (null != d) {
            d.needBarRawPic = bool;
        } else {
            ZLog.warnMessage("ZView","setNeedBarRawPic fail,detector is null");
        }

    }

    /**
     * 是否需要返回黑框内未加框的原尺寸图片,Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    public void setNeedBarSrcPic(boolean bool) {
        ZViewDetector d = this.detector;
        if (null != d) {
            d.needBarSrcPic = bool;
        } else {
            ZLog.warnMessage("ZView","setNeedBarSrcPic fail,detector is null");
        }
    }

    /**
     * 是否需要返回原尺寸的大图,Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    public void setNeedBlurryFullPic(boolean bool) {
        ZViewDetector d = this.detector;
        if (null != d) {
            d.needBlurryFullPic = bool;
        } else {
            ZLog.warnMessage("ZView","setNeedBlurryFullPic fail,detector is null");
        }
    }

    /**
     * 是否需要返回黑框内十宫格原尺寸图片,等同于 {@link #setNeedTelSrcPic(boolean)}
     * Default false (即默认不需要)
     *
     * @param enable true代表需要，反之false
     */
    @Deprecated
    public void setNeedTelFullPic(boolean enable) {
        setNeedTelSrcPic(enable);
    }


    /**
     * 是否需要返回带十宫格的原尺寸的大图,Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    public void setNeedTelPic(boolean bool) {
        ZViewDetector d = this.detector;
        if (null != d) {
            d.needTelPic = bool;
        } else {
            ZLog.warnMessage("ZView","setNeedTelPic fail,detector is null");
        }

    }

    /**
     * 是否需要返回黑框内未加十宫格的原尺寸图片,Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    public void setNeedTelRawPic(boolean bool) {
        ZViewDetector d = this.detector;
        if (null != d) {
            d.needTelRawPic = bool;
        } else {
            ZLog.warnMessage("ZView","setNeedTelRawPic fail,detector is null");
        }
    }

    /**
     * 是否需要返回黑框内已加十宫格的原尺寸图片,Default false (即默认不需要)
     *
     * @param bool true代表需要，反之false
     */
    public void setNeedTelSrcPic(boolean bool) {
        ZViewDetector d = this.detector;
        if (null != d) {
            d.needTelSrcPic = bool;
        } else {
            ZLog.warnMessage("ZView","setNeedTelSrcPic fail,detector is null");
        }

    }

    /**
     * 用于修改视图展示和识别模块相匹配的参数,比如当SurfaceView宽/高为(480,792)，识别裁减图片为(480,792),则scaleX/scaleY = (1,1)
     *
     * @param scaleX (点坐标x在图片的位置 / 点坐标x在surfaceview中的位置)
     * @param scaleY (点坐标y在图片的位置 / 点坐标y在surfaceview中的位置)
     */
    public void setOverlayDisplayScale(float scaleX, float scaleY) {

        // Stored first so that a later openCamera uses them, then applied at once to an overlay
        // that already exists.
        this.overlayScaleX = scaleX;
        this.overlayScaleY = scaleY;

        if (overlayView != null) {
            overlayView.setDisplayScale(this.overlayScaleX, this.overlayScaleY);
        }
    }


    /**
     * 设置裁剪区域
     *
     * @param top    :裁剪区域左上角Y值
     * @param left   :裁剪区域左上角X值
     * @param right  :裁剪区域右下角X值
     * @param bottom :裁剪区域右下角Y值
     * @param unit   :值类型，支持long像素值和dip像素值{@link android.util.TypedValue#COMPLEX_UNIT_PX COMPLEX_UNIT_PX}、{@link android.util.TypedValue#COMPLEX_UNIT_DIP COMPLEX_UNIT_DIP}
     */
    public void setCaptureRegion(float left, float top, float right, float bottom, int unit) {

        // Only top and left are checked; a right or bottom of zero or less stands for the full
        // display width or height.
        if (top < 0 || left < 0) {
            throw new IllegalArgumentException("top offset and left offset must >= 0");
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // applyDimension converts by unit and the cast truncates; for example with DIP at density
        // 3, left 10 becomes 30 px, and right 0 becomes dm.widthPixels such as 1080.
        int top_border = (int) TypedValue.applyDimension(unit, top, dm);
        int left_border = (int) TypedValue.applyDimension(unit, left, dm);
        int right_border = right > 0 ? (int) TypedValue.applyDimension(unit, right, dm) : dm.widthPixels;
        int bottom_border = bottom > 0 ? (int) TypedValue.applyDimension(unit, bottom, dm) : dm.heightPixels;

        this.captureLeft = left_border;
        this.captureTop = top_border;
        this.captureRight = right_border;
        this.captureBottom = bottom_border;

        // A live surface and overlay are updated in place; if they do not exist yet, openCamera
        // applies the stored fields when it creates them.
        if (surfaceView != null) {
            surfaceView.cutLeft = left_border;
            surfaceView.cutTop = top_border;
            surfaceView.cutRight = right_border;
            surfaceView.cutBottom = bottom_border;
            surfaceView.cutRect = null;
        }

        if (overlayView != null) {
            overlayView.setDisplayRegion(left_border, top_border, right_border - left_border, bottom_border - top_border);
        }
    }

    /**
     * closed时，不执行十宫格检测
     * Default is closed
     *
     * @param bool true为打开，false为关闭
     */
    public void setTelDetectionEnabled(boolean bool) {

        ZViewDetector d = this.detector;
        if (null != d) {
            d.setTelDetectionEnabled(bool);
        }
    }

    /**
     * 设置检测结果监听回调
     *
     * @param TelsListener ZViewCallback
     */
    public void setZViewCallback(ZViewCallback TelsListener) {
        // Replaces any earlier callback; passing null makes the detection listener ignore results.
        this.zViewCallback = TelsListener;
    }

}
