/*
 * Describes a print-order-detail request through Swagger model annotations, typed to
 * PrintOrderDetailResponse under the API method name "printOrderDetail.do". It carries a machine
 * code, an order source, a list of shipping requests and three boolean switches, each with a plain
 * getter and setter.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.PrintOrderDetailResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "订单打印详情请求信息", value = "订单打印详情请求信息")
public class PrintOrderDetailRequest extends BestRequest<PrintOrderDetailResponse> {

	@ApiModelProperty(name = "machineCode", value = "盒子编码")
	private String					machineCode;
	@ApiModelProperty(name = "orderSource", value = "订单来源")
	private String					orderSource;
	@ApiModelProperty(name = "orders", value = "订单请求列表")
	private List<ShippingRequest>	orders;
	/**
	 * Primitive boolean, so it cannot be null and is false when never set.
	 */
	@ApiModelProperty(name = "print", value = "是否打印")
	private boolean					print;
	/**
	 * The explicit false matches the primitive default, so draft and deliveryCodeMode are both
	 * false on a new instance until a setter changes them.
	 */
	@ApiModelProperty(name = "draft", value = "是否需要审核")
	private boolean					draft					= false;
	@ApiModelProperty(name = "deliveryCodeMode", value = "是否是百世快单模式")
	private boolean					deliveryCodeMode		= false;

	@Override
	public Class<PrintOrderDetailResponse> getResponseClass() {
		return PrintOrderDetailResponse.class;
	}

	@Override
	public String getApiMethodName() {
		return "printOrderDetail.do";
	}

	public String getMachineCode() {
		return machineCode;
	}

	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public boolean isPrint() {
		return print;
	}

	public void setPrint(boolean print) {
		this.print = print;
	}

	public boolean isDraft() {
		return draft;
	}

	public void setDraft(boolean draft) {
		this.draft = draft;
	}

	/**
	 * Returns the stored list reference itself, so later changes a caller makes to that list are
	 * seen through this request.
	 */
	public List<ShippingRequest> getOrders() {
		return orders;
	}

	public void setOrders(List<ShippingRequest> orders) {
		this.orders = orders;
	}

	public boolean isDeliveryCodeMode() {
		return deliveryCodeMode;
	}

	public void setDeliveryCodeMode(boolean deliveryCodeMode) {
		this.deliveryCodeMode = deliveryCodeMode;
	}

	/**
	 * check does nothing, so a null orders list or machine code is not rejected here.
	 */
	@Override
	public void check() throws ApiException {

	}

}
