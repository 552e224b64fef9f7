/*
 * Paging response holding one page of ShippingRequest orders together with its page number, page
 * size and total. A new instance whose setters have not run reports page 1 with 10 records per
 * page, and totle reads 0 as the int default. The class computes nothing from these numbers: the
 * list, the total and the page values are whatever the caller stored.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description 获取下一页订单信息
 */
@ApiModel(value = "分页信息-获取下一页订单", description = "分页信息")
public class GetOrderNextPageResponse extends BestResponse {

    @ApiModelProperty(name = "pageNumber", value = "页码")
    private int pageNumber = 1;     //当前页数

    @ApiModelProperty(name = "objectPerPage", value = "每页记录数")
    private int objectPerPage = 10;     //每页显示的条数

    @ApiModelProperty(name = "totle", value = "总数")
    private int totle;

    @ApiModelProperty(name = "list", value = "订单")
    private List<ShippingRequest> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getObjectPerPage() {
        return objectPerPage;
    }

    public void setObjectPerPage(int objectPerPage) {
        this.objectPerPage = objectPerPage;
    }

    public int getTotle() {
        return totle;
    }

    public void setTotle(int totle) {
        this.totle = totle;
    }

    public List<ShippingRequest> getList() {
        return list;
    }

    public void setList(List<ShippingRequest> list) {
        this.list = list;
    }

}
