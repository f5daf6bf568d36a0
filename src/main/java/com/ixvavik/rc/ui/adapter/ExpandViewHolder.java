/*
 * Caches the views of one expandable row, so PersonalInfoAdapter looks them up once per inflated
 * view and reuses them through the view's tag.
 */
package com.ixvavik.rc.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ExpandViewHolder {
    public TextView titleView;      // 项目标题
    public ImageView arrowIcon;     // 展开/收起箭头图标
    public LinearLayout toggleArea; // 点击展开/收起的标题区域
    public LinearLayout detailPanel;// 展开面板
    public TextView objectiveView;  // 展开面板中的“使用目的”
    public TextView sceneView;      // 展开面板中的“使用场景”
    public TextView collectView;    // 展开面板中的“收集情况”
    public TextView actionView;     // 查看收集记录按钮
}
