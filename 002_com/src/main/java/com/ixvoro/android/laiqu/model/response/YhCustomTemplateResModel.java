/*
 * Holds a custom template with its name, id, duration, status and message, and can be serialized.
 * Two client-only fields track playback and are skipped by JSON.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class YhCustomTemplateResModel implements Serializable {
    public String templateName;
    public int duration;
    public long templateId;
    public boolean isRecord;
    public Long createTime;
    public String message;
    public String info;
    public int status;
    /**
     * Client-only playback state. It pairs with playProgress to show progress on screen.
     */
    @JsonIgnore
    public boolean isPlay;
    @JsonIgnore
    public long playProgress;
}
