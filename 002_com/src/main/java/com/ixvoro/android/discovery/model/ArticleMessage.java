/*
 * Chat message whose first element is a custom element holding UTF-8 JSON. When that JSON has Type
 * "article", its Articles array is parsed into articles at construction. The message then supplies
 * the first article's title, a link per article index, and a WeChat webpage share message for a
 * chosen article. The share message carries a thumbnail loaded through Glide.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.discovery.util.BitmapUtil;
import com.ixvoro.android.discovery.util.JsonUtil2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.core.type.TypeReference;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图文消息
 */
public class ArticleMessage extends ChatMessage {

    public List<Article> articles;

    public ArticleMessage(TIMMessage timMessage) {
        this.type = "article";
        message = timMessage;

        // Assumes element 0 is a TIMCustomElem; any other element type fails this cast with
        // ClassCastException.
        TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
        parseArticles(customElem.getData());
    }

    private void parseArticles(final byte[] data) {
        try {
            String jsonObjStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonObjStr);
            // Type is compared ignoring case; when it differs, or when decoding or JSON parsing
            // fails, articles keeps its null default.
            if (jsonObject.getString("Type").equalsIgnoreCase("article")) {
                articles = JsonUtil2.fromJson(jsonObject.getString("Articles"),
                        new TypeReference<List<Article>>() {
                        });
            }
        } catch (IOException | JSONException e) {
            Log.e("Message", "parse json error");
        }
    }

    @Override
    public String getTitle() {
        return articles.get(0).title;
    }

    @Override
    protected String getLink(int idx) {
        StringBuilder sb = new StringBuilder();
        // Yields an empty string when the entry is null or has no textLink.
        if (articles.get(idx) != null && !TextUtils.isEmpty(articles.get(idx).textLink)) {
            sb.append(articles.get(idx).textLink);
        }
        return sb.toString();
    }

    @Override
    protected WXMediaMessage toWxMediaMessage(Context context, int idx) {
        WXMediaMessage msg = null;
        if (articles.get(idx) != null && !TextUtils.isEmpty(articles.get(idx).textLink)) {
            try {
                WXWebpageObject web = new WXWebpageObject();
                web.webpageUrl = articles.get(idx).textLink;
                msg = new WXMediaMessage(web);
                msg.title = articles.get(idx).title;
                msg.description = articles.get(idx).desc;

                // Glide's get() blocks until the 118 by 118 center-cropped bitmap is ready, and
                // Glide rejects get() calls made on the main thread.
                Bitmap bmp = Glide.with(context)
                        .asBitmap()
                        .load(articles.get(idx).imgLink)
                        .apply(new RequestOptions().dontAnimate().centerCrop())
                        .submit(118, 118)
                        .get();
                msg.thumbData = BitmapUtil.bmpToByteArray(bmp, false);
            } catch (InterruptedException | ExecutionException e) {
                // If the image load fails, the message is still returned with link, title and
                // description set but no thumbData.
                e.printStackTrace();
            }
        }
        // Null when the chosen article is null or has no textLink.
        return msg;
    }
}
