/*
 * Carries a device machine code and an on/off flag for online payment as a request typed to
 * PaySwitchRsp under the API method name "paySwitch.do".
 */
package com.sydelix.logistics.mobile.protocol.request.payment;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.payment.PaySwitchRsp;

/**
 * 线上付款开关请求
 */
public class PaySwitchReq extends BestRequest<PaySwitchRsp> {
	// 关联设备 机器码
	private String	refMachineCode;
	// true 开启线上付款 ， false 关闭线上付款
	private Boolean	paySwitch;

	public String getRefMachineCode() {
		return refMachineCode;
	}

	public void setRefMachineCode(String refMachineCode) {
		this.refMachineCode = refMachineCode;
	}

	/**
	 * paySwitch is a boxed Boolean, so it can be null as well as true or false when never set.
	 * Code that unboxes it has to handle the null case.
	 */
	public Boolean getPaySwitch() {
		return paySwitch;
	}

	public void setPaySwitch(Boolean paySwitch) {
		this.paySwitch = paySwitch;
	}

	@Override
	public Class<PaySwitchRsp> getResponseClass() {
		return PaySwitchRsp.class;
	}

	@Override
	public void check() throws ApiException {

	}

	@Override
	public String getApiMethodName() {
		return "paySwitch.do";
	}

}
