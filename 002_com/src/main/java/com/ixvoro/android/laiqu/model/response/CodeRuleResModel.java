/*
 * One rule option with display name, key, separator flag and selection state, plus the key strings
 * that callers compare key against.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CodeRuleResModel {

    /**
     * name : 按运单号排序
     * key : billCode
     * useSeparator : 1
     * select :true
     */

    @JsonProperty(value = "ruleName")
    public String name;
    public String key;
    public int useSeparator;
    /**
     * The JSON key select fills isSelect, just as ruleName fills name above.
     */
    @JsonProperty(value = "select")
    public boolean isSelect;

    /**
     * Six known key values; key is a plain String, so a value outside these is kept without any
     * error.
     */
    public static final String KEY_BILLCODE = "billCode";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_DATE_INCREASE = "dateIncrease";
    public static final String KEY_DATE_SHELF_INCREASE = "dateIncreaseWithShelf";
    public static final String KEY_INCREASE = "increase";
    public static final String KEY_SHELF_INCREASE = "shelfIncrease";

}
