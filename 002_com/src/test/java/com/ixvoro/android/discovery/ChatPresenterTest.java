package com.ixvoro.android.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ixvoro.android.discovery.core.LoginCallback;
import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.db.HistoryMessage;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.MessageFactory;
import com.ixvoro.android.discovery.model.TextMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatPresenter;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatPresenterTest {

    /**
     * Logs in, sends a text in a one-to-one conversation and reads the conversation back.
     */
    @Test
    public void sentTextIsReadBackAsTextMessage() {
        SessionManager session = SessionManager.getInstance();
        session.init(RuntimeEnvironment.getApplication(), android.R.drawable.stat_notify_chat, false);
        session.saveUser("user-1", "U1", "S1");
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
        assertEquals(1, loginResult.size());

        RecordingView view = new RecordingView();
        ChatPresenter presenter = new ChatPresenter(view, "user2", TIMConversationType.C2C);
        presenter.sendMessage(new TextMessage("你好").getMessage());
        assertEquals(1, view.sent.size());

        presenter.loadMessages(null);
        assertEquals(1, view.pages.size());
        assertNotNull(view.pages.get(0));
        assertEquals(1, view.pages.get(0).size());
        ChatMessage message = MessageFactory.createMessage(view.pages.get(0).get(0));
        assertTrue(message instanceof TextMessage);
        assertEquals("你好", message.getText2());
        assertTrue(message.isSelf());
        assertEquals("user1", message.getSenderName());
    }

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
            return null;
        }
    }
}
