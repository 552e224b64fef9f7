/*
 * Shows friends and groups in one list, sorted, with sticky headers from the adapter and a search
 * box that filters that list. The full list is rebuilt from the two manager singletons on each
 * onResume and whenever either manager notifies. The activity registers with both managers in
 * initViews and unregisters in onDestroy. The search text is converted with PinyinUtil and then
 * matched against each contact's sort key.
 */
package com.ixvoro.android.discovery.ui.contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Contact;
import com.ixvoro.android.discovery.model.FriendListManager;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.GroupInfo;
import com.ixvoro.android.discovery.model.GroupListManager;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ContactActivity extends BaseActivity implements View.OnClickListener,Observer {

    EditText searchInput;
    TextView cancelView, resultView;
    RecyclerView recyclerView;
    ContactAdapter adapter;

    /**
     * This holds the full, sorted list that the filter reads from. The adapter copies it in
     * setItems, so filtering never changes this list.
     */
    List<Contact> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        initViews();
    }

    void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        searchInput = findViewById(R.id.activity_contact_etSearch);
        cancelView = findViewById(R.id.activity_contact_tvCancel);
        recyclerView = findViewById(R.id.activity_contact_rvData);
        resultView = findViewById(R.id.activity_contact_tvResult);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactAdapter();
        recyclerView.setAdapter(adapter);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // These registrations are removed in onDestroy. Until then, any change in friends or
        // groups calls update().
        FriendListManager.getInstance().addObserver(this);
        GroupListManager.getInstance().addObserver(this);

        cancelView.setOnClickListener(this);
        // The keyboard stays hidden when the screen opens, and only appears once the user taps the
        // search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel button is visible only while there is text. Each edit re-runs the
                // filter, including the edit that clears the box.
                cancelView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                filterContacts(s.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt every time the screen becomes visible, so changes made on other
        // screens show up.
        refreshContacts();
    }

    void refreshContacts() {
        List<FriendProfile> friends = FriendListManager.getInstance().getAllFriends();
        List<GroupInfo> groups = GroupListManager.getInstance().getAllGroups();

        // The list is cleared and then refilled, so repeated refreshes never duplicate entries.
        // This also replaces any filtered result that was on screen with the full list.
        contacts.clear();
        if (!friends.isEmpty()) {
            contacts.addAll(friends);
        }
        if (!groups.isEmpty()) {
            contacts.addAll(groups);
        }

        Collections.sort(contacts, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareContacts((Contact)o1, (Contact)o2);
            }

            // Contacts of the same type are ordered by sort key, ignoring case. For the three
            // types used here, the order is 发现号, then 群, then 联系人. For example, with a as 联系人 and
            // b as 群, the method returns 1, so the 群 entry comes first.
            public int compareContacts(Contact a, Contact b) {
                if (a.getType() == b.getType()) {
                    return a.getSortKey().compareToIgnoreCase(b.getSortKey());
                } else if (a.getType() == FriendProfile.UserType.发现号) {
                    return -1;
                } else if (a.getType() == FriendProfile.UserType.群 && b.getType() == FriendProfile.UserType.联系人){
                    return -1;
                } else {
                    return 1;
                }
            }
        });
        adapter.setItems(contacts);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Both managers trigger the same full rebuild, because the list merges their data.
        if (o instanceof FriendListManager) {
            refreshContacts();
        } else if (o instanceof GroupListManager) {
            refreshContacts();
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
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged with an empty string, and that restores the
        // full list.
        if (v.getId() == R.id.activity_contact_tvCancel) {
            cancelView.setVisibility(View.GONE);
            searchInput.setText(null);
        }
    }

    void filterContacts(String str) {
        // An empty query shows the full sorted list again and hides the no-result view.
        if (TextUtils.isEmpty(str)) {
            recyclerView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            adapter.setItems(contacts);
            adapter.notifyDataSetChanged();
        } else {
            List<Contact> keywordContacts = new ArrayList<>();
            // The query is converted before matching. The check uses contains, which is
            // case-sensitive, unlike the ignore-case comparison used for sorting.
            String key = PinyinUtil.getPinyin(str);
            for (Contact contact : contacts) {
                if (contact.getSortKey() != null && contact.getSortKey().contains(key)) {
                    keywordContacts.add(contact);
                }
            }
            // When nothing matches, the list is hidden and the result view is shown, and the
            // adapter keeps its previous items.
            if (keywordContacts.isEmpty()) {
                resultView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                resultView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setItems(keywordContacts);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The observers are removed so that the singletons do not hold on to this activity after
        // it is destroyed.
        FriendListManager.getInstance().deleteObserver(this);
        GroupListManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
