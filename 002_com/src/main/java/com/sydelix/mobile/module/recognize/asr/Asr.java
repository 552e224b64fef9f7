package com.sydelix.mobile.module.recognize.asr;

import android.content.Context;

/**
 * Lifecycle: prepare first, then start and stop or cancel for each session, and recycle to release
 * the engine.
 */
public interface Asr {


    /**
     * Prepares the recognizer and sets the listener.
     */
    void prepare(Context context, RecognizeListener listener);

    /**
     * Whether Asr is prepared.
     */
    boolean isPrepared();

    /**
     * Starts recognizing.
     */
    void start();

    /**
     * Stops recognizing.
     */
    void stop();

    /**
     * Cancel the recognize process.
     */
    void cancel();

    /**
     * Release resource.
     */
    void recycle();

    /**
     * Set a listener.
     */
    void setListener(RecognizeListener listener);
}
