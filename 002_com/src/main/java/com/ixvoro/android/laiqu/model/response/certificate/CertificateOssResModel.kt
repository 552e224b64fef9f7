/*
 * Maps the image references for certification uploads: three ID images for the person, and indoor
 * and outdoor photos for the site, each a CertificateOssUrlModel.
 */
package com.ixvoro.android.laiqu.model.response.certificate

import com.fasterxml.jackson.annotation.JsonProperty

class CertificateOssResModel {

    companion object {
        /**
         * Each image reference stays null when its key is absent, so callers must check for null
         * before reading pass or url.
         */
        class RealUser {
            @JsonProperty("idBack")
            var idBack: CertificateOssUrlModel? = null

            @JsonProperty("idFront")
            var idFront: CertificateOssUrlModel? = null

            @JsonProperty("idWithUser")
            var idWithUser: CertificateOssUrlModel? = null
        }

        class RealServiceSite {
            //网点室内图
            @JsonProperty("siteIndoor")
            var siteIndoor: CertificateOssUrlModel? = null

            //网点门店图
            @JsonProperty("siteOutdoor")
            var siteOutdoor: CertificateOssUrlModel? = null
        }
    }

    //实名
    @JsonProperty("realUser")
    var realUser: RealUser? = null

    //实际网点
    @JsonProperty("realServiceSite")
    var realServiceSite: RealServiceSite? = null
}
