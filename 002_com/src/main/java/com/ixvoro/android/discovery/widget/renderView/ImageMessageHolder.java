/*
 * Row holder for image messages. LeftRightViewHolder places the row left or right and fills the
 * sender, status and selection parts. An ImageMessage then draws into the image view and progress
 * bar and binds the content area with the selection state and listener.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.ImageMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;

public class ImageMessageHolder extends LeftRightViewHolder {
    public ImageView imageView;
    public ProgressBar progressBar;

    private ImageMessageHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.ivImage);
        this.progressBar = view.findViewById(R.id.pBImage);
    }


    public static ImageMessageHolder create(ViewGroup viewGroup, LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_item_left_image_message, viewGroup, false);
        return new ImageMessageHolder(root);
    }

    @Override
    public void bind(ChatMessage chatMessage, boolean selectAble, ChatActionListener listener) {
        super.bind(chatMessage, selectAble, listener);

        // Other message types leave the image views as the previous bind of this recycled holder
        // set them.
        if (chatMessage instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) chatMessage;
            imageMessage.bindImage(progressBar, imageView);
            imageMessage.bindContent(contentView, selectAble, listener);
        }
    }
}
