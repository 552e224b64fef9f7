/*
 * Sends an image for one bill to uploadRecordImg.do. billCode names the bill, and base64 holds the
 * image as Base64 text.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.UploadRecordImgResponse;

public class UploadRecordImgRequest extends BestRequest<UploadRecordImgResponse> {

    private String billCode;

    /**
     * The whole encoded image is held in memory as one String, so a large image makes a large
     * request body. check does not test its length or its encoding.
     */
    private String base64;

    @Override
    public Class<UploadRecordImgResponse> getResponseClass() {
        return UploadRecordImgResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "uploadRecordImg.do";
    }

    @Override
    public void check() throws ApiException {

    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
