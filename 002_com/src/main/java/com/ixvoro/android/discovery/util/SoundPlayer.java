/*
 * Plays sound files through one shared MediaPlayer held by a lazily made singleton. Each play call
 * first releases whatever is playing, then prepares and starts a new player from the stream's file
 * descriptor, and closes the stream either way. The completion listener and play both lock on the
 * singleton, so a finished player clears the field only while it is still the current one.
 */
package com.ixvoro.android.discovery.util;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one sound file at a time; a new sound stops the one playing.
 */
public final class SoundPlayer {

    private static volatile SoundPlayer instance;

    /**
     * The player now sounding, or null when nothing plays; read and written only under the
     * instance lock.
     */
    private MediaPlayer player;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Plays the file and closes the stream.
     */
    public synchronized void play(FileInputStream input) {
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(input.getFD());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (SoundPlayer.this) {
                        // A later play may already have replaced this player; clearing only on a
                        // match keeps the newer one.
                        if (player == mp) {
                            player = null;
                        }
                    }
                    mp.release();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Stored only after start succeeds, so a failed prepare leaves the field null rather
            // than holding a released player.
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaPlayer.release();
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
