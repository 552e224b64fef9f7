/*
 * Speaks text through the platform TextToSpeech engine in Chinese at rate 1.3. The engine is
 * created asynchronously, and its init callback sets ready only when setLanguage(Locale.CHINA)
 * reports the language as available. The public speak methods pass on the Context stored by
 * initialize. Each checked speak plays the text at once. If the engine is not speaking 100 ms
 * later, it is shut down and recreated, and the new init callback speaks the same text.
 */
package com.ixvoro.lib.tts;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.ixvoro.lib.audio.Logger;

import java.util.List;
import java.util.Locale;

public class TtsSpeaker {

    private Context context;
    private TextToSpeech tts;

    //是否初始化成功
    private boolean ready = false;
    private int initStatus = -100;


    /**
     * Creates an engine only when none exists. The listener keeps the text so that a restart can
     * speak it once init succeeds.
     */
    public TextToSpeech initTts(final String text) {
        if (tts == null) {
            synchronized (TtsSpeaker.class) {
                if (tts == null) {
                    tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            // status参数只有SUCCESS和ERROR两个值，分别表示成功与失败
                            Logger.log("onInit");
                            // The raw init status is kept. Only SUCCESS continues on to set the
                            // language.
                            initStatus = status;
                            if (status == TextToSpeech.SUCCESS) {
                                Logger.log("textToSpeech init success");
                                int result = tts.setLanguage(Locale.CHINA);
                                // Only LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE make ready true.
                                // Any other result, such as missing language data, leaves it
                                // false.
                                ready = (result == TextToSpeech.LANG_AVAILABLE
                                        || result == TextToSpeech.LANG_COUNTRY_AVAILABLE);
                                // Empty text, as passed by initialize, only initializes the
                                // engine.
                                if(!TextUtils.isEmpty(text)){
                                    playText(text,1.3f);
                                }
                            } else {
                                ready = false;
                            }
                        }
                    });

                }
            }
        }

        return tts;
    }

    // Initialize text-to-speech. This is an asynchronous operation.
    // The OnInitListener (second argument) is called after initialization completes.
    public void initialize(Context context) {
        this.context = context;
        tts = initTts("");
    }

    //重新初始化
    private void restartAndSpeak(String text) {
        if (tts != null) {
            // The old engine is shut down before being replaced, so its service connection is
            // released.
            tts.shutdown();
        }
        tts = null;
        tts = initTts(text);
        Logger.log("textToSpeech restart and speak");
    }

    private boolean speakList(Context context, List<String> arg) {
        StringBuilder content = new StringBuilder();
        for (String txt : arg) {
            content.append(txt);
        }
        // The entries are joined with no separator, so ["a", "b"] is spoken as "ab".
        return speakChecked(context, content.toString(), 1.3f);
    }

    private boolean speakChecked(final Context context, final String text, float speed) {
        // Nothing is spoken while not ready. On the very first call ensureReady only starts the
        // asynchronous init, so this returns false.
        if (ensureReady(context)) {
            playText(text, speed);
            // new Handler() binds to the calling thread's Looper, so this has to be called on a
            // thread that has one, such as the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the engine is still silent after 100 ms, it is recreated and the text is
                    // spoken from the new init callback.
                    if (tts.isSpeaking()) {
                        Logger.log("textToSpeech speak");
                    } else {
                        restartAndSpeak(text);
                    }
                }
            }, 100);
        }
        return ready;
    }

    private void playText(String arg, float speed) {
        tts.setPitch(1.0f);
        tts.setSpeechRate(speed);
        if (Build.VERSION.SDK_INT >= 21) {
            // QUEUE_FLUSH drops anything already queued. On API 21 and later the text itself
            // serves as the utterance id.
            tts.speak(arg, TextToSpeech.QUEUE_FLUSH, null, arg);
        } else {
            tts.speak(arg, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public boolean ensureReady(Context context) {
        if (tts == null) {
            initialize(context);
        }
        // Returns false while init is still pending, even if it later succeeds.
        return ready;
    }

    //call speakChecked
    public boolean speak(String text) {
        return speakChecked(context, text, 1.3f);
    }

    //call speakChecked
    public boolean speakDefault(String text) {
        return speakChecked(context, text, 1.3f);
    }

    //call speakList
    public int speakAll(List<String> arg) {
        // Returns the number of list entries, not characters, or -1 when the engine was not ready.
        int total = speakList(context, arg) ? arg.size() : -1;
        return total;
    }

    //call speakList
    public int speakAllCounted(List<String> arg) {
        int total = speakList(context, arg) ? arg.size() : -1;
        return total;
    }

    public int stop() {
        if(tts!=null)
        tts.stop();
        // Always returns 0, whether or not an engine existed.
        return 0;
    }
}
