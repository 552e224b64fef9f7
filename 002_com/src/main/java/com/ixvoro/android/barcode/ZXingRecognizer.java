/*
 * Decodes CODE_128 barcodes from an OpenCV image with ZXing's MultiFormatReader. recognize
 * converts the Mat to a Bitmap and reads its ARGB pixels into a luminance source. It binarizes
 * them and decodes with the constructor's hint map. A non-empty text becomes a found result with
 * score 1 and the image attached. Every returned result carries the elapsed time, and the frame
 * timer is stopped and logged in finally.
 */
package com.ixvoro.android.barcode;

import android.graphics.Bitmap;

import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import org.opencv.core.Mat;

public class ZXingRecognizer implements Recognizer {
    public final MultiFormatReader reader;
    public final Map<DecodeHintType, Object> hints;
    public FrameTimer timer = new FrameTimer("ZXingBarRecognizer");

    public ZXingRecognizer() {
        reader = new MultiFormatReader();
        hints = new EnumMap<>(DecodeHintType.class);
        // Starting from an empty set keeps the POSSIBLE_FORMATS hint to CODE_128 alone, so the
        // reader tries no other format.
        Collection<BarcodeFormat> allFormats = EnumSet.noneOf(BarcodeFormat.class);
        allFormats.addAll(EnumSet.of(BarcodeFormat.CODE_128));
        hints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
    }

    @Override
    public BarcodeResult recognize(Mat image) {
        long start = System.nanoTime();
        try {
            timer.start();
            // take care of convert from mat to bitmap
            Bitmap bitmap = ImageUtils2.toBitmap(image);
            // The row stride equals the bitmap width, so pixels pack row by row into width*height
            // ints; the luminance source is sized from the Mat's cols and rows, so the converted
            // bitmap is expected to keep those dimensions.
            int[] argbData = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(argbData, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            RGBLuminanceSource source = new RGBLuminanceSource(image.cols(), image.rows(), argbData);
            BinaryBitmap bmp = new BinaryBitmap(new HybridBinarizer(source));

            Result result = reader.decode(bmp, hints);
            String text = result.getText();
            float millis = (System.nanoTime() - start) / 1000000f;

            if (text != null && !text.isEmpty()) {
                BarcodeResult barcodeResult = BarcodeResult.create(true, text, 1.0f);
                barcodeResult.setImage(image);
                barcodeResult.setTime(millis);
                return barcodeResult;
            }
            BarcodeResult barcodeResult = BarcodeResult.create(false, "", 0.0f);
            barcodeResult.setTime(millis);
            return barcodeResult;
        } catch (NotFoundException ex) {
            Logger.error("zxing recognize error", ex);
            float millis = (System.nanoTime() - start) / 1000000f;
            BarcodeResult barcodeResult = BarcodeResult.ofError(ex.getMessage());
            barcodeResult.setTime(millis);
            return barcodeResult;
        } finally {
            timer.stop();
            Logger.debug(timer.toString());
        }
    }
}
