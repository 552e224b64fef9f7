/*
 * Wraps one boolean flag that must be passed to the only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 模板列表查询入参
 */
public class TemplateListReqModel {


    /**
     * 是否开启短信文案达标检测
     */
    public boolean uptoStandard;


    public TemplateListReqModel(boolean uptoStandard) {
        this.uptoStandard = uptoStandard;
    }
}
