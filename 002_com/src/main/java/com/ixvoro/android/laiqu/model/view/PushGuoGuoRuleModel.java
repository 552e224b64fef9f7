/*
 * A selectable rule with an id, a title and content text; the constructor leaves isSelected false
 * until it is set.
 */
package com.ixvoro.android.laiqu.model.view;

public class PushGuoGuoRuleModel {
    public String title;
    public String content;
    public int ruleId;
    public boolean isSelected;//是否选中

    public PushGuoGuoRuleModel(int ruleId, String title, String content) {
        this.title = title;
        this.content = content;
        this.ruleId = ruleId;
    }
}
