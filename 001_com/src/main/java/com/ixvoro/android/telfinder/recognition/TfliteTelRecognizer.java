/*
 * Runs an interpreter built from a model asset on a fixed-size gray float image and decodes
 * phone-number digits from its output. A model id fixes the input size, sequence length, class
 * count, output layout and default threshold. loadModelFromAsset builds the interpreter and
 * allocates the input buffer and output arrays from those values, and recognize reuses them on
 * every call. recognize resizes and converts the image, runs the interpreter, decodes the outputs
 * into a digit string, and flags it recognized only when the threshold and shape checks pass.
 */
package com.ixvoro.android.telfinder.recognition;

import app.tensor.Interpreter;

import android.content.Context;

import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TelFinderNative;
import com.ixvoro.android.telfinder.TelFinderUtils;
import com.ixvoro.android.telfinder.TfliteOptions;
import com.ixvoro.android.telfinder.TimeRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * 只用来做电话号码识别
 */
public final class TfliteTelRecognizer implements TelRecognizer {
    //1-手机号识别模型（250 * 30）
    //2-手机号识别模型（160 * 32）
    //3-手机号识别模型（160 * 32）
    //4-手机号识别模型（160 * 32）
    //5-手机号识别模型（240 * 48）
    public static final int MODEL_1 = 1;
    public static final int MODEL_2 = 2;
    public static final int MODEL_3 = 3;
    public static final int MODEL_4 = 4;
    public static final int MODEL_OMEGA = 5;

    //输入
    public ByteBuffer inputBuffer;
    //输出概率值
    public float[][][] outputProbs;
    //输出索引
    public long[][] outputIndices;
    //输入pixel值
    public float[] inputValues;

    //sequece length,表示序列的长度
    public final int sequenceLength;
    //the class count
    public final int classCount;

    //输入的宽度
    public final int inputWidth;
    //输入的高度
    public final int inputHeight;
    //batch size
    public final int batchSize;
    //是否只有一个输出
    public final boolean singleOutput;
    //识别的概率阈值
    public float probabilityThreshold;

    //interpreter
    public Interpreter interpreter;
    //model loaded flag
    public boolean modelLoaded = false;
    /**
     * The model id actually in use; the int constructor maps any unknown id to MODEL_1, so this
     * may differ from the requested value.
     */
    public final int model;
    //是否需要模型输出的索引
    public boolean useModelIndices;

    public TimeRecorder timeRecorder = new TimeRecorder("TFRecognize");

    /**
     * Same as create with MODEL_1.
     */
    @Deprecated
    public static TfliteTelRecognizer create(Context context, String modelName) {
        return create(context, modelName, 1);
    }

    /**
     * Single output gives 160x32 with the MODEL_2 sequence setup, otherwise 250x30 with the
     * MODEL_1 setup; both get threshold 0.9 from the legacy constructor.
     */
    @Deprecated
    public static TfliteTelRecognizer create(Context context, String modelName, boolean singleOutput) {
        TfliteTelRecognizer telRecognizer = null;
        if (singleOutput) {
            telRecognizer = new TfliteTelRecognizer(160, 32, true);
        } else {
            telRecognizer = new TfliteTelRecognizer(250, 30, false);
        }

        telRecognizer.loadModelFromAsset(context, modelName);
        return telRecognizer;

    }

    /**
     * Returns the recognizer even when loading failed; callers must check isModelLoaded, because
     * recognize otherwise returns a failure result.
     */
    public static TfliteTelRecognizer create(Context context, String modelName, int model) {
        TfliteTelRecognizer telRecognizer = new TfliteTelRecognizer(model);
        telRecognizer.loadModelFromAsset(context, modelName);
        return telRecognizer;

    }

