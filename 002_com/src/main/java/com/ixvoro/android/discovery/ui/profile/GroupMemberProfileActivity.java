/*
 * Shows a group member's profile on the shared profile layout, reading the member from JSON in the
 * "data" extra. Rows the member has no data for are hidden, the name row is relabelled, and the
 * avatar is drawn with rounded corners or a default portrait. The chat button opens a one-to-one
 * conversation with the member and closes this screen.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.util.ImageLoader;
import com.ixvoro.android.discovery.util.JsonUtil2;
import com.tencent.TIMConversationType;

import java.io.IOException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Profile of a group member, passed as JSON in the extra "data": name, avatar and a button to
 * chat with the member.
 */
public class GroupMemberProfileActivity extends BaseActivity {

    /**
     * Non-null once onCreate is past its early return; the chat button's listener reads it.
     */
    private GroupMemberProfile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        try {
            profile = JsonUtil2.fromJson(getIntent().getStringExtra("data"), GroupMemberProfile.class);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // Returning here matters: the views below would otherwise be filled from a null profile.
        if (profile == null) {
            finish();
            return;
        }
        findViewById(R.id.activity_profile_llUserCode).setVisibility(View.GONE);
        findViewById(R.id.activity_profile_llSite).setVisibility(View.GONE);
        findViewById(R.id.activity_profile_rlDesc).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.activity_profile_tvUserName)).setText("名称");
        ((TextView) findViewById(R.id.activity_profile_tvName)).setText(profile.getName());
        ImageView avatar = findViewById(R.id.activity_profile_avatar);
        String url = profile.getAvatarUrl();
        if (!TextUtils.isEmpty(url)) {
            // The same default portrait serves as the placeholder while the image loads; corners
            // are rounded with radius 30 and no margin.
            ImageLoader.load(this, url, ImageLoader.defaultOptions().placeholder(R.drawable.chat_default_user_portrait_corner)
                    .transform(new RoundedCornersTransformation(30, 0)), avatar);
        } else {
            avatar.setImageResource(R.drawable.chat_default_user_portrait_corner);
        }
        Button btnChat = findViewById(R.id.activity_profile_btnChat);
        btnChat.setText("聊一聊");
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.start(GroupMemberProfileActivity.this, profile.getIdentifier(), TIMConversationType.C2C);
                // Finishing here means that leaving the chat goes back past this profile, not to
                // it.
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
