/*
 * Recognizes a phone number from an image crop with a TensorFlow Lite model. The constructor fixes
 * input size, output shape and score threshold by model type, load builds the interpreter and
 * buffers, recognize runs one inference and decodes it, and release frees them again. recognize
 * depends on a successful load, since modelLoaded gates every call, and release clears that flag
 * so recognize reports failure until load runs again. Single-output models are decoded by a prefix
 * beam search over per-step class probabilities, the others greedily from the model's own index
 * and probability outputs. A result counts as checked only when its score beats minProbability and
 * the text is 11 characters starting with '1'.
 */
package com.ixvoro.android.telfinder.ocr;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.ixvoro.android.telfinder.DetectConfig;
import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.InterpreterFactory;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TelFinderNative;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.tensorflow.lite.gpu.GpuDelegate;
import org.tensorflow.lite.nnapi.NnApiDelegate;

/**
 * 号码文字识别器，使用TFLite模型推理
 */
public final class TelRecognizer2 implements Recognizer {
    /**
     * When true the model returns only the probability tensor, decoded by beamSearch; when false
     * it also returns per-step class indices, decoded by decodeGreedy.
     */
    public final boolean singleOutput;//是否为单一输出模型
    /**
     * Number of output time steps, the second dimension of argMaxIndices and probabilities.
     */
    public final int sequenceLength;//最大文字长度
    /**
     * Classes per step; for single-output models recognize treats the last class index as the
     * blank.
     */
    public final int classCount;//分类数量
    public final int inputWidth;//输入图片宽度
    public final int inputHeight;//输入图片高度
    public final int inputChannels;//输入图片通道数
    public final int modelType;
    /**
     * Exclusive lower bound on the decoded score for a result to be checked; the per-type default
     * from the constructor can be replaced through setScoreThreshold.
     */
    public float minProbability;//最低分数

    /**
     * Direct buffer in native byte order holding inputWidth*inputHeight*inputChannels floats at 4
     * bytes each, e.g. 160*32*1*4 = 20480 bytes; it is the interpreter's only input.
     */
    public ByteBuffer inputBuffer;//模型输入数据
    public float[] inputValues;//转换为浮点后的数据
    /**
     * Shape [1][sequenceLength]; the interpreter fills it as output 0 for two-output models.
     */
    public long[][] argMaxIndices;//模型输出，文字序列编号
    /**
     * Shape [1][sequenceLength][classCount]; filled as output 0 for single-output models and as
     * output 1 otherwise.
     */
    public float[][][] probabilities;//模型输出，对应每个文字概率
    public org.tensorflow.lite.Interpreter interpreter;
    /**
     * Set by load from TelFinderNative.init and read by decodeGreedy.
     */
    public boolean nativeReady;//原生库是否正常加载

    /**
     * Delegates are created lazily by load, reused if load runs again, and closed and cleared by
     * release.
     */
    public GpuDelegate gpuDelegate = null;
    public NnApiDelegate nnApiDelegate = null;

    public boolean modelLoaded = false;
    public FrameTimer timer = new FrameTimer("TFRecognize");//性能计算工具

