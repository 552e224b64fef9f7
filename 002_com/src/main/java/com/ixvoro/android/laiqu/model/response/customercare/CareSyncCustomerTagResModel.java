/*
 * Holds a sync response carrying a list of customer tag entities, plus the base sync fields.
 */
package com.ixvoro.android.laiqu.model.response.customercare;

import com.ixvoro.android.laiqu.base.greendao.entity.CustomerTag;
import com.ixvoro.android.laiqu.model.response.BaseSyncResModel;

import java.util.List;

public class CareSyncCustomerTagResModel extends BaseSyncResModel {
    public List<CustomerTag> data;
}
