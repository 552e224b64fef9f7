/*
 * Prepares the recognizer singleton with a listener that records prepare outcomes, errors and
 * results as strings, then starts a session and stops it at once with no audio. The record must be
 * exactly a successful prepare followed by error 7, with no result. StandIn.idle(3) after each
 * step lets callbacks run before the checks.
 */
package com.sydelix.mobile.module.recognize.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.recognize.asr.RecognizeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BdVoiceRecognizerTest {

    /** Speaking into the recognizer: with nothing said the engine's no-match error (7) reaches the screen. */
    @Test
    public void aSessionWithoutSpeechEndsWithNoMatch() throws Exception {
        List<String> heard = new ArrayList<>();
        // The volume, start and stop callbacks record nothing, so the list holds only prepare
        // outcomes, errors and results, in the order they arrive.
        RecognizeListener listener = new RecognizeListener() {
            @Override
            public void onVolumeChange(int volumePercent) {
            }

            @Override
            public void onRecognizeStart() {
            }

            @Override
            public void onRecognizeStop() {
            }

            @Override
            public void onRecognizePrepare(boolean success, String msg) {
                // Stored as text together with the success flag, so a failed prepare shows up in
                // the final comparison as "prepared false".
                heard.add("prepared " + success);
            }

            @Override
            public void onRecognizeError(int errorCode) {
                heard.add("error " + errorCode);
            }

            @Override
            public void onRecognizeResult(int way, String bestWord) {
                heard.add("result " + bestWord);
            }
        };
        BdVoiceRecognizer recognizer = BdVoiceRecognizer.getInstance();
        recognizer.prepare(RuntimeEnvironment.getApplication(), listener);
        StandIn.idle(3);
        // prepare's work has had the idle above to finish; isPrepared must be true before start is
        // called.
        assertTrue(recognizer.isPrepared());
        recognizer.start();
        // Stopping straight after start leaves the session with no speech at all.
        recognizer.stop();
        StandIn.idle(3);
        // An exact list, so a stray result, a second error or a missing prepare call all fail.
        assertEquals(List.of("prepared true", "error 7"), heard);
    }
}
