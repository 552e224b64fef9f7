/*
 * Wraps an SDK TIMMessage for display and actions. Subclass constructors set type and message, and
 * subclasses override getTitle or getText2. getContent and getDisplayText fall back through
 * getText2 to getTitle, so a subclass that overrides neither yields null text. WeChat sharing runs
 * toWxMediaMessage on a TaskExecutor task, copying goes through getDisplayText, and bindContent
 * wires a long-press popup that calls back into a ChatActionListener. Nearly every method reads
 * message, so it must be set before use.
 */
package com.ixvoro.android.discovery.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.util.TaskExecutor;
import com.ixvoro.android.discovery.widget.customPopup.ActionPopup;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

/**
 * One chat message as the screens show it, wrapping the SDK message. type names the kind:
 * "text", "image", "location", "article", "group_tips", "system" or "background".
 */
public abstract class ChatMessage {

    public String type;

    public TIMMessage message;

    /**
     * Line shown under an own message, e.g. why sending failed.
     */
    protected String desc;

    public TIMMessage getMessage() {
        return message;
    }

    public long getId() {
        // Identity as the SDK reports it. This throws NullPointerException if message was never
        // set.
        return message.getMsgUniqueId();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * The sender's account id.
     */
    public String getSenderName() {
        return message.getSender();
    }

    public boolean isSendFailed() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * Messages of the system account or of a system conversation.
     */
    public boolean isSystemMessage() {
        // getConversation may be null, hence the guard. A message from the system account counts
        // as system even without a conversation.
        TIMConversation conversation = message.getConversation();
        return "@TIM#SYSTEM".equals(getSenderName())
                || (conversation != null && conversation.getType() == TIMConversationType.System);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return null;
    }

    /**
     * Summary text, e.g. for the conversation list.
     */
    public String getText2() {
        // Falls back to the title, so a subclass that only supplies a title still gets a summary.
        return getTitle();
    }

    public String getContent() {
        return getText2();
    }

    /**
     * idx selects one part of the message. The base ignores it and returns the whole summary, so a
     * single-part message copies the same text for any idx.
     */
    protected String getDisplayText(int idx) {
        return getText2();
    }

    protected String getLink(int idx) {
        return null;
    }

    /**
     * By default the sender's account id serves as the source.
     */
    public String getSourceUrl() {
        return getSenderName();
    }

    /**
     * The WeChat form of part idx of the message, or null when it cannot be shared.
     */
    protected WXMediaMessage toWxMediaMessage(Context context, int idx) {
        // Returning null here makes toWxMessage send nothing for every kind that does not override
        // this.
        return null;
    }

    /**
     * Shares part idx with a WeChat chat. The message is built off the main thread (images are
     * loaded for it); the result comes back through ShareResultEvent with a transaction starting
     * with "discovery_chat".
     */
    public void toWxMessage(final Context context, final int idx) {
        // The WeChat API object is created from the application context rather than from the
        // caller's context.
        final Context appContext = context.getApplicationContext();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the TaskExecutor thread, so overrides may do slow work such as loading
                // images, but they must not touch views.
                WXMediaMessage mediaMessage = toWxMediaMessage(context, idx);
                if (mediaMessage == null) {
                    return;
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current millisecond time keeps transactions distinct, giving
                // discovery_chat followed by a 13-digit number.
                req.transaction = "discovery_chat" + System.currentTimeMillis();
                req.message = mediaMessage;
                // WXSceneSession sends to a single WeChat chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                IWXAPI api = WXAPIFactory.createWXAPI(appContext, SessionManager.getInstance().getWeiXinAppId());
                api.sendReq(req);
            }
        });
    }

    /**
     * Puts the text of part idx on the clipboard.
     */
    public void copy(Context context, int idx) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; in that case nothing is copied.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message", getDisplayText(idx)));
        }
    }

    /**
     * Long press on the content offers delete and more, except in selection mode.
     */
    public void bindContent(View contentView, boolean selectAble, final ChatActionListener listener) {
        // In selection mode any earlier long-press listener is cleared. This way a recycled row
        // view does not keep a handler from a previous bind.
        if (selectAble) {
            contentView.setOnLongClickListener(null);
            return;
        }
        final Context context = contentView.getContext();
        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup is anchored above the pressed view. Index 0 is delete, and any other
                // index goes to onMore.
                new ActionPopup.PopupBuilder(context).setAnchorView(v).setGravity(Gravity.TOP)
                        .setItems(Arrays.asList("删除", "更多"))
                        .setOnItemClickListener(new ActionPopup.PopupItemListener() {
                            @Override
                            public void onItemClick(int index, View content) {
                                // With a null listener the items do nothing, but the long press is
                                // still consumed.
                                if (listener == null) {
                                    return;
                                }
                                if (index == 0) {
                                    listener.onDelete(ChatMessage.this);
                                } else {
                                    listener.onMore(ChatMessage.this);
                                }
                            }
                        }).build().show();
                // Returning true consumes the event, so no click follows the long press.
                return true;
            }
        });
    }
}
