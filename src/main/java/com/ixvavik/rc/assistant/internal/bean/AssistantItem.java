package com.ixvavik.rc.assistant.internal.bean;

/**
 * One consultant of the AI assistant: head drawable id, name, self-introduction and a sample question.
 */
public class AssistantItem {
    public int type;
    public String title;
    public String content;
    public String extra;
}
