/*
 * A FrameLayout that hosts a camera SurfaceView and scans a capture rectangle of the live preview
 * for codes. When the surface is created, the legacy Camera is opened and configured on a
 * dedicated work thread, focus is started, and one-shot preview frames are requested. Each frame
 * goes to a pool of five threads. The capture rectangle, in view pixels, is scaled to preview
 * coordinates, cut out and rotated from the frame's first width*height bytes, and handed to the
 * Decoder. A result with a value is packed into a DecodeMessage and sent to DecodeHandler, which
 * calls the ScanCallback; a true return pauses scanning, and anything else requests the next
 * frame. Destroying the surface closes the camera and executors on the same work queue.
 */
package com.ixvoro.android.bscan.core.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvoro.android.bscan.core.DecodeConfig;
import com.ixvoro.android.bscan.core.decoder.CodeDecoder;
import com.ixvoro.android.bscan.core.decoder.Decoder;
import com.ixvoro.android.bscan.core.decoder.DecodeResult;
import com.ixvoro.android.bscan.core.log.ErrorReporter;
import com.ixvoro.android.bscan.core.log.Logger;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * 照片的预览界面
 */
@SuppressWarnings("deprecation")
public class ScanPreview extends FrameLayout implements Camera.AutoFocusCallback, Camera.PreviewCallback {

    /**
     * Overwritten by the decode threads with each frame's result mat while keepDecodedMat is true,
     * even when that frame yields no value.
     */
    public Mat decodedMat;
    /**
     * When true, a successful result's mat is also converted to an RGB_565 Bitmap for the
     * callback.
     */
    private boolean needPicture;
    /**
     * 是否需要预览图片
     */
    private boolean needPreviewPic = false;
    /**
     * JPEG quality, 0 to 100, used when the full preview frame is compressed for needPreviewPic.
     */
    private int previewPicQuality = 100;
    /**
     * Applied only inside configureCamera, so a change takes effect the next time the camera is
     * opened.
     */
    private int displayOrientation = 90;
    /**
     * 是否开启指定区域的对焦
     */
    private boolean enableFocusArea = false;
    /**
     * 定时自动对焦的间隔时间毫秒数
     */
    private int autofocusInterval = 1500;
    /**
     * 系统预览主界面surface
     */
    private SurfaceView surfaceView;
    /**
     * 调用扫描的外部回调接口
     */
    private ScanCallback callback;
    /**
     * Rebuilt in each surfaceCreated and set to null by closeCamera; it delivers results to the
     * thread that constructed it.
     */
    private DecodeHandler decodeHandler;
    /**
     * 解码的线程池
     */
    private ExecutorService decodeExecutor;
    /**
     * 对焦的定时器
     */
    private ScheduledExecutorService focusExecutor;
    /**
     * 工作异步队列
     */
    private Handler workHandler;
    /**
     * Opened, configured and released only from tasks on workHandler's thread.
     */
    private Camera camera;
    /**
     * 系统预览的大小
     */
    private Camera.Size previewSize;
    /**
     * 预览区域的监听
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        public void surfaceCreated(final SurfaceHolder holder) {
            // A fresh handler and pool are made per surface, because the destroy task shuts down
            // the previous pool and nulls the previous handler.
            decodeHandler = new DecodeHandler(ScanPreview.this);
            decodeExecutor = Executors.newFixedThreadPool(5, new ThreadFactory() {

                public Thread newThread(Runnable r) {
                    return new Thread(r, "ScanPreview-DecodePoolThread");
                }
            });
            // workHandler is still set only if the destroy task for an earlier surface has not yet
            // run; in that case the open is queued behind it on the same thread.
            if (workHandler == null) {
                HandlerThread workHandlerThread = new HandlerThread("ScanPreview-HandlerThread");
                workHandlerThread.start();
                workHandler = new Handler(workHandlerThread.getLooper());
            }
            workHandler.post(new Runnable() {

                public void run() {
                    try {
                        camera = Camera.open();
                        camera.setPreviewDisplay(holder);

                        configureCamera();
                        camera.startPreview();
                        // Clears the cached size so decodeCell reads the newly configured preview
                        // size on its first frame.
                        previewSize = null;
                        //初始进行对焦
                        autoFocus();
                        //初始化对焦定时器
                        scheduleAutoFocus();
                        //开始预览解码
                        resumePreview();
                    } catch (Exception e) {
                        ErrorReporter.report("ScanPreview", "surfaceCreated init ", e);
                    }
                }
            });
        }

        public void surfaceChanged(SurfaceHolder holder, int format, final int width, final int height) {
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            Logger.warn("ScanPreview", "surfaceDestroyed", null);
            if (workHandler != null) {
                // Posted to the same queue as the open, so the camera is never released before it
                // has been opened. Unless a newer surface has already queued its open here, the
                // looper is quit so the next surfaceCreated starts a new work thread.
                final ExecutorService executor = decodeExecutor;
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // closeCamera nulls decodeHandler. If a newer surface has already
                        // installed its own handler, that handler is put back afterwards.
                        DecodeHandler current = decodeHandler;
                        closeCamera();
                        executor.shutdown();
                        if (decodeExecutor == executor) {
                            workHandler.getLooper().quit();
                            workHandler = null;
                        } else {
                            decodeHandler = current;
                        }
                    }
                });
            }
        }
    };
    /**
     * 上次对焦的时间，主要用作性能计数
     */
    private Date lastFocusTime = new Date();
    /**
     * 上次出来帧时间，主要用作性能计数
     */
    private Date lastFrameTime = new Date();
    /**
     * Set by pausePreview and closeCamera. It stops new frame requests and makes in-flight decode
     * tasks drop their results.
     */
    private boolean previewPaused;
    /**
     * 是否正在对焦
     */
    private boolean focusing;

