package com.ixvavik.rc.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.R;
import com.ixvavik.rc.assistant.internal.activity.ChatActivity;
import com.ixvavik.rc.assistant.internal.bean.AssistantItem;
import com.ixvavik.rc.assistant.internal.bean.ChatMessage;
import com.ixvavik.rc.assistant.internal.manager.ManagerHolder;
import com.ixvavik.rc.assistant.internal.network.AiNetworkService;
import com.ixvavik.rc.host.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        AssistantItem item = new AssistantItem();
        item.type = R.mipmap.consultant_head_1;
        item.title = res.getStringArray(R.array.consultant_texts)[0];
        item.content = res.getStringArray(R.array.consultant_describes)[0];
        item.extra = res.getStringArray(R.array.consultant_default_ask)[0];
        ManagerHolder.manager.consultants.clear();
        ManagerHolder.manager.consultants.add(item);
    }

    /** Sends a question to the consultant at position 0, runs the main looper until the activity's list ends in a reply. */
    private static List<ChatMessage> ask(String question) throws Exception {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        assertTrue(activity.adapter.messages.get(0).text.startsWith("您好！我是" + ManagerHolder.manager.consultants.get(0).title));
        activity.inputField.setText(question);
        activity.sendButton.performClick();
        for (int i = 0; i < 500 && activity.messages.get(activity.messages.size() - 1).text.startsWith("正在思考中"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(activity.messages, activity.adapter.messages);
        return activity.messages;
    }

    @Test
    public void serverErrorShowsTheErrorBubble() throws Exception {
        System.setProperty(AiNetworkService.DES_KEY_PROPERTY, "not-the-server-key");
        try {
            List<ChatMessage> messages = ask("空调怎么开");
            ChatMessage last = messages.get(messages.size() - 1);
            assertTrue(last.text, last.text.startsWith("抱歉，网络连接失败 (HTTP 500)"));
            assertTrue(messages.get(messages.size() - 2).selected);
            assertTrue(last.timestamp > messages.get(messages.size() - 2).timestamp);
        } finally {
            StandInServer.start();
        }
    }
}
