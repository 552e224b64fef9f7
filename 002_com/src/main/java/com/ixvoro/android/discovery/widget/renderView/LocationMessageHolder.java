/*
 * Row holder for location messages. The base class places the bubble by sender and fills the
 * avatar, status and selection parts. A CompositeMessage then fills the snippet, title and icon
 * views and binds the content area with the selection state and listener.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.CompositeMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;

public class LocationMessageHolder extends LeftRightViewHolder {
    public TextView snippetView;
    public TextView titleView;
    public ImageView iconView;

    private LocationMessageHolder(View view) {
        super(view);
        this.snippetView = view.findViewById(R.id.snippet);
        this.titleView = view.findViewById(R.id.title);
        this.iconView = view.findViewById(R.id.ivLocation);
    }


    /**
     * Inflates the left location layout; the right-hand side is reached by applying constraints in
     * LeftRightViewHolder.bind.
     */
    public static LocationMessageHolder create(ViewGroup viewGroup, LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_item_left_location_message, viewGroup, false);
        return new LocationMessageHolder(root);
    }

    @Override
    public void bind(ChatMessage chatMessage, boolean selectAble, ChatActionListener listener) {
        super.bind(chatMessage, selectAble, listener);

        // Any other message type leaves these views as the previous bind left them.
        if (chatMessage instanceof CompositeMessage) {
            CompositeMessage compositeMessage = (CompositeMessage) chatMessage;
            compositeMessage.bindViews(snippetView, titleView, iconView);
            compositeMessage.bindContent(contentView, selectAble, listener);
        }
    }
}
