/*
 * Runs one IM conversation for a chat screen: it sends messages, pages stored messages into the
 * view, and reacts to four app-wide event singletons. start() subscribes to those events and
 * triggers the first loads, and stop() must be called to unsubscribe. Live messages reach the view
 * through update(), whether they come from other parties or from sendMessage(). A second,
 * server-side history is fetched only when a sync is due. That history is saved through
 * HistoryStore on TaskExecutor, and then read back into the view by loadLocalHistory().
 */
package com.ixvoro.android.discovery.ui.chat;

import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.discovery.b.ApiFactory;
import com.ixvoro.android.discovery.db.HistoryMessage;
import com.ixvoro.android.discovery.event.ConnectionEvent;
import com.ixvoro.android.discovery.event.MessageEvent;
import com.ixvoro.android.discovery.event.RefreshEvent;
import com.ixvoro.android.discovery.event.ShareResultEvent;
import com.ixvoro.android.discovery.model.ApiResponse;
import com.ixvoro.android.discovery.util.HistoryStore;
import com.ixvoro.android.discovery.util.HistorySyncChecker;
import com.ixvoro.android.discovery.util.HistorySyncRecorder;
import com.ixvoro.android.discovery.util.ParamsBuilder;
import com.ixvoro.android.discovery.util.TaskExecutor;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Response;

public class ChatPresenter implements Observer {

    private ChatActionListener view;
    /**
     * Resolved once in the constructor from the peer identifier and type; every load, send and
     * read mark goes through this object.
     */
    private TIMConversation conversation;
    private io.reactivex.disposables.Disposable disposable;

    /**
     * Set while a getMessage request is in flight, so that only one page request runs at a time.
     */
    private boolean loading = false;

