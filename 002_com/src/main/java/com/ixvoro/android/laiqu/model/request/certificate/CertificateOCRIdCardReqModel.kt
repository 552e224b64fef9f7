/*
 * A request body holding the single cId string passed to the constructor.
 */
package com.ixvoro.android.laiqu.model.request.certificate

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With getters hidden, Jackson reads the field directly, so the value goes out only under the
 * annotated name cId.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, fieldVisibility = JsonAutoDetect.Visibility.ANY)
class CertificateOCRIdCardReqModel(cid: String) {


    @JsonProperty("cId")
    var cId: String = ""

    init {
        this.cId = cid
    }
}