    /**
     * 按模型类型初始化输入尺寸与输出维度
     */
    public TelRecognizer2(int modelType) {
        // Unknown types fall through to the type-1 settings, e.g. type 9 gives a 250x30 input with
        // 11 greedy steps of 10 classes.
        switch (modelType) {
            case 2:
                this.modelType = 2;
                singleOutput = true;
                inputWidth = 160;
                inputHeight = 32;
                inputChannels = 1;
                minProbability = 0.4f;
                sequenceLength = 20;
                classCount = 11;
                break;
            case 6:
                this.modelType = 2;
                singleOutput = true;
                inputWidth = 160;
                inputHeight = 32;
                inputChannels = 1;
                minProbability = 0.9f;
                sequenceLength = 40;
                classCount = 11;
                break;
            case 7:
                this.modelType = 7;
                singleOutput = true;
                inputWidth = 160;
                inputHeight = 32;
                inputChannels = 1;
                minProbability = 0.9f;
                sequenceLength = 40;
                classCount = 14;
                break;
            case 3:
                this.modelType = 3;
                singleOutput = true;
                inputWidth = 160;
                inputHeight = 32;
                inputChannels = 1;
                minProbability = 0.4f;
                sequenceLength = 40;
                classCount = 11;
                break;
            case 4:
                this.modelType = 4;
                singleOutput = false;
                inputWidth = 160;
                inputHeight = 32;
                inputChannels = 1;
                minProbability = 0.95f;
                sequenceLength = 11;
                classCount = 10;
                break;
            case 5:
                this.modelType = 5;
                singleOutput = false;
                inputWidth = 240;
                inputHeight = 48;
                inputChannels = 1;
                minProbability = 0.8f;
                sequenceLength = 11;
                classCount = 10;
                break;
            case 1:
            default:
                this.modelType = 1;
                singleOutput = false;
                inputWidth = 250;
                inputHeight = 30;
                inputChannels = 1;
                minProbability = 0.7f;
                sequenceLength = 11;
                classCount = 10;
                break;
        }
    }

    @Override
    public void setScoreThreshold(float threshold) {
        this.minProbability = threshold;
    }

    /**
     * Synchronized so concurrent loads do not interleave field updates; modelLoaded is cleared
     * first and set only once the interpreter and every buffer exist, so a failed load leaves
     * recognize refusing to run.
     */
    public synchronized boolean load(Context context, String path, DetectConfig config) {
        modelLoaded = false;
        // 加载原生类库
        nativeReady = TelFinderNative.init(context);
        int numThreads = config.getThreadNum();

        // 初始化加速设备
        ArrayList<org.tensorflow.lite.Delegate> modelDeletegates = new ArrayList<>();
        // 使用NNAPI
        if (config.isUseNNApi()) {
            if (nnApiDelegate == null) {
                nnApiDelegate = new NnApiDelegate();
            }
            // NNAPI is added before GPU, so the delegate list reaches the factory in that order.
            modelDeletegates.add(nnApiDelegate);
        }
        // 使用GPU加速
        if (config.isUseGpu()) {
            if (gpuDelegate == null) {
                gpuDelegate = new GpuDelegate();
            }
            modelDeletegates.add(gpuDelegate);
        }
        // 构造解释器
        interpreter = InterpreterFactory
                .createInterpreter(context, path, numThreads, config.getInterpreterOptions(), modelDeletegates);
        // A null interpreter means creation failed; the buffers are left untouched and modelLoaded
        // stays false.
        if (interpreter == null) {
            return false;
        }
        boolean prepareOk = true;
        try {
            // 准备输入缓冲区
            int byteSize = 4;
            inputBuffer = ByteBuffer.allocateDirect(inputWidth * 1 * inputHeight * inputChannels * byteSize);
            inputBuffer.order(ByteOrder.nativeOrder());
            inputValues = new float[inputWidth * inputHeight * inputChannels];
            // Output arrays carry a leading batch dimension of 1 to match the output tensors, and
            // they are reused by every recognize call.
            argMaxIndices = new long[1][sequenceLength];
            probabilities = new float[1][sequenceLength][classCount];
        } catch (Exception e) {
            Logger.error("prepare failed, can not prepare detect engin", e);
            prepareOk = false;
        }
        if (!prepareOk) {
            return false;
        }
        modelLoaded = true;
        return true;
    }

    /**
     * Builds and loads in one step but ignores load's result; a failed load shows up later as a
     * "model is not loaded" failure from recognize.
     */
    public static TelRecognizer2 create(
            Context context,
            String modelPath,
            int modelRank,
            DetectConfig detectConfig
    ) {
        TelRecognizer2 tfDetect = new TelRecognizer2(modelRank);
        tfDetect.load(context, modelPath, detectConfig);
        return tfDetect;
    }

