/*
 * Runs a TensorFlow Lite box detector over a grayscale image and returns its best-scoring boxes.
 * The constructor fixes the input size, channel count and anchor count from the model id.
 * loadModelWithOptions must then succeed, because it builds the interpreter, fetches the
 * per-anchor parameters and allocates the buffers that detect uses. detect turns the image into
 * floats, decodeOutput runs the network and ranks every anchor by score, and decodeBox turns an
 * anchor's raw outputs into a CropRegion.
 */
package com.ixvoro.android.detect;

import android.content.Context;

import com.ixvoro.android.telfinder.DetectConfig;
import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.InterpreterFactory;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TelFinderNative;
import com.ixvoro.android.telfinder.vision.geometry.CropRegion;

import java.nio.Buffer;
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
import org.tensorflow.lite.gpu.GpuDelegate;
import org.tensorflow.lite.nnapi.NnApiDelegate;

public final class TfDetector implements Detector {
    private final static int MODEL_PRINT = 8;
    private final static int MODEL_SCREEN = 2020;
    private final static int MODEL_SCREEN_LIGHT = 10001;
    public final int modelId;
    public final int inputWidth;
    public final int inputHeight;
    public final int channels;

    public final int numAnchors;

    public float threshold = 0.5f;
    public int topK = 5;
    public int scoreCount = 2;
    public boolean hasAngle = true;

    public org.tensorflow.lite.Interpreter interpreter;
    public GpuDelegate gpuDelegate = null;
    public NnApiDelegate nnApiDelegate = null;
    public FrameTimer timer = new FrameTimer("TFDetect");
    public boolean nativeReady;
    public boolean modelLoaded = false;

    public float[] inputArray; // width * height * c, c=1(gray) or 3(color). order: h, w, c

    public float[][][] outputBoxes; // 1 * n * (4 + 1)
    public float[][] detectionParams;
    public float[][][] outputScores; // 1 * n * m
    public ByteBuffer inputBuffer;
    public int maxResults;
    public float angleScale = 1.2f;

    /**
     * An unknown id falls through to the MODEL_PRINT settings, and modelId then records
     * MODEL_PRINT rather than the id passed in. hasAngle and angleScale are initialised before
     * this body runs, so only MODEL_SCREEN_LIGHT changes them: it turns off the angle output and
     * widens boxes by 1.5 instead of 1.2.
     */
    public TfDetector(int modelId) {
        switch (modelId) {
            case MODEL_SCREEN:
                this.modelId = MODEL_SCREEN;
                this.inputWidth = 240;
                this.inputHeight = 240;
                this.channels = 1;
                this.numAnchors = 1125; // 具体根据模型固化的anchor决定
                break;

            case MODEL_SCREEN_LIGHT:
                this.modelId = MODEL_SCREEN_LIGHT;
                this.inputWidth = 240;
                this.inputHeight = 160;
                this.channels = 1;
                this.numAnchors = 1200; // 具体根据模型固化的anchor决定
                hasAngle = false;
                angleScale = 1.5f;
                break;
            case MODEL_PRINT:
            default:
                this.modelId = MODEL_PRINT;
                this.inputWidth = 320;
                this.inputHeight = 320;
                this.channels = 1;
                this.numAnchors = 11200; // 具体根据模型固化的anchor决定
                break;
        }
        maxResults = 1;
    }

    /**
     * 创建检测器并装载模型。
     */
    public static TfDetector create(Context context, String modelPath, int modelId) {
        TfDetector d = new TfDetector(modelId);
        d.loadModel(context, modelPath);
        return d;
    }

