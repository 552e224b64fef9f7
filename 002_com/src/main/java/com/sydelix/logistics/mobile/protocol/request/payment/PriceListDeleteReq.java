/*
 * Identifies a device by its machine code for a request typed to PriceListDeleteRsp under the API
 * method name "priceListDelete.do". Its single field has only a getter and a setter.
 */
package com.sydelix.logistics.mobile.protocol.request.payment;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.payment.PriceListDeleteRsp;

/**
 * 删除价格列表请求
 */
public class PriceListDeleteReq extends BestRequest<PriceListDeleteRsp> {
	// 关联设备 机器码
	private String	refMachineCode;

	public String getRefMachineCode() {
		return refMachineCode;
	}

	public void setRefMachineCode(String refMachineCode) {
		this.refMachineCode = refMachineCode;
	}

	@Override
	public Class<PriceListDeleteRsp> getResponseClass() {
		return PriceListDeleteRsp.class;
	}

	/**
	 * No validation is done, so refMachineCode may still be null here.
	 */
	@Override
	public void check() throws ApiException {
	}

	@Override
	public String getApiMethodName() {
		return "priceListDelete.do";
	}

}
