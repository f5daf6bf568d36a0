/*
 * Holds an untyped, mutable list; the public constructor allows more instances beside the shared
 * one.
 */
package com.ixvavik.rc.manager;

import java.util.ArrayList;

/**
 * 条目注册表，通过共享实例保存条目列表。
 */
public final class ItemRegistry {
    public final ArrayList items;
    public static final ItemRegistry instance = new ItemRegistry();

    public ItemRegistry() {
        this.items = new ArrayList();
    }

}
