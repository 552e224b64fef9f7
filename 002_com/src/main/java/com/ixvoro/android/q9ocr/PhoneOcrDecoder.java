/*
 * Decodes a phone number from camera frames by keeping a short history of sharp frames and running
 * OCR on the sharpest one. Each frame is wrapped in a FrameBuffer and copied into a single-channel
 * Mat. It is scored for blur and kept only if the score is above 0.001. The highest-scoring frame
 * is then taken out of the history, so no frame is decoded twice. Its number is kept only if it
 * matches phoneRegex; otherwise an empty string is stored.
 */
package com.ixvoro.android.q9ocr;

import android.content.Context;
import android.util.Log;

import com.ixvoro.android.bscan.core.decoder.DecodeResult;
import com.ixvoro.android.bscan.core.decoder.Decoder;

import java.util.ArrayList;
import java.util.Date;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class PhoneOcrDecoder implements Decoder {

    public Context context;
    /**
     * Holds at most 16 frames: the oldest is dropped when there are more than 15, before a new
     * frame is added.
     */
    public ArrayList<FrameBuffer> recentFrames = new ArrayList<>();
    /**
     * Requires 11 digits starting with 1 and an allowed second and third digit; for example
     * "13800000000" matches through the "38" branch.
     */
    public String phoneRegex = "^1(([3478]\\d)|(5[^4])|(6[567])|(9[189]))(\\d{8})$";

    public PhoneOcrDecoder(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public DecodeResult decodeFrame(byte[] data, int width, int height) {
        DecodeResult decodeResult = new DecodeResult();
        FrameBuffer frameBuffer = new FrameBuffer(data, width, height);

        // Rows are height and columns width, one byte per pixel, so put fills it from the frame's
        // leading luma bytes.
        Mat mat = new Mat(height,width, CvType.CV_8UC1);
        mat.put(0, 0, data);
        decodeResult.mat = mat;



        Date startDate = new Date();
        frameBuffer.setBlurScore(OcrDecodeProvider.detectBlur(context, frameBuffer.getData(), frameBuffer.getHeight(), frameBuffer.getWidth()));
        CameraLogger.log("onPreviewFrame detectBlur use time:", Long.valueOf(new Date().getTime() - startDate.getTime()), Double.valueOf(frameBuffer.getBlurScore()));
        // 帧数过多时清理掉最早的
        if (recentFrames.size() > 15) {
            recentFrames.remove(0);
        }
        // 保存获得的截图帧
        if (Double.compare(frameBuffer.getBlurScore(), 0.001) > 0) {
            recentFrames.add(frameBuffer);
        }
        // 取最清晰的
        if (!recentFrames.isEmpty()) {
            Date decodeStart = new Date();
            double tempScore = 0;
            int tempIndex = 0;
            // The search runs from newest to oldest with a strict comparison, so among equal
            // scores the newest frame wins.
            for (int i = recentFrames.size() - 1; i >= 0; i--) {
                FrameBuffer item = recentFrames.get(i);
                if (item!= null && item.getBlurScore() > tempScore) {
                    tempScore = item.getBlurScore();
                    tempIndex = i;
                }
            }
            // Taking the frame out of the list means the next call picks from the remaining
            // frames.
            FrameBuffer topBlur = recentFrames.remove(tempIndex);

            String phoneNumber = OcrDecodeProvider.detectPhoneNumber(context  , topBlur.getData(), topBlur.getHeight(), topBlur.getWidth());
            if (null != phoneNumber && phoneNumber.matches(phoneRegex)) {
                topBlur.setPhoneNumber(phoneNumber);
            } else {
                topBlur.setPhoneNumber("");
            }
            Log.e("OcrDecoder", "decode: " + phoneNumber);
            topBlur.setDecodeTime(new Date().getTime() - decodeStart.getTime());
            CameraLogger.log("onPreviewFrame detectByte use time:", Long.valueOf(topBlur.getDecodeTime()));

            // Left unset when the history is empty, so callers receive a result with only the Mat.
            decodeResult.value = topBlur;
        }
        return decodeResult;
    }
}
