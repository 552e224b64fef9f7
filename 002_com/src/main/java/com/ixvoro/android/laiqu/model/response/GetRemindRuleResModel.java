/*
 * Reminder rule with message type, in-storage day range and a MessageTemplate list; the sample
 * shows templates may arrive as an empty array.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.List;

public class GetRemindRuleResModel {

    /**
     * messageType : SYSTEM
     * maxInstorageDay : 2
     * minInstorageDay : 1
     * templates : []
     */

    public String messageType;
    public int maxInstorageDay;
    public int minInstorageDay;
    public List<MessageTemplate> templates;

}
