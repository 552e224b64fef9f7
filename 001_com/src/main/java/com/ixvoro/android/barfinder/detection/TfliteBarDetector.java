/*
 * Runs a TFLite model over a 320×320 single-channel frame and turns its per-anchor outputs into
 * barcode boxes. loadModelFromAsset must first build the interpreter, fetch anchor parameters from
 * native code and allocate the buffers; until then detect returns only an error result. detect
 * converts the mat to floats, and runInference fills outputBoxes and outputScores and ranks the
 * anchors by barcode score. The top rawOutputCount anchors are then decoded by decodeRectangle,
 * thresholded, optionally merged by overlap and capped at resultCount. release drops the buffers
 * and closes the interpreter, after which detect again reports the model as not loaded.
 */
package com.ixvoro.android.barfinder.detection;

import app.tensor.Interpreter;

import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.NonNull;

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

/**
 * 基于 tflite 的条形码检测器
 */
public final class TfliteBarDetector implements BarDetector {

    /**
     * 降采样系数
     */
    public static final int MODEL_ALPHA = 8;

    /**
     * Created by loadModelFromAsset; null before that or when creation fails.
     */
    public Interpreter interpreter;

    /**
     * 降采样系数
     */
    public final int stride = MODEL_ALPHA;

    /**
     * Frames are 320×320; decodeRectangle also passes these values as the parent size of every
     * Rectangle it builds.
     */
    public final int inputWidth = 320;

    public final int inputHeight = 320;

    /**
     * With one channel the input mat is converted straight to CV_32FC1; the value also sizes
     * inputBuffer and inputArray.
     */
    public final int inputChannels = 1;

    /**
     * anchor 总数
     */
    public final int anchorCount = 11200;

    /**
     * 接收模型输出的 k 个类别概率
     */
    public int classCount = 2;

    /**
     * Number of top-ranked anchors detect examines per frame. It must not exceed anchorCount,
     * because a larger value makes rawResults.get throw, and detect turns that into an error
     * result.
     */
    public int rawOutputCount = 5;

    /**
     * When true, a detected box that overlaps a kept result by more than mergeIouThreshold
     * enlarges that result instead of being added.
     */
    public boolean mergeResults = false;

    public float mergeIouThreshold = 0.75F;

    /**
     * 每帧检测结果数目
     */
    public int resultCount = 1;

    /**
     * Direct buffer the interpreter reads; runInference copies inputArray into it for each frame.
     */
    public ByteBuffer inputBuffer;

    /**
     * The frame's pixels as floats, one per pixel per channel, filled by detect.
     */
    public float[] inputArray;

    /**
     * 前两个元素为 anchor 中心点的位置坐标
     * 第三和第四个元素是宽度 width 和高度 height
     * 最后一个元素是 anchor 的旋转角度
     */
    public float[][] detectionParams;

    /**
     * 存储模型输出 bbox 的相关参数
     * 第一个元素为中心点相对于 anchor 中心点的偏移 dx
     * 第二个元素为中心点相对于 anchor 中心点的偏移 dy
     * 第三和第四个元素是 anchor 的宽度 width 和高度 height 的指数次方（如果 <0 说明缩小 anchor 的尺寸）
     * 第五个元素是 anchor 旋转的角度（弧度制）
     */
    public float[][][] outputBoxes;

    /**
     * 第一个元素为非条形码的概率
     * 第二个元素为条形码的概率
     */
    public float[][][] outputScores;

    /**
     * 检测阈值
     */
    public float probabilityThreshold = 0.5F;

    /**
     * Collects the duration of each successful detect call; it is logged after each one.
     */
    public TimeRecorder timeRecorder = new TimeRecorder(
            "TFDetect"
    );

    /**
     * Set only at the end of a fully successful load; detect and release both check it.
     */
    public boolean modelLoaded = false;

    /**
     * Result of TelFinderNative.init. When false, decodeRectangle returns the raw anchor box and
     * ignores the model's deltas.
     */
    public boolean nativeInitialized;

