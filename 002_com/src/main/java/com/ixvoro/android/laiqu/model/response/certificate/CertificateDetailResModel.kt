/*
 * Maps a real-name certification detail response: an overall certificateStatus, plus optional
 * sections for the person and the service site. Each section has its own status, message and image
 * references of type CertificateOssUrlModel. The nested classes sit inside the companion object
 * but are plain static nested types, so Jackson can build them with their no-arg constructors.
 * Either section stays null when the JSON omits it.
 */
package com.ixvoro.android.laiqu.model.response.certificate

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 实名
 */
class CertificateDetailResModel {

    companion object {
        class RealUser {
            @JsonProperty("status")
            var status: Int = 0

            @JsonProperty("message")
            var message: String = ""

            @JsonProperty("name")
            var name: String? = null

            @JsonProperty("idNumber")
            var idNumber: String? = null

            @JsonProperty("idWithUser")
            var idWithUser: CertificateOssUrlModel? = null
        }

        class RealServiceSite {
            @JsonProperty("status")
            var status: Int = 0

            @JsonProperty("message")
            var message: String = ""

            @JsonProperty("indoor")
            var indoor: CertificateOssUrlModel? = null

            @JsonProperty("outdoor")
            var outdoor: CertificateOssUrlModel? = null
        }
    }

    @JsonProperty("certificateStatus")
    var certificateStatus: Int = 0

    @JsonProperty("realUser")
    var realUser: RealUser? = null

    @JsonProperty("realServiceSite")
    var realServiceSite: RealServiceSite? = null
}
