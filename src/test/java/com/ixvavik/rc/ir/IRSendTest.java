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
    private static final String TV_CODES = "{\"power\":[9000,4500,560,1690,560],\"vol+\":[9000,4500,560,560,560]}";
    private static final String FAN_CODES = "{\"power\":[3000,1000,500],\"LOW\":[3000,1000,500,1500,500]}";
    private static final String AC_MODEL = "{\"1002\":\"A1\",\"1501\":\"16-30\",\"1502\":\"16-30\",\"1515\":\"9|0-120-30\"}";

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ShadowConsumerIrManager.reset();
    }

    @Test
    public void tvKeyAndUpperCaseFanKeyReachTheEmitter() {
        assertTrue(new p(context, 5).h(IRCommand.create(0, 38000, "TV", "VOLUME_UP", TV_CODES)));
        assertArrayEquals(new int[]{9000, 4500, 560, 560, 560}, ShadowConsumerIrManager.lastPattern());
        assertEquals(38000, (int) ShadowConsumerIrManager.frequencies.get(0));

        assertTrue(new p(context, 5).sendCommand(IRCommand.create(7, 40000, "FAN", "LOW", FAN_CODES)));
        assertArrayEquals(new int[]{3000, 1000, 500, 1500, 500}, ShadowConsumerIrManager.lastPattern());
        assertEquals(40000, (int) ShadowConsumerIrManager.frequencies.get(1));
    }

    @Test
    public void acStateChangeReachesTheEmitterAsItsFrame() {
        p transmitter = new p(context, 5);
        // on (0), heat (1), 26 °C, medium wind (2), function 3 = temperature up
        assertTrue(transmitter.h(new IRCommand(new ACWaveCodeParams(12, 0, 1, 26, 2, 3, 38000, AC_MODEL))));
        assertArrayEquals(new int[]{0xA1, 0x23, 26, 0, 3, (0xA1 + 0x23 + 26 + 3) & 0xFF}, frameBytes());
        // cool (0) at 27 °C
        assertTrue(transmitter.h(new IRCommand(new ACWaveCodeParams(12, 0, 0, 27, 2, 2, 38000, AC_MODEL))));
        assertArrayEquals(new int[]{0xA1, 0x21, 27, 0, 2, (0xA1 + 0x21 + 27 + 2) & 0xFF}, frameBytes());
    }

    @Test
    public void withoutAnEmitterNothingIsSent() {
        ShadowConsumerIrManager.hasEmitter = false;
        p transmitter = new p(context, 5);
        assertFalse(transmitter.b);
        assertFalse(transmitter.h(IRCommand.create(0, 38000, "TV", "POWER", TV_CODES)));
        assertTrue(ShadowConsumerIrManager.patterns.isEmpty());
    }

    /** header, 6 bytes LSB first (a long space is a 1), closing mark */
    private static int[] frameBytes() {
        int[] pattern = ShadowConsumerIrManager.lastPattern();
        assertEquals(2 + 6 * 16 + 1, pattern.length);
        assertEquals(9000, pattern[0]);
        int[] bytes = new int[6];
        for (int bit = 0; bit < 48; bit++) {
            if (pattern[3 + bit * 2] > 1000) bytes[bit / 8] |= 1 << (bit % 8);
        }
        return bytes;
    }
}
