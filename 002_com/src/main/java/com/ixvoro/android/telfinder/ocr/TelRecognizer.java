/*
 * Recognizes a phone number from a grayscale image through a native OCR library. create loads the
 * native library and then the parameter and model assets, returning null if either step fails;
 * loadModel sets ready, which recognize checks before it resizes the image to a fixed aspect
 * ratio, passes its bytes to the native decoder and accepts only an eleven-character result.
 */
package com.ixvoro.android.telfinder.ocr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.q9ocr.Q9OcrNative;
import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;

import java.io.IOException;
import java.io.InputStream;

import org.opencv.core.Mat;

/**
 * {@link Recognizer} which uses Q9Ocr as inference engine.
 */
public class TelRecognizer implements Recognizer {
    public static TelRecognizer create(Context context, String param, String model) {
        TelRecognizer recognizer = new TelRecognizer();
        try {
            Q9OcrNative.loadNativeLibrary();
        } catch (Exception | LinkageError ex) {
            ex.printStackTrace();
            return null;
        }
        if (!recognizer.loadModel(context, param, model)) {
            return null;
        }
        return recognizer;
    }

    public boolean ready;

    public FrameTimer profiler = new FrameTimer("Q9TelRecognize");

    public TelRecognizer() {
        ready = false;
    }

    @Override
    public void release() {
        // do nothing
    }

    @Override
    public void setScoreThreshold(float threshold) {
        // do nothing
    }

    @Override
    public RecognizeResult recognize(Mat image) {
        if (!ready) {
            return RecognizeResult.failure("model is not loaded");
        }
        try {
            int heightBlock = 3;
            int widthBlock = 4;
            // Rounds rows up to the next multiple of 3, adding a full 3 when already a multiple:
            // 31 rows gives 33, 30 rows also gives 33.
            int height = image.rows() + heightBlock - image.rows() % heightBlock;
            // Width is fixed at four times the height, so 33 rows gives a 132 by 33 input.
            int width = height * widthBlock;
            Mat resized = ImageUtils2.resize(image, width, height);
            String tag = "Q9TelRecognizer";
            String message = String.format("Q9Ocr input: width=%d, height=%d", width, height);
            Log.d(tag, message);

            // One byte per pixel, so the resized image must be single-channel 8-bit for the copy
            // to fill the array exactly.
            byte[] data = new byte[width * height];
            resized.get(0, 0, data);
            this.profiler.start();
            String text = Q9OcrNative.detectGrayBytes(data, width, height);
            this.profiler.stop();
            Logger.info(this.profiler.toString());
            RecognizeResult result;
            // Only an eleven-character string counts as a valid number; anything else is returned
            // as a failure that still carries the raw text.
            if (!TextUtils.isEmpty(text) && text.length() == 11) {
                result = RecognizeResult.success(true, text, 1.0f);
            } else {
                result = RecognizeResult.failure("");
                result.setText(text);
            }
            // The resized image is attached to both success and failure results.
            result.setImage(resized);
            result.setRank(0);
            return result;
        } catch (Exception e) {
            Log.w("Q9TelRecognizer", e);
            return RecognizeResult.failure(e.getMessage());
        }
    }

    public boolean loadModel(Context context, String param, String model) {
        ready = false;
        boolean loaded = false;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(param);
            // Each asset is read in one call into an array sized by available().
            byte[] paramData = new byte[inputStream.available()];
            inputStream.read(paramData);
            inputStream.close();
            inputStream = null;

            inputStream = context.getAssets().open(model);
            byte[] modelData = new byte[inputStream.available()];
            inputStream.read(modelData);
            inputStream.close();
            inputStream = null;

            // ready mirrors the native load result, so recognize works only after this returns
            // true.
            ready = Q9OcrNative.loadModel(paramData, modelData);
            loaded = ready;
            return loaded;
        } catch (IOException ioe) {
            Log.w("Q9TelRecognizer", "prepare failed, can not load model", ioe);
            return loaded;
        } finally {
            // Closes the stream only when an exception left it open; the normal path closes and
            // clears it already.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }
}
