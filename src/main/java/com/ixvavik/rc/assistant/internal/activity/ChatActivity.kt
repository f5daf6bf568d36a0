/*
 * Shows a chat screen for one consultant, chosen by the launching intent's position, seeds it with
 * greeting messages, and streams a reply for each sent message over server-sent events. onCreate
 * styles the system bars, binds the views, wires the RecyclerView to ChatMessageAdapter with a
 * ScrollController that tracks scrolling, and registers the send triggers. sendMessage appends the
 * user message and a placeholder to the shared messages list, pushing the whole list to the
 * adapter after each change. It then builds an encrypted POST and hands a StatusLine callback,
 * holding this activity and the placeholder, to the stream listener. onDestroy cancels the stream
 * and any calls on the client kept by AiNetworkService.
 */
package com.ixvavik.rc.assistant.internal.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvavik.rc.assistant.internal.adapter.ChatMessageAdapter
import com.ixvavik.rc.assistant.internal.bean.AssistantItem
import com.ixvavik.rc.assistant.internal.bean.ChatMessage
import com.ixvavik.rc.assistant.internal.manager.ManagerHolder
import com.ixvavik.rc.assistant.internal.network.AiNetworkService
import com.ixvavik.rc.network.NetRequestUtil
import com.ixvavik.rc.assistant.internal.utils.ScrollController
import com.ixvavik.rc.assistant.internal.utils.ScrollStateListener
import com.ixvavik.rc.database.OaidAndChatHelper
import com.ss.android.socialbase.appdownloader.f.b_2

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.platform.l
import okhttp3.internal.sse.RealEventSource

/**
 * The class is open, but onCreate and onDestroy are final, so subclasses can add members or
 * override sendMessage but cannot change the lifecycle setup or teardown.
 */
open class ChatActivity : AppCompatActivity() {

    lateinit var backButton: ImageView
    lateinit var consultantHead: ImageView
    lateinit var consultantName: TextView
    lateinit var messageList: RecyclerView
    lateinit var inputField: EditText
    lateinit var sendButton: ImageView
    lateinit var adapter: ChatMessageAdapter
    var consultant: AssistantItem? = null
    /**
     * Index into ManagerHolder.manager.consultants, read from the "position" extra and falling
     * back to DEFAULT_INDEX when the extra is absent.
     */
    var position = 0
    @JvmField var scrollHelper: ScrollController? = null
    /**
     * Single list that owns the conversation. Every add is followed by
     * adapter.updateMessages(messages) so the adapter sees the new entry.
     */
    @JvmField val messages = ArrayList<ChatMessage>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(l.p("activity_chat"))
        
