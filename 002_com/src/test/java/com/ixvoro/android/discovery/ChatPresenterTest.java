/*
 * Runs the chat flow against the IM SDK classes present in the test: login() stores a user and
 * logs in, and then a ChatPresenter or a ChatActivity sends texts. RecordingView is the
 * presenter's listener in the first test. It records each shown page and each successful send, and
 * it fails the test on a failed send or a toast. The second test logs out after the chat opens and
 * checks that the unsent message still shows in the list.
 */
package com.ixvoro.android.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.core.LoginCallback;
import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.db.HistoryMessage;
import com.ixvoro.android.discovery.event.ChatEventSource;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.MessageFactory;
import com.ixvoro.android.discovery.model.TextMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.ui.chat.ChatPresenter;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat session as the app starts it (BaseApplication initialises it).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPresenterTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Logs in, sends two texts in a one-to-one conversation and reads the conversation back.
     */
    @Test
    public void sentTextsAreReadBackAsTextMessages() {
        login();

        RecordingView view = new RecordingView();
        ChatPresenter presenter = new ChatPresenter(view, "user2", TIMConversationType.C2C);
        // Each send is reported synchronously: both successes are already recorded when the next
        // assertion runs.
        presenter.sendMessage(new TextMessage("你好").getMessage());
        presenter.sendMessage(new TextMessage("在吗").getMessage());
        assertEquals(2, view.sent.size());

        // A null argument asks for the first page of the conversation.
        presenter.loadMessages(null);
        assertEquals(1, view.pages.size());
        assertNotNull(view.pages.get(0));
        assertEquals(2, view.pages.get(0).size());
        // The page lists the newest message first, so index 1 holds the first text sent and index
        // 0 the second.
        ChatMessage message = MessageFactory.createMessage(view.pages.get(0).get(1));
        assertTrue(message instanceof TextMessage);
        assertEquals("你好", message.getText2());
        assertTrue(message.isSelf());
        // The sender name comes from the logged-in session, not from the conversation partner
        // "user2".
        assertEquals("user1", message.getSenderName());
        assertEquals("在吗", MessageFactory.createMessage(view.pages.get(0).get(0)).getText2());
    }

    /**
     * The IM connection drops while the chat is open: 发送 fails, and the message stays listed in
     * its conversation.
     */
    @Test
    public void failedSendStaysListedInTheChat() {
        login();
        // The intent extras name the conversation partner and the conversation type that the
        // activity reads.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new android.content.Intent().putExtra("identify", "user3").putExtra("type", TIMConversationType.C2C)).setup().get();
        // The logout comes after the activity is set up, so the chat is open with a live
        // conversation when the connection goes away.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                fail("logout failed: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });

        ((EditText) chat.findViewById(R.id.activity_discovery_chat_etInput)).setText("你好");
        // The click reads the EditText's content and sends it over the dropped connection.
        chat.findViewById(R.id.activity_discovery_chat_btnSend).performClick();

        RecyclerView list = chat.findViewById(R.id.activity_discovery_chat_rvMessages);
        // One row shows the message in spite of the failed send.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static void login() {
        SessionManager session = SessionManager.getInstance();
        // setBaseUrl returns the session, which lets saveUser be chained onto it.
        session.setBaseUrl(UrlConfig.getDiscoveryUrl()).saveUser("user-1", "U1", "S1");
        final List<String> loginResult = new ArrayList<>();
        session.login("sig", new LoginCallback() {
            @Override
            public void onFailure(int code, String reason) {
                fail("login failed: " + code + " " + reason);
            }

            @Override
            public void onSuccess() {
                loginResult.add("ok");
            }
        });
        // The size check right after login() works only because the callback has already run,
        // synchronously; a deferred callback would leave the list empty here.
        assertEquals(1, loginResult.size());
        // After a successful login the event source shows no login tip.
        assertEquals("", ChatEventSource.getInstance().getLoginTip());
    }

    /**
     * Only the methods the first test depends on do anything: showMessages collects pages, and
     * onSendMessageSuccess collects sent messages. The rest are no-ops, except that a send failure
     * or a toast ends the test at once.
     */
    static class RecordingView implements ChatActionListener {
        final List<List<TIMMessage>> pages = new ArrayList<>();
        final List<TIMMessage> sent = new ArrayList<>();

        @Override
        public void showMessages(List<TIMMessage> messages) {
            pages.add(messages);
        }

        @Override
        public void showMessage(TIMMessage message) {
        }

        @Override
        public void showHistoryMessages(List<HistoryMessage> messages) {
        }

        @Override
        public void clearAllMessage() {
        }

        @Override
        public void onSendMessageSuccess(TIMMessage message) {
            sent.add(message);
        }

        @Override
        public void onSendMessageFail(int code, String desc, TIMMessage message) {
            fail("send failed: " + code + " " + desc);
        }

        @Override
        public void onDisconnected(String errorMessage) {
        }

        @Override
        public void showToast(String message) {
            fail("toast: " + message);
        }

        @Override
        public void onDelete(ChatMessage message) {
        }

        @Override
        public void onMore(ChatMessage message) {
        }

        @Override
        public void onResend(ChatMessage message) {
        }

        @Override
        public void onSelectionChanged() {
        }

        @Override
        public FriendProfile getFriendProfile() {
            // No friend profile is given; the presenter sees null here.
            return null;
        }
    }
}
