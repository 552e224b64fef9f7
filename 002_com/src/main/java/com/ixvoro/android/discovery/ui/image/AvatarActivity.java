/*
 * Shows an avatar full screen on black, scaled to fit without cropping, and closes on a tap; with
 * no "faceUrl" extra the screen stays black but a tap still closes it.
 */
package com.ixvoro.android.discovery.ui.image;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvoro.android.discovery.ui.base.BaseActivity;

/**
 * Shows the avatar in the extra "faceUrl" full screen; a tap closes it.
 */
public class AvatarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        String faceUrl = getIntent().getStringExtra("faceUrl");
        if (!TextUtils.isEmpty(faceUrl)) {
            // Glide.with(this) ties the load to this activity, so it is dropped when the screen is
            // destroyed.
            Glide.with(this).load(faceUrl).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