    /**
     * The capture rectangle is kept in view pixels. The setters below take either pixels or dp.
     */
    private int captureLeft;
    private int captureTop;
    private int captureWidth;
    private int captureHeight;
    /**
     * 扫码解码器
     */
    private Decoder decoder;
    /**
     * 屏幕尺寸信息，用于计算默认扫描区域和对焦区域
     */
    private DisplayMetrics displayMetrics;

    /**
     * Public switch read by each decode task before it stores into decodedMat.
     */
    public boolean keepDecodedMat = false;

    public ScanPreview(Context context) {
        this(context, null);
    }

    public ScanPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DecodeConfig.initOpenCv(context);
        // The default decoder can be replaced later through setDecoder.
        decoder = new CodeDecoder();
        displayMetrics = context.getResources().getDisplayMetrics();
        captureLeft = 0;
        captureTop = 0;
        // The default capture area is a full-width strip at the top, a quarter as tall as it is
        // wide; for example, a width of 1080 gives a height of 270.
        captureWidth = displayMetrics.widthPixels;
        captureHeight = captureWidth / 4;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Picks the supported size whose area is closest to the view's pixel count. An exact area
     * match returns at once, and on a tie the earlier size is kept because the comparison is
     * strict. It falls back to def when the list is null or empty or no size lies in the allowed
     * range. Before layout the view size is 0, so the smallest in-range size wins.
     */
    private Camera.Size chooseBestPreviewSize(List<Camera.Size> sizes, Camera.Size def) {
        if (sizes != null && !sizes.isEmpty()) {
            int width = getWidth();
            int height = getHeight();
            final int expectSize = width * height;
            int bestDelta = Integer.MAX_VALUE;
            Camera.Size best = null;
            for (Camera.Size size : sizes) {
                int area = size.width * size.height;
                // 只考虑面积在 480x320 到 1280x720 之间的预览尺寸
                if (area < 153600 || area > 921600) continue;
                if (area == expectSize) return size;
                int delta = Math.abs(expectSize - area);
                if (delta < bestDelta) {
                    bestDelta = delta;
                    best = size;
                }
            }
            if (best != null) return best;
        }
        return def;
    }

