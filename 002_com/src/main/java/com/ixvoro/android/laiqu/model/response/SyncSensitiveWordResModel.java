/*
 * Holds a sync timestamp and the list of sensitive words it returned.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class SyncSensitiveWordResModel {

    public long timeStamp;
    public List<String> sensitiveWords;

}
