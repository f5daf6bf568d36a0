/*
 * Compares an old and a new message list for DiffUtil. Items match when their timestamps are
 * equal, and a matched item counts as unchanged only when its text, selected flag and timestamp
 * are all equal. For example, a message with the same timestamp but new text shows as a change on
 * that row rather than a removal plus an insertion.
 */
package com.ixvavik.rc.assistant.internal.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.ixvavik.rc.assistant.internal.bean.ChatMessage;

import java.util.ArrayList;

public final class MessageDiffCallback extends DiffUtil.Callback {
    public final ArrayList<ChatMessage> oldList;
    public final ArrayList<ChatMessage> newList;


    public MessageDiffCallback(ArrayList<ChatMessage> oldList, ArrayList<ChatMessage> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }


    @Override
    public final boolean areContentsTheSame(int p1, int p2) {
        ChatMessage oldText = oldList.get(p1);
        ChatMessage newText = newList.get(p2);
        // No payload is supplied for a change, so a changed row gets a full rebind through the
        // two-argument bind.
        if (!oldText.text.equals(newText.text)) return false;
        if (oldText.selected != newText.selected) return false;
        return oldText.timestamp == newText.timestamp;
    }

    @Override
    public final boolean areItemsTheSame(int p1, int p2) {
        ChatMessage oldMessage = oldList.get(p1);
        ChatMessage newMessage = newList.get(p2);
        return oldMessage.timestamp == newMessage.timestamp;
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }
}
