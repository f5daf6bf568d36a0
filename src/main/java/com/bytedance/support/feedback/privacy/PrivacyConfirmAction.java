/*
 * A plain holder of two untyped, mutable references, with no behaviour of its own.
 */
package com.bytedance.support.feedback.privacy;

/**
 * What the consent dialog's buttons act on: the activity that shows it and the dialog itself.
 */
public class PrivacyConfirmAction {
    public Object activity;
    public Object dialog;
}
