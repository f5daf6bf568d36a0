package com.ixvavik.rc.view;

/**
 * 底部导航栏项目选中监听器
 */
public interface OnTabSelectedListener {
}
