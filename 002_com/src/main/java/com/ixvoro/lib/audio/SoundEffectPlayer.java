/*
 * Plays short sounds through a SoundPool limited to one stream. On API 21 and later the pool is
 * built with media attributes; on older versions it uses the legacy constructor. onLoadComplete
 * plays each sample as soon as it has loaded, so load alone makes it heard, while play restarts a
 * sample that is already loaded. Both store the returned stream id, and stop uses that id, so stop
 * affects only the sound started last.
 */
package com.ixvoro.lib.audio;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundEffectPlayer implements SoundPool.OnLoadCompleteListener {
    public static SoundEffectPlayer instance;

    /**
     * Creates the instance on first use without any locking.
     */
    public static SoundEffectPlayer getInstance() {
        if (instance == null) {
            instance = new SoundEffectPlayer();
        }
        return instance;
    }

    private SoundPool soundPool;
    public int streamId;

    private SoundEffectPlayer() {
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            soundPool = new SoundPool.Builder()
                    // Maximum stream number
                    .setMaxStreams(1).setAudioAttributes(audioAttributes).build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        soundPool.setOnLoadCompleteListener(this);
    }

    public int load(String audioPath) {
        // Returns the sample id that play takes later. The actual playback starts from
        // onLoadComplete.
        return soundPool.load(audioPath, 5);
    }

    public void play(int soundId) {
        // Plays at full volume on both channels, with priority 5, no loop (0) and normal rate (1).
        streamId = soundPool.play(soundId, 1, 1, 5, 0, 1);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Plays the sample as soon as loading finishes, with the same settings as play. status is
        // not checked.
        streamId = this.soundPool.play(sampleId, 1, 1, 5, 0, 1);
    }

    public void stop() {
        soundPool.stop(streamId);
    }
}
