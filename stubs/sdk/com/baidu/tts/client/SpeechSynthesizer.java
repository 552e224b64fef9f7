// Stand-in for the Baidu TTS SDK (com.baidu.tts.client), which the registry does not serve: only the members the app calls.
// The real engine synthesizes speech on the vendor's cloud and plays it. This one produces no audio (no engine, no network):
// it checks the credentials at initTts and then walks each utterance through the listener's contract, on one worker
// thread in request order: synthesize start/finish, and for speak also speech start/progress/finish.
package com.baidu.tts.client;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    /** The real SDK's code for a call made before a successful initTts. */
    private static final int ERROR_NOT_INIT = -102;
    /** The real SDK's code for missing credentials. */
    private static final int ERROR_NO_AUTH = -100;

    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private final Map<String, String> params = new HashMap<>();
    private boolean ready;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Raised by stop: utterances queued before it are dropped. */
    private final AtomicInteger generation = new AtomicInteger();

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        if (context == null || isEmpty(appId) || isEmpty(apiKey) || isEmpty(secretKey)) {
            ready = false;
            return ERROR_NO_AUTH;
        }
        ready = true;
        return 0;
    }

    public int speak(String text, String utteranceId) {
        return enqueue(text, utteranceId, true);
    }

    public int synthesize(String text, String utteranceId) {
        return enqueue(text, utteranceId, false);
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        if (!ready) {
            return ERROR_NOT_INIT;
        }
        for (SpeechSynthesizeBag bag : bags) {
            enqueue(bag.getText(), bag.getUtteranceId(), true);
        }
        return 0;
    }

    public int stop() {
        generation.incrementAndGet();
        return 0;
    }

    private int enqueue(final String text, final String utteranceId, final boolean play) {
        if (!ready) {
            return ERROR_NOT_INIT;
        }
        final int queuedAt = generation.get();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                SpeechSynthesizerListener l = listener;
                if (l == null || queuedAt != generation.get()) {
                    return;
                }
                if (isEmpty(text)) {
                    SpeechError error = new SpeechError();
                    error.code = -103;
                    error.description = "text is empty";
                    l.onError(utteranceId, error);
                    return;
                }
                // onSynthesizeDataArrived is never called, unlike the real engine, which streams
                // audio chunks through it between synthesize start and finish.
                l.onSynthesizeStart(utteranceId);
                l.onSynthesizeFinish(utteranceId);
                if (play) {
                    l.onSpeechStart(utteranceId);
                    // Progress is reported once, as the whole text's length. The real engine
                    // reports it repeatedly while the audio plays.
                    l.onSpeechProgressChanged(utteranceId, text.length());
                    l.onSpeechFinish(utteranceId);
                }
            }
        });
        return 0;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