    /**
     * 对输入的图像进行检测。
     *
     * @param gray 灰度图像矩阵
     */
    @Override
    public List<DetectionResult> detect(Mat gray) {
        // Before a successful load the buffers are null, so this returns a single error entry
        // instead of failing.
        if (!modelLoaded) {
            return Collections.singletonList(DetectionResult.error("model is not loaded"));
        }

        try {
            long start = System.nanoTime();

            // prepare data
            {
                // inputArray has a fixed length of inputHeight*inputWidth*channels, so the image
                // is expected to be at the model's input size already; the float matrix is copied
                // out row by row, which matches the h, w, c layout.
                Mat flo = new Mat();
                if (channels == 3) {
                    Mat bgr = new Mat();
                    Imgproc.cvtColor(gray, bgr, 8);
                    bgr.convertTo(flo, CvType.CV_32FC3);
                    bgr.release();
                    flo.get(0, 0, inputArray);
                } else {
                    gray.convertTo(flo, CvType.CV_32FC1);
                    flo.get(0, 0, inputArray);
                }
                flo.release();
            }

            List<Candidate> candidates = decodeOutput(inputArray);
            ArrayList<DetectionResult> results = new ArrayList<>(maxResults);
            // check the top candidates in score order
            for (int i = 0; i < topK; i++) {
                Candidate c = candidates.get(i);
                float detect_max_value = c.score;
                boolean found = detect_max_value > threshold;
                CropRegion box = decodeBox(c.index, c.values);
                DetectionResult dr = DetectionResult.create(found, box, detect_max_value);
                dr.setImage(gray);
                dr.setIndex(modelId);
                // The first, highest-scoring candidate is always kept, even below the threshold,
                // so callers can see the best score. After that the loop stops at the first score
                // that is not strictly above the threshold. With maxResults at 1, no later
                // candidate is added.
                if (results.size() == 0) {
                    results.add(dr);
                    continue;
                }

                if (!found) break;
                if (results.size() < maxResults) {
                    results.add(dr);
                }
            }
            float millis = (System.nanoTime() - start) / 1000000f;
            timer.record(millis);
            Logger.info(timer.toString());
            // Every result gets the same time, which covers preprocessing, inference, sorting and
            // box decoding.
            for (DetectionResult d : results) {
                d.setTime(millis);
            }

            return results;
        } catch (Exception e) {
            Logger.error(e);
            return Collections.singletonList(DetectionResult.error(e.getMessage()));
        }
    }

    public final List<Candidate> decodeOutput(float[] array) {

        // run network
        // 1. ByteBuffer
        ((Buffer) inputBuffer).rewind();
        inputBuffer.asFloatBuffer().put(array);
        // 2. inputs
        Object[] inputArray = {inputBuffer};
        // 3. map of output
        Map<Integer, Object> map = new HashMap<>();
        // The keys are output tensor indices: 0 receives the per-anchor box values and 1 receives
        // the class scores.
        map.put(0, outputBoxes);
        map.put(1, outputScores);
        // 4. run
        interpreter.runForMultipleInputsOutputs(inputArray, map);

        // collect candidates sorted by score
        List<Candidate> candidates = new ArrayList<>(numAnchors);
        for (int i = 0; i < numAnchors; i++) {
            // Column 1 of the two class scores is the one that is ranked. values refers to the
            // anchor's row inside outputBoxes, not to a copy.
            float score = outputScores[0][i][1];
            float[] values = outputBoxes[0][i];
            candidates.add(new Candidate(i, values, score));
        }
        Collections.sort(candidates);
        return candidates;
    }

    /**
     * 装载检测模型
     *
     * @param activity  当前的Context
     * @param modelPath 模型文件的路径
     * @return 装载成功则返回true
     */
    synchronized public boolean loadModel(Context activity, String modelPath) {
        return loadModelWithOptions(activity, modelPath, new DetectConfig());
    }

    @Override
    public int getInputWidth() {
        return inputWidth;
    }

    @Override
    public int getInputHeight() {
        return inputHeight;
    }

