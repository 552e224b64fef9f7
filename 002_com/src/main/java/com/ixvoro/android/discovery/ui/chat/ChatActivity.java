/*
 * Chat screen that keeps an in-memory list of ChatMessage rows, oldest first, and shares that list
 * with ChatAdapter. ChatPresenter drives the screen through the ChatActionListener callbacks.
 * onCreate checks the extras and builds the views before creating and starting the presenter, so
 * the presenter's callbacks find the adapter in place; onDestroy stops it. SDK messages are
 * converted through MessageFactory and filtered. Rows are found again by reference to their
 * TIMMessage, and every list change is followed by an adapter notifyChange call with a code and an
 * argument.
 */
package com.ixvoro.android.discovery.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.db.HistoryMessage;
import com.ixvoro.android.discovery.model.BackgroundMessage;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.FriendListManager;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.GroupListManager;
import com.ixvoro.android.discovery.model.MessageFactory;
import com.ixvoro.android.discovery.model.StrangerProfileCache;
import com.ixvoro.android.discovery.model.SystemMessage;
import com.ixvoro.android.discovery.model.TextMessage;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.PeerCheckUtil;
import com.ixvoro.android.discovery.util.ToastHelper;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat with one user or group (extras "identify" and "type"): the messages, oldest at the top,
 * older pages loaded when scrolled to the top, and a text input to send.
 */
public class ChatActivity extends BaseActivity implements ChatActionListener {

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because Android requires a new task to
     * start an activity from outside one.
     */
    public static void start(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private String identify;
    private TIMConversationType type;
    private ChatPresenter presenter;
    private ChatAdapter adapter;
    /**
     * Index 0 is the oldest row. The adapter holds this same list, so every change must be
     * followed by a notify call.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private RecyclerView recyclerView;
    private EditText input;
    private TextView historyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        identify = getIntent().getStringExtra("identify");
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // Without a peer or type no conversation can open, so the screen closes before any view or
        // presenter exists. onDestroy still runs afterwards, which is why it checks presenter for
        // null.
        if (TextUtils.isEmpty(identify) || type == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_discovery_chat);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getPeerName());
        }
        historyView = findViewById(R.id.activity_discovery_chat_tvHistory);
        input = findViewById(R.id.activity_discovery_chat_etInput);
        recyclerView = findViewById(R.id.activity_discovery_chat_rvMessages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(this, messages, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // When scrolling stops at the very top, the oldest shown SDK message becomes the
                // anchor for the next older page. An empty list skips this because there is no
                // anchor.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(-1) && !messages.isEmpty()) {
                    presenter.loadMessages(messages.get(0).getMessage());
                }
            }
        });
        findViewById(R.id.activity_discovery_chat_btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Blank input is ignored, but non-blank text is sent untrimmed.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                // Only the SDK message is handed to the presenter; this listener adds no row
                // itself.
                presenter.sendMessage(new TextMessage(text).getMessage());
                input.setText("");
            }
        });
        presenter = new ChatPresenter(this, identify, type);
        presenter.start();
    }

    private String getPeerName() {
        if (type == TIMConversationType.Group) {
            // A group takes its name from GroupListManager. A C2C peer falls back to its raw id
            // when no profile is known.
            return GroupListManager.getInstance().getGroupName(identify);
        }
        FriendProfile profile = getFriendProfile();
        return profile != null ? profile.getName() : identify;
    }

    /**
     * Shown messages only; unparsed, system and background messages are left out.
     */
    private ChatMessage toChatMessage(TIMMessage timMessage) {
        ChatMessage message = MessageFactory.createMessage(timMessage);
        if (message == null || message instanceof SystemMessage || message instanceof BackgroundMessage) {
            return null;
        }
        return message;
    }

    /**
     * Compares by reference, so only the same TIMMessage instance matches. Returns -1 when the
     * message is absent.
     */
    private int indexOf(TIMMessage timMessage) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessage() == timMessage) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showMessages(List<TIMMessage> timMessages) {
        // A null page signals a failed load and leaves the list unchanged.
        if (timMessages == null) {
            return;
        }
        List<ChatMessage> page = new ArrayList<>();
        for (TIMMessage timMessage : timMessages) {
            ChatMessage message = toChatMessage(timMessage);
            if (message != null) {
                page.add(message);
            }
        }
        // Pages arrive newest first. Reversing them puts them oldest first before they go in front
        // of the list, so SDK order C, B, A becomes A, B, C.
        Collections.reverse(page);
        // This must be read before addAll. The adapter gets code 0 for the first page, or 1 for an
        // older page, with the number of rows added.
        boolean first = messages.isEmpty();
        messages.addAll(0, page);
        // Filtered messages are not counted, so a page of 20 with 2 system messages reports 18.
        adapter.notifyChange(first ? 0 : 1, page.size());
    }

