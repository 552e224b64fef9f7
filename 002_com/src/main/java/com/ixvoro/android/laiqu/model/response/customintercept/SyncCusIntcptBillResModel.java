/*
 * Holds a sync response carrying a list of intercepted bill items, plus the base sync fields.
 */
package com.ixvoro.android.laiqu.model.response.customintercept;

import com.ixvoro.android.laiqu.model.response.BaseSyncResModel;

import java.util.List;

public class SyncCusIntcptBillResModel extends BaseSyncResModel {
    public List<CusIntcptBillItemResModel> data;
}
