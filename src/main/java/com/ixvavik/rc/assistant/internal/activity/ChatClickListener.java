/*
 * Handles a click in the chat screen by the action code fixed at construction: code 0 closes the
 * activity, and any other code sends the current message.
 */
package com.ixvavik.rc.assistant.internal.activity;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final ChatActivity activity;


    /**
     * The type argument becomes the action code; onClick treats only 0 specially.
     */
    public ChatClickListener(ChatActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        ChatActivity activity = this.activity;
        int action = this.action;

        switch (action) {
            case 0: {
                int defaultIndex = ChatActivity.DEFAULT_INDEX;
                activity.finish();
                break;
            }
            default: {
                int defaultIndex = ChatActivity.DEFAULT_INDEX;
                activity.sendMessage();
                break;
            }
        }
    }
}
