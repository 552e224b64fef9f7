/*
 * Plays WAV clips one after another on a single background thread. add reads the whole file into
 * memory, offers it to an unbounded queue and calls startPlayer, which starts a player thread if
 * none is alive. That thread polls clips until the queue is empty, then sets player to null and
 * ends. The empty check and the reset run under the same lock as startPlayer, so a clip added
 * while the thread is finishing is either polled by it or starts a new thread. getInstance hands
 * out one shared instance through double-checked locking on a volatile field.
 */
package com.ixvoro.lib.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Playback queue of WAV files. add reads the file at once (callers delete it right after), and one
 * thread plays the queued clips in order.
 */
public class CacheManager {

    /**
     * Size of the fixed WAV header: the audio bytes start right after it, and a file no longer
     * than this holds no audio.
     */
    private static final int HEADER_SIZE = 44;

    private static volatile CacheManager instance;

    private final BlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private Thread player;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queues the WAV at wavPath; a file that can't be read or holds no audio is skipped.
     */
    public void add(String wavPath) {
        File file = new File(wavPath);
        if (!file.isFile() || file.length() <= HEADER_SIZE) {
            Logger.log("CacheManager skip " + wavPath);
            return;
        }
        byte[] wav = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so the loop runs until the buffer is full;
            // if the file ends early, the rest stays zero, which plays as silence in 16-bit PCM.
            while (read < wav.length) {
                int n = in.read(wav, read, wav.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure queues nothing.
            return;
        }
        queue.offer(wav);
        // Called after offer, so a thread started now, or one still running, finds the clip.
        startPlayer();
    }

    /**
     * Drops every clip not yet played.
     */
    public void clear() {
        // Only clips still waiting are dropped; a clip the player has already taken plays to its
        // end.
        queue.clear();
    }

    /**
     * Synchronized with the player's empty check, so at most one player thread runs at a time.
     */
    private synchronized void startPlayer() {
        if (player != null && player.isAlive()) {
            return;
        }
        player = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    byte[] wav;
                    synchronized (CacheManager.this) {
                        wav = queue.poll();
                        if (wav == null) {
                            player = null;
                            return;
                        }
                    }
                    // Played outside the lock, so startPlayer calls from add don't wait for a clip
                    // to finish.
                    play(wav);
                }
            }
        }, "CacheManager");
        player.start();
    }

    private void play(byte[] wav) {
        // Little-endian header fields: the sample rate from bytes 24 to 27 and the channel count
        // from bytes 22 to 23. Any count other than 2 is played as mono.
        int sampleRate = (wav[24] & 0xff) | (wav[25] & 0xff) << 8 | (wav[26] & 0xff) << 16 | (wav[27] & 0xff) << 24;
        int channels = (wav[22] & 0xff) | (wav[23] & 0xff) << 8;
        int channelConfig = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int size = wav.length - HEADER_SIZE;
        AudioTrack track = null;
        try {
            // A static track must hold the whole clip, so its buffer is the clip size, or the
            // minimum size if that is larger.
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)),
                    AudioTrack.MODE_STATIC);
            track.write(wav, HEADER_SIZE, size);
            track.play();
            // A static track plays on its own; wait for its length before the next clip.
            long millis = size * 1000L / ((long) sampleRate * channels * 2);
            Thread.sleep(millis);
        } catch (Exception e) {
            // Any failure, including a header AudioTrack rejects, skips this clip; the loop goes
            // on with the next.
            e.printStackTrace();
        } finally {
            if (track != null) {
                // Released in finally, so the track's resources are freed even when playback fails
                // or the sleep is interrupted.
                track.release();
            }
        }
    }
}
