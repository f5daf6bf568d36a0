package com.ixvavik.ad.gromore.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {

    @Test
    public void startNeedsInitAndInitPassesTheAppNameFromTheModuleR() {
        Application app = ApplicationProvider.getApplicationContext();

        TTAdManagerHolder.start(app);
        assertEquals("还没初始化SDK，请先进行初始化", ShadowToast.getTextOfLatestToast());
        assertFalse(TTAdSdk.isSdkReady());

        TTAdManagerHolder.init(app, "5001234");
        String initLog = ShadowLog.getLogsForTag("TTAdSdk").get(0).msg;
        assertEquals("init appId=5001234 appName=" + app.getString(com.ixvavik.rc.R.string.app_name), initLog);

        TTAdManagerHolder.start(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TTAdSdk.isSdkReady());
        assertNotNull(TTAdManagerHolder.get().createAdNative(app));
    }
}
