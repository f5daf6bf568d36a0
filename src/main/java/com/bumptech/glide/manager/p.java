/*
 * Sending goes through h. It rejects null or invalid commands, builds the pulse array from the AC
 * frame calculation or by parsing keyCode text, and passes the array to i. i refuses when no
 * emitter was found at construction or the array is null or empty, and it catches runtime failures
 * from the platform. The one-argument constructor sets no IR manager, so b stays false and every
 * send from such an instance is refused.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;

import com.ixvavik.irlib.manager.KKACManager;
import com.ixvavik.rc.ir.IRCommand;

import org.json.JSONObject;

/**
 * 红外发射器：把 IRCommand 变成脉冲时长数组（微秒，亮灭交替），经 ConsumerIrManager 发出。
 * TV/STB/FAN 的 keyCode 是 JSON 数组文本（"[9000,4500,...]"），空调的帧由 KKACManager 按状态计算。
 * The (int) form is the crash-record holder that DebugLog fills (c url, d body, b encrypt).
 */
public final class p {
    private static final String TAG = "IRTransmitter";
    public final int type;
    // 有红外发射器（crash record: encrypt）
    public boolean b;
    public String c;
    public JSONObject d;
    public ConsumerIrManager irManager;

    public p(int type) {
        this.type = type;
    }

    public p(Context context, int type) {
        this.type = type;
        try {
            // A failure while getting the service is caught and leaves the instance unable to
            // send, instead of throwing from the constructor.
            irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            b = irManager != null && irManager.hasIrEmitter();
        } catch (Exception e) {
            Log.w(TAG, "无法获取红外服务", e);
            b = false;
        }
        Log.d(TAG, "红外发射器: " + (b ? "有" : "无"));
    }

    /** 发送命令；没有发出时返回 false。 */
    public boolean h(IRCommand command) {
        if (command == null || !command.isValid()) {
            Log.w(TAG, "红外命令无效: " + command);
            return false;
        }
        int[] pattern;
        // Only the exact text "AC" uses the calculated frame. Every other type, including null or
        // lower-case "ac", parses keyCode.
        if ("AC".equals(command.deviceType)) {
            pattern = KKACManager.getACWaveCode(command.params);
        } else {
            pattern = parsePattern(command.keyCode);
        }
        // A null pattern from either source is passed on, and i refuses it.
        return i(command.frequency, pattern);
    }

    public boolean sendCommand(IRCommand command) {
        return h(command);
    }

    public boolean i(int frequency, int[] pattern) {
        // This single check covers a missing emitter, a null pattern from a failed parse, and an
        // empty array.
        if (!b || pattern == null || pattern.length == 0) {
            Log.w(TAG, "未发送: " + (b ? "无红外码" : "无红外发射器"));
            return false;
        }
        try {
            // frequency is the carrier frequency in hertz, for example 38000.
            irManager.transmit(frequency, pattern);
            Log.d(TAG, "已发送 频率=" + frequency + " 长度=" + pattern.length);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "红外发送失败", e);
            return false;
        }
    }

    /** "[9000,4500,...]" 或 "9000,4500,..." → int[]；不是数字时返回 null。 */
    public static int[] parsePattern(String keyCode) {
        // keyCode must not be null here, or trim throws.
        String text = keyCode.trim();
        // Brackets are stripped only as a matching pair. "[100,200]" and "100,200" both give {100,
        // 200}, but "[100,200" fails to parse and returns null.
        if (text.startsWith("[") && text.endsWith("]")) {
            text = text.substring(1, text.length() - 1);
        }
        // An empty string splits into one empty part, which fails parseInt, so the method returns
        // null.
        String[] parts = text.split(",");
        int[] pattern = new int[parts.length];
        try {
            for (int index = 0; index < parts.length; index++) {
                // Spaces around each number are allowed: "9000, 4500" parses to {9000, 4500}.
                pattern[index] = Integer.parseInt(parts[index].trim());
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "红外码不是脉冲数组: " + keyCode);
            return null;
        }
        return pattern;
    }
}
