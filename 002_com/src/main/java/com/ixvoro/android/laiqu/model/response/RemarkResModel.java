/*
 * Holds a remark text with its checked state for a selectable list.
 */
package com.ixvoro.android.laiqu.model.response;

public class RemarkResModel {
    public String remark;
    public boolean isCheck;

    /**
     * The only constructor takes both values, so the class has no no-argument constructor.
     */
    public RemarkResModel(String remark, boolean isCheck) {
        this.remark = remark;
        this.isCheck = isCheck;
    }


}
