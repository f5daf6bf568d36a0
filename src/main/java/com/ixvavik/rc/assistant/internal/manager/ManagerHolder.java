package com.ixvavik.rc.assistant.internal.manager;

/**
 * Holds the one AssistantManager.
 */
public final class ManagerHolder {
    public static final AssistantManager manager = AssistantManager.getInstance();
}
