// Stand-in for Matisse (com.zhihu.matisse.SelectionCreator): collects the pick's settings and
// starts the system's image picker for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /**
     * This setter and the four below it return this and ignore their argument. In Matisse each one
     * configures the picker: numbered checks, camera capture, orientation, thumbnail scale and the
     * image loader.
     */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        List<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            types.add(type.toString());
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
