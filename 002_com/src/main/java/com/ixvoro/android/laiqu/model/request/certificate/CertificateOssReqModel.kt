/*
 * A request body with one integer certificateType, whose JSON name is put on the backing field.
 */
package com.ixvoro.android.laiqu.model.request.certificate

import com.fasterxml.jackson.annotation.JsonProperty

class CertificateOssReqModel(
    @field:JsonProperty("certificateType")
    var certificateType: Int
) {
}
