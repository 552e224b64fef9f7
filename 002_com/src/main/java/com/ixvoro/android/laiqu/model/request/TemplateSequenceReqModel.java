/*
 * Pairs a list of template ids with one template type string.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class TemplateSequenceReqModel {
    public List<String> templateIds;
    public String templateType;
}