    public ChatPresenter(ChatActionListener view, String identifier, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identifier);
    }

    /**
     * Must be paired with stop(), because each addObserver call leaves this presenter, and through
     * it the view, held by a singleton.
     */
    public void start() {
        ShareResultEvent.getInstance().addObserver(this);
        ConnectionEvent.getInstance().addObserver(this);
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);

        // A null anchor is used here and on refresh to ask for the first page.
        loadMessages(null);
        loadLocalHistory();
        // The remote history is fetched only when the checker reports that a sync is due for this
        // peer, while the local copy is shown right away.
        if (HistorySyncChecker.shouldSync(conversation.getPeer())) {
            loadPeerInfo();
        }
    }

    /**
     * Removes the same four observers that start() added.
     */
    public void stop() {
        ShareResultEvent.getInstance().deleteObserver(this);
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        ConnectionEvent.getInstance().deleteObserver(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**********************************
     *  外部使用接口
     *********************************/

    public TIMConversation getConversation() {
        return conversation;
    }

    public void sendMessage(final TIMMessage message) {
        // A non-empty error text from ConnectionEvent means the user is not logged in to IM, so
        // the message is not sent and the text is shown instead.
        String error = ConnectionEvent.getInstance().getErrorMessage();
        if (!TextUtils.isEmpty(error)) {
            // 用户没有登录成功，弹出提示信息
            view.showToast(error);
            return;
        }
        // The send is asynchronous, and both callbacks report the caller's message object rather
        // than the one the SDK returns.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage msg) {
                view.onSendMessageSuccess(message);
            }

            @Override
            public void onError(int code, String s) {
                view.onSendMessageFail(code, s, message);
            }
        });
        // The event is fired right after the send is queued, before the result is known. This
        // presenter observes MessageEvent, so update() shows the message at once and marks the
        // conversation read.
        MessageEvent.getInstance().notifyMessage(message);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Each branch casts data to the payload type that its event is expected to carry.
        if (observable instanceof MessageEvent) {
            // 聊天实时消息
            TIMMessage message = (TIMMessage) data;
            // A message is shown only if both the peer and the type match this conversation. A
            // null message also passes this check and goes to showMessage.
            if (message == null || (message.getConversation().getPeer().equals(conversation.getPeer()) &&
                    message.getConversation().getType() == conversation.getType())) {
                view.showMessage(message);
                markRead();
            }
        } else if (observable instanceof RefreshEvent) {
            // 会话列表更新
            view.clearAllMessage();
            // The view is cleared first and then the first page is reloaded. If a load is already
            // running, this call returns early, and the earlier request is the one that refills
            // the list.
            loadMessages(null);
        } else if (observable instanceof ConnectionEvent) {
            // 与IM断开链接
            String errorMessage = (String)data;
            Log.d("ChatPresenter", errorMessage);
            // Only the error text is passed on; no reconnect is attempted here.
            view.onDisconnected(errorMessage);
        } else if (observable instanceof ShareResultEvent) {
            SendMessageToWX.Resp resp = (SendMessageToWX.Resp)data;
            // Share results for other screens are ignored, so this presenter only toasts for
            // transactions whose tag starts with discovery_chat.
            if (resp.transaction == null || !resp.transaction.startsWith("discovery_chat")) {
                return;
            }
            // Each known result code gets its own toast, and any other code falls to the generic
            // message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    view.showToast("分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    view.showToast("取消分享");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    view.showToast("分享拒绝");
                    break;
                default:
                    view.showToast("异常返回");
                    break;
            }
        }
    }

    /**
     * 读取最新的消息
     * @param lastMessage 上一页的最后一条消息
     */
    public void loadMessages(TIMMessage lastMessage) {
        // A second call made while a request is pending is dropped, not queued.
        if (loading) {
            // 如果已经在loading了，就不再次loading
            return;
        }

        // A page of 10 messages is requested, starting from lastMessage. The flag is cleared in
        // both callbacks, so the next call can proceed either way.
        loading = true;
        // 读取消息
        conversation.getMessage(10, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                loading = false;
                view.showMessages(timMessages);
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
                // On error the view still gets a call, with null, so it can end any loading state.
                view.showMessages(null);
                Log.e("ChatPresenter", "get message error" + desc);
            }
        });
    }

    /**
     * 标记会话已读
     */
    public void markRead() {
        conversation.setReadMessage();
    }

    public void loadPeerInfo() {
        // The request runs on the io scheduler, and the result is handled on the main thread.
        ApiFactory.getService()
                .getHistoryMessages(ParamsBuilder.buildPeerParams(conversation.getPeer()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ApiResponse<List<HistoryMessage>>>>() {
                    @Override
                    public void accept(Response<ApiResponse<List<HistoryMessage>>> response) throws Exception {
                        // Each failed check stops the chain. An HTTP failure or an API-level
                        // failure shows its message as a toast, while a null response, body or
                        // data is dropped silently.
                        if (response == null) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            view.showToast(response.message());
                            return;
                        }
                        ApiResponse<List<HistoryMessage>> body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (!body.isSuccess) {
                            view.showToast(body.message);
                            return;
                        }
                        if (body.data == null) {
                            return;
                        }
                        saveMessages(body.data);
                    }
                }, new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast(throwable.getMessage());
                    }
                });
    }

    void saveMessages(final List<HistoryMessage> messages) {
        // The save is handed to TaskExecutor rather than run on the main thread, where the Rx
        // result arrives.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HistoryStore.save(conversation.getPeer(), messages, new HistoryStore.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        // The sync time is recorded only after a successful save, so a failed save
                        // leaves the next start() free to fetch again.
                        HistorySyncRecorder.recordSyncTime(conversation.getPeer(), System.currentTimeMillis());
                        // The saved history is read back from the store, so the view shows what
                        // was actually persisted.
                        loadLocalHistory();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        view.showToast(errorMsg);
                    }
                });
            }
        });
    }

    public void loadLocalHistory() {
        // Reads this peer's stored history through TaskExecutor, then passes the list to the view.
        // It is called on start() and after each successful save.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HistoryStore.load(conversation.getPeer(), new HistoryStore.LoadCallback() {
                    @Override
                    public void onLoaded(List<HistoryMessage> messages) {
                        view.showHistoryMessages(messages);
                    }
                });
            }
        });
    }
}
