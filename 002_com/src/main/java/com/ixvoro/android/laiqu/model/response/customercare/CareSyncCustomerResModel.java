/*
 * Holds a sync response carrying a list of customer entities, plus the fields inherited from
 * BaseSyncResModel.
 */
package com.ixvoro.android.laiqu.model.response.customercare;

import com.ixvoro.android.laiqu.base.greendao.entity.Customer;
import com.ixvoro.android.laiqu.model.response.BaseSyncResModel;

import java.util.List;

public class CareSyncCustomerResModel extends BaseSyncResModel {
    public List<Customer> data;
}
