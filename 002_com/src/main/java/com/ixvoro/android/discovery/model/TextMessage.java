/*
 * Plain-text chat message, built either from a received IM message whose first element is text or
 * from a string to send. bindView fills a TextView and sends link taps to an in-app web page that
 * carries the sender name. A long press shows a popup with copy, delete and more actions, and
 * delete and more report to the given listener. The same text serves as the summary, as the
 * display text at any width and as the body of a WeChat text share.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.WebActivity;
import com.ixvoro.android.discovery.util.LinkUtil;
import com.ixvoro.android.discovery.widget.ClickableMovementMethod;
import com.ixvoro.android.discovery.widget.customPopup.ActionPopup;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import java.util.Arrays;

public class TextMessage extends ChatMessage {

    public String text;

    public TextMessage(TIMMessage message) {
        type = "text";
        this.message = message;
        // Casts element 0 to a text element; any other element type throws ClassCastException.
        text = ((TIMTextElem) message.getElement(0)).getText();
    }

    /**
     * For outgoing text, the new message's element receives the text. This constructor also sets
     * the text field.
     */
    public TextMessage(String text) {
        type = "text";
        this.text = text;
        this.message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        this.message.addElement(elem);
    }

    public void bindView(View view, boolean rebind, ChatActionListener listener) {

        final Context context = view.getContext();
        // The app name is read now because the link handler runs later and uses it both as the
        // page title and inside the share caption.
        final String appName = context.getResources().getString(R.string.app_name);
        TextView contentTV = (TextView) view;
        contentTV.setText(text);
        contentTV.setMovementMethod(ClickableMovementMethod.getInstance());
        // Captured by the anonymous link listener, so it must stay effectively final.
        String title = getSenderName();

        LinkUtil.setOnLinkClickListener(contentTV, new LinkUtil.LinkListener() {
            @Override
            public void onLinkClick(String link) {
                WebActivity.start(context, appName, "来自" + appName + "的一条分享", null, link, title);
            }
        });

        contentTV.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                new ActionPopup.PopupBuilder(context).setAnchorView(v).setGravity(Gravity.TOP)
                        .setItems(Arrays.asList("复制", "删除", "更多"))
                        .setOnItemClickListener(new ActionPopup.PopupItemListener() {
                            @Override
                            public void onItemClick(int index, View content) {
                                // Indexes follow the item order: 0 copies, 1 deletes and 2 opens
                                // more actions through the listener.
                                switch (index) {
                                    case 0:
                                        copy(context, 0);
                                        break;
                                    case 1:
                                        listener.onDelete(TextMessage.this);
                                        break;
                                    case 2:
                                        listener.onMore(TextMessage.this);
                                        break;
                                }
                            }
                        }).build().show();

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public String getText2() {
        return text;
    }

    /**
     * The width is ignored; the full text is always returned.
     */
    @Override
    protected String getDisplayText(int width) {
        return text;
    }

    @Override
    protected WXMediaMessage toWxMediaMessage(Context context, int scene) {
        // The scene is unused; the text fills both the share object and its description.
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;
        return msg;
    }
}
