/*
 * Names one image by bill code, cId and image name.
 */
package com.ixvoro.android.laiqu.model.request;

public class ProblemImgGetReqModel {
    public String billCode;
    public int cId;
    public String imgName;
    /**
     * Starts as true and is not touched by the constructor, so only a direct assignment changes
     * it.
     */
    public boolean isImgCompressed = true;

    public ProblemImgGetReqModel(String billCode, int cId, String imgName) {
        this.billCode = billCode;
        this.cId = cId;
        this.imgName = imgName;
    }
}