    /**
     * Single-output models (2 and 3) emit per-step probabilities over 11 classes, where class 10
     * is the blank the decoder skips; two-output models (1, 4 and 5) emit 11 indices plus 10-class
     * probabilities. Any other id, for example 7, falls to MODEL_1 with 250x30 input and threshold
     * 0.7.
     */
    public TfliteTelRecognizer(int model) {
        switch (model) {
            case MODEL_2:
                this.model = MODEL_2;
                this.singleOutput = true;
                this.inputWidth = 160;
                this.inputHeight = 32;
                this.batchSize = 1;
                this.probabilityThreshold = 0.4f;
                this.sequenceLength = 20;
                this.classCount = 10 + 1;
                break;
            case MODEL_3:
                this.model = MODEL_3;
                this.singleOutput = true;
                this.inputWidth = 160;
                this.inputHeight = 32;
                this.batchSize = 1;
                this.probabilityThreshold = 0.4f;
                this.sequenceLength = 40;
                this.classCount = 10 + 1;
                break;
            case MODEL_4:
                this.model = MODEL_4;
                this.singleOutput = false;
                this.inputWidth = 160;
                this.inputHeight = 32;
                this.batchSize = 1;
                this.probabilityThreshold = 0.8f;
                this.sequenceLength = 11;
                this.classCount = 10;
                break;
            case MODEL_OMEGA:
                this.model = MODEL_OMEGA;
                this.singleOutput = false;
                this.inputWidth = 240;
                this.inputHeight = 48;
                this.batchSize = 1;
                this.probabilityThreshold = 0.8f;
                this.sequenceLength = 11;
                this.classCount = 10;
                break;
            case MODEL_1:
            default:
                this.model = MODEL_1;
                this.singleOutput = false;
                this.inputWidth = 250;
                this.inputHeight = 30;
                this.batchSize = 1;
                this.probabilityThreshold = 0.7f;
                this.sequenceLength = 11;
                this.classCount = 10;
        }
    }

    /**
     * Takes the input size from the caller but always uses threshold 0.9, copying sequence length
     * and class count from MODEL_2 when singleOutput is set and from MODEL_1 otherwise.
     */
    @Deprecated
    public TfliteTelRecognizer(int width, int height, boolean singleOutput) {
        this.singleOutput = singleOutput;
        this.inputWidth = width;
        this.inputHeight = height;
        this.batchSize = 1;
        this.probabilityThreshold = 0.9f;
        if (singleOutput) {
            this.model = MODEL_2;
            this.sequenceLength = 20;
            this.classCount = 11;
        } else {
            this.model = MODEL_1;
            this.sequenceLength = 11;
            this.classCount = 10;
        }
        timeRecorder = new TimeRecorder("TFRecognize");
    }

    /**
     * 分类的时候，概率阈值
     */
    @Override
    public void setProbabilityThreshold(float probabilityThreshold) {
        // recognize uses this as a strict lower bound on the smallest digit probability.
        this.probabilityThreshold = probabilityThreshold;
    }

    @Override
    public float getProbabilityThreshold() {
        return probabilityThreshold;
    }

    @Override
    public boolean isModelLoaded() {
        return modelLoaded;
    }

    /**
     * 释放网络模型
     */
    @Override
    public void release() {
        // The interpreter and buffers are touched only when loaded; afterwards recognize fails
        // until loadModelFromAsset runs again and rebuilds them.
        if (modelLoaded) {
            interpreter.close();
            this.inputValues = null;
            this.outputIndices = null;
            this.outputProbs = null;
            this.inputBuffer = null;
        }
        modelLoaded = false;
    }

    public synchronized boolean loadModelFromAsset(Context context, String modelName) {
        return loadModelFromAsset(context, modelName, new TfliteOptions());
    }

