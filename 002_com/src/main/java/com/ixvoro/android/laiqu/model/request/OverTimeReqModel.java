/*
 * Holds a list of express codes, which stays null until assigned.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 重要客户查单功能
 */

public class OverTimeReqModel {
    public List<String> expressCodes;
}
