/*
 * Callbacks a recognizer uses to report preparation, start and stop, volume level, error codes and
 * the final best text.
 */
package com.sydelix.mobile.module.recognize.asr;

public interface RecognizeListener {

    void onVolumeChange(int volumePercent);

    void onRecognizeStart();

    void onRecognizeStop();

    void onRecognizePrepare(boolean success, String msg);

    void onRecognizeError(int errorCode);


    /**
     * @param bestWord 最佳识别结果
     */
    void onRecognizeResult(int way, String bestWord);
}
