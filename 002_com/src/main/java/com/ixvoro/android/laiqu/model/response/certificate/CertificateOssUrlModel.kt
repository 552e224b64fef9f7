/*
 * Describes one stored image: its url, an id under the key cId, and a pass flag that defaults to
 * false.
 */
package com.ixvoro.android.laiqu.model.response.certificate

import com.fasterxml.jackson.annotation.JsonProperty

class CertificateOssUrlModel {

    @JsonProperty("pass")
    var pass: Boolean = false

    @JsonProperty("cId")
    var cId: String = ""

    @JsonProperty("url")
    var url: String = ""

}
