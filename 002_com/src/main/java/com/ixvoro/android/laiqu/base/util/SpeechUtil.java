/*
 * Passes the text unchanged to the SpeakControl singleton's speak method.
 */
package com.ixvoro.android.laiqu.base.util;

import com.ixvoro.lib.SpeakControl;

/**
 * Speaks a text through the app's speech library.
 */
public class SpeechUtil {

    public static void speak(String text) {
        SpeakControl.getInstance().speak(text);
    }
}
