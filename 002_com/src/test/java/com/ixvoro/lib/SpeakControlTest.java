/*
 * Speaks an empty string through the SpeakControl singleton with logging on. It then polls
 * Robolectric's captured log under the tag Bstts for up to five seconds, for an entry that starts
 * with the synthesis-error text.
 */
package com.ixvoro.lib;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Speech as the app starts it: the synthesizer reports its outcome to SpeakControl.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakControlTest {

    @Test
    public void emptyTextReachesTheCallbacksError() throws Exception {
        // setLogEnabled returns the instance, so speak chains on it; logging is switched on
        // because the check reads only the log.
        SpeakControl.getInstance().setLogEnabled(true).speak("");

        long end = System.currentTimeMillis() + 5_000;
        while (!logged("合成出错") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The check runs once more after the loop, so the message reports whether the text arrived
        // or time ran out.
        assertTrue("the synthesis error reaches SpeakControl", logged("合成出错"));
    }

    /**
     * Compares by prefix, so anything logged after the error text does not affect the match.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Bstts")) {
            if (item.msg.startsWith(text)) {
                return true;
            }
        }
        return false;
    }
}
