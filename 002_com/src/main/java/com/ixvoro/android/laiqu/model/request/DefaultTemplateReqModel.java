/*
 * Request carrying an Integer sort value, null unless assigned.
 */
package com.ixvoro.android.laiqu.model.request;

public class DefaultTemplateReqModel {
    public Integer sort;
}
