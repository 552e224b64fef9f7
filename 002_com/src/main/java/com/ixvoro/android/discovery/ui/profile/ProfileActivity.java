/*
 * Shows one user's profile, identified by the "identify" extra that start puts in the intent. The
 * data comes from the friend list first and otherwise from StrangerProfileCache. For non-friends,
 * onCreate asks the cache to fetch the profile, and because the activity observes the cache, each
 * notification calls loadProfile again to refill the views. The layout differs by profile type,
 * and the chat button opens a one-to-one chat.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.FriendListManager;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.StrangerProfileCache;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.ui.image.AvatarActivity;
import com.ixvoro.android.discovery.util.ImageLoader;
import com.bumptech.glide.Glide;
import com.tencent.TIMConversationType;
import com.tencent.TIMUserProfile;

import java.util.Observable;
import java.util.Observer;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 个人资料页
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, Observer {
	private static final String TAG = ProfileActivity.class.getSimpleName();
	public static void start(Context context, String identify) {
		Intent intent = new Intent(context, ProfileActivity.class);
		intent.putExtra("identify", identify);
		context.startActivity(intent);
	}

	private String identify;
	FriendProfile profile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

		identify = getIntent().getStringExtra("identify");

		StrangerProfileCache cache = StrangerProfileCache.getInstance();
		// Because the observer is registered before fetchProfile is called, a notification raised
		// by that fetch reaches update.
		cache.addObserver(this);
		if (!FriendListManager.getInstance().isFriend(identify)) {
			cache.fetchProfile(identify);
		}

		// This runs at once with whatever is already known; if nothing is found yet, the views
		// stay unfilled until the cache notifies.
		loadProfile(identify);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void update(Observable o, Object arg) {
		loadProfile(identify);
	}

	public void loadProfile(String identify) {
		// A friend's entry takes priority over any cached stranger profile.
		profile = FriendListManager.getInstance().getFriend(identify);
		if (profile == null) {
			//不是好友时，从陌生人资料缓存中取他的资料。
			TIMUserProfile lastProfile = StrangerProfileCache.getInstance().getProfile(identify);
			if (lastProfile != null) {
				profile = new FriendProfile(lastProfile);
			}
		}

		// With no profile from either source the method stops and leaves the screen as it was.
		if (profile == null)
			return;

		if (getSupportActionBar() != null) {
			// The title is replaced only for the 发现号 type.
			if (profile.getType() == FriendProfile.UserType.发现号)
				getSupportActionBar().setTitle(profile.getName());
		}

		TextView tvUserName = findViewById(R.id.activity_profile_tvUserName);
		TextView tvName = findViewById(R.id.activity_profile_tvName);
		View icon = findViewById(R.id.activity_profile_llUserCode);
		TextView tvUserCode = findViewById(R.id.activity_profile_tvUserCode);
		View llSite = findViewById(R.id.activity_profile_llSite);
		TextView tvSiteName = findViewById(R.id.activity_profile_tvSiteName);
		View llDesc = findViewById(R.id.activity_profile_rlDesc);
		TextView tvDesc = findViewById(R.id.activity_profile_desc);
		Button btnChat = findViewById(R.id.activity_profile_btnChat);
		// The chat button is wired before the type check below, so it is clickable even when the
		// type is null.
		btnChat.setOnClickListener(this);

		if (profile.getType() == null)
			return;
		int resId;
		switch (profile.getType()) {
			case 联系人:
				llDesc.setVisibility(View.GONE);
				resId = R.drawable.chat_default_user_portrait_corner;

				tvUserName.setText("名称");
				tvName.setText(profile.getName());
				String userCode = profile.getUserCode();
				// The literal string "null" is treated like an empty value and hides the row.
				if (TextUtils.isEmpty(userCode) || userCode.equals("null")) {
					icon.setVisibility(View.GONE);
				} else {
					icon.setVisibility(View.VISIBLE);
					tvUserCode.setText(userCode);
				}
				String site = profile.getSiteName();
				if (TextUtils.isEmpty(site) || site.equals("null")) {
					llSite.setVisibility(View.GONE);
				} else {
					llSite.setVisibility(View.VISIBLE);
					tvSiteName.setText(site);
				}
				btnChat.setText("聊一聊");
				break;
			// Every type other than 联系人 shows the description and hides the user code and site
			// rows.
			default:
				icon.setVisibility(View.GONE);
				llSite.setVisibility(View.GONE);
				llDesc.setVisibility(View.VISIBLE);
				resId = R.drawable.chat_default_user_portrait_corner;

				tvUserName.setText("发现号");
				tvName.setText(profile.getName());
				tvDesc.setText(profile.getDescription());
				btnChat.setText("进入发现号");
				break;
		}
		ImageView ivAvatar = findViewById(R.id.activity_profile_avatar);
		String cover = profile.getAvatarUrl();
		// With no URL, the Glide request is cleared first so an earlier load cannot replace the
		// default picture, and the avatar stops reacting to taps.
		if (!TextUtils.isEmpty(cover)) {
			ImageLoader.load(this, cover, ImageLoader.defaultOptions().placeholder(resId).transform(new RoundedCornersTransformation(30, 0)), ivAvatar);
			ivAvatar.setOnClickListener(this);
		} else {
			Glide.with(this).clear(ivAvatar);
			ivAvatar.setImageResource(resId);
			ivAvatar.setOnClickListener(null);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.activity_profile_btnChat) {
			ChatActivity.start(this, identify, TIMConversationType.C2C);
			// This activity finishes after opening the chat, so going back from the chat skips the
			// profile.
			finish();
		}
		if (v.getId() == R.id.activity_profile_avatar) {
			Intent intent = new Intent(this, AvatarActivity.class);
			// The avatar listener is set only when the profile had a URL, so profile is non-null
			// here.
			intent.putExtra("faceUrl", profile.getAvatarUrl());
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// The cache is a singleton, so the observer is removed to stop updates reaching a
		// destroyed activity.
		StrangerProfileCache.getInstance().deleteObserver(this);
		super.onDestroy();
	}
}
