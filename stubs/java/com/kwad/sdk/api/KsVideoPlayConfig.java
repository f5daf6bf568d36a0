/* Stand-in for the Kuaishou ad SDK's video play config (sound on or off). */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public boolean videoSoundEnable;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
