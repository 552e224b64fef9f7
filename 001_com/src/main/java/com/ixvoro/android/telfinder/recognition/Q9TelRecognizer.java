/*
 * Wraps a native Q9 OCR engine as a TelRecognizer. create initialises the native library, then
 * loadModelFromAssets reads the param and bin assets into byte arrays and passes both to the
 * native loader. The shared modelLoaded flag gates recognize, which resizes the image to a fixed
 * 4:1 pair of sizes, copies its bytes, runs native detection and wraps the returned string in a
 * TelRecognitionResult.
 */
package com.ixvoro.android.telfinder.recognition;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.q9ocr.Q9OcrNative;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TimeRecorder;
import com.ixvoro.android.telfinder.cv.opencv.OpencvUtils;

import java.io.IOException;
import java.io.InputStream;

import org.opencv.core.Mat;

/**
 * 只用来做电话号码识别
 */
public class Q9TelRecognizer implements TelRecognizer {
    //0-Q9
    public static final int Q9_MODEL = 0;

    public boolean modelLoaded = false;

    public TimeRecorder timeRecorder = new TimeRecorder("Q9TelRecognize");

    /**
     * Returns null when native init throws an Exception or LinkageError, or when the model fails
     * to load, so callers must null-check; a non-null result always has modelLoaded set to true.
     */
    public static Q9TelRecognizer create(Context context, String paramModelName, String binModelName) {
        try {
            Q9OcrNative.init();
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
            return null;
        }
        Q9TelRecognizer q9TelRecognizer = new Q9TelRecognizer();
        if (!q9TelRecognizer.loadModelFromAssets(context, paramModelName, binModelName)) {
            return null;
        }

        return q9TelRecognizer;
    }

    public boolean loadModelFromAssets(Context context, String paramModelName, String binModelName) {
        // Cleared first so any failure below, including an IOException, leaves the recognizer
        // marked unloaded.
        modelLoaded = false;
        InputStream paramInputStream = null;
        InputStream binInputStream = null;
        try {
            paramInputStream = context.getAssets().open(paramModelName);
            byte[] paramBuffer = new byte[paramInputStream.available()];
            paramInputStream.read(paramBuffer);
            paramInputStream.close();
            binInputStream = context.getAssets().open(binModelName);
            byte[] binBuffer = new byte[binInputStream.available()];
            binInputStream.read(binBuffer);
            binInputStream.close();

            modelLoaded = Q9OcrNative.loadModel(paramBuffer, binBuffer);
            return modelLoaded;
        } catch (IOException e) {
            Log.w("Q9TelRecognizer", "prepare failed, can not load model", e);
            return false;
        } finally {
            if (paramInputStream != null) {
                try {
                    paramInputStream.close();
                } catch (IOException e) {

                }
            }

            if (binInputStream != null) {
                try {
                    binInputStream.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * No threshold is kept here: the setter ignores its argument and the getter always returns 0.
     */
    @Override
    public void setProbabilityThreshold(float probabilityThreshold) {

    }

    @Override
    public float getProbabilityThreshold() {
        return 0;
    }

    @Override
    public boolean isModelLoaded() {
        return modelLoaded;
    }

    @Override
    public TelRecognitionResult recognize(Mat bitmap) {
        if (!modelLoaded) {
            return TelRecognitionResult.failure("model is not loaded");
        }

        try {
            // width is the source row count raised to the next multiple of 3 above it (30 → 33, 31
            // → 33), and height is four times that (132); the pair is passed to resizeMat in the
            // order height, width.
            int width = (bitmap.height() + 3 - (bitmap.height() % 3));
            int height = width * 4;

            Mat mat = OpencvUtils.resizeMat(bitmap, height, width);

            Log.d("Q9TelRecognizer", String.format("Q9Ocr input: width=%d, height=%d", height, width));
            //提取gray数据
            byte[] bytes = new byte[height * width];
            // Reads one byte per element of the resized mat from its first element; the native
            // call receives the same height and width used to size this array.
            mat.get(0, 0, bytes);

            // Only the native detection call is timed, not the resize or copy.
            timeRecorder.startRecord();
            String phoneNumber = Q9OcrNative.detectGrayBytes(bytes, height, width);
            timeRecorder.stopRecord();
            Logger.d(timeRecorder.toString());
            TelRecognitionResult result = null;
            // Exactly 11 characters counts as success with probability 1.0; any other length, or
            // an empty or null string, becomes a failure with an empty message that still carries
            // the raw string.
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                result = TelRecognitionResult.failure("");
                result.setPhoneNumber(phoneNumber);
            } else {
                result = TelRecognitionResult.success(true, phoneNumber, 1.0f);
            }
            result.setSrcMat(mat);
            result.setModel(Q9_MODEL);

            return result;
        } catch (Exception e) {
            Log.w("Q9TelRecognizer", e);
            return TelRecognitionResult.failure(e.getMessage());
        }
    }

    @Override
    public void release() {

    }
}
