/*
 * Applies one chat update to the ChatActivity held in a StatusLine, with type choosing the kind of
 * update. The StatusLine code is the target row index, and a negative code skips the row work.
 * Type 0 removes that adapter row, drops a trailing placeholder reply and appends an apology
 * message built from content. Type 1 replaces the row's text and copies the entry back into the
 * activity's list. Any other type replaces the text and schedules a delayed scroll.
 */
package com.ixvavik.rc.assistant.internal.activity;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.assistant.internal.adapter.ChatMessageAdapter;
import com.ixvavik.rc.assistant.internal.bean.ChatMessage;
import com.ixvavik.rc.assistant.internal.utils.ScrollController;

import java.util.ArrayList;

public final class ChatUpdateTask implements Runnable {
    public final int type;
    public final StatusLine state;
    public final String content;

    /**
     * p1 supplies the target row index and the activity, p2 the text, and type selects the branch
     * taken in run.
     */
    public ChatUpdateTask(StatusLine p1, String p2, int type) {
        this.type = type;
        this.state = p1;
        this.content = p2;
    }

    @Override
    public final void run() {
        StatusLine state = this.state;
        String content = this.content;

        switch (type) {
            case 0: {
                // Report a failure: drop the pending reply and append an error message
                int actionCode = state.code;
                ChatActivity activity = (ChatActivity) state.message;
                // The row is removed from the adapter's list directly, not from activity.messages,
                // and an index past the end is ignored.
                if (actionCode >= 0) {
                    ChatMessageAdapter adapter = activity.adapter;
                    if (actionCode >= 0) {
                        if (actionCode < adapter.messages.size()) {
                            adapter.messages.remove(actionCode);
                            adapter.notifyItemRemoved(actionCode);
                        }
                    } else {
                    }
                }

                ArrayList<ChatMessage> messages = activity.messages;
                // If the checked message is not a user message (selected false) and its text still
                // holds the thinking placeholder, the last element is removed before the error is
                // added.
                if (!messages.isEmpty() && !((ChatMessage) okio.a_2.a(messages, 1)).selected && ((ChatMessage) okio.a_2.a(messages, 1)).text.contains("正在思考中")) {
                    messages.remove(messages.size() - 1);
                }
                ChatMessage message = new ChatMessage();
                // content is wrapped in fixed apology and retry wording, and selected false makes
                // the message use the assistant layout.
                message.text = "抱歉，" + content + "。请稍后重试。";
                message.selected = false;
                // The timestamp also serves as the row's stable id and diff key, so it stays after the last row's.
                message.timestamp = messages.isEmpty() ? System.currentTimeMillis()
                        : Math.max(System.currentTimeMillis(), ((ChatMessage) okio.a_2.a(messages, 1)).timestamp + 1);
                messages.add(message);
                // updateMessages diffs the whole list against the adapter's own list, so the
                // removal and the new row show as separate changes; the view then scrolls to the
                // new last row.
                activity.adapter.updateMessages(messages);
                activity.messageList.scrollToPosition(messages.size() - 1);
                return;
            }
            case 1: {
                // The code must be a valid index in both lists here, because the get and set below
                // are not range-checked the way updateContent is.
                int actionCode = state.code;
                if (actionCode >= 0) {
                    ChatActivity activity = (ChatActivity) state.message;
                    activity.adapter.updateContent(actionCode, content);
                    // Writing the adapter's entry back keeps the activity's list and the adapter's
                    // list holding the same message at this index.
                    activity.messages.set(actionCode, activity.adapter.messages.get(actionCode));
                    activity.messageList.scrollToPosition(activity.messages.size() - 1);
                }
                return;
            }
            default: {
                int actionCode = state.code;
                if (actionCode >= 0) {
                    ChatActivity activity = (ChatActivity) state.message;
                    activity.adapter.updateContent(actionCode, content);
                    ScrollController scrollController = activity.scrollHelper;
                    RecyclerView recyclerView = scrollController.recyclerView;
                    // Scroll scheduling is skipped until the controller's RecyclerView exists and
                    // has an adapter.
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        // Replace any pending scroll with a new delayed one
                        androidx.constraintlayout.helper.widget.IndexedRunnable pending = scrollController.pendingScroll;
                        Handler handler = scrollController.handler;
                        // Cancelling the earlier runnable means frequent updates keep pushing the
                        // scroll back; with 50 ms delay and updates every 20 ms, the scroll runs
                        // 50 ms after the last one.
                        if (pending != null) {
                            handler.removeCallbacks(pending);
                        }
                        // The new runnable is stored in pendingScroll before posting so the next
                        // update can cancel it; useLongDelay picks 100 ms instead of 50.
                        handler.postDelayed(scrollController.pendingScroll = new androidx.constraintlayout.helper.widget.IndexedRunnable(scrollController, 13),
                                scrollController.useLongDelay ? 100 : 50);
                    }
                }
                return;
            }
        }
    }
}
