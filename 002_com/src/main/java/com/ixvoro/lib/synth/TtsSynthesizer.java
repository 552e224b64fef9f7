/*
 * Drives the SpeechSynthesizer engine as its own listener and turns the engine's callbacks into
 * cached PCM files and playback. A single text plays from a preloaded sound, from a cached PCM
 * converted to WAV, or online. Online, onSynthesizeStart opens a PCM file, data callbacks append
 * to it and onSynthesizeFinish closes it. Counted batches synthesize only uncached texts on a
 * thread pool, and each finish callback drives finishBatch. Once every pending text is done,
 * finishBatch merges all the batch's PCM files into one WAV. The shared outputStream, saveToFile
 * and batch counters describe whichever request is current, and opening the stream and writing to
 * it lock on this object.
 */
package com.ixvoro.lib.synth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.ixvoro.lib.audio.CacheFiles;
import com.ixvoro.lib.audio.CacheManager;
import com.ixvoro.lib.audio.CallCountStore;
import com.ixvoro.lib.audio.Logger;
import com.ixvoro.lib.audio.SoundEffectPlayer;
import com.ixvoro.lib.audio.WavConverter;
import com.ixvoro.lib.tts.TtsSpeaker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 在线语音合成，合成结果可缓存为本地PCM文件
 */
public class TtsSynthesizer extends TtsSpeaker implements SpeechSynthesizerListener {

    // 合成引擎
    private SpeechSynthesizer synthesizer;
    /**
     * Used to resolve cache paths and passed to the engine and the base class.
     */
    private Context context;

    /**
     * Open only between onSynthesizeStart and the close in onSynthesizeFinish or stop; while it is
     * null, arriving audio data is dropped.
     */
    private BufferedOutputStream outputStream;
    /**
     * One flag for whichever request is running. The speak methods set it, and the engine
     * callbacks read it to decide whether audio is written to disk.
     */
    private boolean saveToFile;

    // 正在写入文件的文本
    private String currentUtterance;

    /**
     * Must be set before synthesis starts, because onError and the initialisation path call it
     * without a null check.
     */
    public SynthCallback callback;

    private boolean initializing;
    private List<String> initTexts;
    /**
     * Counts finished items while initializing and is compared with initTexts.size().
     */
    private int initIndex = 0;

    /**
     * While true, each finished synthesis calls finishBatch; speakBatch resets it to false.
     */
    private boolean batchMode;
    /**
     * Number of batch texts finished so far; compared with pendingCount inside finishBatch.
     */
    private AtomicInteger completedCount;
    /**
     * Every text of the current counted batch in request order, cached or not; finishBatch merges
     * their PCM files in this order.
     */
    private List<String> pendingTexts;
    /**
     * How many texts of the current counted batch had no cached PCM.
     */
    private int pendingCount = 0;

    // 预加载音频的文本与声音id
    private HashMap<String, Integer> preloadedFiles = new HashMap<>();

    public TtsSynthesizer(Context context) {
        this.context = context;
    }

    /**
     * The steps must run in this order: listener, credentials, then default parameters, all before
     * initTts. A non-zero initTts code returns false without calling the base class initialize.
     */
    public boolean init(SynthParams params) {
        Logger.log("初始化开始");

        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        // 1. 设置回调监听器
        synthesizer.setSpeechSynthesizerListener(params.getListener());
        // 2. 设置AppId, APIKey, SecretKey
        synthesizer.setAppId(params.getAppId());
        synthesizer.setApiKey(params.getApiKey(), params.getSecretKey());
        // 3. 设置默认语音合成所需参数
        applyParams(params.defaultParams());
        // 4. 按模式初始化合成引擎
        int ret = synthesizer.initTts(params.getTtsMode());
        if (ret != 0) {
            Logger.log("【error】initTts 初始化失败. errorCode：" + ret);
            return false;
        }
        // Base-class setup runs only after the engine has started successfully.
        initialize(context);
        Logger.log("合成引擎初始化成功");
        return true;
    }

