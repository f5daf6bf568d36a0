/*
 * Lets any implementing object carry a TTFeedAd through a paired setter and getter.
 */
package com.ixvavik.ad.gromore.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public interface HasTTFeedAd {
    void setTTFeedAd(TTFeedAd ad);
    TTFeedAd getTTFeedAd();
}
