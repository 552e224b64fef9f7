/*
 * Process-wide facade over TtsSynthesizer for speaking text and managing its local audio cache and
 * usage counts. init must succeed before the speaking, release, cache and isReady methods, because
 * they dereference the synthesizer or context stored there. Speaking calls add character totals to
 * CallCountStore and pass the text to the synthesizer. The cache methods call CacheFiles directly.
 * Synthesis progress reported back through SynthCallback is only logged.
 */
package com.ixvoro.lib;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.tts.client.TtsMode;
import com.ixvoro.lib.audio.CacheFiles;
import com.ixvoro.lib.audio.CacheManager;
import com.ixvoro.lib.audio.CallCountStore;
import com.ixvoro.lib.audio.DebugConfig;
import com.ixvoro.lib.audio.Logger;
import com.ixvoro.lib.audio.SoundEffectPlayer;
import com.ixvoro.lib.stats.CountData;
import com.ixvoro.lib.synth.SynthCallback;
import com.ixvoro.lib.synth.SynthParams;
import com.ixvoro.lib.synth.TtsSynthesizer;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 语音控制器：
 * 封装百度在线语音合成，提供单条、批量播放及本地缓存管理
 */
public class SpeakControl implements SynthCallback {

    private static SpeakControl instance;
    private Context context;

    private TtsSynthesizer synthesizer;
    private TtsMode ttsMode = TtsMode.ONLINE;

    /**
     * Lazy singleton: the null check is repeated inside the class lock so that two threads racing
     * on the first call do not both construct a controller.
     */
    public static SpeakControl getInstance() {
        if (instance == null) {
            synchronized (SpeakControl.class) {
                if (instance == null) {
                    instance = new SpeakControl();
                }
            }
        }
        return instance;
    }

    /**
     * Returns without doing anything on a repeat call or on empty credentials; with empty
     * credentials nothing is stored. The synthesizer acts as the engine listener, and this object
     * receives its SynthCallback events.
     */
    public void init(Context context, String appId, String appKey, String secretKey) {
        if (synthesizer != null) {
            Logger.log("SpeakControl is already init");
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey)) {
            // Names the first empty credential in the log, checking appId, then appKey, else
            // secretKey.
            Logger.log((TextUtils.isEmpty(appId)? "appId":TextUtils.isEmpty(appKey)? "appKey":"secretKey")
                    + "can not be null or empty");
            return;
        }
        this.context = context;

        // Counting storage is initialised before the synthesizer so that the speaking methods can
        // record counts.
        CallCountStore.init(context);
        synthesizer = new TtsSynthesizer(context);
        synthesizer.callback = this;
        SynthParams params = new SynthParams(appId, appKey, secretKey, ttsMode, synthesizer);
        // The boolean from init, which is false when initTts fails, is dropped here.
        synthesizer.init(params);
    }

    /**
     * 将提交的语音列表当做一个批次来处理
     *
     * @param utteranceList 待播放文本集合
     */
    public int speakList(List<String> utteranceList) {
        // Characters are counted before empty strings are removed, and null or empty entries add
        // nothing: ["ab", "", "cde"] adds 5 and speakAll receives ["ab", "cde"].
        int textCount = 0;
        for (String msg : utteranceList) {
            if(!TextUtils.isEmpty(msg))
                textCount += msg.length();
        }
        // 统计字数
        CallCountStore.addTotalCharCount(textCount);
        // Removes "" entries from the caller's list in place, so the list must be modifiable; null
        // entries are left in.
        utteranceList.removeAll(Collections.singleton(""));
        return synthesizer.speakAll(utteranceList);
    }

    /**
     * 播放单条文本
     *
     * @param utterance 单个待播放文本内容
     */
    public void speak(String utterance) {
        // The text goes to speakDefault first; only non-empty text increases the character total.
        synthesizer.speakDefault(utterance);
        if (!TextUtils.isEmpty(utterance)) {
            CallCountStore.addTotalCharCount(utterance.length());
        }
    }

    /**
     * 多线程合成音频文件
     *
     * @param utteranceList 待播放文本集合
     */
    public int batchSpeak(List<String> utteranceList) {
        // A one-element list takes the single-text path without removing empties, and reports 1
        // whatever speak did.
        if (utteranceList.size() == 1) {
            speak(utteranceList.get(0));
            return 1;
        }
        // Removing empties before counting gives the same total as speakList, because empty
        // strings add no characters.
        utteranceList.removeAll(Collections.singleton(""));
        int textCount = 0;
        for (String msg : utteranceList) {
            if(!TextUtils.isEmpty(msg))
                textCount += msg.length();
        }
        // 统计字数
        CallCountStore.addTotalCharCount(textCount);
        // Returns how many texts had no cached PCM and were sent for synthesis.
        return synthesizer.speakAllCounted(utteranceList);
    }

    /**
     * 结束【所有】音频播放，并停止当前播放语音和语音播放管理
     */
    public void release() {
        // Stops synthesis, which also deletes an unfinished PCM, then stops sound effects, then
        // clears the CacheManager queue.
        synthesizer.stop();
        SoundEffectPlayer.getInstance().stop();
        CacheManager.getInstance().clear();
    }

    /**
     * 设置缓存天数（清除指定天数前的缓存文件）
     */
    public void setVolume(int day) {
        // The day count is passed to CacheFiles.deleteOlderThan, so this removes cache files older
        // than that many days.
        CacheFiles.deleteOlderThan(context, day);
    }

    /**
     * 获取缓存文件大小
     */
    public float getVolume() {
        // Returns the cache size in megabytes as CacheFiles computes it.
        return CacheFiles.getCacheSizeMb(context);
    }

    /**
     * 获取缓存文件数量
     */
    public int getSpeed() {
        // Returns the number of cached files.
        return CacheFiles.getCacheFileCount(context);
    }

    /**
     * 返回合成库是否成功创建
     */
    public boolean isReady() {
        // Throws a NullPointerException if init never created the synthesizer.
        return synthesizer.ensureReady(context);
    }

    /**
     * 是否开启日志
     */
    public SpeakControl setLogEnabled(boolean enable) {
        // Sets the global DebugConfig flag and returns this so that calls can be chained.
        DebugConfig.enabled = enable;
        return this;
    }

    /**
     * 获取每日使用情况
     */
    public CountData getUsage(Date date) {
        // Reads the stored counts for the given day from CallCountStore.
        return CallCountStore.getCountData(date);
    }

    /**
     * Each of the three SynthCallback methods below only writes to the log.
     */
    @Override
    public void onItemSynthesized(String utteranceId, int progress) {
        Logger.log("合成完成 " + progress + ": " + utteranceId);
    }

    @Override
    public void onInitComplete() {
        Logger.log("全部合成完成");
    }

    @Override
    public void onSynthesizeError(String utteranceId, String error) {
        Logger.log("合成出错 " + utteranceId + ": " + error);
    }

}
