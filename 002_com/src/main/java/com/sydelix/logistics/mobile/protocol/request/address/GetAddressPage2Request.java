/*
 * Holds the filters and paging settings for getAddressPage2.do, and parses the reply into the same
 * GetAddressPageResponse type used by getAddressPage.do. Unlike that request, it filters by a
 * last-update date and a fromRecord flag instead of ID bounds. Paging fields start at page 1 with
 * 10 records per page, and counting is off.
 */
package com.sydelix.logistics.mobile.protocol.request.address;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.address.GetAddressPageResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @Description 获取分页地址查询信息2
 */

@ApiModel(value = "获取分页地址查询信息2", description = "获取分页地址查询信息2")
public class GetAddressPage2Request extends BestRequest<GetAddressPageResponse> {

    /**
     * This shares its response type with GetAddressPageRequest, so a change to that response class
     * affects both endpoints.
     */
    @Override
    public Class<GetAddressPageResponse> getResponseClass() {
        return GetAddressPageResponse.class;
    }

    /**
     * It starts as false rather than null, so a caller who never sets it sends an explicit false.
     */
    @ApiModelProperty(name = "fromRecord",value = "")
    private Boolean fromRecord = false;

    public Boolean getFromRecord() {
        return fromRecord;
    }

    public void setFromRecord(Boolean fromRecord) {
        this.fromRecord = fromRecord;
    }

    /**
     * 上次更新日期
     */
    @ApiModelProperty(name = "lastUpdateTime", value = "上次更新日期")
    private Date lastUpdateTime;

    /**
     * It stays null unless set, and has no default, unlike the paging fields below.
     */
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
    /**
     * 类型：寄件人、收件人
     */
    @ApiModelProperty(name = "type", value = "类型：寄件人、收件人")
    private String type;

    /**
     * A free-form string; nothing here limits it to the sender or receiver values named in its
     * description.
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

    /**
     * A fresh request asks for page 1 with objectsPerPage 10.
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * Passing null replaces the default of 1 with null, and nothing in this class restores it.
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

    public void setObjectsPerPage(Integer objectsPerPage) {
        this.objectsPerPage = objectsPerPage;
    }

    /**
     * 是否计数
     */
    @ApiModelProperty(name = "needCount", value = "是否计数")
    private Boolean needCount = false;

    /**
     * It defaults to false, so a total count is not requested unless the caller sets it to true.
     */
    public Boolean getNeedCount() {
        return needCount;
    }

    public void setNeedCount(Boolean needCount) {
        this.needCount = needCount;
    }

    /**
     * No field is checked here, so the date range and page values are sent as given, even if the
     * begin time is after the end time.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public String getApiMethodName() {
        return "getAddressPage2.do";
    }
}
