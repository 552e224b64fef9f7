/*
 * Holds a site code, a token and a partner value for a request typed to GetPayConfigInfoRsp under
 * the API method name "getPayConfigInfo.do". Each field is a plain string with no default, so it
 * is null until its setter is called.
 */
package com.sydelix.logistics.mobile.protocol.request.payment;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.payment.GetPayConfigInfoRsp;

/**
 * 获取支付配置信息请求
 */
public class GetPayConfigInfoReq extends BestRequest<GetPayConfigInfoRsp> {

	private String	lqSiteCode;
	private String	lqToken;
	private String	partner;

	public String getLqSiteCode() {
		return lqSiteCode;
	}

	public void setLqSiteCode(String lqSiteCode) {
		this.lqSiteCode = lqSiteCode;
	}

	public String getLqToken() {
		return lqToken;
	}

	public void setLqToken(String lqToken) {
		this.lqToken = lqToken;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	@Override
	public Class<GetPayConfigInfoRsp> getResponseClass() {
		return GetPayConfigInfoRsp.class;
	}

	/**
	 * Nothing is validated here, so a null lqToken or lqSiteCode is not caught by this request.
	 */
	@Override
	public void check() throws ApiException {

	}

	@Override
	public String getApiMethodName() {
		return "getPayConfigInfo.do";
	}

}
