/*
 * Builds its whole view tree in code: a full-size camera SurfaceView underneath, and on top a
 * vertical column of title, hidden message, spacer, prompt, and a row with the flash and search
 * buttons. The camera lives from surfaceCreated until surfaceDestroyed or destorySensor, and while
 * it runs every preview frame goes to onPreviewFrame, which decodes with one shared
 * MultiFormatReader. The flag paused gates decoding: a hit sets it and only the end of
 * getTimeCount's timer clears it, so the owner must call getTimeCount after each code or scanning
 * stays stopped.
 */
package com.sydelix.mobile.module.zxingScanCode;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;

/**
 * A scanning screen's body: the camera preview (ZXing decodes its frames), a title with the
 * Bluetooth printer state, a prompt, a flash switch and a search button. A decoded code goes to the
 * listener once; scanning stays paused until {@link #getTimeCount(String)} has shown its message.
 */
public class CameraLayout extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** What the screen does with a decoded code. */
    public interface scanCodeAfterWhatListener {
        void scanCodeAfterWhat(String barCode);
    }

    /** How long a message of {@link #getTimeCount(String)} stays before scanning goes on. */
    private static final long MESSAGE_MILLIS = 3000;

    /**
     * One reader for all frames; decode resets it after every attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final TextView titleText;
    private final TextView promptText;
    private final TextView messageText;
    private final Button searchButton;
    private final Button flashButton;
    private Camera camera;
    private scanCodeAfterWhatListener listener;
    /**
     * True from a decoded code, or the start of a message, until the message timer ends; frames
     * are dropped while it is set.
     */
    private boolean paused;
    private boolean flashState;
    /**
     * The running message countdown, if any; a new message cancels the old one so that two timers
     * never both clear paused.
     */
    private CountDownTimer timer;

    public CameraLayout(Context context) {
        this(context, null);
    }

    public CameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView preview = new SurfaceView(context);
        // This view is the surface's callback, so the camera opens and closes together with the
        // surface.
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleText = text(context, 18);
        column.addView(titleText);
        messageText = text(context, 15);
        messageText.setBackgroundColor(0xCCE53935);
        messageText.setVisibility(GONE);
        column.addView(messageText);
        View space = new View(context);
        column.addView(space, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        promptText = text(context, 15);
        column.addView(promptText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(buttons);
        flashButton = new Button(context);
        flashButton.setText("打开闪光灯");
        // The flash button toggles from the kept state, not from the camera's current mode.
        flashButton.setOnClickListener(v -> setFlash(!flashState));
        buttons.addView(flashButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchButton = new Button(context);
        searchButton.setText("检索");
        buttons.addView(searchButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private static TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        // Padding of 12 density-independent pixels converted for this screen; at density 3 that is
        // 36 pixels.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setScanCodeAfterWhatListener(scanCodeAfterWhatListener listener) {
        this.listener = listener;
    }

    /** The title, with whether the Bluetooth printer is connected. */
    public void setTitleText(String title, boolean bluetooth) {
        titleText.setText(title + (bluetooth ? "（蓝牙打印机已连接）" : "（蓝牙打印机未连接）"));
    }

    public void setPromptText(String prompt) {
        promptText.setText(prompt);
    }

    /** What the search button looks up instead of scanning. */
    public void setSearchText(String search) {
        // The label is "检索" followed by the given text, so "单号" shows "检索单号".
        searchButton.setText("检索" + search);
    }

    public void setSearchOnClickListener(OnClickListener listener) {
        searchButton.setOnClickListener(listener);
    }

    /** Shows the message for a while, then scans again. */
    public void getTimeCount(String message) {
        if (timer != null) {
            timer.cancel();
        }
        // Scanning pauses at once, before the text shows, so no frame is decoded while the message
        // is up.
        paused = true;
        messageText.setText(message);
        messageText.setVisibility(VISIBLE);
        // The 1000 ms ticks do nothing; only onFinish matters, after MESSAGE_MILLIS.
        timer = new CountDownTimer(MESSAGE_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                messageText.setVisibility(GONE);
                paused = false;
            }
        }.start();
    }

    public boolean isFlashState() {
        return flashState;
    }

    public void setFlashState(boolean flashState) {
        this.flashState = flashState;
        flashButton.setText(flashState ? "关闭闪光灯" : "打开闪光灯");
    }

    public void turnOffFlash() {
        setFlash(false);
    }

    private void setFlash(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // The mode is applied only when the camera lists it as supported; with no camera or no
            // such mode the parameters are left alone.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
        // The kept state and the button label follow the request either way, camera or not.
        setFlashState(on);
    }

    public void playBeepSound() {
        // A new tone generator per beep plays 150 ms and is released 300 ms later, after the tone
        // is over.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        postDelayed(tone::release, 300);
    }

    public void playVibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    /** Lets go of the camera and the message timer. */
    public void destorySensor() {
        // Cancelling the timer keeps it from touching the views after the screen goes; paused
        // keeps its value.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null if there is none;
            // a missing camera or any failure only changes the prompt.
            camera = Camera.open();
            if (camera == null) {
                promptText.setText("无法打开相机");
                return;
            }
            // The preview is turned 90° for an upright screen, but the frames stay in the sensor's
            // orientation, which is why decodeFrame also tries a turned copy.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            promptText.setText("无法打开相机");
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
        // Frames are skipped while paused and while no listener is set, so nothing is decoded
        // without a receiver.
        if (paused || data == null || listener == null) {
            return;
        }
        // The size comes from the camera's current parameters, so the frame is read at the preview
        // size it was captured in.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = decodeFrame(reader, data, size.width, size.height);
        if (result != null) {
            // paused is set before the listener runs, so frames that arrive meanwhile are ignored
            // until getTimeCount resumes scanning.
            paused = true;
            listener.scanCodeAfterWhat(result.getText());
        }
    }

    /**
     * The code in a preview frame's brightness plane, or null when there is none. The preview is
     * held upright (90°): a bar code across the screen lies along the frame's height, so the frame
     * is tried turned as well.
     */
    public static Result decodeFrame(MultiFormatReader reader, byte[] data, int width, int height) {
        Result result = decode(reader, data, width, height);
        if (result == null) {
            // Only the first width*height bytes, the brightness plane, are turned; the colour data
            // after them is never read.
            byte[] turned = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Turns the plane 90° clockwise: source column x becomes target row x and
                    // source row y becomes target column height-1-y. Example with width 4 and
                    // height 2: pixel x 1, y 0 lands at 1*2+2-1-0 = 3, which is row 1, column 1 of
                    // the 2-wide result.
                    turned[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            result = decode(reader, turned, height, width);
        }
        return result;
    }

    private static Result decode(MultiFormatReader reader, byte[] luminance, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height,
                0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            // The reset runs after every attempt, found or not, so no reader state carries from
            // one frame to the next.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame from a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
