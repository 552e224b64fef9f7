/*
 * Holds a sync response carrying a list of system user entities, plus the base sync fields.
 */
package com.ixvoro.android.laiqu.model.response.customercare;

import com.ixvoro.android.laiqu.base.greendao.entity.SystemUser;
import com.ixvoro.android.laiqu.model.response.BaseSyncResModel;

import java.util.List;

public class CareSyncSysUserResModel extends BaseSyncResModel {
    public List<SystemUser> data;
}
