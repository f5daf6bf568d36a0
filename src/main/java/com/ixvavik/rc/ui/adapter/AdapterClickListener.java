/*
 * Handles three kinds of click chosen by mode, with owner cast to the type that mode expects: 0
 * opens HistoryActivity for a PersonalInfoAdapter row, 1 toggles that row's expansion, and any
 * other value removes an image from a ComplaintActivity.
 */
package com.ixvavik.rc.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvavik.rc.ui.activity.ComplaintActivity;
import com.ixvavik.rc.ui.activity.personal.HistoryActivity;

import java.util.HashMap;

public final class AdapterClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    public final int position;

    public AdapterClickListener(final int position, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            PersonalInfoAdapter adapter = (PersonalInfoAdapter) owner;
            Intent intent = new Intent(adapter.activity, HistoryActivity.class);
            // Reads infos, so the adapter's infos list must reach this position;
            // PersonalInfoAdapter wires mode 0 only in expandable mode.
            intent.putExtra("key", adapter.infos.get(position).key);
            adapter.activity.startActivity(intent);
        } else if (mode == 1) {
            PersonalInfoAdapter adapter = (PersonalInfoAdapter) owner;
            // 切换展开状态，同一时间只展开一项
            HashMap<Integer, Boolean> map = adapter.expanded;
            if (map.get(position) != null && map.get(position))
                map.put(position, false);
            else {
                // Clearing before setting keeps at most one true entry, so opening row 2 while row
                // 0 is open closes row 0.
                map.clear();
                map.put(position, true);
            }

            // 刷新列表，触发
            // 1. 箭头图标变化
            // 2. 内容面板出现/隐藏
            // 3. 字段赋值
            adapter.notifyDataSetChanged();
        } else {
            // 删除该图片
            ComplaintActivity ac = (ComplaintActivity) owner;
            int i = position;
            ac.imagePaths.remove(i);
            // uploadedUrls can be shorter than imagePaths; with 3 paths and 2 URLs, removing index
            // 2 drops only the path.
            if (ac.uploadedUrls.size() > i) {
                ac.uploadedUrls.remove(i);
            }
            // 刷新UI
            ac.refreshImageViews();
        }
    }
}
