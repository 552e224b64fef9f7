/*
 * Reply with no fields of its own; only BestResponse's members are read.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class UploadRecordImgResponse extends BestResponse {

}
