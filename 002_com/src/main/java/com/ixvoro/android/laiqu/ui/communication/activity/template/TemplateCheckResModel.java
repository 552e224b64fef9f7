/*
 * Plain holder for one template check outcome, filled either field by field after the empty
 * constructor or all at once through the two-argument one.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.template;

/**
 * 模板校验结果：code为0表示通过，否则message为需要提示用户的内容
 */
public class TemplateCheckResModel {
    public int code;
    public String message;

    public TemplateCheckResModel() {
    }

    public TemplateCheckResModel(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