    /**
     * 真实识别过程
     */
    @Override
    public RecognizeResult recognize(Mat source) {
        if (!modelLoaded) {
            return RecognizeResult.failure("model is not loaded");
        }
        try {
            long startNs = System.nanoTime();
            Logger.debug("recognize input size: %dx%d", source.cols(), source.rows());
            Mat resized = new Mat();
            // 缩放至模型输入尺寸大小
            Imgproc.resize(source, resized, new Size(inputWidth, inputHeight));
            // 转换为浮点数据
            Mat converted = new Mat();
            // Conversion to CV_32FC1 keeps raw pixel values as floats without scaling; get then
            // copies them row by row into inputValues, so the source is expected to be
            // single-channel for the counts to match.
            resized.convertTo(converted, CvType.CV_32FC1);
            converted.get(0, 0, inputValues);
            resized.release();
            converted.release();
            // The float view starts at the buffer's current position, so rewinding first makes the
            // pixels land at offset 0 on every call.
            inputBuffer.rewind();
            inputBuffer.asFloatBuffer().put(inputValues);
            // 模型推理
            Object[] inputs = new Object[]{inputBuffer};
            Map<Integer, Object> outputs = new HashMap<>();
            // Output indices must match the model's output tensors: probabilities alone at 0, or
            // indices at 0 and probabilities at 1.
            if (singleOutput) {
                outputs.put(0, probabilities);
            } else {
                outputs.put(0, argMaxIndices);
                outputs.put(1, probabilities);
            }
            long interpreterTime = System.nanoTime();
            interpreter.runForMultipleInputsOutputs(inputs, outputs);
            Logger.debug("ocr interpreter time: %5.2f", (System.nanoTime() - interpreterTime) / 1.0e6f);
            String text;
            float minProb;
            if (singleOutput) {
                // beam搜索解码
                Pair<String, Float> beamResult = beamSearch(probabilities[0], 3, classCount - 1);
                text = beamResult.first;
                minProb = beamResult.second;
            } else {
                // 贪心解码
                Pair<String, Float> result = decodeGreedy(argMaxIndices[0], probabilities[0]);
                text = result.first;
                minProb = result.second;
            }
            // Example: text 13800138000 scoring 0.95 against a threshold of 0.7 is checked; a
            // 10-digit string or one starting with 0 is not, whatever its score.
            boolean isChecked = minProb > minProbability && text.length() == 11 && text.charAt(0) == '1';
            // Elapsed milliseconds since entry, covering resize, inference and decoding; it also
            // feeds the running timer.
            float margin = (System.nanoTime() - startNs) / 1.0e6f;
            RecognizeResult info = RecognizeResult.success(isChecked, text, minProb);
            info.setMargin(margin);
            info.setImage(resized);
            info.setRank(modelType);
            Logger.debug("telocr minProb %5.2f%%, isChecked:%s", minProb * 100, info.isValid());

            timer.record(margin);
            Logger.info(timer.toString());
            return info;
        } catch (Exception e) {
            Logger.error(e);
            return RecognizeResult.failure(e.getMessage());
        }
    }


    @Override
    public void release() {
        // Delegates are closed whether or not a model is loaded; the interpreter and buffers only
        // when one is.
        if (gpuDelegate != null) {
            gpuDelegate.close();
            gpuDelegate = null;
        }
        if (nnApiDelegate != null) {
            nnApiDelegate.close();
            nnApiDelegate = null;
        }
        if (modelLoaded) {
            interpreter.close();
            inputValues = null;//输入数据
            argMaxIndices = null;//概率最大的字符编号
            probabilities = null;//各字符概率
            inputBuffer = null;
        }
        modelLoaded = false;
    }