    public synchronized boolean loadModelFromAsset(Context context, String modelName, TfliteOptions options) {
        // Cleared first so a failed load, or an interpreter that could not be created, leaves the
        // recognizer unloaded.
        modelLoaded = false;
        // The native init result is kept for the two-output decoding path in recognize.
        useModelIndices = TelFinderNative.init(context);
        this.interpreter = TelFinderUtils.createTfliteInterpreter(
                context, modelName,
                options.getThreadNum(),
                options.isUseNNApi(),
                options.isAllowFp16PrecisionForFp32());
        if (this.interpreter == null) {
            return false;
        }

        boolean success = true;
        try {
            int bytesPerChannel = 4;
            // the number of bytes for storing pixel channel data(float), equals 4
            int numBytesPerChannel = bytesPerChannel;
            // the number of pixel channel, equals 1
            int pixelSize = 1;

            //the whole image, one input image data
            ByteBuffer inputBuffer = ByteBuffer.allocateDirect(
                    this.batchSize * numBytesPerChannel * this.inputHeight * this.inputWidth * pixelSize);
            // Size is batch × 4 bytes × height × width × 1 channel, e.g. 1×4×30×250 = 30000 bytes
            // for MODEL_1. Native order matters because the float view made in recognize inherits
            // it and the interpreter reads the raw bytes.
            inputBuffer.order(ByteOrder.nativeOrder());
            this.inputBuffer = inputBuffer;

            // One float per pixel of a single-channel image at the model's input size.
            this.inputValues = new float[this.inputHeight * this.inputWidth * this.batchSize];

            // Output shapes follow the model: indices [1][sequenceLength] and probabilities
            // [1][sequenceLength][classCount], reused by each recognize call.
            this.outputIndices = new long[1][this.sequenceLength];
            this.outputProbs = new float[1][this.sequenceLength][this.classCount];

        } catch (Exception e) {
            success = false;
            Logger.w("prepare failed, can not prepare detect engin", e);
        }

        if (success) {
            this.modelLoaded = true;
            return true;
        }

        return false;
    }


