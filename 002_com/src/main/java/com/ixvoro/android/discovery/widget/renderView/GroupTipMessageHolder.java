/*
 * Row holder that inflates the group tip layout and shows a message's content text in its single
 * label; unlike the other holders it has no checkbox, sender or side handling.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ChatMessage;

public class GroupTipMessageHolder extends RecyclerView.ViewHolder {
    protected TextView systemMessageView;

    private GroupTipMessageHolder(View itemView) {
        super(itemView);
        this.systemMessageView = itemView.findViewById(R.id.systemMessage);
    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches rows itself.
     */
    public static GroupTipMessageHolder create(ViewGroup viewGroup, LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_item_group_tip_message, viewGroup, false);
        return new GroupTipMessageHolder(root);
    }

    public void bind(ChatMessage chatMessage) {
        systemMessageView.setText(chatMessage.getContent());
    }
}
