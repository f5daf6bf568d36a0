/*
 * A checked-change listener that casts its target by kind. Kind 1 updates the dialog's agree
 * button, and every other kind saves the switch state in the fragment's SharedPreferences.
 */
package com.google.android.material.chip;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.ixvavik.rc.dialog.PrivacyDialog;
import com.ixvavik.rc.fragment.MyFragment;

/**
 * Checked-change listener: kind 1 the consent checkbox (enables Agree), kind 2 the vibration
 * switch on the My page.
 */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 1) {
            PrivacyDialog dialog = (PrivacyDialog) target;
            dialog.agreeButton.setEnabled(isChecked);
            // Half opacity marks the disabled state, and checking the box restores full opacity,
            // so the button's look follows its enabled state.
            dialog.agreeButton.setAlpha(isChecked ? 1.0F : 0.5F);
        } else {
            // apply writes the preference without blocking the calling thread. Readers must use
            // the same key, vibration_enabled.
            MyFragment fragment = (MyFragment) target;
            ((SharedPreferences) fragment.settingsManager.target).edit().putBoolean("vibration_enabled", isChecked).apply();
        }
    }
}
