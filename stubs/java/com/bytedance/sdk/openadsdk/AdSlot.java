// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.AdSlot (an ad request's settings).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int width;
    int height;
    int orientation;
    int adCount = 1;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
