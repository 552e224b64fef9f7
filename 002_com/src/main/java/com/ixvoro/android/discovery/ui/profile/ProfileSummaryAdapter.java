/*
 * Binds a list of GroupMemberProfile items to RecyclerView rows and supplies sticky section
 * headers grouped by the first character of each sort key. The adapter keeps the list it is given,
 * not a copy, so callers change the rows by changing that list and notifying the adapter. Each
 * row's tap is handed to the profile's own onClick.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.util.BitmapUtil;
import com.ixvoro.android.discovery.util.ImageLoader;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.StickyHeaderAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProfileSummaryAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

	public class MemberViewHolder extends RecyclerView.ViewHolder {
		ImageView avatar;
		TextView name;
		TextView description;

		public MemberViewHolder(View itemView) {
			super(itemView);
			avatar = itemView.findViewById(R.id.avatar);
			name = itemView.findViewById(R.id.name);
			description = itemView.findViewById(R.id.description);
		}
	}

	private List<GroupMemberProfile> members = null;

	public ProfileSummaryAdapter(List<GroupMemberProfile> members) {
		this.members = members;
		// Stable IDs come from getItemId, which uses each profile's hashCode.
		setHasStableIds(true);
	}

	@Override
	public int getItemCount() {
		return members.size();
	}

	@Override
	public long getItemId(int position) {
		// The int hashCode is widened to long, so IDs depend on how GroupMemberProfile defines
		// hashCode.
		return members.get(position).hashCode();
	}

	@Override
	public long getHeaderId(int position) {
		String key = members.get(position).getSortKey();
		if (!TextUtils.isEmpty(key)) {
			// Rows with the same header ID share a header. A key "Bob" that
			// BitmapUtil.startsWithLetter accepts gives 'B' (66), a key it rejects gives '#' (35),
			// and an empty or null key gives 0.
			return BitmapUtil.startsWithLetter(key) ? key.charAt(0) : "#".charAt(0);
		}
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(com.ixvoro.android.discovery.R.layout.contact_itemview_header, parent, false);

        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
        };
		return viewHolder;
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		// The header layout's root view is cast straight to TextView, so it must be one.
		TextView textView = (TextView) viewholder.itemView;
		String key = members.get(position).getSortKey();
		if (BitmapUtil.startsWithLetter(key)) {
			textView.setText("" + key.charAt(0));
		} else {
			textView.setText("#");
		}
		// 0xffcccccc is an opaque light grey in ARGB.
		viewholder.itemView.setBackgroundColor(0xffcccccc);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindMemberViewHolder((MemberViewHolder) viewHolder, i);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// All rows use a single view type, so the type argument is not used.
		return createMemberViewHolder(viewGroup, i);
	}

	public MemberViewHolder createMemberViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_summary, viewGroup, false);
		MemberViewHolder memberViewHolder = new MemberViewHolder(view);
		return memberViewHolder;
	}

	public void bindMemberViewHolder(final MemberViewHolder memberViewHolder, int i) {
		Context context = memberViewHolder.itemView.getContext();

		final GroupMemberProfile profile = members.get(i);
		if (!TextUtils.isEmpty(profile.getAvatarUrl())) {
			ImageLoader.load(context, profile.getAvatarUrl(), ImageLoader.defaultOptions().
					placeholder(R.drawable.chat_default_user_portrait_corner), memberViewHolder.avatar);
		} else {
			// A recycled holder may still have a Glide load in flight; clearing it stops that
			// image from replacing the default picture.
			Glide.with(context).clear(memberViewHolder.avatar);
			memberViewHolder.avatar.setImageResource(R.drawable.chat_default_user_portrait_corner);
		}
		memberViewHolder.name.setText(profile.getName());
		memberViewHolder.description.setText(profile.getDescription());
		memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// What a tap does is decided by GroupMemberProfile.onClick with the row's context.
				profile.onClick(v.getContext());
			}
		});
	}
}
