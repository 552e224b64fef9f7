/*
 * Bundles one waybill's problem report: bill and express codes, an int cId, a problem code and
 * text, an image name and a cause.
 */
package com.ixvoro.android.laiqu.model.request;

public class ProblemFinalReqModel {

    public String billCode;

    public String expressCode;

    public int cId;

    public String problemCode;

    public String problem;

    public String imgName;

    public String problemCause;

    /**
     * Assigns all seven arguments by position; several are Strings in a row, so swapping two of
     * them still compiles without warning.
     */
    public ProblemFinalReqModel(String billCode, String expressCode, int cId, String problemCode, String problem, String imgName, String problemCause) {
        this.billCode = billCode;
        this.expressCode = expressCode;
        this.cId = cId;
        this.problemCode = problemCode;
        this.problem = problem;
        this.imgName = imgName;
        this.problemCause = problemCause;
    }
}