    public TfliteBarDetector(int alpha) {

    }

    /**
     * Loads immediately but discards the load result, so check isModelLoaded before detecting.
     */
    public static TfliteBarDetector create(Context context, String tfliteModelPath, int alpha) {
        TfliteBarDetector result = new TfliteBarDetector(alpha);
        result.loadModelFromAsset(context, tfliteModelPath);
        return result;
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

    public void setMergeIOUThreshold(float threshold) {
        this.mergeIouThreshold = threshold;
    }

    public void setRawOutputCount(int rawOutputCount) {
        this.rawOutputCount = rawOutputCount;
    }

    /**
     * Loads with default TfliteOptions.
     */
    public synchronized boolean loadModelFromAsset(Context context, String tfliteModelPath) {
        return loadModelFromAsset(context, tfliteModelPath, new TfliteOptions());
    }

    public synchronized boolean loadModelFromAsset(Context context, String tfliteModelPath,
                                                   TfliteOptions option) {
        // Cleared first, so a reload that fails part way leaves the detector reporting not loaded.
        modelLoaded = false;

        nativeInitialized = TelFinderNative.init(context);

        // Thread count, NNAPI use and fp16 precision all come from option.
        interpreter = TelFinderUtils.createTfliteInterpreter(
                context,
                tfliteModelPath,
                option.getThreadNum(),
                option.isUseNNApi(),
                option.isAllowFp16PrecisionForFp32()
        );

        if (interpreter == null) {
            return false;
        }

        boolean prepareSuccess = true;

        try {
            // 准备 anchor 位置和尺寸信息
            detectionParams = TelFinderNative.getDetectionParams(
                    context,
                    stride
            );

            // 准备输入输出
            inputBuffer = ByteBuffer.allocateDirect(
                    4 * 1 * inputHeight * inputWidth * inputChannels
            );

            // Four bytes per float times 320 × 320 × 1 gives 409,600 bytes. The float view written
            // in runInference inherits this byte order.
            inputBuffer.order(ByteOrder.nativeOrder());

            inputArray = new float[
                    inputHeight * inputWidth * inputChannels];

            // Per anchor there are five box values (dx, dy, width and height exponents, angle) and
            // classCount scores; the leading 1 is the batch dimension.
            outputBoxes = new float[1][anchorCount][6 - 1];
            outputScores = new float[1][anchorCount][classCount];
        } catch (Exception ex) {
            Logger.w(
                    "prepare failed, can not prepare detect engine", ex
            );
            prepareSuccess = false;
        }

        if (!prepareSuccess) {
            return false;
        }

        modelLoaded = true;

        return true;
    }

    @Override
    @NonNull
    public List<BarDetectionResult> detect(Mat toDetectMat) {
        // Returns a one-element error list rather than throwing, which keeps the non-null
        // contract.
        if (!modelLoaded) {
            return Collections.singletonList(BarDetectionResult.error(
                    "model is not loaded"
            ));
        }

        try {
            long startTime = System.nanoTime();

            // 检查输入的通道数
            Mat floatMat = new Mat();

            // The three-channel branch expands gray to BGR before float conversion. Either way the
            // float pixels are copied into inputArray from (0, 0), so the mat is expected to be a
            // 320×320 grayscale image, as the interface asks.
            if (inputChannels == 3) {
                Mat rgbMat = new Mat();
                Imgproc.cvtColor(toDetectMat, rgbMat, Imgproc.COLOR_GRAY2BGR);
                rgbMat.convertTo(floatMat, CvType.CV_32FC3);
                floatMat.get(0, 0, inputArray);
            } else {
                toDetectMat.convertTo(floatMat, CvType.CV_32FC1);
                floatMat.get(0, 0, inputArray);
            }
            // Only the temporary float mat is released; toDetectMat stays with the caller and is
            // attached to each result.
            floatMat.release();

            // 调用模型
            List<RawResult> rawResults = runInference(inputArray);

            // 处理得分靠前的 anchor 结果
            List<BarDetectionResult> results = new ArrayList<>(resultCount);

            // rawResults is sorted by barcode score in descending order, so the loop visits the
            // best anchors first, and rawOutputCount bounds how many it visits.
            for (int index = 0; index < rawOutputCount; index++) {
                RawResult rawResult = rawResults.get(index);

                float probability = RawResult.getScore(rawResult);
                // The comparison is strict, so a score equal to the threshold counts as not
                // detected.
                boolean detected = probability > getProbabilityThreshold();

                Rectangle location = decodeRectangle(
                        RawResult.getIndex(rawResult),
                        RawResult.getValues(rawResult)
                );

                BarDetectionResult result = BarDetectionResult.success(
                        detected,
                        location,
                        probability);
                result.setSrcMat(toDetectMat);
                // The stride, 8, is recorded as the model ID.
                result.setModel(stride);

                int last = results.size();
                // The best anchor is always kept, even when it is below the threshold, so a
                // successful call with a positive rawOutputCount returns at least one result.
                if (last == 0) {
                    results.add(result);
                } else if (detected) {
                    if (mergeResults) {
                        boolean merged = false;

                        // Kept results are tested in order, and the first whose overlap passes the
                        // threshold absorbs the new box.
                        for (BarDetectionResult last1 : results) {
                            RectF currentRect = location.toRectF();
                            RectF lastRect = last1.getLocation().toRectF();

                            RectF iouRectF = new RectF();
                            float iou;
                            if (iouRectF.setIntersect(currentRect, lastRect)) {
                                RectF outerRect = new RectF(currentRect);
                                outerRect.union(lastRect);

                                // Overlap is the intersection area over the area of the rectangle
                                // enclosing both boxes. Two 10×10 boxes offset by 5 horizontally
                                // give 50 / 150 ≈ 0.33, which is below 0.75, so both stay
                                // separate.
                                iou = iouRectF.width() * iouRectF.height()
                                        / outerRect.width() / outerRect.height();
                            } else {
                                iou = 0F;
                            }
                            Logger.i("merge %.2f", iou);

                            if (iou > mergeIouThreshold) {
                                RectF outerRect = new RectF(lastRect);
                                outerRect.union(currentRect);
                                // The kept result's location grows to the enclosing rectangle and
                                // keeps its own parent size. Its probability is unchanged and the
                                // new result is dropped.
                                last1.setLocation(new Rectangle(
                                        outerRect,
                                        last1.getLocation().parentWidth,
                                        last1.getLocation().parentHeight
                                ));
                                merged = true;
                                break;
                            }
                        }

                        // A box that was not merged is added only while fewer than resultCount
                        // results are kept. With the default of 1, only the best anchor survives,
                        // though merging can still enlarge it.
                        if (!merged && results.size() < resultCount) {
                            results.add(result);
                        }
                    } else {
                        if (results.size() < resultCount) {
                            results.add(result);
                        }
                    }
                } else {
                    // Scores only fall from here on, so the first below-threshold anchor ends the
                    // scan.
                    break;
                }
            }

            // Converts nanoseconds to milliseconds: 12,500,000 ns gives 12.5 ms.
            float duration = (System.nanoTime() - startTime) / 1_000_000f;

            timeRecorder.addRecord(duration);

            Logger.i(timeRecorder.toString());

            return results;
        } catch (Exception e) {
            Logger.w(e);

            return Collections.singletonList(BarDetectionResult.error(
                    e.getMessage()
            ));
        }
    }

    @Override
    public synchronized void release() {
        // After release modelLoaded is false, so detect returns an error instead of touching the
        // nulled buffers. Loading again rebuilds all of them.
        this.inputArray = null;
        this.detectionParams = null;
        this.outputBoxes = null;
        this.outputScores = null;

        this.inputBuffer = null;

        // The interpreter is closed only after a completed load.
        if (modelLoaded) {
            interpreter.close();
        }

        modelLoaded = false;
    }

    public final List<RawResult> runInference(float[] array) {
        // Rewinding sets the position to 0, so the float view written next starts at the buffer's
        // beginning and each frame overwrites the previous one.
        inputBuffer.rewind();

        inputBuffer.asFloatBuffer().put(array);

        Object[] inputArray = {inputBuffer};
        HashMap<Integer, Object> outputMap = new HashMap<>();
        // Keys are output indices: 0 for the box deltas and 1 for the class scores.
        outputMap.put(0, outputBoxes);
        outputMap.put(1, outputScores);

        interpreter.run(inputArray, outputMap);

        List<RawResult> rawResults = new ArrayList<>(anchorCount);
        for (int index = 0; index < anchorCount; index++) {
            // Column 1 is the barcode probability; column 0 is the non-barcode one.
            float score = outputScores[0][index][1];
            // values is the outputBoxes row itself, not a copy, so a later run writing into
            // outputBoxes would change it; detect decodes it within the same call.
            float[] values = outputBoxes[0][index];

            rawResults.add(new RawResult(
                    index,
                    values,
                    score
            ));
        }

        // Sorts in descending score order using RawResult.compareTo. Ties keep anchor order
        // because the sort is stable.
        Collections.sort(rawResults);

        return rawResults;
    }

    /**
     * Turns an anchor and the model's five deltas into a rotated box in 320×320 input coordinates.
     */
    public final Rectangle decodeRectangle(int anchorIndex, float[] deltas) {
        // Without native initialization, the anchor's own center and size are returned and the
        // deltas are ignored.
        if (!nativeInitialized) {
            return new Rectangle(
                    detectionParams[anchorIndex][0],
                    detectionParams[anchorIndex][1],
                    detectionParams[anchorIndex][2],
                    detectionParams[anchorIndex][3],
                    inputWidth, inputHeight
            );
        }

        float[] params = detectionParams[anchorIndex];
        // Adds the anchor angle to the predicted radian delta converted to degrees, so the final
        // angle is in degrees.
        double angle = params[4];
        angle += Math.toDegrees(deltas[4]);

        // 根据旋转角度放大宽度
        float widthMultiplier = (float) ((Math.abs(angle / 90) + 1) * 1.2);

        // 根据 anchor 还原检测框
        float cx = params[0] + deltas[0] * params[2];
        // Offsets scale with the anchor size, and sizes scale by exp of the delta. For anchor
        // (100, 50, 40, 20, 0°) and deltas (0.5, -0.25, 0, 0, 0): cx = 120, cy = 45, w = 40 × 1.2
        // = 48, h = 20. A 90° angle raises the width factor to (1 + 1) × 1.2 = 2.4.
        float cy = params[1] + deltas[1] * params[3];
        float w = (float) (Math.exp(deltas[2]) * params[2]) * widthMultiplier;
        float h = (float) (Math.exp(deltas[3]) * params[3]);

        Rectangle rect = new Rectangle(
                cx, cy, w, h, inputWidth, inputHeight
        );
        // The angle is set after construction; the fallback branch above does not set it.
        rect.angle = angle;

        return rect;
    }

    /**
     * Pairs an anchor index with its box deltas and barcode score so the anchors can be ranked.
     */
    private static class RawResult implements Comparable<RawResult> {

        public float[] values;

        public int index;

        public float score;

        public static float getScore(RawResult input) {
            return input.score;
        }

        public static int getIndex(RawResult input) {
            return input.index;
        }

        public static float[] getValues(RawResult input) {
            return input.values;
        }

        public RawResult(int index, float[] values, float score) {
            this.values = values;
            this.index = index;
            this.score = score;
        }

        /**
         * Highest score first; NaN scores compare equal to everything.
         */
        @Override
        public int compareTo(RawResult input) {
            if (this.score < input.score) {
                return 1;
            } else if (this.score > input.score) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
