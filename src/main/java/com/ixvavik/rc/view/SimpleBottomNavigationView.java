/*
 * Builds a three-item bottom bar in code: home, a raised centre button without a label, and
 * profile, each inflated from the same item layout and given an equal third of the width. A click
 * on an item goes through TabClickListener to selectTab, which restyles the previously selected
 * item to its off look and the new one to its on look. selectedTab holds the selection; it starts
 * at 0, matching the home item drawn selected in the constructor. The centre icon is the same in
 * both states, so selecting it only clears the previous highlight.
 */
package com.ixvavik.rc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixvavik.rc.R;

public class SimpleBottomNavigationView extends LinearLayout {
    
    // 标签页索引
    private static final int TAB_HOME = 0;
    /**
     * These values must stay 0, 1 and 2: TabClickListener matches and passes the literals, not
     * these constants.
     */
    private static final int TAB_DEVICES = 1;
    private static final int TAB_SETTINGS = 2;
    
    public static final int DEFAULT_TAB;

    static {
        DEFAULT_TAB = 0;
    }

    public final ImageView homeIcon;
    public final ImageView centerIcon;
    public final TextView homeLabel;
    public final TextView centerLabel;
    public final ImageView profileIcon;
    public final TextView profileLabel;

    /**
     * Starts at 0 to match the home item drawn selected in the constructor; changing one without
     * the other makes the bar show a different item selected than this field records.
     */
    public int selectedTab = 0;

    public SimpleBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.custom_bottom_nav);
        
        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        
        // 首页项
        View homeItem = inflater.inflate(R.layout.simple_bottom_nav_item, this, false);
        LinearLayout homeLayout = homeItem.findViewById(R.id.nav_layout);
        homeIcon = homeItem.findViewById(R.id.nav_icon);
        homeLabel = homeItem.findViewById(R.id.nav_label);
        homeIcon.setImageResource(R.drawable.ic_home_on);
        homeLabel.setText(R.string.tab_home);
        homeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.simple_nav_text_selected));
        // Width 0 with weight 1 gives each of the three items an equal share of the bar's width.
        addView(homeItem, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        
        // 中间大圆按钮
        View centerItem = inflater.inflate(R.layout.simple_bottom_nav_item, this, false);
        LinearLayout centerLayout = centerItem.findViewById(R.id.nav_layout);
        centerIcon = centerItem.findViewById(R.id.nav_icon);
        centerLabel = centerItem.findViewById(R.id.nav_label);
        centerIcon.setImageResource(R.drawable.bottom_nav_center);
        centerLabel.setVisibility(View.GONE); // 中间项不显示文字
        // 让中间的按钮有阴影，向上移动
        LinearLayout.LayoutParams centerLp = (LinearLayout.LayoutParams) centerIcon.getLayoutParams();
        // getLayoutParams is null when the inflated layout gave the icon none; otherwise the cast
        // needs the icon's parent to be a LinearLayout.
        if (centerLp == null) {
            centerLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // 中间按钮上移45dp
        centerLp.topMargin = -(int)(getContext().getResources().getDisplayMetrics().density * 45);
        centerIcon.setLayoutParams(centerLp);
        // 8dp elevation, 24px at density 3, draws a shadow under the raised button.
        centerIcon.setElevation(8 * getContext().getResources().getDisplayMetrics().density);
        addView(centerItem, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        
        // 设置项
        View profileItem = inflater.inflate(R.layout.simple_bottom_nav_item, this, false);
        LinearLayout profileLayout = profileItem.findViewById(R.id.nav_layout);
        profileIcon = profileItem.findViewById(R.id.nav_icon);
        profileLabel = profileItem.findViewById(R.id.nav_label);
        profileIcon.setImageResource(R.drawable.ic_profile_off);
        profileLabel.setText(R.string.tab_profile);
        profileLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.simple_nav_text_unselected));
        addView(profileItem, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        
        // 设置点击事件
        homeItem.setOnClickListener(new TabClickListener(this, TAB_HOME));
        centerItem.setOnClickListener(new TabClickListener(this, TAB_DEVICES));
        profileItem.setOnClickListener(new TabClickListener(this, TAB_SETTINGS));
    }
    
    /**
     * Works in two passes: the first restores the old tab's off look, the second applies the on
     * look to the new one. An index outside 0–2, e.g. 5, still clears the old highlight and is
     * stored, so no item looks selected until a later call for a real tab.
     */
    public final void selectTab(int tab) {
        if (selectedTab == tab) {
            return;
        }
        
        // 重置当前选中项
        switch (selectedTab) {
            case TAB_HOME:
                homeIcon.setImageResource(R.drawable.ic_home_off);
                homeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.simple_nav_text_unselected));
                break;
            // The centre icon is set to the same drawable in both passes, so choosing it only
            // removes the previous tab's highlight.
            case TAB_DEVICES:
                // 中间的大圆按钮不需要改变图标，始终保持bottom_nav_center
                centerIcon.setImageResource(R.drawable.bottom_nav_center);
                break;
            case TAB_SETTINGS:
                profileIcon.setImageResource(R.drawable.ic_profile_off);
                profileLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.simple_nav_text_unselected));
                break;
        }
        
        // 设置新选中项
        selectedTab = tab;
        
        // 更新新选中项外观
        switch (selectedTab) {
            case TAB_HOME:
                homeIcon.setImageResource(R.drawable.ic_home_on);
                homeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.simple_nav_text_selected));
                break;
            case TAB_DEVICES:
                // 中间的大圆按钮不需要改变图标，始终保持bottom_nav_center
                centerIcon.setImageResource(R.drawable.bottom_nav_center);
                break;
            case TAB_SETTINGS:
                profileIcon.setImageResource(R.drawable.ic_profile_on);
                profileLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.simple_nav_text_selected));
                break;
        }
    }
    
    /**
     * 设置标签页选择监听器
     * @param listener 监听器
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        // 空实现，监听器不会被保存
    }
}
