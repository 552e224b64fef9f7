/*
 * Image message whose element 0 holds the image list. The first entry's URL is what the row loads
 * with Glide. The conversation summary is a fixed image tag.
 */
package com.ixvoro.android.discovery.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * A chat message holding one image element.
 */
public class ImageMessage extends ChatMessage {

    public ImageMessage(TIMMessage timMessage) {
        type = "image";
        message = timMessage;
    }

    /**
     * The address of the first stored copy of the image, or null.
     */
    public String getImageUrl() {
        TIMImageElem elem = (TIMImageElem) message.getElement(0);
        List<TIMImage> images = elem.getImageList();
        // A null or empty list yields null instead of throwing.
        return images == null || images.isEmpty() ? null : images.get(0).getUrl();
    }

    public void bindImage(ProgressBar progressBar, ImageView imageView) {
        String url = getImageUrl();
        // The progress bar is always hidden here, before any load starts.
        progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(url)) {
            // Clearing the pending Glide request stops a recycled ImageView from showing an older
            // image when there is no URL.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    @Override
    public String getText2() {
        return "[图片]";
    }
}
