/*
 * Reads CODE 128 barcodes from an image region with ZXing and reports the text as a recognition
 * result. The constructor limits the reader's hints to that one format. recognize turns the mat
 * into a bitmap, then into ARGB ints, a luminance source and a hybrid-binarized image before
 * decoding. There is no model, so loading, release and thresholds are fixed stubs.
 */
package com.ixvoro.android.barfinder.recognition;

import android.graphics.Bitmap;

import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TimeRecorder;
import com.ixvoro.android.telfinder.cv.opencv.OpencvUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import org.opencv.core.Mat;

public class ZXingBarRecognizer implements BarRecognizer {

    public TimeRecorder timeRecorder = new TimeRecorder(
            "ZXingBarRecognizer"
    );

    public final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Shared by every call and filled once in the constructor.
     */
    public final Map<DecodeHintType, Object> decodeHints =
            new EnumMap<>(DecodeHintType.class);

    public ZXingBarRecognizer() {
        EnumSet<BarcodeFormat> hintFormats = EnumSet.noneOf(BarcodeFormat.class);
        hintFormats.addAll(EnumSet.of(BarcodeFormat.CODE_128));
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, hintFormats);
    }

    @Override
    public BarRecognitionResult recognize(Mat barMat) {
        try {
            timeRecorder.startRecord();

            Bitmap bitmap = OpencvUtils.matToBitmap(barMat);
            // The array is sized from the bitmap, while the source takes barMat's width and
            // height, so the two sizes need to agree.
            int[] pixels = new int[
                    bitmap.getWidth() * bitmap.getHeight()
                    ];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(),
                    0, 0, bitmap.getWidth(), bitmap.getHeight()
            );
            RGBLuminanceSource source = new RGBLuminanceSource(
                    barMat.width(),
                    barMat.height(),
                    pixels
            );

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // MultiFormatReader.decode throws NotFoundException when no CODE 128 barcode is found;
            // the catch below handles it.
            Result textResult = reader.decode(binaryBitmap, decodeHints);

            String text = textResult.getText();
            if (text != null && !text.isEmpty()) {
                // A read is reported with probability 1, which matches the fixed threshold of 1
                // returned by getProbabilityThreshold.
                BarRecognitionResult result = BarRecognitionResult.success(
                        true, text, 1
                );
                result.setSrcMat(barMat);
                return result;
            }

            return BarRecognitionResult.success(
                    false, "", 0
            );
        } catch (NotFoundException nfe) {
            Logger.w("zxing recognize error", nfe);
            return BarRecognitionResult.failure(nfe.getMessage());
        } finally {
            // Runs on every exit path, so each startRecord is paired with a stop and the time is
            // logged even on failure.
            timeRecorder.stopRecord();
            Logger.d(timeRecorder);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public float getProbabilityThreshold() {
        return 1F;
    }

    @Override
    public boolean isModelLoaded() {
        return true;
    }

    @Override
    public void setProbabilityThreshold(float probabilityThreshold) {
    }
}
