/*
 * Supplies the Matisse picker's image loading through Glide. Thumbnails are decoded as still
 * bitmaps, scaled to a resize-by-resize square and center-cropped to fill the cell. Full images
 * load at the given size with high priority and are fit-centered so the whole picture shows.
 */
package com.sydelix.mobile.module.matisse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * The album picker's pictures, loaded through Glide.
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).override(resizeX, resizeY).priority(Priority.HIGH).fitCenter().into(imageView);
    }
}
