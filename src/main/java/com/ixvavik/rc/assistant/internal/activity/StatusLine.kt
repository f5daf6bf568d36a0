/*
 * Holds either an HTTP status line, which toString formats, or a chat callback pairing a
 * ChatActivity with its placeholder ChatMessage. The constructor used decides which, and records
 * it in variant.
 */
package com.ixvavik.rc.assistant.internal.activity

import com.ixvavik.rc.assistant.internal.bean.ChatMessage
import okhttp3.Protocol

// 两种用法：HTTP状态行，或AI回复的回调数据（界面与占位消息）
class StatusLine {
    /**
     * 1 for the status-line constructor and 0 for the callback constructor; toString formats only
     * variant 1.
     */
    val variant: Int
    @JvmField val message: Any?
    @JvmField val protocol: Any
    @JvmField var code: Int

    constructor(protocol: Protocol, code: Int, message: String?) {
        variant = 1
        this.protocol = protocol
        this.code = code
        this.message = message
    }

    override fun toString(): String {
        when (variant) {
            1 -> {
                val result = StringBuilder()
                // Only HTTP_1_0 prints as HTTP/1.0. Every other protocol prints HTTP/1.1, so
                // HTTP_2 with code 200 and message OK gives "HTTP/1.1 200 OK".
                if (this.protocol == Protocol.HTTP_1_0) {
                    result.append("HTTP/1.0")
                } else {
                    result.append("HTTP/1.1")
                }
                result.append(' ').append(this.code).append(' ').append(this.message as String?)
                return result.toString()

            }

            else -> {
                return super.toString()
            }
        }
    }

    constructor(activity: ChatActivity, chatMessage: ChatMessage) {
        variant = 0
        // message holds the activity and protocol holds the ChatMessage, with code set to -1.
        // Callers cast them back, as sendMessage does with message.
        message = activity
        protocol = chatMessage
        code = -1
    }
}
