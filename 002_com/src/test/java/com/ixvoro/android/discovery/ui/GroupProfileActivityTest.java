/*
 * Builds a group in the in-process IM library, then drives the group profile screen and the
 * members screen it links to under Robolectric. createGroup calls TIMGroupManager and returns the
 * id its callback delivered. open starts GroupProfileActivity with that id in the "identify" extra
 * and drains the main looper, so IM replies land before any assertion. StandIn.imLogin must run
 * first, because it makes the other users known and sets who is viewing. Calling it again after
 * createGroup switches the viewer to someone outside the group.
 */
package com.ixvoro.android.discovery.ui;

import static com.ixvoro.android.laiqu.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.ui.profile.GroupMemberActivity;
import com.ixvoro.android.discovery.ui.profile.GroupProfileActivity;
import com.ixvoro.android.discovery.ui.profile.ProfileSummaryAdapter;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/**
 * A group's profile (started with the group id in "identify", as its code reads it; nothing in the
 * app opens it) shows the group and its first members from the IM stand-in, and its link lists
 * all members under letter headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h800dp")
public class GroupProfileActivityTest {

    @Test
    public void listsTheGroupMembers() {
        // The four others become known to the IM service before user1 becomes the viewer, so the
        // group made next holds the creator plus four members, five in all.
        StandIn.imLogin("user1", "zhangsan", "lisi", "wangwu", "zhaoliu");
        String groupId = createGroup(Arrays.asList("zhangsan", "lisi", "wangwu", "zhaoliu"));

        GroupProfileActivity activity = open(groupId);
        assertEquals("站点群", ((TextView) activity.findViewById(R.id.activity_group_profile_tvGroupName)).getText().toString());
        // The row shows the first three of the five members; the link leads to all of them.
        LinearLayout row = activity.findViewById(R.id.activity_group_profile_members);
        // texts adds each TextView's text and a newline. Every member cell holds two TextViews,
        // the second empty, so each id is followed by two newlines.
        assertEquals("user1\n\nzhangsan\n\nlisi\n\n", texts(row));
        // Members without an avatar URL show the placeholder
        assertNotNull(((ImageView) row.getChildAt(2).findViewById(R.id.avatar)).getDrawable());
        TextView more = activity.findViewById(R.id.activity_group_profile_moreMembers);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();

        // Robolectric records the start instead of opening the screen, so the test takes the
        // recorded intent and builds the members screen from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), intent.getComponent().getClassName());
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
        // Lets the member list's IM callbacks and the RecyclerView layout run before any children
        // are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = members.findViewById(R.id.activity_group_member_rvMembers);
        // The members screen lists all five ids in alphabetical order, whereas the profile row
        // kept the creator first.
        assertEquals("lisi\n\nuser1\n\nwangwu\n\nzhangsan\n\nzhaoliu\n\n", texts(list));
        // One header per first letter: L, U, W, Z (zhaoliu shares Z with zhangsan).
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        // Header space shows up as top decoration height. Child 3 is the first id under a new
        // letter; child 4 follows under the same letter and gets none.
        assertTrue(layout.getTopDecorationHeight(list.getChildAt(3)) > 0);
        assertEquals(0, layout.getTopDecorationHeight(list.getChildAt(4)));
        ProfileSummaryAdapter adapter = (ProfileSummaryAdapter) list.getAdapter();
        // Headers are not child views, since texts above shows no letters, so one is created and
        // bound by hand for position 4 to read its letter.
        RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(new FrameLayout(members));
        adapter.onBindHeaderViewHolder(header, 4);
        assertEquals("Z", ((TextView) header.itemView).getText().toString());
    }

    @Test
    public void outsiderSeesTheGroupButNoMembers() {
        StandIn.imLogin("owner", "outsider");
        String groupId = createGroup(Arrays.asList("outsider"));
        // The viewer is now a user who is neither creator nor member, yet the profile still shows
        // the group's name from the IM library.
        StandIn.imLogin("stranger");

        GroupProfileActivity activity = open(groupId);
        assertEquals("站点群", ((TextView) activity.findViewById(R.id.activity_group_profile_tvGroupName)).getText().toString());
        // A non-member gets neither member cells nor a click handler on the link.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.activity_group_profile_members)).getChildCount());
        assertFalse(activity.findViewById(R.id.activity_group_profile_moreMembers).hasOnClickListeners());
    }

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards delivers
     * what was posted to the main looper, such as IM replies.
     */
    private static GroupProfileActivity open(String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupProfileActivity.class).putExtra("identify", groupId);
        GroupProfileActivity activity = Robolectric.buildActivity(GroupProfileActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The one-element array lets the anonymous callback store the id. id[0] is read right after
     * createGroup returns, so this yields an id only when onSuccess has already run by then, and
     * null otherwise.
     */
    private static String createGroup(List<String> members) {
        final String[] id = new String[1];
        TIMGroupManager.getInstance().createGroup("Public", members, "站点群", new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                // Turns an IM error into a test failure raised from inside the callback.
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(String groupId) {
                id[0] = groupId;
            }
        });
        return id[0];
    }
}
