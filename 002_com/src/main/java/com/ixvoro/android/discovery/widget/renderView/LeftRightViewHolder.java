/*
 * Shared base for chat bubbles that sit on the left for incoming messages and on the right for the
 * user's own. On bind it swaps the row's constraints only when the side changes, then fills the
 * avatar, name and click targets for the sender; for outgoing messages it also shows the
 * description and send status. CheckableViewHolder's bind runs last. Subclasses call this bind
 * first and then fill their own content inside contentView.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.FriendListManager;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.SelfProfile;
import com.ixvoro.android.discovery.model.StrangerProfileCache;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.profile.GroupMemberProfileActivity;
import com.ixvoro.android.discovery.ui.profile.ProfileActivity;
import com.ixvoro.android.discovery.util.ImageLoader;
import com.ixvoro.android.discovery.util.JsonUtil2;
import com.bumptech.glide.Glide;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

public abstract class LeftRightViewHolder extends CheckableViewHolder {
    protected ImageView avatarView;
    protected TextView nameView;
    protected TextView descView;
    protected View contentView;
    protected ProgressBar sendingView;
    protected ImageView sendErrorView;
    /**
     * Constraint sets copied from the right and left content layouts; applying one moves this
     * row's views to that side.
     */
    private ConstraintSet rightConstraints = new ConstraintSet();
    private ConstraintSet leftConstraints = new ConstraintSet();
    /**
     * Side last applied to this row; it starts false, so a fresh row is treated as already laid
     * out on the left.
     */
    private boolean isSelf;

    public LeftRightViewHolder(View itemView) {
        super(itemView);
        this.avatarView = itemView.findViewById(R.id.avatar);
        this.nameView = itemView.findViewById(R.id.tvName);
        this.sendingView = itemView.findViewById(R.id.sending);
        this.sendErrorView = itemView.findViewById(R.id.sendError);
        this.descView = itemView.findViewById(R.id.desc);
        this.contentView = itemView.findViewById(R.id.msgContent);

        // itemView must be a ConstraintLayout, since bind casts it to apply these sets.
        rightConstraints.clone(itemView.getContext(), R.layout.chat_item_right_content);
        leftConstraints.clone(itemView.getContext(), R.layout.chat_item_left_content);
    }

    @Override
    public void bind(ChatMessage chatMessage, boolean selectAble, ChatActionListener listener) {
        // Constraints are applied only on a side change. A self message on a row last used for an
        // incoming one gets the right set, and the reverse gets the left set; same-side rebinds
        // skip the relayout.
        if (chatMessage.isSelf() && !isSelf) {
            rightConstraints.applyTo((ConstraintLayout) itemView);
        }
        if (!chatMessage.isSelf() && isSelf) {
            leftConstraints.applyTo((ConstraintLayout) itemView);
        }
        isSelf = chatMessage.isSelf();

        // Side-specific binding runs before super.bind, so the system message and checkbox are set
        // after the avatar and content.
        if (isSelf) {
            bindOutgoing(chatMessage, listener);
        } else {
            bindIncoming(chatMessage, listener);
        }
        super.bind(chatMessage, selectAble, listener);
    }

    /**
     * Group messages show a sender name and resolve the avatar through several fallbacks.
     * One-to-one messages hide the name and use the friend profile from the listener, which must
     * be non-null here.
     */
    private void bindIncoming(ChatMessage chatMessage, final ChatActionListener listener) {
        Context context = itemView.getContext();

        final TIMMessage msg = chatMessage.getMessage();

        final String userCode;
        String avatarUrl = "";
        if (msg.getConversation().getType() == TIMConversationType.Group) {
            // 群聊头像和名字
            nameView.setVisibility(View.VISIBLE);
            final TIMUserProfile sender = msg.getSenderProfile();
            // 优先使用群名片
            final TIMGroupMemberInfo info = msg.getSenderGroupMemberProfile();
            // For example, a sender with no card but a nickname shows the nickname; with neither,
            // the sender name from chatMessage is shown.
            String nameCard = "";
            if (info != null) {
                nameCard = info.getNameCard();
            }
            if (sender != null && TextUtils.isEmpty(nameCard)) {
                nameCard = sender.getNickName(); // 其次是昵称
            }
            if (TextUtils.isEmpty(nameCard)) {
                nameCard = chatMessage.getSenderName(); // 最后是id
            }
            nameView.setText(nameCard);
            FriendProfile friendProfile = null;
            if (sender != null) {
                friendProfile = new FriendProfile(sender);
                avatarUrl = friendProfile.getAvatarUrl();
            }
            // 尝试从好友列表取头像
            if (TextUtils.isEmpty(avatarUrl)) {
                // Reached only when the sender profile gave no avatar; the lookup is by sender
                // name.
                friendProfile = FriendListManager.getInstance().getFriend(chatMessage.getSenderName());
                if (friendProfile != null) {
                    avatarUrl = friendProfile.getAvatarUrl();
                }
            }
            // 还是空则是陌生人
            if (TextUtils.isEmpty(avatarUrl)) {
                TIMUserProfile userProfile = StrangerProfileCache.getInstance().getProfile(chatMessage.getSenderName());
                if (userProfile != null) {
                    friendProfile = new FriendProfile(userProfile);
                    avatarUrl = userProfile.getFaceUrl();
                }
            }
            // userCode comes from whichever lookup last assigned friendProfile and is empty when
            // that lookup gave null; the friend list step can set it back to null after the sender
            // step.
            userCode = friendProfile == null ? "" : friendProfile.getIdentifier();
            // Clicking opens the group member page when member info came with the message, else
            // the profile page for userCode, and does nothing when both are missing.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info != null) {
                        Intent intent = new Intent(context, GroupMemberProfileActivity.class);
                        intent.putExtra("data", JsonUtil2.toJson(new GroupMemberProfile(info)));
                        context.startActivity(intent);
                    } else if (!TextUtils.isEmpty(userCode)) {
                        ProfileActivity.start(context, userCode);
                    }
                }
            });
        } else {
            // 好友头像
            nameView.setVisibility(View.GONE);
            final FriendProfile friendProfile = listener.getFriendProfile();
            if (friendProfile != null) {
                avatarUrl = friendProfile.getAvatarUrl();
            }
            // Does nothing when the listener supplied no friend profile.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (friendProfile != null) {
                        ProfileActivity.start(context, friendProfile.getIdentifier());
                    }
                }
            });
        }
        // Shows the default portrait as a placeholder while the image loads.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.load(context, avatarUrl, ImageLoader.defaultOptions()
                    .placeholder(R.drawable.chat_default_user_portrait_corner), avatarView);
        } else {
            // 避免没有头像的情况下使用复用的图片
            Glide.with(context).clear(avatarView);
            avatarView.setImageResource(R.drawable.chat_default_user_portrait_corner);
        }
        // Incoming bubble background; TextMessageHolder later moves it from contentView onto its
        // text view.
        contentView.setBackgroundResource(R.drawable.chat_other_message_bkgnd);
    }

    /**
     * Fills the description, the user's own avatar from SelfProfile, the avatar click and the send
     * status icons. The listener may be null here, since the resend click checks it.
     */
    private void bindOutgoing(final ChatMessage chatMessage, final ChatActionListener listener) {
        final TIMMessage message = chatMessage.getMessage();
        final Context context = itemView.getContext();
        // 显示消息描述
        String desc = chatMessage.getDesc();
        // A recycled row would otherwise keep the previous message's description, so the view is
        // hidden explicitly.
        if (desc == null || desc.equals("")) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }
        // 显示自己的头像
        final TIMUserProfile selfProfile = SelfProfile.getInstance().getProfile();
        String faceUrl = "";
        if (selfProfile != null) {
            faceUrl = selfProfile.getFaceUrl();
        }
        if (!TextUtils.isEmpty(faceUrl)) {
            ImageLoader.load(context, faceUrl, ImageLoader.defaultOptions()
                    .placeholder(R.drawable.chat_default_user_portrait_corner), avatarView);
        } else {
            // Clearing cancels any earlier load on the recycled avatar, so it cannot replace the
            // default portrait.
            Glide.with(context).clear(avatarView);
            avatarView.setImageResource(R.drawable.chat_default_user_portrait_corner);
        }
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a group, the user's own member card is shown when the message carries it;
                // otherwise, or outside groups, the click falls through to the user's own profile.
                if (message.getConversation().getType() == TIMConversationType.Group) {
                    final TIMGroupMemberInfo userProfile = message.getSenderGroupMemberProfile();
                    if (userProfile != null) {
                        Intent intent = new Intent(context, GroupMemberProfileActivity.class);
                        intent.putExtra("data", JsonUtil2.toJson(new GroupMemberProfile(userProfile)));
                        context.startActivity(intent);
                        return;
                    }
                }
                // 跳转到自己个人资料页面
                if (selfProfile != null) {
                    ProfileActivity.start(context, selfProfile.getIdentifier());
                }
            }
        });
        // 显示消息发送状态
        switch (message.status()) {
            // Statuses other than these three leave both icons as the previous bind set them.
            case Sending:
                sendErrorView.setVisibility(View.GONE);
                sendingView.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                sendErrorView.setVisibility(View.GONE);
                sendingView.setVisibility(View.GONE);
                break;
            case SendFail:
                sendErrorView.setVisibility(View.VISIBLE);
                sendingView.setVisibility(View.GONE);
                // The resend click is attached only on failure; the error icon is hidden in the
                // other two states, so a stale listener cannot be reached from them.
                sendErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onResend(chatMessage);
                        }
                    }
                });
                break;
        }
        // Outgoing bubble background, the counterpart of the one set in bindIncoming.
        contentView.setBackgroundResource(R.drawable.chat_my_message_bkgnd);
    }
}
