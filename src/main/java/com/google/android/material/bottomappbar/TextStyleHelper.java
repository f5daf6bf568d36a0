/*
 * A single static call that turns off a TextView's extra top and bottom font padding.
 */
package com.google.android.material.bottomappbar;

import android.widget.TextView;

/**
 * Text style of a chat bubble: keeps the font padding off so wrapped lines sit evenly.
 */
public final class TextStyleHelper {
    public static void applyTo(TextView textView) {
        textView.setIncludeFontPadding(false);
    }
}
