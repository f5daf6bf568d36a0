/*
 * Sizes the home grid's device cards from the screen and runs as a Runnable on the fragment's
 * view. Action 0 computes the card width and height and pushes them into the adapter. Any other
 * action first checks that the view, adapter and context exist, and only then posts an action-0
 * run, so the measurement happens on a later pass of the view's message queue.
 */
package com.ixvavik.rc.fragment;

import com.ixvavik.rc.adapter.DeviceCardAdapter;

/**
 * 卡片布局更新器，根据屏幕宽度计算卡片尺寸
 */
public final class CardLayoutUpdater implements Runnable {
    
    public final int action;
    public final HomeFragment fragment;
    
    public CardLayoutUpdater(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                try {
                    int widthPixels = fragment.getResources().getDisplayMetrics().widthPixels;
                    float density = fragment.getResources().getDisplayMetrics().density;
                    // 两列卡片：扣除32dp边距和8dp间距后平分
                    int itemWidth = (widthPixels - (int) (32.0f * density) - (int) (density * 8.0f)) / 2;
                    // The height is 127 scaled by two factors defined elsewhere, truncated to int,
                    // so it does not depend on the screen width.
                    int itemHeight = (int) (127 * com.bytedance.b.iz.d.e * com.bytedance.b.iz.d.d_3);
                    DeviceCardAdapter adapter = fragment.deviceAdapter;
                    adapter.itemWidth = itemWidth;
                    adapter.itemHeight = itemHeight;
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // 忽略尺寸计算异常
                }
                break;
            }
            default: {
                if (fragment.getView() != null && fragment.deviceAdapter != null && fragment.getContext() != null) {
                    fragment.getView().post(new CardLayoutUpdater(fragment, 0));
                }
                break;
            }
        }
    }
}