        // 设置状态栏和导航栏颜色
        val targetSdkVersion = Build.VERSION.SDK_INT
        val agentWeb = window
        agentWeb.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        agentWeb.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the bar colors below to take effect.
        // The translucent flags are cleared first because they would otherwise override those
        // colors.
        agentWeb.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        agentWeb.statusBarColor = Color.parseColor("#E9F9FF")
        agentWeb.navigationBarColor = Color.parseColor("#E9F9FF")
        // Dark icons suit the pale bar color. The light navigation bar flag only exists from API
        // 26 (O), so it is added only there.
        var option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (targetSdkVersion >= Build.VERSION_CODES.O) {
            option = option or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        agentWeb.decorView.systemUiVisibility = option
        
        // 获取传递的参数
        position = intent.getIntExtra("position", DEFAULT_INDEX)
        
        // 初始化视图
        backButton = findViewById<ImageView>(l.o("chat_back"))!!
        // Each lookup is forced non-null with !!, so a layout missing any of these ids throws
        // NullPointerException during onCreate.
        consultantHead = findViewById<ImageView>(l.o("chat_consultant_head"))!!
        consultantName = findViewById<TextView>(l.o("chat_consultant_name"))!!
        messageList = findViewById<RecyclerView>(l.o("chat_recycler_view"))!!
        inputField = findViewById<EditText>(l.o("chat_input"))!!
        sendButton = findViewById<ImageView>(l.o("chat_send"))!!
        
        // 初始化RecyclerView
        adapter = ChatMessageAdapter()
        messageList.layoutManager = LinearLayoutManager(this)
        messageList.adapter = adapter
        
        // ✅ 使用带动画的DefaultItemAnimator
        val defaultAnimator = DefaultItemAnimator().apply {
            changeDuration = 200L
            moveDuration = 200L
            addDuration = 150L
            removeDuration = 150L
            supportsChangeAnimations = true  // 启用变化动画
        }
        messageList.itemAnimator = defaultAnimator
        
        // The list grows with every message, so the view must not assume a fixed content size.
        messageList.setHasFixedSize(false)
        messageList.setItemViewCacheSize(20)  // 缓存更多项，避免复用时重新绑定
        
        // ✅ 初始化滚动控制助手
        scrollHelper = ScrollController().apply {
            // The helper starts idle and posts on the main looper. ScrollStateListener updates it
            // as messageList scrolls, and onDestroy removes its pendingScroll from this handler.
            isScrolling = false
            recyclerView = messageList
            handler = Handler(Looper.getMainLooper())
        }
        
        // ✅ 添加OnScrollListener来跟踪滚动状态
        messageList.addOnScrollListener(ScrollStateListener(scrollHelper!!))
        
        // 根据position加载对应的顾问信息
        val consultantList = ManagerHolder.manager.consultants
        // With three consultants, position 2 loads the third one, while position 3 leaves
        // consultant null, the header unset and messages empty.
        if (position < consultantList.size) {
            // The cast throws ClassCastException if the entry is not an AssistantItem. item.type
            // is used as the drawable resource id for the head image.
            val item = consultantList[position] as AssistantItem
            consultant = item
            consultantHead.setImageResource(item.type)
            consultantName.text = item.title
            
            // 添加初始消息
            val initialMessage = ChatMessage().apply {
                text = "您好！我是${item.title}，${item.content}"
                isSelected = false
                timestamp = System.currentTimeMillis()
            }
            messages.add(initialMessage)
            
            // 如果有热门问题，添加一条消息
            if (item.extra.isNotEmpty()) {
                val questionMessage = ChatMessage().apply {
                    text = "您可以问我：${item.extra}"
                    isSelected = false
                    // Set one millisecond after the greeting so the two seeded messages keep a
                    // strict order by timestamp.
                    timestamp = initialMessage.timestamp + 1
                }
                messages.add(questionMessage)
            }
            // Runs only when a consultant was found; otherwise onCreate never hands the list to
            // the adapter.
            adapter.updateMessages(messages)
        }
        
        // 返回按钮点击事件
        backButton.setOnClickListener {
            finish()
        }
        
        // 发送按钮点击事件
        sendButton.setOnClickListener {
            sendMessage()
        }
        
        // 输入框发送事件（回车）
        inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Returning true consumes the IME send action. Other actions return false so their
                // default handling still runs.
                sendMessage()
                true
            } else {
                false
            }
        }
    }
    
    /**
     * Runs on the main thread from the send button or the IME action. Blank or whitespace-only
     * input is ignored. Otherwise the trimmed text becomes a user message and a placeholder, and
     * both are rendered before any network work starts.
     */
    fun sendMessage() {
        val text = inputField.text.toString().trim()
        if (text.isEmpty()) {
            return
        }
        
        // 添加用户消息
        val userMessage = ChatMessage().apply {
            this.text = text
            // isSelected marks the sender: true for the user, false for the greeting, hint and
            // placeholder messages.
            isSelected = true
            timestamp = System.currentTimeMillis()
        }
        messages.add(userMessage)
        inputField.setText("")
        adapter.updateMessages(messages)
        // Scrolls to the last entry: after two seeded messages and this user message, size 3 gives
        // index 2.
        messageList.scrollToPosition(messages.size - 1)
        
        // 添加"正在思考中..."消息
        val thinkingMessage = ChatMessage().apply {
            this.text = "正在思考中..."
            isSelected = false
            // Set one millisecond after the user message so the placeholder orders directly after
            // it.
            timestamp = userMessage.timestamp + 1
        }
        messages.add(thinkingMessage)
        adapter.updateMessages(messages)
        messageList.scrollToPosition(messages.size - 1)
        
        // 调用AI接口
        val aiService = AiNetworkService.getInstance(this)
        // Bundles this activity with the placeholder, so both the stream path and the error path
        // can update that exact message.
        val callback = StatusLine(this, thinkingMessage)
        try {
            // When this check passes, an error text is posted through ChatUpdateTask and the
            // method returns before any request is built.
            if (b_2.I(text)) {
                runOnUiThread(ChatUpdateTask(callback, "消息不能为空", 0))
                return
            }
            Log.d("AINetworkService", "请求URL: https://api.chat-service.example/chat/api/c=1012&v=4&a=andaiykq")
            Log.d("AINetworkService", "用户消息: " + text)
            val rawBody = aiService.buildRequestBody(text)
            Log.d("AINetworkService", "原始请求体: " + rawBody)
            // 请求体加密后再发送
            val encryptedBody = _COROUTINE.encryptDes(rawBody)!!
            Log.d("AINetworkService", "加密后请求体: " + encryptedBody)
            // The client is created lazily on the first send and stored on the AiNetworkService
            // singleton, so later sends and onDestroy reuse it. It uses 30-second timeouts and
            // keeps up to 10 idle connections for 5 minutes.
            if (aiService.client == null) {
                val unit = TimeUnit.SECONDS
                aiService.client = OkHttpClient.Builder()
                    .connectTimeout(30L, unit).writeTimeout(30L, unit).readTimeout(30L, unit)
                    .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES)).build()
            }
            val body = encryptedBody.toRequestBody("application/json".toMediaTypeOrNull())
            // Accept: text/event-stream asks for a streamed reply, and Cache-Control: no-cache
            // keeps intermediaries from serving a stored response.
            var request = Request.Builder()
                .url(NetRequestUtil.resolve("https://api.chat-service.example/chat/api/c=1012&v=4&a=andaiykq")).post(body)
                .addHeader("Accept", "text/event-stream").addHeader("Cache-Control", "no-cache").build()
            val client = aiService.client!!
            // Stream events for this request go to this listener, which receives the service and
            // the callback.
            val listener = OaidAndChatHelper(aiService, callback)
            if (request.header("Accept") == null) {
                request = request.newBuilder().addHeader("Accept", "text/event-stream").build()
            }
            // 以SSE流式接收回复
            val eventSource = RealEventSource(request, listener)
            // connect makes a per-call copy of the client with no event listener (it still shares the
            // pool and dispatcher of the stored client) and enqueues the call it keeps for cancel.
            eventSource.connect(client)
            // Stored so onDestroy can cancel it. A later send overwrites this reference, while
            // dispatcher.cancelAll in onDestroy still reaches every call on the client.
            aiService.eventSource = eventSource
        } catch (e: Exception) {
            Log.e("AINetworkService", "发送AI请求失败", e)
            // Any exception from building, encrypting or connecting ends up here. The error text
            // is posted on the UI thread through the activity held in the callback's message
            // field.
            val errorText = androidx.constraintlayout.motion.widget.a_2.j(e, StringBuilder("请求失败: "))
            (callback.message as ChatActivity).runOnUiThread(ChatUpdateTask(callback, errorText, 0))
        }
    }
    
    /**
     * Teardown cancels this stream and clears the reference first, then cancels every queued or
     * running call on the shared client.
     */
    final override fun onDestroy() {
        super.onDestroy()
        val aiService = AiNetworkService.getInstance(this)
        aiService.eventSource?.let {
            it.cancel()
            aiService.eventSource = null
        }
        aiService.client?.dispatcher?.cancelAll()
        
        // ✅ 清理ScrollController定时任务，防止内存泄漏
        scrollHelper?.handler?.removeCallbacks(scrollHelper?.pendingScroll ?: return)
    }
}
