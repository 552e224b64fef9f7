/*
 * Finds regions in a single-channel image by running a TensorFlow Lite style interpreter and
 * turning its scored box outputs into ranked results. The constructor fixes input size, channel
 * count, candidate count and default threshold from the model type; loadModelFromAsset then
 * creates the interpreter, fetches per-candidate parameters from native code and allocates the
 * buffers. detect converts the Mat to floats, runInference fills the shared boxes and scores
 * arrays and sorts candidates by foreground score, and detect decodes, thresholds and optionally
 * merges the top ones. These buffers are reused across calls, and release frees them.
 */
package com.ixvoro.android.telfinder.detection;

import app.tensor.Interpreter;

import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TelFinderNative;
import com.ixvoro.android.telfinder.TelFinderUtils;
import com.ixvoro.android.telfinder.TfliteOptions;
import com.ixvoro.android.telfinder.TimeRecorder;
import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class TfliteTelDetector implements TelDetector {

    @Deprecated
    public static final int MODEL_1 = 1;    // 320 x 480
    public static final int MODEL_2 = 2;    // 256 x 96 灰度图
    public static final int MODEL_3 = 3;    // 320 x 480
    public static final int MODEL_4 = 4;    // 160 x 256
    public static final int MODEL_5 = 5;    // 240 x 352
    public static final int MODEL_6 = 6;    // 320 x 480
    public static final int MODEL_BETA = 7; // 320 x 480

    public final int modelType;
    public final int inputWidth;
    public final int inputHeight;
    public final int channels;    // 默认输入为彩色图
    /**
     * Number of candidate rows the model outputs; it sizes boxes and scores, and runInference
     * walks every row.
     */
    public final int numResults;
    /**
     * Candidates must score strictly above this to count as detected.
     */
    public float probabilityThreshold;
    /**
     * Upper bound on detected results kept after the first; the constructor sets it to 1.
     */
    public int resultCount;
    /**
     * How many top-ranked candidates detect examines; a value above numResults makes the list
     * lookup throw, which detect turns into an error result.
     */
    public int rawOutputCount = 5;
    /**
     * When true, a detected candidate that overlaps a kept result enough is folded into it instead
     * of being added.
     */
    public boolean mergeResults = false;
    /**
     * Overlap ratio, intersection area over the area of the rectangle enclosing both boxes, that
     * must be exceeded for a merge.
     */
    public float mergeIouThreshold = 0.75f;
    public TimeRecorder timer = new TimeRecorder("TFDetect");

    /**
     * Set only at the end of a successful load; detect refuses to run while it is false.
     */
    public boolean modelLoaded = false;
    public Interpreter interpreter;
    public ByteBuffer inputBuffer;
    public float[] inputData;
    public float[][][] boxes;
    public float[][][] scores;
    /**
     * Result of native initialisation; decodeRectangle uses it to choose between decoding box
     * offsets and returning the stored parameters unchanged.
     */
    public boolean nativeInitialized;
    /**
     * One row per candidate, indexed by the candidate's position in the model output;
     * decodeRectangle reads elements 0 to 3 of a row.
     */
    public float[][] detectionParams;

    @Deprecated
    @Nullable
    public static TfliteTelDetector create(Context context, String modelAssetsName){
        TfliteTelDetector detector = new TfliteTelDetector(MODEL_1);
        boolean modelLoaded = detector.loadModelFromAsset(context, modelAssetsName);
        if(!modelLoaded){
            return null; // 加载模型文件失败
        }
        return detector;
    }

    /**
     * Returns the detector even if loading failed, so callers must check isModelLoaded.
     */
    public static TfliteTelDetector create(Context context, String modelAssetsName, int modelType){
        TfliteTelDetector detector = new TfliteTelDetector(modelType);
        detector.loadModelFromAsset(context, modelAssetsName);
        return detector;
    }

    /**
     * Unknown model types fall back to the MODEL_1 settings, and modelType then records MODEL_1
     * rather than the value passed in.
     */
    public TfliteTelDetector(int modelType){
        this.resultCount = 1;
        switch (modelType){
            case MODEL_1:
                this.modelType = MODEL_1;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 3;
                this.numResults = 6000;
                this.probabilityThreshold = 0.95f;
                break;
            case MODEL_2:
                this.modelType = MODEL_2;
                this.inputWidth = 256;
                this.inputHeight = 96;
                this.channels = 1;
                this.numResults = 960;
                this.probabilityThreshold = 0.95f;
                break;
            case MODEL_3:
                this.modelType = MODEL_3;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 1;
                this.numResults = 6000;
                this.probabilityThreshold = 0.95f;
                break;
            case MODEL_4:
                this.modelType = MODEL_4;
                this.inputWidth = 160;
                this.inputHeight = 256;
                this.channels = 1;
                this.numResults = 1600;
                break;
            case MODEL_5:
                this.modelType = MODEL_5;
                this.inputWidth = 240;
                this.inputHeight = 352;
                this.channels = 1;
                this.numResults = 3300;
                this.probabilityThreshold = 0.95f;
                break;
            case MODEL_6:
                this.modelType = MODEL_6;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 1;
                this.numResults = 6000;
                this.probabilityThreshold = 0.95f;
                break;
            case MODEL_BETA:
                this.modelType = MODEL_BETA;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 1;
                this.numResults = 6000;
                this.probabilityThreshold = 0.95f;
                break;
            default:
                this.modelType = MODEL_1;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 3;
                this.numResults = 6000;
                this.probabilityThreshold = 0.95f;
        }
    }

    @Override
    public int getInputWidth() {
        return inputWidth;
    }

    @Override
    public int getInputHeight() {
        return inputHeight;
    }

    @Override
    public float getProbabilityThreshold() {
        return probabilityThreshold;
    }

    @Override
    public void setProbabilityThreshold(float probabilityThreshold) {
        this.probabilityThreshold = probabilityThreshold;
    }

    @Override
    public boolean isModelLoaded() {
        return modelLoaded;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setMergeResult(boolean mergeResults) {
        this.mergeResults = mergeResults;
    }

    public void setMergeIOUThreshold(float mergeIouThreshold) {
        this.mergeIouThreshold = mergeIouThreshold;
    }

    public void setRawOutputCount(int rawOutputCount) {
        this.rawOutputCount = rawOutputCount;
    }

    /**
     * Loads with a default TfliteOptions.
     */
    public synchronized boolean loadModelFromAsset(Context context, String assetName){
        return this.loadModelFromAsset(context, assetName, new TfliteOptions());
    }

    public synchronized boolean loadModelFromAsset(Context context, String assetName, TfliteOptions tfliteOptions){
        boolean success = false;
        // Cleared first so that a failed reload leaves the detector reporting itself as unloaded.
        modelLoaded = false;
        // Native setup is attempted before the interpreter, and its outcome is stored whether or
        // not the rest of loading succeeds.
        this.nativeInitialized = TelFinderNative.init(context); // native 依赖库加载
        interpreter = TelFinderUtils.createTfliteInterpreter(context, assetName,
                tfliteOptions.getThreadNum(), tfliteOptions.isUseNNApi(),
                tfliteOptions.isAllowFp16PrecisionForFp32());
        if(interpreter == null){
            return false;
        }
        try {
            detectionParams = TelFinderNative.getDetectionParams(context, modelType);
            // Four bytes per float; for MODEL_2 this is 96 * 256 * 1 * 4 = 98304 bytes, matching
            // the 24576-element inputData.
            inputBuffer = ByteBuffer.allocateDirect(1*inputHeight*inputWidth*channels*4);
            // The float view created in runInference inherits this order, so the floats are laid
            // out in the platform's native byte order.
            inputBuffer.order(ByteOrder.nativeOrder());
            inputData = new float[inputHeight*inputWidth*channels];
            // Shapes match the output tensors the interpreter writes into: one batch, numResults
            // rows, four box values and two class scores.
            boxes = new float[1][numResults][4];
            scores = new float[1][numResults][2];
            success = true;
        }catch (Exception e){
            Logger.w("prepare failed, can not prepare detect engine", e);
            success = false;
        }
        if(!success){
            return false;
        }
        modelLoaded = true;
        return true;
    }

    @NonNull
    @Override
    public List<TelDetectionResult> detect(Mat src) {
        // Returns a one-element error list instead of an empty one, keeping the non-null contract
        // and giving callers a message.
        if(!modelLoaded){
            return Collections.singletonList(TelDetectionResult.error("model is not loaded"));
        }

        try {
            long startTime = System.nanoTime();
            Mat dst = new Mat();
            // Both paths expect a single-channel source; the three-channel path replicates gray
            // into RGB because cvtColor with GRAY2RGB takes one channel. convertTo without a scale
            // keeps raw pixel values, so 8-bit input stays in 0 to 255.
            if(channels == 3){
                Mat rgb = new Mat();
                Imgproc.cvtColor(src, rgb, Imgproc.COLOR_GRAY2RGB);
                rgb.convertTo(dst, CvType.CV_32FC3);
                // Copies row by row with channels interleaved, so src needs inputHeight rows and
                // inputWidth columns for the copy to match inputData's length.
                dst.get(0, 0, inputData);
                rgb.release();
            }else{
                src.convertTo(dst, CvType.CV_32FC1);
                dst.get(0, 0, inputData);
            }
            dst.release();
            // Candidates arrive sorted by descending foreground score.
            List<RawResult> rawResults = runInference(inputData);
            List<TelDetectionResult> resultList = new ArrayList<>(this.resultCount);
            for (int i = 0; i < rawOutputCount; i++){
                RawResult rawResult = rawResults.get(i);
                float probability = RawResult.getScore(rawResult);
                boolean detected = probability > probabilityThreshold;
                Rectangle location = decodeRectangle(RawResult.getIndex(rawResult),
                        RawResult.getBoxValues(rawResult));
                TelDetectionResult detectionResult = TelDetectionResult.success(detected, location, probability);
                // The result keeps a reference to the caller's Mat, so releasing src afterwards
                // affects every result from this call.
                detectionResult.setSrcMat(src);
                detectionResult.setModel(this.modelType);
                // The first candidate is kept even below the threshold, so a successful call
                // returns at least one result unless rawOutputCount is 0 or less.
                if(resultList.isEmpty()){
                    resultList.add(detectionResult);
                }else if(detected){
                    if(mergeResults){
                        //检测结果和之前的检测结果取交并比
                        boolean merged = false;
                        // Each new candidate is compared against the kept results in order, and
                        // merging stops at the first one that overlaps enough.
                        for(TelDetectionResult resRect : resultList){
                            RectF a = location.toRectF();
                            RectF b = resRect.getLocation().toRectF();
                            RectF intersect = new RectF();
                            float ratio = 0;
                            // setIntersect returns false when the boxes do not overlap, leaving
                            // the ratio at 0 so no merge happens. For a = (0,0,10,10) and b =
                            // (5,0,15,10), the intersection is 50 and the enclosing area 150,
                            // giving a ratio of 0.33.
                            if(intersect.setIntersect(a, b)){
                                RectF union = new RectF(a);
                                union.union(b);
                                float inter = intersect.width() * intersect.height();
                                float union1 = union.width() * union.height();
                                ratio = (inter / union1);
                            }

                            Logger.i("merge %.2f", ratio);
                            // On a merge, the kept result grows to the rectangle enclosing both
                            // boxes and keeps its own probability and parent size; the new
                            // candidate is dropped.
                            if(ratio > mergeIouThreshold){
                                // 合并区域
                                RectF merge = new RectF(b);
                                merge.union(a);
                                resRect.setLocation(new Rectangle(merge, resRect.getLocation().parentWidth,
                                        resRect.getLocation().parentHeight));
                                merged = true;
                                break;
                            }
                        }
                        // An unmerged candidate is added only while under the cap; otherwise it is
                        // skipped and the loop moves on.
                        if(!merged && resultList.size() < this.resultCount){
                            resultList.add(detectionResult);
                        }
                    }else if(resultList.size() < this.resultCount){
                        resultList.add(detectionResult);
                    }
                }else{
                    break;
                }
            }
            // Elapsed nanoseconds to milliseconds: 12,500,000 ns gives 12.5. This time is recorded
            // only for runs that finish without an exception.
            float total = (System.nanoTime() - startTime) / 1000000f;
            timer.addRecord(total);
            Logger.i(timer.toString());
            return resultList;
        }catch (Exception e){
            Logger.w(e);
            return Collections.singletonList(TelDetectionResult.error(e.getMessage()));
        }
    }

    @Override
    public synchronized void release() {
        inputData = null;
        detectionParams = null;
        scores = boxes = null;
        inputBuffer = null;
        // The interpreter is closed only when a load fully succeeded; afterwards detect returns
        // the not-loaded error until the model is loaded again.
        if(modelLoaded){
            interpreter.close();
        }
        modelLoaded = false;
    }

    public final List<RawResult> runInference(float[] processedImage){

        // Rewinding makes the float view start at position 0, so each call overwrites the previous
        // input instead of appending.
        inputBuffer.rewind();
        inputBuffer.asFloatBuffer().put(processedImage);
        Object[] inputArray = {inputBuffer};

        HashMap<Integer, Object> outputMap = new HashMap<>();
        //outputTensor: (1, n, 4)
        outputMap.put(0, boxes);
        //outputTensor: (1, n, 2) --> background, telephone
        outputMap.put(1, scores);
        //inference
        interpreter.run(inputArray, outputMap);

        // Each RawResult holds a reference to its row of boxes rather than a copy, so the next
        // inference overwrites the box values; they must be used before runInference is called
        // again.
        List<RawResult> rawResults = new ArrayList<>(numResults);
        for (int i = 0; i < numResults; i++){
            float foregroundClassScore = scores[0][i][1];
            float[] bboxEncodings = boxes[0][i];
            rawResults.add(new RawResult(i, bboxEncodings, foregroundClassScore));
        }
        // Collections.sort is stable, so candidates with equal scores keep their original index
        // order.
        Collections.sort(rawResults);
        return rawResults;
    }

    /**
     * Pairs a candidate's original output index with its box values and foreground score; the
     * index later selects its row in detectionParams.
     */
    private static class RawResult implements Comparable<RawResult> {

        public int index;
        public float[] boxValues;
        public float score;

        public RawResult(int index, float[] boxValues, float score) {
            this.boxValues = boxValues;
            this.index = index;
            this.score = score;
        }

        public static int getIndex(RawResult rawResult) {
            return rawResult.index;
        }

        public static float[] getBoxValues(RawResult rawResult) {
            return rawResult.boxValues;
        }

        public static float getScore(RawResult rawResult) {
            return rawResult.score;
        }

        @Override
        public int compareTo(RawResult rawResult) {
            if(this.score < rawResult.score){
                return 1;
            }
            if(this.score > rawResult.score){
                return -1;
            }
            return 0;
        }
    }

    /**
     * With native setup, the first two box values shift the stored centre scaled by the stored
     * size, and the last two scale that size by exp. For params {100, 200, 20, 40} and box {0.5,
     * -0.25, 0, ln 2}: centre (110, 190), width 20, height 80. The four values go to Rectangle
     * with the input size as parent dimensions.
     */
    public final Rectangle decodeRectangle(int detectionParamIndex, float[] boxValues){
        if(nativeInitialized){
            float[] detectionParam = this.detectionParams[detectionParamIndex];
            float center_x = boxValues[0] * detectionParam[2] + detectionParam[0];
            float center_y = boxValues[1] * detectionParam[3] + detectionParam[1];
            float width = (float) (Math.exp(boxValues[2]) * detectionParam[2]);
            float height = (float) (Math.exp(boxValues[3]) * detectionParam[3]);
            float[] decoded = new float[]{center_x, center_y, width, height};
            return new Rectangle(decoded[0], decoded[1], decoded[2], decoded[3],
                    inputWidth, inputHeight);
        }else{
            // Without native setup the box values are ignored and the stored parameter row is
            // returned as the rectangle.
            float[] detectionParam = this.detectionParams[detectionParamIndex];
            return new Rectangle(detectionParam[0], detectionParam[1],
                    detectionParam[2], detectionParam[3], inputWidth, inputHeight);
        }
    }
}
