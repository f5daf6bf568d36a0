/*
 * Renders the chat transcript: messages with selected true use one layout and the rest another,
 * each showing its text and an HH:mm time. Rows have stable ids equal to message timestamps, which
 * the diff callback also uses to match items, so timestamps must be unique within the list.
 * updateMessages swaps in a copy of a whole new list through DiffUtil. updateContent changes one
 * message's text in place and sends a "message_content" payload, which the three-argument bind
 * handles by resetting only the text instead of rebinding the row.
 */
package com.ixvavik.rc.assistant.internal.adapter;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.TextStyleHelper;
import com.ixvavik.rc.assistant.internal.bean.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.platform.l;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    /**
     * updateMessages replaces this list with a copy, but the copy is shallow, so updateContent's
     * text edits also reach ChatMessage objects that a caller's list shares.
     */
    public ArrayList<ChatMessage> messages;


    {
        this.messages = new ArrayList<>();
    }


    public final SimpleDateFormat timeFormat;


    {
        // Formats in 24-hour hours and minutes in the default locale; a message sent at 14:05
        // local time shows "14:05".
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }


    public ChatMessageAdapter() {
        // Stable ids let RecyclerView keep each view tied to its message across updates; getItemId
        // supplies the timestamp.
        setHasStableIds(true);
    }


    @Override
    public final MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1, a selected message, inflates the user layout; any other type, 2 in
        // practice, inflates the AI layout.
        int layout_id = viewType == 1 ? l.p("item_chat_user") : l.p("item_chat_ai");
        View view = LayoutInflater.from(parent.getContext()).inflate(layout_id, parent, false);
        return new MessageViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(MessageViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only "message_content" payloads are
        // acted on and any others are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ChatMessage message = messages.get(position);
            for (Object payload : payloads) {
                if ("message_content".equals(payload)) {
                    String currentText = message.text;
                    TextView textView = holder.textView;
                    // Nothing happens when the text equals what the last payload bind set, so
                    // repeated identical updates cost nothing.
                    if (textView != null && !currentText.equals(holder.lastText)) {
                        int estimatedHeight = 0;
                        if (!currentText.isEmpty()) {
                            try {
                                TextPaint textPaint = textView.getPaint();
                                int availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                                // Fixed width before the view has been laid out
                                if (availableWidth <= 0) availableWidth = 720;

                                // Measures the new text with the view's paint, line spacing and
                                // available width to estimate the height it will take.
                                StaticLayout.Builder builder = StaticLayout.Builder.obtain(currentText, 0, currentText.length(), textPaint, availableWidth);
                                builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                                builder.setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier());
                                builder.setIncludePad(false);

                                StaticLayout staticLayout = builder.build();
                                estimatedHeight = staticLayout.getHeight() + textView.getPaddingTop() + textView.getPaddingBottom();
                            } catch (Exception e) {
                                // If measuring throws, the last recorded height is kept, or 100 px
                                // when none has been recorded; empty text leaves the estimate at
                                // 0.
                                estimatedHeight = holder.lastHeight > 0 ? holder.lastHeight : 100;
                            }
                        }

                        // Both branches set the text, but lastHeight changes only when the
                        // estimate moves by 50 px or more: with last 300, an estimate of 340 keeps
                        // 300, while 360 records 360.
                        if (Math.abs(estimatedHeight - holder.lastHeight) < 50) {
                            textView.setText(currentText);
                        } else {
                            textView.setText(currentText);
                            holder.lastHeight = estimatedHeight;
                        }

                        holder.lastText = currentText;
                    }
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(MessageViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        holder.textView.setText(message.text);
        String timeText = timeFormat.format(new Date(message.timestamp));
        holder.timeView.setText(timeText);
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final long getItemId(int position) {
        // A timestamp doubles as the id, so two messages with equal timestamps would share an id;
        // ChatUpdateTask keeps each new timestamp above the last one.
        return messages.get(position).timestamp;
    }

    @Override
    public final int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        return message.selected ? 1 : 2;
    }

    public final void updateMessages(List<ChatMessage> newMessages) {
        // A null list clears the adapter; copying keeps later changes to the caller's list from
        // altering the adapter's list without any notification.
        ArrayList<ChatMessage> safeNewList = newMessages != null ? new ArrayList<>(newMessages) : new ArrayList<>();
        MessageDiffCallback diffCallback = new MessageDiffCallback(this.messages, safeNewList);
        // The diff must be computed against the old list before the field is replaced, then
        // dispatched so RecyclerView updates only the changed rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        this.messages = safeNewList;
        diffResult.dispatchUpdatesTo(this);
    }

    public final void updateContent(int position, String newContent) {
        if (position >= 0 && position < messages.size()) {
            ChatMessage message = messages.get(position);
            // Unchanged text sends no notification, and out-of-range positions are ignored without
            // error.
            if (!message.text.equals(newContent)) {
                message.text = newContent;
                notifyItemChanged(position, "message_content");
            }
        }
    }


    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;
        public final TextView timeView;
        public String lastText = "";
        /**
         * -1 means no height recorded yet; the measuring fallback uses lastHeight only when it is
         * above 0.
         */
        public int lastHeight = -1;

        public MessageViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(l.o("message_text"));
            timeView = itemView.findViewById(l.o("message_time"));
            if (textView != null) {
                textView.setElegantTextHeight(false);
                TextStyleHelper.applyTo(textView);
            }
        }
    }
}
