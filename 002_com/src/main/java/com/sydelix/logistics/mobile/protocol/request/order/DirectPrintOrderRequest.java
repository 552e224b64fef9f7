/*
 * Carries a machine code and a list of shipping requests as a request typed to PrintOrderResponse
 * under the API method name "directPrintBottomOrders.do". The setters store the given references
 * as they are, and the getters return those same references.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.PrintOrderResponse;

import java.util.List;

/**
 * 直接打印面单请求
 */
public class DirectPrintOrderRequest extends BestRequest<PrintOrderResponse> {

	private String		machineCode;
	private List<ShippingRequest>	shippingRequestList;

	public List<ShippingRequest> getShippingRequestList() {
		return shippingRequestList;
	}

	public void setShippingRequestList(List<ShippingRequest> shippingRequestList) {
		this.shippingRequestList = shippingRequestList;
	}

	public String getMachineCode() {
		return machineCode;
	}

	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	@Override
	public Class<PrintOrderResponse> getResponseClass() {
		return PrintOrderResponse.class;
	}

	/**
	 * check throws nothing, so a null machine code or a null or empty shipping list is accepted
	 * here.
	 */
	@Override
	public void check() throws ApiException {

	}

	@Override
	public String getApiMethodName() {
		return "directPrintBottomOrders.do";
	}

}
