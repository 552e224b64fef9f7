/*
 * Response with an Int status that defaults to 0 and a nullable message.
 */
package com.ixvoro.android.laiqu.model.response.certificate

class CertificateSubmitResModel {

    //认证状态
    var status: Int = 0

    var message: String? = null
}
