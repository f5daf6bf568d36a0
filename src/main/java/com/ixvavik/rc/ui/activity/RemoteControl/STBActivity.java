/*
 * Set-top-box screen that reuses TVActivity's layout, buttons and behaviour unchanged.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

public class STBActivity extends  TVActivity {
}
