/*
 * Feeds a grayscale frame to a 224x224 TensorFlow Lite model. loadModel must succeed first: it
 * maps the model asset, sets the thread count and optional GPU and NNAPI delegates, builds the
 * interpreter and allocates the input buffer and a 1x1001 output array. detect expands the frame
 * to RGB, resizes it, writes normalized floats into the shared direct buffer and runs the
 * interpreter under a timer. close releases the delegates and the interpreter.
 */
package com.ixvoro.android.telfinder.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.ixvoro.android.telfinder.DetectConfig;
import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.InterpreterFactory;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.gpu.GpuDelegate;
import org.tensorflow.lite.nnapi.NnApiDelegate;

public class MobileNetDetector implements Detector {
    @SuppressWarnings("NullableProblems")
    public Interpreter interpreter; // used to run inference

    @SuppressWarnings("NullableProblems")
    public ByteBuffer inputBuffer = null; // byte buffer for the input tensor

    /**
     * Reused scratch array holding one frame of packed ARGB pixels from Bitmap.getPixels.
     */
    public int[] pixels = new int[224 * 224]; // RGB values of each pixel
    @SuppressWarnings("NullableProblems")
    public float[][] output;

    public GpuDelegate gpuDelegate = null; // used for GPU inference
    public NnApiDelegate nnApiDelegate = null; // NNAPI delegate, released in close()
    public FrameTimer timer = new FrameTimer("MobileNet");

    @Override
    public List<Detection> detect(Mat image) {
        Mat scaled = new Mat();
        // COLOR_GRAY2RGB needs a single-channel input. The three-channel result converts to an
        // ARGB_8888 bitmap for pixel extraction.
        Imgproc.cvtColor(image, scaled, Imgproc.COLOR_GRAY2RGB);
        Imgproc.resize(scaled, scaled, new Size(getInputWidth(), getInputHeight()));
        Bitmap bmp = ImageUtils2.toBitmap(scaled);
        scaled.release();

        // The shared buffer is rewound on every call so this frame's floats overwrite the last
        // frame's from position 0. Without the rewind, the puts would run past the buffer's
        // capacity.
        timer.start();
        ((Buffer) inputBuffer).rewind();
        float IMAGE_MEAN = 127.5f;
        float IMAGE_STD = 127.5f;
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        int pixel = 0;
        long startTime = SystemClock.uptimeMillis();
        // Each pixel's red, green and blue bytes (bits 16-23, 8-15 and 0-7) become
        // (v-127.5)/127.5, so 191 maps to about 0.498; alpha is dropped. 224*224 pixels times 3
        // floats times 4 bytes fills exactly the 602112 bytes allocated.
        for (int i = 0; i < getInputWidth(); ++i) {
            for (int j = 0; j < getInputHeight(); ++j) {
                final int val = pixels[pixel++];
                //add each channel. Each channel is normalized in the range of [-1,1]
                inputBuffer.putFloat((((val >> 16) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                inputBuffer.putFloat((((val >> 8) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                inputBuffer.putFloat(((val & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
            }
        }
        long endTime = SystemClock.uptimeMillis();
        interpreter.run(inputBuffer, output);

        timer.stop();
        Logger.debug(timer.toString());
        return Collections.singletonList(Detection.create(false, null, 0f));
    }

    public boolean loadModel(Context context, String modelFile, DetectConfig config) {
        try {
            MappedByteBuffer buffer = InterpreterFactory.loadModelFile(context.getAssets(), modelFile);
            Interpreter.Options options = new Interpreter.Options();
            options.setNumThreads(config.getThreadNum());

            // An existing delegate is reused across loadModel calls. GPU and NNAPI delegates are
            // both added when both flags are set.
            if (config.isUseGpu()) {
                if (gpuDelegate == null) {
                    gpuDelegate = new GpuDelegate();
                }
                options.addDelegate(gpuDelegate);
            }

            if (config.isAccelerated()) {
                if (nnApiDelegate == null) {
                    nnApiDelegate = new NnApiDelegate();
                }
                options.addDelegate(nnApiDelegate);
            }

            interpreter = new Interpreter(buffer, options);
            // A direct buffer sized for one RGB float frame, set to native byte order, which is
            // the order TensorFlow Lite reads.
            inputBuffer = ByteBuffer.allocateDirect(1 * getInputWidth() * getInputHeight() * 3 * 4);
            inputBuffer.order(ByteOrder.nativeOrder());
            output = new float[1][1001];
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    @Override
    public void close() {
        if (gpuDelegate != null) {
            gpuDelegate.close();
            // Clearing the field makes a later loadModel create a fresh delegate.
            gpuDelegate = null;
        }
        if (nnApiDelegate != null) {
            nnApiDelegate.close();
            nnApiDelegate = null;
        }
        if (interpreter != null) {
            interpreter.close();
        }
    }

    @Override
    public int getInputWidth() {
        return 224;
    }

    @Override
    public int getInputHeight() {
        return 224;
    }
}
