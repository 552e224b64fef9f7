/*
 * Carries a device machine code, a first weight, an additional weight and a list of PriceInfo
 * entries for a request typed to PriceListSaveRsp under the API method name "priceListSave.do".
 * Every field is a reference type with no default, so each is null until set.
 */
package com.sydelix.logistics.mobile.protocol.request.payment;

import com.sydelix.logistics.mobile.protocol.entity.PriceInfo;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.payment.PriceListSaveRsp;

import java.util.List;

/**
 * 保存价格列表请求
 */
public class PriceListSaveReq extends BestRequest<PriceListSaveRsp> {
	// 关联设备 机器码
	private String			refMachineCode;
	// 首重重量
	private Double			firstWeight;
	// 续重重量
	private Double			additionalWeight;
	// 价格信息
	private List<PriceInfo>	priceList;

	public String getRefMachineCode() {
		return refMachineCode;
	}

	public void setRefMachineCode(String refMachineCode) {
		this.refMachineCode = refMachineCode;
	}

	/**
	 * Both weights are boxed Double values, so either may be null, and this class enforces no
	 * range or sign on them.
	 */
	public Double getFirstWeight() {
		return firstWeight;
	}

	public void setFirstWeight(Double firstWeight) {
		this.firstWeight = firstWeight;
	}

	public Double getAdditionalWeight() {
		return additionalWeight;
	}

	public void setAdditionalWeight(Double additionalWeight) {
		this.additionalWeight = additionalWeight;
	}

	public List<PriceInfo> getPriceList() {
		return priceList;
	}

	public void setPriceList(List<PriceInfo> priceList) {
		this.priceList = priceList;
	}

	@Override
	public Class<PriceListSaveRsp> getResponseClass() {
		return PriceListSaveRsp.class;
	}

	/**
	 * check accepts any state, including a null or empty priceList.
	 */
	@Override
	public void check() throws ApiException {
	}

	@Override
	public String getApiMethodName() {
		return "priceListSave.do";
	}

}
