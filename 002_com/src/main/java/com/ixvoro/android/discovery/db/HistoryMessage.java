/*
 * Jackson fills these fields from the JSON keys MsgId, Sender, Content and Time. Multiply time by
 * 1000 before building a Date, which counts milliseconds.
 */
package com.ixvoro.android.discovery.db;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One message of a conversation's history as the server keeps it.
 */
public class HistoryMessage {

    @JsonProperty("MsgId")
    public String msgId;

    @JsonProperty("Sender")
    public String sender;

    @JsonProperty("Content")
    public String content;

    /**
     * Seconds since the epoch.
     */
    @JsonProperty("Time")
    public long time;
}
