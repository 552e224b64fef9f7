/*
 * Decodes phone numbers from a stream of preview frames. Each frame is wrapped in a CameraResult
 * and a single-channel OpenCV Mat, scored for sharpness, and kept in a short list of recent
 * frames. On every call the sharpest kept frame is taken out and sent to OCR, and its text is kept
 * only if it matches phoneRegex; otherwise the text is set to an empty string.
 */
package com.ixvoro.android.q9ocr;

import android.content.Context;
import android.util.Log;

import com.ixvoro.android.bscan.core.decoder.Decoder;

import java.util.ArrayList;
import java.util.Date;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class OcrDecoder implements Decoder {
    public Context context;
    public ArrayList<CameraResult> recentResults = new ArrayList<>();

    /**
     * Accepts "1", then an allowed two-digit prefix, then eight digits, eleven digits in all.
     * "13812345678" matches, while "15412345678" fails because 5 may not be followed by 4.
     */
    public String phoneRegex = "^1(([3478]\\d)|(5[^4])|(6[567])|(9[189]))(\\d{8})$";

    public void setPhoneRegex(String phoneRegex){
        this.phoneRegex = phoneRegex;
    }


    public OcrDecoder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the source as dataWidth rows of dataHeight bytes and copies a width by height region.
     * Output column i comes from source row dataWidth-left-1-i, so the region comes out rotated;
     * with dataWidth 4, dataHeight 3, and left, top, i and j all 0, it reads index 9.
     */
    public byte[] getCaptureData(byte[] data, int dataHeight, int dataWidth, int left, int top,
                                 int width, int height) {
        // 按照srcMat指定区域截取的数据结果
        byte[] captureData = new byte[width * height];
        // 进行坐标系转化
        for(int i = 0; i < width; i++){
            for(int j = 0; j < height; j++){
                // 坐标系转化
                captureData[j * width + i] = data[(dataWidth - left - i - 1) * dataHeight + top + j];
            }
        }
        return captureData;
    }

    @Override
    public com.ixvoro.android.bscan.core.decoder.DecodeResult decodeFrame(byte[] data, int width, int height) {
        com.ixvoro.android.bscan.core.decoder.DecodeResult result = new com.ixvoro.android.bscan.core.decoder.DecodeResult();
        CameraResult cameraResult = new CameraResult(data, width, height);
        Mat mat = new Mat(cameraResult.getHeight(), cameraResult.getWidth(), CvType.CV_8UC1);
        mat.put(0, 0, cameraResult.getData());
        result.mat=mat;
        Date now = new Date();
        cameraResult.setBlurRate(OcrDecodeProvider.detectBlur(this.context, cameraResult.getData(), cameraResult.getHeight(), cameraResult.getWidth()));
        Date handleStart = new Date();
        CameraHelper.log(new Object[]{"onPreviewFrame detectBlur use time:", handleStart.getTime() - now.getTime(), cameraResult.getBlurRate()});
        // Drops the oldest entry once more than 15 are held, which keeps the list from growing
        // without bound.
        if (this.recentResults.size() > 15) {
            this.recentResults.remove(0);
        }

        // Frames that score 0.001 or less, including the -1.0 returned on a native failure, are
        // never stored.
        if (Double.compare(cameraResult.getBlurRate(), 0.001D) > 0) {
            this.recentResults.add(cameraResult);
        }

        if (!this.recentResults.isEmpty()) {
            Date start = new Date();
            int index = 0;
            double blurRate = 0.0D;

            // pick the sharpest frame among the recent ones
            for(int i = this.recentResults.size() - 1; i >= 0; --i) {
                CameraResult camera;
                if ((camera = (CameraResult)this.recentResults.get(i)) != null && camera.getBlurRate() > blurRate) {
                    blurRate = camera.getBlurRate();
                    index = i;
                }
            }

            // The chosen frame is removed from the list, so each kept frame is sent to OCR at most
            // once.
            CameraResult best = (CameraResult)this.recentResults.remove(index);
            String txt = OcrDecodeProvider.detectByte(this.context, best.getData(), best.getHeight(), best.getWidth());
            if (txt != null && txt.matches(this.phoneRegex)) {
                best.setText(txt);
            } else {
                best.setText("");
            }

            Log.e("OcrDecoder","decode: "+txt);

            Date end = new Date();
            // useTime covers frame selection and OCR, not the blur check that runs before them.
            best.setUseTime(end.getTime() - start.getTime());
            CameraHelper.log(new Object[]{"onPreviewFrame detectByte use time:", best.getUseTime()});
            // result.value stays unset when no frame is stored.
            result.value=best;
        }
        return result;
    }
}