    @Override
    public void showMessage(TIMMessage timMessage) {
        if (timMessage == null) {
            adapter.notifyChange(0, 0);
            return;
        }
        int index = indexOf(timMessage);
        // A message already in the list is refreshed in place at its index rather than appended a
        // second time.
        if (index >= 0) {
            adapter.notifyChange(3, index);
            return;
        }
        ChatMessage message = toChatMessage(timMessage);
        if (message == null) {
            return;
        }
        // New messages go to the end, the newest position, reported as code 2 with a count of 1.
        messages.add(message);
        adapter.notifyChange(2, 1);
    }

    @Override
    public void showHistoryMessages(final List<HistoryMessage> historyMessages) {
        // Work is posted to the UI thread, so the presenter may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (historyMessages == null || historyMessages.isEmpty()) {
                    historyView.setVisibility(View.GONE);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (HistoryMessage history : historyMessages) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    // Times are treated as seconds and multiplied by 1000 into the milliseconds
                    // Date expects. Each entry becomes one line of date, sender and content.
                    sb.append(PeerCheckUtil.formatDate(new java.util.Date(history.time * 1000)))
                            .append(' ').append(history.sender).append(": ").append(history.content);
                }
                historyView.setText(sb);
                historyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void clearAllMessage() {
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        // Only a message already in the list is refreshed; an unknown one is ignored.
        int index = indexOf(message);
        if (index >= 0) {
            adapter.notifyChange(3, index);
        }
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            // The failure text goes into desc, shown under the row, before the row is refreshed.
            messages.get(index).setDesc(desc);
            adapter.notifyChange(3, index);
        }
    }

    @Override
    public void onDisconnected(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showToast(String message) {
        ToastHelper.show(this, message);
    }

    @Override
    public void onDelete(ChatMessage message) {
        // The SDK copy is removed even when the row is not found in the list.
        int index = messages.indexOf(message);
        message.getMessage().remove();
        if (index >= 0) {
            messages.remove(index);
            adapter.notifyChange(4, index);
        }
    }

    @Override
    public void onMore(ChatMessage message) {
        adapter.setSelectionMode(true, message);
        onSelectionChanged();
    }

    @Override
    public void onResend(ChatMessage message) {
        // The failed row is taken out first, then the same SDK message is sent again.
        int index = messages.indexOf(message);
        if (index >= 0) {
            messages.remove(index);
            adapter.notifyChange(4, index);
        }
        presenter.sendMessage(message.getMessage());
    }

    @Override
    public void onSelectionChanged() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The subtitle shows the adapter's selected count, for example 3 rows.
            actionBar.setSubtitle("已选择" + adapter.getSelectedCount() + "条");
        }
    }

    @Override
    public FriendProfile getFriendProfile() {
        if (type != TIMConversationType.C2C) {
            return null;
        }
        FriendProfile profile = FriendListManager.getInstance().getFriend(identify);
        if (profile == null) {
            // A non-friend is wrapped from the stranger cache. The result is null if neither
            // source knows the id.
            TIMUserProfile stranger = StrangerProfileCache.getInstance().getProfile(identify);
            if (stranger != null) {
                profile = new FriendProfile(stranger);
            }
        }
        return profile;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, clearing the selection and the subtitle. The screen
        // closes only when not selecting. adapter is null if onCreate finished early.
        if (adapter != null && adapter.selectionMode) {
            adapter.clearSelection();
            adapter.setSelectionMode(false, null);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(null);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, so it also exits selection mode first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
