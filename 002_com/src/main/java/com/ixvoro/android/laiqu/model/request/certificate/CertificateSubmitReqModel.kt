/*
 * A request body for a certificate submission: an integer type plus two optional nested objects,
 * one for a user and one for a service site, each null until assigned. Their string fields default
 * to empty and go out under the cId-style names in the annotations, not under the Kotlin property
 * names.
 */
package com.ixvoro.android.laiqu.model.request.certificate

import com.fasterxml.jackson.annotation.JsonProperty

class CertificateSubmitReqModel {

    @JsonProperty("certificateType")
    var certificateType: Int = 0


    @JsonProperty("realServiceSite")
    var realServiceSite: RealServiceSite? = null

    @JsonProperty("realUser")
    var realUser: RealUser? = null

    companion object {
        class RealUser {

            /**
             * Unlike the other fields here, status has no explicit JSON name.
             */
            var status: Int = 0

            @JsonProperty("name")
            var name: String = ""

            @JsonProperty("idNumber")
            var idNumber: String = ""

            @JsonProperty("idModify")
            var idModify: Boolean = false

            @JsonProperty("cIdFront")
            var cidFront: String = ""

            @JsonProperty("cIdBack")
            var cidBack: String = ""

            @JsonProperty("cIdWithUser")
            var cidWithUser: String = ""

        }

        class RealServiceSite {


            @JsonProperty("cIdIndoor")
            var cidIndoor: String = ""

            @JsonProperty("cIdOutdoor")
            var cidOutdoor: String = ""

        }
    }
}
