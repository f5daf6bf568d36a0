/*
 * Robolectric tests of the AI assistant: ChatActivity conversations against StandInServer, and
 * MainActivity's assistant tab gated by privacy consent. setUp starts the server and replaces
 * ManagerHolder's consultant list with a single item built from the first entry of each consultant
 * string array, so position 0 always exists. ask builds a ChatActivity for that consultant, types
 * and sends a question, and then alternates main-looper idling with short sleeps until the last
 * message no longer starts with 正在思考中.
 */
package com.ixvavik.rc.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.R;
import com.ixvavik.rc.assistant.internal.activity.ChatActivity;
import com.ixvavik.rc.assistant.internal.bean.AssistantItem;
import com.ixvavik.rc.assistant.internal.bean.ChatMessage;
import com.ixvavik.rc.assistant.internal.manager.ManagerHolder;
import com.ixvavik.rc.assistant.internal.network.AiNetworkService;
import com.ixvavik.rc.host.ShadowConsumerIrManager;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.utils.PrivacyComplianceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class ChatActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        AssistantItem item = new AssistantItem();
        // type holds a drawable resource id, the consultant_head_1 mipmap.
        item.type = R.mipmap.consultant_head_1;
        item.title = res.getStringArray(R.array.consultant_texts)[0];
        item.content = res.getStringArray(R.array.consultant_describes)[0];
        item.extra = res.getStringArray(R.array.consultant_default_ask)[0];
        // Cleared first so repeated setUp runs never add a second item to the shared list.
        ManagerHolder.manager.consultants.clear();
        ManagerHolder.manager.consultants.add(item);
    }

    /** Sends a question to the consultant at position 0, runs the main looper until the activity's list ends in a reply. */
    private static List<ChatMessage> ask(String question) throws Exception {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        // The first message in the list must greet with the consultant's title.
        assertTrue(activity.adapter.messages.get(0).text.startsWith("您好！我是" + ManagerHolder.manager.consultants.get(0).title));
        activity.inputField.setText(question);
        activity.sendButton.performClick();
        // Up to 500 rounds of 10 ms, about five seconds; the loop ends as soon as the last message
        // is no longer the placeholder.
        for (int i = 0; i < 500 && activity.messages.get(activity.messages.size() - 1).text.startsWith("正在思考中"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The activity's list and the adapter's must be equal, so the reply is what the screen
        // shows.
        assertEquals(activity.messages, activity.adapter.messages);
        return activity.messages;
    }

    /** From the app's start: the assistant tab is refused before consent; after Agree it lists the consultants, and one opens the chat. */
    @Test
    public void assistantTabOpensOnlyAfterConsent() {
        // a fresh start: the singletons as a new process has them
        ManagerHolder.manager.consultants.clear();
        ManagerHolder.manager.initialized = false;
        AssistantConfig.getInstance().enabled = false;
        // Cleared so consent starts unrecorded, as on a first launch.
        PrivacyComplianceManager.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.assistantTab.performClick();
        // The toast uses a custom view, so its text is read from R.id.toast_text inside it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("请先同意隐私协议后使用AI助理功能", toast.getText().toString());
        // A refused click must not create the assistant fragment.
        assertNull(main.assistantFragment);

        // The latest dialog is the consent dialog; the checkbox is ticked before Agree is clicked.
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) consent.findViewById(R.id.agree_checkbox)).setChecked(true);
        consent.findViewById(R.id.btn_agree).performClick();
        main.assistantTab.performClick();
        // Runs main-looper work due within one second, including what Agree and the second tab
        // click post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = (RecyclerView) main.assistantFragment.getView();
        String[] names = main.getResources().getStringArray(R.array.consultant_texts);
        // The list must hold the whole consultant_texts array, not the single item setUp added,
        // which this test cleared.
        assertEquals(names.length, list.getAdapter().getItemCount());
        // Reading the row at index 1 needs at least two rows laid out.
        View row = list.getChildAt(1);
        assertEquals(names[1], ((TextView) row.findViewById(R.id.assistant_type)).getText().toString());
        row.performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // The row click may start more than one activity, so the queue is drained and the last
        // intent checked.
        Intent chat = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).peekNextStartedActivity() != null) {
            chat = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The position extra carries the clicked row's index.
        assertEquals(1, chat.getIntExtra("position", -1));
    }

    @Test
    public void questionGetsTheStreamedReplyKeptInTheList() throws Exception {
        List<ChatMessage> messages = ask("空调怎么开");
        ChatMessage reply = messages.get(messages.size() - 1);
        // The reply quotes the question in its opening; the message before it, the question, is
        // marked selected and has a different timestamp.
        assertTrue(reply.text, reply.text.startsWith("关于“空调怎么开”："));
        assertTrue(messages.get(messages.size() - 2).selected);
        assertTrue(reply.timestamp != messages.get(messages.size() - 2).timestamp);
    }

    @Test
    public void serverErrorShowsTheErrorBubble() throws Exception {
        // The client's key is set to one the server does not share, so the exchange ends in HTTP
        // 500, shown as an error bubble.
        System.setProperty(AiNetworkService.DES_KEY_PROPERTY, "not-the-server-key");
        try {
            List<ChatMessage> messages = ask("空调怎么开");
            ChatMessage last = messages.get(messages.size() - 1);
            assertTrue(last.text, last.text.startsWith("抱歉，网络连接失败 (HTTP 500)"));
            assertTrue(messages.get(messages.size() - 2).selected);
            // The error bubble must be stamped strictly later than the question.
            assertTrue(last.timestamp > messages.get(messages.size() - 2).timestamp);
        } finally {
            // In finally so it runs even when an assertion fails.
            StandInServer.start();
        }
    }
}
