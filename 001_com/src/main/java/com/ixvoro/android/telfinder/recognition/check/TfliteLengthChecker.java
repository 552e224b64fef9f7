/*
 * Resizes a crop to the model's input size, packs it as native-order float bytes, runs the TFLite
 * interpreter once and takes the index of the highest score as the digit count. One output array
 * is reused by every call, which is why recognize is synchronized. A null interpreter or any
 * exception gives an unchecked result with length 0.
 */
package com.ixvoro.android.telfinder.recognition.check;

import android.content.Context;

import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TelFinderUtils;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import app.tensor.Interpreter;

/**
 * Counts the digits of a phone-number crop with a TFLite classifier: input one grey
 * inputHeight x inputWidth image (float pixels), output one score per count 0..classCount-1; the
 * count with the highest score is the length.
 */
public class TfliteLengthChecker {
    private final Interpreter interpreter;
    private final int inputWidth;
    private final int inputHeight;
    private final float[][] output;

    public TfliteLengthChecker(Context context, String modelAsset, int inputWidth, int inputHeight, int classCount) {
        this.interpreter = TelFinderUtils.createTfliteInterpreter(context, modelAsset, 1, false, false);
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.output = new float[1][classCount];
    }

    public synchronized LengthCheckResult recognize(Mat image) {
        if (interpreter == null) {
            return new LengthCheckResult(false, 0);
        }
        try {
            Mat resized = new Mat();
            Imgproc.resize(image, resized, new Size(inputWidth, inputHeight));
            Mat floats = new Mat();
            resized.convertTo(floats, CvType.CV_32FC1);
            // Sized for exactly width x height values, so the crop must be single-channel; e.g. a
            // 100 x 32 input needs 3200 floats.
            float[] pixels = new float[inputWidth * inputHeight];
            floats.get(0, 0, pixels);
            resized.release();
            floats.release();
            // Four bytes per float in native byte order, placed in a direct buffer for the
            // interpreter.
            ByteBuffer input = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder());
            input.asFloatBuffer().put(pixels);
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, output);
            interpreter.run(new Object[]{input}, outputs);
            int best = 0;
            // Ties keep the lower count, because only a strictly higher score replaces best; e.g.
            // scores [0.1, 0.4, 0.4] give 1.
            for (int i = 1; i < output[0].length; i++) {
                if (output[0][i] > output[0][best]) best = i;
            }
            return new LengthCheckResult(true, best);
        } catch (Exception e) {
            Logger.w(e);
            return new LengthCheckResult(false, 0);
        }
    }
}