    /**
     * 装载检测模型
     *
     * @param activity   当前的Context
     * @param modelPath  模型文件的路径
     * @param detectConf 装载模型的选项
     * @return 装载成功则返回true
     */
    public boolean loadModelWithOptions(Context activity, String modelPath, DetectConfig detectConf) {
        synchronized (this) {
            // This is cleared first, so a failed reload leaves detect returning an error entry.
            modelLoaded = false;
            // The result of the native init decides whether decodeBox applies the network's values
            // or returns the anchor as it is.
            this.nativeReady = TelFinderNative.init(activity);

            int numThreads = detectConf.getThreadNum();
            List<org.tensorflow.lite.Delegate> delegates = new ArrayList<>();

            // NNAPI
            if (detectConf.isUseNNApi()) {
                if (nnApiDelegate == null)
                    nnApiDelegate = new NnApiDelegate();
                delegates.add(nnApiDelegate);
            }

            // GPU
            if (detectConf.isUseGpu()) {
                if (gpuDelegate == null)
                    gpuDelegate = new GpuDelegate();
                delegates.add(gpuDelegate);
            }

            // load model
            interpreter = InterpreterFactory.createInterpreter(activity, modelPath, numThreads, detectConf.getInterpreterOptions(), delegates);
            boolean rt = interpreter != null;
            if (!rt) {
                return false;
            }

            // pre-allocate buffers
            try {
                detectionParams = TelFinderNative.getDetectionParams(activity, modelId);
                // Four bytes per float: for MODEL_PRINT this is 320*320*1*4 = 409600 bytes, in
                // native byte order.
                this.inputBuffer = ByteBuffer.allocateDirect(1 * inputHeight * inputWidth * channels * 4);
                this.inputBuffer.order(ByteOrder.nativeOrder());
                this.inputArray = new float[inputHeight * inputWidth * channels];
                // Each anchor row holds four box values, plus a fifth angle value when hasAngle is
                // set.
                this.outputBoxes = new float[1][numAnchors][hasAngle ? 5 : 4];
                this.outputScores = new float[1][numAnchors][scoreCount];  // class count = 2
            } catch (Exception e) {
                Logger.error("prepare failed, can not prepare detect engine", e);
                return false;
            }

            modelLoaded = rt;
            return rt;
        }
    }

    /**
     * @return 解码后的检测框对象
     */
    public final CropRegion decodeBox(int index, float[] values) {
        // Without native support, the anchor's first four parameters are returned unchanged and
        // the network's values are ignored.
        if (!nativeReady) {
            return new CropRegion(detectionParams[index][0], detectionParams[index][1], detectionParams[index][2], detectionParams[index][3], inputWidth, inputHeight);
        }

        // decode box
        float[] anchor = detectionParams[index];
        // values[4] is converted from radians to degrees and added to anchor[4]. The width scale
        // grows with the absolute angle: 45 degrees gives 1.2*(1+0.5)=1.8. With hasAngle off, the
        // angle is 0 and the scale is just angleScale.
        double angle = hasAngle ? anchor[4] + Math.toDegrees(values[4]) : 0;
        double max_angle_scale = angleScale * (1 + Math.abs(angle / 90));   // 按最大90度计算

        // Offsets scale by the anchor size, and width and height grow exponentially. For example,
        // anchor (100, 80, 40, 20) with values (0.5, -0.25, 0, 0) and angle 0 gives x=120, y=75,
        // w=40*1.2=48 and h=20.
        float x = anchor[0] + values[0] * anchor[2];
        float y = anchor[1] + values[1] * anchor[3];
        float w = (float) (Math.exp(values[2]) * anchor[2]) * (float) max_angle_scale;
        float h = (float) (Math.exp(values[3]) * anchor[3]);
        CropRegion region = new CropRegion(x, y, w, h, inputWidth, inputHeight);

        region.angle = angle;
        return region;
    }

    /**
     * Pairs an anchor index with its raw box values and score. Its natural order is descending
     * score, so Collections.sort puts the best anchor first.
     */
    public static class Candidate implements Comparable {
        public float[] values;
        public int index;
        public float score;

        public Candidate(int index, float[] values, float score) {
            this.values = values;
            this.index = index;
            this.score = score;
        }

        @Override
        public int compareTo(Object o) {
            Candidate other = (Candidate) o;
            return this.compareScore(other);
        }

        public int compareScore(Candidate other) {
            if (this.score < other.score) {
                return 1;
            } else if (this.score > other.score) {
                return -1;
            }
            return 0;
        }
    }
}
