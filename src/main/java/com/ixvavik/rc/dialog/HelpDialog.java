/*
 * Dialog shell that holds a ViewStateHelper and two layout references, which other code fills in
 * after construction; it adds no behaviour of its own.
 */
package com.ixvavik.rc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavik.rc.manager.ViewStateHelper;

/**
 * 超时帮助对话框
 * 提供帮助中心和关闭按钮
 */
public final class HelpDialog extends Dialog {
    
    public ViewStateHelper controller;

    // 布局引用
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;

    public HelpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
