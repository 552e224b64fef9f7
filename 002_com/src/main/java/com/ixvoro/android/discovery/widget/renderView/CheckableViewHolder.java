/*
 * Base row holder for chat items that can be checked during multi-select. It finds the shared
 * system-message label and checkbox. Each bind shows the formatted message time and switches the
 * checkbox and touch interception on or off. Subclasses call bind through super, so these parts
 * are refreshed on every recycle.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.util.PeerCheckUtil;
import com.ixvoro.android.discovery.widget.CustomConstraintLayout;

import java.util.Date;

public abstract class CheckableViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    protected TextView systemMessageView;

    public CheckableViewHolder(View itemView) {
        super(itemView);
        this.systemMessageView = itemView.findViewById(R.id.systemMessage);
        this.checkBox = itemView.findViewById(R.id.checkBox);
    }

    public void bind(ChatMessage chatMessage, boolean selectAble, final ChatActionListener listener) {
        systemMessageView.setVisibility(chatMessage.isSystemMessage() ? View.VISIBLE : View.GONE);
        // The message timestamp is in seconds and Date takes milliseconds, so it is scaled by
        // 1000; for example, 60 becomes 60000 ms.
        systemMessageView.setText(PeerCheckUtil.formatDate(new Date(chatMessage.getMessage().timestamp() * 1000)));

        if (selectAble) {
            if (itemView instanceof CustomConstraintLayout) {
                ((CustomConstraintLayout) itemView).setShouldIntercept(true);
            }
            checkBox.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind because holders are recycled. The listener
            // argument must be non-null here, since any check change calls it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    listener.onSelectionChanged();
                }
            });
        } else {
            if (itemView instanceof CustomConstraintLayout) {
                ((CustomConstraintLayout) itemView).setShouldIntercept(false);
            }
            checkBox.setVisibility(View.GONE);
            // Cleared so a recycled checkbox no longer reports changes once selection is off.
            checkBox.setOnCheckedChangeListener(null);
        }
    }
}
