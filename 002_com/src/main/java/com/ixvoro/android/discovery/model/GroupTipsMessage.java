/*
 * Turns a group tips message into a one-line notice that names the operating user and what
 * happened. Tip kinds without a case give an empty string.
 */
package com.ixvoro.android.discovery.model;

import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMMessage;

/**
 * A group notice (member joined, left, ...), shown as a plain tip line.
 */
public class GroupTipsMessage extends ChatMessage {

    public GroupTipsMessage(TIMMessage timMessage) {
        type = "group_tips";
        message = timMessage;
    }

    @Override
    public String getText2() {
        // Assumes element 0 is a group tips element; any other type throws ClassCastException.
        TIMGroupTipsElem elem = (TIMGroupTipsElem) message.getElement(0);
        // The operator's account id is shown as is, not resolved to a display name.
        String user = elem.getOpUser();
        switch (elem.getTipsType()) {
            case Join:
                return user + "加入群";
            case Quit:
                return user + "退出群";
            case Kick:
                return user + "被踢出群";
            case SetAdmin:
                return user + "被设置为管理员";
            case CancelAdmin:
                return user + "被取消管理员";
            case ModifyGroupInfo:
                return user + "修改了群资料";
            case ModifyMemberInfo:
                return user + "修改了群成员资料";
            default:
                return "";
        }
    }
}
