/*
 * Immutable value holder: all four fields are final and public, set once by the constructor and
 * read directly, with no checks on the values.
 */
package com.ixvoro.lib.playList;

/**
 * A cached audio file: its name (the utterance), path, duration in ms and size in bytes.
 */
public class PlayListItem {
    public final String name;
    public final String path;
    public final int duration;
    public final long size;

    public PlayListItem(String name, String path, int duration, long size) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }
}
