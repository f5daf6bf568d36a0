/*
 * Robolectric shadow of android.hardware.ConsumerIrManager, the phone's IR emitter: it has an emitter
 * (hasEmitter) and records each transmit's frequency and pattern. Register with @Config(shadows = ...).
 */
package com.ixvavik.rc.host;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public static boolean hasEmitter = true;
    public static final List<Integer> frequencies = new ArrayList<>();
    public static final List<int[]> patterns = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        // Answers from a static flag shared by all instances, true until changed or reset, not
        // from any device hardware.
        return hasEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        if (!hasEmitter) return;
        frequencies.add(carrierFrequency);
        patterns.add(pattern.clone());
    }

    public static int[] lastPattern() {
        return patterns.isEmpty() ? null : patterns.get(patterns.size() - 1);
    }

    @Resetter
    public static void reset() {
        hasEmitter = true;
        frequencies.clear();
        patterns.clear();
    }
}