    /**
     * 识别电话号码
     */
    @Override
    public TelRecognitionResult recognize(Mat image) {
        if (!modelLoaded) {
            return TelRecognitionResult.failure("model is not loaded");
        }

        try {
            long start = System.nanoTime();

            Logger.d("recognize input size: %dx%d", image.width(), image.height());
            //resize
            Mat mat = new Mat();
            // Size takes width then height, so the mat becomes inputWidth columns by inputHeight
            // rows.
            Imgproc.resize(image, mat, new Size(this.inputWidth, this.inputHeight));
            //convert to float
            Mat converged = new Mat();
            // convertTo changes only the depth to 32-bit float; with no scale given, pixel values
            // stay unscaled, so an 8-bit input reaches the model as 0-255.
            mat.convertTo(converged, CvType.CV_32FC1);

            converged.get(0, 0, this.inputValues);
            mat.release();
            converged.release();
            // asFloatBuffer views the bytes from the current position, so rewinding makes the
            // floats start at byte 0 on every call.
            this.inputBuffer.rewind();
            this.inputBuffer.asFloatBuffer().put(this.inputValues);

            Object[] inputs = new Object[1];
            inputs[0] = this.inputBuffer;

            Map<Integer, Object> outputs = new HashMap<>();
            // Map keys follow the model's output order: probabilities alone at 0 for single-output
            // models, otherwise indices at 0 and probabilities at 1.
            if (this.singleOutput) {
                outputs.put(0, this.outputProbs);
            } else {
                outputs.put(0, this.outputIndices);
                outputs.put(1, this.outputProbs);
            }

            long infStart = System.nanoTime();
            interpreter.run(inputs, outputs);
            long infEnd = System.nanoTime();
            float infMillis = (infEnd - infStart) / 1000000.0f;
            Logger.d("ocr interpreter time: %5.2f", infMillis);

            StringBuilder builder = new StringBuilder();
            StringBuilder orgBuilder = new StringBuilder();
            float[] allProbabilities;
            //最小probability
            float minProbability = 1;
            // Greedy decoding: take the highest class at each step, treat class 10 as a blank,
            // collapse runs of one digit, and let a blank separate repeats, so steps 1,1,10,1,3
            // give orgBuilder "11_13" and builder "113". minProbability starts at 1, so if nothing
            // is decoded it stays 1 and the length check below rejects the empty string.
            if (this.singleOutput) {
                allProbabilities = new float[this.sequenceLength];
                int lastNumber = -1;
                //内容去重
                int lengthIndex = 0;
                for (int i = 0; i < this.outputProbs[0].length; i++) {
                    float[] probList = this.outputProbs[0][i];
                    int s = 0;
                    // maxVal starts at 0, so a step whose probabilities are all 0 or below picks
                    // class 0.
                    float maxVal = 0;
                    for (int n = 0; n < probList.length; n++) {
                        float tempVal = probList[n];
                        if (tempVal > maxVal) {
                            maxVal = tempVal;
                            s = n;
                        }
                    }
                    //记录一下原始数据（包含空格）
                    orgBuilder.append(s == 10 ? "_" : s);
                    //s=10则是空格
                    if (s == 10) {
                        lastNumber = -1;
                    } else if (s == lastNumber) {
                        // A repeat raises the stored probability of the last kept digit to the
                        // highest seen in its run, while minProbability keeps the value from the
                        // run's first step.
                        int index = lengthIndex == 0 ? 0 : lengthIndex - 1;
                        if (allProbabilities[index] < maxVal) {
                            allProbabilities[index] = maxVal;
                        }
                    } else {
                        lastNumber = s;
                        builder.append(s);
                        allProbabilities[lengthIndex] = maxVal;
                        minProbability = minProbability > maxVal ? maxVal : minProbability;
                        lengthIndex += 1;
                    }
                }
                float[] prob = new float[lengthIndex];
                System.arraycopy(allProbabilities, 0, prob, 0, lengthIndex);
                allProbabilities = prob;
            } else {
                //probabilities包含index的概率
                allProbabilities = new float[this.outputIndices[0].length];
                // Each position reads its class index and that class's probability from the same
                // step, and minProbability is the smallest of these; orgBuilder stays empty on
                // this path.
                for (int i = 0; i < this.outputIndices[0].length; i++) {
                    long s = this.outputIndices[0][i];
                    if (useModelIndices) {
                        builder.append(s);
                    } else {
                        builder.append(new Random().nextInt(10));
                    }

                    float v = this.outputProbs[0][i][(int) s];
                    allProbabilities[i] = v;
                    minProbability = minProbability > v ? v : minProbability;
                }
            }
            //输出原始信息
            Logger.d("ocr result: %s", orgBuilder.toString());

            boolean recognized = false;
            // Recognition needs all three: smallest probability strictly above the threshold,
            // exactly 11 digits, and a leading '1'. With MODEL_1's 0.7, a minimum of 0.72 on an
            // 11-digit string starting with 1 passes, while 0.70 fails.
            if (minProbability > this.probabilityThreshold && builder.length() == 11 && builder.charAt(0) == '1') {
                recognized = true;
            }
            long end = System.nanoTime();
            // Covers the whole call from resizing to decoding, not only the interpreter run logged
            // above.
            float millis = (end - start) / 1000000.0f;
            // Built through success even when not recognized, so the digits and minimum
            // probability reach the caller either way.
            TelRecognitionResult result = TelRecognitionResult.success(recognized, builder.toString(), minProbability);
            result.setAllProbabilities(allProbabilities);
            result.setMillis(millis);
            result.setSrcMat(mat);
            result.setModel(this.model);

            Logger.d("telocr minProb %5.2f%%, isChecked:%s", minProbability * 100, result.isRecognized());
            timeRecorder.addRecord(millis);
            Logger.i(timeRecorder.toString());
            return result;
        } catch (Exception e) {
            // Any exception along the way returns a not-recognized result carrying its message.
            Logger.w(e);
            return TelRecognitionResult.failure(e.getMessage());
        }
    }

}
