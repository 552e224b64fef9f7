/*
 * Holds the ID bounds, filters and paging settings for getAddressPage.do, and parses the reply
 * into GetAddressPageResponse. The ltId and gtId bounds start as null. Paging starts at page 1
 * with 10 records per page, and check() rejects nothing.
 */
package com.sydelix.logistics.mobile.protocol.request.address;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.address.GetAddressPageResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "分页获取地址信息请求", description = "分页获取地址信息请求")
public class GetAddressPageRequest extends BestRequest<GetAddressPageResponse> {

    /**
     * The same response type is returned by GetAddressPage2Request, so both requests share one
     * reply shape.
     */
    @Override
    public Class<GetAddressPageResponse> getResponseClass() {
        return GetAddressPageResponse.class;
    }

    /**
     * 小于ID
     */
    @ApiModelProperty(name = "ltId", value = "小于ID")
    private Long ltId;

    /**
     * A nullable Long with no default, so an unset upper bound is sent as null.
     */
    public Long getLtId() {
        return ltId;
    }

    public void setLtId(Long ltId) {
        this.ltId = ltId;
    }

    /**
     * 大于ID
     */
    @ApiModelProperty(name = "gtId", value = "大于ID")
    private Long gtId;

    /**
     * The two bounds are independent fields, and this class never compares them with each other.
     */
    public Long getGtId() {
        return gtId;
    }

    public void setGtId(Long gtId) {
        this.gtId = gtId;
    }

    /**
     * 地址类型：寄件人、收件人
     */
    @ApiModelProperty(name = "type", value = "地址类型：寄件人、收件人")
    private String type;

    /**
     * A plain string; no value list is enforced for it here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 关键字
     */
    @ApiModelProperty(name = "keywords", value = "关键字")
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * 开始时间
     */
    @ApiModelProperty(name = "createTimeBegin", value = "开始时间")
    private Date createTimeBegin;

    /**
     * The begin and end times are independent nullable Dates, and nothing here checks their order.
     */
    public Date getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(Date createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    /**
     * 结束时间
     */
    @ApiModelProperty(name = "createTimeEnd", value = "结束时间")
    private Date createTimeEnd;

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    /**
     * 页码
     */
    @ApiModelProperty(name = "pageNumber", value = "页码")
    private Integer pageNumber = 1;

    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * A null argument overwrites the default of 1, and this class does not put it back.
     */
    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * 每页记录数
     */
    @ApiModelProperty(name = "objectsPerPage", value = "每页记录数")
    private Integer objectsPerPage = 10;

    public Integer getObjectsPerPage() {
        return objectsPerPage;
    }

    /**
     * A null argument overwrites the default of 10, and this class does not put it back.
     */
    public void setObjectsPerPage(Integer objectsPerPage) {
        this.objectsPerPage = objectsPerPage;
    }

    /**
     * Empty, so a request with any mix of null or out-of-range values passes validation.
     */
    @Override
    public void check() throws ApiException {

    }

    /**
     * Differs from GetAddressPage2Request only in this fixed name and in the fields sent.
     */
    @Override
    public String getApiMethodName() {
        return "getAddressPage.do";
    }
}
