package com.ixvavik.rc.assistant.internal.bean;

/**
 * One chat bubble; selected marks the user's own message, the timestamp is its id.
 */
public class ChatMessage {
    public String text;
    public boolean selected;
    public long timestamp;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
