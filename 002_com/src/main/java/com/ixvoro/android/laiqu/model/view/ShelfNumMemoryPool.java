/*
 * Holds numbering state in memory, in maps keyed by a String. For each key it keeps the highest
 * number, the start number of the last batch and that batch's time, in one plain set of maps and
 * in a second set split by date. Plain int and long fields keep the same three values for the
 * no-shelf case and the date case.
 */
package com.ixvoro.android.laiqu.model.view;

import java.util.HashMap;
import java.util.Map;

public class ShelfNumMemoryPool {
    public Map<String, Integer> tmpShelfMaxNum;//货架最大货架数
    public Map<String, Integer> lastShelfStartNum;//货架最后一箱的起始箱号
    public Map<String, Long> lastShelfBatchTime;//货架最后一箱计费时间

    //按日期区分 日期改变 的时候做
    public Map<String, Integer> tmpDateShelfMaxNum;//货架最大货架数
    public Map<String, Integer> lastDateShelfStartNum;//货架最后一箱的起始箱号
    public Map<String, Long> lastDateShelfBatchTime;//货架最后一箱计费时间


    public int tmpShelfMaxNumNoShelf;//货架最大货架数
    public int lastStartNumNoShelf;//货架最后一箱的起始箱号
    public long lastBatchTimeNoShelf;//货架最后一箱计费时间

    public int tmpShelfMaxNumDate;//货架最大货架数
    public int lastStartNumDate;//货架最后一箱的起始箱号
    public long lastBatchTimeDate;//货架最后一箱计费时间

    /**
     * Creates all six maps empty so callers can read and put without null checks; the six
     * primitive fields start at 0.
     */
    public ShelfNumMemoryPool() {
        tmpShelfMaxNum = new HashMap<>();
        lastShelfStartNum = new HashMap<>();
        lastShelfBatchTime = new HashMap<>();

        tmpDateShelfMaxNum = new HashMap<>();
        lastDateShelfStartNum = new HashMap<>();
        lastDateShelfBatchTime = new HashMap<>();

    }
}