    /**
     * Copies a width by height window out of a w by h single-byte plane and rotates it. Output
     * column x reads source row h-l-x-1 and output row y reads source column t+y. For example,
     * with w=1280, h=720, l=0 and t=0, output pixel (0,0) comes from data[1280*719], the start of
     * the last source row. It needs l+width <= h and t+height <= w, or the read goes out of
     * bounds.
     */
    private static byte[] rotateFrame(byte[] data, int w, int h, int l, int t, int width, int height) {
        byte[] result = new byte[width * height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                result[y * width + x] = data[w * (h - l - x - 1) + t + y];
            }
        }
        return result;
    }

    private void removeSurface() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Removing the SurfaceView destroys its surface, and that leads to surfaceDestroyed
        // closing the camera.
        removeView(surfaceView);
        surfaceView = null;
    }

    /**
     * 添加预览的surface
     */
    private void addSurface() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        surfaceView = new SurfaceView(getContext());
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 places the preview beneath any other children, such as overlays. Registering the
        // callback makes surfaceCreated open the camera once the surface exists.
        addView(surfaceView, 0);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }

    public void attachSurface() {
        if (surfaceView == null) addSurface();
    }

    public void detachSurface() {
        // Does nothing unless a surface is currently attached.
        if (surfaceView == null || surfaceView.getParent() == null) return;
        removeSurface();
    }

    public void toggleSurface() {
        // A SurfaceView that exists but has no parent is replaced by a new one rather than
        // re-added.
        if (surfaceView == null || surfaceView.getParent() == null) {
            addSurface();
        } else {
            removeSurface();
        }
    }

    public void setNeedPreviewPic(boolean needPreviewPic) {
        this.needPreviewPic = needPreviewPic;
    }

    public void setNeedPicture(boolean needPicture) {
        this.needPicture = needPicture;
    }

    public void setPreviewPicQuality(int previewPicQuality) {
        this.previewPicQuality = previewPicQuality;
    }

    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    public void setEnableFocusArea(boolean enableFocusArea) {
        this.enableFocusArea = enableFocusArea;
    }

    /**
     * 对相机的参数进行配置
     */
    private void configureCamera() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = chooseBestPreviewSize(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize());
            // Only the preview size is chosen here; the picture size is left as the camera reports
            // it.
            parameters.setPreviewSize(best.width, best.height);

            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                // Preference order is auto, then continuous picture, then continuous video. If
                // none is supported, the camera's current mode is kept.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }
            Logger.debug("ScanPreview", "parameters.getMaxNumFocusAreas() : " + parameters.getMaxNumFocusAreas());
            // The focus area is built from the capture rectangle at open time only, so later
            // capture-area setters do not move it until the camera is reopened.
            if (enableFocusArea && parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> fousAreas = new ArrayList<>();
                Rect focusRect = buildFocusRect();
                Camera.Area area = new Camera.Area(focusRect, 1000);
                fousAreas.add(area);
                parameters.setFocusAreas(fousAreas);
            }
            // All parameter changes are applied in one call. If any earlier step throws, neither
            // the parameters nor the display orientation are applied, and the camera runs with its
            // defaults.
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * 设置定时触发自动对焦
     */
    private void scheduleAutoFocus() {
        // A timer is created only when none is running, so repeated calls do not stack. The
        // interval is read here, so setAutofocusInterval affects only the next timer created.
        if (focusExecutor == null || focusExecutor.isShutdown() || focusExecutor.isTerminated()) {
            focusExecutor = Executors.newScheduledThreadPool(1, new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    return new Thread(r, "ScanPreview-FocusThread");
                }
            });
            // The first run has zero delay. It usually returns immediately because the autoFocus
            // call just before it is still in progress.
            focusExecutor.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    autoFocus();
                }
            }, 0, autofocusInterval, TimeUnit.MILLISECONDS);
        }
    }

    public void setAutofocusInterval(int autofocusInterval) {
        this.autofocusInterval = autofocusInterval;
    }

    /**
     * 根据扫描区域计算对焦区域，坐标映射到相机的 -1000~1000 范围
     *
     * @return 对焦区域
     */
    private Rect buildFocusRect() {
        // Screen axes are swapped for the camera's sensor orientation. Left comes from the capture
        // top measured from the vertical centre, and top from the horizontal centre minus the
        // capture's right edge.
        int left = captureTop - displayMetrics.heightPixels / 2;
        int top = displayMetrics.widthPixels / 2 - (captureLeft + captureWidth);
        int right = captureHeight + left;
        int bottom = captureWidth + top;
        // Scaling by 2000 divided by the screen dimension maps the half-screen offsets to
        // -1000..1000. For example, with a 1080x1920 screen and capture 0,0,1080,270: left -960
        // becomes -1000, top -540 becomes -1000, right -690 becomes -718, bottom 540 becomes 1000.
        // Integer division truncates toward zero.
        left = left * 2000 / displayMetrics.heightPixels;
        top = top * 2000 / displayMetrics.widthPixels;
        right = right * 2000 / displayMetrics.heightPixels;
        bottom = bottom * 2000 / displayMetrics.widthPixels;
        // Clamping keeps a capture rectangle that reaches past the screen inside the range the
        // camera accepts.
        left = Math.max(left, -1000);
        top = Math.max(top, -1000);
        right = Math.min(right, 1000);
        bottom = Math.min(bottom, 1000);
        Rect rect = new Rect(left, top, right, bottom);
        Logger.debug("ScanPreview", "focus rect, " + rect);
        return rect;
    }

    private void closeCamera() {
        try {
            // Pausing first makes decode tasks still running discard their results instead of
            // posting them.
            previewPaused = true;
            if (decodeHandler != null) {
                decodeHandler.removeMessages(1);
                // Clears every pending result so the callback cannot fire after the camera is
                // gone.
                decodeHandler.removeCallbacksAndMessages((Object) null);
                decodeHandler = null;
            }
            if (focusExecutor != null) {
                // shutdownNow interrupts a focus run that is in progress, in addition to
                // cancelling the fixed-rate schedule.
                focusExecutor.shutdownNow();
                focusExecutor = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // Resetting the flag lets the first autoFocus after the next open proceed.
            focusing = false;
        } catch (Exception ex) {
            ErrorReporter.report("ScanPreview", "CameraView.close", ex);
        }
    }

    private void autoFocus() {
        Logger.info("ScanPreview", "AutoFocus start");
        // Skips overlapping requests while a focus cycle is in progress; the flag is cleared by
        // onAutoFocus.
        if (focusing) {
            return;
        }
        try {
            lastFocusTime = new Date();
            focusing = true;
            camera.autoFocus(this);
        } catch (Exception ex) {
            // If the call throws, for example when the camera is null, the flag is reset so later
            // timer ticks can try again.
            focusing = false;
        }
    }

    private void requestPreviewFrame() {
        try {
            if (!previewPaused && camera != null) {
                // A one-shot callback delivers a single frame, so every handled frame must end in
                // another request or in a pause to keep scanning going.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("ScanPreview", "previewFrame error", e);
        }
    }

    /**
     * 对选取的区域进行解码
     *
     * @param camera 相机
     * @param data   视频帧
     * @param l      左边距
     * @param t      上边距
     * @param w      宽
     * @param h      高
     */
    DecodeResult decodeCell(Camera camera, byte[] data, int l, int t, int w, int h) {
        // For example, a 1080x1920 view with a 1280x720 preview and capture 0,0,1080,270 gives
        // cellW = 1080*720/1080 = 720 and cellH = 270*1280/1920 = 180. The frame is then cropped
        // and rotated to 720x180.
        try {
            Date startTime = new Date();
            if (previewSize == null) {
                // Read once per open and cached; surfaceCreated clears the cache.
                previewSize = camera.getParameters().getPreviewSize();
            }
            // View x is scaled against the preview height and view y against the preview width,
            // because the preview frame is rotated relative to the view.
            int cellL = l * previewSize.height / getWidth();
            int cellT = t * previewSize.width / getHeight();
            int cellW = w * previewSize.height / getWidth();
            int cellH = h * previewSize.width / getHeight();
            data = rotateFrame(data, previewSize.width, previewSize.height, cellL, cellT, cellW, cellH);
            DecodeResult result = decoder.decodeFrame(data, cellW, cellH);
            ErrorReporter.report("ScanPreview", "decodeCell total use time:" + (new Date().getTime() - startTime.getTime()));
            return result;
        } catch (Exception e) {
            ErrorReporter.report("ScanPreview", "decodeCell error", e);
        }
        // On any failure an empty result is returned, which the caller treats as a frame with no
        // value.
        return new DecodeResult();
    }

    public void resumePreview() {
        previewPaused = false;
        requestPreviewFrame();
    }

    public void pausePreview() {
        previewPaused = true;
    }

    public Camera getCamera() {
        return camera;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    public void onAutoFocus(boolean success, Camera camera) {
        Logger.info("ScanPreview", "onAutoFocus success:" + success + "  use time:" + (new Date().getTime() - lastFocusTime.getTime()));
        focusing = false;
        // A failed focus retries immediately rather than waiting for the next timer tick.
        if (!success) autoFocus();
    }

    /**
     * 预览帧回调，提交到解码线程池对扫描区域进行解码
     *
     * @param data   视频帧
     * @param camera 相机
     */
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        Date frameTime = new Date();
        Logger.info("ScanPreview", "onPreviewFrame, from last frame use:" + (frameTime.getTime() - lastFrameTime.getTime()));
        lastFrameTime = frameTime;
        if (previewPaused) {
            return;
        }
        // With no callback set, frames keep flowing but are not decoded.
        if (callback == null) {
            requestPreviewFrame();
            return;
        }
        // Each frame's byte array is handed to its own task. The next frame is not requested until
        // this task finishes or the handler replies, so normally one frame is in flight.
        decodeExecutor.submit(new Runnable() {
            public void run() {
                try {
                    DecodeResult result = decodeCell(camera, data, captureLeft, captureTop, captureWidth, captureHeight);
                    // The camera may have been paused or closed while decoding; the result is then
                    // dropped without requesting another frame.
                    if (previewPaused) {
                        return;
                    }
                    if (keepDecodedMat) {
                        decodedMat = result.mat;
                    }

                    if (result.value == null) {
                        requestPreviewFrame();
                        return;
                    }

                    DecodeMessage message = new DecodeMessage();
                    message.decodeResult = result;

                    if (needPicture && result.mat != null) {
                        Bitmap bitmap = Bitmap.createBitmap(result.mat.cols(), result.mat.rows(), Bitmap.Config.RGB_565);
                        Utils.matToBitmap(result.mat, bitmap);
                        message.decodedBitmap = bitmap;
                    }
                    if (needPreviewPic) {
                        // Builds a JPEG of the whole preview frame, not just the capture area, at
                        // previewPicQuality, and decodes it back into a Bitmap for the callback.
                        Camera.Parameters parameters = camera.getParameters();
                        int width = parameters.getPreviewSize().width;
                        int height = parameters.getPreviewSize().height;
                        YuvImage yuv = new YuvImage(data, parameters.getPreviewFormat(), width, height, null);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        yuv.compressToJpeg(new Rect(0, 0, width, height), previewPicQuality, out);
                        byte[] bytes = out.toByteArray();
                        message.previewPicture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }

                    Message msg = decodeHandler.obtainMessage();
                    msg.obj = message;
                    msg.what = 1;
                    decodeHandler.sendMessage(msg);
                } catch (Exception e) {
                    // Any failure while building the message moves on to the next frame instead of
                    // stopping the scan.
                    requestPreviewFrame();
                }
            }
        });

    }

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Values are view pixels and take effect on the next decoded frame.
     */
    public void setCaptureAreaPx(int l, int t, int w, int h) {
        captureLeft = l;
        captureTop = t;
        captureWidth = w;
        captureHeight = h;
    }

    /**
     * Same as setCaptureAreaPx but converts each argument from dp with dpToPx.
     */
    public void setCaptureArea(int l, int t, int w, int h) {
        captureLeft = dpToPx(getContext(), l);
        captureTop = dpToPx(getContext(), t);
        captureWidth = dpToPx(getContext(), w);
        captureHeight = dpToPx(getContext(), h);
    }

    /**
     * Changes only the top edge; the other three edges stay as they are.
     */
    public void setCaptureTopOffset(int captureTopOffsetDP) {
        captureTop = dpToPx(getContext(), captureTopOffsetDP);
    }

    public void setCaptureHeight(int captureHeightDP) {
        this.captureHeight = dpToPx(getContext(), captureHeightDP);
    }

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Holds the view weakly so queued messages do not keep a detached preview alive.
     */
    private static class DecodeHandler extends Handler {
        private final WeakReference<ScanPreview> previewRef;

        DecodeHandler(ScanPreview preview) {
            previewRef = new WeakReference<>(preview);
        }

        @Override
        public void handleMessage(Message msg) {
            ScanPreview preview = previewRef.get();
            if (preview == null) {
                ErrorReporter.report("ScanPreview", "scanhandler can't get preview reference");
                return;
            }
            // Message code 1 is the only one sent by onPreviewFrame; other codes are ignored.
            if (msg.what == 1) {
                boolean decoded = false;
                DecodeMessage message = (DecodeMessage) msg.obj;
                if (message != null && message.decodeResult != null && preview.callback != null) {
                    decoded = preview.callback.ondecode(message.decodeResult.value, message.decodedBitmap, message.previewPicture);
                }
                // A true return from the callback stops scanning until resumePreview is called.
                // False, or no callback, requests the next frame.
                if (decoded) {
                    preview.pausePreview();
                } else {
                    preview.requestPreviewFrame();
                }
            }
        }
    }

    /**
     * Carries one decode result across threads. The bitmaps stay null unless needPicture or
     * needPreviewPic was set.
     */
    private static class DecodeMessage {
        DecodeResult decodeResult;
        Bitmap decodedBitmap;
        Bitmap previewPicture;
    }

}
