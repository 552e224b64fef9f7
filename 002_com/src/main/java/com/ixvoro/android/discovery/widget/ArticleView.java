/*
 * Builds one horizontal row for an article of an ArticleMessage: a weighted title TextView and a
 * fixed square picture. The constructor only lays out the views. setData fills them for the
 * article at the given index, attaches a click that opens WebActivity, and then hands the row to
 * message.bindContent with the listener.
 */
package com.ixvoro.android.discovery.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.WebActivity;
import com.ixvoro.android.discovery.util.DisplayUtil;
import com.ixvoro.android.discovery.util.ImageLoader;

/**
 * One article of an article list: title beside its picture. A tap opens the article, a long press
 * offers delete.
 */
public class ArticleView extends LinearLayout {

    private final TextView titleView;
    private final ImageView imageView;

    public ArticleView(Context context, int index, ArticleMessage message) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dpToPx(8f, context);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.black));
        // Width 0 with weight 1 makes the title take all the space the picture leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture is a fixed 48dp square; CENTER_CROP fills it without distortion.
        int size = DisplayUtil.dpToPx(48f, context);
        addView(imageView, new LayoutParams(size, size));
    }

    /**
     * Call after construction; index picks from message.articles and must be within its range.
     */
    public void setData(final ArticleMessage message, int index, final ChatActionListener listener) {
        final Context context = getContext();
        final Article article = message.articles.get(index);
        titleView.setText(article.title);
        if (!TextUtils.isEmpty(article.imgLink)) {
            imageView.setVisibility(VISIBLE);
            ImageLoader.load(context, article.imgLink, ImageLoader.defaultOptions()
                    .placeholder(R.drawable.chat_link_default_image), imageView);
        } else {
            // Clearing the Glide request stops an earlier load on this view from later showing a
            // picture for an article that has none.
            Glide.with(context).clear(imageView);
            imageView.setVisibility(GONE);
        }
        final String sourceUrl = message.getSourceUrl();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An article with no text link does nothing on tap.
                if (!TextUtils.isEmpty(article.textLink)) {
                    WebActivity.start(context, article.title, article.desc, article.imgLink, article.textLink, sourceUrl);
                }
            }
        });
        message.bindContent(this, false, listener);
    }
}
