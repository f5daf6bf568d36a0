package com.ixvavik.rc.assistant.internal.manager;

import com.ixvavik.rc.assistant.internal.bean.AssistantItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The consultant list, filled from the consultant_* arrays once consent is given; initialized
 * opens the assistant tab.
 */
public final class AssistantManager {
    public static final int[] consultantIds = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    public static AssistantManager instance;
    public final List<AssistantItem> consultants = new ArrayList<>();
    public boolean initialized;

    public static synchronized AssistantManager getInstance() {
        if (instance == null) {
            instance = new AssistantManager();
        }
        return instance;
    }
}
