/*
 * Describes one printer box as a bean extending BaseVO. It holds the box's machine code, name and
 * version, the Wi-Fi credentials and site domain it is set up with, the owning company and post
 * station, and contact details and address. It also holds status values: online text and flag, the
 * lastHart date, and whether the box is selected. Accessors only read and write fields and do no
 * validation, so any value is accepted, including null for the object-typed fields.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Printer value object
 */
@ApiModel(value = "盒子打印机信息", description = "盒子打印机信息")
public class Printer extends BaseVO {

    /**
     * The explicit value fixes the serialization version, so adding or removing fields does not
     * change it, and older serialized data is read back with missing fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(name = "machineCode", value = "盒子编码")
    private String machineCode;

    @ApiModelProperty(name = "machineName", value = "盒子名")
    private String machineName;

    @ApiModelProperty(name = "versionCode", value = "版本编号")
    private String versionCode;

    @ApiModelProperty(name = "versionName", value = "版本名称")
    private String versionName;

    @ApiModelProperty(name = "wifiSsid", value = "")
    private String wifiSsid;

    @ApiModelProperty(name = "wifiPassword", value = "")
    private String wifiPassword;

    @ApiModelProperty(name = "domain", value = "站点域名")
    private String domain;

    /**
     * Boxed Long, so null means no company has been set; postStationId below works the same way.
     */
    @ApiModelProperty(name = "companyId", value = "公司ID")
    private Long companyId;

    @ApiModelProperty(name = "companyName", value = "公司名")
    private String companyName;

    @ApiModelProperty(name = "postStationId", value = "站点ID")
    private Long postStationId;

    @ApiModelProperty(name = "linkMan", value = "联系人")
    private String linkMan;

    @ApiModelProperty(name = "linkManPhone", value = "联系电话")
    private String linkManPhone;

    /**
     * Annotated as the printer IP but held as a plain String, and nothing here checks its format.
     */
    @ApiModelProperty(name = "machineAddress", value = "打印机IP")
    private String machineAddress;

    @ApiModelProperty(name = "report", value = "")
    private String report;

    /**
     * Kept as a String, unlike lastHart, so its format is whatever the caller of the setter
     * supplies.
     */
    @ApiModelProperty(name = "onlineTime", value = "")
    private String onlineTime;

    /**
     * Primitive, so it reads false until setOnLine(true) is called; the accessors isOnLine and
     * setOnLine give bean property onLine.
     */
    @ApiModelProperty(name = "onLine", value = "状态，是否在线")
    private boolean onLine;

    /**
     * The setter stores and the getter returns the same Date reference, so the caller and this
     * object share one mutable instance.
     */
    @ApiModelProperty(name = "lastHart", value = "")
    private Date lastHart;

    /**
     * The accessors are isSelected and setSelected, so bean introspection names the property
     * selected, while the Swagger annotation calls it isSelected; the explicit false equals the
     * default value.
     */
    @ApiModelProperty(name = "isSelected", value = "是否选中")
    private boolean isSelected = false;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    public String getMachineAddress() {
        return machineAddress;
    }

    public void setMachineAddress(String machineAddress) {
        this.machineAddress = machineAddress;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public Date getLastHart() {
        return lastHart;
    }

    public void setLastHart(Date lastHart) {
        this.lastHart = lastHart;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getPostStationId() {
        return postStationId;
    }

    public void setPostStationId(Long postStationId) {
        this.postStationId = postStationId;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
}
