/*
 * Wraps one IM conversation as a chat-list row. The type and peer are copied at construction,
 * while display data is looked up again on each call. Avatar, name and stick index check the
 * friend or group list managers first, then the stranger profile cache, then the raw peer id.
 * Summary and timestamp depend on a last message that the caller supplies through setLastMessage.
 * Opening the row marks the conversation read before the chat screen starts.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.util.DisplayUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMUserProfile;

public class ConversationItem extends ChatItem {

  private TIMConversation conversation;

  /**
   * Null until setLastMessage is called; the summary then returns empty text and the timestamp
   * returns 0.
   */
  private ChatMessage lastMessage;

  public ConversationItem(TIMConversation conversation) {
    this.conversation = conversation;
    this.type = conversation.getType();
    this.peer = conversation.getPeer();
  }

  public void setLastMessage(ChatMessage lastMessage) {
    this.lastMessage = lastMessage;
  }

  @Override
  public int getDefaultAvatarRes() {
    // Fallback drawable per conversation type; any type other than C2C or Group gets 0.
    switch (this.type) {
      case C2C:
        return R.drawable.chat_default_user_portrait_corner;
      case Group:
        return R.drawable.chat_default_group_avatar;
      default:
        break;
    }

    return 0;
  }

  @Override
  public String getAvatarUrl() {
    switch (type) {
      case C2C:
        // A friend entry takes precedence over a cached stranger profile; with neither, null is
        // returned.
        FriendProfile profile = FriendListManager.getInstance().getFriend(peer);
        if(profile!=null)
          return profile.getAvatarUrl();
        else {
          TIMUserProfile strangeProfile =  StrangerProfileCache.getInstance().getProfile(getUserId());
          if(strangeProfile!=null)
            return strangeProfile.getFaceUrl();
          return null;
        }

      case Group:
        GroupInfo info = GroupListManager.getInstance().getGroup(peer);
        return info != null ? info.getAvatarUrl() : null;
      default:
        break;
    }

    return null;
  }

  @Override
  public void open(Context context) {
    // Read state is set first, then the chat screen opens for the same peer and type.
    markRead();
    ChatActivity.start(context, peer, type);
  }

  @Override
  public CharSequence getSummary() {
    if (lastMessage == null) {
      return "";
    }
    // The span covers indices 0 to 6, exactly the six characters of "failed", so the 12 dp square
    // tip icon is drawn over that word and the message text follows it.
    if (lastMessage.isSendFailed()) {
      SpannableStringBuilder ssb = new SpannableStringBuilder("failed");
      Context context = SessionManager.getInstance().getContext();
      Drawable drawable = context.getResources().getDrawable(R.drawable.chat_msg_tip);
      final int w = DisplayUtil.dpToPx(12f, context);
      drawable.setBounds(0, 0, w, w);
      ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
      ssb.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      return ssb.append(lastMessage.getText2());
    }

    // In groups, messages from others get a "name:" prefix; the system sender id is shown with a
    // fixed system-notice label instead.
    if (type == TIMConversationType.Group && !lastMessage.isSelf()) {

      if( TextUtils.equals(lastMessage.getSenderName(),"@TIM#SYSTEM") ){
        return "系统通知"+":"+lastMessage.getText2();
      }else
        return lastMessage.getSenderName() + ":" + lastMessage.getText2();
    }

    return lastMessage.getText2();
  }

  @Override
  public String getName() {
    // Recomputed on every call and stored in the inherited name field; for example, a stranger
    // with an empty nickname is shown by the peer id.
    if (type == TIMConversationType.Group) {
      name = GroupListManager.getInstance().getGroupName(peer);
      if (TextUtils.isEmpty(name)) {
        name = peer;
      }
    } else {
      FriendProfile profile = FriendListManager.getInstance().getFriend(peer);
      if (profile != null) {
        name = profile.getName();
      } else {
        TIMUserProfile strangerProfile =  StrangerProfileCache.getInstance().getProfile(peer);
        name= strangerProfile==null?peer:strangerProfile.getNickName();
        if (TextUtils.isEmpty(name)) {
          name = peer;
        }
      }
    }

    return name;
  }

  @Override
  public int getRelation() {
    // Only C2C peers have a stick index; a cached stranger profile is wrapped in a FriendProfile
    // to read it, and every other case yields 0.
    if (type == TIMConversationType.C2C) {
      FriendProfile profile = FriendListManager.getInstance().getFriend(peer);
      if(profile==null){
        TIMUserProfile strangeProfile = StrangerProfileCache.getInstance().getProfile(peer);
        if(strangeProfile!=null)
          profile = new FriendProfile(strangeProfile);
      }
      if (profile != null)
        return profile.getStickIndex();
    }

    return 0;
  }

  @Override
  public long getUnreadCount() {
    // Without a conversation the unread count is 0 and markRead does nothing.
    if (conversation == null) {
      return 0;
    }
    return conversation.getUnreadMessageNum();
  }

  public void markRead() {
    if (conversation != null) {
      conversation.setReadMessage();
    }
  }

  @Override
  public long getTimestamp() {
    // A timestamp of 0 means no last message has been set.
    if (lastMessage == null) {
      return 0L;
    }
    return lastMessage.getMessage().timestamp();
  }
}
