/*
 * Lists a group's members, fetched from the group service page by page. Each page is appended, the
 * non-friends in it are handed to the shared stranger profile cache, and the list is sorted and
 * redrawn. The activity observes that cache, so each finished profile fetch sorts and redraws the
 * list again with the new names. The list is shared by reference with the adapter, so sorting it
 * in place and calling notifyDataSetChanged is how the view learns of changes.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.FriendListManager;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.StrangerProfileCache;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.BitmapUtil;
import com.ixvoro.android.discovery.util.ToastHelper;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.StickyRecyclerHeadersDecoration;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberSuccV2;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * All members of one group (extra "id"), sorted by name under letter headers; a tap opens the
 * member's profile. Members who are not friends are named once their profiles have been fetched.
 */
public class GroupMemberActivity extends BaseActivity implements TIMValueCallBack<TIMGroupMemberSuccV2>, Observer {

    /**
     * Shared with the adapter; only showMembers should reorder it, and it redraws afterwards.
     */
    private final List<GroupMemberProfile> members = new ArrayList<>();
    private ProfileSummaryAdapter adapter;
    /**
     * Sequence of the next page to ask for; 0 before the first page and after the last.
     */
    private long nextSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = findViewById(R.id.activity_group_member_rvMembers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfileSummaryAdapter(members);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Registered before the first request, so no profile fetch started by onSuccess can finish
        // unseen.
        StrangerProfileCache.getInstance().addObserver(this);
        TIMGroupManager.getInstance().getGroupMembersV2(getIntent().getStringExtra("id"), 59L, null, 0L, this);
    }

    @Override
    public void onSuccess(TIMGroupMemberSuccV2 memberSucc) {
        // nextSeq is still 0 only for the first page, so the list is emptied once, before that
        // page, and later pages are appended.
        if (nextSeq == 0L) {
            members.clear();
        }
        List<String> strangers = new ArrayList<>();
        for (TIMGroupMemberInfo info : memberSucc.getMemberInfoList()) {
            members.add(new GroupMemberProfile(info));
            if (!FriendListManager.getInstance().isFriend(info.getUser())) {
                strangers.add(info.getUser());
            }
        }
        showMembers();
        StrangerProfileCache.getInstance().fetchProfiles(strangers);
        // Each page asks for the next one with this same callback until the service answers with
        // sequence 0; for example, three pages are requested with 0, then with the first and
        // second returned sequences.
        nextSeq = memberSucc.getNextSeq();
        if (nextSeq != 0L) {
            TIMGroupManager.getInstance().getGroupMembersV2(getIntent().getStringExtra("id"), 59L, null, nextSeq, this);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // An error stops the paging; the members loaded so far stay shown.
        ToastHelper.show(this, desc);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Fetched profiles may rename members, so the list is sorted again.
        showMembers();
    }

    /**
     * Letter keys first, then the rest under '#', so each header's members stand together.
     */
    private void showMembers() {
        // Example keys "b", "1x", "A": letter keys go first and compare ignoring case, giving "A",
        // "b", then "1x".
        Collections.sort(members, new Comparator<GroupMemberProfile>() {
            @Override
            public int compare(GroupMemberProfile a, GroupMemberProfile b) {
                boolean aLetter = BitmapUtil.startsWithLetter(a.getSortKey());
                boolean bLetter = BitmapUtil.startsWithLetter(b.getSortKey());
                if (aLetter != bLetter) {
                    return aLetter ? -1 : 1;
                }
                return a.getSortKey().compareToIgnoreCase(b.getSortKey());
            }
        });
        adapter.notifyDataSetChanged();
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
        // The cache is a singleton; without this it would keep calling into a destroyed activity.
        StrangerProfileCache.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