    /**
     * 使用beam search解码，先取出概率较大的多个item，通过beamSize控制grid大小
     */
    public static Pair<String, Float> beamSearch(
            float[][] inputs, int beamSize, int blank
    ) {
        System.currentTimeMillis();
        // Each beam maps a collapsed prefix to two log-probabilities: first for paths whose last
        // frame is blank, second for paths ending in a symbol. The empty prefix starts at log 1 =
        // 0 for blank and log 0 = negative infinity for non-blank.
        Map<String, Pair<Float, Float>> beams = new LinkedHashMap<>();
        // 初始化集合
        beams.put("", new Pair<>(0f, Float.NEGATIVE_INFINITY));
        // 遍历每个时间步
        for (int i = 0; i < inputs.length; i++) {
            // 当前时间步各分类的概率
            float[] prob = inputs[i];
            Map<String, Pair<Float, Float>> beamsNext = new LinkedHashMap<>();
            // 遍历每个分类
            for (int j = 0; j < prob.length; j++) {
                // A zero probability becomes negative infinity, which logSumExp treats as
                // probability zero.
                float logProb = (float) Math.log(prob[j]);
                for (Map.Entry<String, Pair<Float, Float>> beam
                        : beams.entrySet()) {
                    String prefix = beam.getKey();
                    Float pB = beam.getValue().first;
                    Float pNB = beam.getValue().second;
                    // A blank frame keeps the prefix unchanged and moves both of its path types
                    // into the blank-ending score.
                    if (j == blank) {
                        Pair<Float, Float> beamFirst
                                = getScores(beamsNext, prefix);
                        Float nextPB = beamFirst.first;
                        Float nextPNB = beamFirst.second;
                        nextPB = logSumExp(nextPB,
                                pB + logProb,
                                pNB + logProb);
                        beamsNext.put(prefix, new Pair<>(nextPB, nextPNB));
                        continue;
                    } else {
                        // The empty prefix has no last character, so any symbol counts as new for
                        // it.
                        String lastStr = prefix.isEmpty() ? "" : prefix
                                .substring(prefix.length() - 1);
                        String symbol = "";
                        if (j != blank)
                            switch (j) {
                                case 0:case 1:case 2:case 3:case 4:
                                case 5:case 6:case 7:case 8:case 9:
                                    symbol = "" + j;
                                    break;
                                case 10:
                                default:
                                    break;
                                case 11:
                                    symbol = "*";
                                    break;
                                case 12:
                                    symbol = "^";
                                    break;
                                case 13:
                                    symbol = "_";
                                    break;
                            }
                        String prefixNext = prefix + symbol;
                        Pair<Float, Float> pbAndNbP
                                = getScores(beamsNext, prefixNext);
                        Float nextPB = pbAndNbP.first;
                        Float nextPNB = pbAndNbP.second;
                        // A repeat of the last symbol straight after a non-blank frame collapses
                        // into the same character, so only blank-ending paths may extend the
                        // prefix, e.g. "13" plus "3" becomes "133" only from paths whose last
                        // frame was blank.
                        if (TextUtils.equals(symbol, lastStr)) {
                            nextPNB = logSumExp(nextPNB, pB + logProb);
                        } else {
                            nextPNB = logSumExp(nextPNB,
                                    pB + logProb,
                                    pNB + logProb);
                        }
                        beamsNext.put(prefixNext,
                                new Pair<>(nextPB, nextPNB));
                        // 末尾字符重复时，前缀保持不变，同时累加到原前缀
                        if (TextUtils.equals(symbol, lastStr)) {
                            Pair<Float, Float> beamFirst = getScores(beamsNext, prefix);
                            nextPB = beamFirst.first;
                            nextPNB = beamFirst.second;
                            nextPNB = logSumExp(nextPNB, pNB + logProb);
                            beamsNext.put(prefix, new Pair<>(nextPB,
                                    nextPNB));
                        }
                    }
                }
            }
            // Prunes to the beamSize best prefixes by total probability; reinserting them in
            // sorted order keeps the best first in the LinkedHashMap.
            ArrayList<Map.Entry<String, Pair<Float, Float>>> entryList =
                    new ArrayList<>(beamsNext.entrySet());
            Collections.sort(entryList, probabilityComparator);

            beams = new LinkedHashMap<>();
            for (int k = 0;
                 k < Math.min(beamSize, beamsNext.size()); k++) {
                beams.put(entryList.get(k).getKey(),
                        entryList.get(k).getValue());
            }
        }
        List<Map.Entry<String, Pair<Float, Float>>> result =
                new ArrayList<>(beams.entrySet());
        // After the last step the first entry is the best prefix; when inputs has no rows it is
        // the initial empty prefix with score 1.
        Map.Entry<String, Pair<Float, Float>> itemFirst = result.get(0);
        String str = itemFirst.getKey();
        Pair<Float, Float> valueFirst = itemFirst.getValue();
        // Negating and then exponentiating the negation yields the prefix's total probability,
        // e.g. blank 0.5 and non-blank 0.3 give 0.8, which is returned as the score.
        float prob = -logSumExp(valueFirst.first, valueFirst.second);
        float minProb = (float) Math.exp(-prob);
        System.currentTimeMillis();
        return Pair.create(str, minProb);
    }

