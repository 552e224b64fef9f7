/*
 * A Serializable set of text fields shown in a template preview. Each of the three constructors
 * fills a different subset, and fields a constructor does not set stay null.
 */
package com.ixvoro.android.laiqu.model.view;

import java.io.Serializable;

/**
 * 描    述：用来显示的model
 */
public class TemplatePreviewModel implements Serializable {
    public boolean isSingle;
    public String expressName;
    public String billCode;
    public String goodsNum;
    public String codeRule;
    public String shelfName;
    public String startCode;
    public String phoneNum;

    /**
     * Sets only the goods-number form; codeRule, shelfName, startCode and phoneNum stay null.
     */
    public TemplatePreviewModel(boolean isSingle, String expressName, String billCode, String goodsNum) {
        this.isSingle = isSingle;
        this.expressName = expressName;
        this.billCode = billCode;
        this.goodsNum = goodsNum;
    }

    /**
     * Sets the code-rule form without goodsNum, which stays null.
     */
    public TemplatePreviewModel(boolean isSingle, String expressName, String billCode, String codeRule, String shelfName, String startCode, String phoneNum) {
        this.isSingle = isSingle;
        this.expressName = expressName;
        this.billCode = billCode;
        this.codeRule = codeRule;
        this.shelfName = shelfName;
        this.startCode = startCode;
        this.phoneNum = phoneNum;
    }

    /**
     * Sets every field; use this form when a preview needs both the goods number and the code-rule
     * details.
     */
    public TemplatePreviewModel(boolean isSingle, String expressName, String billCode, String goodsNum, String codeRule, String shelfName, String startCode, String phoneNum) {
        this.isSingle = isSingle;
        this.expressName = expressName;
        this.billCode = billCode;
        this.goodsNum = goodsNum;
        this.codeRule = codeRule;
        this.shelfName = shelfName;
        this.startCode = startCode;
        this.phoneNum = phoneNum;
    }
}
