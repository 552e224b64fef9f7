/*
 * Request carrying a site code and a user code, plus extra values kept for the caller: a reminder
 * tag list, a list position and an express company code. Only the five-argument constructor sets
 * those extras.
 */
package com.ixvoro.android.laiqu.model.request;

import com.ixvoro.android.laiqu.model.response.StorageReminderSettingResModel;

public class YTOSiteInfoReqModel {
    /** 网点Code*/
    public String YTOSiteCode;
    /** 用户Code*/
    public String YTOUserCode;
    /** 提醒方式 @StorageReminderSettingResModel.StorageReminderSettingDTO.billTagStatusList*/
    public StorageReminderSettingResModel.StorageReminderSettingDTO.billTagStatusList billTagStatusList;
    /** 列表位置 额外参数*/
    public int index;
    public YTOSiteInfoReqModel(String YTOSiteCode,String YTOUserCode){
        this.YTOSiteCode = YTOSiteCode;
        this .YTOUserCode = YTOUserCode;
        // index starts at -1 in both shorter constructors, while billTagStatusList and expressCode
        // stay null there.
        this.index = -1;
    }
    public YTOSiteInfoReqModel(){
        this.index = -1;
    }

    /** 快递公司编码 额外参数*/
    public String expressCode;

    /**
     * Sets every field, including the list position and express company code that the other
     * constructors leave at -1 and null.
     */
    public YTOSiteInfoReqModel(String YTOSiteCode,String YTOUserCode,StorageReminderSettingResModel.StorageReminderSettingDTO.billTagStatusList billTagStatusList, int index,String expressCode){
        this.YTOSiteCode = YTOSiteCode;
        this .YTOUserCode = YTOUserCode;
        this.billTagStatusList = billTagStatusList;
        this.index = index;
        this.expressCode = expressCode;

    }
}
