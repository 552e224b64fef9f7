/*
 * Drives a speech recognition EventManager through the Asr contract as a process-wide singleton.
 * prepare creates the manager, registers the inner event adapter, loads the offline grammar and
 * then posts a prepared message; start, stop and cancel send asr commands. Engine events reach
 * InnerEventAdapter, which parses them and posts them to InnerDispatcherHandler on the main
 * looper, so the recognizer updates its state and calls the listener on the main thread. The flags
 * mPrepared, mPreparing and mStarted gate each call, and the latest partial result is kept until
 * the finish event reports it.
 */
package com.sydelix.mobile.module.recognize.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.sydelix.mobile.module.recognize.asr.Asr;
import com.sydelix.mobile.module.recognize.asr.RecognizeListener;
import com.sydelix.mobile.module.recognize.config.IvrConstant;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BdVoiceRecognizer implements Asr {

    private static final String TAG = "BestIvr-BdAsr";

    private File mOutputDir;
    private EventManager mAsrManager;

    /**
     * mPreparing stays true from prepare until the prepared message or an error is handled.
     * mPrepared is set only on success and cleared by recycle.
     */
    private boolean mPrepared = false;
    private boolean mPreparing = false;
    private boolean mStarted = false; // Asr识别是否已开始
    /**
     * Held weakly, so a listener with no other strong reference can be collected, after which
     * every callback is skipped.
     */
    private WeakReference<RecognizeListener> mListener;

    /**
     * Latest partial result of the current session. start clears it, and the finish event reads
     * its best text.
     */
    private BdRecognizeResult mRecognizeTempResult;

    private static final int VAD_EOS = 2000;

    private InnerDispatcherHandler mHandler = new InnerDispatcherHandler(this);

    private InnerEventAdapter mInnerEventAdapter = new InnerEventAdapter();
    private File mTmpRegFile;

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and the JVM's
     * class initialization makes that creation thread safe.
     */
    private static class SingletonHolder {
        private static BdVoiceRecognizer sSingleton = new BdVoiceRecognizer();
    }

    private BdVoiceRecognizer() {
    }

    public static BdVoiceRecognizer getInstance() {
        return SingletonHolder.sSingleton;
    }


    @Override
    public void prepare(Context context,RecognizeListener listener) {
        setListener(listener);

        // A repeat call after success reports success synchronously to the listener just set.
        if (mPrepared) {
            onPrepared(true, "BestIvr-BdAsr is prepared.");
            return;
        }

        // While a prepare is pending, further calls only replace the listener. The pending
        // prepared message then notifies whichever listener is current.
        if (mPreparing) {
            return;
        }
        mPreparing = true;

        // Private app directory named bd_reg. start uses it as the location for a time-stamped
        // .pcm file.
        mOutputDir = context.getDir("bd_reg", Context.MODE_PRIVATE);

        // 初始化EventManager对象
        mAsrManager = EventManagerFactory.create(context, "asr");


        mAsrManager.registerListener(mInnerEventAdapter);

        // Loads the grammar asset with decoder 2. A failure arrives later as asr.error, and
        // onError turns it into a failed prepare while mPreparing is still set.
        mAsrManager.send("asr.kws.load", new JSONObject(getOfflineParams()).toString(), null, 0, 0);


        // Posting instead of calling onPrepared directly means the listener hears of success on
        // the main thread, after prepare has returned.
        mHandler.onRecognizePrepared();

    }

    private Map<String,Object> getOfflineParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        //解码器类型
        params.put("decoder", 2);
        params.put("grammar", "assets:///baidu_speech_grammar.bsg");
        return params;
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    private void onPrepared(boolean isSuccess, String msg) {
        mPreparing = false;
        if (isSuccess) {
            mPrepared = true;
        }

        if (getListener() != null) {
            getListener().onRecognizePrepare(isSuccess, msg);
        }
    }


    @Override
    public void start() {
        // Precondition: prepare must have succeeded, or an IllegalStateException is thrown. A
        // second call while started is ignored.
        if (!mPrepared) {
            throw new IllegalStateException("BestIvr-BdAsr is not prepared.");
        }
        if (mStarted) {
            return;
        }
        mStarted = true;
        // Clearing here means a session that finishes with no partial reports an empty string
        // rather than the previous session's text.
        mRecognizeTempResult = null;

        Map<String, Object> params = new LinkedHashMap<String, Object>();
        int pId;
        pId = BdPidBuilder.create().model("search").toPId();
        // 设置识别参数
        params.put("appid", IvrConstant.BD_APP_ID);
        params.put("key", IvrConstant.BD_APP_KEY);
        params.put("secret", IvrConstant.BD_APP_SECRET);
        params.put("pid", pId);

        params.put("vad", "touch");
        params.put("decoder",0);


        params.put("accept-audio-data",false);
        // The name is the current time in milliseconds plus .pcm, inside mOutputDir. The file is
        // not added to params.
        mTmpRegFile = new File(mOutputDir, System.currentTimeMillis() + ".pcm");
        params.put("accept-audio-volume", true);
        params.put("sample", 16000);
        // LinkedHashMap keeps insertion order, so the JSON payload lists the keys in the order
        // they were put.
        mAsrManager.send("asr.start", new JSONObject(params).toString(), null, 0, 0);

    }

    private void onRecognizePartial(BdRecognizeResult result) {
        Log.d(TAG,"onRecognizePartial");
        if (result != null) {
            mRecognizeTempResult = result;
        }
    }

    /**
     * Reports way 0 with the best text of the last kept partial, or an empty string if none
     * arrived.
     */
    private void onRecognizeFinished() {
        if (getListener() != null) {

            String bestResult = "";
            if (mRecognizeTempResult != null) {
                bestResult = mRecognizeTempResult.getBestResult();
            }

            getListener().onRecognizeResult(0,bestResult);

        }
    }

    /**
     * While preparing, any error becomes a failed prepare carrying a message from BdUtils.
     * Otherwise codes are mapped for the listener: 3 becomes 10, 6 and 7 pass through unchanged,
     * 10 is not reported, and every other code becomes 1. For example, engine code 2 reaches the
     * listener as 1.
     */
    private void onError(BdRecognizeResult error) {

        if (mPreparing) {
            onPrepared(false, BdUtils.recognizeErrorToString(error));
            return;
        }
        if (getListener() != null && !(error.getErrorCode() == 10)) {
            if (error.getErrorCode() == 3) {
                getListener().onRecognizeError(10);
            } else if (error.getErrorCode() == 6) {
                getListener().onRecognizeError(6);
            } else if (error.getErrorCode() == 7) {
                getListener().onRecognizeError(7);
            } else {
                getListener().onRecognizeError(1);
            }
        }
    }

    private void onVolumeChange(int percent) {
        if (getListener() != null) {
            getListener().onVolumeChange(percent);
        }
    }


    @Override
    public void stop() {
        // Only a started session is stopped. Clearing mStarted first lets start be called again
        // right away.
        if (!mStarted) {
            return;
        }
        mStarted = false;

        mAsrManager.send("asr.stop", "{}", null, 0, 0);
    }


    @Override
    public void cancel() {
        // Same guard as stop, but it sends asr.cancel instead of asr.stop.
        if (mStarted) {
            mStarted = false;
            mAsrManager.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    @Override
    public void recycle() {
        // Does nothing unless prepared. Afterwards the listener, adapter and manager are all
        // detached, so prepare must run again before start.
        if (!mPrepared) {
            return;
        }
        if (mStarted) {
            cancel();
            stop();
        }
        mListener = null;

        // 卸载离线资源
        mAsrManager.send("asr.kws.unload",null,null,0,0);

        mAsrManager.unregisterListener(mInnerEventAdapter);
        mAsrManager = null;

        mPrepared = false;

    }

    @Override
    public void setListener(RecognizeListener listener) {
        // A null argument clears the listener. getListener then returns null, and every callback
        // is skipped.
        if (listener != null){
            this.mListener = new WeakReference<>(listener);
        } else {
            this.mListener = null;
        }
    }

    private RecognizeListener getListener() {
        return mListener != null? mListener.get() : null;
    }


    /**
     * Moves recognizer events onto the main looper. It holds the recognizer weakly, and
     * handleMessage ignores messages once the recognizer is gone.
     */
    private static class InnerDispatcherHandler extends Handler {

        private static final int MSG_RECOGNIZE_PARTIAL = 100;
        private static final int MSG_RECOGNIZE_FINISHED = 101;
        private static final int MSG_RECOGNIZE_ERROR = 102;
        private static final int MSG_VOLUME_CHANGE = 103;

        /**
         * Message codes shared by the posting helpers below and handleMessage. Unknown codes match
         * no case and are ignored.
         */
        private static final int MSG_RECOGNIZE_PREPARED = 90;

        private final WeakReference<BdVoiceRecognizer> mBestIvr;

        private InnerDispatcherHandler(BdVoiceRecognizer bestIvr) {
            super(Looper.getMainLooper());
            mBestIvr = new WeakReference<>(bestIvr);
        }

        @Override
        public void handleMessage(Message msg) {
            BdVoiceRecognizer bestIvr = mBestIvr.get();
            if (bestIvr == null) {
                return;
            }
            switch (msg.what) {
                case MSG_RECOGNIZE_PREPARED:
                    bestIvr.onPrepared(true, "BestIvr-BdAsr is prepared.");
                    break;
                case MSG_RECOGNIZE_PARTIAL:
                    bestIvr.onRecognizePartial((BdRecognizeResult) msg.obj);
                    break;
                case MSG_RECOGNIZE_FINISHED:
                    bestIvr.onRecognizeFinished();
                    break;
                case MSG_RECOGNIZE_ERROR:
                    bestIvr.onError((BdRecognizeResult) msg.obj);
                    break;
                case MSG_VOLUME_CHANGE:
                    bestIvr.onVolumeChange(msg.arg1);
                    break;
            }
        }

        private void onRecognizePrepared() {
            obtainMessage(MSG_RECOGNIZE_PREPARED).sendToTarget();
        }

        private void onRecognizePartial(BdRecognizeResult partialResult) {
            obtainMessage(MSG_RECOGNIZE_PARTIAL, partialResult).sendToTarget();
        }

        private void onRecognizeFinished() {
            obtainMessage(MSG_RECOGNIZE_FINISHED).sendToTarget();
        }

        private void onRecognizeError(BdRecognizeResult bdError) {
            obtainMessage(MSG_RECOGNIZE_ERROR, bdError).sendToTarget();
        }

        private void onVolumeChange(int percent) {
            // The volume percent travels in arg1, and arg2 is unused.
            obtainMessage(MSG_VOLUME_CHANGE, percent, 0).sendToTarget();
        }
    }

    private class InnerEventAdapter implements EventListener {

        /**
         * Maps the event name to a local code, with unknown names staying at -1 and matching no
         * case. It then parses params and posts the outcome to mHandler instead of changing
         * recognizer state on the calling thread.
         */
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            final int EVENT_LISTENER_READY = 0;
            final int EVENT_LISTENER_PARTIAL = 1;
            final int EVENT_LISTENER_FINISH = 2;
            final int EVENT_LISTENER_ERROR = 3;
            final int EVENT_LISTENER_VOLUME = 4;

            Log.d(TAG, "onRecognizeEvent: name=" + name + " params=" + params + " offset=" + offset + " length=" + length);

            if (mHandler == null) {
                return;
            }

            int eventType = -1;

            switch (name) {
                case "asr.ready":
                    eventType = EVENT_LISTENER_READY;
                    break;
                case "asr.partial":
                    eventType = EVENT_LISTENER_PARTIAL;
                    break;
                case "asr.finish":
                    eventType = EVENT_LISTENER_FINISH;
                    break;
                case "asr.error":
                    eventType = EVENT_LISTENER_ERROR;
                    break;
                case "asr.volume":
                    eventType = EVENT_LISTENER_VOLUME;
                    break;
            }

            switch (eventType) {
                case EVENT_LISTENER_READY:
                    // 引擎准备就绪，可以开始说话
                    break;
                case EVENT_LISTENER_PARTIAL:
                    // 临时识别结果
                    BdRecognizeResult result = BdRecognizeResult.parseJson(params);

                    // A partial that carries an error goes to onError and does not replace the
                    // kept result.
                    if (!result.hasError()) {
                        mHandler.onRecognizePartial(result);
                    } else {
                        mHandler.onRecognizeError(result);
                    }
                    break;
                case EVENT_LISTENER_ERROR:
                    // 识别过程发生错误
                    BdRecognizeResult error = BdRecognizeResult.parseJson(params);
                    mHandler.onRecognizeError(error);
                    break;
                case EVENT_LISTENER_FINISH:
                    // 识别结束，最终识别结果或可能的错误
                    BdRecognizeResult bdRResult = BdRecognizeResult.parseJson(params);
                    // On success, the finish payload is only checked for an error.
                    // onRecognizeFinished reports the last kept partial.
                    if (!bdRResult.hasError()) {
                        mHandler.onRecognizeFinished();
                    } else {
                        mHandler.onRecognizeError(bdRResult);
                    }
                    break;
                case EVENT_LISTENER_VOLUME:
                    try {
                        // The percent is read from the volume-percent key. A malformed payload is
                        // printed and that single update is dropped.
                        int percent = new JSONObject(params).getInt("volume-percent");
                        mHandler.onVolumeChange(percent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


    }

}
