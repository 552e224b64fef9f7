/*
 * Batch request wrapping a list of PhotoPickupReqModel entries under pickupList.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class BatchPhotoPickupReqModel {
    public List<PhotoPickupReqModel> pickupList;
}
