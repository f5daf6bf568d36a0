/*
 * Sends the chat message on any editor action from the input field, whatever the action id or key
 * event, and returns true so the action counts as handled.
 */
package com.ixvavik.rc.assistant.internal.activity;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
    public final ChatActivity activity;
    public ChatEditorActionListener(ChatActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent event) {
        int DEFAULT_INDEX = ChatActivity.DEFAULT_INDEX;
        activity.sendMessage();
        return true;
    }
}