    /**
     * 在线播放
     */
    public void speakOnline(String utterance, String utteranceId, boolean saveToFile) {
        // 交给基类处理
        if (super.speak(utterance)) return;
        // Set before speak so that onSynthesizeStart, fired by the engine, sees whether this
        // request is to be saved.
        this.saveToFile = saveToFile;
        synthesizer.speak(utterance, utteranceId);
        // 统计请求次数
        CallCountStore.incrementNetCallCount();
        // 统计字数
        if (!TextUtils.isEmpty(utterance)) {
            // One network call and the text's characters are recorded for each online request.
            CallCountStore.addNetCharCount(utterance.length());
        }
    }

    /**
     * The utterance id is also the spoken text. It is resolved in order: base class, preloaded
     * sound, cached PCM converted to WAV, then online with saving. Every path returns true.
     */
    @Override
    public boolean speakDefault(String utteranceId) {
        // 交给基类处理
        if (super.speakDefault(utteranceId)) return true;
        // 有预加载的声音则先播放
        if (preloadedFiles.get(utteranceId) != null) {
            // A preloaded sound id, stored when initialisation finished, takes priority over any
            // file on disk.
            SoundEffectPlayer.getInstance().play(preloadedFiles.get(utteranceId));
            Logger.log("speak 播放预加载的wav文件");
            return true;
        }
        // An empty path means no cached PCM exists for this text.
        String inputPath = CacheFiles.findCachedFile(context, utteranceId,".pcm");
        if (!inputPath.isEmpty()) {
            // 开始sd卡中的PCM转WAV
            String outputPath = CacheFiles.buildCachePath(context, utteranceId, ".wav");
            try {
                // If conversion or playback fails, both the PCM and the WAV are deleted and the
                // text is spoken online without saving.
                new WavConverter().convertPcmToWav(inputPath, outputPath);
                Logger.log(inputPath);
                // 4.播放WAV
                CacheManager.getInstance().add(outputPath);
                // 删除临时WAV文件
                CacheFiles.deleteFile(outputPath);
                Logger.log("speak 播放sd卡中的wav文件");
            } catch (Exception e) {
                e.printStackTrace();
                // 删除错误PCM
                CacheFiles.deleteFile(inputPath);
                // 删除临时WAV文件
                CacheFiles.deleteFile(outputPath);
                // 转码或者本地文件读取错误
                speakOnline(utteranceId, utteranceId, false);
                Logger.log("speak 转码或本地错误文件 本次纯在线");
            }
        } else {
            // Online with saveToFile true, so the engine's audio for this text is written to its
            // .pcm file for later calls.
            speakOnline(utteranceId, utteranceId, true);
            Logger.log("speak 本次纯在线 带cache");
        }

        return true;
    }

    /**
     * 播放当前语音合成引擎合成pcm文件，本地不存储
     *
     * @param utteranceList 批量合成的文本
     */
    @Override
    public int speakAll(List<String> utteranceList) {
        // 交给基类处理
        int ret = super.speakAll(utteranceList);
        // A positive base-class result means the base class handled the list; otherwise the whole
        // list is spoken without saving.
        return ret > 0 ? ret : speakBatch(utteranceList, false);
    }

    /**
     * Clears batchMode so that finish callbacks do not run finishBatch. Each text is its own
     * utterance id, and the whole list counts as one network call. Returns the engine's batchSpeak
     * code.
     */
    private int speakBatch(List<String> utteranceList, boolean canSave) {
        saveToFile = canSave;
        batchMode = false;
        int textCharCount = 0;
        List<Pair<String, String>> textList = new ArrayList<>();
        for (String utterance : utteranceList) {
            textList.add(new Pair<>(utterance, utterance));
            textCharCount += utterance.length();
        }
        CallCountStore.addNetCharCount(textCharCount);
        CallCountStore.incrementNetCallCount();
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        // 1.设置批量合成参数
        for (Pair<String, String> pair : textList) {
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(pair.first);
            if (pair.second != null) {
                bag.setUtteranceId(pair.second);
            }
            bags.add(bag);
        }
        return synthesizer.batchSpeak(bags);
    }