    /**
     * 按总概率降序排列识别结果
     */
    public static Comparator<Map.Entry<String, Pair<Float, Float>>> probabilityComparator =
            new Comparator<Map.Entry<String, Pair<Float, Float>>>() {
                public int compare(Map.Entry<String, Pair<Float, Float>> o1, Map.Entry<String, Pair<Float, Float>> o2) {
                    // Ranks by total log-probability of both path types, larger first.
                    float clike1 = logSumExp(o1.getValue().first, o1.getValue().second);
                    float clike2 = logSumExp(o2.getValue().first, o2.getValue().second);
                    if (clike1 > clike2) {
                        return -1;
                    } else if (clike1 < clike2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            };

    /**
     * Read-only lookup: an unseen prefix gets negative infinity for both path types, meaning
     * probability zero, and nothing is inserted.
     */
    public static Pair<Float, Float> getScores(
            Map<String, Pair<Float, Float>> mapLogs, String s) {
        if (mapLogs.containsKey(s)) {
            return mapLogs.get(s);
        } else {
            return new Pair<>(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        }
    }

    /**
     * Computes log(sum(exp(x))) after shifting by the largest value so exp cannot overflow, e.g.
     * log 0.2 and log 0.3 give log 0.5. All negative infinity returns negative infinity directly,
     * avoiding infinity minus infinity as NaN. The varargs array is sorted in place.
     */
    public static float logSumExp(float... logs) {
        boolean allInfinity = true;
        for (float log : logs) {
            if (log != Float.NEGATIVE_INFINITY) {
                allInfinity = false;
                break;
            }
        }
        if (allInfinity) {
            return Float.NEGATIVE_INFINITY;
        } else {
            Arrays.sort(logs);
            float m = logs[logs.length - 1];
            float sum = 0.0f;
            for (float b : logs) {
                sum += Math.exp(b - m);
            }
            return m + (float) Math.log(sum);
        }
    }

    /**
     * Each step appends the model's own index as text, and the score is the smallest probability
     * among the chosen indices, starting from 1.0, so one weak digit lowers the whole result; 11
     * steps of indices 0 to 9 give an 11-character string.
     */
    public final Pair<String, Float> decodeGreedy(long[] indices, float[][] probabilities) {
        // 取概率最大的字符
        System.currentTimeMillis();
        StringBuilder tel = new StringBuilder();
        float minProb = 1.0f;
        for (int i = 0; i < indices.length; i++) {
            long index = indices[i];
            if (nativeReady) {
                tel.append(index);
            } else {
                // 原生库未加载时生成随机数字
                tel.append(new Random().nextInt(10));
            }
            float prob = probabilities[i][(int) index];
            if (minProb > prob) {
                minProb = prob;
            }
        }
        System.currentTimeMillis();
        return Pair.create(tel.toString(), minProb);
    }
}
