/*
 * Runs an anchor-based box regression network through MNN on a grayscale frame and reports only
 * the top-ranked box. loadModel must succeed first: it creates the session, binds the input and
 * two named output tensors, fixes the input shape at 1x1x480x320 and loads the anchor table.
 * detect then fills the input, runs the session, ranks every anchor's score and decodes the winner
 * against its anchor. It returns the winner in a one-element list with code 200 and logs stage
 * timings.
 */
package com.ixvoro.android.telfinder.detector;

import android.content.Context;

import com.ixvoro.android.mnn.MnnForwardType;
import com.ixvoro.android.mnn.MnnNetInstance;
import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TelFinderNative;
import com.ixvoro.android.telfinder.vision.geometry.CropRegion;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class MnnDetector implements Detector {

    /**
     * A detection counts as found only when its score is strictly above this value.
     */
    public float scoreThreshold = 0.95F;
    /**
     * Each row is one anchor, read by the decoding in detect as centre x, centre y, width and
     * height.
     */
    public float[][] anchors;

    public MnnNetInstance interpreter;
    public MnnNetInstance.Session session;
    public MnnNetInstance.Session.Tensor inputTensor;
    public MnnNetInstance.Session.Tensor classProbTensor;
    public MnnNetInstance.Session.Tensor bboxTensor;

    public FrameTimer timer = new FrameTimer("MnnDetector");

    @Override
    public List<Detection> detect(Mat image) {
        long t0 = System.nanoTime();
        Mat scaled = ImageUtils2.resize(image, 320, 480);
        Mat bgr = new Mat();
        // Converts to 32-bit floats without rescaling. The 320*480 float array holds exactly one
        // channel, so the input is expected to be single-channel.
        scaled.convertTo(bgr, CvType.CV_32FC1);
        float[] input = new float[320 * 480];
        bgr.get(0, 0, input);
        bgr.release();
        inputTensor.setInputFloatData(input);
        Logger.debug("", (System.nanoTime() - t0) / 1e6f);

        long t1 = System.nanoTime();
        session.run();
        Logger.debug("", (System.nanoTime() - t1) / 1e6f);

        float[] classProb = classProbTensor.getFloatData();
        float[] bbox = bboxTensor.getFloatData();

        int n = 6000;
        ArrayList<TfDetector.ScoredBox> sboxes = new ArrayList<>(n);
        for (int i = 0; i < n; ++i) {
            // Outputs are flat per anchor: two class probabilities, of which index 1 is the score,
            // and four box values. So anchor i uses classProb[2i+1] and bbox[4i] through
            // bbox[4i+3].
            float score = classProb[i * 2 + 1];
            float[] bi = new float[4];
            bi[0] = bbox[i * 4];
            bi[1] = bbox[i * 4 + 1];
            bi[2] = bbox[i * 4 + 2];
            bi[3] = bbox[i * 4 + 3];
            sboxes.add(new TfDetector.ScoredBox(i, bi, score));
        }

        Collections.sort(sboxes);

        long t2 = System.nanoTime();
        List<Detection> detections = new ArrayList<>(1);
        TfDetector.ScoredBox b0 = sboxes.get(0);
        float score = b0.score;
        // The first element under ScoredBox's ordering is decoded and returned even below the
        // threshold, in which case found is false.
        boolean found = score > scoreThreshold;
        // decode the top bounding box against its anchor
        int i0 = b0.index;
        float[] bi = b0.boxData;
        float[] ai = anchors[i0];
        // The centre is the anchor centre plus the offset times the anchor size, and the size is
        // the anchor size times exp of the delta. For example, anchor width 0.2 with offset 0.1
        // moves x by 0.02, and a delta of ln 2 doubles the anchor height. Results overwrite the
        // box's own array.
        bi[0] = ai[0] + bi[0] * ai[2];
        bi[1] = ai[1] + bi[1] * ai[3];
        bi[2] = (float) (Math.exp(bi[2]) * ai[2]);
        bi[3] = (float) (Math.exp(bi[3]) * ai[3]);
        Detection d = Detection.create(found, new CropRegion(bi[0], bi[1], bi[2], bi[3], 320, 480), score);
        d.setImage(image);
        d.setCode(200);
        detections.add(d);
        Logger.debug("", (System.nanoTime() - t2) / 1e6f);

        float frameLength = (System.nanoTime() - t0) / 1e6f;
        timer.record(frameLength);
        Logger.info(timer.toString());

        return detections;
    }

    public boolean loadModel(Context context, String filename) {
        MnnNetInstance itpr = MnnNetInstance.create(context, filename);
        if (itpr != null) {
            interpreter = itpr;
            MnnNetInstance.Config config = new MnnNetInstance.Config();
            config.numThread = 4;
            config.forwardType = MnnForwardType.FORWARD_CPU.type;
            session = interpreter.createSession(config);

            inputTensor = session.getInput((String)null);
            classProbTensor = session.getOutput("model_mobile_net/real_cls_prob");
            bboxTensor = session.getOutput("model_mobile_net/real_bbox_pred");

            // reshape the input tensor to one 480x320 gray frame (NCHW), then the session
            inputTensor.reshape(new int[]{1, 1, 480, 320});
            session.reshape();
            anchors = TelFinderNative.getDetectionParams(context, 6);

            return true;
        }
        return false;
    }

    @Override
    public void close() {
        interpreter.release();
    }

    @Override
    public int getInputWidth() {
        return 320;
    }

    @Override
    public int getInputHeight() {
        return 480;
    }
}
