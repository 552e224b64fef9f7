/*
 * Response with the minimum and maximum in-storage day counts.
 */
package com.ixvoro.android.laiqu.model.response;

public class GetOverTimeRuleResModel {
    public int maxInstorageDay;
    public int minInstorageDay;
}
