/*
 * Holds the storage URL and name of a problem bill's image, with a numeric cId.
 */
package com.ixvoro.android.laiqu.model.response;

public class ProblemImagGetResModel {
    public String billCode;
    public String imgName;
    public String url;
    public int cId;
}
