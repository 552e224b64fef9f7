/*
 * Drives a RecyclerView chat list over a caller-owned list of ChatMessage objects. getItemViewType
 * turns each message's type string into a view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills it. A multi-select mode keyed by message id is turned on with
 * setSelectionMode, toggled by row clicks and read back with getSelectedIds. notifyChange tells
 * RecyclerView what changed in the shared list and can scroll there after a short delay.
 */
package com.ixvoro.android.discovery.ui.chat;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.util.AppConfig;
import com.ixvoro.android.discovery.widget.renderView.CheckableViewHolder;
import com.ixvoro.android.discovery.widget.renderView.GroupTipMessageHolder;
import com.ixvoro.android.discovery.widget.renderView.ImageMessageHolder;
import com.ixvoro.android.discovery.widget.renderView.ListHolder;
import com.ixvoro.android.discovery.widget.renderView.LocationMessageHolder;
import com.ixvoro.android.discovery.widget.renderView.SingleCardHolder;
import com.ixvoro.android.discovery.widget.renderView.TextMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * The constructor replaces this with the caller's list itself, so the caller changes the data
     * and must then report the change through notifyChange.
     */
    List<ChatMessage> messages = new ArrayList<>();

    private ChatActionListener listener;

    private RecyclerView recyclerView;

    public ChatAdapter(Context context, List<ChatMessage> messages, ChatActionListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }


    /**
     * Set in onAttachedToRecyclerView; scrollToPositionDelayed needs it, so scrolling only works
     * once the adapter is attached to a RecyclerView with a LinearLayoutManager.
     */
    private LinearLayoutManager layoutManager;
    boolean selectionMode = false;
    /**
     * Keys are message ids and values are adapter positions at selection time; only keys are used
     * for lookups. Created lazily on first entering selection mode, then kept; clearSelection
     * empties it but does not drop it.
     */
    private LongSparseArray<Integer> selectedPositions;


    /**
     * The first selected message is recorded only when the map is created, so later calls only
     * flip the flag and rebind every row to show or hide checkboxes.
     */
    public void setSelectionMode(boolean selectionMode, ChatMessage firstSelectedMessage) {
        this.selectionMode = selectionMode;
        if (selectedPositions == null && this.selectionMode) {
            selectedPositions = new LongSparseArray<>(0);
            if (firstSelectedMessage != null) {
                int pos = messages.indexOf(firstSelectedMessage);
                selectedPositions.put(getMessageId(pos), pos);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when getMessage yields null, for example for position -1 or an empty list.
     */
    private long getMessageId(int position) {
        ChatMessage message = getMessage(position);
        return message != null ? message.getId() : 0;
    }

    public int getSelectedCount() {
        return selectedPositions != null ? selectedPositions.size() : 0;
    }

    public void clearSelection() {
        if (selectedPositions != null) {
            selectedPositions.clear();
        }
    }

    /**
     * Returns an empty array outside selection mode even if entries remain; ids come out in
     * LongSparseArray key order, which is ascending.
     */
    public long[] getSelectedIds() {
        long[] ids = new long[0];
        if (selectionMode && selectedPositions != null) {
            ids = new long[selectedPositions.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = selectedPositions.keyAt(i);
            }
        }
        return ids;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
    }


    /**
     * Position -1 matches RecyclerView.NO_POSITION; any other out-of-range position reaches
     * List.get and throws.
     */
    public ChatMessage getMessage(int position) {
        if (position == -1) {
            return null;
        } else if (messages != null && messages.size() != 0) {
            return messages.get(position);
        } else {
            return null;
        }

    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;


        // Group tips are not selectable, so they get no click listener
        if (viewType >= 6) {
            return GroupTipMessageHolder.create(parent, layoutInflater);
        } else {
            switch (viewType) {
                case 1:
                    viewHolder = TextMessageHolder.create(parent, layoutInflater);
                    break;

                case 2:
                    viewHolder = ImageMessageHolder.create(parent, layoutInflater);
                    break;

                case 3:
                    viewHolder = LocationMessageHolder.create(parent, layoutInflater);
                    break;
                case 4:
                    viewHolder = ListHolder.create(parent, layoutInflater);
                    break;

                case 5:
                    viewHolder = SingleCardHolder.create(parent, layoutInflater);
                    break;

                default:
                    break;
            }
        }

        // Type 0, an unrecognised message type, gets a bare empty View with no click listener;
        // onBindViewHolder's default branch leaves it untouched.
        if (viewHolder == null) {
            viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
            return viewHolder;
        }

        // The listener reads the adapter position at click time rather than at creation, so rows
        // shifted by later inserts or removals still resolve to the right message. The cast relies
        // on every holder built for types 1 to 5 being a CheckableViewHolder.
        final RecyclerView.ViewHolder finalViewHolder = viewHolder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selectionMode || selectedPositions == null) {
                    return;
                }

                int position = finalViewHolder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                // Toggle by id: clicking a row whose message id is 42 and not yet stored puts 42
                // and checks the box; a second click deletes 42 and unchecks it.
                boolean isSelected = selectedPositions.get(getMessageId(position)) != null;
                if (isSelected) {
                    selectedPositions.delete(getMessageId(position));
                } else {
                    selectedPositions.put(getMessageId(position), position);
                }
                ((CheckableViewHolder) finalViewHolder).checkBox.setChecked(!isSelected);
            }
        });
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final int type = getItemViewType(position);
        final ChatMessage message = getMessage(position);
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                if (message == null) {
                    return;
                }
                CheckableViewHolder checkableViewHolder = (CheckableViewHolder) viewHolder;
                checkableViewHolder.bind(message, selectionMode, listener);
                // Holders are recycled, so the checkbox state is rebuilt from the map on every
                // bind instead of being kept in the view.
                if (selectionMode && selectedPositions != null) {
                    checkableViewHolder.checkBox.setChecked(selectedPositions.get(getMessageId(position)) != null);
                }
                break;

            // 系统消息
            case 6:
                ((GroupTipMessageHolder) viewHolder).bind(message);

            default:
                break;
        }

    }

    /**
     * View types: 1 text, 2 image, 3 location, 4 article list, 5 single article, 6 group tips, 0 unknown.
     */
    @Override
    public int getItemViewType(int position) {
        // Two steps: the string becomes an intermediate kind, then the kind becomes the view type.
        // Strings not listed leave kind at -1, which falls through to type 0.
        int kind = -1;
        ChatMessage message = messages.get(position);
        switch (message.type) {
            case "text":
                kind = 0;
                break;
            case "image":
                kind = 1;
                break;
            case "article":
                kind = 2;
                break;
            case "location":
                kind = 3;
                break;
            case "group_tips":
                kind = 4;
                break;
        }

        int type = 0;
        switch (kind) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                // Exactly one article gives the single-card type 5; null articles or any other
                // count, including zero, give the list type 4.
                ArticleMessage chatMessage = (ArticleMessage) message;
                if (chatMessage.articles != null && chatMessage.articles.size() == 1) {
                    type = 5;
                } else {
                    type = 4;
                }
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 6;
                break;
        }

        return type;
    }

    /**
     * Action codes: 0 full reload, 1 older messages prepended, 2 new messages appended, 3 one row
     * changed, 4 one row removed. For 3 and 4 the size argument is a position, not a count.
     */
    public void notifyChange(int action, int size) {
        if (action == 0) {
            notifyDataSetChanged();
            scrollToPositionDelayed(getItemCount() - 1);
        }

        // 新消息刷新
        else if (action == 2) {
            // The list must already hold the new items: with 13 messages and size 3, rows 10 to 12
            // are reported inserted, then the view scrolls to row 12.
            notifyItemRangeInserted(messages.size() - size, size);
            scrollToPositionDelayed(getItemCount() - 1);
        }

        // 刷新单行
        else if (action == 3) {
            // Here size is the index of the changed row.
            notifyItemChanged(size);
        }

        // 缓存消息刷新
        else if (action == 1) {
            // 刷新显示
            notifyItemRangeInserted(0, size);

            // 跳转列表位置
            scrollToPositionDelayed(size);
        }

        // 撤回消息刷新
        else if (action == 4) {
            // Here size is the index of the removed row; the range after it is rebound so the rows
            // that moved up redraw.
            notifyItemRemoved(size);
            notifyItemRangeChanged(size, messages.size() - size);
        }

    }


    /**
     * The 200 ms delay on the app-wide handler lets RecyclerView lay out the notified change
     * before scrolling, which puts the target row at the top with zero offset. For action 1,
     * scrolling to size keeps the message that was first before the prepend at the top.
     */
    private void scrollToPositionDelayed(final int position) {
        AppConfig.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }, 200);
    }
}
