/*
 * Filter options: the express companies that can be queried and the storage delay day counts.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class WaybillFilterReqModel {
    /**
     * 可查询的快递公司
     */
    public List<String> expressCodes;

    /**
     * 滞留仓库天数
     */
    public List<Integer> delays;
}
