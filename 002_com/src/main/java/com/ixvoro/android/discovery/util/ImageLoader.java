/*
 * A thin wrapper that loads a URL into an ImageView with caller-built Glide options, tied to the
 * lifecycle of the given context.
 */
package com.ixvoro.android.discovery.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads remote images into views through Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Fresh options for one load, to add a placeholder or transformations to.
     */
    public static RequestOptions defaultOptions() {
        // A new object on each call, so options added by one caller never leak into another load.
        return new RequestOptions();
    }

    public static void load(Context context, String url, RequestOptions options, ImageView view) {
        Glide.with(context).load(url).apply(options).into(view);
    }
}
