/*
 * Teardown hook that AdLifecycleRegistry.destroyAll calls on every registered manager.
 */
package com.ixvavik.ad.gromore.manager;

/** 可销毁的广告管理器。 */
public interface DestroyableAdManager {
    void destoryAd();
}
