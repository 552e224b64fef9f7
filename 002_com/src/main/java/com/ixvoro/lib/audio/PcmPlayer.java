/*
 * Streams a raw PCM file to an AudioTrack on a background thread. initTrack creates the track.
 * play starts the track, records the file path and launches PlaybackRunnable, which copies the
 * file into the track in bufferSize chunks. PlaybackRunnable then calls stopPlayback, which stops
 * the track and releases it and clears the field. Because of that, initTrack has to run again
 * before each later play.
 */
package com.ixvoro.lib.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ixvoro.lib.exception.AudioConfigurationException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@Deprecated
public class PcmPlayer {

    public static PcmPlayer instance;

    private PcmPlayer() {}

    /**
     * Creates the single instance on the first call, and takes the lock only while the instance is
     * still null.
     */
    public static PcmPlayer getInstance() {
        //如果instance为空 则进入同步代码块，调用私有，两次check提高效率
        if (instance == null) {
            synchronized (PcmPlayer.class) {
                if (instance == null) {
                    instance = new PcmPlayer();
                }
            }
        }
        return instance;
    }

    // 音频流类型
    private static int streamType = AudioManager.STREAM_MUSIC;
    // 指定采样率
    private static int sampleRate = 8000;
    // 指定音频的声道配置。在AudioFormat类中指定用于此的常量
    private static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    // 指定音频量化位数 ,在AudioFormaat类中指定了以下各种可能的常量。通常我们选择ENCODING_PCM_16BIT和ENCODING_PCM_8BIT PCM代表的是脉冲编码调制，它实际上是原始音频样本。
    // 因此可以设置每个样本的分辨率为16位或者8位，16位将占用更多的空间和处理能力,表示的音频也更加接近真实。
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private AudioTrack track;
    private DataInputStream dataStream;
    // 缓冲区字节大小
    private int bufferSize = 0;
    private Thread playThread;

    // 当前播放文件
    private String filePath;

    private boolean playing = false;

    public void initTrack() throws AudioConfigurationException {
        if (track != null) track.release();// 先释放track实例，以防创建多个实例
        // The minimum buffer for 8000 Hz, the stereo config and 16-bit samples. The same size is
        // used for the read buffer in PlaybackRunnable.
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        track = new AudioTrack(streamType, sampleRate, AudioFormat.CHANNEL_IN_STEREO, audioFormat, bufferSize, AudioTrack.MODE_STREAM);

        // A track that did not reach STATE_INITIALIZED raises AudioConfigurationException, and the
        // field still points at that track.
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            // 创建 AudioTrack 失败
            throw new AudioConfigurationException();
        }
    }

    /**
     * 播放
     *
     * @param filePath 文件名
     */
    public synchronized void play(String filePath) {
        Logger.log("播放状态：" + track.getState());
        // 如果正在播放则直接返回
        if (this.playing) return;

        // Calling play during a playback does nothing: the new path is not queued.
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.play();
        }

        // 播放音频文件
        this.filePath = filePath;
        playing = true;
        // Playback runs on its own thread named "PlayingThread", so play returns at once.
        playThread = new Thread(new PlaybackRunnable(), "PlayingThread");
        playThread.start();
    }

    /**
     * 播放音频文件的线程
     */
    class PlaybackRunnable implements Runnable {
        @Override
        public void run() {
            try {
                FileInputStream inputStream = new FileInputStream(new File(filePath));
                dataStream = new DataInputStream(inputStream);
                byte[] buffer = new byte[bufferSize];
                // Reads until available() reports no more bytes, and writes only the bytes
                // actually read. In stream mode, write blocks until the track has taken the data.
                while (dataStream.available() > 0) {
                    int read = dataStream.read(buffer);
                    if (read > 0) {
                        track.write(buffer, 0, read);
                    }
                }
                // 停止播放
                PcmPlayer.this.stopPlayback();
            } catch (IOException e) {
                e.printStackTrace();
                PcmPlayer.this.stopPlayback();
            }

        }
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        try {
            if (this.track != null) {
                // playing is cleared first so that a later play is accepted.
                playing = false;
                this.track.stop();
                try {
                    if (this.playThread != null) {
                        // When stopPlayback is called from the playback thread itself, a join
                        // would wait on that thread forever, so it is skipped. Called from another
                        // thread, it waits for the copy loop to end.
                        if (playThread != Thread.currentThread()) playThread.join();
                        playThread = null;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                releaseTrack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 释放设备
    private void releaseTrack() {
        // Only an initialized track is released and set to null.
        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.release();
            track = null;
        }
    }

}
