/*
 * Row holder for text messages. After LeftRightViewHolder has set the side, sender and status, it
 * colours the text and links for the side. It moves the bubble background from the content area
 * onto the text view itself. A TextMessage then binds the text with the selection state and
 * listener.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.TextMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;

public class TextMessageHolder extends LeftRightViewHolder {
    TextView textView;

    private TextMessageHolder(View view) {
        super(view);
        this.textView = view.findViewById(R.id.tvText);
    }


    public static TextMessageHolder create(ViewGroup viewGroup, LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_item_left_text_message, viewGroup, false);
        return new TextMessageHolder(root);
    }

    @Override
    public void bind(ChatMessage chatMessage, boolean selectAble, ChatActionListener listener) {
        super.bind(chatMessage, selectAble, listener);

        if (chatMessage.isSelf()) {
            textView.setTextColor(textView.getResources().getColor(R.color.white));
            textView.setLinkTextColor(textView.getResources().getColor(R.color.white));
            // super.bind gave contentView a bubble background; it is removed here so only the text
            // view draws the bubble, which is why this code must run after super.bind.
            contentView.setBackground(null);
            textView.setBackgroundResource(R.drawable.chat_my_message_bkgnd);
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.black));
            textView.setLinkTextColor(textView.getResources().getColor(R.color.black));
            contentView.setBackground(null);
            textView.setBackgroundResource(R.drawable.chat_other_message_bkgnd);
        }
        // Non-text messages keep the side styling, but no text is bound.
        if (chatMessage instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) chatMessage;
            textMessage.bindView(textView, selectAble, listener);
        }
    }
}
