/*
 * Holds, with no setters, the engine credentials, mode and listener that TtsSynthesizer.init
 * reads. It also builds the default speech settings that are applied before the engine starts.
 */
package com.ixvoro.lib.synth;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 【语音合成-设置参数】
 */
public class SynthParams {

    // 合成引擎参数
    private String appId;
    private String apiKey;
    private String secretKey;
    private TtsMode ttsMode;

    // 监听器
    private SpeechSynthesizerListener listener;

    /**
     * The listener is registered with the engine in TtsSynthesizer.init; SpeakControl passes the
     * synthesizer itself here.
     */
    public SynthParams(String appId, String apiKey, String secretKey,
                       TtsMode ttsMode, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.listener = listener;
    }

    /**
     * Builds a new map on each call, with speaker, volume, speed and pitch as string values.
     * TtsSynthesizer.applyParams pushes each entry to the engine through setParam before initTts
     * runs.
     */
    public Map<String, String> defaultParams() {
        Map<String, String> params = new HashMap<>();
        // 设置发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "6");
        return params;
    }

    /**
     * Registered by TtsSynthesizer.init as the engine's callback target.
     */
    public SpeechSynthesizerListener getListener() {
        return listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

}
