// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTAdDislike (the dislike callback type).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
