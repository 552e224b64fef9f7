/*
 * Holds a single selected pickup. It reuses PickupItem's fields and adds result codes and related
 * waybills.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

/**
 * Inherits PickupItem's JSON mapping, including expressCompanyCode into expressCode.
 */
public class SelectPickupResModel extends PickupResModel.PickupItem {
    public int errorCode;
    public int resultCode;
    public String resultDesc;
    public List<WaybillListItemResModel> waybillsRelated;
}
