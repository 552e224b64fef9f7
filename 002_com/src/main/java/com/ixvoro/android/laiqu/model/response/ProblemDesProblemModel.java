/*
 * Holds one problem-description template: its id, name and content. It is Serializable so it can
 * travel through Java serialization.
 */
package com.ixvoro.android.laiqu.model.response;

import java.io.Serializable;

public class ProblemDesProblemModel implements Serializable {
    public String templateId;
    public String content;
    public String templateName;
}
