/*
 * Holds the fields of a pre-order print request typed to PreOrderPrintResponse under the API
 * method name "preOrderPrint.do". The two check flags are stored as strings. They can be read back
 * raw through their getters or as booleans through the is- methods, which interpret the string.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.PreOrderPrintResponse;

public class PreOrderPrintRequest extends BestRequest<PreOrderPrintResponse> {

	/** 快递公司编码 */
	private String	logisticsProviderCode;
	/** 订单来源 */
	private String	orderSource;
	/** 是否检查打印机状态，"1"或"true"：开启检查，其他：不开启检查，默认不开启 */
	private String	checkPrinterOnline;
	/** 是否检查打印账号，"1"或"true"：开启检查，其他：不开启检查，默认不开启 */
	private String	checkPrintAccount;

	@Override
	public Class<PreOrderPrintResponse> getResponseClass() {
		return PreOrderPrintResponse.class;
	}

	@Override
	public String getApiMethodName() {
		return "preOrderPrint.do";
	}

	public String getLogisticsProviderCode() {
		return logisticsProviderCode;
	}

	public void setLogisticsProviderCode(String logisticsProviderCode) {
		this.logisticsProviderCode = logisticsProviderCode;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	/**
	 * Returns true only for the exact strings "1" or "true". Null, "TRUE", " 1" and "yes" all give
	 * false, because equals is case-sensitive and does not trim.
	 */
	public boolean isCheckPrinterOnline() {
		if (checkPrinterOnline == null) {
			return false;
		}
		else if (checkPrinterOnline.equals("1") || checkPrinterOnline.equals("true")) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Uses the same rule as isCheckPrinterOnline: "1" and "true" give true, while "True", "0" and
	 * null give false.
	 */
	public boolean isCheckPrintAccount() {
		if (checkPrintAccount == null) {
			return false;
		}
		else if (checkPrintAccount.equals("1") || checkPrintAccount.equals("true")) {
			return true;
		}
		else {
			return false;
		}
	}

	public String getCheckPrinterOnline() {
		return checkPrinterOnline;
	}

	public void setCheckPrinterOnline(String checkPrinterOnline) {
		this.checkPrinterOnline = checkPrinterOnline;
	}

	public String getCheckPrintAccount() {
		return checkPrintAccount;
	}

	public void setCheckPrintAccount(String checkPrintAccount) {
		this.checkPrintAccount = checkPrintAccount;
	}

	/**
	 * No validation is done here, so any flag string, including null, passes.
	 */
	@Override
	public void check() throws ApiException {

	}

}
