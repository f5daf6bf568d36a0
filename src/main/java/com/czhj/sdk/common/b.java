/*
 * A Runnable that toasts a fixed failure message on the application context. Kind 1 selects the
 * send-failure text, and every other kind the load-failure text.
 */
package com.czhj.sdk.common;

import com.ixvavik.rc.AIRcApplication;
import com.ixvavik.rc.utils.ToastUtils;

/**
 * UI task by kind: 1 the IR send or query failed, 2 the fan's IR data could not be loaded.
 */
public final class b implements Runnable {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastUtils.showTextToast(AIRcApplication.getContext(), kind == 1 ? "红外指令发送失败" : "加载红外数据失败");
    }
}
