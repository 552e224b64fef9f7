/*
 * Runs a TensorFlow Lite detection model on an image and turns its per-anchor outputs into a short
 * list of Detection objects. The constructor fixes input size, channel count and anchor count for
 * each model variant. load must then succeed before detect does any work, because it builds the
 * interpreter and allocates the input buffer, output arrays and per-anchor parameters that detect,
 * runInference and decodeBox all share. detect converts the image to floats, runInference fills
 * boxes and scores and sorts anchors by score, and decodeBox turns each chosen anchor into a
 * CropRegion; close frees delegates, buffers and interpreter.
 */
package com.ixvoro.android.telfinder.detector;

import android.content.Context;
import android.graphics.RectF;

import com.ixvoro.android.telfinder.DetectConfig;
import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.InterpreterFactory;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TelFinderNative;
import com.ixvoro.android.telfinder.vision.geometry.CropRegion;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.tensorflow.lite.Delegate;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.gpu.GpuDelegate;
import org.tensorflow.lite.nnapi.NnApiDelegate;

/**
 * {@link Detector} which uses TensorFlowLite as inference engine.
 */
public final class TfDetector implements Detector {
    /**
     * The result of load is not checked here, so a failed load still returns an instance whose
     * detect reports "model is not loaded".
     */
    public static TfDetector create(Context context, String model, int modelVariant, DetectConfig config) {
        TfDetector obj = new TfDetector(modelVariant);
        obj.load(context, model, config);
        return obj;
    }

    /**
     * Variant actually in use; unknown requested variants are stored as 1.
     */
    public final int modelVariant;
    public final int inputWidth;
    public final int inputHeight;
    public final int channels;
    /**
     * Number of rows in both model outputs; runInference scores and sorts this many candidates.
     */
    public final int anchorCount;
    /**
     * A detection is valid only when its score is strictly greater than this value.
     */
    public float scoreThreshold;

    @Override
    public int getInputWidth() {
        return this.inputWidth;
    }

    @Override
    public int getInputHeight() {
        return this.inputHeight;
    }

    /**
     * Upper bound on how many top-scoring candidates detect examines; it must not exceed
     * anchorCount or the list lookup fails.
     */
    public int maxOutputs = 5;
    public boolean mergeOverlaps = false;
    /**
     * Minimum overlap ratio (intersection area over the area of the bounding rectangle of both
     * boxes) above which a new box is folded into an earlier result.
     */
    public float mergeThreshold = 0.75f;

    public float[] inputData;
    public ByteBuffer inputBuffer;
    /**
     * Cap on the result list size; set to 1 in the constructor, so unless changed only the top
     * candidate is returned.
     */
    public int maxDetections;
    /**
     * Model output arrays shaped [1][anchorCount][4] and [1][anchorCount][2], allocated in load
     * and refilled on every inference.
     */
    public float[][][] boxes, scores;
    /**
     * Per-anchor parameters indexed by anchor; decodeBox uses columns 0 to 3 as the base position
     * and scale for that anchor.
     */
    public float[][] detectionParams;
    /**
     * Chooses between applying the regressed offsets in decodeBox and returning the raw anchor
     * box.
     */
    public boolean nativeReady;

    public GpuDelegate gpuDelegate = null;
    public NnApiDelegate nnApiDelegate = null;
    public Interpreter interpreter;
    public FrameTimer profiler = new FrameTimer("TFDetect");

    /**
     * Set only at the end of a successful load and cleared by close; detect checks it before
     * touching any buffer.
     */
    public boolean loaded = false;

