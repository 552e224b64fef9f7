/*
 * Holds one problem type: its label, site type and code.
 */
package com.ixvoro.android.laiqu.base.model;

public class ProblemTypeModel {
    public String problem;
    public String siteType;
    public String problemCode;
}
