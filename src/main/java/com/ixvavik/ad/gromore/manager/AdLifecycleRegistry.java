/*
 * Keeps a process-wide set of ad managers so all can be torn down in one call. Managers add and
 * remove themselves; destroyAll empties the set, then calls destoryAd on each manager it held.
 */
package com.ixvavik.ad.gromore.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 跟踪所有已注册的广告管理器实例，便于统一销毁
 */
public final class AdLifecycleRegistry {
    /**
     * Registration order is kept, and a repeated register keeps one entry.
     */
    private static final Set<DestroyableAdManager> REGISTRY =
        Collections.synchronizedSet(new LinkedHashSet<>());

    private AdLifecycleRegistry() {}

    public static void register(DestroyableAdManager manager) {
        if (manager != null) {
            REGISTRY.add(manager);
        }
    }

    public static void unregister(DestroyableAdManager manager) {
        if (manager != null) {
            REGISTRY.remove(manager);
        }
    }

    /** 清空注册表并销毁其中所有广告管理器。 */
    public static void destroyAll() {
        List<DestroyableAdManager> snapshot;
        // Copying under the set's lock keeps iteration atomic; destoryAd then runs unlocked.
        synchronized (REGISTRY) {
            snapshot = new ArrayList<>(REGISTRY);
            REGISTRY.clear();
        }
        for (DestroyableAdManager manager : snapshot) {
            try {
                manager.destoryAd();
            } catch (Throwable ignored) {
                // never let one failing ad prevent the others from tearing down
            }
        }
    }

}
