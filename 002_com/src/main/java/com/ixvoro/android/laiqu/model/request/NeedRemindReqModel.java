/*
 * Holds a list of express codes, which stays null until a caller assigns it.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 重要客户查单功能
 */

public class NeedRemindReqModel {
    public List<String> expressCodes;
}
