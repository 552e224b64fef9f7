/*
 * Row holder for multi-article card messages. After the base checkbox bind, it fills a vertical
 * panel with one ArticleView per article of an ArticleMessage, giving each its index and the
 * listener.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.widget.ArticleView;

import java.util.List;

public class ListHolder extends CheckableViewHolder {
    public LinearLayout panel;

    private ListHolder(View view) {
        super(view);
        this.panel = view.findViewById(R.id.mixListPanel);
    }


    public static ListHolder create(ViewGroup viewGroup, LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_item_card_list_message, viewGroup, false);
        return new ListHolder(root);
    }

    @Override
    public void bind(ChatMessage chatMessage, boolean selectAble, ChatActionListener listener) {
        super.bind(chatMessage, selectAble, listener);
        if (chatMessage instanceof ArticleMessage) {
            ArticleMessage articleMessage = (ArticleMessage) chatMessage;
            bindItems(articleMessage, selectAble, listener);
        }
    }

    private void bindItems(final ArticleMessage articleMessage, boolean selectAble, final ChatActionListener listener) {
        final Context context = itemView.getContext();
        // Emptying the panel first means existChildCount below is 0. The first loop then has
        // nothing to visit, and the second loop adds every article as a new ArticleView.
        panel.removeAllViews();
        List<Article> dataList = articleMessage.articles;

        int existChildCount = panel.getChildCount();
        int listSize = dataList.size();

        // Reuses existing children for indices within the list and hides any beyond it; for
        // example, with 5 children and 3 articles it shows indices 0 to 2 and hides 3 and 4.
        for (int i = 0; i < existChildCount; i++) {
            ArticleView childView = (ArticleView) panel.getChildAt(i);
            if (i < listSize) {
                childView.setVisibility(View.VISIBLE);
                childView.setData(articleMessage, i, listener);
            } else {
                childView.setVisibility(View.GONE);
            }
        }

        // This is zero or negative when the panel already has enough children, in which case
        // nothing is added.
        int needAddChildCount = listSize - existChildCount;
        if (needAddChildCount > 0) {
            for (int i = 0; i < needAddChildCount; i++) {
                ArticleView articleView = new ArticleView(context, i + existChildCount, articleMessage);
                articleView.setData(articleMessage, i + existChildCount, listener);
                panel.addView(articleView);
            }
        }
    }
}
