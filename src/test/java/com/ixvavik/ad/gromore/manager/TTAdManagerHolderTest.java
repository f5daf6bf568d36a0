/*
 * Checks that TTAdManagerHolder.start, called before the SDK is initialised, only posts a toast;
 * the assertion reads the newest toast text through Robolectric's ShadowToast.
 */
package com.ixvavik.ad.gromore.manager;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {

    @Test
    public void startBeforeInitOnlyShowsAToast() {
        TTAdManagerHolder.start(ApplicationProvider.getApplicationContext());
        assertEquals("还没初始化SDK，请先进行初始化", ShadowToast.getTextOfLatestToast());
    }
}
