/*
 * Row holder for a single article card. After the base checkbox bind, it shows the first article's
 * title, description, time and optional image. A tap opens the article in WebActivity, and a long
 * press shows a three-item popup whose choices go to the share method or the listener. Only
 * ArticleMessage items are filled; other types keep what a previous bind showed.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.WebActivity;
import com.ixvoro.android.discovery.util.ImageLoader;
import com.ixvoro.android.discovery.util.PeerCheckUtil;
import com.ixvoro.android.discovery.widget.customPopup.ActionPopup;
import com.bumptech.glide.Glide;

import java.util.Arrays;

public class SingleCardHolder extends CheckableViewHolder {
    public LinearLayout cardPanel;
    public ImageView imageView;
    public TextView titleView;
    public TextView timeView;
    public TextView textView;

    private SingleCardHolder(View view) {
        super(view);
        this.cardPanel = view.findViewById(R.id.mixPanel);
        this.titleView = view.findViewById(R.id.tvTitle);
        this.imageView = view.findViewById(R.id.ivImage);
        this.timeView = view.findViewById(R.id.tvTime);
        this.textView = view.findViewById(R.id.tvText);
    }


    public static SingleCardHolder create(ViewGroup viewGroup, LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_item_single_card_message, viewGroup, false);
        return new SingleCardHolder(root);
    }

    @Override
    public void bind(ChatMessage chatMessage, boolean selectAble, ChatActionListener listener) {
        super.bind(chatMessage, selectAble, listener);
        if (chatMessage instanceof ArticleMessage) {
            ArticleMessage articleMessage = (ArticleMessage) chatMessage;
            bindCard(articleMessage, selectAble, listener);
        }
    }

    private void bindCard(final ArticleMessage articleMessage, boolean selectAble, final ChatActionListener listener) {
        final Context context = itemView.getContext();
        // Only the first article is shown, and articles must hold at least one entry or get(0)
        // throws.
        final Article article = articleMessage.articles.get(0);

        titleView.setText(article.title);
        // Seconds are scaled to milliseconds for formatting; for example, 90 becomes 90000.
        timeView.setText(PeerCheckUtil.formatTimestamp(articleMessage.getMessage().timestamp() * 1000));
        textView.setText(article.desc);
        // Without an image link, the image is cleared and hidden, so a recycled card neither keeps
        // nor later receives an older image.
        if (!TextUtils.isEmpty(article.imgLink)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(context, article.imgLink, ImageLoader.defaultOptions().centerCrop()
                    .placeholder(R.drawable.chat_link_default_image), imageView);
        } else {
            Glide.with(context).clear(imageView);
            imageView.setVisibility(View.GONE);
        }
        // Read once at bind time and captured by the click listener below.
        final String sourceUrl = articleMessage.getSourceUrl();

        // 设置卡片单击背景
        cardPanel.setBackgroundResource(R.drawable.discovery_searchbar_background);
        // A tap does nothing when the article has no text link; otherwise the title, description,
        // image link, text link and source URL are passed to WebActivity.
        cardPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(article.textLink)) {
                    WebActivity.start(context, article.title, article.desc, article.imgLink, article.textLink, sourceUrl);
                }
            }
        });
        // 长按弹出分享、删除、更多菜单
        cardPanel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A new popup is built on each long press, anchored to the pressed card with a
                // vertical offset of 48.
                ActionPopup popup = new ActionPopup.PopupBuilder(context)
                        .setAnchorView(view)
                        .setYOffset(48)
                        .setItems(Arrays.asList("分享", "删除", "更多"))
                        .setOnItemClickListener(new ActionPopup.PopupItemListener() {
                            @Override
                            public void onItemClick(int pos, View handledView) {
                                // Positions follow the item list order: 0 is share, 1 is delete
                                // and 2 is more; delete and more are skipped when the listener is
                                // null.
                                switch (pos) {
                                    case 0:
                                        // Share goes through the message itself and does not need
                                        // the listener.
                                        articleMessage.toWxMessage(context, 0);
                                        break;
                                    case 1:
                                        if (listener != null) {
                                            listener.onDelete(articleMessage);
                                        }
                                        break;
                                    case 2:
                                        if (listener != null) {
                                            listener.onMore(articleMessage);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .build();
                popup.show();
                // Returning true consumes the long press, so the tap handler does not also fire.
                return true;
            }
        });
    }
}
