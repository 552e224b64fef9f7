/*
 * Holds the list of return options offered when applying for a return.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.model.Rejection;

import java.util.List;

/**
 * 申请退件样式
 */
public class ReturnTypeResModel {
    public List<Rejection> rejectList;
}