    /**
     * Only the listed variants get their own sizes; every other value, 8 included, falls to the
     * default block.
     */
    public TfDetector(int modelVariant) {
        this.maxDetections = 1;
        switch (modelVariant) {
            default: {
                this.modelVariant = 1;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 3;
                this.anchorCount = 6000;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 2: {
                this.modelVariant = 2;
                this.inputWidth = 256;
                this.inputHeight = 96;
                this.channels = 1;
                this.anchorCount = 960;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 3: {
                this.modelVariant = 3;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 1;
                this.anchorCount = 6000;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 4: {
                this.modelVariant = 4;
                this.inputWidth = 160;
                this.inputHeight = 256;
                this.channels = 1;
                this.anchorCount = 1600;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 5: {
                this.modelVariant = 5;
                this.inputWidth = 240;
                this.inputHeight = 352;
                this.channels = 1;
                this.anchorCount = 3300;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 6: {
                this.modelVariant = 6;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 1;
                this.anchorCount = 6000;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 7: {
                this.modelVariant = 7;
                this.inputWidth = 320;
                this.inputHeight = 480;
                this.channels = 1;
                this.anchorCount = 6000;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 9: {
                this.modelVariant = 9;
                this.inputWidth = 320;
                this.inputHeight = 80;
                this.channels = 1;
                this.anchorCount = 1000;
                this.scoreThreshold = 0.95f;
                break;
            }
            case 10: {
                this.modelVariant = 10;
                this.inputWidth = 320;
                this.inputHeight = 96;
                this.channels = 1;
                this.anchorCount = 1200;
                this.scoreThreshold = 0.95f;
                break;
            }
        }
    }

    @Override
    public List<Detection> detect(Mat img) {
        // Errors are returned as a single error Detection rather than thrown, both here and in the
        // catch below.
        if (!this.loaded) {
            return Collections.singletonList(Detection.ofError("model is not loaded"));
        }
        try {
            long startTime = System.nanoTime();
            Mat floatMat = new Mat();
            // Three-channel models get a colour conversion before the float conversion; all other
            // variants convert the input directly to single-channel floats.
            if (this.channels == 3) {
                Mat rgbMat = new Mat();
                Imgproc.cvtColor(img, rgbMat, 8);
                rgbMat.convertTo(floatMat, CvType.CV_32FC3);
                // The image must already be inputHeight by inputWidth so the copied floats line up
                // one to one with inputData and the input buffer.
                floatMat.get(0, 0, this.inputData);
                rgbMat.release();
            } else {
                img.convertTo(floatMat, CvType.CV_32FC1);
                floatMat.get(0, 0, this.inputData);
            }
            floatMat.release();
            List<ScoredBox> scoredBoxes = runInference(this.inputData);

            ArrayList<Detection> results = new ArrayList<>(this.maxDetections);
            // Candidates arrive sorted by descending score, so index 0 is the best anchor.
            for (int i = 0; i < this.maxOutputs; ++i) {
                ScoredBox scoredBox = scoredBoxes.get(i);
                float score = scoredBox.score;
                boolean valid = score > this.scoreThreshold;
                CropRegion box = decodeBox(scoredBox.index, scoredBox.boxData);
                Detection d = Detection.create(valid, box, score);
                d.setImage(img);
                d.setCode(this.modelVariant);
                // The top candidate is always kept, even if invalid, so callers get a best guess
                // and its score.
                if (results.size() == 0) {
                    results.add(d);
                } else if (valid) {
                    // Without merging, later valid candidates are appended only while the list is
                    // below maxDetections.
                    if (!this.mergeOverlaps) {
                        if (results.size() < this.maxDetections) {
                            results.add(d);
                        }
                    } else {
                        boolean merged = false;
                        for (Detection x : results) {
                            RectF rectFA = box.getRect();
                            RectF rectFB = x.getBox().getRect();
                            RectF intersection = new RectF();
                            float overlapRatio = 0.0f;
                            // Example: A = (0,0,10,10), B = (5,0,15,10) gives intersection 5x10 =
                            // 50 and bounding rectangle 15x10 = 150, so the ratio is 0.33 and no
                            // merge happens at the default 0.75.
                            if (intersection.setIntersect(rectFA, rectFB)) {
                                RectF union = new RectF(rectFA);
                                union.union(rectFB);
                                float iArea = intersection.width() * intersection.height();
                                overlapRatio = iArea / union.width() / union.height();
                            }
                            Logger.debug("merge %.2f", overlapRatio);
                            if (overlapRatio > this.mergeThreshold) {
                                RectF newBox = new RectF(rectFB);
                                newBox.union(rectFA);
                                // The earlier result is widened to cover both boxes and keeps its
                                // own score; the new detection is dropped.
                                x.setBox(new CropRegion(newBox, x.getBox().parentWidth, x.getBox().parentHeight));
                                merged = true;
                                break;
                            }
                        }
                        if (!merged && results.size() < this.maxDetections) {
                            results.add(d);
                        }
                    }
                } else {
                    // boxes are sorted by score, so the remaining ones are not valid either
                    break;
                }
            }
            // Nanoseconds divided by 1e6 give milliseconds for the profiler.
            float elapsedTime = (System.nanoTime() - startTime) / 1.0E6f;
            this.profiler.record(elapsedTime);
            Logger.debug(this.profiler.toString());
            return results;
        } catch (Exception e) {
            Logger.error(e);
            return Collections.singletonList(Detection.ofError(e.getMessage()));
        }
    }

    public final List<ScoredBox> runInference(float[] inputData) {
        // asFloatBuffer starts at the current position, so rewinding first makes the copy land at
        // offset 0.
        this.inputBuffer.rewind();
        this.inputBuffer.asFloatBuffer().put(inputData);
        Object[] inputArray = { this.inputBuffer };
        Map<Integer, Object> outputMap = new HashMap<>();
        // Output index 0 must be the box regressions and index 1 the class scores, matching the
        // model's output order.
        outputMap.put(0, this.boxes);
        outputMap.put(1, this.scores);
        interpreter.runForMultipleInputsOutputs(inputArray, outputMap);

        ArrayList<ScoredBox> scoredBoxes = new ArrayList<>(this.anchorCount);
        for (int i = 0; i < this.anchorCount; i++) {
            // Column 1 of the two-column score row is taken as the detection score.
            float score = this.scores[0][i][1];
            // The row itself is kept, not a copy, so its values belong to this.boxes and change on
            // the next inference.
            float[] boxData = this.boxes[0][i];
            scoredBoxes.add(new ScoredBox(i, boxData, score));
        }
        // Uses ScoredBox ordering, which puts the highest score first.
        Collections.sort(scoredBoxes);

        return scoredBoxes;
    }

    @Override
    public synchronized void close() {
        if (this.gpuDelegate != null) {
            this.gpuDelegate.close();
            this.gpuDelegate = null;
        }
        if (this.nnApiDelegate != null) {
            this.nnApiDelegate.close();
            this.nnApiDelegate = null;
        }
        this.inputData = null;
        this.detectionParams = null;
        this.scores = this.boxes = null;
        this.inputBuffer = null;
        // The interpreter is closed only when loaded, so a failed or repeated close does not touch
        // it.
        if (this.loaded) {
            this.interpreter.close();
        }
        this.loaded = false;
    }

    public boolean load(Context context, String model, DetectConfig config) {
        synchronized (this) {
            // Cleared first so a failure part way through leaves the detector unusable rather than
            // half prepared.
            this.loaded = false;
            this.nativeReady = TelFinderNative.init(context);
            int cores = config.getThreadNum();
            ArrayList<Delegate> delegates = new ArrayList<>();
            if (config.isUseNNApi()) {
                // Existing delegates are reused when load is called again on the same instance.
                if (this.nnApiDelegate == null) {
                    this.nnApiDelegate = new NnApiDelegate();
                }
                delegates.add(this.nnApiDelegate);
            }
            if (config.isUseGpu()) {
                if (this.gpuDelegate == null) {
                    this.gpuDelegate = new GpuDelegate();
                }
                delegates.add(this.gpuDelegate);
            }
            this.interpreter = InterpreterFactory.createInterpreter(context, model, cores, config.getInterpreterOptions(), delegates);
            if (this.interpreter == null) {
                return false;
            }
            boolean prepared = false;
            try {
                this.detectionParams = TelFinderNative.getDetectionParams(context, this.modelVariant);
                // Four bytes per float; for variant 2 this is 96 x 256 x 1 x 4 = 98304 bytes.
                int dataSize = this.inputHeight * 1 * this.inputWidth * this.channels * 4;
                this.inputBuffer = ByteBuffer.allocateDirect(dataSize);
                // Native byte order is set before anything is written through asFloatBuffer, which
                // inherits it.
                this.inputBuffer.order(ByteOrder.nativeOrder());
                this.inputData = new float[this.inputHeight * this.inputWidth * this.channels];
                this.boxes = (float[][][]) Array.newInstance(float.class, 1, this.anchorCount, 4);
                this.scores = (float[][][]) Array.newInstance(float.class, 1, this.anchorCount, 2);
                prepared = true;
            } catch (Exception e) {
                Logger.error("prepare failed, can not prepare detect engine", e);
            }
            if (!prepared) {
                return false;
            }
            this.loaded = true;
            return true;
        }
    }

    /**
     * Turns a raw anchor index and its four regressed values into a box in model input
     * coordinates.
     */
    public final CropRegion decodeBox(int anchorIndex, float[] boxParam) {
        if (!this.nativeReady) {
            // anchor box as is, without applying the regressed offsets
            return new CropRegion(this.detectionParams[anchorIndex][0], this.detectionParams[anchorIndex][1], this.detectionParams[anchorIndex][2], this.detectionParams[anchorIndex][3], this.inputWidth, this.inputHeight);
        }
        float[] params = this.detectionParams[anchorIndex];
        // Example: params {100, 200, 40, 20} and boxParam {0.5, -0.25, 0, ln 2} give x = 120, y =
        // 195, width = 40, height = 40.
        float x = boxParam[0] * params[2] + params[0];
        float y = boxParam[1] * params[3] + params[1];
        float width = (float) (Math.exp(boxParam[2]) * ((double) params[2]));
        float height = (float) (Math.exp(boxParam[3]) * ((double) params[3]));
        float[] box = { x, y, width, height };
        return new CropRegion(box[0], box[1], box[2], box[3], this.inputWidth, this.inputHeight);
    }

    /**
     * Holds one anchor's index, regression row and score for sorting.
     */
    public static class ScoredBox implements Comparable {
        public float score;
        public float[] boxData;
        public int index;

        public ScoredBox(int index, float[] boxData, float score) {
            this.boxData = boxData;
            this.index = index;
            this.score = score;
        }

        /**
         * Returns 1 when this score is lower, giving descending order: with scores 0.97 and 0.90,
         * 0.97 sorts first.
         */
        public int compareScore(ScoredBox other) {
            if (this.score < other.score) {
                return 1;
            } else if (this.score > other.score) {
                return -1;
            }
            return 0;
        }

        @Override
        public int compareTo(Object another) {
            return compareScore((ScoredBox)another);
        }
    }
}
