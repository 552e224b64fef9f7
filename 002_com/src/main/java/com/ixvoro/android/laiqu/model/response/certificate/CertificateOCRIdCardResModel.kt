/*
 * Holds the name and ID number read from an ID card; missing keys leave empty strings.
 */
package com.ixvoro.android.laiqu.model.response.certificate

import com.fasterxml.jackson.annotation.JsonProperty

class CertificateOCRIdCardResModel {

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("idNumber")
    var idNumber: String = ""
}
