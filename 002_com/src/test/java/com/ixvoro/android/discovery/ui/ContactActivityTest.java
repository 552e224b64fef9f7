/*
 * Sets up IM state with two friends and a group, opens ContactActivity and reads its list. The
 * test checks the row order, the section headers drawn as item decorations and the header texts
 * from the adapter. It then follows a friend's row to ProfileActivity and that screen's chat
 * button to ChatActivity. Each started activity is read from Robolectric's queue of started
 * intents and checked by class and extras.
 */
package com.ixvoro.android.discovery.ui;

import static com.ixvoro.android.laiqu.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.ui.contact.ContactActivity;
import com.ixvoro.android.discovery.ui.contact.ContactAdapter;
import com.ixvoro.android.discovery.ui.profile.ProfileActivity;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The contact list shows the IM stand-in's groups and friends of the logged-in user, each kind
 * under its header, and a friend's row leads to the chat with that friend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactActivityTest {

    @Test
    public void listsFriendsUnderTheirHeaderAndOpensTheChat() {
        StandIn.imLogin("user1", "wangwu", "lisi", "zhaoliu");
        // OK throws on any error, so a failed friend request stops the test here.
        TIMFriendshipManager.getInstance().addFriend("wangwu", OK);
        TIMFriendshipManager.getInstance().addFriend("lisi", OK);
        // zhaoliu joins only through the group, which lets the test tell group members from
        // friends.
        TIMGroupManager.getInstance().createGroup("Public", Collections.singletonList("zhaoliu"), "驿站群", new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(String id) {
            }
        });

        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The list is filled by work posted to the main looper, so the looper is run until idle
        // before any row is read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.activity_contact_rvData);
        // The group first, then the friends by name; zhaoliu is no friend, only a group member.
        assertEquals("驿站群\n\nlisi\n\nwangwu\n\n", texts(list));
        // A header stands above the group and above the first friend, none above the second.
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        assertTrue(layout.getTopDecorationHeight(list.getChildAt(0)) > 0);
        assertTrue(layout.getTopDecorationHeight(list.getChildAt(1)) > 0);
        // Row 2 is the second friend in the same section, so it has no header gap above it.
        assertEquals(0, layout.getTopDecorationHeight(list.getChildAt(2)));
        // The header is looked up by adapter position: position 0 is the group and position 1 the
        // first friend.
        assertEquals("群", header((ContactAdapter) list.getAdapter(), 0));
        assertEquals("联系人", header((ContactAdapter) list.getAdapter(), 1));

        // A friend's row opens the friend's profile, whose button opens the chat with the friend.
        list.getChildAt(2).performClick();
        // The click only queues the intent, and getNextStartedActivity takes the oldest intent off
        // that queue.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen is built from the very intent the click produced, so it carries the
        // extras the contact row put in.
        ProfileActivity profileActivity = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        Button chat = profileActivity.findViewById(R.id.activity_profile_btnChat);
        assertEquals("聊一聊", chat.getText().toString());
        chat.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("wangwu", started.getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, started.getSerializableExtra("type"));
    }

    private static String header(ContactAdapter adapter, int position) {
        // A plain FrameLayout serves as the parent, so the header holder can be created and bound
        // without the list.
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        adapter.onBindHeaderViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    /**
     * A static final field, so it is set up when the class loads, before the test method uses it.
     */
    private static final TIMCallBack OK = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
            throw new AssertionError(desc);
        }

        @Override
        public void onSuccess() {
        }
    };
}
