/*
 * Holds the detail of one problem bill: codes, cause, description, creation time and image name.
 */
package com.ixvoro.android.laiqu.model.response;

/**
 * 问题详情查询
 */
public class ProblemDetailResModel {
    public String billCode;
    public String problemCode;
    public String problemCause;
    public String problem; // 问题件描述
    /**
     * Holds the creation time as a long.
     */
    public long createdTime;
    public String imgName;
}
