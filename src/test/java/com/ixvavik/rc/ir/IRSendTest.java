/*
 * Builds IR commands from a JSON map of key names to pulse arrays and checks, through
 * ShadowConsumerIrManager, which pattern and carrier frequency reached the emitter. The shadow
 * records every transmission in order, so setUp resets it before each test. The second test turns
 * hasEmitter off to show that nothing is recorded.
 */
package com.ixvavik.rc.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.manager.p;
import com.ixvavik.rc.host.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Commands go through the transmitter to the emitter as pulse patterns. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class IRSendTest {
    /**
     * Each value is a list of on and off durations. VOLUME_UP must pick the "vol+" array ending
     * 560, 560, 560, not power's array, which carries 1690.
     */
    private static final String TV_CODES = "{\"power\":[9000,4500,560,1690,560],\"vol+\":[9000,4500,560,560,560]}";
    private static final String FAN_CODES = "{\"power\":[3000,1000,500],\"LOW\":[3000,1000,500,1500,500]}";

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ShadowConsumerIrManager.reset();
    }

    @Test
    public void tvKeyAndUpperCaseFanKeyReachTheEmitter() {
        // IRCommand.create takes, by position, a leading int, the frequency, the device type, the
        // key name and the code JSON.
        assertTrue(new p(context, 5).h(IRCommand.create(0, 38000, "TV", "VOLUME_UP", TV_CODES)));
        assertArrayEquals(new int[]{9000, 4500, 560, 560, 560}, ShadowConsumerIrManager.lastPattern());
        // frequencies follows send order: index 0 holds the first call's 38000 and index 1 the
        // second call's 40000.
        assertEquals(38000, (int) ShadowConsumerIrManager.frequencies.get(0));

        // The fan key "LOW" matches FAN_CODES exactly, and its five values must arrive unchanged.
        assertTrue(new p(context, 5).sendCommand(IRCommand.create(7, 40000, "FAN", "LOW", FAN_CODES)));
        assertArrayEquals(new int[]{3000, 1000, 500, 1500, 500}, ShadowConsumerIrManager.lastPattern());
        assertEquals(40000, (int) ShadowConsumerIrManager.frequencies.get(1));
    }

    @Test
    public void withoutAnEmitterNothingIsSent() {
        ShadowConsumerIrManager.hasEmitter = false;
        p transmitter = new p(context, 5);
        assertFalse(transmitter.b);
        assertFalse(transmitter.h(IRCommand.create(0, 38000, "TV", "POWER", TV_CODES)));
        assertTrue(ShadowConsumerIrManager.patterns.isEmpty());
    }
}
