/*
 * Shows one group's profile. The group ID arrives in the "identify" extra, and GroupProfileLoader
 * fetches the group details and calls back onGroupDetailLoaded. That method fills the header views
 * and then asks TIMGroupManager for the member list, which comes back to onSuccess. onSuccess
 * draws up to three member avatars and asks StrangerProfileCache for the profiles of members who
 * are not friends. Because the activity observes that cache, each cache notification redraws the
 * avatars from the saved memberInfoList so newer names and pictures can appear; observing starts
 * only after the details arrive and stops in onDestroy.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.FriendListManager;
import com.ixvoro.android.discovery.model.GroupListManager;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.StrangerProfileCache;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.ui.image.AvatarActivity;
import com.ixvoro.android.discovery.util.ImageLoader;
import com.ixvoro.android.discovery.util.JsonUtil2;
import com.bumptech.glide.Glide;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberSuccV2;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupProfileActivity extends BaseActivity implements View.OnClickListener, GroupDetailCallback, TIMValueCallBack<TIMGroupMemberSuccV2>, Observer {
	private final String tag = "GroupProfileActivity";
	private String groupId;
	private String groupType;
	/**
	 * True when GroupListManager already holds this group ID; the value is passed to the loader as
	 * its third argument.
	 */
	private boolean isOwner;
	private TIMGroupDetailInfo groupDetail;

	ImageView avatarView;
	TextView groupIdView;
	TextView groupNameView;
	LinearLayout membersLayout;
	TextView moreMembersView;

	/**
	 * Members last drawn by showMemberAvatars, kept so update can redraw them when the stranger
	 * cache changes.
	 */
	private List<TIMGroupMemberInfo> memberInfoList = new ArrayList<>();

	private GroupProfileLoader loader;

	@Override
	public void onSuccess(TIMGroupMemberSuccV2 groupMemberSuccV2) {
		onMembersLoaded(groupMemberSuccV2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_profile);

		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

		groupId = getIntent().getStringExtra("identify");
		isOwner = GroupListManager.getInstance().containsGroup(groupId);
		loader = new GroupProfileLoader(this, Collections.singletonList(groupId), isOwner);
		loader.load();

		avatarView = findViewById(R.id.activity_group_profile_avatar);
		groupIdView = findViewById(R.id.activity_group_profile_tvGroupId);
		groupNameView = findViewById(R.id.activity_group_profile_tvGroupName);
		membersLayout = findViewById(R.id.activity_group_profile_members);
		moreMembersView = findViewById(R.id.activity_group_profile_moreMembers);
	}

	@Override
	public void update(Observable o, Object arg) {
		if (memberInfoList == null || memberInfoList.isEmpty())
			return;
		// A copy is passed because showMemberAvatars clears memberInfoList before walking its
		// argument; passing the field itself would empty the list and draw nothing.
		List<TIMGroupMemberInfo> memberCopyList = new ArrayList<>();
		memberCopyList.addAll(memberInfoList);
		showMemberAvatars(memberCopyList);
	}

	@Override
	public void onGroupDetailLoaded(List<TIMGroupDetailInfo> groupList) {
		// Only the first entry is read; the loader was given the single ID in groupId.
		groupDetail = groupList.get(0);
		groupType = groupDetail.getGroupType();
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(TextUtils.isEmpty(groupDetail.getGroupName()) ? groupId : groupDetail.getGroupName());
		}


		// This matches the three-avatar limit in showMemberAvatars: a group of 4 shows the "more"
		// link, and a group of 3 hides it.
		if (groupDetail.getMemberNum() > 3)
			moreMembersView.setVisibility(View.VISIBLE);
		else
			moreMembersView.setVisibility(View.GONE);
		groupNameView.setText(groupDetail.getGroupName());
		groupIdView.setText(groupDetail.getGroupId());

		// The avatar opens the full-size viewer only when a face URL exists; otherwise any earlier
		// click listener is removed.
		if (!TextUtils.isEmpty(groupDetail.getFaceUrl())) {
			ImageLoader.load(this, groupDetail.getFaceUrl(), ImageLoader.defaultOptions().placeholder(R.drawable.chat_default_group_avatar).transform(new RoundedCornersTransformation(30, 0)), avatarView);
			avatarView.setOnClickListener(this);
		} else {
			avatarView.setOnClickListener(null);
		}
		moreMembersView.setOnClickListener(this);
		// The member result comes back through this activity's onSuccess or onError.
		TIMGroupManager.getInstance().getGroupMembersV2(groupDetail.getGroupId(), 59L, null, 0L, this);
		// Cache notifications sent before this point do not reach update.
		StrangerProfileCache.getInstance().addObserver(this);
	}

	@Override
	public void onError(int code, String message) {
		// The rest of the screen is left as it is; only the "more members" link stops reacting to
		// taps.
		moreMembersView.setOnClickListener(null);
	}

	public void onMembersLoaded(TIMGroupMemberSuccV2 memberSucc) {
		if (memberSucc == null)
			return;
		List<TIMGroupMemberInfo> members = memberSucc.getMemberInfoList();
		// An empty member result also unhooks the "more members" link, the same as an error.
		if (members == null || members.isEmpty()) {
			moreMembersView.setOnClickListener(null);
			return;
		}
		showMemberAvatars(members);
		List<String> identifiers = new ArrayList<>();
		for (TIMGroupMemberInfo member: members)
		{
			/**
			 * 成员列表中可能出现非好友关系的用户 为了展示对应用户的信息 需要将非好友关系的用户信息缓存拉到本地
			 */
			if (!FriendListManager.getInstance().isFriend(member.getUser())) {
				identifiers.add(member.getUser());
			}
		}
		// The list may be empty when every member is a friend.
		StrangerProfileCache.getInstance().fetchProfiles(identifiers);
	}

	public void showMemberAvatars(List<TIMGroupMemberInfo> members) {
		if (membersLayout == null)
			return;
		// Old rows are removed first, so repeated calls from update replace the avatars instead of
		// appending to them.
		membersLayout.removeAllViews();
		if (memberInfoList == null)
			return;
		memberInfoList.clear();
		// count++ compares before incrementing, so members 1 to 3 are added to the layout and the
		// fourth ends the loop.
		int count = 0;
		for (final TIMGroupMemberInfo member: members) {
			memberInfoList.add(member);

			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.item_profile_summary, null);
			ImageView itemAvatar = view.findViewById(R.id.avatar);
			TextView nameView = view.findViewById(R.id.name);

			final GroupMemberProfile memberProfile = new GroupMemberProfile(member);
			// Any pending Glide request on the view is cleared before the optional new load.
			Glide.with(this).clear(itemAvatar);
			if (!TextUtils.isEmpty(memberProfile.getAvatarUrl())) {
				ImageLoader.load(this, memberProfile.getAvatarUrl(), ImageLoader.defaultOptions().placeholder(R.drawable.chat_default_user_portrait_corner).transform(new RoundedCornersTransformation(6, 0)), itemAvatar);
			}
			if (!TextUtils.isEmpty(memberProfile.getName())) {
				nameView.setText(memberProfile.getName());
			}
			if (count ++ < 3) {
				membersLayout.addView(view);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(GroupProfileActivity.this, GroupMemberProfileActivity.class);
						// The member profile travels to GroupMemberProfileActivity as JSON in the
						// "data" extra.
						String pro = JsonUtil2.toJson(memberProfile);
						intent.putExtra("data", pro);
						startActivity(intent);
					}
				});
			} else {
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The two checks are independent and keyed on the clicked view's ID.
		if (v.getId() == R.id.activity_group_profile_moreMembers) {
			Intent intent = new Intent(this, GroupMemberActivity.class);
			intent.putExtra("id", groupId);
			intent.putExtra("type", groupType);
			startActivity(intent);
		}
		if (v.getId() == R.id.activity_group_profile_avatar) {
			Intent intent = new Intent(this, AvatarActivity.class);
			// groupDetail is set before this listener is attached, so it is non-null here.
			intent.putExtra("faceUrl", groupDetail.getFaceUrl());
			startActivity(intent);
		}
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
	protected void onDestroy() {
		// Removing the observer stops the singleton cache from calling this finished activity;
		// deleteObserver does nothing if the details never loaded and the observer was never
		// added.
		memberInfoList.clear();
		StrangerProfileCache.getInstance().deleteObserver(this);
		super.onDestroy();
	}
}