    /**
     * 播放当前语音合成引擎合成pcm文件，并缓存本地
     *
     * @param utteranceList 批量合成的文本
     */
    @Override
    public int speakAllCounted(List<String> utteranceList) {
        // 交给基类处理
        int ret = super.speakAllCounted(utteranceList);
        // A positive base-class result means the base class handled the list.
        if (ret > 0) return ret;
        // Resets the batch state; a new counted batch replaces any earlier one.
        saveToFile = true;
        pendingCount = 0;
        completedCount = new AtomicInteger(0);
        pendingTexts = new ArrayList<>();
        initTexts = new ArrayList<>();
        List<String> unexistList = new ArrayList<>();

        for (String text : utteranceList) {
            pendingTexts.add(text);
            // Example: for ["a", "b", "c"] with only "b" cached, pendingCount becomes 2,
            // unexistList is ["a", "c"] and pendingTexts keeps all three.
            if (TextUtils.isEmpty(CacheFiles.findCachedFile(context, text,".pcm"))) {
                pendingCount++;
                unexistList.add(text);
            }
        }

        // With nothing to synthesize, finishBatch sees pendingCount 0, so its count is also 0, and
        // it merges and plays at once; the method returns 0.
        if (pendingCount == 0) {
            finishBatch();
            return pendingCount;
        }

        // Set before synthesis starts so that every finish callback goes to finishBatch.
        batchMode = true;
        // 用线程池合成本地没有缓存的语音并保存
        synthesizeAsync(unexistList);
        return pendingCount;
    }

    // 异步合成
    private void synthesizeAsync(List<String> unexistList) {
        // A new cached pool is created per call, so texts may synthesize in parallel. Counts are
        // recorded when a task is submitted, not when it finishes. shutdown lets submitted tasks
        // run but accepts no new ones.
        ExecutorService service = Executors.newCachedThreadPool();
        for (String text : unexistList) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    synthesizer.synthesize(text, text);
                }
            });
            CallCountStore.incrementNetCallCount();
            CallCountStore.addNetCharCount(text.length());
        }
        service.shutdown();
    }

    // 设置合成参数
    private void applyParams(Map<String, String> params) {
        // Null settings are ignored.
        if (params == null) return;
        for (Map.Entry<String, String> param : params.entrySet()) {
            synthesizer.setParam(param.getKey(), param.getValue());
        }
    }

    // utteranceId合成-开始-回调
    @Override
    public void onSynthesizeStart(String utteranceId) {
        // 合成开始，创建文件
        if (saveToFile) {
            // Opens a fresh .pcm file for this id, replacing the stream of any earlier utterance.
            restartAndSpeak(utteranceId);
        }
        Logger.log("onSynthesizeStart" + utteranceId);
    }

    // utteranceId合成-数据-回调，需要保存时写入文件
    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
        // 这里写入音频流到文件里面
        synchronized (this) {
            // Locks the same object as restartAndSpeak and finishBatch, so a write cannot
            // interleave with the stream being replaced.
            try {
                if (saveToFile && outputStream != null) {
                    outputStream.write(data);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.log("onSynthesizeDataArrived" + progress);
    }

    // utteranceId合成-完成-回调
    @Override
    public void onSynthesizeFinish(String utteranceId) {
        // 合成完成，关闭文件
        if (saveToFile) {
            // Only requests that save to file reach the initialisation or batch handling.
            Logger.log("合成结束回调, 序列号:" + utteranceId);
            // 初始化资源文件回调
            if (initializing) {
                // The post-increment gives the first finished item index 0.
                callback.onItemSynthesized(utteranceId, initIndex++);
                // Loads the WAV at this id's cache path into the effect player so that
                // speakDefault can play it directly.
                int soundId = SoundEffectPlayer.getInstance().load(CacheFiles.buildCachePath(context, utteranceId, ".wav"));
                preloadedFiles.put(utteranceId, soundId);

                if (initTexts.size() == initIndex) {
                    Logger.log("初始化完成");
                    initializing = false;
                    callback.onInitComplete();
                }
            } else if (batchMode) {
                // The PCM is closed before finishBatch so that the file just written is complete
                // when it is looked up and merged. The close below then finds outputStream null
                // and only logs.
                closeOutputFile();
                finishBatch();
            }
            // 这里需要关闭文件，否则音频不完整
            closeOutputFile();
        }
        // Clearing the marker keeps stop() from deleting a file that finished normally.
        if (currentUtterance != null && currentUtterance.equals(utteranceId))
            currentUtterance = "";
        // 流程记录
        Logger.log("onSynthesizeFinish" + utteranceId);
    }

    // utteranceId播放-开始-回调
    @Override
    public void onSpeechStart(String utteranceId) {
        // The playback callbacks below only log, except the progress callback, which does nothing.
        Logger.log("播放开始回调, 序列号:" + utteranceId);
    }

    // utteranceId播放-进度-回调，
    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {

    }

    // utteranceId播放-完成-回调
    @Override
    public void onSpeechFinish(String utteranceId) {
        Logger.log("speechFinish-----:" + utteranceId);
    }

    // utteranceId合成或播放-报错-回调
    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // Clears the in-progress marker and deletes this id's PCM, so a partial file is not later
        // treated as cached, then reports the error.
        Logger.log("speechError-----:" + speechError.toString());
        if (utteranceId.equals(currentUtterance)) {
            currentUtterance = "";
        }
        // 删除正在写入的临时PCM文件
        CacheFiles.deletePcm(context, utteranceId);
        callback.onSynthesizeError(utteranceId, speechError.toString());
    }

    /**
     * Marks the id as in progress first, so stop() knows which partial PCM to delete.
     */
    private synchronized void restartAndSpeak(String utteranceId) {
        // Any existing file of this name is replaced. On IOException the previous stream is
        // closed and outputStream is left null.
        currentUtterance = utteranceId;
        try {
            File file = new File(CacheFiles.buildCachePath(context, utteranceId,".pcm"));
            Logger.log("try to write audio file to " + file.getAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            Logger.log("创建文件成功");
        } catch (IOException e) {
            e.printStackTrace();
            closeOutputFile();
            Logger.log("创建文件失败");
        }
    }

    private synchronized void finishBatch() {
        // With pendingCount 0 the counter is not touched; otherwise each finish increments it.
        // Example: pendingCount 2, so the first call gets 1 and returns, and the second gets 2 and
        // merges.
        int count = pendingCount == 0 ? 0 : completedCount.incrementAndGet();
        // 等待所有待合成文本完成
        if (count == pendingCount) {
            // 重置计数
            completedCount.set(0);
            StringBuilder utterance = new StringBuilder();
            List<String> pathList = new ArrayList<>();
            // Every text must now have a PCM. The first missing one is reported through onError
            // with code 10001, and the method returns without merging or clearing pendingTexts.
            for (String text : pendingTexts) {
                String path = CacheFiles.findCachedFile(context, text,".pcm");
                if (!path.isEmpty()) {
                    utterance.append(text);
                    pathList.add(path);
                } else {
                    SpeechError speechError = new SpeechError();
                    speechError.code = 10001;
                    speechError.description = "合成队列没有保存当前文本";
                    onError(text, speechError);
                    return;
                }
            }
            // 3.将当前的PCM音频转码并合成为WAV（耗时任务）
            String outputPath = CacheFiles.buildCachePath(context, utterance.toString(), ".wav");
            // Merges the PCM files in request order before the WAV is queued and then deleted.
            new WavConverter().mergePcmToWav(pathList, outputPath);
            // 4.播放WAV
            CacheManager.getInstance().add(outputPath);
            // 删除临时WAV文件
            CacheFiles.deleteFile(outputPath);
            // 清空待播放文本
            pendingTexts.clear();
            Logger.log("isRequestOver 批量播放带缓存");
        }
    }

    // 关闭用于保存合成音频的文件
    private void closeOutputFile() {
        // The stream is flushed before closing. It is set to null only if closing succeeds, and
        // the log line is written either way.
        if (outputStream != null) {
            try {
                outputStream.flush();
                outputStream.close();
                outputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.log("关闭文件成功");
    }

    /**
     * Stops the base class, deletes the PCM of any utterance still being written, then returns the
     * engine's stop code.
     */
    @Override
    public int stop() {
        // 交给基类处理
        super.stop();
        Logger.log("mSpeechSynthesizer stop");
        if (!TextUtils.isEmpty(currentUtterance)) {
            // 开始删除文件
            Logger.log("delete file");
            CacheFiles.deletePcm(context, currentUtterance);
            currentUtterance = "";
        }
        return synthesizer.stop();
    }

}
